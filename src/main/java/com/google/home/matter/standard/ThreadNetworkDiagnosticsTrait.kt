/*
 * Defines the cluster's data model and how it is serialised: three enums, the Feature bitmap, four
 * structs, the Attributes interface with its reader and writer, an empty ResetCounts request and
 * two event payloads. Adapters that carry a scoped id call unwrapPayload before readPayload and
 * wrapPayload before writing, both with that same id. Attributes.Adapter.read rebuilds
 * attributeList from what the payload holds. When the writer's strictOperationValidation is set,
 * write uses that list to choose which attributes to emit. AttributesImpl is the value object that
 * read returns and that copy derives from.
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

/** Data model of the Matter cluster ThreadNetworkDiagnostics (0x0035): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ThreadNetworkDiagnosticsTrait {
  /**
   * Used by the Attributes adapter as its wrap id, by ResetCountsCommand.requestId and by both
   * event ids. The enums and Feature build their traitId from a separate ClusterId(0x35u), so the
   * two numbers must stay equal.
   */
  val id: ClusterId = ClusterId(0x35u, "ThreadNetworkDiagnostics")

  /**
   * traitId and typeName have defaults, so each entry gives only its ULong value.
   */
  enum class ConnectionStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x35u).traitId,
    override val typeName: String = "ConnectionStatusEnum",
  ) : ClusterEnum {
    // Connected and NotConnected carry 0 and 1. UnknownValue is the all-ones ULong, the largest
    // value, so it cannot collide with them.
    Connected(0x0UL),
    NotConnected(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ConnectionStatusEnum"
        // entries holds every constant, UnknownValue included, so the map covers all of them,
        // keyed by ULong.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(); the trait factory registers this adapter under the key
       * ConnectionStatusEnum.
       */
      val adapter: EnumAdapter<ConnectionStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Same layout as ConnectionStatusEnum. Attributes.Adapter reads activeNetworkFaultsList through
   * this enum's adapter, and NetworkFaultChangeImpl.Adapter reads both of its lists through it.
   */
  enum class NetworkFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x35u).traitId,
    override val typeName: String = "NetworkFaultEnum",
  ) : ClusterEnum {
    /**
     * Values 0 to 3 are contiguous, with UnknownValue again set apart at the all-ones value.
     */
    Unspecified(0x0UL),
    LinkDown(0x1UL),
    HardwareFailure(0x2UL),
    NetworkJammed(0x3UL),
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
   * Used only by the routingRole attribute (tag 0x1), which the Adapter reads and writes through
   * this enum's adapter.
   */
  enum class RoutingRoleEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x35u).traitId,
    override val typeName: String = "RoutingRoleEnum",
  ) : ClusterEnum {
    /**
     * Values 0 to 6 are contiguous. Adding an entry extends values(), and with it the adapter and
     * the descriptor map, without further changes here.
     */
    Unspecified(0x0UL),
    Unassigned(0x1UL),
    SleepyEndDevice(0x2UL),
    EndDevice(0x3UL),
    Reed(0x4UL),
    Router(0x5UL),
    Leader(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "RoutingRoleEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<RoutingRoleEnum> = EnumAdapter(values())
    }
  }

  /**
   * A data class, so equality and hashCode compare the four flags. Each flag defaults to false, so
   * Feature() has no feature set.
   */
  data class Feature(
    val packetCounts: Boolean = false,
    val errorCounts: Boolean = false,
    val mleCounts: Boolean = false,
    val macCounts: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x35u).traitId, "Feature") {
    /**
     * Converts in two steps: the adapter builds a Bitmap from the flags, then Bitmap.toRaw turns
     * that into the ULong.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag has its own mask (0x1, 0x2, 0x4, 0x8), so setting one leaves the others
          // alone. For example, errorCounts and mleCounts true set masks 0x2 and 0x4 only.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.packetCounts)
              set(0x2uL, value.errorCounts)
              set(0x4uL, value.mleCounts)
              set(0x8uL, value.macCounts)
            }

          // Reads the same four masks, passed by position, so their order must match the
          // constructor's order: packetCounts, errorCounts, mleCounts, macCounts.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for generic display. The masks must stay the same as those used by the
          // adapter above.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PacketCounts"), 0x2uL to EnumEntry("ErrorCounts"), 0x4uL to EnumEntry("MleCounts"), 0x8uL to EnumEntry("MacCounts"))
        }
    }
  }

  /**
   * A plain class with hand-written equals, hashCode and toString. Every field has a default of
   * zero, false or null, which lets Attributes.Adapter build an empty instance through
   * NeighborTableStruct().
   */
  class NeighborTableStruct(
    val extAddress: ULong = 0uL,
    val age: UInt = 0u,
    val rloc16: UShort = 0u,
    val linkFrameCounter: UInt = 0u,
    val mleFrameCounter: UInt = 0u,
    val lqi: UByte = 0u,
    val averageRssi: Byte? = null,
    val lastRssi: Byte? = null,
    val frameErrorRate: UByte = 0u,
    val messageErrorRate: UByte = 0u,
    val rxOnWhenIdle: Boolean = false,
    val fullThreadDevice: Boolean = false,
    val fullNetworkData: Boolean = false,
    val isChild: Boolean = false,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0xd follow constructor order. averageRssi and lastRssi are the only nullable
     * fields, matching read's getNullable for tags 0x6 and 0x7.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      extAddress("extAddress", 0x0u, "ULong", Type.ULong, false, false),
      age("age", 0x1u, "UInt", Type.UInt, false, false),
      rloc16("rloc16", 0x2u, "UShort", Type.UShort, false, false),
      linkFrameCounter("linkFrameCounter", 0x3u, "UInt", Type.UInt, false, false),
      mleFrameCounter("mleFrameCounter", 0x4u, "UInt", Type.UInt, false, false),
      lqi("lqi", 0x5u, "UByte", Type.UByte, false, false),
      /**
       * averageRssi and lastRssi are signed Byte values, unlike the unsigned counters around them.
       */
      averageRssi("averageRssi", 0x6u, "Byte", Type.Byte, false, true),
      lastRssi("lastRssi", 0x7u, "Byte", Type.Byte, false, true),
      frameErrorRate("frameErrorRate", 0x8u, "UByte", Type.UByte, false, false),
      messageErrorRate("messageErrorRate", 0x9u, "UByte", Type.UByte, false, false),
      rxOnWhenIdle("rxOnWhenIdle", 0xau, "Boolean", Type.Boolean, false, false),
      fullThreadDevice("fullThreadDevice", 0xbu, "Boolean", Type.Boolean, false, false),
      fullNetworkData("fullNetworkData", 0xcu, "Boolean", Type.Boolean, false, false),
      isChild("isChild", 0xdu, "Boolean", Type.Boolean, false, false);
    }

    /**
     * Returns the companion's descriptor, so every instance shares one field map.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Unknown tags give null, so a null result does not tell a missing tag from a null RSSI. For
     * example, 0x6u with averageRssi null and 0xeu both return null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> extAddress
        0x1u -> age
        0x2u -> rloc16
        0x3u -> linkFrameCounter
        0x4u -> mleFrameCounter
        0x5u -> lqi
        0x6u -> averageRssi
        0x7u -> lastRssi
        0x8u -> frameErrorRate
        0x9u -> messageErrorRate
        0xau -> rxOnWhenIdle
        0xbu -> fullThreadDevice
        0xcu -> fullNetworkData
        0xdu -> isChild
        else -> null
      }

    /**
     * Compares all fourteen fields with ==, and matches only other NeighborTableStruct instances.
     */
    override fun equals(other: Any?): Boolean =
      other is NeighborTableStruct && extAddress == other.extAddress && age == other.age && rloc16 == other.rloc16 && linkFrameCounter == other.linkFrameCounter && mleFrameCounter == other.mleFrameCounter && lqi == other.lqi && averageRssi == other.averageRssi && lastRssi == other.lastRssi && frameErrorRate == other.frameErrorRate && messageErrorRate == other.messageErrorRate && rxOnWhenIdle == other.rxOnWhenIdle && fullThreadDevice == other.fullThreadDevice && fullNetworkData == other.fullNetworkData && isChild == other.isChild

    /**
     * Hashes the same fourteen values as a list, so equal structs always hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(extAddress, age, rloc16, linkFrameCounter, mleFrameCounter, lqi, averageRssi, lastRssi, frameErrorRate, messageErrorRate, rxOnWhenIdle, fullThreadDevice, fullNetworkData, isChild).hashCode()

    override fun toString(): String =
      "NeighborTableStruct(extAddress=$extAddress, age=$age, rloc16=$rloc16, linkFrameCounter=$linkFrameCounter, mleFrameCounter=$mleFrameCounter, lqi=$lqi, averageRssi=$averageRssi, lastRssi=$lastRssi, frameErrorRate=$frameErrorRate, messageErrorRate=$messageErrorRate, rxOnWhenIdle=$rxOnWhenIdle, fullThreadDevice=$fullThreadDevice, fullNetworkData=$fullNetworkData, isChild=$isChild)"

    /**
     * The companion carries the generic descriptor and the payload reader and writer.
     * Attributes.Adapter passes it under tag 0x7 and uses it for the list elements.
     */
    companion object Adapter : StructAdapter<NeighborTableStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built once from StructFields and keyed by tag, so fields[0x6u] is the averageRssi
          // entry.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Arguments are positional and must follow constructor order. The twelve non-null casts
          // throw when a key is missing or null, while the two RSSI casts accept null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NeighborTableStruct(fields[StructFields.extAddress] as ULong, fields[StructFields.age] as UInt, fields[StructFields.rloc16] as UShort, fields[StructFields.linkFrameCounter] as UInt, fields[StructFields.mleFrameCounter] as UInt, fields[StructFields.lqi] as UByte, fields[StructFields.averageRssi] as Byte?, fields[StructFields.lastRssi] as Byte?, fields[StructFields.frameErrorRate] as UByte, fields[StructFields.messageErrorRate] as UByte, fields[StructFields.rxOnWhenIdle] as Boolean, fields[StructFields.fullThreadDevice] as Boolean, fields[StructFields.fullNetworkData] as Boolean, fields[StructFields.isChild] as Boolean)
        }

      /**
       * Reads a flat payload without a sub-adapter map, since the struct has no nested structs.
       * Required fields use get, and the two RSSI fields use getNullable.
       */
      override fun read(reader: ClusterPayloadReader): NeighborTableStruct {
        val clusterPayload = reader.readPayload()
        return NeighborTableStruct(
          extAddress = clusterPayload.ulong.get(0x0u, "ExtAddress"),
          age = clusterPayload.uint.get(0x1u, "Age"),
          rloc16 = clusterPayload.ushort.get(0x2u, "Rloc16"),
          linkFrameCounter = clusterPayload.uint.get(0x3u, "LinkFrameCounter"),
          mleFrameCounter = clusterPayload.uint.get(0x4u, "MleFrameCounter"),
          lqi = clusterPayload.ubyte.get(0x5u, "Lqi"),
          averageRssi = clusterPayload.byte.getNullable(0x6u, "AverageRssi"),
          lastRssi = clusterPayload.byte.getNullable(0x7u, "LastRssi"),
          frameErrorRate = clusterPayload.ubyte.get(0x8u, "FrameErrorRate"),
          messageErrorRate = clusterPayload.ubyte.get(0x9u, "MessageErrorRate"),
          rxOnWhenIdle = clusterPayload.boolean.get(0xau, "RxOnWhenIdle"),
          fullThreadDevice = clusterPayload.boolean.get(0xbu, "FullThreadDevice"),
          fullNetworkData = clusterPayload.boolean.get(0xcu, "FullNetworkData"),
          isChild = clusterPayload.boolean.get(0xdu, "IsChild"),
        )
      }

      /**
       * Writes all fourteen tags in order 0x0 to 0xd, with no presence check; read expects every
       * one of them.
       */
      override fun write(writer: ClusterPayloadWriter, value: NeighborTableStruct) {
        writer.ulong.write(0x0u, value.extAddress)
        writer.uint.write(0x1u, value.age)
        writer.ushort.write(0x2u, value.rloc16)
        writer.uint.write(0x3u, value.linkFrameCounter)
        writer.uint.write(0x4u, value.mleFrameCounter)
        writer.ubyte.write(0x5u, value.lqi)
        // The RSSI values are nullable and are handed to the writer as they are.
        writer.byte.write(0x6u, value.averageRssi)
        writer.byte.write(0x7u, value.lastRssi)
        writer.ubyte.write(0x8u, value.frameErrorRate)
        writer.ubyte.write(0x9u, value.messageErrorRate)
        writer.boolean.write(0xau, value.rxOnWhenIdle)
        writer.boolean.write(0xbu, value.fullThreadDevice)
        writer.boolean.write(0xcu, value.fullNetworkData)
        writer.boolean.write(0xdu, value.isChild)
      }
    }
  }

  /**
   * Twelve booleans, each defaulting to false, so OperationalDatasetComponents() reports nothing
   * present.
   */
  class OperationalDatasetComponents(
    val activeTimestampPresent: Boolean = false,
    val pendingTimestampPresent: Boolean = false,
    val masterKeyPresent: Boolean = false,
    val networkNamePresent: Boolean = false,
    val extendedPanIdPresent: Boolean = false,
    val meshLocalPrefixPresent: Boolean = false,
    val delayPresent: Boolean = false,
    val panIdPresent: Boolean = false,
    val channelPresent: Boolean = false,
    val pskcPresent: Boolean = false,
    val securityPolicyPresent: Boolean = false,
    val channelMaskPresent: Boolean = false,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0xb follow constructor order, and none of the fields is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      activeTimestampPresent("activeTimestampPresent", 0x0u, "Boolean", Type.Boolean, false, false),
      pendingTimestampPresent("pendingTimestampPresent", 0x1u, "Boolean", Type.Boolean, false, false),
      masterKeyPresent("masterKeyPresent", 0x2u, "Boolean", Type.Boolean, false, false),
      networkNamePresent("networkNamePresent", 0x3u, "Boolean", Type.Boolean, false, false),
      extendedPanIdPresent("extendedPanIdPresent", 0x4u, "Boolean", Type.Boolean, false, false),
      meshLocalPrefixPresent("meshLocalPrefixPresent", 0x5u, "Boolean", Type.Boolean, false, false),
      delayPresent("delayPresent", 0x6u, "Boolean", Type.Boolean, false, false),
      panIdPresent("panIdPresent", 0x7u, "Boolean", Type.Boolean, false, false),
      channelPresent("channelPresent", 0x8u, "Boolean", Type.Boolean, false, false),
      pskcPresent("pskcPresent", 0x9u, "Boolean", Type.Boolean, false, false),
      securityPolicyPresent("securityPolicyPresent", 0xau, "Boolean", Type.Boolean, false, false),
      channelMaskPresent("channelMaskPresent", 0xbu, "Boolean", Type.Boolean, false, false);
    }

    /**
     * Shares the companion's descriptor across instances.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the Boolean for tags 0x0 to 0xb, and null for any other tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> activeTimestampPresent
        0x1u -> pendingTimestampPresent
        0x2u -> masterKeyPresent
        0x3u -> networkNamePresent
        0x4u -> extendedPanIdPresent
        0x5u -> meshLocalPrefixPresent
        0x6u -> delayPresent
        0x7u -> panIdPresent
        0x8u -> channelPresent
        0x9u -> pskcPresent
        0xau -> securityPolicyPresent
        0xbu -> channelMaskPresent
        else -> null
      }

    /**
     * Compares all twelve flags and matches only OperationalDatasetComponents instances.
     */
    override fun equals(other: Any?): Boolean =
      other is OperationalDatasetComponents && activeTimestampPresent == other.activeTimestampPresent && pendingTimestampPresent == other.pendingTimestampPresent && masterKeyPresent == other.masterKeyPresent && networkNamePresent == other.networkNamePresent && extendedPanIdPresent == other.extendedPanIdPresent && meshLocalPrefixPresent == other.meshLocalPrefixPresent && delayPresent == other.delayPresent && panIdPresent == other.panIdPresent && channelPresent == other.channelPresent && pskcPresent == other.pskcPresent && securityPolicyPresent == other.securityPolicyPresent && channelMaskPresent == other.channelMaskPresent

    /**
     * Hashes the same twelve flags, so it stays consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(activeTimestampPresent, pendingTimestampPresent, masterKeyPresent, networkNamePresent, extendedPanIdPresent, meshLocalPrefixPresent, delayPresent, panIdPresent, channelPresent, pskcPresent, securityPolicyPresent, channelMaskPresent).hashCode()

    override fun toString(): String =
      "OperationalDatasetComponents(activeTimestampPresent=$activeTimestampPresent, pendingTimestampPresent=$pendingTimestampPresent, masterKeyPresent=$masterKeyPresent, networkNamePresent=$networkNamePresent, extendedPanIdPresent=$extendedPanIdPresent, meshLocalPrefixPresent=$meshLocalPrefixPresent, delayPresent=$delayPresent, panIdPresent=$panIdPresent, channelPresent=$channelPresent, pskcPresent=$pskcPresent, securityPolicyPresent=$securityPolicyPresent, channelMaskPresent=$channelMaskPresent)"

    /**
     * Passed to the Attributes reader under tag 0x3d for the single operationalDatasetComponents
     * struct.
     */
    companion object Adapter : StructAdapter<OperationalDatasetComponents> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Positional arguments in constructor order. All twelve casts are to non-null Boolean,
          // so a missing key throws instead of defaulting to false.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OperationalDatasetComponents(fields[StructFields.activeTimestampPresent] as Boolean, fields[StructFields.pendingTimestampPresent] as Boolean, fields[StructFields.masterKeyPresent] as Boolean, fields[StructFields.networkNamePresent] as Boolean, fields[StructFields.extendedPanIdPresent] as Boolean, fields[StructFields.meshLocalPrefixPresent] as Boolean, fields[StructFields.delayPresent] as Boolean, fields[StructFields.panIdPresent] as Boolean, fields[StructFields.channelPresent] as Boolean, fields[StructFields.pskcPresent] as Boolean, fields[StructFields.securityPolicyPresent] as Boolean, fields[StructFields.channelMaskPresent] as Boolean)
        }

      /**
       * Every flag is read with get, so each of the twelve tags has to be in the payload.
       */
      override fun read(reader: ClusterPayloadReader): OperationalDatasetComponents {
        val clusterPayload = reader.readPayload()
        return OperationalDatasetComponents(
          activeTimestampPresent = clusterPayload.boolean.get(0x0u, "ActiveTimestampPresent"),
          pendingTimestampPresent = clusterPayload.boolean.get(0x1u, "PendingTimestampPresent"),
          masterKeyPresent = clusterPayload.boolean.get(0x2u, "MasterKeyPresent"),
          networkNamePresent = clusterPayload.boolean.get(0x3u, "NetworkNamePresent"),
          extendedPanIdPresent = clusterPayload.boolean.get(0x4u, "ExtendedPanIdPresent"),
          meshLocalPrefixPresent = clusterPayload.boolean.get(0x5u, "MeshLocalPrefixPresent"),
          delayPresent = clusterPayload.boolean.get(0x6u, "DelayPresent"),
          panIdPresent = clusterPayload.boolean.get(0x7u, "PanIdPresent"),
          channelPresent = clusterPayload.boolean.get(0x8u, "ChannelPresent"),
          pskcPresent = clusterPayload.boolean.get(0x9u, "PskcPresent"),
          securityPolicyPresent = clusterPayload.boolean.get(0xau, "SecurityPolicyPresent"),
          channelMaskPresent = clusterPayload.boolean.get(0xbu, "ChannelMaskPresent"),
        )
      }

      /**
       * Writes all twelve flags in tag order, matching what read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: OperationalDatasetComponents) {
        writer.boolean.write(0x0u, value.activeTimestampPresent)
        writer.boolean.write(0x1u, value.pendingTimestampPresent)
        writer.boolean.write(0x2u, value.masterKeyPresent)
        writer.boolean.write(0x3u, value.networkNamePresent)
        writer.boolean.write(0x4u, value.extendedPanIdPresent)
        writer.boolean.write(0x5u, value.meshLocalPrefixPresent)
        writer.boolean.write(0x6u, value.delayPresent)
        writer.boolean.write(0x7u, value.panIdPresent)
        writer.boolean.write(0x8u, value.channelPresent)
        writer.boolean.write(0x9u, value.pskcPresent)
        writer.boolean.write(0xau, value.securityPolicyPresent)
        writer.boolean.write(0xbu, value.channelMaskPresent)
      }
    }
  }

  /**
   * age here is a UByte at tag 0x7, while NeighborTableStruct.age is a UInt at tag 0x1. Code that
   * handles both tables has to keep the widths apart.
   */
  class RouteTableStruct(
    val extAddress: ULong = 0uL,
    val rloc16: UShort = 0u,
    val routerId: UByte = 0u,
    val nextHop: UByte = 0u,
    val pathCost: UByte = 0u,
    val lqiIn: UByte = 0u,
    val lqiOut: UByte = 0u,
    val age: UByte = 0u,
    val allocated: Boolean = false,
    val linkEstablished: Boolean = false,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x9 follow constructor order, and no field is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      extAddress("extAddress", 0x0u, "ULong", Type.ULong, false, false),
      rloc16("rloc16", 0x1u, "UShort", Type.UShort, false, false),
      routerId("routerId", 0x2u, "UByte", Type.UByte, false, false),
      nextHop("nextHop", 0x3u, "UByte", Type.UByte, false, false),
      pathCost("pathCost", 0x4u, "UByte", Type.UByte, false, false),
      lqiIn("lqiIn", 0x5u, "UByte", Type.UByte, false, false),
      lqiOut("lqiOut", 0x6u, "UByte", Type.UByte, false, false),
      age("age", 0x7u, "UByte", Type.UByte, false, false),
      allocated("allocated", 0x8u, "Boolean", Type.Boolean, false, false),
      linkEstablished("linkEstablished", 0x9u, "Boolean", Type.Boolean, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the field for tags 0x0 to 0x9, and null for any other tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> extAddress
        0x1u -> rloc16
        0x2u -> routerId
        0x3u -> nextHop
        0x4u -> pathCost
        0x5u -> lqiIn
        0x6u -> lqiOut
        0x7u -> age
        0x8u -> allocated
        0x9u -> linkEstablished
        else -> null
      }

    /**
     * Field-by-field equality over all ten values, for RouteTableStruct instances only.
     */
    override fun equals(other: Any?): Boolean =
      other is RouteTableStruct && extAddress == other.extAddress && rloc16 == other.rloc16 && routerId == other.routerId && nextHop == other.nextHop && pathCost == other.pathCost && lqiIn == other.lqiIn && lqiOut == other.lqiOut && age == other.age && allocated == other.allocated && linkEstablished == other.linkEstablished

    /**
     * Same ten values as equals, hashed as a list.
     */
    override fun hashCode(): Int = listOf<Any?>(extAddress, rloc16, routerId, nextHop, pathCost, lqiIn, lqiOut, age, allocated, linkEstablished).hashCode()

    override fun toString(): String =
      "RouteTableStruct(extAddress=$extAddress, rloc16=$rloc16, routerId=$routerId, nextHop=$nextHop, pathCost=$pathCost, lqiIn=$lqiIn, lqiOut=$lqiOut, age=$age, allocated=$allocated, linkEstablished=$linkEstablished)"

    /**
     * Passed to the Attributes reader under tag 0x8 and used for each routeTable element.
     */
    companion object Adapter : StructAdapter<RouteTableStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Positional and non-null throughout, so any missing field throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RouteTableStruct(fields[StructFields.extAddress] as ULong, fields[StructFields.rloc16] as UShort, fields[StructFields.routerId] as UByte, fields[StructFields.nextHop] as UByte, fields[StructFields.pathCost] as UByte, fields[StructFields.lqiIn] as UByte, fields[StructFields.lqiOut] as UByte, fields[StructFields.age] as UByte, fields[StructFields.allocated] as Boolean, fields[StructFields.linkEstablished] as Boolean)
        }

      /**
       * Reads each of the ten tags with get; the payload must contain all of them.
       */
      override fun read(reader: ClusterPayloadReader): RouteTableStruct {
        val clusterPayload = reader.readPayload()
        return RouteTableStruct(
          extAddress = clusterPayload.ulong.get(0x0u, "ExtAddress"),
          rloc16 = clusterPayload.ushort.get(0x1u, "Rloc16"),
          routerId = clusterPayload.ubyte.get(0x2u, "RouterId"),
          nextHop = clusterPayload.ubyte.get(0x3u, "NextHop"),
          pathCost = clusterPayload.ubyte.get(0x4u, "PathCost"),
          lqiIn = clusterPayload.ubyte.get(0x5u, "LqiIn"),
          lqiOut = clusterPayload.ubyte.get(0x6u, "LqiOut"),
          age = clusterPayload.ubyte.get(0x7u, "Age"),
          allocated = clusterPayload.boolean.get(0x8u, "Allocated"),
          linkEstablished = clusterPayload.boolean.get(0x9u, "LinkEstablished"),
        )
      }

      /**
       * Writes the ten tags in order, mirroring read.
       */
      override fun write(writer: ClusterPayloadWriter, value: RouteTableStruct) {
        writer.ulong.write(0x0u, value.extAddress)
        writer.ushort.write(0x1u, value.rloc16)
        writer.ubyte.write(0x2u, value.routerId)
        writer.ubyte.write(0x3u, value.nextHop)
        writer.ubyte.write(0x4u, value.pathCost)
        writer.ubyte.write(0x5u, value.lqiIn)
        writer.ubyte.write(0x6u, value.lqiOut)
        writer.ubyte.write(0x7u, value.age)
        writer.boolean.write(0x8u, value.allocated)
        writer.boolean.write(0x9u, value.linkEstablished)
      }
    }
  }

  /**
   * Both values are UShort. flags is kept as a raw number and is not split into bits here.
   */
  class SecurityPolicy(
    val rotationTime: UShort = 0u,
    val flags: UShort = 0u,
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
       * rotationTime is tag 0x0 and flags is tag 0x1; both are non-null.
       */
      rotationTime("rotationTime", 0x0u, "UShort", Type.UShort, false, false),
      flags("flags", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Maps 0x0 and 0x1 to the two fields, and any other tag to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> rotationTime
        0x1u -> flags
        else -> null
      }

    /**
     * Equal when both numbers match.
     */
    override fun equals(other: Any?): Boolean =
      other is SecurityPolicy && rotationTime == other.rotationTime && flags == other.flags

    override fun hashCode(): Int = listOf<Any?>(rotationTime, flags).hashCode()

    override fun toString(): String =
      "SecurityPolicy(rotationTime=$rotationTime, flags=$flags)"

    /**
     * Passed to the Attributes reader under tag 0x3b for the securityPolicy attribute.
     */
    companion object Adapter : StructAdapter<SecurityPolicy> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null UShort, so a missing key throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SecurityPolicy(fields[StructFields.rotationTime] as UShort, fields[StructFields.flags] as UShort)
        }

      /**
       * Reads both fields with get; neither is optional.
       */
      override fun read(reader: ClusterPayloadReader): SecurityPolicy {
        val clusterPayload = reader.readPayload()
        return SecurityPolicy(
          rotationTime = clusterPayload.ushort.get(0x0u, "RotationTime"),
          flags = clusterPayload.ushort.get(0x1u, "Flags"),
        )
      }

      /**
       * Writes rotationTime, then flags, under the tags read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: SecurityPolicy) {
        writer.ushort.write(0x0u, value.rotationTime)
        writer.ushort.write(0x1u, value.flags)
      }
    }
  }

  /**
   * The 65 cluster attributes are nullable and the five global ones are not. getFieldValueById
   * below maps each tag to one of these properties.
   */
  interface Attributes : ClusterStruct {
    /**
     * Declaration order follows the tags 0x0 to 0x40 and then the globals. AttributesImpl, its
     * copy, and Adapter.read's positional constructor call all rely on this order.
     */
    val channel: UShort?
    val routingRole: RoutingRoleEnum?
    val networkName: String?
    val panId: UShort?
    val extendedPanId: ULong?
    val meshLocalPrefix: ByteArray?
    val overrunCount: ULong?
    val neighborTable: List<NeighborTableStruct>?
    val routeTable: List<RouteTableStruct>?
    val partitionId: UInt?
    val weighting: UShort?
    val dataVersion: UShort?
    val stableDataVersion: UShort?
    val leaderRouterId: UByte?
    val detachedRoleCount: UShort?
    val childRoleCount: UShort?
    val routerRoleCount: UShort?
    val leaderRoleCount: UShort?
    val attachAttemptCount: UShort?
    val partitionIdChangeCount: UShort?
    val betterPartitionAttachAttemptCount: UShort?
    val parentChangeCount: UShort?
    val txTotalCount: UInt?
    val txUnicastCount: UInt?
    val txBroadcastCount: UInt?
    val txAckRequestedCount: UInt?
    val txAckedCount: UInt?
    val txNoAckRequestedCount: UInt?
    val txDataCount: UInt?
    val txDataPollCount: UInt?
    val txBeaconCount: UInt?
    val txBeaconRequestCount: UInt?
    val txOtherCount: UInt?
    val txRetryCount: UInt?
    val txDirectMaxRetryExpiryCount: UInt?
    val txIndirectMaxRetryExpiryCount: UInt?
    val txErrCcaCount: UInt?
    val txErrAbortCount: UInt?
    val txErrBusyChannelCount: UInt?
    val rxTotalCount: UInt?
    val rxUnicastCount: UInt?
    val rxBroadcastCount: UInt?
    val rxDataCount: UInt?
    val rxDataPollCount: UInt?
    val rxBeaconCount: UInt?
    val rxBeaconRequestCount: UInt?
    val rxOtherCount: UInt?
    val rxAddressFilteredCount: UInt?
    val rxDestAddrFilteredCount: UInt?
    val rxDuplicatedCount: UInt?
    val rxErrNoFrameCount: UInt?
    val rxErrUnknownNeighborCount: UInt?
    val rxErrInvalidSrcAddrCount: UInt?
    val rxErrSecCount: UInt?
    val rxErrFcsCount: UInt?
    val rxErrOtherCount: UInt?
    val activeTimestamp: ULong?
    val pendingTimestamp: ULong?
    val delay: UInt?
    val securityPolicy: SecurityPolicy?
    val channelPage0Mask: ByteArray?
    val operationalDatasetComponents: OperationalDatasetComponents?
    val activeNetworkFaultsList: List<NetworkFaultEnum>?
    val extAddress: ULong?
    val rloc16: UShort?
    val generatedCommandList: List<UInt>
    /**
     * acceptedCommandList is what ThreadNetworkDiagnosticsImpl.supports(command) searches.
     */
    val acceptedCommandList: List<UInt>
    /**
     * After Adapter.read this is the rebuilt list, not a value taken from the payload.
     * supports(attribute) and strict writes both rely on it.
     */
    val attributeList: List<UInt>
    /**
     * Decoded from and encoded to the raw bitmap through Feature.adapter.
     */
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * All implementations share the descriptor held by ThreadNetworkDiagnostics.Attribute, whose
     * toStruct builds an AttributesImpl.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkDiagnostics.Attribute.structDescriptor

    /**
     * Tags mirror ThreadNetworkDiagnostics.Attribute. For example, 0xfffbu returns attributeList,
     * while 0xfffau and 0x41u fall to the null branch.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> channel
        0x1u -> routingRole
        0x2u -> networkName
        0x3u -> panId
        0x4u -> extendedPanId
        0x5u -> meshLocalPrefix
        0x6u -> overrunCount
        0x7u -> neighborTable
        0x8u -> routeTable
        0x9u -> partitionId
        0xau -> weighting
        0xbu -> dataVersion
        0xcu -> stableDataVersion
        0xdu -> leaderRouterId
        0xeu -> detachedRoleCount
        0xfu -> childRoleCount
        0x10u -> routerRoleCount
        0x11u -> leaderRoleCount
        0x12u -> attachAttemptCount
        0x13u -> partitionIdChangeCount
        0x14u -> betterPartitionAttachAttemptCount
        0x15u -> parentChangeCount
        0x16u -> txTotalCount
        0x17u -> txUnicastCount
        0x18u -> txBroadcastCount
        0x19u -> txAckRequestedCount
        0x1au -> txAckedCount
        0x1bu -> txNoAckRequestedCount
        0x1cu -> txDataCount
        0x1du -> txDataPollCount
        0x1eu -> txBeaconCount
        0x1fu -> txBeaconRequestCount
        0x20u -> txOtherCount
        0x21u -> txRetryCount
        0x22u -> txDirectMaxRetryExpiryCount
        0x23u -> txIndirectMaxRetryExpiryCount
        0x24u -> txErrCcaCount
        0x25u -> txErrAbortCount
        0x26u -> txErrBusyChannelCount
        0x27u -> rxTotalCount
        0x28u -> rxUnicastCount
        0x29u -> rxBroadcastCount
        0x2au -> rxDataCount
        0x2bu -> rxDataPollCount
        0x2cu -> rxBeaconCount
        0x2du -> rxBeaconRequestCount
        0x2eu -> rxOtherCount
        0x2fu -> rxAddressFilteredCount
        0x30u -> rxDestAddrFilteredCount
        0x31u -> rxDuplicatedCount
        0x32u -> rxErrNoFrameCount
        0x33u -> rxErrUnknownNeighborCount
        0x34u -> rxErrInvalidSrcAddrCount
        0x35u -> rxErrSecCount
        0x36u -> rxErrFcsCount
        0x37u -> rxErrOtherCount
        0x38u -> activeTimestamp
        0x39u -> pendingTimestamp
        0x3au -> delay
        0x3bu -> securityPolicy
        0x3cu -> channelPage0Mask
        0x3du -> operationalDatasetComponents
        0x3eu -> activeNetworkFaultsList
        0x3fu -> extAddress
        0x40u -> rloc16
        // The jump from 0x40 to 0xfff8 matches the global tags in Attribute.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the whole attribute set as one payload wrapped under the cluster id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Returns an AttributesImpl whose attributeList lists the tags found in the payload,
       * filtered by the per-attribute rules below, plus the five globals.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Pairs with wrapPayload(id) in write, so both sides must use the same cluster id.
        reader.unwrapPayload(id)
        // Maps the four struct-valued tags (neighborTable, routeTable, securityPolicy,
        // operationalDatasetComponents) to their adapters. A new struct attribute needs an entry
        // here.
        val clusterPayload = reader.readPayload(mapOf(0x7u to NeighborTableStruct.Adapter, 0x8u to RouteTableStruct.Adapter, 0x3bu to SecurityPolicy.Adapter, 0x3du to OperationalDatasetComponents.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable tells absent from present-null. Absent gives null with no tag added.
        // Present-null also gives null, but 0x0 is added, so supports(channel) is true.
        val channel: UShort? = clusterPayload.ushort.getOptionalNullable(0x0u, "Channel").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val routingRole: RoutingRoleEnum? = clusterPayload.enum(RoutingRoleEnum.adapter).getOptionalNullable(0x1u, "RoutingRole").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val networkName: String? = clusterPayload.string.getOptionalNullable(0x2u, "NetworkName").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val panId: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "PanId").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val extendedPanId: ULong? = clusterPayload.ulong.getOptionalNullable(0x4u, "ExtendedPanId").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val meshLocalPrefix: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x5u, "MeshLocalPrefix").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        // Adds the tag only when the value is non-null, so a present null leaves 0x6 out.
        // supports(overrunCount) is then false, and a strict writer skips the attribute.
        val overrunCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x6u, "OverrunCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // The lambda builds a NeighborTableStruct with every default. The list uses the non-null
        // rule, so a null table leaves 0x7 out of attributeList.
        val neighborTable: List<NeighborTableStruct>? = clusterPayload.struct(NeighborTableStruct.Adapter) { NeighborTableStruct() }.getOptionalNullableList(0x7u, "NeighborTable").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // Same pattern and non-null rule as neighborTable, with RouteTableStruct and tag 0x8.
        val routeTable: List<RouteTableStruct>? = clusterPayload.struct(RouteTableStruct.Adapter) { RouteTableStruct() }.getOptionalNullableList(0x8u, "RouteTable").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // partitionId through leaderRouterId (0x9 to 0xd) go back to the presence-only rule: a
        // present null still adds the tag.
        val partitionId: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "PartitionId").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val weighting: UShort? = clusterPayload.ushort.getOptionalNullable(0xau, "Weighting").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        val dataVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0xbu, "DataVersion").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val stableDataVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0xcu, "StableDataVersion").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        val leaderRouterId: UByte? = clusterPayload.ubyte.getOptionalNullable(0xdu, "LeaderRouterId").let {
          if (it.isPresent) attributeList.add(0xdu)
          it.getOrNull()
        }
        // Every counter from detachedRoleCount through rxErrOtherCount (0xe to 0x37) follows the
        // overrunCount rule. The tag is added only when the value is non-null.
        val detachedRoleCount: UShort? = clusterPayload.ushort.getOptionalNullable(0xeu, "DetachedRoleCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0xeu)
          it.getOrNull()
        }
        val childRoleCount: UShort? = clusterPayload.ushort.getOptionalNullable(0xfu, "ChildRoleCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val routerRoleCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x10u, "RouterRoleCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val leaderRoleCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x11u, "LeaderRoleCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val attachAttemptCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x12u, "AttachAttemptCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val partitionIdChangeCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x13u, "PartitionIdChangeCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val betterPartitionAttachAttemptCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x14u, "BetterPartitionAttachAttemptCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val parentChangeCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x15u, "ParentChangeCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        // The transmit counters (0x16 to 0x26) are UInt and read through clusterPayload.uint,
        // unlike the UShort role counters above.
        val txTotalCount: UInt? = clusterPayload.uint.getOptionalNullable(0x16u, "TxTotalCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val txUnicastCount: UInt? = clusterPayload.uint.getOptionalNullable(0x17u, "TxUnicastCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val txBroadcastCount: UInt? = clusterPayload.uint.getOptionalNullable(0x18u, "TxBroadcastCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        val txAckRequestedCount: UInt? = clusterPayload.uint.getOptionalNullable(0x19u, "TxAckRequestedCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val txAckedCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1au, "TxAckedCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        val txNoAckRequestedCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1bu, "TxNoAckRequestedCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val txDataCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1cu, "TxDataCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1cu)
          it.getOrNull()
        }
        val txDataPollCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1du, "TxDataPollCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1du)
          it.getOrNull()
        }
        val txBeaconCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1eu, "TxBeaconCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1eu)
          it.getOrNull()
        }
        val txBeaconRequestCount: UInt? = clusterPayload.uint.getOptionalNullable(0x1fu, "TxBeaconRequestCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1fu)
          it.getOrNull()
        }
        val txOtherCount: UInt? = clusterPayload.uint.getOptionalNullable(0x20u, "TxOtherCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val txRetryCount: UInt? = clusterPayload.uint.getOptionalNullable(0x21u, "TxRetryCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val txDirectMaxRetryExpiryCount: UInt? = clusterPayload.uint.getOptionalNullable(0x22u, "TxDirectMaxRetryExpiryCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val txIndirectMaxRetryExpiryCount: UInt? = clusterPayload.uint.getOptionalNullable(0x23u, "TxIndirectMaxRetryExpiryCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x23u)
          it.getOrNull()
        }
        val txErrCcaCount: UInt? = clusterPayload.uint.getOptionalNullable(0x24u, "TxErrCcaCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x24u)
          it.getOrNull()
        }
        val txErrAbortCount: UInt? = clusterPayload.uint.getOptionalNullable(0x25u, "TxErrAbortCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x25u)
          it.getOrNull()
        }
        val txErrBusyChannelCount: UInt? = clusterPayload.uint.getOptionalNullable(0x26u, "TxErrBusyChannelCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x26u)
          it.getOrNull()
        }
        // The receive counters (0x27 to 0x37) are UInt as well, and end the range that uses the
        // non-null rule.
        val rxTotalCount: UInt? = clusterPayload.uint.getOptionalNullable(0x27u, "RxTotalCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x27u)
          it.getOrNull()
        }
        val rxUnicastCount: UInt? = clusterPayload.uint.getOptionalNullable(0x28u, "RxUnicastCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x28u)
          it.getOrNull()
        }
        val rxBroadcastCount: UInt? = clusterPayload.uint.getOptionalNullable(0x29u, "RxBroadcastCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x29u)
          it.getOrNull()
        }
        val rxDataCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2au, "RxDataCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2au)
          it.getOrNull()
        }
        val rxDataPollCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2bu, "RxDataPollCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2bu)
          it.getOrNull()
        }
        val rxBeaconCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2cu, "RxBeaconCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2cu)
          it.getOrNull()
        }
        val rxBeaconRequestCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2du, "RxBeaconRequestCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2du)
          it.getOrNull()
        }
        val rxOtherCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2eu, "RxOtherCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2eu)
          it.getOrNull()
        }
        val rxAddressFilteredCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2fu, "RxAddressFilteredCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2fu)
          it.getOrNull()
        }
        val rxDestAddrFilteredCount: UInt? = clusterPayload.uint.getOptionalNullable(0x30u, "RxDestAddrFilteredCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x30u)
          it.getOrNull()
        }
        val rxDuplicatedCount: UInt? = clusterPayload.uint.getOptionalNullable(0x31u, "RxDuplicatedCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x31u)
          it.getOrNull()
        }
        val rxErrNoFrameCount: UInt? = clusterPayload.uint.getOptionalNullable(0x32u, "RxErrNoFrameCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x32u)
          it.getOrNull()
        }
        val rxErrUnknownNeighborCount: UInt? = clusterPayload.uint.getOptionalNullable(0x33u, "RxErrUnknownNeighborCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x33u)
          it.getOrNull()
        }
        val rxErrInvalidSrcAddrCount: UInt? = clusterPayload.uint.getOptionalNullable(0x34u, "RxErrInvalidSrcAddrCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x34u)
          it.getOrNull()
        }
        val rxErrSecCount: UInt? = clusterPayload.uint.getOptionalNullable(0x35u, "RxErrSecCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x35u)
          it.getOrNull()
        }
        val rxErrFcsCount: UInt? = clusterPayload.uint.getOptionalNullable(0x36u, "RxErrFcsCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x36u)
          it.getOrNull()
        }
        val rxErrOtherCount: UInt? = clusterPayload.uint.getOptionalNullable(0x37u, "RxErrOtherCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x37u)
          it.getOrNull()
        }
        // activeTimestamp through operationalDatasetComponents (0x38 to 0x3d) use the
        // presence-only rule, so a reported null keeps the attribute supported.
        val activeTimestamp: ULong? = clusterPayload.ulong.getOptionalNullable(0x38u, "ActiveTimestamp").let {
          if (it.isPresent) attributeList.add(0x38u)
          it.getOrNull()
        }
        val pendingTimestamp: ULong? = clusterPayload.ulong.getOptionalNullable(0x39u, "PendingTimestamp").let {
          if (it.isPresent) attributeList.add(0x39u)
          it.getOrNull()
        }
        val delay: UInt? = clusterPayload.uint.getOptionalNullable(0x3au, "Delay").let {
          if (it.isPresent) attributeList.add(0x3au)
          it.getOrNull()
        }
        // Reads a single optional struct rather than a list, using the SecurityPolicy adapter
        // registered under 0x3b in readPayload's map.
        val securityPolicy: SecurityPolicy? = clusterPayload.struct(SecurityPolicy.Adapter) { SecurityPolicy() }.getOptionalNullable(0x3bu, "SecurityPolicy").let {
          if (it.isPresent) attributeList.add(0x3bu)
          it.getOrNull()
        }
        val channelPage0Mask: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x3cu, "ChannelPage0Mask").let {
          if (it.isPresent) attributeList.add(0x3cu)
          it.getOrNull()
        }
        val operationalDatasetComponents: OperationalDatasetComponents? = clusterPayload.struct(OperationalDatasetComponents.Adapter) { OperationalDatasetComponents() }.getOptionalNullable(0x3du, "OperationalDatasetComponents").let {
          if (it.isPresent) attributeList.add(0x3du)
          it.getOrNull()
        }
        // A list again, so it follows the non-null rule like the two tables; a null fault list
        // leaves 0x3e out.
        val activeNetworkFaultsList: List<NetworkFaultEnum>? = clusterPayload.enum(NetworkFaultEnum.adapter).getOptionalNullableList(0x3eu, "ActiveNetworkFaultsList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3eu)
          it.getOrNull()
        }
        // extAddress and rloc16 return to the presence-only rule.
        val extAddress: ULong? = clusterPayload.ulong.getOptionalNullable(0x3fu, "ExtAddress").let {
          if (it.isPresent) attributeList.add(0x3fu)
          it.getOrNull()
        }
        val rloc16: UShort? = clusterPayload.ushort.getOptionalNullable(0x40u, "Rloc16").let {
          if (it.isPresent) attributeList.add(0x40u)
          it.getOrNull()
        }
        // Read with getList, not the optional form, so it is not filtered like the cluster
        // attributes, and its tag is added once the read returns.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own attributeList. For example, a payload
        // with channel null, overrunCount null and the globals yields [0x0, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter.toRuntime, which reads masks 0x1 to 0x8 into the four
        // flags.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // Read with get rather than an optional getter, unlike the cluster attributes.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in AttributesImpl order. Swapping two same-typed neighbours,
        // such as two UInt counters, still compiles but puts values in the wrong fields.
        return AttributesImpl(channel, routingRole, networkName, panId, extendedPanId, meshLocalPrefix, overrunCount, neighborTable, routeTable, partitionId, weighting, dataVersion, stableDataVersion, leaderRouterId, detachedRoleCount, childRoleCount, routerRoleCount, leaderRoleCount, attachAttemptCount, partitionIdChangeCount, betterPartitionAttachAttemptCount, parentChangeCount, txTotalCount, txUnicastCount, txBroadcastCount, txAckRequestedCount, txAckedCount, txNoAckRequestedCount, txDataCount, txDataPollCount, txBeaconCount, txBeaconRequestCount, txOtherCount, txRetryCount, txDirectMaxRetryExpiryCount, txIndirectMaxRetryExpiryCount, txErrCcaCount, txErrAbortCount, txErrBusyChannelCount, rxTotalCount, rxUnicastCount, rxBroadcastCount, rxDataCount, rxDataPollCount, rxBeaconCount, rxBeaconRequestCount, rxOtherCount, rxAddressFilteredCount, rxDestAddrFilteredCount, rxDuplicatedCount, rxErrNoFrameCount, rxErrUnknownNeighborCount, rxErrInvalidSrcAddrCount, rxErrSecCount, rxErrFcsCount, rxErrOtherCount, activeTimestamp, pendingTimestamp, delay, securityPolicy, channelPage0Mask, operationalDatasetComponents, activeNetworkFaultsList, extAddress, rloc16, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes each cluster attribute behind a check on the writer's strictOperationValidation,
       * then writes the five globals.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every attribute is written, nulls included. With it
        // on, only tags in value.attributeList are written. For example, a value read with
        // overrunCount null lacks 0x6, so a strict writer skips it but still writes a null channel
        // when 0x0 is listed.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ushort.write(0x0u, value.channel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(RoutingRoleEnum.adapter).write(0x1u, value.routingRole)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.networkName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.panId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ulong.write(0x4u, value.extendedPanId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.bytearray.write(0x5u, value.meshLocalPrefix)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ulong.write(0x6u, value.overrunCount)
        }
        // writeList takes the nullable list; the same gate applies as for scalar attributes.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(NeighborTableStruct.Adapter).writeList(0x7u, value.neighborTable)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.struct(RouteTableStruct.Adapter).writeList(0x8u, value.routeTable)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.partitionId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.ushort.write(0xau, value.weighting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.ushort.write(0xbu, value.dataVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.ushort.write(0xcu, value.stableDataVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.ubyte.write(0xdu, value.leaderRouterId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.ushort.write(0xeu, value.detachedRoleCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.ushort.write(0xfu, value.childRoleCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.ushort.write(0x10u, value.routerRoleCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ushort.write(0x11u, value.leaderRoleCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ushort.write(0x12u, value.attachAttemptCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.ushort.write(0x13u, value.partitionIdChangeCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.ushort.write(0x14u, value.betterPartitionAttachAttemptCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.ushort.write(0x15u, value.parentChangeCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.uint.write(0x16u, value.txTotalCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.uint.write(0x17u, value.txUnicastCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.uint.write(0x18u, value.txBroadcastCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.uint.write(0x19u, value.txAckRequestedCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.uint.write(0x1au, value.txAckedCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.uint.write(0x1bu, value.txNoAckRequestedCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1cu)) {
          writer.uint.write(0x1cu, value.txDataCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1du)) {
          writer.uint.write(0x1du, value.txDataPollCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1eu)) {
          writer.uint.write(0x1eu, value.txBeaconCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1fu)) {
          writer.uint.write(0x1fu, value.txBeaconRequestCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.uint.write(0x20u, value.txOtherCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.uint.write(0x21u, value.txRetryCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.uint.write(0x22u, value.txDirectMaxRetryExpiryCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x23u)) {
          writer.uint.write(0x23u, value.txIndirectMaxRetryExpiryCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x24u)) {
          writer.uint.write(0x24u, value.txErrCcaCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x25u)) {
          writer.uint.write(0x25u, value.txErrAbortCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x26u)) {
          writer.uint.write(0x26u, value.txErrBusyChannelCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x27u)) {
          writer.uint.write(0x27u, value.rxTotalCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x28u)) {
          writer.uint.write(0x28u, value.rxUnicastCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x29u)) {
          writer.uint.write(0x29u, value.rxBroadcastCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2au)) {
          writer.uint.write(0x2au, value.rxDataCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2bu)) {
          writer.uint.write(0x2bu, value.rxDataPollCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2cu)) {
          writer.uint.write(0x2cu, value.rxBeaconCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2du)) {
          writer.uint.write(0x2du, value.rxBeaconRequestCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2eu)) {
          writer.uint.write(0x2eu, value.rxOtherCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2fu)) {
          writer.uint.write(0x2fu, value.rxAddressFilteredCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x30u)) {
          writer.uint.write(0x30u, value.rxDestAddrFilteredCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x31u)) {
          writer.uint.write(0x31u, value.rxDuplicatedCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x32u)) {
          writer.uint.write(0x32u, value.rxErrNoFrameCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x33u)) {
          writer.uint.write(0x33u, value.rxErrUnknownNeighborCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x34u)) {
          writer.uint.write(0x34u, value.rxErrInvalidSrcAddrCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x35u)) {
          writer.uint.write(0x35u, value.rxErrSecCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x36u)) {
          writer.uint.write(0x36u, value.rxErrFcsCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x37u)) {
          writer.uint.write(0x37u, value.rxErrOtherCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x38u)) {
          writer.ulong.write(0x38u, value.activeTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x39u)) {
          writer.ulong.write(0x39u, value.pendingTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3au)) {
          writer.uint.write(0x3au, value.delay)
        }
        // The single struct is written through SecurityPolicy.Adapter, the adapter read registers
        // under 0x3b.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3bu)) {
          writer.struct(SecurityPolicy.Adapter).write(0x3bu, value.securityPolicy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3cu)) {
          writer.bytearray.write(0x3cu, value.channelPage0Mask)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3du)) {
          writer.struct(OperationalDatasetComponents.Adapter).write(0x3du, value.operationalDatasetComponents)
        }
        // The enum list is written through NetworkFaultEnum.adapter, matching the list read at
        // 0x3e.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3eu)) {
          writer.enum(NetworkFaultEnum.adapter).writeList(0x3eu, value.activeNetworkFaultsList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3fu)) {
          writer.ulong.write(0x3fu, value.extAddress)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x40u)) {
          writer.ushort.write(0x40u, value.rloc16)
        }
        // The five globals are written with no strictOperationValidation check, so they are in
        // every payload this adapter writes.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as held. The reader rebuilds its own list, so the two can differ; a listed
        // counter written as null is left out on the other side.
        writer.uint.writeList(0xfffbu, value.attributeList)
        // Encoded through Feature.adapter, the same masks that read decodes.
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open value class. Defaults are null for the cluster attributes, empty command lists, Feature()
   * and revision 0. The default attributeList holds all 70 tags, so a default-built instance
   * reports every attribute as supported.
   */
  open class AttributesImpl(
    override val channel: UShort? = null,
    override val routingRole: RoutingRoleEnum? = null,
    override val networkName: String? = null,
    override val panId: UShort? = null,
    override val extendedPanId: ULong? = null,
    override val meshLocalPrefix: ByteArray? = null,
    override val overrunCount: ULong? = null,
    override val neighborTable: List<NeighborTableStruct>? = null,
    override val routeTable: List<RouteTableStruct>? = null,
    override val partitionId: UInt? = null,
    override val weighting: UShort? = null,
    override val dataVersion: UShort? = null,
    override val stableDataVersion: UShort? = null,
    override val leaderRouterId: UByte? = null,
    override val detachedRoleCount: UShort? = null,
    override val childRoleCount: UShort? = null,
    override val routerRoleCount: UShort? = null,
    override val leaderRoleCount: UShort? = null,
    override val attachAttemptCount: UShort? = null,
    override val partitionIdChangeCount: UShort? = null,
    override val betterPartitionAttachAttemptCount: UShort? = null,
    override val parentChangeCount: UShort? = null,
    override val txTotalCount: UInt? = null,
    override val txUnicastCount: UInt? = null,
    override val txBroadcastCount: UInt? = null,
    override val txAckRequestedCount: UInt? = null,
    override val txAckedCount: UInt? = null,
    override val txNoAckRequestedCount: UInt? = null,
    override val txDataCount: UInt? = null,
    override val txDataPollCount: UInt? = null,
    override val txBeaconCount: UInt? = null,
    override val txBeaconRequestCount: UInt? = null,
    override val txOtherCount: UInt? = null,
    override val txRetryCount: UInt? = null,
    override val txDirectMaxRetryExpiryCount: UInt? = null,
    override val txIndirectMaxRetryExpiryCount: UInt? = null,
    override val txErrCcaCount: UInt? = null,
    override val txErrAbortCount: UInt? = null,
    override val txErrBusyChannelCount: UInt? = null,
    override val rxTotalCount: UInt? = null,
    override val rxUnicastCount: UInt? = null,
    override val rxBroadcastCount: UInt? = null,
    override val rxDataCount: UInt? = null,
    override val rxDataPollCount: UInt? = null,
    override val rxBeaconCount: UInt? = null,
    override val rxBeaconRequestCount: UInt? = null,
    override val rxOtherCount: UInt? = null,
    override val rxAddressFilteredCount: UInt? = null,
    override val rxDestAddrFilteredCount: UInt? = null,
    override val rxDuplicatedCount: UInt? = null,
    override val rxErrNoFrameCount: UInt? = null,
    override val rxErrUnknownNeighborCount: UInt? = null,
    override val rxErrInvalidSrcAddrCount: UInt? = null,
    override val rxErrSecCount: UInt? = null,
    override val rxErrFcsCount: UInt? = null,
    override val rxErrOtherCount: UInt? = null,
    override val activeTimestamp: ULong? = null,
    override val pendingTimestamp: ULong? = null,
    override val delay: UInt? = null,
    override val securityPolicy: SecurityPolicy? = null,
    override val channelPage0Mask: ByteArray? = null,
    override val operationalDatasetComponents: OperationalDatasetComponents? = null,
    override val activeNetworkFaultsList: List<NetworkFaultEnum>? = null,
    override val extAddress: ULong? = null,
    override val rloc16: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0x1cu,0x1du,0x1eu,0x1fu,0x20u,0x21u,0x22u,0x23u,0x24u,0x25u,0x26u,0x27u,0x28u,0x29u,0x2au,0x2bu,0x2cu,0x2du,0x2eu,0x2fu,0x30u,0x31u,0x32u,0x33u,0x34u,0x35u,0x36u,0x37u,0x38u,0x39u,0x3au,0x3bu,0x3cu,0x3du,0x3eu,0x3fu,0x40u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Reads the 70 properties of any Attributes and passes them in constructor order.
    // attributeList comes along as given, not recomputed.
    constructor(other: Attributes) : this(other.channel, other.routingRole, other.networkName, other.panId, other.extendedPanId, other.meshLocalPrefix, other.overrunCount, other.neighborTable, other.routeTable, other.partitionId, other.weighting, other.dataVersion, other.stableDataVersion, other.leaderRouterId, other.detachedRoleCount, other.childRoleCount, other.routerRoleCount, other.leaderRoleCount, other.attachAttemptCount, other.partitionIdChangeCount, other.betterPartitionAttachAttemptCount, other.parentChangeCount, other.txTotalCount, other.txUnicastCount, other.txBroadcastCount, other.txAckRequestedCount, other.txAckedCount, other.txNoAckRequestedCount, other.txDataCount, other.txDataPollCount, other.txBeaconCount, other.txBeaconRequestCount, other.txOtherCount, other.txRetryCount, other.txDirectMaxRetryExpiryCount, other.txIndirectMaxRetryExpiryCount, other.txErrCcaCount, other.txErrAbortCount, other.txErrBusyChannelCount, other.rxTotalCount, other.rxUnicastCount, other.rxBroadcastCount, other.rxDataCount, other.rxDataPollCount, other.rxBeaconCount, other.rxBeaconRequestCount, other.rxOtherCount, other.rxAddressFilteredCount, other.rxDestAddrFilteredCount, other.rxDuplicatedCount, other.rxErrNoFrameCount, other.rxErrUnknownNeighborCount, other.rxErrInvalidSrcAddrCount, other.rxErrSecCount, other.rxErrFcsCount, other.rxErrOtherCount, other.activeTimestamp, other.pendingTimestamp, other.delay, other.securityPolicy, other.channelPage0Mask, other.operationalDatasetComponents, other.activeNetworkFaultsList, other.extAddress, other.rloc16, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Each parameter defaults to the current value. attributeList is not adjusted, so
    // copy(overrunCount = 5uL) on a value whose list lacks 0x6 still reports overrunCount
    // unsupported, and a strict writer still skips it.
    fun copy(
      channel: UShort? = this.channel,
      routingRole: RoutingRoleEnum? = this.routingRole,
      networkName: String? = this.networkName,
      panId: UShort? = this.panId,
      extendedPanId: ULong? = this.extendedPanId,
      meshLocalPrefix: ByteArray? = this.meshLocalPrefix,
      overrunCount: ULong? = this.overrunCount,
      neighborTable: List<NeighborTableStruct>? = this.neighborTable,
      routeTable: List<RouteTableStruct>? = this.routeTable,
      partitionId: UInt? = this.partitionId,
      weighting: UShort? = this.weighting,
      dataVersion: UShort? = this.dataVersion,
      stableDataVersion: UShort? = this.stableDataVersion,
      leaderRouterId: UByte? = this.leaderRouterId,
      detachedRoleCount: UShort? = this.detachedRoleCount,
      childRoleCount: UShort? = this.childRoleCount,
      routerRoleCount: UShort? = this.routerRoleCount,
      leaderRoleCount: UShort? = this.leaderRoleCount,
      attachAttemptCount: UShort? = this.attachAttemptCount,
      partitionIdChangeCount: UShort? = this.partitionIdChangeCount,
      betterPartitionAttachAttemptCount: UShort? = this.betterPartitionAttachAttemptCount,
      parentChangeCount: UShort? = this.parentChangeCount,
      txTotalCount: UInt? = this.txTotalCount,
      txUnicastCount: UInt? = this.txUnicastCount,
      txBroadcastCount: UInt? = this.txBroadcastCount,
      txAckRequestedCount: UInt? = this.txAckRequestedCount,
      txAckedCount: UInt? = this.txAckedCount,
      txNoAckRequestedCount: UInt? = this.txNoAckRequestedCount,
      txDataCount: UInt? = this.txDataCount,
      txDataPollCount: UInt? = this.txDataPollCount,
      txBeaconCount: UInt? = this.txBeaconCount,
      txBeaconRequestCount: UInt? = this.txBeaconRequestCount,
      txOtherCount: UInt? = this.txOtherCount,
      txRetryCount: UInt? = this.txRetryCount,
      txDirectMaxRetryExpiryCount: UInt? = this.txDirectMaxRetryExpiryCount,
      txIndirectMaxRetryExpiryCount: UInt? = this.txIndirectMaxRetryExpiryCount,
      txErrCcaCount: UInt? = this.txErrCcaCount,
      txErrAbortCount: UInt? = this.txErrAbortCount,
      txErrBusyChannelCount: UInt? = this.txErrBusyChannelCount,
      rxTotalCount: UInt? = this.rxTotalCount,
      rxUnicastCount: UInt? = this.rxUnicastCount,
      rxBroadcastCount: UInt? = this.rxBroadcastCount,
      rxDataCount: UInt? = this.rxDataCount,
      rxDataPollCount: UInt? = this.rxDataPollCount,
      rxBeaconCount: UInt? = this.rxBeaconCount,
      rxBeaconRequestCount: UInt? = this.rxBeaconRequestCount,
      rxOtherCount: UInt? = this.rxOtherCount,
      rxAddressFilteredCount: UInt? = this.rxAddressFilteredCount,
      rxDestAddrFilteredCount: UInt? = this.rxDestAddrFilteredCount,
      rxDuplicatedCount: UInt? = this.rxDuplicatedCount,
      rxErrNoFrameCount: UInt? = this.rxErrNoFrameCount,
      rxErrUnknownNeighborCount: UInt? = this.rxErrUnknownNeighborCount,
      rxErrInvalidSrcAddrCount: UInt? = this.rxErrInvalidSrcAddrCount,
      rxErrSecCount: UInt? = this.rxErrSecCount,
      rxErrFcsCount: UInt? = this.rxErrFcsCount,
      rxErrOtherCount: UInt? = this.rxErrOtherCount,
      activeTimestamp: ULong? = this.activeTimestamp,
      pendingTimestamp: ULong? = this.pendingTimestamp,
      delay: UInt? = this.delay,
      securityPolicy: SecurityPolicy? = this.securityPolicy,
      channelPage0Mask: ByteArray? = this.channelPage0Mask,
      operationalDatasetComponents: OperationalDatasetComponents? = this.operationalDatasetComponents,
      activeNetworkFaultsList: List<NetworkFaultEnum>? = this.activeNetworkFaultsList,
      extAddress: ULong? = this.extAddress,
      rloc16: UShort? = this.rloc16,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(channel, routingRole, networkName, panId, extendedPanId, meshLocalPrefix, overrunCount, neighborTable, routeTable, partitionId, weighting, dataVersion, stableDataVersion, leaderRouterId, detachedRoleCount, childRoleCount, routerRoleCount, leaderRoleCount, attachAttemptCount, partitionIdChangeCount, betterPartitionAttachAttemptCount, parentChangeCount, txTotalCount, txUnicastCount, txBroadcastCount, txAckRequestedCount, txAckedCount, txNoAckRequestedCount, txDataCount, txDataPollCount, txBeaconCount, txBeaconRequestCount, txOtherCount, txRetryCount, txDirectMaxRetryExpiryCount, txIndirectMaxRetryExpiryCount, txErrCcaCount, txErrAbortCount, txErrBusyChannelCount, rxTotalCount, rxUnicastCount, rxBroadcastCount, rxDataCount, rxDataPollCount, rxBeaconCount, rxBeaconRequestCount, rxOtherCount, rxAddressFilteredCount, rxDestAddrFilteredCount, rxDuplicatedCount, rxErrNoFrameCount, rxErrUnknownNeighborCount, rxErrInvalidSrcAddrCount, rxErrSecCount, rxErrFcsCount, rxErrOtherCount, activeTimestamp, pendingTimestamp, delay, securityPolicy, channelPage0Mask, operationalDatasetComponents, activeNetworkFaultsList, extAddress, rloc16, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      // Identity shortcut before the field-by-field checks.
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, so equal values in another implementation
      // compare equal from this side.
      if (other !is Attributes) return false
      if (channel != other.channel) return false
      if (routingRole != other.routingRole) return false
      if (networkName != other.networkName) return false
      if (panId != other.panId) return false
      if (extendedPanId != other.extendedPanId) return false
      // contentEquals compares bytes and treats two nulls as equal. Plain != on arrays compares
      // identity, so separately read prefixes with the same bytes would differ.
      if (!meshLocalPrefix.contentEquals(other.meshLocalPrefix)) return false
      if (overrunCount != other.overrunCount) return false
      if (neighborTable != other.neighborTable) return false
      if (routeTable != other.routeTable) return false
      if (partitionId != other.partitionId) return false
      if (weighting != other.weighting) return false
      if (dataVersion != other.dataVersion) return false
      if (stableDataVersion != other.stableDataVersion) return false
      if (leaderRouterId != other.leaderRouterId) return false
      if (detachedRoleCount != other.detachedRoleCount) return false
      if (childRoleCount != other.childRoleCount) return false
      if (routerRoleCount != other.routerRoleCount) return false
      if (leaderRoleCount != other.leaderRoleCount) return false
      if (attachAttemptCount != other.attachAttemptCount) return false
      if (partitionIdChangeCount != other.partitionIdChangeCount) return false
      if (betterPartitionAttachAttemptCount != other.betterPartitionAttachAttemptCount) return false
      if (parentChangeCount != other.parentChangeCount) return false
      if (txTotalCount != other.txTotalCount) return false
      if (txUnicastCount != other.txUnicastCount) return false
      if (txBroadcastCount != other.txBroadcastCount) return false
      if (txAckRequestedCount != other.txAckRequestedCount) return false
      if (txAckedCount != other.txAckedCount) return false
      if (txNoAckRequestedCount != other.txNoAckRequestedCount) return false
      if (txDataCount != other.txDataCount) return false
      if (txDataPollCount != other.txDataPollCount) return false
      if (txBeaconCount != other.txBeaconCount) return false
      if (txBeaconRequestCount != other.txBeaconRequestCount) return false
      if (txOtherCount != other.txOtherCount) return false
      if (txRetryCount != other.txRetryCount) return false
      if (txDirectMaxRetryExpiryCount != other.txDirectMaxRetryExpiryCount) return false
      if (txIndirectMaxRetryExpiryCount != other.txIndirectMaxRetryExpiryCount) return false
      if (txErrCcaCount != other.txErrCcaCount) return false
      if (txErrAbortCount != other.txErrAbortCount) return false
      if (txErrBusyChannelCount != other.txErrBusyChannelCount) return false
      if (rxTotalCount != other.rxTotalCount) return false
      if (rxUnicastCount != other.rxUnicastCount) return false
      if (rxBroadcastCount != other.rxBroadcastCount) return false
      if (rxDataCount != other.rxDataCount) return false
      if (rxDataPollCount != other.rxDataPollCount) return false
      if (rxBeaconCount != other.rxBeaconCount) return false
      if (rxBeaconRequestCount != other.rxBeaconRequestCount) return false
      if (rxOtherCount != other.rxOtherCount) return false
      if (rxAddressFilteredCount != other.rxAddressFilteredCount) return false
      if (rxDestAddrFilteredCount != other.rxDestAddrFilteredCount) return false
      if (rxDuplicatedCount != other.rxDuplicatedCount) return false
      if (rxErrNoFrameCount != other.rxErrNoFrameCount) return false
      if (rxErrUnknownNeighborCount != other.rxErrUnknownNeighborCount) return false
      if (rxErrInvalidSrcAddrCount != other.rxErrInvalidSrcAddrCount) return false
      if (rxErrSecCount != other.rxErrSecCount) return false
      if (rxErrFcsCount != other.rxErrFcsCount) return false
      if (rxErrOtherCount != other.rxErrOtherCount) return false
      if (activeTimestamp != other.activeTimestamp) return false
      if (pendingTimestamp != other.pendingTimestamp) return false
      if (delay != other.delay) return false
      if (securityPolicy != other.securityPolicy) return false
      // Same byte-wise comparison for the second ByteArray attribute.
      if (!channelPage0Mask.contentEquals(other.channelPage0Mask)) return false
      if (operationalDatasetComponents != other.operationalDatasetComponents) return false
      if (activeNetworkFaultsList != other.activeNetworkFaultsList) return false
      if (extAddress != other.extAddress) return false
      if (rloc16 != other.rloc16) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      // List equality is order-sensitive, so the same tags in a different order make the values
      // unequal.
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // The arrays contribute contentHashCode, matching equals: equal bytes give equal hashes, and a
    // null array contributes 0.
    override fun hashCode(): Int = listOf<Any?>(channel, routingRole, networkName, panId, extendedPanId, meshLocalPrefix.contentHashCode(), overrunCount, neighborTable, routeTable, partitionId, weighting, dataVersion, stableDataVersion, leaderRouterId, detachedRoleCount, childRoleCount, routerRoleCount, leaderRoleCount, attachAttemptCount, partitionIdChangeCount, betterPartitionAttachAttemptCount, parentChangeCount, txTotalCount, txUnicastCount, txBroadcastCount, txAckRequestedCount, txAckedCount, txNoAckRequestedCount, txDataCount, txDataPollCount, txBeaconCount, txBeaconRequestCount, txOtherCount, txRetryCount, txDirectMaxRetryExpiryCount, txIndirectMaxRetryExpiryCount, txErrCcaCount, txErrAbortCount, txErrBusyChannelCount, rxTotalCount, rxUnicastCount, rxBroadcastCount, rxDataCount, rxDataPollCount, rxBeaconCount, rxBeaconRequestCount, rxOtherCount, rxAddressFilteredCount, rxDestAddrFilteredCount, rxDuplicatedCount, rxErrNoFrameCount, rxErrUnknownNeighborCount, rxErrInvalidSrcAddrCount, rxErrSecCount, rxErrFcsCount, rxErrOtherCount, activeTimestamp, pendingTimestamp, delay, securityPolicy, channelPage0Mask.contentHashCode(), operationalDatasetComponents, activeNetworkFaultsList, extAddress, rloc16, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // ThreadNetworkDiagnosticsImpl.toString returns this text unchanged.
    override fun toString(): String =
      "ThreadNetworkDiagnostics(channel=$channel, routingRole=$routingRole, networkName=$networkName, panId=$panId, extendedPanId=$extendedPanId, meshLocalPrefix=$meshLocalPrefix, overrunCount=$overrunCount, neighborTable=$neighborTable, routeTable=$routeTable, partitionId=$partitionId, weighting=$weighting, dataVersion=$dataVersion, stableDataVersion=$stableDataVersion, leaderRouterId=$leaderRouterId, detachedRoleCount=$detachedRoleCount, childRoleCount=$childRoleCount, routerRoleCount=$routerRoleCount, leaderRoleCount=$leaderRoleCount, attachAttemptCount=$attachAttemptCount, partitionIdChangeCount=$partitionIdChangeCount, betterPartitionAttachAttemptCount=$betterPartitionAttachAttemptCount, parentChangeCount=$parentChangeCount, txTotalCount=$txTotalCount, txUnicastCount=$txUnicastCount, txBroadcastCount=$txBroadcastCount, txAckRequestedCount=$txAckRequestedCount, txAckedCount=$txAckedCount, txNoAckRequestedCount=$txNoAckRequestedCount, txDataCount=$txDataCount, txDataPollCount=$txDataPollCount, txBeaconCount=$txBeaconCount, txBeaconRequestCount=$txBeaconRequestCount, txOtherCount=$txOtherCount, txRetryCount=$txRetryCount, txDirectMaxRetryExpiryCount=$txDirectMaxRetryExpiryCount, txIndirectMaxRetryExpiryCount=$txIndirectMaxRetryExpiryCount, txErrCcaCount=$txErrCcaCount, txErrAbortCount=$txErrAbortCount, txErrBusyChannelCount=$txErrBusyChannelCount, rxTotalCount=$rxTotalCount, rxUnicastCount=$rxUnicastCount, rxBroadcastCount=$rxBroadcastCount, rxDataCount=$rxDataCount, rxDataPollCount=$rxDataPollCount, rxBeaconCount=$rxBeaconCount, rxBeaconRequestCount=$rxBeaconRequestCount, rxOtherCount=$rxOtherCount, rxAddressFilteredCount=$rxAddressFilteredCount, rxDestAddrFilteredCount=$rxDestAddrFilteredCount, rxDuplicatedCount=$rxDuplicatedCount, rxErrNoFrameCount=$rxErrNoFrameCount, rxErrUnknownNeighborCount=$rxErrUnknownNeighborCount, rxErrInvalidSrcAddrCount=$rxErrInvalidSrcAddrCount, rxErrSecCount=$rxErrSecCount, rxErrFcsCount=$rxErrFcsCount, rxErrOtherCount=$rxErrOtherCount, activeTimestamp=$activeTimestamp, pendingTimestamp=$pendingTimestamp, delay=$delay, securityPolicy=$securityPolicy, channelPage0Mask=$channelPage0Mask, operationalDatasetComponents=$operationalDatasetComponents, activeNetworkFaultsList=$activeNetworkFaultsList, extAddress=$extAddress, rloc16=$rloc16, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Holds the scoped id and the empty request for resetCounts.
   */
  object ResetCountsCommand {
    /**
     * Command tag 0x0 under the cluster id, the same tag as
     * ThreadNetworkDiagnostics.Command.resetCounts.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Has no fields, so every Request is interchangeable.
     */
    class Request(
    ) : ClusterStruct {
      // An empty enum, so the descriptor's field map is empty.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // With no fields, every tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // Any two Requests are equal, and hashCode hashes an empty list, so all instances share one
      // hash.
      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      // Reads and writes the request under requestId, not under the bare cluster id.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Ignores the map and returns a new empty Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with requestId, pairing with write below.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes only the wrapper, since the request carries no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Payload of the ConnectionStatus event; its descriptor comes from
   * ConnectionStatusEvent.EventFields.
   */
  interface ConnectionStatus : ClusterStruct {
    val connectionStatus: ConnectionStatusEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkDiagnostics.ConnectionStatusEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 gives connectionStatus; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> connectionStatus
        else -> null
      }
  }

  /**
   * Value holder for the event payload; the status defaults to null.
   */
  class ConnectionStatusImpl(
    override val connectionStatus: ConnectionStatusEnum? = null,
  ) : ConnectionStatus {
    /**
     * Accepts any ConnectionStatus, so a ConnectionStatusEvent, which implements it by delegation,
     * compares equal from this side when the statuses match.
     */
    override fun equals(other: Any?): Boolean =
      other is ConnectionStatus && connectionStatus == other.connectionStatus

    /**
     * Hashes the single status as a one-item list.
     */
    override fun hashCode(): Int = listOf<Any?>(connectionStatus).hashCode()

    override fun toString(): String = "ConnectionStatus(connectionStatus=$connectionStatus)"

    companion object Adapter : StructAdapter<ConnectionStatus> {
      /**
       * Tag 0x0 under the cluster id; ConnectionStatusEvent.eventId is the string form of this id.
       */
      val id: ScopedEventId = ScopedEventId(ThreadNetworkDiagnosticsTrait.id, 0x0u)

      /**
       * Unwraps with the event id, then reads the status with getNullable, so a null status is
       * accepted.
       */
      override fun read(reader: ClusterPayloadReader): ConnectionStatus {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ConnectionStatusImpl(
          connectionStatus = clusterPayload.enum(ConnectionStatusEnum.adapter).getNullable(0x0u, "ConnectionStatus"),
        )
      }

      /**
       * Wraps under the same id that read unwraps, then writes the nullable status at tag 0x0.
       */
      override fun write(writer: ClusterPayloadWriter, value: ConnectionStatus) {
        writer.wrapPayload(id)
        writer.enum(ConnectionStatusEnum.adapter).write(0x0u, value.connectionStatus)
      }
    }
  }

  /**
   * Payload of the NetworkFaultChange event; both lists are nullable.
   */
  interface NetworkFaultChange : ClusterStruct {
    val current: List<NetworkFaultEnum>?
    val previous: List<NetworkFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkDiagnostics.NetworkFaultChangeEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 and 0x1 map to current and previous; other tags give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  /**
   * Both lists default to null, which is different from an empty list under equals.
   */
  class NetworkFaultChangeImpl(
    override val current: List<NetworkFaultEnum>? = null,
    override val previous: List<NetworkFaultEnum>? = null,
  ) : NetworkFaultChange {
    /**
     * List equality is order-sensitive, so [LinkDown, HardwareFailure] and [HardwareFailure,
     * LinkDown] are not equal.
     */
    override fun equals(other: Any?): Boolean =
      other is NetworkFaultChange && current == other.current && previous == other.previous

    /**
     * Hashes the two lists in order, consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "NetworkFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<NetworkFaultChange> {
      /**
       * Tag 0x1 under the cluster id, distinct from ConnectionStatus's 0x0.
       */
      val id: ScopedEventId = ScopedEventId(ThreadNetworkDiagnosticsTrait.id, 0x1u)

      /**
       * Unwraps with the event id, then reads both lists with getNullableList, so each may be
       * null.
       */
      override fun read(reader: ClusterPayloadReader): NetworkFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return NetworkFaultChangeImpl(
          current = clusterPayload.enum(NetworkFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(NetworkFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Wraps under the event id, then writes current at 0x0 and previous at 0x1, the tags read
       * expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: NetworkFaultChange) {
        writer.wrapPayload(id)
        writer.enum(NetworkFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(NetworkFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }
}
