/*
 * Models the NetworkCommissioning cluster for the Matter layer. It covers enums and bitmaps for
 * status, Wi-Fi band, security, Thread capability and feature flags, structs for network entries
 * and scan results, the attribute set, and one object per command holding its scoped ids,
 * optional-argument interface, Request and Response. Each struct pairs a StructFields or
 * CommandFields enum, which feeds the descriptor for generic access by tag, with a companion
 * Adapter that reads and writes the same tags. A tag change must therefore be made in the enum,
 * getFieldValueById, toStruct, read and write together. Command payloads are framed with the
 * command's scoped id through wrapPayload and unwrapPayload, and attribute payloads with the
 * cluster id.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/**
 * Data model of the Matter cluster NetworkCommissioning (0x0031): ids and tags are those of the Matter specification.
 * QueryIdentity (0x09, response 0x0a) and the identity fields of AddOrUpdateWiFiNetwork (3-5) and
 * NetworkConfigResponse (3-4) come from a later specification revision than the data used.
 */
@OptIn(HomeExperimentalGenericApi::class)
object NetworkCommissioningTrait {
  /**
   * All scoped command ids below are built from this value, and Attributes.Adapter and
   * MutableAttributes.Adapter frame their payloads with it.
   */
  val id: ClusterId = ClusterId(0x31u, "NetworkCommissioning")

