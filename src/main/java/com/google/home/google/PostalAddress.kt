package com.google.home.google

import com.google.android.gms.internal.home.PostalAddressProto

/**
 * Represents a postal address.
 *
 * @property revision The schema revision of the `PostalAddress`.
 * @property regionCode Required. Region code of the country/region of the address.
 * @property languageCode Optional. Language code of the contents of this address.
 * @property postalCode Optional. Postal code of the address.
 * @property sortingCode Optional. Additional, country-specific, sorting code.
 * @property administrativeArea Optional. Highest administrative subdivision which is used for
 *   postal addresses of a country or region.
 * @property locality Optional. Generally refers to the city/town portion of the address.
 * @property sublocality Optional. Sublocality of the address.
 * @property addressLines Optional. Unstructured address lines describing the lower levels of an
 *   address.
 * @property recipients Optional. The recipient at the address.
 * @property organization Optional. The name of the organization at the address.
 */
public data class PostalAddress
/**
 * regionCode is the only parameter without a default. Omitted strings become empty, lists become
 * empty and revision becomes 0.
 */
internal constructor(
  public val revision: Int = 0,
  public val regionCode: String,
  public val languageCode: String = "",
  public val postalCode: String = "",
  public val sortingCode: String = "",
  public val administrativeArea: String = "",
  public val locality: String = "",
  public val sublocality: String = "",
  public val addressLines: List<String> = emptyList(),
  public val recipients: List<String> = emptyList(),
  public val organization: String = "",
) {
  /**
   * Creates an instance of this object from its proto representation [PostalAddressProto].
   */
  public constructor(proto: PostalAddressProto) : this(proto.zzc(),
                                          proto.zzf(),
                                          proto.zzg(),
                                          proto.zzh(),
                                          proto.zzi(),
                                          proto.zzj(),
                                          proto.zzk(),
                                          proto.zzl(),
                                          proto.zzm(),
                                          proto.zzn(),
                                          proto.zzo())

  /**
   * Converts this object to its proto representation [PostalAddressProto].
   */
  public fun toProto(): PostalAddressProto {
    // Setters run in field order: zza through zzk write the values that zzc and zzf through zzo
    // read back in the proto constructor and toObject. Reordering or adding a field means changing
    // all three places together.
    return PostalAddressProto.zzp()
      .apply {
        zza(revision)
        zzb(regionCode)
        zzc(languageCode)
        zzd(postalCode)
        zze(sortingCode)
        zzf(administrativeArea)
        zzg(locality)
        zzh(sublocality)
        // Both lists go to the builder whole. An empty list writes no entries and reads back as an
        // empty list.
        zzi(addressLines)
        zzj(recipients)
        zzk(organization)
      }
      .zzJ()
  }

  public companion object {
    /**
     * Creates an instance of this object from its proto representation [PostalAddressProto].
     *
     * @receiver The [PostalAddressProto] containing the data.
     * @return A new [PostalAddress] object.
     */
    public fun PostalAddressProto.toObject(): PostalAddress {
      // This repeats the argument list of the proto constructor and must stay in step with it.
      return PostalAddress(zzc(),
                           zzf(),
                           zzg(),
                           zzh(),
                           zzi(),
                           zzj(),
                           zzk(),
                           zzl(),
                           zzm(),
                           zzn(),
                           zzo())
    }
  }
}
