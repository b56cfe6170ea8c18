package com.google.home.google

import android.content.Intent
import android.os.Parcel

import com.google.android.gms.internal.home.PlatformTraitIntentProto
import com.google.android.gms.internal.home.zzbql

/**
 * [PlatformTraitIntent] is a data class that wraps the parcelled bytes of an Android [Intent].
 * It provides functionality to:
 *  - Access the bytes.
 *  - Obtain an Android Intent from the bytes.
 */
public data class PlatformTraitIntent internal constructor(public val bytes: zzbql) {

  /**
   * The Android [Intent] unmarshalled from the [bytes].
   */
  public val intent: Intent
    get() {
      // Each read of intent parses the bytes again into a new Intent; nothing is cached.
      val parcel = Parcel.obtain()
      try {
        val data = bytes.zzo()
        parcel.unmarshall(data, 0, data.size)
        // unmarshall leaves the read position at the end of the data, so without this rewind
        // createFromParcel would start past the payload.
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel)
      } finally {
        // Recycled in finally so the pooled parcel is returned even when unmarshalling throws.
        parcel.recycle()
      }
    }

  /**
   * Returns the proto message holding the [bytes].
   */
  public fun toProto(): PlatformTraitIntentProto {
    return PlatformTraitIntentProto.zzb()
      .apply { zza(bytes) }
      .zzJ()
  }

  public companion object {
    /**
     * Creates a [PlatformTraitIntent] object from its proto message.
     */
    public fun PlatformTraitIntentProto.toObject(): PlatformTraitIntent {
      return PlatformTraitIntent(zza())
    }
  }
}
