/*
 * Holds the occupancy sensing data model and its wire encoding. Bitmap classes map Boolean fields
 * to masks through their adapters, with descriptors naming each mask; the sensor type enum,
 * HoldTimeLimitsStruct and the OccupancyChanged event payload each carry their own adapter.
 * Attributes.Adapter.read unwraps a cluster payload into an AttributesImpl and rebuilds
 * attributeList from the values present, while its write emits the attributes. MutableAttributes
 * overlays the writable attributes on a snapshot, and its adapter writes only those that were set,
 * which is the path an update takes.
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

/** Data model of the Matter cluster OccupancySensing (0x0406): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object OccupancySensingTrait {
  /**
   * Cluster id 0x406, used to wrap and unwrap attribute payloads and as the scope of the event id;
   * the bitmap types build the same number without the name to get their traitId.
   */
  val id: ClusterId = ClusterId(0x406u, "OccupancySensing")

  /**
   * A single flag at mask 0x1.
   */
  data class OccupancyBitmap(
    val occupied: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x406u).traitId, "OccupancyBitmap") {
    // Goes through the adapter, so the raw value always follows the adapter's masks: occupied =
    // true sets mask 0x1, and false leaves every bit clear.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Converts between this class and a Bitmap, and serves both toRaw above and decoding.
      val adapter: BitmapAdapter<OccupancyBitmap> =
        object : BitmapAdapter<OccupancyBitmap> {
          override fun toRaw(value: OccupancyBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.occupied)
            }

          // Only mask 0x1 is read; any other bits in the incoming bitmap are dropped.
          override fun toRuntime(value: Bitmap): OccupancyBitmap =
            OccupancyBitmap(value.get(0x1uL))
        }

      // Names each mask for generic access; its keys must stay equal to the masks the adapter
      // sets.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OccupancyBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Occupied"))
        }
    }
  }

  /**
   * Three flags at masks 0x1, 0x2 and 0x4; pir and physicalContact together give 0x1 | 0x4 = 0x5.
   */
  data class OccupancySensorTypeBitmap(
    val pir: Boolean = false,
    val ultrasonic: Boolean = false,
    val physicalContact: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x406u).traitId, "OccupancySensorTypeBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OccupancySensorTypeBitmap> =
        object : BitmapAdapter<OccupancySensorTypeBitmap> {
          // Each Boolean sets or clears its own mask on a fresh bitmap.
          override fun toRaw(value: OccupancySensorTypeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.pir)
              set(0x2uL, value.ultrasonic)
              set(0x4uL, value.physicalContact)
            }

          // Arguments are positional, so the order pir, ultrasonic, physicalContact must follow
          // the constructor.
          override fun toRuntime(value: Bitmap): OccupancySensorTypeBitmap =
            OccupancySensorTypeBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OccupancySensorTypeBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Pir"), 0x2uL to EnumEntry("Ultrasonic"), 0x4uL to EnumEntry("PhysicalContact"))
        }
    }
  }

  /**
   * Values 0x0 to 0x3 name the sensor kinds; UnknownValue sits at the largest ULong, far outside
   * that range.
   */
  enum class OccupancySensorTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x406u).traitId,
    override val typeName: String = "OccupancySensorTypeEnum",
  ) : ClusterEnum {
    Pir(0x0UL),
    Ultrasonic(0x1UL),
    PirAndUltrasonic(0x2UL),
    PhysicalContact(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    /**
     * The descriptor and the adapter are both built from the full entry set, UnknownValue
     * included.
     */
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OccupancySensorTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<OccupancySensorTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Nine flags at masks 0x1 through 0x80 and 0x200. Mask 0x100 has no field, so toRuntime drops
   * that bit and toRaw never sets it. For example, passiveInfrared with occupancyEvent gives 0x2 |
   * 0x200 = 0x202.
   */
  data class Feature(
    val other: Boolean = false,
    val passiveInfrared: Boolean = false,
    val ultrasonic: Boolean = false,
    val physicalContact: Boolean = false,
    val activeInfrared: Boolean = false,
    val radar: Boolean = false,
    val rfSensing: Boolean = false,
    val vision: Boolean = false,
    val occupancyEvent: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x406u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.other)
              set(0x2uL, value.passiveInfrared)
              set(0x4uL, value.ultrasonic)
              set(0x8uL, value.physicalContact)
              set(0x10uL, value.activeInfrared)
              set(0x20uL, value.radar)
              set(0x40uL, value.rfSensing)
              set(0x80uL, value.vision)
              set(0x200uL, value.occupancyEvent)
            }

          // Positional arguments in the same order as the constructor's fields, each read from the
          // mask that toRaw sets for it.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x200uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Keys match the adapter's masks one to one, and 0x100 appears in neither.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Other"), 0x2uL to EnumEntry("PassiveInfrared"), 0x4uL to EnumEntry("Ultrasonic"), 0x8uL to EnumEntry("PhysicalContact"), 0x10uL to EnumEntry("ActiveInfrared"), 0x20uL to EnumEntry("Radar"), 0x40uL to EnumEntry("RfSensing"), 0x80uL to EnumEntry("Vision"), 0x200uL to EnumEntry("OccupancyEvent"))
        }
    }
  }

  /**
   * A plain class with hand-written equals and hashCode over its three UShort fields, each 0 by
   * default.
   */
  class HoldTimeLimitsStruct(
    val holdTimeMin: UShort = 0u,
    val holdTimeMax: UShort = 0u,
    val holdTimeDefault: UShort = 0u,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x2; none is a list and none is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      holdTimeMin("holdTimeMin", 0x0u, "UShort", Type.UShort, false, false),
      holdTimeMax("holdTimeMax", 0x1u, "UShort", Type.UShort, false, false),
      holdTimeDefault("holdTimeDefault", 0x2u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * An unknown tag, such as 0x3u, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> holdTimeMin
        0x1u -> holdTimeMax
        0x2u -> holdTimeDefault
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is HoldTimeLimitsStruct && holdTimeMin == other.holdTimeMin && holdTimeMax == other.holdTimeMax && holdTimeDefault == other.holdTimeDefault

    /**
     * Hashes the same three fields that equals compares, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(holdTimeMin, holdTimeMax, holdTimeDefault).hashCode()

    override fun toString(): String =
      "HoldTimeLimitsStruct(holdTimeMin=$holdTimeMin, holdTimeMax=$holdTimeMax, holdTimeDefault=$holdTimeDefault)"

    /**
     * The companion is named Adapter, so HoldTimeLimitsStruct.Adapter is both the struct's codec
     * and the holder of its descriptor.
     */
    companion object Adapter : StructAdapter<HoldTimeLimitsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each of the three keys must be present with a UShort value; a missing key or a value
          // of another type makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            HoldTimeLimitsStruct(fields[StructFields.holdTimeMin] as UShort, fields[StructFields.holdTimeMax] as UShort, fields[StructFields.holdTimeDefault] as UShort)
        }

      /**
       * The struct is read as its own payload, each field fetched by tag with a display name.
       */
      override fun read(reader: ClusterPayloadReader): HoldTimeLimitsStruct {
        val clusterPayload = reader.readPayload()
        return HoldTimeLimitsStruct(
          holdTimeMin = clusterPayload.ushort.get(0x0u, "HoldTimeMin"),
          holdTimeMax = clusterPayload.ushort.get(0x1u, "HoldTimeMax"),
          holdTimeDefault = clusterPayload.ushort.get(0x2u, "HoldTimeDefault"),
        )
      }

      /**
       * Mirrors read: the same three tags in the same order.
       */
      override fun write(writer: ClusterPayloadWriter, value: HoldTimeLimitsStruct) {
        writer.ushort.write(0x0u, value.holdTimeMin)
        writer.ushort.write(0x1u, value.holdTimeMax)
        writer.ushort.write(0x2u, value.holdTimeDefault)
      }
    }
  }

  /**
   * Cluster attributes are nullable and stay null when a read finds them absent; the five global
   * ones are always filled in a decoded value.
   */
  interface Attributes : ClusterStruct {
    val occupancy: OccupancyBitmap?
    val occupancySensorType: OccupancySensorTypeEnum?
    val occupancySensorTypeBitmap: OccupancySensorTypeBitmap?
    val holdTime: UShort?
    val holdTimeLimits: HoldTimeLimitsStruct?
    val pirOccupiedToUnoccupiedDelay: UShort?
    val pirUnoccupiedToOccupiedDelay: UShort?
    val pirUnoccupiedToOccupiedThreshold: UByte?
    val ultrasonicOccupiedToUnoccupiedDelay: UShort?
    val ultrasonicUnoccupiedToOccupiedDelay: UShort?
    val ultrasonicUnoccupiedToOccupiedThreshold: UByte?
    val physicalContactOccupiedToUnoccupiedDelay: UShort?
    val physicalContactUnoccupiedToOccupiedDelay: UShort?
    val physicalContactUnoccupiedToOccupiedThreshold: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points to the Attribute enum's descriptor in OccupancySensing, so generic access and this
     * lookup share one field table.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OccupancySensing.Attribute.structDescriptor

    /**
     * Uses the same tags as the Attribute enum; an unused tag such as 0x5u or 0xfffau gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> occupancy
        0x1u -> occupancySensorType
        0x2u -> occupancySensorTypeBitmap
        0x3u -> holdTime
        0x4u -> holdTimeLimits
        0x10u -> pirOccupiedToUnoccupiedDelay
        0x11u -> pirUnoccupiedToOccupiedDelay
        0x12u -> pirUnoccupiedToOccupiedThreshold
        0x20u -> ultrasonicOccupiedToUnoccupiedDelay
        0x21u -> ultrasonicUnoccupiedToOccupiedDelay
        0x22u -> ultrasonicUnoccupiedToOccupiedThreshold
        0x30u -> physicalContactOccupiedToUnoccupiedDelay
        0x31u -> physicalContactUnoccupiedToOccupiedDelay
        0x32u -> physicalContactUnoccupiedToOccupiedThreshold
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * The same companion serves as codec for every Attributes value, whichever implementation it
     * has.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The payload is unwrapped with the cluster id first, and the map passed to readPayload
       * tells it to decode tag 0x4 with the HoldTimeLimitsStruct adapter.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x4u to HoldTimeLimitsStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute is read with getOptionalNullable, which keeps an absent value
        // apart from a present null. Its tag is added only when the value is present and not null,
        // so in both other cases it stays out of attributeList and reads as null.
        val occupancy: OccupancyBitmap? = clusterPayload.bitmap(OccupancyBitmap.adapter).getOptionalNullable(0x0u, "Occupancy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val occupancySensorType: OccupancySensorTypeEnum? = clusterPayload.enum(OccupancySensorTypeEnum.adapter).getOptionalNullable(0x1u, "OccupancySensorType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val occupancySensorTypeBitmap: OccupancySensorTypeBitmap? = clusterPayload.bitmap(OccupancySensorTypeBitmap.adapter).getOptionalNullable(0x2u, "OccupancySensorTypeBitmap").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val holdTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "HoldTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The only nested struct, decoded by the adapter registered for tag 0x4 above.
        val holdTimeLimits: HoldTimeLimitsStruct? = clusterPayload.struct(HoldTimeLimitsStruct.Adapter) { HoldTimeLimitsStruct() }.getOptionalNullable(0x4u, "HoldTimeLimits").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val pirOccupiedToUnoccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x10u, "PirOccupiedToUnoccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val pirUnoccupiedToOccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x11u, "PirUnoccupiedToOccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val pirUnoccupiedToOccupiedThreshold: UByte? = clusterPayload.ubyte.getOptionalNullable(0x12u, "PirUnoccupiedToOccupiedThreshold").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val ultrasonicOccupiedToUnoccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x20u, "UltrasonicOccupiedToUnoccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val ultrasonicUnoccupiedToOccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x21u, "UltrasonicUnoccupiedToOccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val ultrasonicUnoccupiedToOccupiedThreshold: UByte? = clusterPayload.ubyte.getOptionalNullable(0x22u, "UltrasonicUnoccupiedToOccupiedThreshold").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val physicalContactOccupiedToUnoccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x30u, "PhysicalContactOccupiedToUnoccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x30u)
          it.getOrNull()
        }
        val physicalContactUnoccupiedToOccupiedDelay: UShort? = clusterPayload.ushort.getOptionalNullable(0x31u, "PhysicalContactUnoccupiedToOccupiedDelay").let {
          if (it.isPresent && it.value != null) attributeList.add(0x31u)
          it.getOrNull()
        }
        val physicalContactUnoccupiedToOccupiedThreshold: UByte? = clusterPayload.ubyte.getOptionalNullable(0x32u, "PhysicalContactUnoccupiedToOccupiedThreshold").let {
          if (it.isPresent && it.value != null) attributeList.add(0x32u)
          it.getOrNull()
        }
        // The global lists are read with getList, and their tags are added without any check,
        // which keeps the tags in ascending order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList itself is never read from the payload; its own tag is added, so the
        // rebuilt list always ends with 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd. A payload holding
        // only occupancy and holdTime gives [0x0, 0x3, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow the AttributesImpl constructor order.
        return AttributesImpl(occupancy, occupancySensorType, occupancySensorTypeBitmap, holdTime, holdTimeLimits, pirOccupiedToUnoccupiedDelay, pirUnoccupiedToOccupiedDelay, pirUnoccupiedToOccupiedThreshold, ultrasonicOccupiedToUnoccupiedDelay, ultrasonicUnoccupiedToOccupiedDelay, ultrasonicUnoccupiedToOccupiedThreshold, physicalContactOccupiedToUnoccupiedDelay, physicalContactUnoccupiedToOccupiedDelay, physicalContactUnoccupiedToOccupiedThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strict validation off, every cluster attribute is written, even as null; with it on,
       * only those whose tag is in attributeList. Because read lists only non-null values, a
       * decoded value written back under strict validation leaves out every null attribute.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // The cluster wrapper goes on before any field.
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bitmap(OccupancyBitmap.adapter).write(0x0u, value.occupancy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(OccupancySensorTypeEnum.adapter).write(0x1u, value.occupancySensorType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.bitmap(OccupancySensorTypeBitmap.adapter).write(0x2u, value.occupancySensorTypeBitmap)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.holdTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(HoldTimeLimitsStruct.Adapter).write(0x4u, value.holdTimeLimits)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.ushort.write(0x10u, value.pirOccupiedToUnoccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ushort.write(0x11u, value.pirUnoccupiedToOccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ubyte.write(0x12u, value.pirUnoccupiedToOccupiedThreshold)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.ushort.write(0x20u, value.ultrasonicOccupiedToUnoccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.ushort.write(0x21u, value.ultrasonicUnoccupiedToOccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ubyte.write(0x22u, value.ultrasonicUnoccupiedToOccupiedThreshold)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x30u)) {
          writer.ushort.write(0x30u, value.physicalContactOccupiedToUnoccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x31u)) {
          writer.ushort.write(0x31u, value.physicalContactUnoccupiedToOccupiedDelay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x32u)) {
          writer.ubyte.write(0x32u, value.physicalContactUnoccupiedToOccupiedThreshold)
        }
        // The global attributes are written without any check.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Defaults: every cluster attribute is null, the command lists are empty, the feature map is all
   * false and the revision is 0. The attributeList names all 19 tags, so supports() is true for
   * every attribute of a default instance.
   */
  open class AttributesImpl(
    override val occupancy: OccupancyBitmap? = null,
    override val occupancySensorType: OccupancySensorTypeEnum? = null,
    override val occupancySensorTypeBitmap: OccupancySensorTypeBitmap? = null,
    override val holdTime: UShort? = null,
    override val holdTimeLimits: HoldTimeLimitsStruct? = null,
    override val pirOccupiedToUnoccupiedDelay: UShort? = null,
    override val pirUnoccupiedToOccupiedDelay: UShort? = null,
    override val pirUnoccupiedToOccupiedThreshold: UByte? = null,
    override val ultrasonicOccupiedToUnoccupiedDelay: UShort? = null,
    override val ultrasonicUnoccupiedToOccupiedDelay: UShort? = null,
    override val ultrasonicUnoccupiedToOccupiedThreshold: UByte? = null,
    override val physicalContactOccupiedToUnoccupiedDelay: UShort? = null,
    override val physicalContactUnoccupiedToOccupiedDelay: UShort? = null,
    override val physicalContactUnoccupiedToOccupiedThreshold: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x10u,0x11u,0x12u,0x20u,0x21u,0x22u,0x30u,0x31u,0x32u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each value from any Attributes as it is: the lists are the same instances, not
     * copies, and for a MutableAttributes source the getters yield its overrides.
     */
    constructor(other: Attributes) : this(other.occupancy, other.occupancySensorType, other.occupancySensorTypeBitmap, other.holdTime, other.holdTimeLimits, other.pirOccupiedToUnoccupiedDelay, other.pirUnoccupiedToOccupiedDelay, other.pirUnoccupiedToOccupiedThreshold, other.ultrasonicOccupiedToUnoccupiedDelay, other.ultrasonicUnoccupiedToOccupiedDelay, other.ultrasonicUnoccupiedToOccupiedThreshold, other.physicalContactOccupiedToUnoccupiedDelay, other.physicalContactUnoccupiedToOccupiedDelay, other.physicalContactUnoccupiedToOccupiedThreshold, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * A copy in the style of a data class: named arguments replace single values, and the rest
     * default to this instance's.
     */
    fun copy(
      occupancy: OccupancyBitmap? = this.occupancy,
      occupancySensorType: OccupancySensorTypeEnum? = this.occupancySensorType,
      occupancySensorTypeBitmap: OccupancySensorTypeBitmap? = this.occupancySensorTypeBitmap,
      holdTime: UShort? = this.holdTime,
      holdTimeLimits: HoldTimeLimitsStruct? = this.holdTimeLimits,
      pirOccupiedToUnoccupiedDelay: UShort? = this.pirOccupiedToUnoccupiedDelay,
      pirUnoccupiedToOccupiedDelay: UShort? = this.pirUnoccupiedToOccupiedDelay,
      pirUnoccupiedToOccupiedThreshold: UByte? = this.pirUnoccupiedToOccupiedThreshold,
      ultrasonicOccupiedToUnoccupiedDelay: UShort? = this.ultrasonicOccupiedToUnoccupiedDelay,
      ultrasonicUnoccupiedToOccupiedDelay: UShort? = this.ultrasonicUnoccupiedToOccupiedDelay,
      ultrasonicUnoccupiedToOccupiedThreshold: UByte? = this.ultrasonicUnoccupiedToOccupiedThreshold,
      physicalContactOccupiedToUnoccupiedDelay: UShort? = this.physicalContactOccupiedToUnoccupiedDelay,
      physicalContactUnoccupiedToOccupiedDelay: UShort? = this.physicalContactUnoccupiedToOccupiedDelay,
      physicalContactUnoccupiedToOccupiedThreshold: UByte? = this.physicalContactUnoccupiedToOccupiedThreshold,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(occupancy, occupancySensorType, occupancySensorTypeBitmap, holdTime, holdTimeLimits, pirOccupiedToUnoccupiedDelay, pirUnoccupiedToOccupiedDelay, pirUnoccupiedToOccupiedThreshold, ultrasonicOccupiedToUnoccupiedDelay, ultrasonicUnoccupiedToOccupiedDelay, ultrasonicUnoccupiedToOccupiedThreshold, physicalContactOccupiedToUnoccupiedDelay, physicalContactUnoccupiedToOccupiedDelay, physicalContactUnoccupiedToOccupiedThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only this class, and compares all 19 values through their
     * getters, so a MutableAttributes on either side is compared with its overrides applied.
     * MutableAttributes.equals, by contrast, requires both sides to be MutableAttributes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (occupancy != other.occupancy) return false
      if (occupancySensorType != other.occupancySensorType) return false
      if (occupancySensorTypeBitmap != other.occupancySensorTypeBitmap) return false
      if (holdTime != other.holdTime) return false
      if (holdTimeLimits != other.holdTimeLimits) return false
      if (pirOccupiedToUnoccupiedDelay != other.pirOccupiedToUnoccupiedDelay) return false
      if (pirUnoccupiedToOccupiedDelay != other.pirUnoccupiedToOccupiedDelay) return false
      if (pirUnoccupiedToOccupiedThreshold != other.pirUnoccupiedToOccupiedThreshold) return false
      if (ultrasonicOccupiedToUnoccupiedDelay != other.ultrasonicOccupiedToUnoccupiedDelay) return false
      if (ultrasonicUnoccupiedToOccupiedDelay != other.ultrasonicUnoccupiedToOccupiedDelay) return false
      if (ultrasonicUnoccupiedToOccupiedThreshold != other.ultrasonicUnoccupiedToOccupiedThreshold) return false
      if (physicalContactOccupiedToUnoccupiedDelay != other.physicalContactOccupiedToUnoccupiedDelay) return false
      if (physicalContactUnoccupiedToOccupiedDelay != other.physicalContactUnoccupiedToOccupiedDelay) return false
      if (physicalContactUnoccupiedToOccupiedThreshold != other.physicalContactUnoccupiedToOccupiedThreshold) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hash of the same 19 values, in the same order as equals.
     */
    override fun hashCode(): Int = listOf<Any?>(occupancy, occupancySensorType, occupancySensorTypeBitmap, holdTime, holdTimeLimits, pirOccupiedToUnoccupiedDelay, pirUnoccupiedToOccupiedDelay, pirUnoccupiedToOccupiedThreshold, ultrasonicOccupiedToUnoccupiedDelay, ultrasonicUnoccupiedToOccupiedDelay, ultrasonicUnoccupiedToOccupiedThreshold, physicalContactOccupiedToUnoccupiedDelay, physicalContactUnoccupiedToOccupiedDelay, physicalContactUnoccupiedToOccupiedThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OccupancySensing(occupancy=$occupancy, occupancySensorType=$occupancySensorType, occupancySensorTypeBitmap=$occupancySensorTypeBitmap, holdTime=$holdTime, holdTimeLimits=$holdTimeLimits, pirOccupiedToUnoccupiedDelay=$pirOccupiedToUnoccupiedDelay, pirUnoccupiedToOccupiedDelay=$pirUnoccupiedToOccupiedDelay, pirUnoccupiedToOccupiedThreshold=$pirUnoccupiedToOccupiedThreshold, ultrasonicOccupiedToUnoccupiedDelay=$ultrasonicOccupiedToUnoccupiedDelay, ultrasonicUnoccupiedToOccupiedDelay=$ultrasonicUnoccupiedToOccupiedDelay, ultrasonicUnoccupiedToOccupiedThreshold=$ultrasonicUnoccupiedToOccupiedThreshold, physicalContactOccupiedToUnoccupiedDelay=$physicalContactOccupiedToUnoccupiedDelay, physicalContactUnoccupiedToOccupiedDelay=$physicalContactUnoccupiedToOccupiedDelay, physicalContactUnoccupiedToOccupiedThreshold=$physicalContactUnoccupiedToOccupiedThreshold, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Makes holdTime and the nine delay and threshold attributes writable. Each has a backing field
   * that is null until set, and the getter returns the set value or else the one copied from the
   * snapshot. Setting null clears the override: the getter falls back to the snapshot and the
   * adapter skips that attribute.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Internal so that the Adapter can tell which attributes were set.
     */
    internal var _holdTime: UShort? = null
    override var holdTime: UShort?
      get() = _holdTime ?: super.holdTime
      set(value) {
        _holdTime = value
      }

    internal var _pirOccupiedToUnoccupiedDelay: UShort? = null
    override var pirOccupiedToUnoccupiedDelay: UShort?
      get() = _pirOccupiedToUnoccupiedDelay ?: super.pirOccupiedToUnoccupiedDelay
      set(value) {
        _pirOccupiedToUnoccupiedDelay = value
      }

    internal var _pirUnoccupiedToOccupiedDelay: UShort? = null
    override var pirUnoccupiedToOccupiedDelay: UShort?
      get() = _pirUnoccupiedToOccupiedDelay ?: super.pirUnoccupiedToOccupiedDelay
      set(value) {
        _pirUnoccupiedToOccupiedDelay = value
      }

    internal var _pirUnoccupiedToOccupiedThreshold: UByte? = null
    override var pirUnoccupiedToOccupiedThreshold: UByte?
      get() = _pirUnoccupiedToOccupiedThreshold ?: super.pirUnoccupiedToOccupiedThreshold
      set(value) {
        _pirUnoccupiedToOccupiedThreshold = value
      }

    internal var _ultrasonicOccupiedToUnoccupiedDelay: UShort? = null
    override var ultrasonicOccupiedToUnoccupiedDelay: UShort?
      get() = _ultrasonicOccupiedToUnoccupiedDelay ?: super.ultrasonicOccupiedToUnoccupiedDelay
      set(value) {
        _ultrasonicOccupiedToUnoccupiedDelay = value
      }

    internal var _ultrasonicUnoccupiedToOccupiedDelay: UShort? = null
    override var ultrasonicUnoccupiedToOccupiedDelay: UShort?
      get() = _ultrasonicUnoccupiedToOccupiedDelay ?: super.ultrasonicUnoccupiedToOccupiedDelay
      set(value) {
        _ultrasonicUnoccupiedToOccupiedDelay = value
      }

    internal var _ultrasonicUnoccupiedToOccupiedThreshold: UByte? = null
    override var ultrasonicUnoccupiedToOccupiedThreshold: UByte?
      get() = _ultrasonicUnoccupiedToOccupiedThreshold ?: super.ultrasonicUnoccupiedToOccupiedThreshold
      set(value) {
        _ultrasonicUnoccupiedToOccupiedThreshold = value
      }

    internal var _physicalContactOccupiedToUnoccupiedDelay: UShort? = null
    override var physicalContactOccupiedToUnoccupiedDelay: UShort?
      get() = _physicalContactOccupiedToUnoccupiedDelay ?: super.physicalContactOccupiedToUnoccupiedDelay
      set(value) {
        _physicalContactOccupiedToUnoccupiedDelay = value
      }

    internal var _physicalContactUnoccupiedToOccupiedDelay: UShort? = null
    override var physicalContactUnoccupiedToOccupiedDelay: UShort?
      get() = _physicalContactUnoccupiedToOccupiedDelay ?: super.physicalContactUnoccupiedToOccupiedDelay
      set(value) {
        _physicalContactUnoccupiedToOccupiedDelay = value
      }

    internal var _physicalContactUnoccupiedToOccupiedThreshold: UByte? = null
    override var physicalContactUnoccupiedToOccupiedThreshold: UByte?
      get() = _physicalContactUnoccupiedToOccupiedThreshold ?: super.physicalContactUnoccupiedToOccupiedThreshold
      set(value) {
        _physicalContactUnoccupiedToOccupiedThreshold = value
      }

    /**
     * Equal only to another MutableAttributes with equal values, overrides applied.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The base hash covers the same values this equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "OccupancySensing.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Wraps a full attribute read; no override is set, so writing the result right away writes
       * no attribute.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The cluster wrapper comes first, as in Attributes.Adapter.write.
        writer.wrapPayload(id)
        // Each set override is written at its tag with its own width: holdTime and the delays
        // through ushort, the thresholds through ubyte. Setting only holdTime = 30 yields a
        // payload with tag 0x3 alone.
        value._holdTime?.let { writer.ushort.write(0x3u, it) }
        value._pirOccupiedToUnoccupiedDelay?.let { writer.ushort.write(0x10u, it) }
        value._pirUnoccupiedToOccupiedDelay?.let { writer.ushort.write(0x11u, it) }
        value._pirUnoccupiedToOccupiedThreshold?.let { writer.ubyte.write(0x12u, it) }
        value._ultrasonicOccupiedToUnoccupiedDelay?.let { writer.ushort.write(0x20u, it) }
        value._ultrasonicUnoccupiedToOccupiedDelay?.let { writer.ushort.write(0x21u, it) }
        value._ultrasonicUnoccupiedToOccupiedThreshold?.let { writer.ubyte.write(0x22u, it) }
        value._physicalContactOccupiedToUnoccupiedDelay?.let { writer.ushort.write(0x30u, it) }
        value._physicalContactUnoccupiedToOccupiedDelay?.let { writer.ushort.write(0x31u, it) }
        value._physicalContactUnoccupiedToOccupiedThreshold?.let { writer.ubyte.write(0x32u, it) }
      }
    }
  }

  /**
   * Payload of the occupancy changed event, with one nullable bitmap at tag 0x0.
   */
  interface OccupancyChanged : ClusterStruct {
    val occupancy: OccupancyBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OccupancySensing.OccupancyChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> occupancy
        else -> null
      }
  }

  /**
   * equals accepts any OccupancyChanged, so an OccupancyChangedEvent, which delegates occupancy to
   * its data, can equal a plain instance.
   */
  class OccupancyChangedImpl(
    override val occupancy: OccupancyBitmap? = null,
  ) : OccupancyChanged {
    override fun equals(other: Any?): Boolean =
      other is OccupancyChanged && occupancy == other.occupancy

    /**
     * Hashes the one field that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(occupancy).hashCode()

    override fun toString(): String = "OccupancyChanged(occupancy=$occupancy)"

    companion object Adapter : StructAdapter<OccupancyChanged> {
      /**
       * Event 0x0 scoped to this cluster; read and write wrap the payload with it, and
       * OccupancySensing takes its event id and factory id from it.
       */
      val id: ScopedEventId = ScopedEventId(OccupancySensingTrait.id, 0x0u)

      /**
       * Unwraps with the event id, not the cluster id, then reads occupancy as nullable.
       */
      override fun read(reader: ClusterPayloadReader): OccupancyChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return OccupancyChangedImpl(
          occupancy = clusterPayload.bitmap(OccupancyBitmap.adapter).getNullable(0x0u, "Occupancy"),
        )
      }

      /**
       * Writes occupancy even when it is null, mirroring read.
       */
      override fun write(writer: ClusterPayloadWriter, value: OccupancyChanged) {
        writer.wrapPayload(id)
        writer.bitmap(OccupancyBitmap.adapter).write(0x0u, value.occupancy)
      }
    }
  }
}