  /**
   * traitId comes from a new ClusterId(0x31u) and not from id, so the literal here and in the
   * bitmaps must change together with id.
   */
  enum class NetworkCommissioningStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x31u).traitId,
    override val typeName: String = "NetworkCommissioningStatusEnum",
  ) : ClusterEnum {
    // Codes 0x0 to 0xc are consecutive. UnknownValue takes the largest ULong, which keeps it clear
    // of every defined code.
    Success(0x0UL),
    OutOfRange(0x1UL),
    BoundsExceeded(0x2UL),
    NetworkIdNotFound(0x3UL),
    DuplicateNetworkId(0x4UL),
    NetworkNotFound(0x5UL),
    RegulatoryError(0x6UL),
    AuthFailure(0x7UL),
    UnsupportedSecurity(0x8UL),
    OtherConnectionFailure(0x9UL),
    Ipv6Failed(0xaUL),
    IpBindFailed(0xbUL),
    UnknownError(0xcUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "NetworkCommissioningStatusEnum"
        // Keyed by each entry's value, so the descriptor and the adapter agree on which code maps
        // to which entry.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all entries, including UnknownValue. NetworkingStatus in every Response and the
       * LastNetworkingStatus attribute decode through this adapter.
       */
      val adapter: EnumAdapter<NetworkCommissioningStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns its own single-bit mask (0x1, 0x2, 0x4, 0x8, 0x10), so flags never overlap. For
   * example, isRouterCapable together with isFullThreadDevice occupies 0x2 and 0x8, which is 0xA.
   */
  data class ThreadCapabilitiesBitmap(
    val isBorderRouterCapable: Boolean = false,
    val isRouterCapable: Boolean = false,
    val isSleepyEndDeviceCapable: Boolean = false,
    val isFullThreadDevice: Boolean = false,
    val isSynchronizedSleepyEndDeviceCapable: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x31u).traitId, "ThreadCapabilitiesBitmap") {
    /**
     * Goes through the companion adapter, so the raw value and the adapter's encoding cannot
     * disagree on the masks.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ThreadCapabilitiesBitmap> =
        object : BitmapAdapter<ThreadCapabilitiesBitmap> {
          // set is called for every flag, false ones included, in ascending mask order.
          override fun toRaw(value: ThreadCapabilitiesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.isBorderRouterCapable)
              set(0x2uL, value.isRouterCapable)
              set(0x4uL, value.isSleepyEndDeviceCapable)
              set(0x8uL, value.isFullThreadDevice)
              set(0x10uL, value.isSynchronizedSleepyEndDeviceCapable)
            }

          // Only the five known masks are read, so any other bit in the incoming value has no
          // field and is dropped. toRaw on the result can therefore differ from the raw value that
          // was read. The arguments are positional and follow the constructor order.
          override fun toRuntime(value: Bitmap): ThreadCapabilitiesBitmap =
            ThreadCapabilitiesBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ThreadCapabilitiesBitmap"
          // Display names keyed by the same masks the adapter uses. A mask changed in one place
          // must be changed in the other.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("IsBorderRouterCapable"), 0x2uL to EnumEntry("IsRouterCapable"), 0x4uL to EnumEntry("IsSleepyEndDeviceCapable"), 0x8uL to EnumEntry("IsFullThreadDevice"), 0x10uL to EnumEntry("IsSynchronizedSleepyEndDeviceCapable"))
        }
    }
  }

  enum class WiFiBandEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x31u).traitId,
    override val typeName: String = "WiFiBandEnum",
  ) : ClusterEnum {
    /**
     * The entries are in backticks because Kotlin identifiers cannot start with a digit. The codes
     * run from 0x0 to 0x5 in declaration order.
     */
    `2G4`(0x0UL),
    `3G65`(0x1UL),
    `5G`(0x2UL),
    `6G`(0x3UL),
    `60G`(0x4UL),
    `1G`(0x5UL),
    /**
     * Same out-of-range sentinel as in NetworkCommissioningStatusEnum, the largest ULong.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "WiFiBandEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used both for the SupportedWiFiBands attribute list and for the optional wiFiBand field of
       * Wi-Fi scan results.
       */
      val adapter: EnumAdapter<WiFiBandEnum> = EnumAdapter(values())
    }
  }

  /**
   * Same mask scheme as ThreadCapabilitiesBitmap. For example, wpa2Personal plus wpa3Personal
   * gives masks 0x8 and 0x10, which is 0x18.
   */
  data class WiFiSecurityBitmap(
    val unencrypted: Boolean = false,
    val wep: Boolean = false,
    val wpaPersonal: Boolean = false,
    val wpa2Personal: Boolean = false,
    val wpa3Personal: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x31u).traitId, "WiFiSecurityBitmap") {
    /**
     * Encodes through the companion adapter, like the other bitmaps.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<WiFiSecurityBitmap> =
        object : BitmapAdapter<WiFiSecurityBitmap> {
          override fun toRaw(value: WiFiSecurityBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.unencrypted)
              set(0x2uL, value.wep)
              set(0x4uL, value.wpaPersonal)
              set(0x8uL, value.wpa2Personal)
              set(0x10uL, value.wpa3Personal)
            }

          // Bits outside the five masks are dropped on decode, as in ThreadCapabilitiesBitmap.
          override fun toRuntime(value: Bitmap): WiFiSecurityBitmap =
            WiFiSecurityBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "WiFiSecurityBitmap"
          // Names for generic display, keyed by the adapter's masks.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Unencrypted"), 0x2uL to EnumEntry("Wep"), 0x4uL to EnumEntry("WpaPersonal"), 0x8uL to EnumEntry("Wpa2Personal"), 0x10uL to EnumEntry("Wpa3Personal"))
        }
    }
  }

  /**
   * Read from and written to the FeatureMap attribute (tag 0xfffc). For example,
   * Feature(threadNetworkInterface = true) encodes to mask 0x2.
   */
  data class Feature(
    val wiFiNetworkInterface: Boolean = false,
    val threadNetworkInterface: Boolean = false,
    val ethernetNetworkInterface: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x31u).traitId, "Feature") {
    /**
     * Encodes through the companion adapter, like the other bitmaps.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.wiFiNetworkInterface)
              set(0x2uL, value.threadNetworkInterface)
              set(0x4uL, value.ethernetNetworkInterface)
            }

          // Decodes only masks 0x1, 0x2 and 0x4 into the three flags. Any higher bit has no field
          // and is lost.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("WiFiNetworkInterface"), 0x2uL to EnumEntry("ThreadNetworkInterface"), 0x4uL to EnumEntry("EthernetNetworkInterface"))
        }
    }
  }

  /**
   * A plain class with hand-written equals and hashCode. networkId is a ByteArray, and comparing
   * it by content is something a data class would not do.
   */
  class NetworkInfoStruct(
    val networkId: ByteArray = ByteArray(0),
    val connected: Boolean = false,
  ) : ClusterStruct {
    /**
     * Each entry supplies the name, tag, type name, Type, list flag and nullability that the
     * descriptor exposes. isNullable is not part of Field, so it is visible only through this
     * enum.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      networkId("networkId", 0x0u, "ByteArray", Type.ByteArray, false, false),
      connected("connected", 0x1u, "Boolean", Type.Boolean, false, false);
    }

    /**
     * Every instance returns the one descriptor held by the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags other than 0x0 and 0x1 return null. Both fields are non-null, so null here can only
     * mean an unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> networkId
        0x1u -> connected
        else -> null
      }

    /**
     * networkId is compared with contentEquals, so two structs with equal bytes in distinct arrays
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is NetworkInfoStruct && networkId.contentEquals(other.networkId) && connected == other.connected

    /**
     * Uses contentHashCode for networkId so that structs equal by content hash alike, as equals
     * requires.
     */
    override fun hashCode(): Int = listOf<Any?>(networkId.contentHashCode(), connected).hashCode()

    override fun toString(): String =
      "NetworkInfoStruct(networkId=$networkId, connected=$connected)"

    /**
     * The companion itself is the StructAdapter, so NetworkInfoStruct.Adapter and the bare class
     * name refer to the same object.
     */
    companion object Adapter : StructAdapter<NetworkInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built from StructFields, so the descriptor's tags follow the enum.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null types, so a map missing either entry throws instead of
          // falling back to the constructor defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NetworkInfoStruct(fields[StructFields.networkId] as ByteArray, fields[StructFields.connected] as Boolean)
        }

      /**
       * Reads one payload and takes both fields by tag. Neither field is optional, and read in
       * this adapter uses no optional getters.
       */
      override fun read(reader: ClusterPayloadReader): NetworkInfoStruct {
        val clusterPayload = reader.readPayload()
        return NetworkInfoStruct(
          networkId = clusterPayload.bytearray.get(0x0u, "NetworkId"),
          connected = clusterPayload.boolean.get(0x1u, "Connected"),
        )
      }

      /**
       * Writes both fields every time, in the tag order that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: NetworkInfoStruct) {
        writer.bytearray.write(0x0u, value.networkId)
        writer.boolean.write(0x1u, value.connected)
      }
    }
  }

  /**
   * Eight required fields with tags 0x0 to 0x7 in constructor order. rssi is the only signed one
   * (Byte, -128 to 127), while lqi and version are UByte (0 to 255). extendedAddress is the only
   * array.
   */
  class ThreadInterfaceScanResultStruct(
    val panId: UShort = 0u,
    val extendedPanId: ULong = 0uL,
    val networkName: String = "",
    val channel: UShort = 0u,
    val version: UByte = 0u,
    val extendedAddress: ByteArray = ByteArray(0),
    val rssi: Byte = 0,
    val lqi: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Tags run 0x0 to 0x7 in the same order as the constructor, read and write. None of the fields
     * is nullable or a list.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      panId("panId", 0x0u, "UShort", Type.UShort, false, false),
      extendedPanId("extendedPanId", 0x1u, "ULong", Type.ULong, false, false),
      networkName("networkName", 0x2u, "String", Type.String, false, false),
      channel("channel", 0x3u, "UShort", Type.UShort, false, false),
      version("version", 0x4u, "UByte", Type.UByte, false, false),
      extendedAddress("extendedAddress", 0x5u, "ByteArray", Type.ByteArray, false, false),
      rssi("rssi", 0x6u, "Byte", Type.Byte, false, false),
      lqi("lqi", 0x7u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns each field by tag. Every field is non-null, so null means the tag is not one of 0x0
     * to 0x7.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> panId
        0x1u -> extendedPanId
        0x2u -> networkName
        0x3u -> channel
        0x4u -> version
        0x5u -> extendedAddress
        0x6u -> rssi
        0x7u -> lqi
        else -> null
      }

    /**
     * Compares extendedAddress by content and every other field with ==.
     */
    override fun equals(other: Any?): Boolean =
      other is ThreadInterfaceScanResultStruct && panId == other.panId && extendedPanId == other.extendedPanId && networkName == other.networkName && channel == other.channel && version == other.version && extendedAddress.contentEquals(other.extendedAddress) && rssi == other.rssi && lqi == other.lqi

    /**
     * extendedAddress contributes its content hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(panId, extendedPanId, networkName, channel, version, extendedAddress.contentHashCode(), rssi, lqi).hashCode()

    override fun toString(): String =
      "ThreadInterfaceScanResultStruct(panId=$panId, extendedPanId=$extendedPanId, networkName=$networkName, channel=$channel, version=$version, extendedAddress=$extendedAddress, rssi=$rssi, lqi=$lqi)"

    companion object Adapter : StructAdapter<ThreadInterfaceScanResultStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Eight positional casts in constructor order. A missing entry or an entry of the wrong
          // type throws ClassCastException or NullPointerException.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThreadInterfaceScanResultStruct(fields[StructFields.panId] as UShort, fields[StructFields.extendedPanId] as ULong, fields[StructFields.networkName] as String, fields[StructFields.channel] as UShort, fields[StructFields.version] as UByte, fields[StructFields.extendedAddress] as ByteArray, fields[StructFields.rssi] as Byte, fields[StructFields.lqi] as UByte)
        }

      /**
       * Every field is read with get and not getOptional, so this reader treats all eight as
       * required.
       */
      override fun read(reader: ClusterPayloadReader): ThreadInterfaceScanResultStruct {
        val clusterPayload = reader.readPayload()
        return ThreadInterfaceScanResultStruct(
          panId = clusterPayload.ushort.get(0x0u, "PanId"),
          extendedPanId = clusterPayload.ulong.get(0x1u, "ExtendedPanId"),
          networkName = clusterPayload.string.get(0x2u, "NetworkName"),
          channel = clusterPayload.ushort.get(0x3u, "Channel"),
          version = clusterPayload.ubyte.get(0x4u, "Version"),
          extendedAddress = clusterPayload.bytearray.get(0x5u, "ExtendedAddress"),
          rssi = clusterPayload.byte.get(0x6u, "Rssi"),
          lqi = clusterPayload.ubyte.get(0x7u, "Lqi"),
        )
      }

      /**
       * Writes all eight fields on every call, since none is optional.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThreadInterfaceScanResultStruct) {
        writer.ushort.write(0x0u, value.panId)
        writer.ulong.write(0x1u, value.extendedPanId)
        writer.string.write(0x2u, value.networkName)
        writer.ushort.write(0x3u, value.channel)
        writer.ubyte.write(0x4u, value.version)
        writer.bytearray.write(0x5u, value.extendedAddress)
        writer.byte.write(0x6u, value.rssi)
        writer.ubyte.write(0x7u, value.lqi)
      }
    }
  }

  /**
   * Mixes four required fields with wiFiBand and rssi, which are OptionalValue and default to
   * absent. equals compares those wrappers with ==, and ssid and bssid by content.
   */
  class WiFiInterfaceScanResultStruct(
    val security: WiFiSecurityBitmap = WiFiSecurityBitmap(),
    val ssid: ByteArray = ByteArray(0),
    val bssid: ByteArray = ByteArray(0),
    val channel: UShort = 0u,
    val wiFiBand: OptionalValue<WiFiBandEnum> = OptionalValue.absent(),
    val rssi: OptionalValue<Byte> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * security uses Type.Bitmap and is decoded through WiFiSecurityBitmap.adapter.
       */
      security("security", 0x0u, "WiFiSecurityBitmap", Type.Bitmap, false, false),
      ssid("ssid", 0x1u, "ByteArray", Type.ByteArray, false, false),
      bssid("bssid", 0x2u, "ByteArray", Type.ByteArray, false, false),
      channel("channel", 0x3u, "UShort", Type.UShort, false, false),
      /**
       * The field descriptors record no optional flag, so wiFiBand and rssi appear here as plain
       * non-nullable fields even though the class holds them as OptionalValue.
       */
      wiFiBand("wiFiBand", 0x4u, "WiFiBandEnum", Type.Enum, false, false),
      rssi("rssi", 0x5u, "Byte", Type.Byte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For tags 0x4 and 0x5 this returns the OptionalValue wrapper itself, not the unwrapped value.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> security
        0x1u -> ssid
        0x2u -> bssid
        0x3u -> channel
        0x4u -> wiFiBand
        0x5u -> rssi
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is WiFiInterfaceScanResultStruct && security == other.security && ssid.contentEquals(other.ssid) && bssid.contentEquals(other.bssid) && channel == other.channel && wiFiBand == other.wiFiBand && rssi == other.rssi

    /**
     * ssid and bssid contribute content hashes, and the OptionalValue fields contribute their own
     * hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(security, ssid.contentHashCode(), bssid.contentHashCode(), channel, wiFiBand, rssi).hashCode()

    override fun toString(): String =
      "WiFiInterfaceScanResultStruct(security=$security, ssid=$ssid, bssid=$bssid, channel=$channel, wiFiBand=$wiFiBand, rssi=$rssi)"

    companion object Adapter : StructAdapter<WiFiInterfaceScanResultStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The OptionalValue casts check only the wrapper class, since the element type is erased
          // at run time. A wrong element type shows up only when the value is used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            WiFiInterfaceScanResultStruct(fields[StructFields.security] as WiFiSecurityBitmap, fields[StructFields.ssid] as ByteArray, fields[StructFields.bssid] as ByteArray, fields[StructFields.channel] as UShort, fields[StructFields.wiFiBand] as OptionalValue<WiFiBandEnum>, fields[StructFields.rssi] as OptionalValue<Byte>)
        }

      /**
       * wiFiBand and rssi use getOptional, so a tag missing from the payload becomes an absent
       * OptionalValue and not an error.
       */
      override fun read(reader: ClusterPayloadReader): WiFiInterfaceScanResultStruct {
        val clusterPayload = reader.readPayload()
        return WiFiInterfaceScanResultStruct(
          security = clusterPayload.bitmap(WiFiSecurityBitmap.adapter).get(0x0u, "Security"),
          ssid = clusterPayload.bytearray.get(0x1u, "Ssid"),
          bssid = clusterPayload.bytearray.get(0x2u, "Bssid"),
          channel = clusterPayload.ushort.get(0x3u, "Channel"),
          wiFiBand = clusterPayload.enum(WiFiBandEnum.adapter).getOptional(0x4u, "WiFiBand"),
          rssi = clusterPayload.byte.getOptional(0x5u, "Rssi"),
        )
      }

      /**
       * Required fields are always written, and the two optional ones only when present. An absent
       * wiFiBand or rssi leaves its tag out, so reading the result gives absent back.
       */
      override fun write(writer: ClusterPayloadWriter, value: WiFiInterfaceScanResultStruct) {
        writer.bitmap(WiFiSecurityBitmap.adapter).write(0x0u, value.security)
        writer.bytearray.write(0x1u, value.ssid)
        writer.bytearray.write(0x2u, value.bssid)
        writer.ushort.write(0x3u, value.channel)
        if (value.wiFiBand.isPresent) writer.enum(WiFiBandEnum.adapter).write(0x4u, value.wiFiBand.getOrNull())
        if (value.rssi.isPresent) writer.byte.write(0x5u, value.rssi.getOrNull())
      }
    }
  }

  /**
   * All cluster attributes as one ClusterStruct. Attributes 0x0 to 0xa are nullable so that a
   * missing value can be represented, while the global command lists, attributeList, featureMap
   * and clusterRevision are non-null.
   */
  interface Attributes : ClusterStruct {
    val maxNetworks: UByte?
    val networks: List<NetworkInfoStruct>?
    val scanMaxTimeSeconds: UByte?
    val connectMaxTimeSeconds: UByte?
    val interfaceEnabled: Boolean?
    val lastNetworkingStatus: NetworkCommissioningStatusEnum?
    val lastNetworkId: ByteArray?
    val lastConnectErrorValue: Int?
    val supportedWiFiBands: List<WiFiBandEnum>?
    val supportedThreadFeatures: ThreadCapabilitiesBitmap?
    val threadVersion: UShort?
    val generatedCommandList: List<UInt>
    /**
     * Commands the device reported it accepts. NetworkCommissioningImpl.supports(command) checks
     * membership in this list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * After Attributes.Adapter.read this is derived from the payload's contents and not decoded
     * from it.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The generic descriptor comes from NetworkCommissioning.Attribute and not from a fields enum
     * here.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = NetworkCommissioning.Attribute.structDescriptor

    /**
     * Returns null both for an unknown tag and for an attribute whose value is null, so null alone
     * cannot tell the two cases apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> maxNetworks
        0x1u -> networks
        0x2u -> scanMaxTimeSeconds
        0x3u -> connectMaxTimeSeconds
        0x4u -> interfaceEnabled
        0x5u -> lastNetworkingStatus
        0x6u -> lastNetworkId
        0x7u -> lastConnectErrorValue
        0x8u -> supportedWiFiBands
        0x9u -> supportedThreadFeatures
        0xau -> threadVersion
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the full attribute set, framed with the cluster id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the framing that write adds with wrapPayload(id), and must run before
        // readPayload.
        reader.unwrapPayload(id)
        // Supplies NetworkInfoStruct.Adapter for tag 0x1, the only attribute whose elements are
        // structs.
        val clusterPayload = reader.readPayload(mapOf(0x1u to NetworkInfoStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For example, MaxNetworks present as 4 adds 0x0. Present as null adds nothing, because
        // this attribute is not counted when null, and the field reads null either way.
        val maxNetworks: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "MaxNetworks").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // A present but empty Networks list still adds 0x1, because the empty list is not null.
        val networks: List<NetworkInfoStruct>? = clusterPayload.struct(NetworkInfoStruct.Adapter) { NetworkInfoStruct() }.getOptionalNullableList(0x1u, "Networks").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val scanMaxTimeSeconds: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "ScanMaxTimeSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val connectMaxTimeSeconds: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "ConnectMaxTimeSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val interfaceEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "InterfaceEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val lastNetworkingStatus: NetworkCommissioningStatusEnum? = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).getOptionalNullable(0x5u, "LastNetworkingStatus").let {
          // LastNetworkingStatus is nullable, so a present null still adds 0x5. Only a missing tag
          // leaves it out.
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val lastNetworkId: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x6u, "LastNetworkId").let {
          // Same rule as 0x5: presence alone counts, so a present null LastNetworkId adds 0x6.
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val lastConnectErrorValue: Int? = clusterPayload.int.getOptionalNullable(0x7u, "LastConnectErrorValue").let {
          // Same presence-only rule for LastConnectErrorValue.
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val supportedWiFiBands: List<WiFiBandEnum>? = clusterPayload.enum(WiFiBandEnum.adapter).getOptionalNullableList(0x8u, "SupportedWiFiBands").let {
          // SupportedWiFiBands is a list. Like Networks, it counts when present and non-null, even
          // if empty.
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val supportedThreadFeatures: ThreadCapabilitiesBitmap? = clusterPayload.bitmap(ThreadCapabilitiesBitmap.adapter).getOptionalNullable(0x9u, "SupportedThreadFeatures").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val threadVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0xau, "ThreadVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Read with getList and not an optional getter, so this reader treats it as required. Its
        // tag is added without any check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never decoded from the payload. For example, a payload with MaxNetworks
        // = 1, LastNetworkId = null and the globals yields [0x0, 0x6, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional and must follow the AttributesImpl constructor order. The
        // rebuilt attributeList takes the place of anything the payload held under 0xfffb.
        return AttributesImpl(maxNetworks, networks, scanMaxTimeSeconds, connectMaxTimeSeconds, interfaceEnabled, lastNetworkingStatus, lastNetworkId, lastConnectErrorValue, supportedWiFiBands, supportedThreadFeatures, threadVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every attribute tag is written, including null values.
       * With it on, attributes 0x0 to 0xa are written only if attributeList contains their tag.
       * For example, in strict mode with attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
       * 0xfffd], MaxNetworks is written and Networks through ThreadVersion are skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.maxNetworks)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(NetworkInfoStruct.Adapter).writeList(0x1u, value.networks)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.scanMaxTimeSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.connectMaxTimeSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.interfaceEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x5u, value.lastNetworkingStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.bytearray.write(0x6u, value.lastNetworkId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.int.write(0x7u, value.lastConnectErrorValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(WiFiBandEnum.adapter).writeList(0x8u, value.supportedWiFiBands)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.bitmap(ThreadCapabilitiesBitmap.adapter).write(0x9u, value.supportedThreadFeatures)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.ushort.write(0xau, value.threadVersion)
        }
        // The global attributes are written whatever the strict flag says. attributeList goes out
        // as held, while read on the other side rebuilds it from presence.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so that MutableAttributes can override interfaceEnabled. By default every attribute is
   * null and the command lists are empty, yet attributeList names every tag, so AttributesImpl()
   * reports all attributes as supported while holding no values.
   */
  open class AttributesImpl(
    override val maxNetworks: UByte? = null,
    override val networks: List<NetworkInfoStruct>? = null,
    override val scanMaxTimeSeconds: UByte? = null,
    override val connectMaxTimeSeconds: UByte? = null,
    override val interfaceEnabled: Boolean? = null,
    override val lastNetworkingStatus: NetworkCommissioningStatusEnum? = null,
    override val lastNetworkId: ByteArray? = null,
    override val lastConnectErrorValue: Int? = null,
    override val supportedWiFiBands: List<WiFiBandEnum>? = null,
    override val supportedThreadFeatures: ThreadCapabilitiesBitmap? = null,
    override val threadVersion: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Reads each property of other through its getter. A MutableAttributes source therefore
     * contributes its effective interfaceEnabled, not only the wrapped value.
     */
    constructor(other: Attributes) : this(other.maxNetworks, other.networks, other.scanMaxTimeSeconds, other.connectMaxTimeSeconds, other.interfaceEnabled, other.lastNetworkingStatus, other.lastNetworkId, other.lastConnectErrorValue, other.supportedWiFiBands, other.supportedThreadFeatures, other.threadVersion, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * A hand-written copy, since this is not a data class. It always returns a plain
     * AttributesImpl, so copying a MutableAttributes keeps its current interfaceEnabled value but
     * not its separate record of what was set.
     */
    fun copy(
      maxNetworks: UByte? = this.maxNetworks,
      networks: List<NetworkInfoStruct>? = this.networks,
      scanMaxTimeSeconds: UByte? = this.scanMaxTimeSeconds,
      connectMaxTimeSeconds: UByte? = this.connectMaxTimeSeconds,
      interfaceEnabled: Boolean? = this.interfaceEnabled,
      lastNetworkingStatus: NetworkCommissioningStatusEnum? = this.lastNetworkingStatus,
      lastNetworkId: ByteArray? = this.lastNetworkId,
      lastConnectErrorValue: Int? = this.lastConnectErrorValue,
      supportedWiFiBands: List<WiFiBandEnum>? = this.supportedWiFiBands,
      supportedThreadFeatures: ThreadCapabilitiesBitmap? = this.supportedThreadFeatures,
      threadVersion: UShort? = this.threadVersion,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(maxNetworks, networks, scanMaxTimeSeconds, connectMaxTimeSeconds, interfaceEnabled, lastNetworkingStatus, lastNetworkId, lastConnectErrorValue, supportedWiFiBands, supportedThreadFeatures, threadVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares every property in interface order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (maxNetworks != other.maxNetworks) return false
      if (networks != other.networks) return false
      if (scanMaxTimeSeconds != other.scanMaxTimeSeconds) return false
      if (connectMaxTimeSeconds != other.connectMaxTimeSeconds) return false
      if (interfaceEnabled != other.interfaceEnabled) return false
      if (lastNetworkingStatus != other.lastNetworkingStatus) return false
      // contentEquals on nullable arrays treats two nulls as equal and a null against an array as
      // unequal.
      if (!lastNetworkId.contentEquals(other.lastNetworkId)) return false
      if (lastConnectErrorValue != other.lastConnectErrorValue) return false
      if (supportedWiFiBands != other.supportedWiFiBands) return false
      if (supportedThreadFeatures != other.supportedThreadFeatures) return false
      if (threadVersion != other.threadVersion) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * lastNetworkId contributes a content hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(maxNetworks, networks, scanMaxTimeSeconds, connectMaxTimeSeconds, interfaceEnabled, lastNetworkingStatus, lastNetworkId.contentHashCode(), lastConnectErrorValue, supportedWiFiBands, supportedThreadFeatures, threadVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "NetworkCommissioning(maxNetworks=$maxNetworks, networks=$networks, scanMaxTimeSeconds=$scanMaxTimeSeconds, connectMaxTimeSeconds=$connectMaxTimeSeconds, interfaceEnabled=$interfaceEnabled, lastNetworkingStatus=$lastNetworkingStatus, lastNetworkId=$lastNetworkId, lastConnectErrorValue=$lastConnectErrorValue, supportedWiFiBands=$supportedWiFiBands, supportedThreadFeatures=$supportedThreadFeatures, threadVersion=$threadVersion, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Wraps a snapshot and overrides only interfaceEnabled, the single attribute update can set.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set. The adapter's write checks this field, not the getter, to decide whether
     * tag 0x4 is sent.
     */
    internal var _interfaceEnabled: Boolean? = null
    /**
     * Falls back to the wrapped value while unset, so assigning null restores the old value
     * instead of requesting a null write. For example, with a base of true: setting false makes
     * the getter return false and write emits 0x4 = false; setting null makes the getter return
     * true again and write emits nothing.
     */
    override var interfaceEnabled: Boolean?
      get() = _interfaceEnabled ?: super.interfaceEnabled
      set(value) {
        _interfaceEnabled = value
      }

    /**
     * super.equals reads interfaceEnabled through the overriding getter, so a value that was set
     * takes part in the comparison.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The inherited hash also reads interfaceEnabled through the override.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "NetworkCommissioning.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes the full attribute set and wraps it, leaving _interfaceEnabled unset.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Frames with the cluster id as Attributes.Adapter does, but ignores attributeList and
        // strictOperationValidation.
        writer.wrapPayload(id)
        value._interfaceEnabled?.let { writer.boolean.write(0x4u, it) }
      }
    }
  }

  /**
   * Request id 0x0 and response id 0x1. ScanNetworks is the only command whose response holds scan
   * result lists.
   */
  object ScanNetworksCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * ssid is the only nullable optional argument in these interfaces, so a caller can supply a
     * null ssid.
     */
    interface OptionalArgs {
      var ssid: ByteArray?
      var breadcrumb: ULong
    }

    /**
     * ssid has three states: absent, present with null, and present with bytes. It is the only
     * request field in this cluster that is both optional and nullable.
     */
    class Request(
      val ssid: OptionalValue<ByteArray?> = OptionalValue.absent(),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * isNullable is true only for ssid.
         */
        ssid("ssid", 0x0u, "ByteArray", Type.ByteArray, false, true),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ssid
          0x1u -> breadcrumb
          else -> null
        }

      /**
       * ssid is compared through OptionalValue.equals, not through contentEquals as the required
       * ssid of AddOrUpdateWiFiNetwork is.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && ssid == other.ssid && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(ssid, breadcrumb).hashCode()

      override fun toString(): String =
        "Request(ssid=$ssid, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.ssid] as OptionalValue<ByteArray?>, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        /**
         * Removes the request framing keyed by requestId. ssid is read with getOptionalNullable,
         * so a present null stays distinct from absent.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            ssid = clusterPayload.bytearray.getOptionalNullable(0x0u, "Ssid"),
            breadcrumb = clusterPayload.ulong.getOptional(0x1u, "Breadcrumb"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // A present ssid holding null passes null on to the writer. An absent ssid writes
          // nothing under 0x0.
          if (value.ssid.isPresent) writer.bytearray.write(0x0u, value.ssid.getOrNull())
          if (value.breadcrumb.isPresent) writer.ulong.write(0x1u, value.breadcrumb.getOrNull())
        }
      }
    }

    /**
     * networkingStatus defaults to Success, and the other three fields default to null.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val wiFiScanResults: List<WiFiInterfaceScanResultStruct>? = null,
      val threadScanResults: List<ThreadInterfaceScanResultStruct>? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        /**
         * Both scan result fields are nullable lists of structs. A response can fill either one,
         * both or neither.
         */
        wiFiScanResults("wiFiScanResults", 0x2u, "WiFiInterfaceScanResultStruct", Type.Struct, true, true),
        threadScanResults("threadScanResults", 0x3u, "ThreadInterfaceScanResultStruct", Type.Struct, true, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> wiFiScanResults
          0x3u -> threadScanResults
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && wiFiScanResults == other.wiFiScanResults && threadScanResults == other.threadScanResults

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, wiFiScanResults, threadScanResults).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, wiFiScanResults=$wiFiScanResults, threadScanResults=$threadScanResults)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.wiFiScanResults] as List<WiFiInterfaceScanResultStruct>?, fields[CommandFields.threadScanResults] as List<ThreadInterfaceScanResultStruct>?)
          }

        /**
         * Supplies struct adapters for tags 0x2 and 0x3 so that both result lists can be decoded.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to WiFiInterfaceScanResultStruct.Adapter, 0x3u to ThreadInterfaceScanResultStruct.Adapter))
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            wiFiScanResults = clusterPayload.struct(WiFiInterfaceScanResultStruct.Adapter) { WiFiInterfaceScanResultStruct() }.getNullableList(0x2u, "WiFiScanResults"),
            threadScanResults = clusterPayload.struct(ThreadInterfaceScanResultStruct.Adapter) { ThreadInterfaceScanResultStruct() }.getNullableList(0x3u, "ThreadScanResults"),
          )
        }

        /**
         * Every field is written on each call, including nulls. Unlike the requests, no
         * OptionalValue check decides what goes out.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.struct(WiFiInterfaceScanResultStruct.Adapter).writeList(0x2u, value.wiFiScanResults)
          writer.struct(ThreadInterfaceScanResultStruct.Adapter).writeList(0x3u, value.threadScanResults)
        }
      }
    }
  }

  /**
   * Request id 0x2 with response id 0x5, the same response id used by AddOrUpdateThreadNetwork,
   * RemoveNetwork and ReorderNetwork. Each has its own Response class, but all four read the same
   * fields from the same tags.
   */
  object AddOrUpdateWiFiNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * All four arguments are non-null. Leaving one unset in the lambda is the only way to keep its
     * field absent.
     */
    interface OptionalArgs {
      var breadcrumb: ULong
      var networkIdentity: ByteArray
      var clientIdentifier: ByteArray
      var possessionNonce: ByteArray
    }

    /**
     * ssid and credentials are required arrays and default to empty. The four OptionalValue fields
     * default to absent.
     */
    class Request(
      val ssid: ByteArray = ByteArray(0),
      val credentials: ByteArray = ByteArray(0),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
      val networkIdentity: OptionalValue<ByteArray> = OptionalValue.absent(),
      val clientIdentifier: OptionalValue<ByteArray> = OptionalValue.absent(),
      val possessionNonce: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ssid("ssid", 0x0u, "ByteArray", Type.ByteArray, false, false),
        credentials("credentials", 0x1u, "ByteArray", Type.ByteArray, false, false),
        breadcrumb("breadcrumb", 0x2u, "ULong", Type.ULong, false, false),
        networkIdentity("networkIdentity", 0x3u, "ByteArray", Type.ByteArray, false, false),
        clientIdentifier("clientIdentifier", 0x4u, "ByteArray", Type.ByteArray, false, false),
        possessionNonce("possessionNonce", 0x5u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ssid
          0x1u -> credentials
          0x2u -> breadcrumb
          0x3u -> networkIdentity
          0x4u -> clientIdentifier
          0x5u -> possessionNonce
          else -> null
        }

      /**
       * The required arrays are compared by content, and the optional byte arrays through
       * OptionalValue.equals.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && ssid.contentEquals(other.ssid) && credentials.contentEquals(other.credentials) && breadcrumb == other.breadcrumb && networkIdentity == other.networkIdentity && clientIdentifier == other.clientIdentifier && possessionNonce == other.possessionNonce

      override fun hashCode(): Int = listOf<Any?>(ssid.contentHashCode(), credentials.contentHashCode(), breadcrumb, networkIdentity, clientIdentifier, possessionNonce).hashCode()

      override fun toString(): String =
        "Request(ssid=$ssid, credentials=$credentials, breadcrumb=$breadcrumb, networkIdentity=$networkIdentity, clientIdentifier=$clientIdentifier, possessionNonce=$possessionNonce)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.ssid] as ByteArray, fields[CommandFields.credentials] as ByteArray, fields[CommandFields.breadcrumb] as OptionalValue<ULong>, fields[CommandFields.networkIdentity] as OptionalValue<ByteArray>, fields[CommandFields.clientIdentifier] as OptionalValue<ByteArray>, fields[CommandFields.possessionNonce] as OptionalValue<ByteArray>)
          }

        /**
         * Required fields use get and optional ones getOptional, matching the constructor's
         * OptionalValue fields.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            ssid = clusterPayload.bytearray.get(0x0u, "Ssid"),
            credentials = clusterPayload.bytearray.get(0x1u, "Credentials"),
            breadcrumb = clusterPayload.ulong.getOptional(0x2u, "Breadcrumb"),
            networkIdentity = clusterPayload.bytearray.getOptional(0x3u, "NetworkIdentity"),
            clientIdentifier = clusterPayload.bytearray.getOptional(0x4u, "ClientIdentifier"),
            possessionNonce = clusterPayload.bytearray.getOptional(0x5u, "PossessionNonce"),
          )
        }

        /**
         * ssid and credentials are always written. Each optional field is written only when
         * present, so absent fields leave their tags out.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.ssid)
          writer.bytearray.write(0x1u, value.credentials)
          if (value.breadcrumb.isPresent) writer.ulong.write(0x2u, value.breadcrumb.getOrNull())
          if (value.networkIdentity.isPresent) writer.bytearray.write(0x3u, value.networkIdentity.getOrNull())
          if (value.clientIdentifier.isPresent) writer.bytearray.write(0x4u, value.clientIdentifier.getOrNull())
          if (value.possessionNonce.isPresent) writer.bytearray.write(0x5u, value.possessionNonce.getOrNull())
        }
      }
    }

    /**
     * networkingStatus is the only required field. The network index and the two identity fields
     * are nullable and default to null.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val networkIndex: UByte? = null,
      val clientIdentity: ByteArray? = null,
      val possessionSignature: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        networkIndex("networkIndex", 0x2u, "UByte", Type.UByte, false, true),
        clientIdentity("clientIdentity", 0x3u, "ByteArray", Type.ByteArray, false, true),
        possessionSignature("possessionSignature", 0x4u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> networkIndex
          0x3u -> clientIdentity
          0x4u -> possessionSignature
          else -> null
        }

      /**
       * The identity byte arrays are nullable, and contentEquals treats two nulls as equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && networkIndex == other.networkIndex && clientIdentity.contentEquals(other.clientIdentity) && possessionSignature.contentEquals(other.possessionSignature)

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, networkIndex, clientIdentity.contentHashCode(), possessionSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, networkIndex=$networkIndex, clientIdentity=$clientIdentity, possessionSignature=$possessionSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.networkIndex] as UByte?, fields[CommandFields.clientIdentity] as ByteArray?, fields[CommandFields.possessionSignature] as ByteArray?)
          }

        /**
         * Only networkingStatus uses get, and every other field is read with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            networkIndex = clusterPayload.ubyte.getNullable(0x2u, "NetworkIndex"),
            clientIdentity = clusterPayload.bytearray.getNullable(0x3u, "ClientIdentity"),
            possessionSignature = clusterPayload.bytearray.getNullable(0x4u, "PossessionSignature"),
          )
        }

        /**
         * Writes all five fields on every call, including nulls.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.ubyte.write(0x2u, value.networkIndex)
          writer.bytearray.write(0x3u, value.clientIdentity)
          writer.bytearray.write(0x4u, value.possessionSignature)
        }
      }
    }
  }

  /**
   * Request id 0x3, response id 0x5, shared with the other network-config commands.
   */
  object AddOrUpdateThreadNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var breadcrumb: ULong
    }

    /**
     * operationalDataset is required and defaults to an empty array, and breadcrumb is absent by
     * default.
     */
    class Request(
      val operationalDataset: ByteArray = ByteArray(0),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationalDataset("operationalDataset", 0x0u, "ByteArray", Type.ByteArray, false, false),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationalDataset
          0x1u -> breadcrumb
          else -> null
        }

      /**
       * operationalDataset is compared by content and breadcrumb with ==.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && operationalDataset.contentEquals(other.operationalDataset) && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(operationalDataset.contentHashCode(), breadcrumb).hashCode()

      override fun toString(): String =
        "Request(operationalDataset=$operationalDataset, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationalDataset] as ByteArray, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        /**
         * operationalDataset is required and breadcrumb optional, read in tag order.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationalDataset = clusterPayload.bytearray.get(0x0u, "OperationalDataset"),
            breadcrumb = clusterPayload.ulong.getOptional(0x1u, "Breadcrumb"),
          )
        }

        /**
         * breadcrumb is written only when present, so a default Request carries only tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.operationalDataset)
          if (value.breadcrumb.isPresent) writer.ulong.write(0x1u, value.breadcrumb.getOrNull())
        }
      }
    }

    /**
     * Same fields and tags as AddOrUpdateWiFiNetworkCommand.Response, decoded from the same
     * response id.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val networkIndex: UByte? = null,
      val clientIdentity: ByteArray? = null,
      val possessionSignature: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        networkIndex("networkIndex", 0x2u, "UByte", Type.UByte, false, true),
        clientIdentity("clientIdentity", 0x3u, "ByteArray", Type.ByteArray, false, true),
        possessionSignature("possessionSignature", 0x4u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> networkIndex
          0x3u -> clientIdentity
          0x4u -> possessionSignature
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && networkIndex == other.networkIndex && clientIdentity.contentEquals(other.clientIdentity) && possessionSignature.contentEquals(other.possessionSignature)

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, networkIndex, clientIdentity.contentHashCode(), possessionSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, networkIndex=$networkIndex, clientIdentity=$clientIdentity, possessionSignature=$possessionSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.networkIndex] as UByte?, fields[CommandFields.clientIdentity] as ByteArray?, fields[CommandFields.possessionSignature] as ByteArray?)
          }

        /**
         * Removes framing for response id 0x5, the same id the other network-config Responses use.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            networkIndex = clusterPayload.ubyte.getNullable(0x2u, "NetworkIndex"),
            clientIdentity = clusterPayload.bytearray.getNullable(0x3u, "ClientIdentity"),
            possessionSignature = clusterPayload.bytearray.getNullable(0x4u, "PossessionSignature"),
          )
        }

        /**
         * Writes all five fields unconditionally, nulls included.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.ubyte.write(0x2u, value.networkIndex)
          writer.bytearray.write(0x3u, value.clientIdentity)
          writer.bytearray.write(0x4u, value.possessionSignature)
        }
      }
    }
  }

  /**
   * Request id 0x4, with the shared network-config response id 0x5.
   */
  object RemoveNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var breadcrumb: ULong
    }

    /**
     * networkId is required and breadcrumb optional, the same layout as
     * ConnectNetworkCommand.Request.
     */
    class Request(
      val networkId: ByteArray = ByteArray(0),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkId("networkId", 0x0u, "ByteArray", Type.ByteArray, false, false),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkId
          0x1u -> breadcrumb
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && networkId.contentEquals(other.networkId) && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(networkId.contentHashCode(), breadcrumb).hashCode()

      override fun toString(): String =
        "Request(networkId=$networkId, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.networkId] as ByteArray, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        /**
         * Removes the RemoveNetwork request framing before reading the two tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            networkId = clusterPayload.bytearray.get(0x0u, "NetworkId"),
            breadcrumb = clusterPayload.ulong.getOptional(0x1u, "Breadcrumb"),
          )
        }

        /**
         * breadcrumb is written only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.networkId)
          if (value.breadcrumb.isPresent) writer.ulong.write(0x1u, value.breadcrumb.getOrNull())
        }
      }
    }

    /**
     * Same network-config shape as the other three Responses that use id 0x5.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val networkIndex: UByte? = null,
      val clientIdentity: ByteArray? = null,
      val possessionSignature: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        networkIndex("networkIndex", 0x2u, "UByte", Type.UByte, false, true),
        clientIdentity("clientIdentity", 0x3u, "ByteArray", Type.ByteArray, false, true),
        possessionSignature("possessionSignature", 0x4u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> networkIndex
          0x3u -> clientIdentity
          0x4u -> possessionSignature
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && networkIndex == other.networkIndex && clientIdentity.contentEquals(other.clientIdentity) && possessionSignature.contentEquals(other.possessionSignature)

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, networkIndex, clientIdentity.contentHashCode(), possessionSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, networkIndex=$networkIndex, clientIdentity=$clientIdentity, possessionSignature=$possessionSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.networkIndex] as UByte?, fields[CommandFields.clientIdentity] as ByteArray?, fields[CommandFields.possessionSignature] as ByteArray?)
          }

        /**
         * networkingStatus is required, and the remaining four fields are read with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            networkIndex = clusterPayload.ubyte.getNullable(0x2u, "NetworkIndex"),
            clientIdentity = clusterPayload.bytearray.getNullable(0x3u, "ClientIdentity"),
            possessionSignature = clusterPayload.bytearray.getNullable(0x4u, "PossessionSignature"),
          )
        }

        /**
         * Writes all five fields unconditionally.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.ubyte.write(0x2u, value.networkIndex)
          writer.bytearray.write(0x3u, value.clientIdentity)
          writer.bytearray.write(0x4u, value.possessionSignature)
        }
      }
    }
  }

  /**
   * Request id 0x6 and response id 0x7, the only command here with a Response that carries
   * errorValue.
   */
  object ConnectNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    interface OptionalArgs {
      var breadcrumb: ULong
    }

    /**
     * Same fields as the RemoveNetwork request, framed with a different request id.
     */
    class Request(
      val networkId: ByteArray = ByteArray(0),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkId("networkId", 0x0u, "ByteArray", Type.ByteArray, false, false),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkId
          0x1u -> breadcrumb
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && networkId.contentEquals(other.networkId) && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(networkId.contentHashCode(), breadcrumb).hashCode()

      override fun toString(): String =
        "Request(networkId=$networkId, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.networkId] as ByteArray, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        /**
         * Reads networkId as required and breadcrumb as optional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            networkId = clusterPayload.bytearray.get(0x0u, "NetworkId"),
            breadcrumb = clusterPayload.ulong.getOptional(0x1u, "Breadcrumb"),
          )
        }

        /**
         * breadcrumb is written only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.networkId)
          if (value.breadcrumb.isPresent) writer.ulong.write(0x1u, value.breadcrumb.getOrNull())
        }
      }
    }

    /**
     * errorValue is a nullable signed Int, the same type as the lastConnectErrorValue attribute.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val errorValue: Int? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        /**
         * errorValue is marked nullable, so a Response with only a status is valid to this
         * descriptor.
         */
        errorValue("errorValue", 0x2u, "Int", Type.Int, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> errorValue
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && errorValue == other.errorValue

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, errorValue).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, errorValue=$errorValue)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.errorValue] as Int?)
          }

        /**
         * Removes framing for response id 0x7, then reads status as required and the other two
         * fields with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            errorValue = clusterPayload.int.getNullable(0x2u, "ErrorValue"),
          )
        }

        /**
         * Writes all three fields on every call, including null debugText and errorValue.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.int.write(0x2u, value.errorValue)
        }
      }
    }
  }

  /**
   * Request id 0x8, with the shared network-config response id 0x5.
   */
  object ReorderNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x8u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var breadcrumb: ULong
    }

    /**
     * networkIndex is a required UByte that defaults to 0, so a default Request targets index 0.
     */
    class Request(
      val networkId: ByteArray = ByteArray(0),
      val networkIndex: UByte = 0u,
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkId("networkId", 0x0u, "ByteArray", Type.ByteArray, false, false),
        networkIndex("networkIndex", 0x1u, "UByte", Type.UByte, false, false),
        /**
         * breadcrumb takes tag 0x2 here, because networkIndex holds 0x1.
         */
        breadcrumb("breadcrumb", 0x2u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkId
          0x1u -> networkIndex
          0x2u -> breadcrumb
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && networkId.contentEquals(other.networkId) && networkIndex == other.networkIndex && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(networkId.contentHashCode(), networkIndex, breadcrumb).hashCode()

      override fun toString(): String =
        "Request(networkId=$networkId, networkIndex=$networkIndex, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.networkId] as ByteArray, fields[CommandFields.networkIndex] as UByte, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        /**
         * networkIndex is read with get, so this reader treats it as required.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            networkId = clusterPayload.bytearray.get(0x0u, "NetworkId"),
            networkIndex = clusterPayload.ubyte.get(0x1u, "NetworkIndex"),
            breadcrumb = clusterPayload.ulong.getOptional(0x2u, "Breadcrumb"),
          )
        }

        /**
         * networkId and networkIndex are always written, and breadcrumb only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.networkId)
          writer.ubyte.write(0x1u, value.networkIndex)
          if (value.breadcrumb.isPresent) writer.ulong.write(0x2u, value.breadcrumb.getOrNull())
        }
      }
    }

    /**
     * Same network-config shape as the other Responses that use id 0x5.
     */
    class Response(
      val networkingStatus: NetworkCommissioningStatusEnum = NetworkCommissioningStatusEnum.Success,
      val debugText: String? = null,
      val networkIndex: UByte? = null,
      val clientIdentity: ByteArray? = null,
      val possessionSignature: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        networkingStatus("networkingStatus", 0x0u, "NetworkCommissioningStatusEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, true),
        networkIndex("networkIndex", 0x2u, "UByte", Type.UByte, false, true),
        clientIdentity("clientIdentity", 0x3u, "ByteArray", Type.ByteArray, false, true),
        possessionSignature("possessionSignature", 0x4u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> networkingStatus
          0x1u -> debugText
          0x2u -> networkIndex
          0x3u -> clientIdentity
          0x4u -> possessionSignature
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && networkingStatus == other.networkingStatus && debugText == other.debugText && networkIndex == other.networkIndex && clientIdentity.contentEquals(other.clientIdentity) && possessionSignature.contentEquals(other.possessionSignature)

      override fun hashCode(): Int = listOf<Any?>(networkingStatus, debugText, networkIndex, clientIdentity.contentHashCode(), possessionSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(networkingStatus=$networkingStatus, debugText=$debugText, networkIndex=$networkIndex, clientIdentity=$clientIdentity, possessionSignature=$possessionSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.networkingStatus] as NetworkCommissioningStatusEnum, fields[CommandFields.debugText] as String?, fields[CommandFields.networkIndex] as UByte?, fields[CommandFields.clientIdentity] as ByteArray?, fields[CommandFields.possessionSignature] as ByteArray?)
          }

        /**
         * Removes framing for response id 0x5 and reads the shared network-config fields.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            networkingStatus = clusterPayload.enum(NetworkCommissioningStatusEnum.adapter).get(0x0u, "NetworkingStatus"),
            debugText = clusterPayload.string.getNullable(0x1u, "DebugText"),
            networkIndex = clusterPayload.ubyte.getNullable(0x2u, "NetworkIndex"),
            clientIdentity = clusterPayload.bytearray.getNullable(0x3u, "ClientIdentity"),
            possessionSignature = clusterPayload.bytearray.getNullable(0x4u, "PossessionSignature"),
          )
        }

        /**
         * Writes all five fields unconditionally.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NetworkCommissioningStatusEnum.adapter).write(0x0u, value.networkingStatus)
          writer.string.write(0x1u, value.debugText)
          writer.ubyte.write(0x2u, value.networkIndex)
          writer.bytearray.write(0x3u, value.clientIdentity)
          writer.bytearray.write(0x4u, value.possessionSignature)
        }
      }
    }
  }

  /**
   * Request id 0x9 and response id 0xa, the only command pair here with consecutive ids of its
   * own.
   */
  object QueryIdentityCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xau)

    /**
     * possessionNonce is the only optional argument, and QueryIdentity has no breadcrumb.
     */
    interface OptionalArgs {
      var possessionNonce: ByteArray
    }

    /**
     * keyIdentifier is required, and possessionNonce defaults to absent.
     */
    class Request(
      val keyIdentifier: ByteArray = ByteArray(0),
      val possessionNonce: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        keyIdentifier("keyIdentifier", 0x0u, "ByteArray", Type.ByteArray, false, false),
        possessionNonce("possessionNonce", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> keyIdentifier
          0x1u -> possessionNonce
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && keyIdentifier.contentEquals(other.keyIdentifier) && possessionNonce == other.possessionNonce

      override fun hashCode(): Int = listOf<Any?>(keyIdentifier.contentHashCode(), possessionNonce).hashCode()

      override fun toString(): String =
        "Request(keyIdentifier=$keyIdentifier, possessionNonce=$possessionNonce)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.keyIdentifier] as ByteArray, fields[CommandFields.possessionNonce] as OptionalValue<ByteArray>)
          }

        /**
         * keyIdentifier is read as required and possessionNonce as optional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            keyIdentifier = clusterPayload.bytearray.get(0x0u, "KeyIdentifier"),
            possessionNonce = clusterPayload.bytearray.getOptional(0x1u, "PossessionNonce"),
          )
        }

        /**
         * possessionNonce is written only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.keyIdentifier)
          if (value.possessionNonce.isPresent) writer.bytearray.write(0x1u, value.possessionNonce.getOrNull())
        }
      }
    }

    /**
     * identity is required and defaults to an empty array. possessionSignature is nullable and
     * defaults to null.
     */
    class Response(
      val identity: ByteArray = ByteArray(0),
      val possessionSignature: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        identity("identity", 0x0u, "ByteArray", Type.ByteArray, false, false),
        possessionSignature("possessionSignature", 0x1u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> identity
          0x1u -> possessionSignature
          else -> null
        }

      /**
       * Both arrays are compared by content, and two null possessionSignature values count as
       * equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && identity.contentEquals(other.identity) && possessionSignature.contentEquals(other.possessionSignature)

      override fun hashCode(): Int = listOf<Any?>(identity.contentHashCode(), possessionSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(identity=$identity, possessionSignature=$possessionSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.identity] as ByteArray, fields[CommandFields.possessionSignature] as ByteArray?)
          }

        /**
         * identity is read with get and possessionSignature with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            identity = clusterPayload.bytearray.get(0x0u, "Identity"),
            possessionSignature = clusterPayload.bytearray.getNullable(0x1u, "PossessionSignature"),
          )
        }

        /**
         * Writes both fields on every call, including a null possessionSignature.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.identity)
          writer.bytearray.write(0x1u, value.possessionSignature)
        }
      }
    }
  }
}
