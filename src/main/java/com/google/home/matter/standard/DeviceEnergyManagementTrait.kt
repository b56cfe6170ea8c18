/*
 * Models the DeviceEnergyManagement cluster as Kotlin types and turns each of them into cluster
 * payloads and back. Enums and the Feature bitmap hold raw ULong values. Each struct class pairs a
 * StructFields table of tags with hand-written equals and hashCode and a companion Adapter whose
 * read and write visit the same tags in the same order. Attributes.Adapter reads the whole
 * attribute set, rebuilds attributeList from what it found, and on write filters by that list when
 * the writer validates strictly. Command and event adapters wrap their payload in a scoped id
 * before writing any field, and unwrap it before reading any field.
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

/** Data model of the Matter cluster DeviceEnergyManagement (0x0098): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object DeviceEnergyManagementTrait {
  /**
   * Every command requestId and event id below is scoped under this value, and Attributes.Adapter
   * wraps and unwraps with it. Each enum's default traitId builds ClusterId(0x98u) again, without
   * the name. Both therefore derive from the same number, and changing one without the other would
   * split them.
   */
  val id: ClusterId = ClusterId(0x98u, "DeviceEnergyManagement")

  /**
   * Cause carried by the five request commands that have a cause field: PowerAdjust,
   * StartTimeAdjust, Pause, ModifyForecast and RequestConstraintBasedForecast. Each of them
   * defaults to LocalOptimization. An entry's value is its raw wire number, and traitId and
   * typeName take the same defaults for every entry.
   */
  enum class AdjustmentCauseEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "AdjustmentCauseEnum",
  ) : ClusterEnum {
    // The known raw values are 0 and 1. UnknownValue has all 64 bits set (ULong.MAX_VALUE), so it
    // can never collide with them.
    LocalOptimization(0x0UL),
    GridOptimization(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // The companion is created once per enum class, so the descriptor and adapter are shared by
    // every caller.
    companion object {
      /**
       * Built at companion initialisation from the full entries list, so an entry added later
       * appears in the descriptor with no other change.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AdjustmentCauseEnum"
        // UnknownValue is part of entries, so the map has three entries, not two.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Reached as AdjustmentCauseEnum.adapter through the reader's and writer's enum(...) calls
       * in the command adapters below. It is handed the complete values() array, UnknownValue
       * included.
       */
      val adapter: EnumAdapter<AdjustmentCauseEnum> = EnumAdapter(values())
    }
  }

  /**
   * Cause reported by the PowerAdjustEnd and Resumed events. Both read it as nullable, so an event
   * field can hold null rather than any entry.
   */
  enum class CauseEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "CauseEnum",
  ) : ClusterEnum {
    /**
     * Raw values run from 0 to 4 with no gaps, and UnknownValue again sits at ULong.MAX_VALUE.
     */
    NormalCompletion(0x0UL),
    Offline(0x1UL),
    Fault(0x2UL),
    UserOptOut(0x3UL),
    Cancelled(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    /**
     * Same shape as the other enum companions: one descriptor and one adapter per enum class.
     */
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CauseEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by PowerAdjustEndImpl.Adapter and ResumedImpl.Adapter, for tag 0x0 in both read
       * and write.
       */
      val adapter: EnumAdapter<CauseEnum> = EnumAdapter(values())
    }
  }

  /**
   * Kind of cost held in CostStruct.costType, where Financial is the default. It is read with
   * CostStruct's required get, not as an optional.
   */
  enum class CostTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "CostTypeEnum",
  ) : ClusterEnum {
    /**
     * Raw values run from 0 to 3 with no gaps. Renumbering an entry changes what is written for
     * every CostStruct that uses it.
     */
    Financial(0x0UL),
    GhgEmissions(0x1UL),
    Comfort(0x2UL),
    Temperature(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CostTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by CostStruct.Adapter, in both read and write of tag 0x0.
       */
      val adapter: EnumAdapter<CostTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Value of attribute 0x2. Attributes.Adapter reads it as optional and nullable, so an instance
   * may hold null for it.
   */
  enum class EsaStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "EsaStateEnum",
  ) : ClusterEnum {
    /**
     * Raw values 0 to 4, matched to the wire by value and not by the order of declaration.
     */
    Offline(0x0UL),
    Online(0x1UL),
    Fault(0x2UL),
    PowerAdjustActive(0x3UL),
    Paused(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EsaStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x2 in both directions.
       */
      val adapter: EnumAdapter<EsaStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Value of attribute 0x0, read as optional and nullable like every cluster attribute from 0x0 to
   * 0x7.
   */
  enum class EsaTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "EsaTypeEnum",
  ) : ClusterEnum {
    /**
     * Raw values 0x0 through 0xd are contiguous. Other sits apart at 0xff, leaving 0xe through
     * 0xfe without an entry.
     */
    Evse(0x0UL),
    SpaceHeating(0x1UL),
    WaterHeating(0x2UL),
    SpaceCooling(0x3UL),
    SpaceHeatingCooling(0x4UL),
    BatteryStorage(0x5UL),
    SolarPv(0x6UL),
    FridgeFreezer(0x7UL),
    WashingMachine(0x8UL),
    Dishwasher(0x9UL),
    Cooking(0xaUL),
    HomeWaterPump(0xbUL),
    IrrigationWaterPump(0xcUL),
    PoolPump(0xdUL),
    /**
     * Other is a real entry with raw value 0xff. It is distinct from UnknownValue, whose raw value
     * is ULong.MAX_VALUE.
     */
    Other(0xffUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EsaTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x0 in both directions.
       */
      val adapter: EnumAdapter<EsaTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Held in ForecastStruct.forecastUpdateReason at tag 0x8, where InternalOptimization is the
   * default.
   */
  enum class ForecastUpdateReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "ForecastUpdateReasonEnum",
  ) : ClusterEnum {
    InternalOptimization(0x0UL),
    /**
     * LocalOptimization is 0x1 here but 0x0 in AdjustmentCauseEnum, and GridOptimization is 0x2
     * here but 0x1 there. Converting between the two enums by raw value therefore maps to the
     * wrong entry, and only matching by name lines them up.
     */
    LocalOptimization(0x1UL),
    GridOptimization(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ForecastUpdateReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by ForecastStruct.Adapter for tag 0x8.
       */
      val adapter: EnumAdapter<ForecastUpdateReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Value of attribute 0x7, read as optional and nullable.
   */
  enum class OptOutStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "OptOutStateEnum",
  ) : ClusterEnum {
    /**
     * Raw values 0 to 3, each one written as is by OptOutStateEnum.adapter.
     */
    NoOptOut(0x0UL),
    LocalOptOut(0x1UL),
    GridOptOut(0x2UL),
    OptOut(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OptOutStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x7 in both directions.
       */
      val adapter: EnumAdapter<OptOutStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Cause held in PowerAdjustCapabilityStruct at tag 0x1, where NoAdjustment (raw 0) is the
   * default.
   */
  enum class PowerAdjustReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x98u).traitId,
    override val typeName: String = "PowerAdjustReasonEnum",
  ) : ClusterEnum {
    NoAdjustment(0x0UL),
    LocalOptimizationAdjustment(0x1UL),
    GridOptimizationAdjustment(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PowerAdjustReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by PowerAdjustCapabilityStruct.Adapter, in both read and write of tag 0x1.
       */
      val adapter: EnumAdapter<PowerAdjustReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Set of feature flags carried by attribute 0xfffc. As a data class it gets equals, hashCode and
   * copy over the seven flags. All flags default to false, so Feature() means no features, and
   * that is the featureMap default in AttributesImpl.
   */
  data class Feature(
    val powerAdjustment: Boolean = false,
    val powerForecastReporting: Boolean = false,
    val stateForecastReporting: Boolean = false,
    val startTimeAdjustment: Boolean = false,
    val pausable: Boolean = false,
    val forecastAdjustment: Boolean = false,
    val constraintBasedAdjustment: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x98u).traitId, "Feature") {
    /**
     * Two-step conversion: the adapter builds a Bitmap from the flags, and Bitmap.toRaw turns that
     * into the ULong. Any change of masks in the adapter therefore changes this raw value too.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Both directions must use the same seven masks. A mask changed in toRaw but not in
      // toRuntime would let a round trip flip a flag.
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag has its own single-bit mask, from 0x1 up to 0x40, so only the low seven bits
          // are used. For example, powerAdjustment and pausable set the masks 0x1 and 0x10, whose
          // union is 0x11.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.powerAdjustment)
              set(0x2uL, value.powerForecastReporting)
              set(0x4uL, value.stateForecastReporting)
              set(0x8uL, value.startTimeAdjustment)
              set(0x10uL, value.pausable)
              set(0x20uL, value.forecastAdjustment)
              set(0x40uL, value.constraintBasedAdjustment)
            }

          // Arguments are positional and follow the order of the constructor parameters.
          // Reordering those parameters without reordering this call would give a flag the bit of
          // another flag.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      // Names each mask for generic, name-based access. It must list the same masks as the
      // adapter, or the names and the bits drift apart.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Seven entries, one per mask, with labels written in PascalCase rather than as the
          // property names.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PowerAdjustment"), 0x2uL to EnumEntry("PowerForecastReporting"), 0x4uL to EnumEntry("StateForecastReporting"), 0x8uL to EnumEntry("StartTimeAdjustment"), 0x10uL to EnumEntry("Pausable"), 0x20uL to EnumEntry("ForecastAdjustment"), 0x40uL to EnumEntry("ConstraintBasedAdjustment"))
        }
    }
  }

  /**
   * Element type of RequestConstraintBasedForecastCommand.Request.constraints. As a plain class
   * with hand-written equality, it gets no generated copy or componentN.
   */
  class ConstraintsStruct(
    val startTime: UInt = 0u,
    val duration: UInt = 0u,
    val nominalPower: Long = 0L,
    val maximumEnergy: Long = 0L,
    val loadControl: Byte = 0,
  ) : ClusterStruct {
    /**
     * Table of the struct's fields. Each entry's tag must equal the tag that getFieldValueById,
     * read and write use for that field. isNullable is false for all five, which matches read's
     * plain get for each of them.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      startTime("startTime", 0x0u, "UInt", Type.UInt, false, false),
      duration("duration", 0x1u, "UInt", Type.UInt, false, false),
      nominalPower("nominalPower", 0x2u, "Long", Type.Long, false, false),
      maximumEnergy("maximumEnergy", 0x3u, "Long", Type.Long, false, false),
      loadControl("loadControl", 0x4u, "Byte", Type.Byte, false, false);
    }

    /**
     * Every instance returns the one descriptor held by the companion, so this getter allocates
     * nothing.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * An unknown tag returns null. No field here is nullable, so a null result always means the
     * tag is not one of 0x0 to 0x4.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> startTime
        0x1u -> duration
        0x2u -> nominalPower
        0x3u -> maximumEnergy
        0x4u -> loadControl
        else -> null
      }

    /**
     * Compares all five fields by value. The class is final, so the is-check accepts no subclass.
     */
    override fun equals(other: Any?): Boolean =
      other is ConstraintsStruct && startTime == other.startTime && duration == other.duration && nominalPower == other.nominalPower && maximumEnergy == other.maximumEnergy && loadControl == other.loadControl

    /**
     * Hashes a list of the same five fields in the order equals checks them, so structs that are
     * equal also hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(startTime, duration, nominalPower, maximumEnergy, loadControl).hashCode()

    override fun toString(): String =
      "ConstraintsStruct(startTime=$startTime, duration=$duration, nominalPower=$nominalPower, maximumEnergy=$maximumEnergy, loadControl=$loadControl)"

    /**
     * Companion named Adapter that serves as the StructAdapter. Callers write either
     * ConstraintsStruct.Adapter or the class name, and both reach the same object.
     */
    companion object Adapter : StructAdapter<ConstraintsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Keyed by tag from the StructFields entries, so getting a tag wrong in the table also
          // gets it wrong here.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each value is cast to a non-null type. A map that lacks a field, or holds null for it,
          // makes that cast throw; for example, with no loadControl key,
          // fields[StructFields.loadControl] is null and the cast to Byte fails.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ConstraintsStruct(fields[StructFields.startTime] as UInt, fields[StructFields.duration] as UInt, fields[StructFields.nominalPower] as Long, fields[StructFields.maximumEnergy] as Long, fields[StructFields.loadControl] as Byte)
        }

      override fun read(reader: ClusterPayloadReader): ConstraintsStruct {
        // No nested adapters are passed, because all five fields are scalars.
        val clusterPayload = reader.readPayload()
        return ConstraintsStruct(
          startTime = clusterPayload.uint.get(0x0u, "StartTime"),
          duration = clusterPayload.uint.get(0x1u, "Duration"),
          nominalPower = clusterPayload.long.get(0x2u, "NominalPower"),
          maximumEnergy = clusterPayload.long.get(0x3u, "MaximumEnergy"),
          loadControl = clusterPayload.byte.get(0x4u, "LoadControl"),
        )
      }

      /**
       * Writes in ascending tag order, the same order in which read takes the fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: ConstraintsStruct) {
        writer.uint.write(0x0u, value.startTime)
        writer.uint.write(0x1u, value.duration)
        writer.long.write(0x2u, value.nominalPower)
        writer.long.write(0x3u, value.maximumEnergy)
        writer.byte.write(0x4u, value.loadControl)
      }
    }
  }

  /**
   * Element type of SlotStruct.costs. currency is optional, which means it can be absent, but it
   * is never null once present.
   */
  class CostStruct(
    val costType: CostTypeEnum = CostTypeEnum.Financial,
    val `value`: Int = 0,
    val decimalPoints: UByte = 0u,
    val currency: OptionalValue<UShort> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * currency is marked neither nullable nor list. Being optional is tracked by OptionalValue,
     * not by isNullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      costType("costType", 0x0u, "CostTypeEnum", Type.Enum, false, false),
      `value`("value", 0x1u, "Int", Type.Int, false, false),
      decimalPoints("decimalPoints", 0x2u, "UByte", Type.UByte, false, false),
      currency("currency", 0x3u, "UShort", Type.UShort, false, false);
    }

    /**
     * Returns the companion's shared descriptor, as every struct here does.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For tag 0x3 this returns the OptionalValue wrapper itself, not the UShort inside it, so
     * callers must unwrap it.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> costType
        0x1u -> `value`
        0x2u -> decimalPoints
        0x3u -> currency
        else -> null
      }

    /**
     * currency is compared as OptionalValue, so an absent currency never equals a present one.
     */
    override fun equals(other: Any?): Boolean =
      other is CostStruct && costType == other.costType && `value` == other.`value` && decimalPoints == other.decimalPoints && currency == other.currency

    /**
     * The list holds the wrapper for currency, the same value equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(costType, `value`, decimalPoints, currency).hashCode()

    override fun toString(): String =
      "CostStruct(costType=$costType, value=${`value`}, decimalPoints=$decimalPoints, currency=$currency)"

    /**
     * Used as the element adapter for SlotStruct's costs list at tag 0xd.
     */
    companion object Adapter : StructAdapter<CostStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The cast to OptionalValue<UShort> checks only the wrapper type at run time, because
          // the type argument is erased.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CostStruct(fields[StructFields.costType] as CostTypeEnum, fields[StructFields.`value`] as Int, fields[StructFields.decimalPoints] as UByte, fields[StructFields.currency] as OptionalValue<UShort>)
        }

      /**
       * Only currency uses getOptional. The other three fields are required gets.
       */
      override fun read(reader: ClusterPayloadReader): CostStruct {
        val clusterPayload = reader.readPayload()
        return CostStruct(
          costType = clusterPayload.enum(CostTypeEnum.adapter).get(0x0u, "CostType"),
          `value` = clusterPayload.int.get(0x1u, "Value"),
          decimalPoints = clusterPayload.ubyte.get(0x2u, "DecimalPoints"),
          currency = clusterPayload.ushort.getOptional(0x3u, "Currency"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CostStruct) {
        // costType goes through CostTypeEnum.adapter, so the wire holds its raw value, for example
        // 1 for GhgEmissions.
        writer.enum(CostTypeEnum.adapter).write(0x0u, value.costType)
        writer.int.write(0x1u, value.`value`)
        writer.ubyte.write(0x2u, value.decimalPoints)
        // Tag 0x3 is written only when currency is present, so an absent value leaves no field at
        // all. getOrNull hands over the inner UShort.
        if (value.currency.isPresent) writer.ushort.write(0x3u, value.currency.getOrNull())
      }
    }
  }

  /**
   * Value of attribute 0x6. It holds a list of SlotStruct, and two fields, activeSlotNumber and
   * earliestStartTime, may be null.
   */
  class ForecastStruct(
    val forecastId: UInt = 0u,
    val activeSlotNumber: UShort? = null,
    val startTime: UInt = 0u,
    val endTime: UInt = 0u,
    val earliestStartTime: UInt? = null,
    val latestEndTime: UInt = 0u,
    val isPausable: Boolean = false,
    val slots: List<SlotStruct> = listOf(),
    val forecastUpdateReason: ForecastUpdateReasonEnum = ForecastUpdateReasonEnum.InternalOptimization,
  ) : ClusterStruct {
    /**
     * activeSlotNumber and earliestStartTime are the only entries marked nullable, and slots is
     * the only list. read uses getNullable and getList for exactly these entries.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      forecastId("forecastId", 0x0u, "UInt", Type.UInt, false, false),
      activeSlotNumber("activeSlotNumber", 0x1u, "UShort", Type.UShort, false, true),
      startTime("startTime", 0x2u, "UInt", Type.UInt, false, false),
      endTime("endTime", 0x3u, "UInt", Type.UInt, false, false),
      earliestStartTime("earliestStartTime", 0x4u, "UInt", Type.UInt, false, true),
      latestEndTime("latestEndTime", 0x5u, "UInt", Type.UInt, false, false),
      isPausable("isPausable", 0x6u, "Boolean", Type.Boolean, false, false),
      slots("slots", 0x7u, "SlotStruct", Type.Struct, true, false),
      forecastUpdateReason("forecastUpdateReason", 0x8u, "ForecastUpdateReasonEnum", Type.Enum, false, false);
    }

    /**
     * Returns the companion's shared descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For the two nullable fields, a null result cannot be told apart from an unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> forecastId
        0x1u -> activeSlotNumber
        0x2u -> startTime
        0x3u -> endTime
        0x4u -> earliestStartTime
        0x5u -> latestEndTime
        0x6u -> isPausable
        0x7u -> slots
        0x8u -> forecastUpdateReason
        else -> null
      }

    /**
     * slots is compared as a list, so element order and each SlotStruct's own equals decide the
     * result.
     */
    override fun equals(other: Any?): Boolean =
      other is ForecastStruct && forecastId == other.forecastId && activeSlotNumber == other.activeSlotNumber && startTime == other.startTime && endTime == other.endTime && earliestStartTime == other.earliestStartTime && latestEndTime == other.latestEndTime && isPausable == other.isPausable && slots == other.slots && forecastUpdateReason == other.forecastUpdateReason

    /**
     * Includes the slots list, so the hash depends on every nested SlotStruct field.
     */
    override fun hashCode(): Int = listOf<Any?>(forecastId, activeSlotNumber, startTime, endTime, earliestStartTime, latestEndTime, isPausable, slots, forecastUpdateReason).hashCode()

    override fun toString(): String =
      "ForecastStruct(forecastId=$forecastId, activeSlotNumber=$activeSlotNumber, startTime=$startTime, endTime=$endTime, earliestStartTime=$earliestStartTime, latestEndTime=$latestEndTime, isPausable=$isPausable, slots=$slots, forecastUpdateReason=$forecastUpdateReason)"

    companion object Adapter : StructAdapter<ForecastStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Nine positional arguments in constructor order. The two nullable casts accept null,
          // while the other seven throw on a missing key.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ForecastStruct(fields[StructFields.forecastId] as UInt, fields[StructFields.activeSlotNumber] as UShort?, fields[StructFields.startTime] as UInt, fields[StructFields.endTime] as UInt, fields[StructFields.earliestStartTime] as UInt?, fields[StructFields.latestEndTime] as UInt, fields[StructFields.isPausable] as Boolean, fields[StructFields.slots] as List<SlotStruct>, fields[StructFields.forecastUpdateReason] as ForecastUpdateReasonEnum)
        }

      override fun read(reader: ClusterPayloadReader): ForecastStruct {
        // Pairs tag 0x7 with SlotStruct.Adapter, the same adapter passed to struct() below, so the
        // nested list under that tag is read with the slot layout.
        val clusterPayload = reader.readPayload(mapOf(0x7u to SlotStruct.Adapter))
        // Nullable fields use getNullable and the list uses getList. Each one must agree with the
        // isNullable and isList flags in StructFields.
        return ForecastStruct(
          forecastId = clusterPayload.uint.get(0x0u, "ForecastId"),
          activeSlotNumber = clusterPayload.ushort.getNullable(0x1u, "ActiveSlotNumber"),
          startTime = clusterPayload.uint.get(0x2u, "StartTime"),
          endTime = clusterPayload.uint.get(0x3u, "EndTime"),
          earliestStartTime = clusterPayload.uint.getNullable(0x4u, "EarliestStartTime"),
          latestEndTime = clusterPayload.uint.get(0x5u, "LatestEndTime"),
          isPausable = clusterPayload.boolean.get(0x6u, "IsPausable"),
          slots = clusterPayload.struct(SlotStruct.Adapter) { SlotStruct() }.getList(0x7u, "Slots"),
          forecastUpdateReason = clusterPayload.enum(ForecastUpdateReasonEnum.adapter).get(0x8u, "ForecastUpdateReason"),
        )
      }

      /**
       * Fields are written in ascending tag order. The two nullable fields are passed through even
       * when they are null.
       */
      override fun write(writer: ClusterPayloadWriter, value: ForecastStruct) {
        writer.uint.write(0x0u, value.forecastId)
        writer.ushort.write(0x1u, value.activeSlotNumber)
        writer.uint.write(0x2u, value.startTime)
        writer.uint.write(0x3u, value.endTime)
        writer.uint.write(0x4u, value.earliestStartTime)
        writer.uint.write(0x5u, value.latestEndTime)
        writer.boolean.write(0x6u, value.isPausable)
        // Each element of slots is written by SlotStruct.Adapter.write. An empty list still goes
        // through writeList.
        writer.struct(SlotStruct.Adapter).writeList(0x7u, value.slots)
        writer.enum(ForecastUpdateReasonEnum.adapter).write(0x8u, value.forecastUpdateReason)
      }
    }
  }

  /**
   * Value of attribute 0x5. A null powerAdjustCapability is kept apart from an empty list, both on
   * read and in equals.
   */
  class PowerAdjustCapabilityStruct(
    val powerAdjustCapability: List<PowerAdjustStruct>? = null,
    val cause: PowerAdjustReasonEnum = PowerAdjustReasonEnum.NoAdjustment,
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
       * The only field here that is both a list and nullable, which matches the getNullableList
       * call in read.
       */
      powerAdjustCapability("powerAdjustCapability", 0x0u, "PowerAdjustStruct", Type.Struct, true, true),
      cause("cause", 0x1u, "PowerAdjustReasonEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the list itself, or null, for tag 0x0.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> powerAdjustCapability
        0x1u -> cause
        else -> null
      }

    /**
     * A null list equals only another null list, never an empty one.
     */
    override fun equals(other: Any?): Boolean =
      other is PowerAdjustCapabilityStruct && powerAdjustCapability == other.powerAdjustCapability && cause == other.cause

    override fun hashCode(): Int = listOf<Any?>(powerAdjustCapability, cause).hashCode()

    override fun toString(): String =
      "PowerAdjustCapabilityStruct(powerAdjustCapability=$powerAdjustCapability, cause=$cause)"

    companion object Adapter : StructAdapter<PowerAdjustCapabilityStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The cast to List<PowerAdjustStruct>? checks only that the value is a List or null,
          // because the element type is erased.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PowerAdjustCapabilityStruct(fields[StructFields.powerAdjustCapability] as List<PowerAdjustStruct>?, fields[StructFields.cause] as PowerAdjustReasonEnum)
        }

      override fun read(reader: ClusterPayloadReader): PowerAdjustCapabilityStruct {
        // Registers PowerAdjustStruct.Adapter under tag 0x0, matching the struct() call used for
        // that tag below.
        val clusterPayload = reader.readPayload(mapOf(0x0u to PowerAdjustStruct.Adapter))
        return PowerAdjustCapabilityStruct(
          powerAdjustCapability = clusterPayload.struct(PowerAdjustStruct.Adapter) { PowerAdjustStruct() }.getNullableList(0x0u, "PowerAdjustCapability"),
          cause = clusterPayload.enum(PowerAdjustReasonEnum.adapter).get(0x1u, "Cause"),
        )
      }

      /**
       * writeList gets the nullable list as is, and cause is written afterwards at tag 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: PowerAdjustCapabilityStruct) {
        writer.struct(PowerAdjustStruct.Adapter).writeList(0x0u, value.powerAdjustCapability)
        writer.enum(PowerAdjustReasonEnum.adapter).write(0x1u, value.cause)
      }
    }
  }

  /**
   * Element type of PowerAdjustCapabilityStruct's list. Powers are signed Long and durations are
   * unsigned UInt.
   */
  class PowerAdjustStruct(
    val minPower: Long = 0L,
    val maxPower: Long = 0L,
    val minDuration: UInt = 0u,
    val maxDuration: UInt = 0u,
  ) : ClusterStruct {
    /**
     * Four fields, none of them nullable or a list.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      minPower("minPower", 0x0u, "Long", Type.Long, false, false),
      maxPower("maxPower", 0x1u, "Long", Type.Long, false, false),
      minDuration("minDuration", 0x2u, "UInt", Type.UInt, false, false),
      maxDuration("maxDuration", 0x3u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> minPower
        0x1u -> maxPower
        0x2u -> minDuration
        0x3u -> maxDuration
        else -> null
      }

    /**
     * All four fields are compared, and the class is final.
     */
    override fun equals(other: Any?): Boolean =
      other is PowerAdjustStruct && minPower == other.minPower && maxPower == other.maxPower && minDuration == other.minDuration && maxDuration == other.maxDuration

    override fun hashCode(): Int = listOf<Any?>(minPower, maxPower, minDuration, maxDuration).hashCode()

    override fun toString(): String =
      "PowerAdjustStruct(minPower=$minPower, maxPower=$maxPower, minDuration=$minDuration, maxDuration=$maxDuration)"

    /**
     * Used as the element adapter in PowerAdjustCapabilityStruct.Adapter.
     */
    companion object Adapter : StructAdapter<PowerAdjustStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Four positional casts. A missing key makes its non-null cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PowerAdjustStruct(fields[StructFields.minPower] as Long, fields[StructFields.maxPower] as Long, fields[StructFields.minDuration] as UInt, fields[StructFields.maxDuration] as UInt)
        }

      override fun read(reader: ClusterPayloadReader): PowerAdjustStruct {
        // No nested adapters are needed, because all fields are scalars.
        val clusterPayload = reader.readPayload()
        return PowerAdjustStruct(
          minPower = clusterPayload.long.get(0x0u, "MinPower"),
          maxPower = clusterPayload.long.get(0x1u, "MaxPower"),
          minDuration = clusterPayload.uint.get(0x2u, "MinDuration"),
          maxDuration = clusterPayload.uint.get(0x3u, "MaxDuration"),
        )
      }

      /**
       * Writes tags 0x0 to 0x3 in the order read takes them.
       */
      override fun write(writer: ClusterPayloadWriter, value: PowerAdjustStruct) {
        writer.long.write(0x0u, value.minPower)
        writer.long.write(0x1u, value.maxPower)
        writer.uint.write(0x2u, value.minDuration)
        writer.uint.write(0x3u, value.maxDuration)
      }
    }
  }

  /**
   * Element type of ModifyForecastRequestCommand.Request.slotAdjustments. slotIndex is a UByte, so
   * it ranges from 0 to 255.
   */
  class SlotAdjustmentStruct(
    val slotIndex: UByte = 0u,
    val nominalPower: Long = 0L,
    val duration: UInt = 0u,
  ) : ClusterStruct {
    /**
     * Three scalar fields with contiguous tags 0x0 to 0x2.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      slotIndex("slotIndex", 0x0u, "UByte", Type.UByte, false, false),
      nominalPower("nominalPower", 0x1u, "Long", Type.Long, false, false),
      duration("duration", 0x2u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> slotIndex
        0x1u -> nominalPower
        0x2u -> duration
        else -> null
      }

    /**
     * Compares all three fields.
     */
    override fun equals(other: Any?): Boolean =
      other is SlotAdjustmentStruct && slotIndex == other.slotIndex && nominalPower == other.nominalPower && duration == other.duration

    override fun hashCode(): Int = listOf<Any?>(slotIndex, nominalPower, duration).hashCode()

    override fun toString(): String =
      "SlotAdjustmentStruct(slotIndex=$slotIndex, nominalPower=$nominalPower, duration=$duration)"

    /**
     * Used as the element adapter for the slotAdjustments list at tag 0x1.
     */
    companion object Adapter : StructAdapter<SlotAdjustmentStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Three positional casts, in constructor order.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SlotAdjustmentStruct(fields[StructFields.slotIndex] as UByte, fields[StructFields.nominalPower] as Long, fields[StructFields.duration] as UInt)
        }

      override fun read(reader: ClusterPayloadReader): SlotAdjustmentStruct {
        // No nested adapters are needed.
        val clusterPayload = reader.readPayload()
        return SlotAdjustmentStruct(
          slotIndex = clusterPayload.ubyte.get(0x0u, "SlotIndex"),
          nominalPower = clusterPayload.long.get(0x1u, "NominalPower"),
          duration = clusterPayload.uint.get(0x2u, "Duration"),
        )
      }

      /**
       * Writes the fields in the same order read takes them.
       */
      override fun write(writer: ClusterPayloadWriter, value: SlotAdjustmentStruct) {
        writer.ubyte.write(0x0u, value.slotIndex)
        writer.long.write(0x1u, value.nominalPower)
        writer.uint.write(0x2u, value.duration)
      }
    }
  }

  /**
   * Element type of ForecastStruct.slots. Its 18 fields use the contiguous tags 0x0 to 0x11, and
   * costs is the only optional field and the only list.
   */
  class SlotStruct(
    val minDuration: UInt = 0u,
    val maxDuration: UInt = 0u,
    val defaultDuration: UInt = 0u,
    val elapsedSlotTime: UInt = 0u,
    val remainingSlotTime: UInt = 0u,
    val slotIsPausable: Boolean = false,
    val minPauseDuration: UInt = 0u,
    val maxPauseDuration: UInt = 0u,
    val manufacturerEsaState: UShort = 0u,
    val nominalPower: Long = 0L,
    val minPower: Long = 0L,
    val maxPower: Long = 0L,
    val nominalEnergy: Long = 0L,
    val costs: OptionalValue<List<CostStruct>> = OptionalValue.absent(),
    val minPowerAdjustment: Long = 0L,
    val maxPowerAdjustment: Long = 0L,
    val minDurationAdjustment: UInt = 0u,
    val maxDurationAdjustment: UInt = 0u,
  ) : ClusterStruct {
    /**
     * Apart from costs, every entry is a scalar that is neither nullable nor a list. costs is a
     * list of CostStruct.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      minDuration("minDuration", 0x0u, "UInt", Type.UInt, false, false),
      maxDuration("maxDuration", 0x1u, "UInt", Type.UInt, false, false),
      defaultDuration("defaultDuration", 0x2u, "UInt", Type.UInt, false, false),
      elapsedSlotTime("elapsedSlotTime", 0x3u, "UInt", Type.UInt, false, false),
      remainingSlotTime("remainingSlotTime", 0x4u, "UInt", Type.UInt, false, false),
      slotIsPausable("slotIsPausable", 0x5u, "Boolean", Type.Boolean, false, false),
      minPauseDuration("minPauseDuration", 0x6u, "UInt", Type.UInt, false, false),
      maxPauseDuration("maxPauseDuration", 0x7u, "UInt", Type.UInt, false, false),
      manufacturerEsaState("manufacturerEsaState", 0x8u, "UShort", Type.UShort, false, false),
      nominalPower("nominalPower", 0x9u, "Long", Type.Long, false, false),
      minPower("minPower", 0xau, "Long", Type.Long, false, false),
      maxPower("maxPower", 0xbu, "Long", Type.Long, false, false),
      nominalEnergy("nominalEnergy", 0xcu, "Long", Type.Long, false, false),
      /**
       * costs is flagged as a list but not as nullable. Whether it is present is carried by
       * OptionalValue.
       */
      costs("costs", 0xdu, "CostStruct", Type.Struct, true, false),
      minPowerAdjustment("minPowerAdjustment", 0xeu, "Long", Type.Long, false, false),
      maxPowerAdjustment("maxPowerAdjustment", 0xfu, "Long", Type.Long, false, false),
      minDurationAdjustment("minDurationAdjustment", 0x10u, "UInt", Type.UInt, false, false),
      maxDurationAdjustment("maxDurationAdjustment", 0x11u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Eighteen branches, one per tag. Adding a field needs a branch here, an entry in StructFields
     * and a step in read and write.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> minDuration
        0x1u -> maxDuration
        0x2u -> defaultDuration
        0x3u -> elapsedSlotTime
        0x4u -> remainingSlotTime
        0x5u -> slotIsPausable
        0x6u -> minPauseDuration
        0x7u -> maxPauseDuration
        0x8u -> manufacturerEsaState
        0x9u -> nominalPower
        0xau -> minPower
        0xbu -> maxPower
        0xcu -> nominalEnergy
        // Returns the OptionalValue wrapper, not the list inside it.
        0xdu -> costs
        0xeu -> minPowerAdjustment
        0xfu -> maxPowerAdjustment
        0x10u -> minDurationAdjustment
        0x11u -> maxDurationAdjustment
        else -> null
      }

    /**
     * Compares all 18 fields, costs included as an OptionalValue.
     */
    override fun equals(other: Any?): Boolean =
      other is SlotStruct && minDuration == other.minDuration && maxDuration == other.maxDuration && defaultDuration == other.defaultDuration && elapsedSlotTime == other.elapsedSlotTime && remainingSlotTime == other.remainingSlotTime && slotIsPausable == other.slotIsPausable && minPauseDuration == other.minPauseDuration && maxPauseDuration == other.maxPauseDuration && manufacturerEsaState == other.manufacturerEsaState && nominalPower == other.nominalPower && minPower == other.minPower && maxPower == other.maxPower && nominalEnergy == other.nominalEnergy && costs == other.costs && minPowerAdjustment == other.minPowerAdjustment && maxPowerAdjustment == other.maxPowerAdjustment && minDurationAdjustment == other.minDurationAdjustment && maxDurationAdjustment == other.maxDurationAdjustment

    /**
     * Hashes the same 18 values in the order equals checks them.
     */
    override fun hashCode(): Int = listOf<Any?>(minDuration, maxDuration, defaultDuration, elapsedSlotTime, remainingSlotTime, slotIsPausable, minPauseDuration, maxPauseDuration, manufacturerEsaState, nominalPower, minPower, maxPower, nominalEnergy, costs, minPowerAdjustment, maxPowerAdjustment, minDurationAdjustment, maxDurationAdjustment).hashCode()

    override fun toString(): String =
      "SlotStruct(minDuration=$minDuration, maxDuration=$maxDuration, defaultDuration=$defaultDuration, elapsedSlotTime=$elapsedSlotTime, remainingSlotTime=$remainingSlotTime, slotIsPausable=$slotIsPausable, minPauseDuration=$minPauseDuration, maxPauseDuration=$maxPauseDuration, manufacturerEsaState=$manufacturerEsaState, nominalPower=$nominalPower, minPower=$minPower, maxPower=$maxPower, nominalEnergy=$nominalEnergy, costs=$costs, minPowerAdjustment=$minPowerAdjustment, maxPowerAdjustment=$maxPowerAdjustment, minDurationAdjustment=$minDurationAdjustment, maxDurationAdjustment=$maxDurationAdjustment)"

    /**
     * Used as the element adapter for ForecastStruct.slots.
     */
    companion object Adapter : StructAdapter<SlotStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Eighteen positional arguments that must follow constructor order. Two adjacent UInt or
          // Long parameters would still compile if swapped, and would silently trade values.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SlotStruct(fields[StructFields.minDuration] as UInt, fields[StructFields.maxDuration] as UInt, fields[StructFields.defaultDuration] as UInt, fields[StructFields.elapsedSlotTime] as UInt, fields[StructFields.remainingSlotTime] as UInt, fields[StructFields.slotIsPausable] as Boolean, fields[StructFields.minPauseDuration] as UInt, fields[StructFields.maxPauseDuration] as UInt, fields[StructFields.manufacturerEsaState] as UShort, fields[StructFields.nominalPower] as Long, fields[StructFields.minPower] as Long, fields[StructFields.maxPower] as Long, fields[StructFields.nominalEnergy] as Long, fields[StructFields.costs] as OptionalValue<List<CostStruct>>, fields[StructFields.minPowerAdjustment] as Long, fields[StructFields.maxPowerAdjustment] as Long, fields[StructFields.minDurationAdjustment] as UInt, fields[StructFields.maxDurationAdjustment] as UInt)
        }

      override fun read(reader: ClusterPayloadReader): SlotStruct {
        // Registers CostStruct.Adapter under tag 0xd, the tag that getOptionalList reads below.
        val clusterPayload = reader.readPayload(mapOf(0xdu to CostStruct.Adapter))
        // Every field is a required get except costs, which uses getOptionalList and so may come
        // back absent.
        return SlotStruct(
          minDuration = clusterPayload.uint.get(0x0u, "MinDuration"),
          maxDuration = clusterPayload.uint.get(0x1u, "MaxDuration"),
          defaultDuration = clusterPayload.uint.get(0x2u, "DefaultDuration"),
          elapsedSlotTime = clusterPayload.uint.get(0x3u, "ElapsedSlotTime"),
          remainingSlotTime = clusterPayload.uint.get(0x4u, "RemainingSlotTime"),
          slotIsPausable = clusterPayload.boolean.get(0x5u, "SlotIsPausable"),
          minPauseDuration = clusterPayload.uint.get(0x6u, "MinPauseDuration"),
          maxPauseDuration = clusterPayload.uint.get(0x7u, "MaxPauseDuration"),
          manufacturerEsaState = clusterPayload.ushort.get(0x8u, "ManufacturerEsaState"),
          nominalPower = clusterPayload.long.get(0x9u, "NominalPower"),
          minPower = clusterPayload.long.get(0xau, "MinPower"),
          maxPower = clusterPayload.long.get(0xbu, "MaxPower"),
          nominalEnergy = clusterPayload.long.get(0xcu, "NominalEnergy"),
          costs = clusterPayload.struct(CostStruct.Adapter) { CostStruct() }.getOptionalList(0xdu, "Costs"),
          minPowerAdjustment = clusterPayload.long.get(0xeu, "MinPowerAdjustment"),
          maxPowerAdjustment = clusterPayload.long.get(0xfu, "MaxPowerAdjustment"),
          minDurationAdjustment = clusterPayload.uint.get(0x10u, "MinDurationAdjustment"),
          maxDurationAdjustment = clusterPayload.uint.get(0x11u, "MaxDurationAdjustment"),
        )
      }

      /**
       * Writes the fields in ascending tag order, matching read.
       */
      override fun write(writer: ClusterPayloadWriter, value: SlotStruct) {
        writer.uint.write(0x0u, value.minDuration)
        writer.uint.write(0x1u, value.maxDuration)
        writer.uint.write(0x2u, value.defaultDuration)
        writer.uint.write(0x3u, value.elapsedSlotTime)
        writer.uint.write(0x4u, value.remainingSlotTime)
        writer.boolean.write(0x5u, value.slotIsPausable)
        writer.uint.write(0x6u, value.minPauseDuration)
        writer.uint.write(0x7u, value.maxPauseDuration)
        writer.ushort.write(0x8u, value.manufacturerEsaState)
        writer.long.write(0x9u, value.nominalPower)
        writer.long.write(0xau, value.minPower)
        writer.long.write(0xbu, value.maxPower)
        writer.long.write(0xcu, value.nominalEnergy)
        // The costs list is written only when present, so an absent value leaves out tag 0xd
        // entirely.
        if (value.costs.isPresent) writer.struct(CostStruct.Adapter).writeList(0xdu, value.costs.getOrNull())
        writer.long.write(0xeu, value.minPowerAdjustment)
        writer.long.write(0xfu, value.maxPowerAdjustment)
        writer.uint.write(0x10u, value.minDurationAdjustment)
        writer.uint.write(0x11u, value.maxDurationAdjustment)
      }
    }
  }

  /**
   * Full attribute set of the cluster. Tags 0x0 to 0x7 are cluster attributes and are nullable;
   * the global ones from 0xfff8 on are not.
   */
  interface Attributes : ClusterStruct {
    /**
     * After read, a null here may mean the attribute was absent or was present as null. Only
     * attributeList keeps that difference.
     */
    val esaType: EsaTypeEnum?
    val esaCanGenerate: Boolean?
    val esaState: EsaStateEnum?
    val absMinPower: Long?
    val absMaxPower: Long?
    val powerAdjustmentCapability: PowerAdjustCapabilityStruct?
    val forecast: ForecastStruct?
    val optOutState: OptOutStateEnum?
    val generatedCommandList: List<UInt>
    /**
     * Like the other global lists it is never null; it may be empty.
     */
    val acceptedCommandList: List<UInt>
    /**
     * On read this list is rebuilt from the payload, never decoded from it. On write it chooses
     * which cluster attributes to send when the writer validates strictly.
     */
    val attributeList: List<UInt>
    /**
     * Bit set of supported features, decoded through Feature.adapter.
     */
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementation shares the descriptor held by DeviceEnergyManagement.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceEnergyManagement.Attribute.structDescriptor

    /**
     * Covers 0x0 to 0x7 and the five global tags. Any other tag, 0xfffa included, returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> esaType
        0x1u -> esaCanGenerate
        0x2u -> esaState
        0x3u -> absMinPower
        0x4u -> absMaxPower
        0x5u -> powerAdjustmentCapability
        0x6u -> forecast
        0x7u -> optOutState
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Companion that reads and writes the full attribute set under the cluster id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster wrapper must be opened before any field is read. write mirrors this with
        // wrapPayload.
        reader.unwrapPayload(id)
        // Registers nested adapters for the two struct-valued attributes, tags 0x5 and 0x6.
        val clusterPayload = reader.readPayload(mapOf(0x5u to PowerAdjustCapabilityStruct.Adapter, 0x6u to ForecastStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Example: if esaType is present as an explicit null, isPresent is true but value is null,
        // so 0x0 is not listed and the property stays null.
        val esaType: EsaTypeEnum? = clusterPayload.enum(EsaTypeEnum.adapter).getOptionalNullable(0x0u, "EsaType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val esaCanGenerate: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "EsaCanGenerate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val esaState: EsaStateEnum? = clusterPayload.enum(EsaStateEnum.adapter).getOptionalNullable(0x2u, "EsaState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val absMinPower: Long? = clusterPayload.long.getOptionalNullable(0x3u, "AbsMinPower").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val absMaxPower: Long? = clusterPayload.long.getOptionalNullable(0x4u, "AbsMaxPower").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // Example: if the attribute is present as an explicit null, isPresent alone adds 0x5 to
        // the list, while the property is null.
        val powerAdjustmentCapability: PowerAdjustCapabilityStruct? = clusterPayload.struct(PowerAdjustCapabilityStruct.Adapter) { PowerAdjustCapabilityStruct() }.getOptionalNullable(0x5u, "PowerAdjustmentCapability").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val forecast: ForecastStruct? = clusterPayload.struct(ForecastStruct.Adapter) { ForecastStruct() }.getOptionalNullable(0x6u, "Forecast").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val optOutState: OptOutStateEnum? = clusterPayload.enum(OptOutStateEnum.adapter).getOptionalNullable(0x7u, "OptOutState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global attributes are required gets, and their ids are added to the list every time.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is never read. Its own id is added so the rebuilt list also names itself.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The list holds ids in the order they were visited. A payload with only esaState set plus
        // the globals gives [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        return AttributesImpl(esaType, esaCanGenerate, esaState, absMinPower, absMaxPower, powerAdjustmentCapability, forecast, optOutState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Opens the cluster wrapper before any attribute is written, matching unwrapPayload in
        // read.
        writer.wrapPayload(id)
        // A writer without strict validation writes every cluster attribute, nulls included. With
        // strict validation only listed ids are written, so with attributeList [0x2, 0xfff8, ...]
        // only esaState goes out of 0x0 to 0x7.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(EsaTypeEnum.adapter).write(0x0u, value.esaType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.esaCanGenerate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(EsaStateEnum.adapter).write(0x2u, value.esaState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.long.write(0x3u, value.absMinPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.long.write(0x4u, value.absMaxPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(PowerAdjustCapabilityStruct.Adapter).write(0x5u, value.powerAdjustmentCapability)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(ForecastStruct.Adapter).write(0x6u, value.forecast)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.enum(OptOutStateEnum.adapter).write(0x7u, value.optOutState)
        }
        // The global attributes are written whatever the validation mode. attributeList goes out
        // as held, so a read followed by a write sends the rebuilt list.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so it can be extended. Cluster attributes default to null, and the default attributeList
   * names all 13 ids, so a strict writer given a default instance writes every cluster attribute
   * as null.
   */
  open class AttributesImpl(
    override val esaType: EsaTypeEnum? = null,
    override val esaCanGenerate: Boolean? = null,
    override val esaState: EsaStateEnum? = null,
    override val absMinPower: Long? = null,
    override val absMaxPower: Long? = null,
    override val powerAdjustmentCapability: PowerAdjustCapabilityStruct? = null,
    override val forecast: ForecastStruct? = null,
    override val optOutState: OptOutStateEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property from any Attributes implementation, for example the instance that read
     * returns.
     */
    constructor(other: Attributes) : this(other.esaType, other.esaCanGenerate, other.esaState, other.absMinPower, other.absMaxPower, other.powerAdjustmentCapability, other.forecast, other.optOutState, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Stands in for a data-class copy: each argument defaults to the current value, and a new
     * instance is always returned.
     */
    fun copy(
      esaType: EsaTypeEnum? = this.esaType,
      esaCanGenerate: Boolean? = this.esaCanGenerate,
      esaState: EsaStateEnum? = this.esaState,
      absMinPower: Long? = this.absMinPower,
      absMaxPower: Long? = this.absMaxPower,
      powerAdjustmentCapability: PowerAdjustCapabilityStruct? = this.powerAdjustmentCapability,
      forecast: ForecastStruct? = this.forecast,
      optOutState: OptOutStateEnum? = this.optOutState,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(esaType, esaCanGenerate, esaState, absMinPower, absMaxPower, powerAdjustmentCapability, forecast, optOutState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * other may be any Attributes implementation, not only AttributesImpl. Its 13 properties are
     * compared one by one, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (esaType != other.esaType) return false
      if (esaCanGenerate != other.esaCanGenerate) return false
      if (esaState != other.esaState) return false
      if (absMinPower != other.absMinPower) return false
      if (absMaxPower != other.absMaxPower) return false
      if (powerAdjustmentCapability != other.powerAdjustmentCapability) return false
      if (forecast != other.forecast) return false
      if (optOutState != other.optOutState) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same 13 properties in the order equals checks them.
     */
    override fun hashCode(): Int = listOf<Any?>(esaType, esaCanGenerate, esaState, absMinPower, absMaxPower, powerAdjustmentCapability, forecast, optOutState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The label reads DeviceEnergyManagement, not AttributesImpl.
     */
    override fun toString(): String =
      "DeviceEnergyManagement(esaType=$esaType, esaCanGenerate=$esaCanGenerate, esaState=$esaState, absMinPower=$absMinPower, absMaxPower=$absMaxPower, powerAdjustmentCapability=$powerAdjustmentCapability, forecast=$forecast, optOutState=$optOutState, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0, scoped under the cluster id. read unwraps with this same requestId and write
   * wraps with it.
   */
  object PowerAdjustRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * power is a signed Long and duration an unsigned UInt. cause defaults to LocalOptimization,
     * raw 0.
     */
    class Request(
      val power: Long = 0L,
      val duration: UInt = 0u,
      val cause: AdjustmentCauseEnum = AdjustmentCauseEnum.LocalOptimization,
    ) : ClusterStruct {
      // Three scalar fields, none nullable, with tags 0x0 to 0x2.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        power("power", 0x0u, "Long", Type.Long, false, false),
        duration("duration", 0x1u, "UInt", Type.UInt, false, false),
        cause("cause", 0x2u, "AdjustmentCauseEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> power
          0x1u -> duration
          0x2u -> cause
          else -> null
        }

      // Compares all three fields.
      override fun equals(other: Any?): Boolean =
        other is Request && power == other.power && duration == other.duration && cause == other.cause

      override fun hashCode(): Int = listOf<Any?>(power, duration, cause).hashCode()

      override fun toString(): String =
        "Request(power=$power, duration=$duration, cause=$cause)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Three positional casts. A missing key throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.power] as Long, fields[CommandFields.duration] as UInt, fields[CommandFields.cause] as AdjustmentCauseEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The command wrapper must be removed before the fields, or readPayload would start at
          // the wrong level.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            power = clusterPayload.long.get(0x0u, "Power"),
            duration = clusterPayload.uint.get(0x1u, "Duration"),
            cause = clusterPayload.enum(AdjustmentCauseEnum.adapter).get(0x2u, "Cause"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wrapping comes first, so the fields that follow sit inside this command's scope.
          writer.wrapPayload(requestId)
          writer.long.write(0x0u, value.power)
          writer.uint.write(0x1u, value.duration)
          writer.enum(AdjustmentCauseEnum.adapter).write(0x2u, value.cause)
        }
      }
    }
  }

  /**
   * Command 0x1, which has no fields.
   */
  object CancelPowerAdjustRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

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
         * An enum with no entries, so the field map in the descriptor is empty.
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

      // Any two Request instances are equal, and all of them share the hash of an empty list,
      // which is 1.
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
          // Only the wrapper is checked. No field is taken from the payload.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Only the wrapper is written, with no fields.
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Command 0x2. requestedStartTime is a UInt, and cause defaults to LocalOptimization.
   */
  object StartTimeAdjustRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val requestedStartTime: UInt = 0u,
      val cause: AdjustmentCauseEnum = AdjustmentCauseEnum.LocalOptimization,
    ) : ClusterStruct {
      // Two scalar fields, tags 0x0 and 0x1.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        requestedStartTime("requestedStartTime", 0x0u, "UInt", Type.UInt, false, false),
        cause("cause", 0x1u, "AdjustmentCauseEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> requestedStartTime
          0x1u -> cause
          else -> null
        }

      // Compares both fields.
      override fun equals(other: Any?): Boolean =
        other is Request && requestedStartTime == other.requestedStartTime && cause == other.cause

      override fun hashCode(): Int = listOf<Any?>(requestedStartTime, cause).hashCode()

      override fun toString(): String =
        "Request(requestedStartTime=$requestedStartTime, cause=$cause)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Two positional casts, in constructor order.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.requestedStartTime] as UInt, fields[CommandFields.cause] as AdjustmentCauseEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with the scope of command 0x2 before reading.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            requestedStartTime = clusterPayload.uint.get(0x0u, "RequestedStartTime"),
            cause = clusterPayload.enum(AdjustmentCauseEnum.adapter).get(0x1u, "Cause"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps before writing, then writes tags 0x0 and 0x1 in read's order.
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.requestedStartTime)
          writer.enum(AdjustmentCauseEnum.adapter).write(0x1u, value.cause)
        }
      }
    }
  }

  /**
   * Command 0x3. duration is a UInt, and cause defaults to LocalOptimization.
   */
  object PauseRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val duration: UInt = 0u,
      val cause: AdjustmentCauseEnum = AdjustmentCauseEnum.LocalOptimization,
    ) : ClusterStruct {
      // Two scalar fields, tags 0x0 and 0x1.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        duration("duration", 0x0u, "UInt", Type.UInt, false, false),
        cause("cause", 0x1u, "AdjustmentCauseEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> duration
          0x1u -> cause
          else -> null
        }

      // Compares both fields.
      override fun equals(other: Any?): Boolean =
        other is Request && duration == other.duration && cause == other.cause

      override fun hashCode(): Int = listOf<Any?>(duration, cause).hashCode()

      override fun toString(): String =
        "Request(duration=$duration, cause=$cause)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Two positional casts, in constructor order.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.duration] as UInt, fields[CommandFields.cause] as AdjustmentCauseEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with the scope of command 0x3 before reading.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            duration = clusterPayload.uint.get(0x0u, "Duration"),
            cause = clusterPayload.enum(AdjustmentCauseEnum.adapter).get(0x1u, "Cause"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps first, then writes duration and cause.
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.duration)
          writer.enum(AdjustmentCauseEnum.adapter).write(0x1u, value.cause)
        }
      }
    }
  }

  /**
   * Command 0x4, which has no fields.
   */
  object ResumeRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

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
         * An empty field table, giving an empty descriptor map.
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

      // Any two instances are equal and share one hash.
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
          // Only the wrapper is checked.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Only the wrapper is written.
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Command 0x5. It names a forecast by id and carries a list of slot adjustments.
   */
  object ModifyForecastRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val forecastId: UInt = 0u,
      val slotAdjustments: List<SlotAdjustmentStruct> = listOf(),
      val cause: AdjustmentCauseEnum = AdjustmentCauseEnum.LocalOptimization,
    ) : ClusterStruct {
      // slotAdjustments is the only list and holds SlotAdjustmentStruct elements.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        forecastId("forecastId", 0x0u, "UInt", Type.UInt, false, false),
        slotAdjustments("slotAdjustments", 0x1u, "SlotAdjustmentStruct", Type.Struct, true, false),
        cause("cause", 0x2u, "AdjustmentCauseEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> forecastId
          0x1u -> slotAdjustments
          0x2u -> cause
          else -> null
        }

      // slotAdjustments is compared as a list, so element order matters.
      override fun equals(other: Any?): Boolean =
        other is Request && forecastId == other.forecastId && slotAdjustments == other.slotAdjustments && cause == other.cause

      override fun hashCode(): Int = listOf<Any?>(forecastId, slotAdjustments, cause).hashCode()

      override fun toString(): String =
        "Request(forecastId=$forecastId, slotAdjustments=$slotAdjustments, cause=$cause)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list cast checks only that the value is a List, because the element type is
            // erased.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.forecastId] as UInt, fields[CommandFields.slotAdjustments] as List<SlotAdjustmentStruct>, fields[CommandFields.cause] as AdjustmentCauseEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Registers SlotAdjustmentStruct.Adapter under tag 0x1, the tag of the list read below.
          val clusterPayload = reader.readPayload(mapOf(0x1u to SlotAdjustmentStruct.Adapter))
          return Request(
            forecastId = clusterPayload.uint.get(0x0u, "ForecastId"),
            slotAdjustments = clusterPayload.struct(SlotAdjustmentStruct.Adapter) { SlotAdjustmentStruct() }.getList(0x1u, "SlotAdjustments"),
            cause = clusterPayload.enum(AdjustmentCauseEnum.adapter).get(0x2u, "Cause"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps first, then writes forecastId, the list and cause, in read's order.
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.forecastId)
          writer.struct(SlotAdjustmentStruct.Adapter).writeList(0x1u, value.slotAdjustments)
          writer.enum(AdjustmentCauseEnum.adapter).write(0x2u, value.cause)
        }
      }
    }
  }

  /**
   * Command 0x6. It carries a list of ConstraintsStruct and a cause.
   */
  object RequestConstraintBasedForecastCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    class Request(
      val constraints: List<ConstraintsStruct> = listOf(),
      val cause: AdjustmentCauseEnum = AdjustmentCauseEnum.LocalOptimization,
    ) : ClusterStruct {
      // constraints is a list at tag 0x0, and cause is at tag 0x1.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        constraints("constraints", 0x0u, "ConstraintsStruct", Type.Struct, true, false),
        cause("cause", 0x1u, "AdjustmentCauseEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> constraints
          0x1u -> cause
          else -> null
        }

      // constraints is compared as a list, so element order matters.
      override fun equals(other: Any?): Boolean =
        other is Request && constraints == other.constraints && cause == other.cause

      override fun hashCode(): Int = listOf<Any?>(constraints, cause).hashCode()

      override fun toString(): String =
        "Request(constraints=$constraints, cause=$cause)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list cast checks only the List type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.constraints] as List<ConstraintsStruct>, fields[CommandFields.cause] as AdjustmentCauseEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Registers ConstraintsStruct.Adapter under tag 0x0, the tag of the constraints list.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ConstraintsStruct.Adapter))
          return Request(
            constraints = clusterPayload.struct(ConstraintsStruct.Adapter) { ConstraintsStruct() }.getList(0x0u, "Constraints"),
            cause = clusterPayload.enum(AdjustmentCauseEnum.adapter).get(0x1u, "Cause"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps first, then writes the constraints list and cause.
          writer.wrapPayload(requestId)
          writer.struct(ConstraintsStruct.Adapter).writeList(0x0u, value.constraints)
          writer.enum(AdjustmentCauseEnum.adapter).write(0x1u, value.cause)
        }
      }
    }
  }

  /**
   * Command 0x7, which has no fields.
   */
  object CancelRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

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
         * An empty field table.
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

      // Any two instances are equal and share one hash.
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
          // Only the wrapper is checked.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Only the wrapper is written.
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Event with no fields. Its descriptor comes from DeviceEnergyManagement.PausedEvent.
   */
  interface Paused : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceEnergyManagement.PausedEvent.EventFields.structDescriptor

    /**
     * With no fields, every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * The only implementation in this file of the fieldless Paused event.
   */
  class PausedImpl(
  ) : Paused {
    /**
     * Equal to any Paused, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
      other is Paused

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Paused()"

    companion object Adapter : StructAdapter<Paused> {
      /**
       * Written with the full DeviceEnergyManagementTrait.id, because this companion's own id
       * shadows the cluster id. This is event 0x2.
       */
      val id: ScopedEventId = ScopedEventId(DeviceEnergyManagementTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): Paused {
        // Unwraps with the event id before reading. No field follows.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PausedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Paused) {
        // Only the event wrapper is written.
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Event carrying cause, duration and energyUse, all three nullable.
   */
  interface PowerAdjustEnd : ClusterStruct {
    /**
     * The three fields use tags 0x0 to 0x2, and getFieldValueById maps them below.
     */
    val cause: CauseEnum?
    val duration: UInt?
    val energyUse: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceEnergyManagement.PowerAdjustEndEvent.EventFields.structDescriptor

    /**
     * Null is returned both for an unknown tag and for a field that holds null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> cause
        0x1u -> duration
        0x2u -> energyUse
        else -> null
      }
  }

  /**
   * Every field defaults to null.
   */
  class PowerAdjustEndImpl(
    override val cause: CauseEnum? = null,
    override val duration: UInt? = null,
    override val energyUse: Long? = null,
  ) : PowerAdjustEnd {
    /**
     * Compares with any PowerAdjustEnd implementation, field by field.
     */
    override fun equals(other: Any?): Boolean =
      other is PowerAdjustEnd && cause == other.cause && duration == other.duration && energyUse == other.energyUse

    override fun hashCode(): Int = listOf<Any?>(cause, duration, energyUse).hashCode()

    override fun toString(): String = "PowerAdjustEnd(cause=$cause, duration=$duration, energyUse=$energyUse)"

    companion object Adapter : StructAdapter<PowerAdjustEnd> {
      /**
       * Event 0x1, scoped with the full cluster id because the companion's id shadows it.
       */
      val id: ScopedEventId = ScopedEventId(DeviceEnergyManagementTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): PowerAdjustEnd {
        // Unwraps before reading. Each field is read with getNullable, so an explicit null is
        // accepted.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PowerAdjustEndImpl(
          cause = clusterPayload.enum(CauseEnum.adapter).getNullable(0x0u, "Cause"),
          duration = clusterPayload.uint.getNullable(0x1u, "Duration"),
          energyUse = clusterPayload.long.getNullable(0x2u, "EnergyUse"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PowerAdjustEnd) {
        // Wraps first, then writes all three fields, each of which may be null.
        writer.wrapPayload(id)
        writer.enum(CauseEnum.adapter).write(0x0u, value.cause)
        writer.uint.write(0x1u, value.duration)
        writer.long.write(0x2u, value.energyUse)
      }
    }
  }

  /**
   * Event with no fields. Its descriptor comes from DeviceEnergyManagement.PowerAdjustStartEvent.
   */
  interface PowerAdjustStart : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceEnergyManagement.PowerAdjustStartEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * The only implementation in this file of the fieldless PowerAdjustStart event.
   */
  class PowerAdjustStartImpl(
  ) : PowerAdjustStart {
    /**
     * Equal to any PowerAdjustStart.
     */
    override fun equals(other: Any?): Boolean =
      other is PowerAdjustStart

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PowerAdjustStart()"

    companion object Adapter : StructAdapter<PowerAdjustStart> {
      /**
       * Event 0x0, the lowest of the four event numbers used here.
       */
      val id: ScopedEventId = ScopedEventId(DeviceEnergyManagementTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): PowerAdjustStart {
        // Only the wrapper is checked.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PowerAdjustStartImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PowerAdjustStart) {
        // Only the wrapper is written.
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Event with a single nullable cause at tag 0x0.
   */
  interface Resumed : ClusterStruct {
    val cause: CauseEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceEnergyManagement.ResumedEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 yields cause, which may be null. Any other tag returns null too.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> cause
        else -> null
      }
  }

  /**
   * cause defaults to null.
   */
  class ResumedImpl(
    override val cause: CauseEnum? = null,
  ) : Resumed {
    /**
     * Compares with any Resumed implementation by cause.
     */
    override fun equals(other: Any?): Boolean =
      other is Resumed && cause == other.cause

    override fun hashCode(): Int = listOf<Any?>(cause).hashCode()

    override fun toString(): String = "Resumed(cause=$cause)"

    companion object Adapter : StructAdapter<Resumed> {
      /**
       * Event 0x3, scoped with the full cluster id.
       */
      val id: ScopedEventId = ScopedEventId(DeviceEnergyManagementTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): Resumed {
        // Unwraps before reading, then reads cause with getNullable.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ResumedImpl(
          cause = clusterPayload.enum(CauseEnum.adapter).getNullable(0x0u, "Cause"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Resumed) {
        // Wraps first, then writes cause even when it is null.
        writer.wrapPayload(id)
        writer.enum(CauseEnum.adapter).write(0x0u, value.cause)
      }
    }
  }
}
