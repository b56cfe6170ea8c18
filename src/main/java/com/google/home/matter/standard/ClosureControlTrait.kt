/*
 * Holds the ClosureControl wire model: enums and bitmaps with their adapters, two nested state
 * structs, the attribute snapshot, three command requests and four event payloads. Each
 * StructAdapter writes fields by numeric tag to a ClusterPayloadWriter and reads them back from a
 * ClusterPayloadReader. Encoding wraps the payload with the cluster, command or event id before
 * any field, and decoding unwraps that same id before reading. Optional fields use OptionalValue,
 * so a field that is absent stays apart from one that is present as null. Generic descriptors
 * point back to the field tables in ClosureControl, which ties this model to the trait's
 * reflective API.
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

/** Data model of the Matter cluster ClosureControl (0x0104): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ClosureControlTrait {
  /**
   * The command requestIds and event ids below are scoped to this id. The enums and bitmaps build
   * ClusterId(0x104u) again only to read its traitId.
   */
  val id: ClusterId = ClusterId(0x104u, "ClosureControl")

  /**
   * value is the number on the wire, and traitId and typeName have defaults, so each entry passes
   * only its value.
   */
  enum class ClosureErrorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x104u).traitId,
    override val typeName: String = "ClosureErrorEnum",
  ) : ClusterEnum {
    PhysicallyBlocked(0x0UL),
    BlockedBySensor(0x1UL),
    TemperatureLimited(0x2UL),
    MaintenanceRequired(0x3UL),
    InternalInterference(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ClosureErrorEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() hands the adapter every entry, UnknownValue included.
       */
      val adapter: EnumAdapter<ClosureErrorEnum> = EnumAdapter(values())
    }
  }

  enum class CurrentPositionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x104u).traitId,
    override val typeName: String = "CurrentPositionEnum",
  ) : ClusterEnum {
    FullyClosed(0x0UL),
    FullyOpened(0x1UL),
    PartiallyOpened(0x2UL),
    OpenedForPedestrian(0x3UL),
    OpenedForVentilation(0x4UL),
    OpenedAtSignature(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CurrentPositionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<CurrentPositionEnum> = EnumAdapter(values())
    }
  }

  /**
   * The two flags sit on masks 0x1 and 0x2. toRaw goes through the adapter, so remoteLatching =
   * false with remoteUnlatching = true sets only mask 0x2.
   */
  data class LatchControlModesBitmap(
    val remoteLatching: Boolean = false,
    val remoteUnlatching: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x104u).traitId, "LatchControlModesBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<LatchControlModesBitmap> =
        object : BitmapAdapter<LatchControlModesBitmap> {
          // toRaw, toRuntime and bitmapDescriptor must agree on the masks. Adding a flag means
          // adding its mask in all three places.
          override fun toRaw(value: LatchControlModesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.remoteLatching)
              set(0x2uL, value.remoteUnlatching)
            }

          // Only masks 0x1 and 0x2 are read, so any other bit in the raw value is lost on a round
          // trip through this class.
          override fun toRuntime(value: Bitmap): LatchControlModesBitmap =
            LatchControlModesBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "LatchControlModesBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("RemoteLatching"), 0x2uL to EnumEntry("RemoteUnlatching"))
        }
    }
  }

  /**
   * The codes run 0x0 to 0x7, with UnknownValue again on the all-ones ULong.
   */
  enum class MainStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x104u).traitId,
    override val typeName: String = "MainStateEnum",
  ) : ClusterEnum {
    Stopped(0x0UL),
    Moving(0x1UL),
    WaitingForMotion(0x2UL),
    Error(0x3UL),
    Calibrating(0x4UL),
    Protected(0x5UL),
    Disengaged(0x6UL),
    SetupRequired(0x7UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MainStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MainStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * These target codes are not the CurrentPositionEnum codes. For example, 0x1 here is
   * MoveToFullyOpen, while there it is FullyOpened, and 0x2 differs in meaning between the two.
   */
  enum class TargetPositionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x104u).traitId,
    override val typeName: String = "TargetPositionEnum",
  ) : ClusterEnum {
    MoveToFullyClosed(0x0UL),
    MoveToFullyOpen(0x1UL),
    MoveToPedestrianPosition(0x2UL),
    MoveToVentilationPosition(0x3UL),
    MoveToSignaturePosition(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TargetPositionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TargetPositionEnum> = EnumAdapter(values())
    }
  }

  enum class ThreeLevelAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x104u).traitId,
    override val typeName: String = "ThreeLevelAutoEnum",
  ) : ClusterEnum {
    Auto(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ThreeLevelAutoEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ThreeLevelAutoEnum> = EnumAdapter(values())
    }
  }

  /**
   * Nine feature flags sit on single-bit masks from 0x1 to 0x100 that double each time. For
   * example, positioning plus speed sets masks 0x1 and 0x8, which is 0x9.
   */
  data class Feature(
    val positioning: Boolean = false,
    val motionLatching: Boolean = false,
    val instantaneous: Boolean = false,
    val speed: Boolean = false,
    val ventilation: Boolean = false,
    val pedestrian: Boolean = false,
    val calibration: Boolean = false,
    val protection: Boolean = false,
    val manuallyOperable: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x104u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.positioning)
              set(0x2uL, value.motionLatching)
              set(0x4uL, value.instantaneous)
              set(0x8uL, value.speed)
              set(0x10uL, value.ventilation)
              set(0x20uL, value.pedestrian)
              set(0x40uL, value.calibration)
              set(0x80uL, value.protection)
              set(0x100uL, value.manuallyOperable)
            }

          // The arguments are positional, so they must follow the constructor's parameter order.
          // Reordering the parameters would swap flags without any compile error.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Positioning"), 0x2uL to EnumEntry("MotionLatching"), 0x4uL to EnumEntry("Instantaneous"), 0x8uL to EnumEntry("Speed"), 0x10uL to EnumEntry("Ventilation"), 0x20uL to EnumEntry("Pedestrian"), 0x40uL to EnumEntry("Calibration"), 0x80uL to EnumEntry("Protection"), 0x100uL to EnumEntry("ManuallyOperable"))
        }
    }
  }

  /**
   * Three fields are OptionalValue, so absent and present-null stay distinct. secureState is a
   * plain nullable, so it has no absent state of its own.
   */
  class OverallCurrentStateStruct(
    val position: OptionalValue<CurrentPositionEnum?> = OptionalValue.absent(),
    val latch: OptionalValue<Boolean?> = OptionalValue.absent(),
    val speed: OptionalValue<ThreeLevelAutoEnum> = OptionalValue.absent(),
    val secureState: Boolean? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      position("position", 0x0u, "CurrentPositionEnum", Type.Enum, false, true),
      latch("latch", 0x1u, "Boolean", Type.Boolean, false, true),
      /**
       * speed is the only field flagged non-nullable, matching its non-null content type inside
       * OptionalValue.
       */
      speed("speed", 0x2u, "ThreeLevelAutoEnum", Type.Enum, false, false),
      secureState("secureState", 0x3u, "Boolean", Type.Boolean, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // For tags 0x0 to 0x2 this returns the OptionalValue wrapper itself, not the value inside
        // it. Tag 0x3 returns the raw nullable Boolean.
        0x0u -> position
        0x1u -> latch
        0x2u -> speed
        0x3u -> secureState
        else -> null
      }

    /**
     * Written by hand because this is not a data class. hashCode below uses the same four fields,
     * so structs that are equal also hash equally.
     */
    override fun equals(other: Any?): Boolean =
      other is OverallCurrentStateStruct && position == other.position && latch == other.latch && speed == other.speed && secureState == other.secureState

    override fun hashCode(): Int = listOf<Any?>(position, latch, speed, secureState).hashCode()

    override fun toString(): String =
      "OverallCurrentStateStruct(position=$position, latch=$latch, speed=$speed, secureState=$secureState)"

    companion object Adapter : StructAdapter<OverallCurrentStateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map must hold position, latch and speed, because a missing key gives null and
          // casting null to the non-null OptionalValue type throws. A missing secureState simply
          // becomes null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OverallCurrentStateStruct(fields[StructFields.position] as OptionalValue<CurrentPositionEnum?>, fields[StructFields.latch] as OptionalValue<Boolean?>, fields[StructFields.speed] as OptionalValue<ThreeLevelAutoEnum>, fields[StructFields.secureState] as Boolean?)
        }

      /**
       * position and latch may be absent or present as null. speed may be absent but not null.
       * secureState is read only as a nullable.
       */
      override fun read(reader: ClusterPayloadReader): OverallCurrentStateStruct {
        val clusterPayload = reader.readPayload()
        return OverallCurrentStateStruct(
          position = clusterPayload.enum(CurrentPositionEnum.adapter).getOptionalNullable(0x0u, "Position"),
          latch = clusterPayload.boolean.getOptionalNullable(0x1u, "Latch"),
          speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptional(0x2u, "Speed"),
          secureState = clusterPayload.boolean.getNullable(0x3u, "SecureState"),
        )
      }

      /**
       * The optional fields are written only when present, so an absent field writes no tag.
       * secureState is written on every call, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: OverallCurrentStateStruct) {
        if (value.position.isPresent) writer.enum(CurrentPositionEnum.adapter).write(0x0u, value.position.getOrNull())
        if (value.latch.isPresent) writer.boolean.write(0x1u, value.latch.getOrNull())
        if (value.speed.isPresent) writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed.getOrNull())
        writer.boolean.write(0x3u, value.secureState)
      }
    }
  }

  /**
   * This has the same layout as OverallCurrentStateStruct without secureState, with position typed
   * as the target enum.
   */
  class OverallTargetStateStruct(
    val position: OptionalValue<TargetPositionEnum?> = OptionalValue.absent(),
    val latch: OptionalValue<Boolean?> = OptionalValue.absent(),
    val speed: OptionalValue<ThreeLevelAutoEnum> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      position("position", 0x0u, "TargetPositionEnum", Type.Enum, false, true),
      latch("latch", 0x1u, "Boolean", Type.Boolean, false, true),
      speed("speed", 0x2u, "ThreeLevelAutoEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> position
        0x1u -> latch
        0x2u -> speed
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is OverallTargetStateStruct && position == other.position && latch == other.latch && speed == other.speed

    override fun hashCode(): Int = listOf<Any?>(position, latch, speed).hashCode()

    override fun toString(): String =
      "OverallTargetStateStruct(position=$position, latch=$latch, speed=$speed)"

    companion object Adapter : StructAdapter<OverallTargetStateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OverallTargetStateStruct(fields[StructFields.position] as OptionalValue<TargetPositionEnum?>, fields[StructFields.latch] as OptionalValue<Boolean?>, fields[StructFields.speed] as OptionalValue<ThreeLevelAutoEnum>)
        }

      override fun read(reader: ClusterPayloadReader): OverallTargetStateStruct {
        val clusterPayload = reader.readPayload()
        return OverallTargetStateStruct(
          position = clusterPayload.enum(TargetPositionEnum.adapter).getOptionalNullable(0x0u, "Position"),
          latch = clusterPayload.boolean.getOptionalNullable(0x1u, "Latch"),
          speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptional(0x2u, "Speed"),
        )
      }

      /**
       * All three fields are conditional, so OverallTargetStateStruct() with every field absent
       * writes no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: OverallTargetStateStruct) {
        if (value.position.isPresent) writer.enum(TargetPositionEnum.adapter).write(0x0u, value.position.getOrNull())
        if (value.latch.isPresent) writer.boolean.write(0x1u, value.latch.getOrNull())
        if (value.speed.isPresent) writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed.getOrNull())
      }
    }
  }

  /**
   * The six cluster attributes are nullable. The two command lists, attributeList, featureMap and
   * clusterRevision are non-null.
   */
  interface Attributes : ClusterStruct {
    val countdownTime: UInt?
    val mainState: MainStateEnum?
    val currentErrorList: List<ClosureErrorEnum>?
    val overallCurrentState: OverallCurrentStateStruct?
    val overallTargetState: OverallTargetStateStruct?
    val latchControlModes: LatchControlModesBitmap?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureControl.Attribute.structDescriptor

    /**
     * The tags match ClosureControl.Attribute one to one, and any other tag, for example 0x6,
     * returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> countdownTime
        0x1u -> mainState
        0x2u -> currentErrorList
        0x3u -> overallCurrentState
        0x4u -> overallTargetState
        0x5u -> latchControlModes
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before any field is read, mirroring the wrapPayload(id) that
        // write does first.
        reader.unwrapPayload(id)
        // readPayload is given the nested struct adapters, keyed by the tags of
        // overallCurrentState (0x3) and overallTargetState (0x4).
        val clusterPayload = reader.readPayload(mapOf(0x3u to OverallCurrentStateStruct.Adapter, 0x4u to OverallTargetStateStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Tag 0x0 is listed whenever it is present, even when the value is null.
        val countdownTime: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "CountdownTime").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Tag 0x1 is listed only when present and non-null, so a present null leaves 0x1 out,
        // unlike tag 0x0 above.
        val mainState: MainStateEnum? = clusterPayload.enum(MainStateEnum.adapter).getOptionalNullable(0x1u, "MainState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentErrorList: List<ClosureErrorEnum>? = clusterPayload.enum(ClosureErrorEnum.adapter).getOptionalNullableList(0x2u, "CurrentErrorList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Tag 0x3, like 0x4 below, is listed on presence alone, whatever the value.
        val overallCurrentState: OverallCurrentStateStruct? = clusterPayload.struct(OverallCurrentStateStruct.Adapter) { OverallCurrentStateStruct() }.getOptionalNullable(0x3u, "OverallCurrentState").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val overallTargetState: OverallTargetStateStruct? = clusterPayload.struct(OverallTargetStateStruct.Adapter) { OverallTargetStateStruct() }.getOptionalNullable(0x4u, "OverallTargetState").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        // Tag 0x5 follows the mainState rule: present and non-null.
        val latchControlModes: LatchControlModesBitmap? = clusterPayload.bitmap(LatchControlModesBitmap.adapter).getOptionalNullable(0x5u, "LatchControlModes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList, which return no OptionalValue, and
        // each is listed without a condition. For example, a payload where countdownTime is
        // present as null and tags 0x1 to 0x5 are missing yields [0x0, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own attribute list. The result therefore
        // holds the rebuilt list, placed in tag order between 0xfff9 and 0xfffc.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional and must follow the AttributesImpl constructor order.
        return AttributesImpl(countdownTime, mainState, currentErrorList, overallCurrentState, overallTargetState, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strict validation, each of tags 0x0 to 0x5 is written only if value.attributeList
       * contains it. Without it, all six are written, nulls included. For example, under strict
       * mode an attributeList of [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes only
       * mainState among the six.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.countdownTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(MainStateEnum.adapter).write(0x1u, value.mainState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(ClosureErrorEnum.adapter).writeList(0x2u, value.currentErrorList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(OverallCurrentStateStruct.Adapter).write(0x3u, value.overallCurrentState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(OverallTargetStateStruct.Adapter).write(0x4u, value.overallTargetState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.bitmap(LatchControlModesBitmap.adapter).write(0x5u, value.latchControlModes)
        }
        // The five global attributes are written in every mode, attributeList included.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all eleven tags while the six cluster attributes default to
   * null. A strict write of a default instance therefore still passes every attribute, nulls
   * included, to the writer. clusterRevision defaults to 0.
   */
  open class AttributesImpl(
    override val countdownTime: UInt? = null,
    override val mainState: MainStateEnum? = null,
    override val currentErrorList: List<ClosureErrorEnum>? = null,
    override val overallCurrentState: OverallCurrentStateStruct? = null,
    override val overallTargetState: OverallTargetStateStruct? = null,
    override val latchControlModes: LatchControlModesBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes any Attributes implementation and stores its values as they are, list references
     * included.
     */
    constructor(other: Attributes) : this(other.countdownTime, other.mainState, other.currentErrorList, other.overallCurrentState, other.overallTargetState, other.latchControlModes, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(mainState = X) changes only mainState.
     * attributeList is not adjusted to match.
     */
    fun copy(
      countdownTime: UInt? = this.countdownTime,
      mainState: MainStateEnum? = this.mainState,
      currentErrorList: List<ClosureErrorEnum>? = this.currentErrorList,
      overallCurrentState: OverallCurrentStateStruct? = this.overallCurrentState,
      overallTargetState: OverallTargetStateStruct? = this.overallTargetState,
      latchControlModes: LatchControlModesBitmap? = this.latchControlModes,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(countdownTime, mainState, currentErrorList, overallCurrentState, overallTargetState, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl. The comparison includes
     * attributeList, and list equality depends on order, so the same tags in a different order are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (countdownTime != other.countdownTime) return false
      if (mainState != other.mainState) return false
      if (currentErrorList != other.currentErrorList) return false
      if (overallCurrentState != other.overallCurrentState) return false
      if (overallTargetState != other.overallTargetState) return false
      if (latchControlModes != other.latchControlModes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Uses the same eleven fields in the same order as equals, so snapshots that are equal also
     * hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(countdownTime, mainState, currentErrorList, overallCurrentState, overallTargetState, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ClosureControl(countdownTime=$countdownTime, mainState=$mainState, currentErrorList=$currentErrorList, overallCurrentState=$overallCurrentState, overallTargetState=$overallTargetState, latchControlModes=$latchControlModes, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Stop takes no arguments. write emits only the wrapped command id, and read unwraps that id and
   * returns an empty Request.
   */
  object StopCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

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

      // With no fields, every Request equals every other Request, and all of them share the empty
      // list's hash.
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

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * MoveTo uses command tag 0x1, and all three of its arguments are optional.
   */
  object MoveToCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Mutable, non-optional counterparts of the Request fields, using the same names and types.
     */
    interface OptionalArgs {
      var position: TargetPositionEnum
      var latch: Boolean
      var speed: ThreeLevelAutoEnum
    }

    /**
     * Each argument may be absent, but none may be null, since all three CommandFields are
     * non-nullable. An empty Request() writes only the wrapped command id.
     */
    class Request(
      val position: OptionalValue<TargetPositionEnum> = OptionalValue.absent(),
      val latch: OptionalValue<Boolean> = OptionalValue.absent(),
      val speed: OptionalValue<ThreeLevelAutoEnum> = OptionalValue.absent(),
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
         * Unlike the state structs, position here has isNullable = false.
         */
        position("position", 0x0u, "TargetPositionEnum", Type.Enum, false, false),
        latch("latch", 0x1u, "Boolean", Type.Boolean, false, false),
        speed("speed", 0x2u, "ThreeLevelAutoEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> position
          0x1u -> latch
          0x2u -> speed
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && position == other.position && latch == other.latch && speed == other.speed

      override fun hashCode(): Int = listOf<Any?>(position, latch, speed).hashCode()

      override fun toString(): String =
        "Request(position=$position, latch=$latch, speed=$speed)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.position] as OptionalValue<TargetPositionEnum>, fields[CommandFields.latch] as OptionalValue<Boolean>, fields[CommandFields.speed] as OptionalValue<ThreeLevelAutoEnum>)
          }

        /**
         * getOptional gives absent for a missing tag, and it is used for all three fields because
         * none is nullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            position = clusterPayload.enum(TargetPositionEnum.adapter).getOptional(0x0u, "Position"),
            latch = clusterPayload.boolean.getOptional(0x1u, "Latch"),
            speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptional(0x2u, "Speed"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Only present arguments are written. For example, Request(position = OptionalValue of
          // MoveToFullyOpen) writes tag 0x0 alone after the id.
          if (value.position.isPresent) writer.enum(TargetPositionEnum.adapter).write(0x0u, value.position.getOrNull())
          if (value.latch.isPresent) writer.boolean.write(0x1u, value.latch.getOrNull())
          if (value.speed.isPresent) writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed.getOrNull())
        }
      }
    }
  }

  /**
   * Calibrate has the same empty layout as StopCommand, with command tag 0x2.
   */
  object CalibrateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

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

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * The descriptor points at the field table in ClosureControl.EngageStateChangedEvent, so that
   * table and the adapter below must both use tag 0x0.
   */
  interface EngageStateChanged : ClusterStruct {
    val engageValue: Boolean?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureControl.EngageStateChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> engageValue
        else -> null
      }
  }

  class EngageStateChangedImpl(
    override val engageValue: Boolean? = null,
  ) : EngageStateChanged {
    /**
     * Accepts any EngageStateChanged, including ClosureControl.EngageStateChangedEvent, which
     * delegates engageValue to its data. An impl can therefore equal an event wrapper.
     */
    override fun equals(other: Any?): Boolean =
      other is EngageStateChanged && engageValue == other.engageValue

    override fun hashCode(): Int = listOf<Any?>(engageValue).hashCode()

    override fun toString(): String = "EngageStateChanged(engageValue=$engageValue)"

    companion object Adapter : StructAdapter<EngageStateChanged> {
      /**
       * Written as ClosureControlTrait.id because the companion's own id property would otherwise
       * be the one named here. This is event 0x2 of the cluster.
       */
      val id: ScopedEventId = ScopedEventId(ClosureControlTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): EngageStateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EngageStateChangedImpl(
          engageValue = clusterPayload.boolean.getNullable(0x0u, "EngageValue"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EngageStateChanged) {
        writer.wrapPayload(id)
        // engageValue is written on every call, null included, and read takes it back with
        // getNullable.
        writer.boolean.write(0x0u, value.engageValue)
      }
    }
  }

  /**
   * This payload has no fields, so its only members are the descriptor and the field lookup, which
   * returns null for every tag.
   */
  interface MovementCompleted : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureControl.MovementCompletedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class MovementCompletedImpl(
  ) : MovementCompleted {
    /**
     * With no fields, every MovementCompleted equals every other, whatever its implementation.
     */
    override fun equals(other: Any?): Boolean =
      other is MovementCompleted

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "MovementCompleted()"

    companion object Adapter : StructAdapter<MovementCompleted> {
      /**
       * Event 0x1 of the cluster.
       */
      val id: ScopedEventId = ScopedEventId(ClosureControlTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): MovementCompleted {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MovementCompletedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MovementCompleted) {
        writer.wrapPayload(id)
      }
    }
  }

  interface OperationalError : ClusterStruct {
    /**
     * errorState may be null, but it has no absent state, since write always emits tag 0x0.
     */
    val errorState: List<ClosureErrorEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureControl.OperationalErrorEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> errorState
        else -> null
      }
  }

  class OperationalErrorImpl(
    override val errorState: List<ClosureErrorEnum>? = null,
  ) : OperationalError {
    override fun equals(other: Any?): Boolean =
      other is OperationalError && errorState == other.errorState

    override fun hashCode(): Int = listOf<Any?>(errorState).hashCode()

    override fun toString(): String = "OperationalError(errorState=$errorState)"

    companion object Adapter : StructAdapter<OperationalError> {
      /**
       * Event 0x0 of the cluster, the same id that ClosureControl.OperationalErrorEvent reports as
       * its eventId.
       */
      val id: ScopedEventId = ScopedEventId(ClosureControlTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): OperationalError {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // getNullableList allows a null list in place of a list of ClosureErrorEnum values.
        return OperationalErrorImpl(
          errorState = clusterPayload.enum(ClosureErrorEnum.adapter).getNullableList(0x0u, "ErrorState"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OperationalError) {
        writer.wrapPayload(id)
        writer.enum(ClosureErrorEnum.adapter).writeList(0x0u, value.errorState)
      }
    }
  }

  interface SecureStateChanged : ClusterStruct {
    /**
     * Same layout as EngageStateChanged, with the field table taken from
     * ClosureControl.SecureStateChangedEvent.
     */
    val secureValue: Boolean?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureControl.SecureStateChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> secureValue
        else -> null
      }
  }

  class SecureStateChangedImpl(
    override val secureValue: Boolean? = null,
  ) : SecureStateChanged {
    override fun equals(other: Any?): Boolean =
      other is SecureStateChanged && secureValue == other.secureValue

    override fun hashCode(): Int = listOf<Any?>(secureValue).hashCode()

    override fun toString(): String = "SecureStateChanged(secureValue=$secureValue)"

    companion object Adapter : StructAdapter<SecureStateChanged> {
      /**
       * Event 0x3 of the cluster, qualified for the same reason as in EngageStateChangedImpl.
       */
      val id: ScopedEventId = ScopedEventId(ClosureControlTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): SecureStateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SecureStateChangedImpl(
          secureValue = clusterPayload.boolean.getNullable(0x0u, "SecureValue"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SecureStateChanged) {
        writer.wrapPayload(id)
        // secureValue is written on every call, null included, mirroring the getNullable read
        // above.
        writer.boolean.write(0x0u, value.secureValue)
      }
    }
  }
}
