package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.home.permissions.HomeAccountResult
import com.google.android.gms.internal.home.zzbp
import com.google.android.gms.tasks.TaskCompletionSource

/** Asks the permissions service for the selected account; the answer comes through SelectedAccountCallback. */
internal object SelectedAccountCall {
  @Suppress("UNCHECKED_CAST")
  val zza = RemoteCall<PermissionsClientImpl, TaskCompletionSource<HomeAccountResult?>> { client, source ->
    (client.service as zzbp).zze(SelectedAccountCallback(source as TaskCompletionSource<Any?>))
  }
}
