package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.zzbyb
import com.google.android.gms.internal.home.zzbyl

internal object SendCommandsResponseExtractor : Function1<zzbyb, zzbyl> {
  /**
   * Reads zzi(), the same field the legacy extractor uses.
   */
  override fun invoke(response: zzbyb): zzbyl {
    return response.zzi()
  }
}
