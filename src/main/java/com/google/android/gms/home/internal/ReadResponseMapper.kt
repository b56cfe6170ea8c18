package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.zzbxn
import com.google.android.gms.internal.home.zzbyb

/**
 * Mapper handed to zzdk.zzB, turning a read response into its zzg() value.
 */
internal object ReadResponseMapper : (zzbyb) -> zzbxn {
  override fun invoke(response: zzbyb): zzbxn {
    return response.zzg()
  }
}
