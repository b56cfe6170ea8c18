package com.google.home.google

import android.content.Intent

import com.google.android.gms.internal.home.PlatformTraitIntentProto
import com.google.android.gms.internal.home.zzbql

/**
 * Converts an [Intent] object to its proto message.
 *
 * This function uses the platform's `Parcel` implementation to serialize
 * the `Intent`.
 *
 * @receiver The `Intent` object to be converted.
 * @return A proto message representing the serialized `Intent`.
 * @throws NullPointerException If the `Intent` object is null.
 */
public fun Intent.toProto(): PlatformTraitIntentProto {
  // This is the reverse of PlatformTraitIntent.intent, which unmarshalls these same bytes and
  // rewinds before reading.
  val parcel = android.os.Parcel.obtain()
  try {
    // Write the Intent to the parcel.
    writeToParcel(parcel, 0)

    // Create a new message builder.
    return PlatformTraitIntentProto.zzb()
      .apply {
        // Marshall the parcel into a byte array and set it as the payload.
        val data = parcel.marshall()
        // The byte array is taken before the finally block recycles the parcel.
        zza(zzbql.zzm(data, 0, data.size))
      }
      // Build the final message.
      .zzJ()
  } finally {
    // Always recycle the parcel to release resources.
    parcel.recycle()
  }
}
