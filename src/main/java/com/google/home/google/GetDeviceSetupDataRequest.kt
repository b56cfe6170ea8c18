/*
 * Converts a language-code list and a handset manufacturer string to and from
 * GetDeviceSetupDataRequestProto: toProto passes both values through zza and zzb, and toObject
 * reads them back in the same order through zza and zzb.
 */
package com.google.home.google

import com.google.android.gms.internal.home.GetDeviceSetupDataRequestProto

public data class GetDeviceSetupDataRequest(
    public val languageCode: List<String>,
    public val handsetManufacturer: String,
) {
  /** Converts this object to its proto representation. */
  public fun toProto(): GetDeviceSetupDataRequestProto {
    val proto =
        GetDeviceSetupDataRequestProto.zzc()
            .apply {
              zza(languageCode)
              zzb(handsetManufacturer)
            }
            .zzJ()

    // The result of zzJ() is cast, so a value of any other type would throw ClassCastException
    // here.
    return proto as GetDeviceSetupDataRequestProto
  }

  public companion object {
    /** Converts a proto to its object representation. */
    public fun toObject(proto: GetDeviceSetupDataRequestProto): GetDeviceSetupDataRequest {
      return GetDeviceSetupDataRequest(
          proto.zza(),
          proto.zzb(),
      )
    }
  }
}
