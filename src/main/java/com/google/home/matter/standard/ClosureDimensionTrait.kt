/*
 * Defines the value types of the ClosureDimension cluster and the adapters that move them to and
 * from cluster payloads. Enums and bitmaps carry raw wire values. Each struct pairs an enum of
 * tagged fields with an Adapter that reads and writes those tags, and with a descriptor that
 * rebuilds the struct from a field map. Attributes.Adapter unwraps or wraps the payload with the
 * cluster id and rebuilds attributeList from the attributes it finds, and the two command objects
 * do the same with their request ids. AttributesImpl is the concrete, copyable attribute value
 * that the reader returns.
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

/** Data model of the Matter cluster ClosureDimension (0x0105): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ClosureDimensionTrait {
  /**
   * Attributes.Adapter and both requestIds are scoped to this id, and every enum and bitmap takes
   * its traitId from a ClusterId with the same 0x105 value.
   */
  val id: ClusterId = ClusterId(0x105u, "ClosureDimension")

  /**
   * value is the raw wire number, while traitId and typeName have defaults, so each entry passes
   * only its value.
   */
  enum class ClosureUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "ClosureUnitEnum",
  ) : ClusterEnum {
    Millimeter(0x0UL),
    Degree(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ClosureUnitEnum"
        // Keys are the raw ULong values, so lookups through this descriptor go by wire number, not
        // by entry name.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() hands the adapter every entry, UnknownValue included, in declaration order.
       */
      val adapter: EnumAdapter<ClosureUnitEnum> = EnumAdapter(values())
    }
  }

  /**
   * Two flags packed into one bitmap: remoteLatching uses mask 0x1 and remoteUnlatching uses mask
   * 0x2, so setting both gives raw value 0x3 and setting only remoteUnlatching gives 0x2.
   */
  data class LatchControlModesBitmap(
    val remoteLatching: Boolean = false,
    val remoteUnlatching: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x105u).traitId, "LatchControlModesBitmap") {
    /**
     * Goes through the companion adapter, so the masks are defined in one place and toRaw stays in
     * step with toRuntime.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<LatchControlModesBitmap> =
        object : BitmapAdapter<LatchControlModesBitmap> {
          override fun toRaw(value: LatchControlModesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.remoteLatching)
              set(0x2uL, value.remoteUnlatching)
            }

          // Reads each flag back by the same mask that toRaw sets. Only bits 0x1 and 0x2 are
          // queried, so other set bits have no effect on the result.
          override fun toRuntime(value: Bitmap): LatchControlModesBitmap =
            LatchControlModesBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "LatchControlModesBitmap"
          // Labels the same masks as the adapter, so a new flag needs its mask here as well as in
          // toRaw and toRuntime.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("RemoteLatching"), 0x2uL to EnumEntry("RemoteUnlatching"))
        }
    }
  }

  enum class ModulationTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "ModulationTypeEnum",
  ) : ClusterEnum {
    SlatsOrientation(0x0UL),
    SlatsOpenwork(0x1UL),
    StripesAlignment(0x2UL),
    Opacity(0x3UL),
    Ventilation(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ModulationTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ModulationTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Raw values run from 0x0 to 0xa in declaration order, and the adapter maps wire numbers to
   * these entries.
   */
  enum class OverflowEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "OverflowEnum",
  ) : ClusterEnum {
    NoOverflow(0x0UL),
    Inside(0x1UL),
    Outside(0x2UL),
    TopInside(0x3UL),
    TopOutside(0x4UL),
    BottomInside(0x5UL),
    BottomOutside(0x6UL),
    LeftInside(0x7UL),
    LeftOutside(0x8UL),
    RightInside(0x9UL),
    RightOutside(0xaUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OverflowEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<OverflowEnum> = EnumAdapter(values())
    }
  }

  enum class RotationAxisEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "RotationAxisEnum",
  ) : ClusterEnum {
    Left(0x0UL),
    CenteredVertical(0x1UL),
    LeftAndRight(0x2UL),
    Right(0x3UL),
    Top(0x4UL),
    CenteredHorizontal(0x5UL),
    TopAndBottom(0x6UL),
    Bottom(0x7UL),
    LeftBarrier(0x8UL),
    LeftAndRightBarriers(0x9UL),
    RightBarrier(0xaUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "RotationAxisEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<RotationAxisEnum> = EnumAdapter(values())
    }
  }

  /**
   * The direction argument of StepCommand; its Decrease entry is the default in
   * StepCommand.Request.
   */
  enum class StepDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "StepDirectionEnum",
  ) : ClusterEnum {
    Decrease(0x0UL),
    Increase(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StepDirectionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StepDirectionEnum> = EnumAdapter(values())
    }
  }

  /**
   * The speed type of DimensionStateStruct and of both command requests; Auto (0x0) is the default
   * speed of DimensionStateStruct.
   */
  enum class ThreeLevelAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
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
   * Entries come in groups of four, for the vertical, horizontal and depth axes, with raw values
   * 0x0 to 0xb.
   */
  enum class TranslationDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x105u).traitId,
    override val typeName: String = "TranslationDirectionEnum",
  ) : ClusterEnum {
    Downward(0x0UL),
    Upward(0x1UL),
    VerticalMask(0x2UL),
    VerticalSymmetry(0x3UL),
    Leftward(0x4UL),
    Rightward(0x5UL),
    HorizontalMask(0x6UL),
    HorizontalSymmetry(0x7UL),
    Forward(0x8UL),
    Backward(0x9UL),
    DepthMask(0xaUL),
    DepthSymmetry(0xbUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TranslationDirectionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TranslationDirectionEnum> = EnumAdapter(values())
    }
  }

  /**
   * The cluster feature map, with one flag per bit from 0x1 (positioning) to 0x80 (modulation).
   * For example, positioning and speed set give the masks 0x1 and 0x10, which is raw 0x11.
   */
  data class Feature(
    val positioning: Boolean = false,
    val motionLatching: Boolean = false,
    val unit: Boolean = false,
    val limitation: Boolean = false,
    val speed: Boolean = false,
    val translation: Boolean = false,
    val rotation: Boolean = false,
    val modulation: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x105u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each mask is a distinct power of two, so no two flags share a bit.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.positioning)
              set(0x2uL, value.motionLatching)
              set(0x4uL, value.unit)
              set(0x8uL, value.limitation)
              set(0x10uL, value.speed)
              set(0x20uL, value.translation)
              set(0x40uL, value.rotation)
              set(0x80uL, value.modulation)
            }

          // This is a positional constructor call, so the masks must follow the order of the
          // Feature properties; swapping two of them would swap the flags on every read.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Labels the same eight masks as the adapter, keyed by mask.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Positioning"), 0x2uL to EnumEntry("MotionLatching"), 0x4uL to EnumEntry("Unit"), 0x8uL to EnumEntry("Limitation"), 0x10uL to EnumEntry("Speed"), 0x20uL to EnumEntry("Translation"), 0x40uL to EnumEntry("Rotation"), 0x80uL to EnumEntry("Modulation"))
        }
    }
  }

  /**
   * position and latch may be null, while speed is non-null and defaults to Auto when the struct
   * is built without arguments.
   */
  class DimensionStateStruct(
    val position: UShort? = null,
    val latch: Boolean? = null,
    val speed: ThreeLevelAutoEnum = ThreeLevelAutoEnum.Auto,
  ) : ClusterStruct {
    /**
     * These tags must match the ones used by read, write and getFieldValueById, and isNullable
     * mirrors the property types: only speed is false.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      position("position", 0x0u, "UShort", Type.UShort, false, true),
      latch("latch", 0x1u, "Boolean", Type.Boolean, false, true),
      speed("speed", 0x2u, "ThreeLevelAutoEnum", Type.Enum, false, false);
    }

    /**
     * Every instance returns the companion's shared descriptor, so all of them report the same
     * field map.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null both for an unknown tag and for a null position or latch, so the result alone
     * cannot tell these cases apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> position
        0x1u -> latch
        0x2u -> speed
        else -> null
      }

    /**
     * Compares by field values, not identity, and hashCode hashes the same three fields in the
     * same order to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean =
      other is DimensionStateStruct && position == other.position && latch == other.latch && speed == other.speed

    override fun hashCode(): Int = listOf<Any?>(position, latch, speed).hashCode()

    override fun toString(): String =
      "DimensionStateStruct(position=$position, latch=$latch, speed=$speed)"

    companion object Adapter : StructAdapter<DimensionStateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Expects values keyed by the StructFields entries. position and latch may be missing or
          // null, but a missing or null speed makes the non-null cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DimensionStateStruct(fields[StructFields.position] as UShort?, fields[StructFields.latch] as Boolean?, fields[StructFields.speed] as ThreeLevelAutoEnum)
        }

      /**
       * position and latch are read with getNullable and speed with get, matching which properties
       * accept null.
       */
      override fun read(reader: ClusterPayloadReader): DimensionStateStruct {
        val clusterPayload = reader.readPayload()
        return DimensionStateStruct(
          position = clusterPayload.ushort.getNullable(0x0u, "Position"),
          latch = clusterPayload.boolean.getNullable(0x1u, "Latch"),
          speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).get(0x2u, "Speed"),
        )
      }

      /**
       * Calls write for all three tags, passing null for position or latch when they are null.
       */
      override fun write(writer: ClusterPayloadWriter, value: DimensionStateStruct) {
        writer.ushort.write(0x0u, value.position)
        writer.boolean.write(0x1u, value.latch)
        writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed)
      }
    }
  }

  /**
   * A range with unsigned UShort bounds. Both fields are non-null and are read with get. This
   * class does not enforce any ordering between min and max.
   */
  class RangePercent100thsStruct(
    val min: UShort = 0u,
    val max: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      min("min", 0x0u, "UShort", Type.UShort, false, false),
      max("max", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Only tags 0x0 and 0x1 exist here, so any other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> min
        0x1u -> max
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is RangePercent100thsStruct && min == other.min && max == other.max

    override fun hashCode(): Int = listOf<Any?>(min, max).hashCode()

    override fun toString(): String =
      "RangePercent100thsStruct(min=$min, max=$max)"

    companion object Adapter : StructAdapter<RangePercent100thsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null UShort, so the map must hold both fields with those types.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RangePercent100thsStruct(fields[StructFields.min] as UShort, fields[StructFields.max] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): RangePercent100thsStruct {
        val clusterPayload = reader.readPayload()
        return RangePercent100thsStruct(
          min = clusterPayload.ushort.get(0x0u, "Min"),
          max = clusterPayload.ushort.get(0x1u, "Max"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: RangePercent100thsStruct) {
        writer.ushort.write(0x0u, value.min)
        writer.ushort.write(0x1u, value.max)
      }
    }
  }

  /**
   * Unlike RangePercent100thsStruct, the bounds here are signed Short, so a value such as min =
   * -10 can be stored and written.
   */
  class UnitRangeStruct(
    val min: Short = 0,
    val max: Short = 0,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      min("min", 0x0u, "Short", Type.Short, false, false),
      max("max", 0x1u, "Short", Type.Short, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> min
        0x1u -> max
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is UnitRangeStruct && min == other.min && max == other.max

    override fun hashCode(): Int = listOf<Any?>(min, max).hashCode()

    override fun toString(): String =
      "UnitRangeStruct(min=$min, max=$max)"

    companion object Adapter : StructAdapter<UnitRangeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null Short, so a missing field or an unsigned value in the map
          // makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            UnitRangeStruct(fields[StructFields.min] as Short, fields[StructFields.max] as Short)
        }

      override fun read(reader: ClusterPayloadReader): UnitRangeStruct {
        val clusterPayload = reader.readPayload()
        return UnitRangeStruct(
          min = clusterPayload.short.get(0x0u, "Min"),
          max = clusterPayload.short.get(0x1u, "Max"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: UnitRangeStruct) {
        writer.short.write(0x0u, value.min)
        writer.short.write(0x1u, value.max)
      }
    }
  }

  /**
   * The properties read back from Attributes.Adapter.read are nullable for the cluster's own
   * attributes, which a payload may lack. The list, feature and revision attributes are non-null.
   */
  interface Attributes : ClusterStruct {
    val currentState: DimensionStateStruct?
    val targetState: DimensionStateStruct?
    val resolution: UShort?
    val stepValue: UShort?
    val unit: ClosureUnitEnum?
    val unitRange: UnitRangeStruct?
    val limitRange: RangePercent100thsStruct?
    val translationDirection: TranslationDirectionEnum?
    val rotationAxis: RotationAxisEnum?
    val overflow: OverflowEnum?
    val modulationType: ModulationTypeEnum?
    val latchControlModes: LatchControlModesBitmap?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the descriptor on ClosureDimension.Attribute, so the generic field view uses that
     * enum's tags.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ClosureDimension.Attribute.structDescriptor

    /**
     * Tags match ClosureDimension.Attribute. 0xfffau and any other undeclared tag yield null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentState
        0x1u -> targetState
        0x2u -> resolution
        0x3u -> stepValue
        0x4u -> unit
        0x5u -> unitRange
        0x6u -> limitRange
        0x7u -> translationDirection
        0x8u -> rotationAxis
        0x9u -> overflow
        0xau -> modulationType
        0xbu -> latchControlModes
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Mirrors write: it first unwraps with the cluster id, then reads a single payload in which
       * tags 0x0, 0x1, 0x5 and 0x6 are decoded with their struct adapters.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to DimensionStateStruct.Adapter, 0x1u to DimensionStateStruct.Adapter, 0x5u to UnitRangeStruct.Adapter, 0x6u to RangePercent100thsStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For tags 0x0, 0x1 and 0x5, presence alone adds the tag. The other nullable attributes
        // also need a non-null value: a null currentState in the payload still lists 0x0, but a
        // null resolution leaves 0x2 out.
        val currentState: DimensionStateStruct? = clusterPayload.struct(DimensionStateStruct.Adapter) { DimensionStateStruct() }.getOptionalNullable(0x0u, "CurrentState").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val targetState: DimensionStateStruct? = clusterPayload.struct(DimensionStateStruct.Adapter) { DimensionStateStruct() }.getOptionalNullable(0x1u, "TargetState").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val resolution: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "Resolution").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val stepValue: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "StepValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val unit: ClosureUnitEnum? = clusterPayload.enum(ClosureUnitEnum.adapter).getOptionalNullable(0x4u, "Unit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val unitRange: UnitRangeStruct? = clusterPayload.struct(UnitRangeStruct.Adapter) { UnitRangeStruct() }.getOptionalNullable(0x5u, "UnitRange").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val limitRange: RangePercent100thsStruct? = clusterPayload.struct(RangePercent100thsStruct.Adapter) { RangePercent100thsStruct() }.getOptionalNullable(0x6u, "LimitRange").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val translationDirection: TranslationDirectionEnum? = clusterPayload.enum(TranslationDirectionEnum.adapter).getOptionalNullable(0x7u, "TranslationDirection").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val rotationAxis: RotationAxisEnum? = clusterPayload.enum(RotationAxisEnum.adapter).getOptionalNullable(0x8u, "RotationAxis").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val overflow: OverflowEnum? = clusterPayload.enum(OverflowEnum.adapter).getOptionalNullable(0x9u, "Overflow").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val modulationType: ModulationTypeEnum? = clusterPayload.enum(ModulationTypeEnum.adapter).getOptionalNullable(0xau, "ModulationType").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val latchControlModes: LatchControlModesBitmap? = clusterPayload.bitmap(LatchControlModesBitmap.adapter).getOptionalNullable(0xbu, "LatchControlModes").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        // The global attributes are read with get or getList instead of an optional getter, and
        // each tag is appended right after its read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without being read, so the result's attributeList is the list built
        // here, not the one carried in the payload.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the AttributesImpl constructor order, and attributeList passes the
        // rebuilt list.
        return AttributesImpl(currentState, targetState, resolution, stepValue, unit, unitRange, limitRange, translationDirection, rotationAxis, overflow, modulationType, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the payload with the cluster id first. Under strictOperationValidation, only the
       * nullable attributes whose tags appear in value.attributeList are written; otherwise all of
       * them are written. The five global attributes are written in both cases. For example, with
       * strict validation and attributeList [0x0, 0xfffc], currentState is written and resolution
       * is skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(DimensionStateStruct.Adapter).write(0x0u, value.currentState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(DimensionStateStruct.Adapter).write(0x1u, value.targetState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.resolution)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.stepValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(ClosureUnitEnum.adapter).write(0x4u, value.unit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(UnitRangeStruct.Adapter).write(0x5u, value.unitRange)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(RangePercent100thsStruct.Adapter).write(0x6u, value.limitRange)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.enum(TranslationDirectionEnum.adapter).write(0x7u, value.translationDirection)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(RotationAxisEnum.adapter).write(0x8u, value.rotationAxis)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(OverflowEnum.adapter).write(0x9u, value.overflow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.enum(ModulationTypeEnum.adapter).write(0xau, value.modulationType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.bitmap(LatchControlModesBitmap.adapter).write(0xbu, value.latchControlModes)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes value.attributeList exactly as the caller supplied it.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every property has a default, and the default attributeList holds all 17 tags, so a
   * default-built value passes the strict check in Attributes.Adapter.write for every attribute.
   */
  open class AttributesImpl(
    override val currentState: DimensionStateStruct? = null,
    override val targetState: DimensionStateStruct? = null,
    override val resolution: UShort? = null,
    override val stepValue: UShort? = null,
    override val unit: ClosureUnitEnum? = null,
    override val unitRange: UnitRangeStruct? = null,
    override val limitRange: RangePercent100thsStruct? = null,
    override val translationDirection: TranslationDirectionEnum? = null,
    override val rotationAxis: RotationAxisEnum? = null,
    override val overflow: OverflowEnum? = null,
    override val modulationType: ModulationTypeEnum? = null,
    override val latchControlModes: LatchControlModesBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all 17 properties from any Attributes implementation, such as the value returned by
     * Attributes.Adapter.read.
     */
    constructor(other: Attributes) : this(other.currentState, other.targetState, other.resolution, other.stepValue, other.unit, other.unitRange, other.limitRange, other.translationDirection, other.rotationAxis, other.overflow, other.modulationType, other.latchControlModes, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance with the named properties replaced. Because this is written out by
     * hand, a new attribute needs a parameter here as well as in the constructors, equals,
     * hashCode and toString.
     */
    fun copy(
      currentState: DimensionStateStruct? = this.currentState,
      targetState: DimensionStateStruct? = this.targetState,
      resolution: UShort? = this.resolution,
      stepValue: UShort? = this.stepValue,
      unit: ClosureUnitEnum? = this.unit,
      unitRange: UnitRangeStruct? = this.unitRange,
      limitRange: RangePercent100thsStruct? = this.limitRange,
      translationDirection: TranslationDirectionEnum? = this.translationDirection,
      rotationAxis: RotationAxisEnum? = this.rotationAxis,
      overflow: OverflowEnum? = this.overflow,
      modulationType: ModulationTypeEnum? = this.modulationType,
      latchControlModes: LatchControlModesBitmap? = this.latchControlModes,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentState, targetState, resolution, stepValue, unit, unitRange, limitRange, translationDirection, rotationAxis, overflow, modulationType, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares every property including
     * attributeList. Two values that differ only in which tags were recorded are therefore
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentState != other.currentState) return false
      if (targetState != other.targetState) return false
      if (resolution != other.resolution) return false
      if (stepValue != other.stepValue) return false
      if (unit != other.unit) return false
      if (unitRange != other.unitRange) return false
      if (limitRange != other.limitRange) return false
      if (translationDirection != other.translationDirection) return false
      if (rotationAxis != other.rotationAxis) return false
      if (overflow != other.overflow) return false
      if (modulationType != other.modulationType) return false
      if (latchControlModes != other.latchControlModes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same properties in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(currentState, targetState, resolution, stepValue, unit, unitRange, limitRange, translationDirection, rotationAxis, overflow, modulationType, latchControlModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ClosureDimension(currentState=$currentState, targetState=$targetState, resolution=$resolution, stepValue=$stepValue, unit=$unit, unitRange=$unitRange, limitRange=$limitRange, translationDirection=$translationDirection, rotationAxis=$rotationAxis, overflow=$overflow, modulationType=$modulationType, latchControlModes=$latchControlModes, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Builds and parses the SetTarget request. requestId pairs the cluster id with command tag 0x0,
   * and the adapter uses it to wrap and unwrap the request payload.
   */
  object SetTargetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    interface OptionalArgs {
      var position: UShort
      var latch: Boolean
      var speed: ThreeLevelAutoEnum
    }

    /**
     * Every argument is an OptionalValue that defaults to absent, so Request() with no arguments
     * carries none of the three fields.
     */
    class Request(
      val position: OptionalValue<UShort> = OptionalValue.absent(),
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
         * isNullable is false throughout: an argument may be absent, but it is never sent as null.
         */
        position("position", 0x0u, "UShort", Type.UShort, false, false),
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

            // The casts expect OptionalValue wrappers in the map, not bare values such as a
            // UShort.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.position] as OptionalValue<UShort>, fields[CommandFields.latch] as OptionalValue<Boolean>, fields[CommandFields.speed] as OptionalValue<ThreeLevelAutoEnum>)
          }

        /**
         * getOptional keeps absence, so a payload without tag 0x2 yields an absent speed rather
         * than a default one.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            position = clusterPayload.ushort.getOptional(0x0u, "Position"),
            latch = clusterPayload.boolean.getOptional(0x1u, "Latch"),
            speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptional(0x2u, "Speed"),
          )
        }

        /**
         * Absent arguments are skipped entirely; a request with only speed present writes just tag
         * 0x2 after the wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.position.isPresent) writer.ushort.write(0x0u, value.position.getOrNull())
          if (value.latch.isPresent) writer.boolean.write(0x1u, value.latch.getOrNull())
          if (value.speed.isPresent) writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed.getOrNull())
        }
      }
    }
  }

  /**
   * Follows the same pattern as SetTargetCommand, with command tag 0x1 in requestId.
   */
  object StepCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    interface OptionalArgs {
      var speed: ThreeLevelAutoEnum
    }

    /**
     * direction and numberOfSteps are plain values, written every time and read with get; only
     * speed is optional. The defaults are Decrease and 0 steps.
     */
    class Request(
      val direction: StepDirectionEnum = StepDirectionEnum.Decrease,
      val numberOfSteps: UShort = 0u,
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
        direction("direction", 0x0u, "StepDirectionEnum", Type.Enum, false, false),
        numberOfSteps("numberOfSteps", 0x1u, "UShort", Type.UShort, false, false),
        speed("speed", 0x2u, "ThreeLevelAutoEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> direction
          0x1u -> numberOfSteps
          0x2u -> speed
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && direction == other.direction && numberOfSteps == other.numberOfSteps && speed == other.speed

      override fun hashCode(): Int = listOf<Any?>(direction, numberOfSteps, speed).hashCode()

      override fun toString(): String =
        "Request(direction=$direction, numberOfSteps=$numberOfSteps, speed=$speed)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // direction and numberOfSteps must be present with exactly these types, and speed must
            // already be an OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.direction] as StepDirectionEnum, fields[CommandFields.numberOfSteps] as UShort, fields[CommandFields.speed] as OptionalValue<ThreeLevelAutoEnum>)
          }

        /**
         * Uses get for the two mandatory fields and getOptional for speed, matching the Request
         * property types.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            direction = clusterPayload.enum(StepDirectionEnum.adapter).get(0x0u, "Direction"),
            numberOfSteps = clusterPayload.ushort.get(0x1u, "NumberOfSteps"),
            speed = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptional(0x2u, "Speed"),
          )
        }

        /**
         * direction and numberOfSteps are written unconditionally, and speed only when it is
         * present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepDirectionEnum.adapter).write(0x0u, value.direction)
          writer.ushort.write(0x1u, value.numberOfSteps)
          if (value.speed.isPresent) writer.enum(ThreeLevelAutoEnum.adapter).write(0x2u, value.speed.getOrNull())
        }
      }
    }
  }
}
