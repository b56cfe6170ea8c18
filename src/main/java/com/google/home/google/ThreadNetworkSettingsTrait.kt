/*
 * Converts Thread network settings between proto form and Kotlin types. parseFrom hands the bytes
 * to ThreadNetworkSettingsProto.zzc and wraps the two values it reads in an AttributesImpl. encode
 * fills a proto builder from an Attributes and returns its serialized bytes. The companion's
 * extension functions translate the internet access option in both directions. MutableAttributes
 * layers a settable internet access option over a copied snapshot, so encode sees the overridden
 * value.
 */
package com.google.home.google

import com.google.android.gms.internal.home.InternetAccessOptionProto
import com.google.android.gms.internal.home.ThreadNetworkSettingsProto
import com.google.android.gms.internal.home.zzbsi

class ThreadNetworkSettingsTrait {
  companion object {
    const val ID = "home.platform.traits.ThreadNetworkSettingsTrait"

    /**
     * Any InternetAccessOptionProto constant not listed here maps to UnknownValue instead of throwing.
     */
    fun InternetAccessOptionProto.toObject(): InternetAccessOption {
      return when (this) {
        InternetAccessOptionProto.INTERNET_ACCESS_OPTION_UNSPECIFIED -> InternetAccessOption.InternetAccessOptionUnspecified
        InternetAccessOptionProto.INTERNET_ACCESS_OPTION_NONE -> InternetAccessOption.InternetAccessOptionNone
        InternetAccessOptionProto.INTERNET_ACCESS_OPTION_ALL -> InternetAccessOption.InternetAccessOptionAll
        InternetAccessOptionProto.INTERNET_ACCESS_OPTION_NAT64_ONLY -> InternetAccessOption.InternetAccessOptionNat64Only
        InternetAccessOptionProto.INTERNET_ACCESS_OPTION_DHCPV6_PD_ONLY -> InternetAccessOption.InternetAccessOptionDhcpv6PdOnly
        else -> InternetAccessOption.UnknownValue
      }
    }

    fun InternetAccessOption.toProto(): InternetAccessOptionProto {
      // This when has no else branch, so a new InternetAccessOption entry cannot compile without a
      // branch here. UnknownValue throws, so a value that toObject mapped to UnknownValue cannot
      // be encoded back.
      return when (this) {
        InternetAccessOption.InternetAccessOptionUnspecified -> InternetAccessOptionProto.INTERNET_ACCESS_OPTION_UNSPECIFIED
        InternetAccessOption.InternetAccessOptionNone -> InternetAccessOptionProto.INTERNET_ACCESS_OPTION_NONE
        InternetAccessOption.InternetAccessOptionAll -> InternetAccessOptionProto.INTERNET_ACCESS_OPTION_ALL
        InternetAccessOption.InternetAccessOptionNat64Only -> InternetAccessOptionProto.INTERNET_ACCESS_OPTION_NAT64_ONLY
        InternetAccessOption.InternetAccessOptionDhcpv6PdOnly -> InternetAccessOptionProto.INTERNET_ACCESS_OPTION_DHCPV6_PD_ONLY
        InternetAccessOption.UnknownValue -> throw IllegalArgumentException("Tried to convert unknown value to proto.")
      }
    }
  }

  interface Attributes {
    val internetAccessOption: InternetAccessOption?
    val defaultThreadNetworkId: String?

    companion object : Parser<Attributes> {
      // @Throws only makes zzbsi a checked exception for Java callers; Kotlin callers are not
      // forced to handle it.
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val proto = ThreadNetworkSettingsProto.zzc(byteArray)
        return AttributesImpl(
          internetAccessOption = proto.zza().toObject(),
          defaultThreadNetworkId = proto.zzb(),
        )
      }

      override fun encode(payload: Attributes): ByteArray {
        return ThreadNetworkSettingsProto.zzd().apply {
          // Null properties are skipped and left unset on the builder, so an AttributesImpl built
          // with defaults encodes neither value.
          payload.internetAccessOption?.let { zza(it.toProto()) }
          payload.defaultThreadNetworkId?.let { zzb(it) }
        }.zzJ().zzac()
      }
    }
  }

  open class AttributesImpl(
    override val internetAccessOption: InternetAccessOption? = null,
    override val defaultThreadNetworkId: String? = null,
  ) : Attributes

  /**
   * Both values are copied into the base class at construction, so later changes to the source
   * Attributes are not seen. Only the internet access option can be changed;
   * defaultThreadNetworkId has no setter.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(
    internetAccessOption = attributes.internetAccessOption,
    defaultThreadNetworkId = attributes.defaultThreadNetworkId,
  ) {
    /**
     * It starts null, so the getter returns the copied value until setInternetAccessOption is
     * called. Setting it back to null restores the copied value.
     */
    internal var _internetAccessOption: InternetAccessOption? = null

    override val internetAccessOption: InternetAccessOption?
      get() = _internetAccessOption ?: super.internetAccessOption

    fun setInternetAccessOption(value: InternetAccessOption) {
      _internetAccessOption = value
    }
  }

  enum class InternetAccessOption(override val id: ULong, override val value: String) : PlatformEnum {
    InternetAccessOptionUnspecified(0u, "InternetAccessOptionUnspecified"),
    InternetAccessOptionNone(1u, "InternetAccessOptionNone"),
    InternetAccessOptionAll(2u, "InternetAccessOptionAll"),
    InternetAccessOptionNat64Only(3u, "InternetAccessOptionNat64Only"),
    InternetAccessOptionDhcpv6PdOnly(4u, "InternetAccessOptionDhcpv6PdOnly"),
    /**
     * ULong.MAX_VALUE keeps this id apart from the real option ids 0 through 4.
     */
    UnknownValue(ULong.MAX_VALUE, "Unknown"),
    ;

    override val typeName = "InternetAccessOption"
    override val traitId = ID

    companion object {
      /**
       * values() includes UnknownValue, so the adapter covers every entry, the fallback included.
       */
      val adapter: PlatformEnumAdapter<InternetAccessOption> = PlatformEnumAdapter(values())
    }
  }
}
