package com.google.home.google

import com.google.android.gms.internal.home.VendorInfoProtoBuilder
import com.google.android.gms.internal.home.VendorInfoProto

/**
 * Vendor information makes accessible info about vendors.
 *
 * @property [vendorId] Unique ID assigned to the given vendor.
 * @property [vendorName] The name of the accessory maker.
 * @property [companyLegalName] Full legal name of operating company.
 * @property [companyPreferredName] Shorter common name of the company.
 * @property [vendorLandingPageUrl] URL of the vendor's landing page.
 * @property [schemaVersion] Version of the structure of this message.
 *
 * This class also includes functions for converting to/from the underlying protobuf type [VendorInfoProto].
 */
public data class VendorInfo(
  val vendorId: Int,
  val vendorName: String,
  val companyLegalName: String,
  val companyPreferredName: String,
  val vendorLandingPageUrl: String,
  val schemaVersion: Int
) {

  /**
   * Lists all six fields in declaration order, matching the default data class format.
   */
  override fun toString(): String =
    "VendorInfo(vendorId=${vendorId}, vendorName=${vendorName}, companyLegalName=${companyLegalName}, companyPreferredName=${companyPreferredName}, vendorLandingPageUrl=${vendorLandingPageUrl}, schemaVersion=${schemaVersion})"

  /**
   * Converts a [VendorInfo] to a [VendorInfoProto].
   *
   * @return [VendorInfoProto] representation of this class.
   */
  public fun toProto(): VendorInfoProto =
    VendorInfoProto.zzh()
      .apply {
          // Setter and getter letters differ here (the URL is set by zze but read by zzf), so keep
          // each pair matched by field, not by letter.
          zza(vendorId)
          zzb(vendorName)
          zzc(companyLegalName)
          zzd(companyPreferredName)
          zze(vendorLandingPageUrl)
          zzf(schemaVersion)
      }
      .zzJ() as VendorInfoProto

  /**
   * Internal, so the VendorInfoProto.toObject() extension can be used only inside this module.
   */
  internal companion object {

    /**
     * Converts a [VendorInfoProto] to a [VendorInfo].
     *
     * @return [VendorInfo] representation of this proto type.
     */
    public fun VendorInfoProto.toObject(): VendorInfo =
      VendorInfo(
        vendorId = zza(),
        vendorName = zzb(),
        companyLegalName = zzc(),
        companyPreferredName = zzd(),
        vendorLandingPageUrl = zzf(),
        schemaVersion = zzg()
      )
  }
}
