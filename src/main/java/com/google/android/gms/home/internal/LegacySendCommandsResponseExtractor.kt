package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.zzbyb
import com.google.android.gms.internal.home.zzbyl
import kotlin.jvm.functions.Function1

internal object LegacySendCommandsResponseExtractor : Function1<zzbyb, zzbyl> {
  override fun invoke(response: zzbyb): zzbyl {
    // Reads zzi(), the same as SendCommandsResponseExtractor on the large path.
    return response.zzi()
  }
}
