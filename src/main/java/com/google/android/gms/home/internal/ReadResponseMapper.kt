/*
 * Maps a read response proto to its zzg() value; DataHolderTaskCallback passes this object to
 * client.zzB as the mapper.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.zzbxn
import com.google.android.gms.internal.home.InteractionClientResponseProto

internal object ReadResponseMapper : (InteractionClientResponseProto) -> zzbxn {
  override fun invoke(response: InteractionClientResponseProto): zzbxn {
    return response.zzg()
  }
}
