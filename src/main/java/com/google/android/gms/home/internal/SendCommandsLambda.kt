/*
 * Sends a command request through zzu first and retries once through zzt when that call reports
 * the API as unavailable or disabled.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.UnsupportedApiCallException
import com.google.android.gms.internal.home.SendCommandsRequestProto
import com.google.android.gms.internal.home.SendCommandsResponseProto
import com.google.home.HomeException

internal suspend fun zzdk.sendCommandsLambda(
  request: SendCommandsRequestProto
): SendCommandsResponseProto {
  return try {
    zzu(request)
  } catch (ex: UnsupportedApiCallException) {
    zzdk.zzv().zze().zza(
      "[%s] SendCommandsLarge API is not available. Falling back to Legacy path.",
      zzw(),
    )
    zzt(request)
  } catch (ex: HomeException) {
    // Check if SendCommandsLarge API is disabled.
    val subErrors = ex.subErrors.entries
    // A HomeException leads to the fallback only when at least one sub-error has code 17.
    if (subErrors.isNotEmpty() &&
      subErrors.any { entry -> entry.value.code == 17 }
    ) {
      zzdk.zzv().zze().zza(
        "[%s] SendCommandsLarge API is disabled. Falling back to Legacy path.",
        zzw(),
      )
      zzt(request)
    } else {
      // Any other HomeException is rethrown unchanged. Exceptions thrown by zzt itself are not
      // caught here.
      throw ex
    }
  }
}
