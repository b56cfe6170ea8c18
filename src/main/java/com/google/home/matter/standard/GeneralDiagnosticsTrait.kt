/*
 * Holds what is needed to encode and decode the GeneralDiagnostics cluster: enums and the Feature
 * bitmap for typed values, the NetworkInterface and DeviceLoadStruct structs, the Attributes
 * snapshot, one object per command with its Request and Response, and one payload type per event.
 * Each struct pairs a field table and descriptor, for generic access by tag, with a StructAdapter
 * whose read and write handle the same tags in the same order. Top-level payloads are wrapped
 * under the cluster, command or event id and unwrapped before readPayload, while the nested
 * structs are read and written without any id wrapper.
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

/** Data model of the Matter cluster GeneralDiagnostics (0x0033): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object GeneralDiagnosticsTrait {
  /**
   * Every ScopedCommandId and ScopedEventId below is built from this value. The enums and Feature
   * construct ClusterId(0x33u) on their own for traitId, so changing the cluster number means
   * changing those literals too.
   */
  val id: ClusterId = ClusterId(0x33u, "GeneralDiagnostics")

  /**
   * value is the number carried on the wire. traitId and typeName have defaults, so each entry
   * supplies only its value, and the default typeName equals the key under which the TraitFactory
   * registers this adapter.
   */
  enum class BootReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x33u).traitId,
    override val typeName: String = "BootReasonEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    PowerOnReboot(0x1UL),
    BrownOutReset(0x2UL),
    SoftwareWatchdogReset(0x3UL),
    HardwareWatchdogReset(0x4UL),
    SoftwareUpdateCompleted(0x5UL),
    SoftwareReset(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // enumDescriptor and adapter are both built from the full entry set, UnknownValue included, so
    // a new entry appears in both.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BootReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<BootReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Values run from 0x0 to 0xa without gaps. activeHardwareFaults and the HardwareFaultChange
   * event carry lists of these entries.
   */
  enum class HardwareFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x33u).traitId,
    override val typeName: String = "HardwareFaultEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Radio(0x1UL),
    Sensor(0x2UL),
    ResettableOverTemp(0x3UL),
    NonResettableOverTemp(0x4UL),
    PowerSource(0x5UL),
    VisualDisplayFault(0x6UL),
    AudioOutputFault(0x7UL),
    UserInterfaceFault(0x8UL),
    NonVolatileMemoryError(0x9UL),
    TamperDetected(0xaUL),
    /**
     * UnknownValue holds ULong.MAX_VALUE, far above the defined range; each enum in this object
     * ends with the same constant.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "HardwareFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<HardwareFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * The type of NetworkInterface.type, written and read under tag 0x7 through this adapter.
   */
  enum class InterfaceTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x33u).traitId,
    override val typeName: String = "InterfaceTypeEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    WiFi(0x1UL),
    Ethernet(0x2UL),
    Cellular(0x3UL),
    Thread(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "InterfaceTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<InterfaceTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Values 0x0 to 0x3. activeNetworkFaults and NetworkFaultChange carry lists of these entries.
   */
  enum class NetworkFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x33u).traitId,
    override val typeName: String = "NetworkFaultEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    HardwareFailure(0x1UL),
    NetworkJammed(0x2UL),
    ConnectionFailed(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "NetworkFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<NetworkFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * Values 0x0 to 0x6. activeRadioFaults and RadioFaultChange carry lists of these entries.
   */
  enum class RadioFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x33u).traitId,
    override val typeName: String = "RadioFaultEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    WiFiFault(0x1UL),
    CellularFault(0x2UL),
    ThreadFault(0x3UL),
    NfcFault(0x4UL),
    BleFault(0x5UL),
    EthernetFault(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "RadioFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<RadioFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * As a data class, two Feature values are equal exactly when dataModelTest matches, which is
   * what the featureMap comparison in AttributesImpl.equals checks.
   */
  data class Feature(
    val dataModelTest: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x33u).traitId, "Feature") {
    /**
     * Goes through the adapter, so the raw number comes from the same bit mapping used for
     * decoding.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The key 0x1 must stay the same here, in toRuntime and in bitmapDescriptor. In a round
          // trip, Feature(true) is set under 0x1, and toRuntime reads 0x1 back as true.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.dataModelTest)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names the same key 0x1 as DataModelTest for generic inspection of featureMap.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("DataModelTest"))
        }
    }
  }

  /**
   * Every field defaults to 0 and none is nullable, so DeviceLoadStruct() is a complete value.
   */
  class DeviceLoadStruct(
    val currentSubscriptions: UShort = 0u,
    val currentSubscriptionsForFabric: UShort = 0u,
    val totalSubscriptionsEstablished: UInt = 0u,
    val totalInteractionModelMessagesSent: UInt = 0u,
    val totalInteractionModelMessagesReceived: UInt = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      currentSubscriptions("currentSubscriptions", 0x0u, "UShort", Type.UShort, false, false),
      currentSubscriptionsForFabric("currentSubscriptionsForFabric", 0x1u, "UShort", Type.UShort, false, false),
      totalSubscriptionsEstablished("totalSubscriptionsEstablished", 0x2u, "UInt", Type.UInt, false, false),
      totalInteractionModelMessagesSent("totalInteractionModelMessagesSent", 0x3u, "UInt", Type.UInt, false, false),
      totalInteractionModelMessagesReceived("totalInteractionModelMessagesReceived", 0x4u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags match StructFields and the read and write order; any other tag gives null instead of an
     * error.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentSubscriptions
        0x1u -> currentSubscriptionsForFabric
        0x2u -> totalSubscriptionsEstablished
        0x3u -> totalInteractionModelMessagesSent
        0x4u -> totalInteractionModelMessagesReceived
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DeviceLoadStruct && currentSubscriptions == other.currentSubscriptions && currentSubscriptionsForFabric == other.currentSubscriptionsForFabric && totalSubscriptionsEstablished == other.totalSubscriptionsEstablished && totalInteractionModelMessagesSent == other.totalInteractionModelMessagesSent && totalInteractionModelMessagesReceived == other.totalInteractionModelMessagesReceived

    override fun hashCode(): Int = listOf<Any?>(currentSubscriptions, currentSubscriptionsForFabric, totalSubscriptionsEstablished, totalInteractionModelMessagesSent, totalInteractionModelMessagesReceived).hashCode()

    override fun toString(): String =
      "DeviceLoadStruct(currentSubscriptions=$currentSubscriptions, currentSubscriptionsForFabric=$currentSubscriptionsForFabric, totalSubscriptionsEstablished=$totalSubscriptionsEstablished, totalInteractionModelMessagesSent=$totalInteractionModelMessagesSent, totalInteractionModelMessagesReceived=$totalInteractionModelMessagesReceived)"

    /**
     * Unlike top-level payloads, read and write here neither unwrap nor wrap an id; the struct
     * sits nested inside the Attributes payload at tag 0xa.
     */
    companion object Adapter : StructAdapter<DeviceLoadStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All casts are non-null, so the map must hold all five fields; a missing key makes its
          // cast of null throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DeviceLoadStruct(fields[StructFields.currentSubscriptions] as UShort, fields[StructFields.currentSubscriptionsForFabric] as UShort, fields[StructFields.totalSubscriptionsEstablished] as UInt, fields[StructFields.totalInteractionModelMessagesSent] as UInt, fields[StructFields.totalInteractionModelMessagesReceived] as UInt)
        }

      /**
       * Each field uses a required get, not getNullable, matching the non-null properties and the
       * tags that write emits.
       */
      override fun read(reader: ClusterPayloadReader): DeviceLoadStruct {
        val clusterPayload = reader.readPayload()
        return DeviceLoadStruct(
          currentSubscriptions = clusterPayload.ushort.get(0x0u, "CurrentSubscriptions"),
          currentSubscriptionsForFabric = clusterPayload.ushort.get(0x1u, "CurrentSubscriptionsForFabric"),
          totalSubscriptionsEstablished = clusterPayload.uint.get(0x2u, "TotalSubscriptionsEstablished"),
          totalInteractionModelMessagesSent = clusterPayload.uint.get(0x3u, "TotalInteractionModelMessagesSent"),
          totalInteractionModelMessagesReceived = clusterPayload.uint.get(0x4u, "TotalInteractionModelMessagesReceived"),
        )
      }

      /**
       * Writes tags 0x0 to 0x4 in order, the same tags read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: DeviceLoadStruct) {
        writer.ushort.write(0x0u, value.currentSubscriptions)
        writer.ushort.write(0x1u, value.currentSubscriptionsForFabric)
        writer.uint.write(0x2u, value.totalSubscriptionsEstablished)
        writer.uint.write(0x3u, value.totalInteractionModelMessagesSent)
        writer.uint.write(0x4u, value.totalInteractionModelMessagesReceived)
      }
    }
  }

  /**
   * Only the two off-premise reachability flags are nullable. hardwareAddress and the address
   * lists default to empty, and type defaults to Unspecified.
   */
  class NetworkInterface(
    val name: String = "",
    val isOperational: Boolean = false,
    val offPremiseServicesReachableIPv4: Boolean? = null,
    val offPremiseServicesReachableIPv6: Boolean? = null,
    val hardwareAddress: ByteArray = ByteArray(0),
    val iPv4Addresses: List<ByteArray> = listOf(),
    val iPv6Addresses: List<ByteArray> = listOf(),
    val `type`: InterfaceTypeEnum = InterfaceTypeEnum.Unspecified,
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
       * The entry is named Name while its fieldName is "name"; toStruct refers to it as
       * StructFields.Name.
       */
      Name("name", 0x0u, "String", Type.String, false, false),
      isOperational("isOperational", 0x1u, "Boolean", Type.Boolean, false, false),
      offPremiseServicesReachableIPv4("offPremiseServicesReachableIPv4", 0x2u, "Boolean", Type.Boolean, false, true),
      offPremiseServicesReachableIPv6("offPremiseServicesReachableIPv6", 0x3u, "Boolean", Type.Boolean, false, true),
      hardwareAddress("hardwareAddress", 0x4u, "ByteArray", Type.ByteArray, false, false),
      iPv4Addresses("iPv4Addresses", 0x5u, "ByteArray", Type.ByteArray, true, false),
      iPv6Addresses("iPv6Addresses", 0x6u, "ByteArray", Type.ByteArray, true, false),
      `type`("type", 0x7u, "InterfaceTypeEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns a field for tags 0x0 to 0x7 and null for any other tag. The two nullable flags also
     * return null when unset, so a null result alone does not tell the cases apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> isOperational
        0x2u -> offPremiseServicesReachableIPv4
        0x3u -> offPremiseServicesReachableIPv6
        0x4u -> hardwareAddress
        0x5u -> iPv4Addresses
        0x6u -> iPv6Addresses
        0x7u -> `type`
        else -> null
      }

    /**
     * hardwareAddress is compared with contentEquals and hashed with contentHashCode, so two
     * interfaces holding equal bytes in separate arrays match on that field.
     */
    override fun equals(other: Any?): Boolean =
      other is NetworkInterface && name == other.name && isOperational == other.isOperational && offPremiseServicesReachableIPv4 == other.offPremiseServicesReachableIPv4 && offPremiseServicesReachableIPv6 == other.offPremiseServicesReachableIPv6 && hardwareAddress.contentEquals(other.hardwareAddress) && iPv4Addresses == other.iPv4Addresses && iPv6Addresses == other.iPv6Addresses && `type` == other.`type`

    override fun hashCode(): Int = listOf<Any?>(name, isOperational, offPremiseServicesReachableIPv4, offPremiseServicesReachableIPv6, hardwareAddress.contentHashCode(), iPv4Addresses, iPv6Addresses, `type`).hashCode()

    override fun toString(): String =
      "NetworkInterface(name=$name, isOperational=$isOperational, offPremiseServicesReachableIPv4=$offPremiseServicesReachableIPv4, offPremiseServicesReachableIPv6=$offPremiseServicesReachableIPv6, hardwareAddress=$hardwareAddress, iPv4Addresses=$iPv4Addresses, iPv6Addresses=$iPv6Addresses, type=${`type`})"

    companion object Adapter : StructAdapter<NetworkInterface> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Only the two off-premise values are cast nullable; every other field must be present
          // in the map, or its cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NetworkInterface(fields[StructFields.Name] as String, fields[StructFields.isOperational] as Boolean, fields[StructFields.offPremiseServicesReachableIPv4] as Boolean?, fields[StructFields.offPremiseServicesReachableIPv6] as Boolean?, fields[StructFields.hardwareAddress] as ByteArray, fields[StructFields.iPv4Addresses] as List<ByteArray>, fields[StructFields.iPv6Addresses] as List<ByteArray>, fields[StructFields.`type`] as InterfaceTypeEnum)
        }

      /**
       * getNullable is used for tags 0x2 and 0x3 only, matching the nullable fields. The address
       * lists come from getList, and type is decoded through InterfaceTypeEnum.adapter.
       */
      override fun read(reader: ClusterPayloadReader): NetworkInterface {
        val clusterPayload = reader.readPayload()
        return NetworkInterface(
          name = clusterPayload.string.get(0x0u, "Name"),
          isOperational = clusterPayload.boolean.get(0x1u, "IsOperational"),
          offPremiseServicesReachableIPv4 = clusterPayload.boolean.getNullable(0x2u, "OffPremiseServicesReachableIPv4"),
          offPremiseServicesReachableIPv6 = clusterPayload.boolean.getNullable(0x3u, "OffPremiseServicesReachableIPv6"),
          hardwareAddress = clusterPayload.bytearray.get(0x4u, "HardwareAddress"),
          iPv4Addresses = clusterPayload.bytearray.getList(0x5u, "IPv4Addresses"),
          iPv6Addresses = clusterPayload.bytearray.getList(0x6u, "IPv6Addresses"),
          `type` = clusterPayload.enum(InterfaceTypeEnum.adapter).get(0x7u, "Type"),
        )
      }

      /**
       * Writes all eight tags in the order read consumes them, passing the nullable flags as they
       * are held.
       */
      override fun write(writer: ClusterPayloadWriter, value: NetworkInterface) {
        writer.string.write(0x0u, value.name)
        writer.boolean.write(0x1u, value.isOperational)
        writer.boolean.write(0x2u, value.offPremiseServicesReachableIPv4)
        writer.boolean.write(0x3u, value.offPremiseServicesReachableIPv6)
        writer.bytearray.write(0x4u, value.hardwareAddress)
        writer.bytearray.writeList(0x5u, value.iPv4Addresses)
        writer.bytearray.writeList(0x6u, value.iPv6Addresses)
        writer.enum(InterfaceTypeEnum.adapter).write(0x7u, value.`type`)
      }
    }
  }

  /**
   * The ten cluster attributes are nullable and may be missing from a payload. The five global
   * ones are non-null, read with required getters and written unconditionally.
   */
  interface Attributes : ClusterStruct {
    val networkInterfaces: List<NetworkInterface>?
    val rebootCount: UShort?
    val upTime: ULong?
    val totalOperationalHours: UInt?
    val bootReason: BootReasonEnum?
    val activeHardwareFaults: List<HardwareFaultEnum>?
    val activeRadioFaults: List<RadioFaultEnum>?
    val activeNetworkFaults: List<NetworkFaultEnum>?
    val testEventTriggersEnabled: Boolean?
    val deviceLoadStatus: DeviceLoadStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Besides reporting, this list decides what Attributes.write emits under strict validation,
     * and what supports(attribute) in GeneralDiagnosticsImpl returns.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the one descriptor in GeneralDiagnostics.Attribute, whichever class implements
     * Attributes.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralDiagnostics.Attribute.structDescriptor

    /**
     * There is no branch for 0x9 or 0xfffa, so those tags give null, just as an attribute whose
     * value is null does.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> networkInterfaces
        0x1u -> rebootCount
        0x2u -> upTime
        0x3u -> totalOperationalHours
        0x4u -> bootReason
        0x5u -> activeHardwareFaults
        0x6u -> activeRadioFaults
        0x7u -> activeNetworkFaults
        0x8u -> testEventTriggersEnabled
        0xau -> deviceLoadStatus
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before readPayload, mirroring write, which wraps under the
        // same id first.
        reader.unwrapPayload(id)
        // The map supplies struct adapters for the two struct-typed attributes: NetworkInterface
        // lists at 0x0 and DeviceLoadStruct at 0xa.
        val clusterPayload = reader.readPayload(mapOf(0x0u to NetworkInterface.Adapter, 0xau to DeviceLoadStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList separates absent from null. The tag is recorded only when
        // isPresent is true and the value is non-null, and getOrNull yields null in both other
        // cases. For example, an absent tag and an explicit null both leave networkInterfaces null
        // and 0x0 out of the list.
        val networkInterfaces: List<NetworkInterface>? = clusterPayload.struct(NetworkInterface.Adapter) { NetworkInterface() }.getOptionalNullableList(0x0u, "NetworkInterfaces").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val rebootCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "RebootCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val upTime: ULong? = clusterPayload.ulong.getOptionalNullable(0x2u, "UpTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val totalOperationalHours: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "TotalOperationalHours").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // Enum attributes decode through the matching enum adapter; the record-then-getOrNull step
        // is the same as for the other cluster attributes.
        val bootReason: BootReasonEnum? = clusterPayload.enum(BootReasonEnum.adapter).getOptionalNullable(0x4u, "BootReason").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val activeHardwareFaults: List<HardwareFaultEnum>? = clusterPayload.enum(HardwareFaultEnum.adapter).getOptionalNullableList(0x5u, "ActiveHardwareFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val activeRadioFaults: List<RadioFaultEnum>? = clusterPayload.enum(RadioFaultEnum.adapter).getOptionalNullableList(0x6u, "ActiveRadioFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val activeNetworkFaults: List<NetworkFaultEnum>? = clusterPayload.enum(NetworkFaultEnum.adapter).getOptionalNullableList(0x7u, "ActiveNetworkFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val testEventTriggersEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x8u, "TestEventTriggersEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // Tag 0xa follows 0x8 directly, matching the gap at 0x9 in the Attribute entries.
        val deviceLoadStatus: DeviceLoadStruct? = clusterPayload.struct(DeviceLoadStruct.Adapter) { DeviceLoadStruct() }.getOptionalNullable(0xau, "DeviceLoadStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Global attributes use plain getList and get, not the optional getters, so each is
        // recorded and none is null.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading tag 0xfffb from the payload, so the list built here is
        // used instead of anything the payload holds at that tag.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // The last required read closes the rebuilt list with 0xfffd. For a payload carrying only
        // rebootCount and the globals, the list is 0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in the AttributesImpl constructor order. The three List<UInt>
        // neighbours would still compile if that order changed, so both sides must be kept in
        // step.
        return AttributesImpl(networkInterfaces, rebootCount, upTime, totalOperationalHours, bootReason, activeHardwareFaults, activeRadioFaults, activeNetworkFaults, testEventTriggersEnabled, deviceLoadStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps under the cluster id first, then writes attributes in ascending tag order, matching
       * read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation on, a cluster attribute is written only when attributeList holds
        // its tag; with it off, each one is written. For example, under strict validation a value
        // whose attributeList is 0x1 plus the globals writes rebootCount but skips
        // networkInterfaces.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(NetworkInterface.Adapter).writeList(0x0u, value.networkInterfaces)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.rebootCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ulong.write(0x2u, value.upTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.totalOperationalHours)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(BootReasonEnum.adapter).write(0x4u, value.bootReason)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(HardwareFaultEnum.adapter).writeList(0x5u, value.activeHardwareFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.enum(RadioFaultEnum.adapter).writeList(0x6u, value.activeRadioFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.enum(NetworkFaultEnum.adapter).writeList(0x7u, value.activeNetworkFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.boolean.write(0x8u, value.testEventTriggersEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.struct(DeviceLoadStruct.Adapter).write(0xau, value.deviceLoadStatus)
        }
        // The five global attributes bypass the check and are written every time.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as held, so a list that came from read goes back out in
        // its rebuilt form.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Each cluster attribute defaults to null and attributeList to all fifteen tags. A default
   * instance therefore passes every strict check in write and every supports(attribute) call,
   * though its values are null.
   */
  open class AttributesImpl(
    override val networkInterfaces: List<NetworkInterface>? = null,
    override val rebootCount: UShort? = null,
    override val upTime: ULong? = null,
    override val totalOperationalHours: UInt? = null,
    override val bootReason: BootReasonEnum? = null,
    override val activeHardwareFaults: List<HardwareFaultEnum>? = null,
    override val activeRadioFaults: List<RadioFaultEnum>? = null,
    override val activeNetworkFaults: List<NetworkFaultEnum>? = null,
    override val testEventTriggersEnabled: Boolean? = null,
    override val deviceLoadStatus: DeviceLoadStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property from any Attributes, and the resulting AttributesImpl compares equal
     * to its source under equals.
     */
    constructor(other: Attributes) : this(other.networkInterfaces, other.rebootCount, other.upTime, other.totalOperationalHours, other.bootReason, other.activeHardwareFaults, other.activeRadioFaults, other.activeNetworkFaults, other.testEventTriggersEnabled, other.deviceLoadStatus, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is carried over unchanged. So copy(rebootCount = null) keeps 0x1 in the list,
     * and a strict write still passes null for tag 0x1 to the writer; set attributeList too to
     * keep the two in step.
     */
    fun copy(
      networkInterfaces: List<NetworkInterface>? = this.networkInterfaces,
      rebootCount: UShort? = this.rebootCount,
      upTime: ULong? = this.upTime,
      totalOperationalHours: UInt? = this.totalOperationalHours,
      bootReason: BootReasonEnum? = this.bootReason,
      activeHardwareFaults: List<HardwareFaultEnum>? = this.activeHardwareFaults,
      activeRadioFaults: List<RadioFaultEnum>? = this.activeRadioFaults,
      activeNetworkFaults: List<NetworkFaultEnum>? = this.activeNetworkFaults,
      testEventTriggersEnabled: Boolean? = this.testEventTriggersEnabled,
      deviceLoadStatus: DeviceLoadStruct? = this.deviceLoadStatus,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(networkInterfaces, rebootCount, upTime, totalOperationalHours, bootReason, activeHardwareFaults, activeRadioFaults, activeNetworkFaults, testEventTriggersEnabled, deviceLoadStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all fifteen properties; the
     * identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (networkInterfaces != other.networkInterfaces) return false
      if (rebootCount != other.rebootCount) return false
      if (upTime != other.upTime) return false
      if (totalOperationalHours != other.totalOperationalHours) return false
      if (bootReason != other.bootReason) return false
      if (activeHardwareFaults != other.activeHardwareFaults) return false
      if (activeRadioFaults != other.activeRadioFaults) return false
      if (activeNetworkFaults != other.activeNetworkFaults) return false
      if (testEventTriggersEnabled != other.testEventTriggersEnabled) return false
      if (deviceLoadStatus != other.deviceLoadStatus) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same fifteen properties, in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(networkInterfaces, rebootCount, upTime, totalOperationalHours, bootReason, activeHardwareFaults, activeRadioFaults, activeNetworkFaults, testEventTriggersEnabled, deviceLoadStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is GeneralDiagnostics, and GeneralDiagnosticsImpl.toString returns this same
     * string for an AttributesImpl snapshot, since it delegates to it.
     */
    override fun toString(): String =
      "GeneralDiagnostics(networkInterfaces=$networkInterfaces, rebootCount=$rebootCount, upTime=$upTime, totalOperationalHours=$totalOperationalHours, bootReason=$bootReason, activeHardwareFaults=$activeHardwareFaults, activeRadioFaults=$activeRadioFaults, activeNetworkFaults=$activeNetworkFaults, testEventTriggersEnabled=$testEventTriggersEnabled, deviceLoadStatus=$deviceLoadStatus, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id tag 0x0 and no response id, matching the Unit result of testEventTrigger.
   */
  object TestEventTriggerCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * enableKey defaults to an empty array and eventTrigger to 0.
     */
    class Request(
      val enableKey: ByteArray = ByteArray(0),
      val eventTrigger: ULong = 0uL,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        enableKey("enableKey", 0x0u, "ByteArray", Type.ByteArray, false, false),
        eventTrigger("eventTrigger", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> enableKey
          0x1u -> eventTrigger
          else -> null
        }

      // enableKey is compared by content and hashed with contentHashCode, so equal keys held in
      // separate arrays give equal requests.
      override fun equals(other: Any?): Boolean =
        other is Request && enableKey.contentEquals(other.enableKey) && eventTrigger == other.eventTrigger

      override fun hashCode(): Int = listOf<Any?>(enableKey.contentHashCode(), eventTrigger).hashCode()

      override fun toString(): String =
        "Request(enableKey=$enableKey, eventTrigger=$eventTrigger)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are non-null, so the map must hold enableKey and eventTrigger.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.enableKey] as ByteArray, fields[CommandFields.eventTrigger] as ULong)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps the request command id, as write wraps it, before reading tags 0x0 and 0x1.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            enableKey = clusterPayload.bytearray.get(0x0u, "EnableKey"),
            eventTrigger = clusterPayload.ulong.get(0x1u, "EventTrigger"),
          )
        }

        /**
         * Wraps under requestId, then writes enableKey and eventTrigger under 0x0 and 0x1,
         * matching read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.enableKey)
          writer.ulong.write(0x1u, value.eventTrigger)
        }
      }
    }
  }

  /**
   * Request id 0x1 and response id 0x2; the response is unwrapped under its own id, not the
   * request's.
   */
  object TimeSnapshotCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Carries no fields, so its payload holds nothing beyond the id wrapper.
     */
    class Request(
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
         * The lone semicolon ends an enum with no entries, so the descriptor's fields map is
         * empty.
         */
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // With no fields, any two Requests are equal, and every Request has the same hash code, that
      // of an empty list.
      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * The payload is still read after unwrapping, though no field is taken from it.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the request id is wrapped and nothing else is written, matching read, which takes
         * no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }

    /**
     * systemTimeMs is required; posixTimeMs is nullable and defaults to null.
     */
    class Response(
      val systemTimeMs: ULong = 0uL,
      val posixTimeMs: ULong? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        systemTimeMs("systemTimeMs", 0x0u, "ULong", Type.ULong, false, false),
        posixTimeMs("posixTimeMs", 0x1u, "ULong", Type.ULong, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> systemTimeMs
          0x1u -> posixTimeMs
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && systemTimeMs == other.systemTimeMs && posixTimeMs == other.posixTimeMs

      override fun hashCode(): Int = listOf<Any?>(systemTimeMs, posixTimeMs).hashCode()

      override fun toString(): String =
        "Response(systemTimeMs=$systemTimeMs, posixTimeMs=$posixTimeMs)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // posixTimeMs is cast nullable, so it may be missing from the map; systemTimeMs may
            // not.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.systemTimeMs] as ULong, fields[CommandFields.posixTimeMs] as ULong?)
          }

        /**
         * Unwraps responseId, not requestId. posixTimeMs uses getNullable, so a null there does
         * not fail the read.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            systemTimeMs = clusterPayload.ulong.get(0x0u, "SystemTimeMs"),
            posixTimeMs = clusterPayload.ulong.getNullable(0x1u, "PosixTimeMs"),
          )
        }

        /**
         * Writes posixTimeMs as held, null included, after wrapping under responseId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ulong.write(0x0u, value.systemTimeMs)
          writer.ulong.write(0x1u, value.posixTimeMs)
        }
      }
    }
  }

  /**
   * Request id 0x3 and response id 0x4.
   */
  object PayloadTestRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * value is a UByte and count a UShort; enableKey defaults to an empty array.
     */
    class Request(
      val enableKey: ByteArray = ByteArray(0),
      val `value`: UByte = 0u,
      val count: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        enableKey("enableKey", 0x0u, "ByteArray", Type.ByteArray, false, false),
        /**
         * The backquotes do not change the entry; its fieldName is the plain string "value".
         */
        `value`("value", 0x1u, "UByte", Type.UByte, false, false),
        count("count", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> enableKey
          0x1u -> `value`
          0x2u -> count
          else -> null
        }

      // enableKey is compared by content, while value and count are compared by value.
      override fun equals(other: Any?): Boolean =
        other is Request && enableKey.contentEquals(other.enableKey) && `value` == other.`value` && count == other.count

      override fun hashCode(): Int = listOf<Any?>(enableKey.contentHashCode(), `value`, count).hashCode()

      override fun toString(): String =
        "Request(enableKey=$enableKey, value=${`value`}, count=$count)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.enableKey] as ByteArray, fields[CommandFields.`value`] as UByte, fields[CommandFields.count] as UShort)
          }

        /**
         * Reads tags 0x0 to 0x2, after unwrapping requestId, in the order write emits them.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            enableKey = clusterPayload.bytearray.get(0x0u, "EnableKey"),
            `value` = clusterPayload.ubyte.get(0x1u, "Value"),
            count = clusterPayload.ushort.get(0x2u, "Count"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.enableKey)
          writer.ubyte.write(0x1u, value.`value`)
          writer.ushort.write(0x2u, value.count)
        }
      }
    }

    /**
     * payload is a byte array, compared and hashed by content.
     */
    class Response(
      val payload: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        payload("payload", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> payload
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && payload.contentEquals(other.payload)

      override fun hashCode(): Int = listOf<Any?>(payload.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(payload=$payload)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.payload] as ByteArray)
          }

        /**
         * Unwraps responseId before reading the single tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            payload = clusterPayload.bytearray.get(0x0u, "Payload"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.payload)
        }
      }
    }
  }

  /**
   * Payload interface for the BootReason event. Its descriptor lives in
   * GeneralDiagnostics.BootReasonEvent.EventFields, alongside the event class.
   */
  interface BootReason : ClusterStruct {
    val bootReason: BootReasonEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralDiagnostics.BootReasonEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> bootReason
        else -> null
      }
  }

  class BootReasonImpl(
    override val bootReason: BootReasonEnum? = null,
  ) : BootReason {
    /**
     * Accepts any BootReason implementation and compares only bootReason.
     */
    override fun equals(other: Any?): Boolean =
      other is BootReason && bootReason == other.bootReason

    override fun hashCode(): Int = listOf<Any?>(bootReason).hashCode()

    override fun toString(): String = "BootReason(bootReason=$bootReason)"

    companion object Adapter : StructAdapter<BootReason> {
      /**
       * Event tag 0x3 within the cluster; BootReasonEvent.eventId is derived from this id.
       */
      val id: ScopedEventId = ScopedEventId(GeneralDiagnosticsTrait.id, 0x3u)

      /**
       * getNullable allows a null bootReason on read, matching the nullable property.
       */
      override fun read(reader: ClusterPayloadReader): BootReason {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return BootReasonImpl(
          bootReason = clusterPayload.enum(BootReasonEnum.adapter).getNullable(0x0u, "BootReason"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: BootReason) {
        writer.wrapPayload(id)
        writer.enum(BootReasonEnum.adapter).write(0x0u, value.bootReason)
      }
    }
  }

  /**
   * Payload interface for HardwareFaultChange: the current and previous lists, each nullable,
   * under tags 0x0 and 0x1.
   */
  interface HardwareFaultChange : ClusterStruct {
    val current: List<HardwareFaultEnum>?
    val previous: List<HardwareFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralDiagnostics.HardwareFaultChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  class HardwareFaultChangeImpl(
    override val current: List<HardwareFaultEnum>? = null,
    override val previous: List<HardwareFaultEnum>? = null,
  ) : HardwareFaultChange {
    override fun equals(other: Any?): Boolean =
      other is HardwareFaultChange && current == other.current && previous == other.previous

    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "HardwareFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<HardwareFaultChange> {
      /**
       * Event tag 0x0. The four event tags in this object are 0x0 hardware, 0x1 radio, 0x2 network
       * and 0x3 boot reason.
       */
      val id: ScopedEventId = ScopedEventId(GeneralDiagnosticsTrait.id, 0x0u)

      /**
       * getNullableList decodes each side separately, so either list may come back null while the
       * other is filled.
       */
      override fun read(reader: ClusterPayloadReader): HardwareFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return HardwareFaultChangeImpl(
          current = clusterPayload.enum(HardwareFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(HardwareFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Wraps under the event id, then writes current before previous, as read consumes them.
       */
      override fun write(writer: ClusterPayloadWriter, value: HardwareFaultChange) {
        writer.wrapPayload(id)
        writer.enum(HardwareFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(HardwareFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }

  /**
   * Same layout as HardwareFaultChange, with NetworkFaultEnum elements.
   */
  interface NetworkFaultChange : ClusterStruct {
    val current: List<NetworkFaultEnum>?
    val previous: List<NetworkFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralDiagnostics.NetworkFaultChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  class NetworkFaultChangeImpl(
    override val current: List<NetworkFaultEnum>? = null,
    override val previous: List<NetworkFaultEnum>? = null,
  ) : NetworkFaultChange {
    override fun equals(other: Any?): Boolean =
      other is NetworkFaultChange && current == other.current && previous == other.previous

    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "NetworkFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<NetworkFaultChange> {
      /**
       * Event tag 0x2, from which NetworkFaultChangeEvent.eventId is derived.
       */
      val id: ScopedEventId = ScopedEventId(GeneralDiagnosticsTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): NetworkFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return NetworkFaultChangeImpl(
          current = clusterPayload.enum(NetworkFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(NetworkFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: NetworkFaultChange) {
        writer.wrapPayload(id)
        writer.enum(NetworkFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(NetworkFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }

  /**
   * Same layout as HardwareFaultChange, with RadioFaultEnum elements.
   */
  interface RadioFaultChange : ClusterStruct {
    val current: List<RadioFaultEnum>?
    val previous: List<RadioFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralDiagnostics.RadioFaultChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  class RadioFaultChangeImpl(
    override val current: List<RadioFaultEnum>? = null,
    override val previous: List<RadioFaultEnum>? = null,
  ) : RadioFaultChange {
    override fun equals(other: Any?): Boolean =
      other is RadioFaultChange && current == other.current && previous == other.previous

    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "RadioFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<RadioFaultChange> {
      /**
       * Event tag 0x1, from which RadioFaultChangeEvent.eventId is derived.
       */
      val id: ScopedEventId = ScopedEventId(GeneralDiagnosticsTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): RadioFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return RadioFaultChangeImpl(
          current = clusterPayload.enum(RadioFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(RadioFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Wraps under the event id and writes current then previous, mirroring read.
       */
      override fun write(writer: ClusterPayloadWriter, value: RadioFaultChange) {
        writer.wrapPayload(id)
        writer.enum(RadioFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(RadioFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }
}
