/*
 * Converts a device setup response to and from GetDeviceSetupDataResponseProto, handing each
 * nested value to its own toProto or toObject. apkData is always passed on, while chipSetup, model
 * and vendorInfo are each set only when they are not null. On the way back, zza, zzd and zzg
 * decide whether zzb, zzf and zzh are read, so a field that fails its check becomes null.
 */
package com.google.home.google

import com.google.android.gms.internal.home.GetDeviceSetupDataResponseProto

public data class GetDeviceSetupDataResponse(
    public val chipSetup: ChipSetup?,
    public val apkData: List<ApkPackageData>,
    public val model: MatterDclDeviceModel?,
    public val vendorInfo: VendorInfo?,
) {
  /** Converts this object to its proto representation. */
  public fun toProto(): GetDeviceSetupDataResponseProto {
    val proto =
        GetDeviceSetupDataResponseProto.zzi()
            .apply {
              // An empty apkData still passes an empty list through zzb.
              zzb(this@GetDeviceSetupDataResponse.apkData.map { it -> it.toProto() })
              if (chipSetup != null) {
                zza(chipSetup.toProto())
              }
              if (model != null) {
                zzc(model.toProto())
              }
              if (vendorInfo != null) {
                zzd(vendorInfo.toProto())
              }
            }
            .zzJ()

    return proto as GetDeviceSetupDataResponseProto
  }

  public companion object {
    /** Converts a proto to its object representation. */
    public fun toObject(proto: GetDeviceSetupDataResponseProto): GetDeviceSetupDataResponse {
      return GetDeviceSetupDataResponse(
          if (proto.zza()) with(ChipSetup) { proto.zzb().toObject() } else null,
          proto.zzc().map { ApkPackageData.toObject(it) },
          if (proto.zzd()) with(MatterDclDeviceModel) { proto.zzf().toObject() } else null,
          if (proto.zzg()) with(VendorInfo) { proto.zzh().toObject() } else null,
      )
    }
  }
}
