/*
 * Models the tariff cluster's wire data: enums and bitmaps with raw values, structs that read and
 * write themselves by numeric field tag, the attribute set, and two command request and response
 * pairs. Each Adapter.read calls readPayload, passing the adapters of struct-valued fields by tag,
 * then takes every field as required, optional, nullable or list. Each write emits the same tags
 * in ascending order and leaves out absent optionals. Attribute and command adapters first unwrap
 * or wrap the payload with the cluster or command id. Structs also offer generic access through
 * StructFields, getFieldValueById and a StructDescriptor.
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

/** Data model of the Matter cluster CommodityTariff (0x0700): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CommodityTariffTrait {
  /**
   * Cluster id 0x700, used by the Attributes adapter and by both command ids. The enums and
   * bitmaps below build their own ClusterId(0x700u) for traitId instead of reading this value, so
   * a change of id has to be made in both places.
   */
  val id: ClusterId = ClusterId(0x700u, "CommodityTariff")

  /**
   * Raw values 0 to 2 are the defined settings. UnknownValue holds ULong.MAX_VALUE, with all 64
   * bits set, so it cannot clash with a defined value; every enum in this object ends with the
   * same entry. traitId and typeName are default parameters, so each entry gets the cluster's
   * trait id and the type name under which CommodityTariff's factory map lists this adapter.
   */
  enum class AuxiliaryLoadSettingEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "AuxiliaryLoadSettingEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    On(0x1UL),
    None(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // Both members are built from the entries. enumDescriptor maps each raw value to an EnumEntry
    // through toEnumDescriptor, and adapter wraps values() in an EnumAdapter that struct code
    // passes to enum(...) for reading and writing. Every other enum here repeats this layout.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AuxiliaryLoadSettingEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AuxiliaryLoadSettingEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used as TariffInformationStruct.blockMode, which is nullable, so a payload can hold null there
   * as well as one of the three defined modes.
   */
  enum class BlockModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "BlockModeEnum",
  ) : ClusterEnum {
    NoBlock(0x0UL),
    Combined(0x1UL),
    Individual(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BlockModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<BlockModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Appears in two places: per entry as the optional randomizationType of DayEntryStruct, and for
   * the whole cluster as the nullable defaultRandomizationType attribute at tag 0x12. Its defined
   * values run from 0 to 4.
   */
  enum class DayEntryRandomizationTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "DayEntryRandomizationTypeEnum",
  ) : ClusterEnum {
    None(0x0UL),
    Fixed(0x1UL),
    Random(0x2UL),
    RandomPositive(0x3UL),
    RandomNegative(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DayEntryRandomizationTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<DayEntryRandomizationTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * One bit per weekday, from Sunday at 0x1 up to Saturday at 0x40, so a whole week uses the low
   * seven bits. As a data class, its equality and copy come from the seven booleans, and toRaw
   * turns them into the raw ULong.
   */
  data class DayPatternDayOfWeekBitmap(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x700u).traitId, "DayPatternDayOfWeekBitmap") {
    /**
     * Delegates to the companion adapter so the bit layout is defined in one place. For a value
     * with only monday and friday set, this returns 0x22, which is 34.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<DayPatternDayOfWeekBitmap> =
        object : BitmapAdapter<DayPatternDayOfWeekBitmap> {
          // Sets each mask from its flag, and false clears the bit, so the result depends only on
          // the seven flags. Example: sunday, wednesday and saturday true give 0x1 or 0x8 or 0x40,
          // which is 0x49, or 73.
          override fun toRaw(value: DayPatternDayOfWeekBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sunday)
              set(0x2uL, value.monday)
              set(0x4uL, value.tuesday)
              set(0x8uL, value.wednesday)
              set(0x10uL, value.thursday)
              set(0x20uL, value.friday)
              set(0x40uL, value.saturday)
            }

          // The arguments are positional and must stay in constructor order, Sunday first. Only
          // the seven masks are read, so any bit from 0x80 upward is dropped: raw 0x81 comes back
          // as sunday alone, and writing it again yields 0x1.
          override fun toRuntime(value: Bitmap): DayPatternDayOfWeekBitmap =
            DayPatternDayOfWeekBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DayPatternDayOfWeekBitmap"
          // Names each mask for generic display. The keys have to stay equal to the masks the
          // adapter above sets and reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Sunday"), 0x2uL to EnumEntry("Monday"), 0x4uL to EnumEntry("Tuesday"), 0x8uL to EnumEntry("Wednesday"), 0x10uL to EnumEntry("Thursday"), 0x20uL to EnumEntry("Friday"), 0x40uL to EnumEntry("Saturday"))
        }
    }
  }

  /**
   * Type of the required dayType field of DayStruct, which defaults to Standard, raw value 0.
   */
  enum class DayTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "DayTypeEnum",
  ) : ClusterEnum {
    Standard(0x0UL),
    Holiday(0x1UL),
    Dynamic(0x2UL),
    Event(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DayTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<DayTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the severity field of PeakPeriodStruct, which defaults to Unused, raw value 0.
   */
  enum class PeakPeriodSeverityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "PeakPeriodSeverityEnum",
  ) : ClusterEnum {
    Unused(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PeakPeriodSeverityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PeakPeriodSeverityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only as the nullable powerThresholdSource of PowerThresholdStruct, so that field can hold
   * null or any of the three defined sources.
   */
  enum class PowerThresholdSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "PowerThresholdSourceEnum",
  ) : ClusterEnum {
    Contract(0x0UL),
    Regulator(0x1UL),
    Equipment(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PowerThresholdSourceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PowerThresholdSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the required priceType field of TariffPriceStruct, which defaults to Standard, raw
   * value 0. Defined values run from 0 to 4.
   */
  enum class TariffPriceTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "TariffPriceTypeEnum",
  ) : ClusterEnum {
    Standard(0x0UL),
    Critical(0x1UL),
    Virtual(0x2UL),
    Incentive(0x3UL),
    IncentiveSignal(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TariffPriceTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TariffPriceTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the nullable tariffUnit attribute at tag 0x1. Only two units are defined, at raw
   * values 0 and 1.
   */
  enum class TariffUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x700u).traitId,
    override val typeName: String = "TariffUnitEnum",
  ) : ClusterEnum {
    KWh(0x0UL),
    KVAh(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TariffUnitEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TariffUnitEnum> = EnumAdapter(values())
    }
  }

  /**
   * Decoded form of the featureMap global attribute at tag 0xfffc, with six flags on bits 0x1 to
   * 0x20. The Attributes adapter reads it with get, the required accessor, so every attribute
   * payload has to carry it.
   */
  data class Feature(
    val pricing: Boolean = false,
    val friendlyCredit: Boolean = false,
    val auxiliaryLoad: Boolean = false,
    val peakPeriod: Boolean = false,
    val powerThreshold: Boolean = false,
    val randomization: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x700u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Example: pricing and peakPeriod set give 0x1 or 0x8, which is 0x9. All six flags set
          // give 0x3F, which is 63.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.pricing)
              set(0x2uL, value.friendlyCredit)
              set(0x4uL, value.auxiliaryLoad)
              set(0x8uL, value.peakPeriod)
              set(0x10uL, value.powerThreshold)
              set(0x20uL, value.randomization)
            }

          // Reads the six masks in constructor order. A raw map of 0x49 yields pricing and
          // peakPeriod only, because bit 0x40 has no flag here; that bit is lost on the next
          // write.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The keys must match the six masks used by the adapter, so that generic code names the
          // same bits as the typed flags.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Pricing"), 0x2uL to EnumEntry("FriendlyCredit"), 0x4uL to EnumEntry("AuxiliaryLoad"), 0x8uL to EnumEntry("PeakPeriod"), 0x10uL to EnumEntry("PowerThreshold"), 0x20uL to EnumEntry("Randomization"))
        }
    }
  }

  /**
   * Both fields are required and non-null, with defaults 0 and Off, so calling the constructor
   * with no arguments gives a complete value. Like every struct below, this is a plain class:
   * equals, hashCode and toString are written by hand and must be extended whenever a field is
   * added.
   */
  class AuxiliaryLoadSwitchSettingsStruct(
    val number: UByte = 0u,
    val requiredState: AuxiliaryLoadSettingEnum = AuxiliaryLoadSettingEnum.Off,
  ) : ClusterStruct {
    /**
     * Field metadata for generic access. Each tag here must equal the tag used by
     * getFieldValueById, read and write, because the descriptor's field map is keyed by these
     * tags.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      number("number", 0x0u, "UByte", Type.UByte, false, false),
      requiredState("requiredState", 0x1u, "AuxiliaryLoadSettingEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the value stored under a tag, or null for any other tag. In structs that have
     * nullable fields, this makes an unknown tag look the same as a field holding null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> number
        0x1u -> requiredState
        else -> null
      }

    /**
     * Compares the fields one by one. hashCode builds a list of the same fields, so equal structs
     * always get equal hashes.
     */
    override fun equals(other: Any?): Boolean =
      other is AuxiliaryLoadSwitchSettingsStruct && number == other.number && requiredState == other.requiredState

    override fun hashCode(): Int = listOf<Any?>(number, requiredState).hashCode()

    override fun toString(): String =
      "AuxiliaryLoadSwitchSettingsStruct(number=$number, requiredState=$requiredState)"

    /**
     * The companion serves both as this struct's wire adapter and as the holder of its generic
     * descriptor.
     */
    companion object Adapter : StructAdapter<AuxiliaryLoadSwitchSettingsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each map value is cast without a prior check. A missing key yields null, and casting
          // null to UByte throws NullPointerException; a value of another type throws
          // ClassCastException.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AuxiliaryLoadSwitchSettingsStruct(fields[StructFields.number] as UByte, fields[StructFields.requiredState] as AuxiliaryLoadSettingEnum)
        }

      /**
       * No nested adapters are passed, because neither field is a struct. Both fields are read
       * with get, the required accessor, and the enum field is decoded through
       * AuxiliaryLoadSettingEnum.adapter.
       */
      override fun read(reader: ClusterPayloadReader): AuxiliaryLoadSwitchSettingsStruct {
        val clusterPayload = reader.readPayload()
        return AuxiliaryLoadSwitchSettingsStruct(
          number = clusterPayload.ubyte.get(0x0u, "Number"),
          requiredState = clusterPayload.enum(AuxiliaryLoadSettingEnum.adapter).get(0x1u, "RequiredState"),
        )
      }

      /**
       * Writes tag 0x0 and then tag 0x1, the same order read uses. There are no presence checks,
       * because neither field can be absent.
       */
      override fun write(writer: ClusterPayloadWriter, value: AuxiliaryLoadSwitchSettingsStruct) {
        writer.ubyte.write(0x0u, value.number)
        writer.enum(AuxiliaryLoadSettingEnum.adapter).write(0x1u, value.requiredState)
      }
    }
  }

  /**
   * startDate is nullable rather than optional: read uses getNullable, and write always emits tag
   * 0x0, passing a null through. dayPatternIds defaults to an empty list, which is written as an
   * empty list rather than left out.
   */
  class CalendarPeriodStruct(
    val startDate: UInt? = null,
    val dayPatternIds: List<UInt> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      startDate("startDate", 0x0u, "UInt", Type.UInt, false, true),
      dayPatternIds("dayPatternIds", 0x1u, "UInt", Type.UInt, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> startDate
        0x1u -> dayPatternIds
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CalendarPeriodStruct && startDate == other.startDate && dayPatternIds == other.dayPatternIds

    override fun hashCode(): Int = listOf<Any?>(startDate, dayPatternIds).hashCode()

    override fun toString(): String =
      "CalendarPeriodStruct(startDate=$startDate, dayPatternIds=$dayPatternIds)"

    companion object Adapter : StructAdapter<CalendarPeriodStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The cast to List<UInt> checks only that the value is a List. A list of other elements
          // passes here and fails only later, when one of its elements is used as a UInt.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CalendarPeriodStruct(fields[StructFields.startDate] as UInt?, fields[StructFields.dayPatternIds] as List<UInt>)
        }

      /**
       * Tag 0x0 is read with getNullable, so startDate can come back null. getList returns the
       * whole id list stored at tag 0x1.
       */
      override fun read(reader: ClusterPayloadReader): CalendarPeriodStruct {
        val clusterPayload = reader.readPayload()
        return CalendarPeriodStruct(
          startDate = clusterPayload.uint.getNullable(0x0u, "StartDate"),
          dayPatternIds = clusterPayload.uint.getList(0x1u, "DayPatternIds"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CalendarPeriodStruct) {
        writer.uint.write(0x0u, value.startDate)
        writer.uint.writeList(0x1u, value.dayPatternIds)
      }
    }
  }

  /**
   * Two required fields with zero defaults. This struct appears only as the nullable currency
   * field of TariffInformationStruct, whose read registers this adapter under tag 0x2.
   */
  class CurrencyStruct(
    val currency: UShort = 0u,
    val decimalPoints: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      currency("currency", 0x0u, "UShort", Type.UShort, false, false),
      decimalPoints("decimalPoints", 0x1u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currency
        0x1u -> decimalPoints
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CurrencyStruct && currency == other.currency && decimalPoints == other.decimalPoints

    override fun hashCode(): Int = listOf<Any?>(currency, decimalPoints).hashCode()

    override fun toString(): String =
      "CurrencyStruct(currency=$currency, decimalPoints=$decimalPoints)"

    companion object Adapter : StructAdapter<CurrencyStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CurrencyStruct(fields[StructFields.currency] as UShort, fields[StructFields.decimalPoints] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): CurrencyStruct {
        val clusterPayload = reader.readPayload()
        return CurrencyStruct(
          currency = clusterPayload.ushort.get(0x0u, "Currency"),
          decimalPoints = clusterPayload.ubyte.get(0x1u, "DecimalPoints"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CurrencyStruct) {
        writer.ushort.write(0x0u, value.currency)
        writer.ubyte.write(0x1u, value.decimalPoints)
      }
    }
  }

  /**
   * dayEntryId and startTime are required. duration, randomizationOffset and randomizationType are
   * OptionalValue wrappers, which separate a field left out of the payload from one carried with a
   * value. Their StructFields entries still have isNullable false, because absence, not null, is
   * the only other state these fields can be in.
   */
  class DayEntryStruct(
    val dayEntryId: UInt = 0u,
    val startTime: UShort = 0u,
    val duration: OptionalValue<UShort> = OptionalValue.absent(),
    val randomizationOffset: OptionalValue<Short> = OptionalValue.absent(),
    val randomizationType: OptionalValue<DayEntryRandomizationTypeEnum> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      dayEntryId("dayEntryId", 0x0u, "UInt", Type.UInt, false, false),
      startTime("startTime", 0x1u, "UShort", Type.UShort, false, false),
      duration("duration", 0x2u, "UShort", Type.UShort, false, false),
      randomizationOffset("randomizationOffset", 0x3u, "Short", Type.Short, false, false),
      randomizationType("randomizationType", 0x4u, "DayEntryRandomizationTypeEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dayEntryId
        0x1u -> startTime
        // For tags 0x2 to 0x4 this returns the OptionalValue wrapper itself, not the unwrapped
        // value, so callers get an absent wrapper rather than null when the field was left out.
        0x2u -> duration
        0x3u -> randomizationOffset
        0x4u -> randomizationType
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DayEntryStruct && dayEntryId == other.dayEntryId && startTime == other.startTime && duration == other.duration && randomizationOffset == other.randomizationOffset && randomizationType == other.randomizationType

    override fun hashCode(): Int = listOf<Any?>(dayEntryId, startTime, duration, randomizationOffset, randomizationType).hashCode()

    override fun toString(): String =
      "DayEntryStruct(dayEntryId=$dayEntryId, startTime=$startTime, duration=$duration, randomizationOffset=$randomizationOffset, randomizationType=$randomizationType)"

    companion object Adapter : StructAdapter<DayEntryStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The three optional fields are cast to OptionalValue, so the map must hold wrappers for
          // them. A bare UShort stored under duration throws ClassCastException.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DayEntryStruct(fields[StructFields.dayEntryId] as UInt, fields[StructFields.startTime] as UShort, fields[StructFields.duration] as OptionalValue<UShort>, fields[StructFields.randomizationOffset] as OptionalValue<Short>, fields[StructFields.randomizationType] as OptionalValue<DayEntryRandomizationTypeEnum>)
        }

      /**
       * The required tags 0x0 and 0x1 use get, and the three optional tags use getOptional, which
       * matches the OptionalValue constructor parameters.
       */
      override fun read(reader: ClusterPayloadReader): DayEntryStruct {
        val clusterPayload = reader.readPayload()
        return DayEntryStruct(
          dayEntryId = clusterPayload.uint.get(0x0u, "DayEntryId"),
          startTime = clusterPayload.ushort.get(0x1u, "StartTime"),
          duration = clusterPayload.ushort.getOptional(0x2u, "Duration"),
          randomizationOffset = clusterPayload.short.getOptional(0x3u, "RandomizationOffset"),
          randomizationType = clusterPayload.enum(DayEntryRandomizationTypeEnum.adapter).getOptional(0x4u, "RandomizationType"),
        )
      }

      /**
       * Optional fields are written only when present. For example, DayEntryStruct(5u, 600u) with
       * nothing else set emits only tag 0x0 with 5 and tag 0x1 with 600.
       */
      override fun write(writer: ClusterPayloadWriter, value: DayEntryStruct) {
        writer.uint.write(0x0u, value.dayEntryId)
        writer.ushort.write(0x1u, value.startTime)
        if (value.duration.isPresent) writer.ushort.write(0x2u, value.duration.getOrNull())
        if (value.randomizationOffset.isPresent) writer.short.write(0x3u, value.randomizationOffset.getOrNull())
        if (value.randomizationType.isPresent) writer.enum(DayEntryRandomizationTypeEnum.adapter).write(0x4u, value.randomizationType.getOrNull())
      }
    }
  }

  /**
   * Links a pattern id to a set of weekdays and to a list of day entry ids. Nothing here checks
   * that those ids exist among the DayEntryStruct values. daysOfWeek defaults to an empty bitmap,
   * with no day set.
   */
  class DayPatternStruct(
    val dayPatternId: UInt = 0u,
    val daysOfWeek: DayPatternDayOfWeekBitmap = DayPatternDayOfWeekBitmap(),
    val dayEntryIds: List<UInt> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      dayPatternId("dayPatternId", 0x0u, "UInt", Type.UInt, false, false),
      daysOfWeek("daysOfWeek", 0x1u, "DayPatternDayOfWeekBitmap", Type.Bitmap, false, false),
      dayEntryIds("dayEntryIds", 0x2u, "UInt", Type.UInt, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dayPatternId
        0x1u -> daysOfWeek
        0x2u -> dayEntryIds
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DayPatternStruct && dayPatternId == other.dayPatternId && daysOfWeek == other.daysOfWeek && dayEntryIds == other.dayEntryIds

    override fun hashCode(): Int = listOf<Any?>(dayPatternId, daysOfWeek, dayEntryIds).hashCode()

    override fun toString(): String =
      "DayPatternStruct(dayPatternId=$dayPatternId, daysOfWeek=$daysOfWeek, dayEntryIds=$dayEntryIds)"

    companion object Adapter : StructAdapter<DayPatternStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // daysOfWeek must already be a DayPatternDayOfWeekBitmap in the map. A raw number fails
          // the cast, because no bit decoding happens here.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DayPatternStruct(fields[StructFields.dayPatternId] as UInt, fields[StructFields.daysOfWeek] as DayPatternDayOfWeekBitmap, fields[StructFields.dayEntryIds] as List<UInt>)
        }

      /**
       * daysOfWeek is decoded through DayPatternDayOfWeekBitmap.adapter, so, as that adapter's
       * toRuntime shows, any bit above Saturday is dropped on read.
       */
      override fun read(reader: ClusterPayloadReader): DayPatternStruct {
        val clusterPayload = reader.readPayload()
        return DayPatternStruct(
          dayPatternId = clusterPayload.uint.get(0x0u, "DayPatternId"),
          daysOfWeek = clusterPayload.bitmap(DayPatternDayOfWeekBitmap.adapter).get(0x1u, "DaysOfWeek"),
          dayEntryIds = clusterPayload.uint.getList(0x2u, "DayEntryIds"),
        )
      }

      /**
       * All three fields are required; dayEntryIds is written every time, whether or not it is
       * empty.
       */
      override fun write(writer: ClusterPayloadWriter, value: DayPatternStruct) {
        writer.uint.write(0x0u, value.dayPatternId)
        writer.bitmap(DayPatternDayOfWeekBitmap.adapter).write(0x1u, value.daysOfWeek)
        writer.uint.writeList(0x2u, value.dayEntryIds)
      }
    }
  }

  /**
   * A dated day with its type and its day entry ids, used for the individualDays, currentDay and
   * nextDay attributes. All three fields are required, with date 0 and type Standard as defaults.
   */
  class DayStruct(
    val date: UInt = 0u,
    val dayType: DayTypeEnum = DayTypeEnum.Standard,
    val dayEntryIds: List<UInt> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      date("date", 0x0u, "UInt", Type.UInt, false, false),
      dayType("dayType", 0x1u, "DayTypeEnum", Type.Enum, false, false),
      dayEntryIds("dayEntryIds", 0x2u, "UInt", Type.UInt, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> date
        0x1u -> dayType
        0x2u -> dayEntryIds
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DayStruct && date == other.date && dayType == other.dayType && dayEntryIds == other.dayEntryIds

    override fun hashCode(): Int = listOf<Any?>(date, dayType, dayEntryIds).hashCode()

    override fun toString(): String =
      "DayStruct(date=$date, dayType=$dayType, dayEntryIds=$dayEntryIds)"

    companion object Adapter : StructAdapter<DayStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DayStruct(fields[StructFields.date] as UInt, fields[StructFields.dayType] as DayTypeEnum, fields[StructFields.dayEntryIds] as List<UInt>)
        }

      /**
       * dayType is decoded through DayTypeEnum.adapter. None of the three tags is optional, so
       * only get and getList are used.
       */
      override fun read(reader: ClusterPayloadReader): DayStruct {
        val clusterPayload = reader.readPayload()
        return DayStruct(
          date = clusterPayload.uint.get(0x0u, "Date"),
          dayType = clusterPayload.enum(DayTypeEnum.adapter).get(0x1u, "DayType"),
          dayEntryIds = clusterPayload.uint.getList(0x2u, "DayEntryIds"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DayStruct) {
        writer.uint.write(0x0u, value.date)
        writer.enum(DayTypeEnum.adapter).write(0x1u, value.dayType)
        writer.uint.writeList(0x2u, value.dayEntryIds)
      }
    }
  }

  /**
   * A severity together with a UShort peakPeriod, both required. TariffComponentStruct carries
   * this struct as an optional field at tag 0x4.
   */
  class PeakPeriodStruct(
    val severity: PeakPeriodSeverityEnum = PeakPeriodSeverityEnum.Unused,
    val peakPeriod: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      severity("severity", 0x0u, "PeakPeriodSeverityEnum", Type.Enum, false, false),
      peakPeriod("peakPeriod", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> severity
        0x1u -> peakPeriod
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is PeakPeriodStruct && severity == other.severity && peakPeriod == other.peakPeriod

    override fun hashCode(): Int = listOf<Any?>(severity, peakPeriod).hashCode()

    override fun toString(): String =
      "PeakPeriodStruct(severity=$severity, peakPeriod=$peakPeriod)"

    companion object Adapter : StructAdapter<PeakPeriodStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PeakPeriodStruct(fields[StructFields.severity] as PeakPeriodSeverityEnum, fields[StructFields.peakPeriod] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): PeakPeriodStruct {
        val clusterPayload = reader.readPayload()
        return PeakPeriodStruct(
          severity = clusterPayload.enum(PeakPeriodSeverityEnum.adapter).get(0x0u, "Severity"),
          peakPeriod = clusterPayload.ushort.get(0x1u, "PeakPeriod"),
        )
      }

      /**
       * Writes the enum at tag 0x0 and then the UShort at tag 0x1, the same order read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: PeakPeriodStruct) {
        writer.enum(PeakPeriodSeverityEnum.adapter).write(0x0u, value.severity)
        writer.ushort.write(0x1u, value.peakPeriod)
      }
    }
  }

  /**
   * Mixes two kinds of field. The two Long thresholds are OptionalValue wrappers and can be left
   * out. powerThresholdSource is nullable and always sent, possibly as null. This is why only the
   * source's StructFields entry is marked nullable.
   */
  class PowerThresholdStruct(
    val powerThreshold: OptionalValue<Long> = OptionalValue.absent(),
    val apparentPowerThreshold: OptionalValue<Long> = OptionalValue.absent(),
    val powerThresholdSource: PowerThresholdSourceEnum? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      powerThreshold("powerThreshold", 0x0u, "Long", Type.Long, false, false),
      apparentPowerThreshold("apparentPowerThreshold", 0x1u, "Long", Type.Long, false, false),
      powerThresholdSource("powerThresholdSource", 0x2u, "PowerThresholdSourceEnum", Type.Enum, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> powerThreshold
        0x1u -> apparentPowerThreshold
        0x2u -> powerThresholdSource
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is PowerThresholdStruct && powerThreshold == other.powerThreshold && apparentPowerThreshold == other.apparentPowerThreshold && powerThresholdSource == other.powerThresholdSource

    override fun hashCode(): Int = listOf<Any?>(powerThreshold, apparentPowerThreshold, powerThresholdSource).hashCode()

    override fun toString(): String =
      "PowerThresholdStruct(powerThreshold=$powerThreshold, apparentPowerThreshold=$apparentPowerThreshold, powerThresholdSource=$powerThresholdSource)"

    companion object Adapter : StructAdapter<PowerThresholdStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // powerThresholdSource can be missing from the map, because casting null to
          // PowerThresholdSourceEnum? succeeds. The two thresholds cannot be missing, because null
          // cannot be cast to a non-null OptionalValue.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PowerThresholdStruct(fields[StructFields.powerThreshold] as OptionalValue<Long>, fields[StructFields.apparentPowerThreshold] as OptionalValue<Long>, fields[StructFields.powerThresholdSource] as PowerThresholdSourceEnum?)
        }

      /**
       * The thresholds are read with getOptional and the source with getNullable, following the
       * two kinds of field described on the class.
       */
      override fun read(reader: ClusterPayloadReader): PowerThresholdStruct {
        val clusterPayload = reader.readPayload()
        return PowerThresholdStruct(
          powerThreshold = clusterPayload.long.getOptional(0x0u, "PowerThreshold"),
          apparentPowerThreshold = clusterPayload.long.getOptional(0x1u, "ApparentPowerThreshold"),
          powerThresholdSource = clusterPayload.enum(PowerThresholdSourceEnum.adapter).getNullable(0x2u, "PowerThresholdSource"),
        )
      }

      /**
       * The thresholds are skipped when absent, but the source is written every time.
       * PowerThresholdStruct() with all defaults therefore emits only tag 0x2, holding null.
       */
      override fun write(writer: ClusterPayloadWriter, value: PowerThresholdStruct) {
        if (value.powerThreshold.isPresent) writer.long.write(0x0u, value.powerThreshold.getOrNull())
        if (value.apparentPowerThreshold.isPresent) writer.long.write(0x1u, value.apparentPowerThreshold.getOrNull())
        writer.enum(PowerThresholdSourceEnum.adapter).write(0x2u, value.powerThresholdSource)
      }
    }
  }

  /**
   * Only tariffComponentId is required. price and label are OptionalValue wrappers around nullable
   * types, so each has three states: absent, present as null, or present with a value. threshold
   * is nullable but not optional, and is always written. The remaining five fields are plain
   * optionals. The nested structs price, auxiliaryLoad, peakPeriod and powerThreshold are read and
   * written through their own adapters.
   */
  class TariffComponentStruct(
    val tariffComponentId: UInt = 0u,
    val price: OptionalValue<TariffPriceStruct?> = OptionalValue.absent(),
    val friendlyCredit: OptionalValue<Boolean> = OptionalValue.absent(),
    val auxiliaryLoad: OptionalValue<AuxiliaryLoadSwitchSettingsStruct> = OptionalValue.absent(),
    val peakPeriod: OptionalValue<PeakPeriodStruct> = OptionalValue.absent(),
    val powerThreshold: OptionalValue<PowerThresholdStruct> = OptionalValue.absent(),
    val threshold: Long? = null,
    val label: OptionalValue<String?> = OptionalValue.absent(),
    val predicted: OptionalValue<Boolean> = OptionalValue.absent(),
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
       * isNullable is true for exactly price, threshold and label, the three fields whose Kotlin
       * types allow null.
       */
      tariffComponentId("tariffComponentId", 0x0u, "UInt", Type.UInt, false, false),
      price("price", 0x1u, "TariffPriceStruct", Type.Struct, false, true),
      friendlyCredit("friendlyCredit", 0x2u, "Boolean", Type.Boolean, false, false),
      auxiliaryLoad("auxiliaryLoad", 0x3u, "AuxiliaryLoadSwitchSettingsStruct", Type.Struct, false, false),
      peakPeriod("peakPeriod", 0x4u, "PeakPeriodStruct", Type.Struct, false, false),
      powerThreshold("powerThreshold", 0x5u, "PowerThresholdStruct", Type.Struct, false, false),
      threshold("threshold", 0x6u, "Long", Type.Long, false, true),
      label("label", 0x7u, "String", Type.String, false, true),
      predicted("predicted", 0x8u, "Boolean", Type.Boolean, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> tariffComponentId
        0x1u -> price
        0x2u -> friendlyCredit
        0x3u -> auxiliaryLoad
        0x4u -> peakPeriod
        0x5u -> powerThreshold
        0x6u -> threshold
        0x7u -> label
        0x8u -> predicted
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TariffComponentStruct && tariffComponentId == other.tariffComponentId && price == other.price && friendlyCredit == other.friendlyCredit && auxiliaryLoad == other.auxiliaryLoad && peakPeriod == other.peakPeriod && powerThreshold == other.powerThreshold && threshold == other.threshold && label == other.label && predicted == other.predicted

    override fun hashCode(): Int = listOf<Any?>(tariffComponentId, price, friendlyCredit, auxiliaryLoad, peakPeriod, powerThreshold, threshold, label, predicted).hashCode()

    override fun toString(): String =
      "TariffComponentStruct(tariffComponentId=$tariffComponentId, price=$price, friendlyCredit=$friendlyCredit, auxiliaryLoad=$auxiliaryLoad, peakPeriod=$peakPeriod, powerThreshold=$powerThreshold, threshold=$threshold, label=$label, predicted=$predicted)"

    companion object Adapter : StructAdapter<TariffComponentStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every field except tariffComponentId and threshold must appear in the map as an
          // OptionalValue. threshold alone can be missing, because its cast target Long? accepts
          // null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TariffComponentStruct(fields[StructFields.tariffComponentId] as UInt, fields[StructFields.price] as OptionalValue<TariffPriceStruct?>, fields[StructFields.friendlyCredit] as OptionalValue<Boolean>, fields[StructFields.auxiliaryLoad] as OptionalValue<AuxiliaryLoadSwitchSettingsStruct>, fields[StructFields.peakPeriod] as OptionalValue<PeakPeriodStruct>, fields[StructFields.powerThreshold] as OptionalValue<PowerThresholdStruct>, fields[StructFields.threshold] as Long?, fields[StructFields.label] as OptionalValue<String?>, fields[StructFields.predicted] as OptionalValue<Boolean>)
        }

      override fun read(reader: ClusterPayloadReader): TariffComponentStruct {
        // Registers the adapters of the four struct-valued fields under their tags 0x1, 0x3, 0x4
        // and 0x5, following the pattern of every read here that has nested structs. The tags in
        // this map match the struct(...) reads below.
        val clusterPayload = reader.readPayload(mapOf(0x1u to TariffPriceStruct.Adapter, 0x3u to AuxiliaryLoadSwitchSettingsStruct.Adapter, 0x4u to PeakPeriodStruct.Adapter, 0x5u to PowerThresholdStruct.Adapter))
        // Each nested struct is read through struct(adapter) with a lambda that builds a
        // default-valued instance. price and label use getOptionalNullable to keep their three
        // states, threshold uses getNullable, and the other optionals use getOptional.
        return TariffComponentStruct(
          tariffComponentId = clusterPayload.uint.get(0x0u, "TariffComponentId"),
          price = clusterPayload.struct(TariffPriceStruct.Adapter) { TariffPriceStruct() }.getOptionalNullable(0x1u, "Price"),
          friendlyCredit = clusterPayload.boolean.getOptional(0x2u, "FriendlyCredit"),
          auxiliaryLoad = clusterPayload.struct(AuxiliaryLoadSwitchSettingsStruct.Adapter) { AuxiliaryLoadSwitchSettingsStruct() }.getOptional(0x3u, "AuxiliaryLoad"),
          peakPeriod = clusterPayload.struct(PeakPeriodStruct.Adapter) { PeakPeriodStruct() }.getOptional(0x4u, "PeakPeriod"),
          powerThreshold = clusterPayload.struct(PowerThresholdStruct.Adapter) { PowerThresholdStruct() }.getOptional(0x5u, "PowerThreshold"),
          threshold = clusterPayload.long.getNullable(0x6u, "Threshold"),
          label = clusterPayload.string.getOptionalNullable(0x7u, "Label"),
          predicted = clusterPayload.boolean.getOptional(0x8u, "Predicted"),
        )
      }

      /**
       * Tags go out in ascending order. Optional fields are written only when present, and a price
       * or label present as null is passed on as null, which keeps it distinct from absent.
       * threshold has no presence check, so tag 0x6 appears in every written component. Example:
       * TariffComponentStruct(3u) writes tag 0x0 with 3 and tag 0x6 with null, and nothing else.
       */
      override fun write(writer: ClusterPayloadWriter, value: TariffComponentStruct) {
        writer.uint.write(0x0u, value.tariffComponentId)
        if (value.price.isPresent) writer.struct(TariffPriceStruct.Adapter).write(0x1u, value.price.getOrNull())
        if (value.friendlyCredit.isPresent) writer.boolean.write(0x2u, value.friendlyCredit.getOrNull())
        if (value.auxiliaryLoad.isPresent) writer.struct(AuxiliaryLoadSwitchSettingsStruct.Adapter).write(0x3u, value.auxiliaryLoad.getOrNull())
        if (value.peakPeriod.isPresent) writer.struct(PeakPeriodStruct.Adapter).write(0x4u, value.peakPeriod.getOrNull())
        if (value.powerThreshold.isPresent) writer.struct(PowerThresholdStruct.Adapter).write(0x5u, value.powerThreshold.getOrNull())
        writer.long.write(0x6u, value.threshold)
        if (value.label.isPresent) writer.string.write(0x7u, value.label.getOrNull())
        if (value.predicted.isPresent) writer.boolean.write(0x8u, value.predicted.getOrNull())
      }
    }
  }

  /**
   * Every field is nullable and none is optional, so all four tags are always written, as null
   * where unset. This struct backs the tariffInfo attribute at tag 0x0.
   */
  class TariffInformationStruct(
    val tariffLabel: String? = null,
    val providerName: String? = null,
    val currency: CurrencyStruct? = null,
    val blockMode: BlockModeEnum? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      tariffLabel("tariffLabel", 0x0u, "String", Type.String, false, true),
      providerName("providerName", 0x1u, "String", Type.String, false, true),
      currency("currency", 0x2u, "CurrencyStruct", Type.Struct, false, true),
      blockMode("blockMode", 0x3u, "BlockModeEnum", Type.Enum, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> tariffLabel
        0x1u -> providerName
        0x2u -> currency
        0x3u -> blockMode
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TariffInformationStruct && tariffLabel == other.tariffLabel && providerName == other.providerName && currency == other.currency && blockMode == other.blockMode

    override fun hashCode(): Int = listOf<Any?>(tariffLabel, providerName, currency, blockMode).hashCode()

    override fun toString(): String =
      "TariffInformationStruct(tariffLabel=$tariffLabel, providerName=$providerName, currency=$currency, blockMode=$blockMode)"

    companion object Adapter : StructAdapter<TariffInformationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All four casts target nullable types, so an empty field map builds a
          // TariffInformationStruct with every field null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TariffInformationStruct(fields[StructFields.tariffLabel] as String?, fields[StructFields.providerName] as String?, fields[StructFields.currency] as CurrencyStruct?, fields[StructFields.blockMode] as BlockModeEnum?)
        }

      override fun read(reader: ClusterPayloadReader): TariffInformationStruct {
        // currency is the only struct-valued field, so CurrencyStruct.Adapter is registered under
        // its tag 0x2.
        val clusterPayload = reader.readPayload(mapOf(0x2u to CurrencyStruct.Adapter))
        return TariffInformationStruct(
          tariffLabel = clusterPayload.string.getNullable(0x0u, "TariffLabel"),
          providerName = clusterPayload.string.getNullable(0x1u, "ProviderName"),
          currency = clusterPayload.struct(CurrencyStruct.Adapter) { CurrencyStruct() }.getNullable(0x2u, "Currency"),
          blockMode = clusterPayload.enum(BlockModeEnum.adapter).getNullable(0x3u, "BlockMode"),
        )
      }

      /**
       * There are no presence checks, so a default-built instance writes four nulls.
       */
      override fun write(writer: ClusterPayloadWriter, value: TariffInformationStruct) {
        writer.string.write(0x0u, value.tariffLabel)
        writer.string.write(0x1u, value.providerName)
        writer.struct(CurrencyStruct.Adapter).write(0x2u, value.currency)
        writer.enum(BlockModeEnum.adapter).write(0x3u, value.blockMode)
      }
    }
  }

  /**
   * A nullable label and two id lists. The lists are required and written even when empty; the
   * label is always written, possibly as null.
   */
  class TariffPeriodStruct(
    val label: String? = null,
    val dayEntryIds: List<UInt> = listOf(),
    val tariffComponentIds: List<UInt> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      label("label", 0x0u, "String", Type.String, false, true),
      dayEntryIds("dayEntryIds", 0x1u, "UInt", Type.UInt, true, false),
      tariffComponentIds("tariffComponentIds", 0x2u, "UInt", Type.UInt, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> label
        0x1u -> dayEntryIds
        0x2u -> tariffComponentIds
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TariffPeriodStruct && label == other.label && dayEntryIds == other.dayEntryIds && tariffComponentIds == other.tariffComponentIds

    override fun hashCode(): Int = listOf<Any?>(label, dayEntryIds, tariffComponentIds).hashCode()

    override fun toString(): String =
      "TariffPeriodStruct(label=$label, dayEntryIds=$dayEntryIds, tariffComponentIds=$tariffComponentIds)"

    companion object Adapter : StructAdapter<TariffPeriodStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // label can be missing from the map. The two lists cannot, because null cannot be cast
          // to List<UInt>.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TariffPeriodStruct(fields[StructFields.label] as String?, fields[StructFields.dayEntryIds] as List<UInt>, fields[StructFields.tariffComponentIds] as List<UInt>)
        }

      /**
       * The label is read with getNullable and both id lists with getList. No nested adapters are
       * needed, because no field is a struct.
       */
      override fun read(reader: ClusterPayloadReader): TariffPeriodStruct {
        val clusterPayload = reader.readPayload()
        return TariffPeriodStruct(
          label = clusterPayload.string.getNullable(0x0u, "Label"),
          dayEntryIds = clusterPayload.uint.getList(0x1u, "DayEntryIds"),
          tariffComponentIds = clusterPayload.uint.getList(0x2u, "TariffComponentIds"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TariffPeriodStruct) {
        writer.string.write(0x0u, value.label)
        writer.uint.writeList(0x1u, value.dayEntryIds)
        writer.uint.writeList(0x2u, value.tariffComponentIds)
      }
    }
  }

  /**
   * priceType is required and defaults to Standard; price and priceLevel are optional.
   * TariffComponentStruct holds this struct as an optional nullable price, so a component's price
   * can be absent, null, or a value of this type.
   */
  class TariffPriceStruct(
    val priceType: TariffPriceTypeEnum = TariffPriceTypeEnum.Standard,
    val price: OptionalValue<Long> = OptionalValue.absent(),
    val priceLevel: OptionalValue<Short> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priceType("priceType", 0x0u, "TariffPriceTypeEnum", Type.Enum, false, false),
      price("price", 0x1u, "Long", Type.Long, false, false),
      priceLevel("priceLevel", 0x2u, "Short", Type.Short, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priceType
        0x1u -> price
        0x2u -> priceLevel
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TariffPriceStruct && priceType == other.priceType && price == other.price && priceLevel == other.priceLevel

    override fun hashCode(): Int = listOf<Any?>(priceType, price, priceLevel).hashCode()

    override fun toString(): String =
      "TariffPriceStruct(priceType=$priceType, price=$price, priceLevel=$priceLevel)"

    companion object Adapter : StructAdapter<TariffPriceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // priceType must be present in the map, and price and priceLevel must be OptionalValue
          // wrappers rather than bare numbers.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TariffPriceStruct(fields[StructFields.priceType] as TariffPriceTypeEnum, fields[StructFields.price] as OptionalValue<Long>, fields[StructFields.priceLevel] as OptionalValue<Short>)
        }

      override fun read(reader: ClusterPayloadReader): TariffPriceStruct {
        val clusterPayload = reader.readPayload()
        return TariffPriceStruct(
          priceType = clusterPayload.enum(TariffPriceTypeEnum.adapter).get(0x0u, "PriceType"),
          price = clusterPayload.long.getOptional(0x1u, "Price"),
          priceLevel = clusterPayload.short.getOptional(0x2u, "PriceLevel"),
        )
      }

      /**
       * priceType is always written, and price and priceLevel only when present.
       * TariffPriceStruct() therefore emits only tag 0x0, holding Standard.
       */
      override fun write(writer: ClusterPayloadWriter, value: TariffPriceStruct) {
        writer.enum(TariffPriceTypeEnum.adapter).write(0x0u, value.priceType)
        if (value.price.isPresent) writer.long.write(0x1u, value.price.getOrNull())
        if (value.priceLevel.isPresent) writer.short.write(0x2u, value.priceLevel.getOrNull())
      }
    }
  }

  /**
   * Typed view of the whole cluster state. The nineteen cluster attributes are nullable, so null
   * stands both for an attribute left out of the payload and for one sent as null; attributeList
   * is what tells the two apart. The five global attributes from tag 0xfff8 upward are non-null.
   */
  interface Attributes : ClusterStruct {
    val tariffInfo: TariffInformationStruct?
    val tariffUnit: TariffUnitEnum?
    val startDate: UInt?
    val dayEntries: List<DayEntryStruct>?
    val dayPatterns: List<DayPatternStruct>?
    val calendarPeriods: List<CalendarPeriodStruct>?
    val individualDays: List<DayStruct>?
    val currentDay: DayStruct?
    val nextDay: DayStruct?
    val currentDayEntry: DayEntryStruct?
    val currentDayEntryDate: UInt?
    val nextDayEntry: DayEntryStruct?
    val nextDayEntryDate: UInt?
    val tariffComponents: List<TariffComponentStruct>?
    val tariffPeriods: List<TariffPeriodStruct>?
    val currentTariffComponents: List<TariffComponentStruct>?
    val nextTariffComponents: List<TariffComponentStruct>?
    val defaultRandomizationOffset: Short?
    val defaultRandomizationType: DayEntryRandomizationTypeEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Reuses the descriptor held by the companion of CommodityTariff.Attribute, so the Attribute
     * entries describe generic field access here, in place of a StructFields enum.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommodityTariff.Attribute.structDescriptor

    /**
     * Maps each tag to its property, using the same tags as the Attribute enum. Any tag not listed
     * yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> tariffInfo
        0x1u -> tariffUnit
        0x2u -> startDate
        0x3u -> dayEntries
        0x4u -> dayPatterns
        0x5u -> calendarPeriods
        0x6u -> individualDays
        0x7u -> currentDay
        0x8u -> nextDay
        0x9u -> currentDayEntry
        0xau -> currentDayEntryDate
        0xbu -> nextDayEntry
        0xcu -> nextDayEntryDate
        0xdu -> tariffComponents
        0xeu -> tariffPeriods
        0xfu -> currentTariffComponents
        0x10u -> nextTariffComponents
        0x11u -> defaultRandomizationOffset
        0x12u -> defaultRandomizationType
        // The five global tags come last, and unlike the cluster tags they always map to non-null
        // values.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * read calls unwrapPayload(id) and write calls wrapPayload(id) before touching any field, so
     * both directions use the cluster id as the envelope.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // Registers struct adapters for the struct-valued attributes: tag 0x0, tags 0x3 to 0x9,
        // tag 0xb and tags 0xd to 0x10. The scalar and enum attributes at 0x1, 0x2, 0xa, 0xc, 0x11
        // and 0x12 need no entry.
        val clusterPayload = reader.readPayload(mapOf(0x0u to TariffInformationStruct.Adapter, 0x3u to DayEntryStruct.Adapter, 0x4u to DayPatternStruct.Adapter, 0x5u to CalendarPeriodStruct.Adapter, 0x6u to DayStruct.Adapter, 0x7u to DayStruct.Adapter, 0x8u to DayStruct.Adapter, 0x9u to DayEntryStruct.Adapter, 0xbu to DayEntryStruct.Adapter, 0xdu to TariffComponentStruct.Adapter, 0xeu to TariffPeriodStruct.Adapter, 0xfu to TariffComponentStruct.Adapter, 0x10u to TariffComponentStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // isPresent decides whether the tag enters attributeList. getOrNull then turns both an
        // absent attribute and a present null into the same Kotlin null, so after this block only
        // attributeList records which of the two happened.
        val tariffInfo: TariffInformationStruct? = clusterPayload.struct(TariffInformationStruct.Adapter) { TariffInformationStruct() }.getOptionalNullable(0x0u, "TariffInfo").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val tariffUnit: TariffUnitEnum? = clusterPayload.enum(TariffUnitEnum.adapter).getOptionalNullable(0x1u, "TariffUnit").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val startDate: UInt? = clusterPayload.uint.getOptionalNullable(0x2u, "StartDate").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        // List attributes follow the same pattern through getOptionalNullableList. The whole list
        // is null when the attribute is absent or sent as null.
        val dayEntries: List<DayEntryStruct>? = clusterPayload.struct(DayEntryStruct.Adapter) { DayEntryStruct() }.getOptionalNullableList(0x3u, "DayEntries").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val dayPatterns: List<DayPatternStruct>? = clusterPayload.struct(DayPatternStruct.Adapter) { DayPatternStruct() }.getOptionalNullableList(0x4u, "DayPatterns").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val calendarPeriods: List<CalendarPeriodStruct>? = clusterPayload.struct(CalendarPeriodStruct.Adapter) { CalendarPeriodStruct() }.getOptionalNullableList(0x5u, "CalendarPeriods").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val individualDays: List<DayStruct>? = clusterPayload.struct(DayStruct.Adapter) { DayStruct() }.getOptionalNullableList(0x6u, "IndividualDays").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val currentDay: DayStruct? = clusterPayload.struct(DayStruct.Adapter) { DayStruct() }.getOptionalNullable(0x7u, "CurrentDay").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val nextDay: DayStruct? = clusterPayload.struct(DayStruct.Adapter) { DayStruct() }.getOptionalNullable(0x8u, "NextDay").let {
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val currentDayEntry: DayEntryStruct? = clusterPayload.struct(DayEntryStruct.Adapter) { DayEntryStruct() }.getOptionalNullable(0x9u, "CurrentDayEntry").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val currentDayEntryDate: UInt? = clusterPayload.uint.getOptionalNullable(0xau, "CurrentDayEntryDate").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        val nextDayEntry: DayEntryStruct? = clusterPayload.struct(DayEntryStruct.Adapter) { DayEntryStruct() }.getOptionalNullable(0xbu, "NextDayEntry").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val nextDayEntryDate: UInt? = clusterPayload.uint.getOptionalNullable(0xcu, "NextDayEntryDate").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        // The same TariffComponentStruct.Adapter reads all three component lists, at tags 0xd, 0xf
        // and 0x10, and each element gets that adapter's three-state handling of price and label.
        val tariffComponents: List<TariffComponentStruct>? = clusterPayload.struct(TariffComponentStruct.Adapter) { TariffComponentStruct() }.getOptionalNullableList(0xdu, "TariffComponents").let {
          if (it.isPresent) attributeList.add(0xdu)
          it.getOrNull()
        }
        val tariffPeriods: List<TariffPeriodStruct>? = clusterPayload.struct(TariffPeriodStruct.Adapter) { TariffPeriodStruct() }.getOptionalNullableList(0xeu, "TariffPeriods").let {
          if (it.isPresent) attributeList.add(0xeu)
          it.getOrNull()
        }
        val currentTariffComponents: List<TariffComponentStruct>? = clusterPayload.struct(TariffComponentStruct.Adapter) { TariffComponentStruct() }.getOptionalNullableList(0xfu, "CurrentTariffComponents").let {
          if (it.isPresent) attributeList.add(0xfu)
          it.getOrNull()
        }
        val nextTariffComponents: List<TariffComponentStruct>? = clusterPayload.struct(TariffComponentStruct.Adapter) { TariffComponentStruct() }.getOptionalNullableList(0x10u, "NextTariffComponents").let {
          if (it.isPresent) attributeList.add(0x10u)
          it.getOrNull()
        }
        // The blocks run in ascending tag order, which makes attributeList ascending from 0x0 to
        // 0x12. This matters because equality compares lists element by element.
        val defaultRandomizationOffset: Short? = clusterPayload.short.getOptionalNullable(0x11u, "DefaultRandomizationOffset").let {
          if (it.isPresent) attributeList.add(0x11u)
          it.getOrNull()
        }
        val defaultRandomizationType: DayEntryRandomizationTypeEnum? = clusterPayload.enum(DayEntryRandomizationTypeEnum.adapter).getOptionalNullable(0x12u, "DefaultRandomizationType").let {
          if (it.isPresent) attributeList.add(0x12u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList, the required accessors, and their
        // tags are added without any condition.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attribute list at tag 0xfffb is never read; its tag is added because
        // the rebuilt list takes its place. Example: a payload with tariffUnit KWh, tag 0x2
        // present as null and every other cluster attribute absent gives attributeList [0x1, 0x2,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], with tariffUnit set and startDate null.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // AttributesImpl takes its 24 values by position, so this argument order must match its
        // constructor exactly.
        return AttributesImpl(tariffInfo, tariffUnit, startDate, dayEntries, dayPatterns, calendarPeriods, individualDays, currentDay, nextDay, currentDayEntry, currentDayEntryDate, nextDayEntry, nextDayEntryDate, tariffComponents, tariffPeriods, currentTariffComponents, nextTariffComponents, defaultRandomizationOffset, defaultRandomizationType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With the writer's strictOperationValidation off, all nineteen cluster attributes are
       * written, nulls included. With it on, only those whose tag is in value.attributeList are
       * written. Example: with strict validation on and attributeList [0x1, 0xfff8, 0xfff9,
       * 0xfffb, 0xfffc, 0xfffd], only tariffUnit and the global attributes reach the payload.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Each block repeats the same test. Under strict validation, a tag missing from
        // attributeList is skipped even when its property holds a value.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(TariffInformationStruct.Adapter).write(0x0u, value.tariffInfo)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(TariffUnitEnum.adapter).write(0x1u, value.tariffUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.write(0x2u, value.startDate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(DayEntryStruct.Adapter).writeList(0x3u, value.dayEntries)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(DayPatternStruct.Adapter).writeList(0x4u, value.dayPatterns)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(CalendarPeriodStruct.Adapter).writeList(0x5u, value.calendarPeriods)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(DayStruct.Adapter).writeList(0x6u, value.individualDays)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(DayStruct.Adapter).write(0x7u, value.currentDay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.struct(DayStruct.Adapter).write(0x8u, value.nextDay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.struct(DayEntryStruct.Adapter).write(0x9u, value.currentDayEntry)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.uint.write(0xau, value.currentDayEntryDate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.struct(DayEntryStruct.Adapter).write(0xbu, value.nextDayEntry)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.uint.write(0xcu, value.nextDayEntryDate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.struct(TariffComponentStruct.Adapter).writeList(0xdu, value.tariffComponents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.struct(TariffPeriodStruct.Adapter).writeList(0xeu, value.tariffPeriods)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.struct(TariffComponentStruct.Adapter).writeList(0xfu, value.currentTariffComponents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.struct(TariffComponentStruct.Adapter).writeList(0x10u, value.nextTariffComponents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.short.write(0x11u, value.defaultRandomizationOffset)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.enum(DayEntryRandomizationTypeEnum.adapter).write(0x12u, value.defaultRandomizationType)
        }
        // The global attributes are written with no attributeList check. value.attributeList is
        // written exactly as given, not recomputed from the properties.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Concrete immutable attribute set. Cluster attributes default to null, the command lists to
   * empty, featureMap to no flags and clusterRevision to 0. The default attributeList names all 24
   * tags, so a default-built instance written under strict validation emits every attribute, each
   * cluster attribute as null.
   */
  open class AttributesImpl(
    override val tariffInfo: TariffInformationStruct? = null,
    override val tariffUnit: TariffUnitEnum? = null,
    override val startDate: UInt? = null,
    override val dayEntries: List<DayEntryStruct>? = null,
    override val dayPatterns: List<DayPatternStruct>? = null,
    override val calendarPeriods: List<CalendarPeriodStruct>? = null,
    override val individualDays: List<DayStruct>? = null,
    override val currentDay: DayStruct? = null,
    override val nextDay: DayStruct? = null,
    override val currentDayEntry: DayEntryStruct? = null,
    override val currentDayEntryDate: UInt? = null,
    override val nextDayEntry: DayEntryStruct? = null,
    override val nextDayEntryDate: UInt? = null,
    override val tariffComponents: List<TariffComponentStruct>? = null,
    override val tariffPeriods: List<TariffPeriodStruct>? = null,
    override val currentTariffComponents: List<TariffComponentStruct>? = null,
    override val nextTariffComponents: List<TariffComponentStruct>? = null,
    override val defaultRandomizationOffset: Short? = null,
    override val defaultRandomizationType: DayEntryRandomizationTypeEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies every property of any Attributes implementation, attributeList included, into a new
    // AttributesImpl.
    constructor(other: Attributes) : this(other.tariffInfo, other.tariffUnit, other.startDate, other.dayEntries, other.dayPatterns, other.calendarPeriods, other.individualDays, other.currentDay, other.nextDay, other.currentDayEntry, other.currentDayEntryDate, other.nextDayEntry, other.nextDayEntryDate, other.tariffComponents, other.tariffPeriods, other.currentTariffComponents, other.nextTariffComponents, other.defaultRandomizationOffset, other.defaultRandomizationType, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Works like a data-class copy, with each parameter defaulting to the current value.
    // attributeList is not recomputed: setting tariffUnit on an instance whose list lacks 0x1
    // keeps it out of the list, and a strict write will then skip the new value.
    fun copy(
      tariffInfo: TariffInformationStruct? = this.tariffInfo,
      tariffUnit: TariffUnitEnum? = this.tariffUnit,
      startDate: UInt? = this.startDate,
      dayEntries: List<DayEntryStruct>? = this.dayEntries,
      dayPatterns: List<DayPatternStruct>? = this.dayPatterns,
      calendarPeriods: List<CalendarPeriodStruct>? = this.calendarPeriods,
      individualDays: List<DayStruct>? = this.individualDays,
      currentDay: DayStruct? = this.currentDay,
      nextDay: DayStruct? = this.nextDay,
      currentDayEntry: DayEntryStruct? = this.currentDayEntry,
      currentDayEntryDate: UInt? = this.currentDayEntryDate,
      nextDayEntry: DayEntryStruct? = this.nextDayEntry,
      nextDayEntryDate: UInt? = this.nextDayEntryDate,
      tariffComponents: List<TariffComponentStruct>? = this.tariffComponents,
      tariffPeriods: List<TariffPeriodStruct>? = this.tariffPeriods,
      currentTariffComponents: List<TariffComponentStruct>? = this.currentTariffComponents,
      nextTariffComponents: List<TariffComponentStruct>? = this.nextTariffComponents,
      defaultRandomizationOffset: Short? = this.defaultRandomizationOffset,
      defaultRandomizationType: DayEntryRandomizationTypeEnum? = this.defaultRandomizationType,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(tariffInfo, tariffUnit, startDate, dayEntries, dayPatterns, calendarPeriods, individualDays, currentDay, nextDay, currentDayEntry, currentDayEntryDate, nextDayEntry, nextDayEntryDate, tariffComponents, tariffPeriods, currentTariffComponents, nextTariffComponents, defaultRandomizationOffset, defaultRandomizationType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, not only AttributesImpl, and compares all 24 properties in
    // declaration order, stopping at the first mismatch. Two attributeLists with the same tags in
    // a different order are unequal.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (tariffInfo != other.tariffInfo) return false
      if (tariffUnit != other.tariffUnit) return false
      if (startDate != other.startDate) return false
      if (dayEntries != other.dayEntries) return false
      if (dayPatterns != other.dayPatterns) return false
      if (calendarPeriods != other.calendarPeriods) return false
      if (individualDays != other.individualDays) return false
      if (currentDay != other.currentDay) return false
      if (nextDay != other.nextDay) return false
      if (currentDayEntry != other.currentDayEntry) return false
      if (currentDayEntryDate != other.currentDayEntryDate) return false
      if (nextDayEntry != other.nextDayEntry) return false
      if (nextDayEntryDate != other.nextDayEntryDate) return false
      if (tariffComponents != other.tariffComponents) return false
      if (tariffPeriods != other.tariffPeriods) return false
      if (currentTariffComponents != other.currentTariffComponents) return false
      if (nextTariffComponents != other.nextTariffComponents) return false
      if (defaultRandomizationOffset != other.defaultRandomizationOffset) return false
      if (defaultRandomizationType != other.defaultRandomizationType) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 24 properties as equals, in the same order.
    override fun hashCode(): Int = listOf<Any?>(tariffInfo, tariffUnit, startDate, dayEntries, dayPatterns, calendarPeriods, individualDays, currentDay, nextDay, currentDayEntry, currentDayEntryDate, nextDayEntry, nextDayEntryDate, tariffComponents, tariffPeriods, currentTariffComponents, nextTariffComponents, defaultRandomizationOffset, defaultRandomizationType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // The text starts with CommodityTariff rather than the class name.
    override fun toString(): String =
      "CommodityTariff(tariffInfo=$tariffInfo, tariffUnit=$tariffUnit, startDate=$startDate, dayEntries=$dayEntries, dayPatterns=$dayPatterns, calendarPeriods=$calendarPeriods, individualDays=$individualDays, currentDay=$currentDay, nextDay=$nextDay, currentDayEntry=$currentDayEntry, currentDayEntryDate=$currentDayEntryDate, nextDayEntry=$nextDayEntry, nextDayEntryDate=$nextDayEntryDate, tariffComponents=$tariffComponents, tariffPeriods=$tariffPeriods, currentTariffComponents=$currentTariffComponents, nextTariffComponents=$nextTariffComponents, defaultRandomizationOffset=$defaultRandomizationOffset, defaultRandomizationType=$defaultRandomizationType, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Both ids pair the cluster id with command tag 0x0, the tag of
   * CommodityTariff.Command.getTariffComponent. The two ids are equal; which one is used depends
   * only on whether the Request adapter or the Response adapter runs.
   */
  object GetTariffComponentCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Carries a single required tariffComponentId, which defaults to 0.
     */
    class Request(
      val tariffComponentId: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        tariffComponentId("tariffComponentId", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> tariffComponentId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && tariffComponentId == other.tariffComponentId

      override fun hashCode(): Int = listOf<Any?>(tariffComponentId).hashCode()

      override fun toString(): String =
        "Request(tariffComponentId=$tariffComponentId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Rebuilds the request from a generic field map. A missing tariffComponentId throws
            // NullPointerException on the cast to UInt.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.tariffComponentId] as UInt)
          }

        /**
         * unwrapPayload with requestId comes before readPayload, mirroring write, which wraps with
         * requestId before writing tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            tariffComponentId = clusterPayload.uint.get(0x0u, "TariffComponentId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.tariffComponentId)
        }
      }
    }

    /**
     * label is nullable and always written. dayEntryIds and tariffComponent are required, and the
     * component defaults to a TariffComponentStruct with id 0 and every optional absent.
     */
    class Response(
      val label: String? = null,
      val dayEntryIds: List<UInt> = listOf(),
      val tariffComponent: TariffComponentStruct = TariffComponentStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        label("label", 0x0u, "String", Type.String, false, true),
        dayEntryIds("dayEntryIds", 0x1u, "UInt", Type.UInt, true, false),
        tariffComponent("tariffComponent", 0x2u, "TariffComponentStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> label
          0x1u -> dayEntryIds
          0x2u -> tariffComponent
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && label == other.label && dayEntryIds == other.dayEntryIds && tariffComponent == other.tariffComponent

      override fun hashCode(): Int = listOf<Any?>(label, dayEntryIds, tariffComponent).hashCode()

      override fun toString(): String =
        "Response(label=$label, dayEntryIds=$dayEntryIds, tariffComponent=$tariffComponent)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // label can be null or missing from the map. dayEntryIds and tariffComponent must be
            // present with exactly these types.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.label] as String?, fields[CommandFields.dayEntryIds] as List<UInt>, fields[CommandFields.tariffComponent] as TariffComponentStruct)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // Registers TariffComponentStruct.Adapter under tag 0x2 and reads the component with
          // get, the required accessor. The component's own nested structs are handled inside
          // TariffComponentStruct.read.
          val clusterPayload = reader.readPayload(mapOf(0x2u to TariffComponentStruct.Adapter))
          return Response(
            label = clusterPayload.string.getNullable(0x0u, "Label"),
            dayEntryIds = clusterPayload.uint.getList(0x1u, "DayEntryIds"),
            tariffComponent = clusterPayload.struct(TariffComponentStruct.Adapter) { TariffComponentStruct() }.get(0x2u, "TariffComponent"),
          )
        }

        /**
         * Wraps with responseId and then writes tags 0x0 to 0x2 in order. A null label is written
         * as null rather than skipped.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.string.write(0x0u, value.label)
          writer.uint.writeList(0x1u, value.dayEntryIds)
          writer.struct(TariffComponentStruct.Adapter).write(0x2u, value.tariffComponent)
        }
      }
    }
  }

  /**
   * Both ids use command tag 0x1, matching CommodityTariff.Command.getDayEntry.
   */
  object GetDayEntryCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val dayEntryId: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        dayEntryId("dayEntryId", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> dayEntryId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && dayEntryId == other.dayEntryId

      override fun hashCode(): Int = listOf<Any?>(dayEntryId).hashCode()

      override fun toString(): String =
        "Request(dayEntryId=$dayEntryId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.dayEntryId] as UInt)
          }

        /**
         * Unwraps with requestId and then reads the single required dayEntryId at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            dayEntryId = clusterPayload.uint.get(0x0u, "DayEntryId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.dayEntryId)
        }
      }
    }

    /**
     * Holds one required DayEntryStruct at tag 0x0. Its optional fields keep their absent or
     * present state through DayEntryStruct's adapter.
     */
    class Response(
      val dayEntry: DayEntryStruct = DayEntryStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        dayEntry("dayEntry", 0x0u, "DayEntryStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> dayEntry
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && dayEntry == other.dayEntry

      override fun hashCode(): Int = listOf<Any?>(dayEntry).hashCode()

      override fun toString(): String =
        "Response(dayEntry=$dayEntry)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.dayEntry] as DayEntryStruct)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // Registers DayEntryStruct.Adapter for tag 0x0 and reads the entry with get, the
          // required accessor, not an optional one.
          val clusterPayload = reader.readPayload(mapOf(0x0u to DayEntryStruct.Adapter))
          return Response(
            dayEntry = clusterPayload.struct(DayEntryStruct.Adapter) { DayEntryStruct() }.get(0x0u, "DayEntry"),
          )
        }

        /**
         * Wraps with responseId before writing the nested entry, whose adapter leaves out any
         * absent optionals.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(DayEntryStruct.Adapter).write(0x0u, value.dayEntry)
        }
      }
    }
  }
}
