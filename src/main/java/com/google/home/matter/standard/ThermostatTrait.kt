/*
 * Models the thermostat cluster for serialization: enums and bitmaps for its value types, structs
 * for presets, schedules and suggestions, the attribute set, one command and eight events. Each is
 * paired with an adapter that reads from ClusterPayloadReader and writes to ClusterPayloadWriter.
 * Bitmaps map Boolean fields to masks. Structs and events also carry per-field tags and a
 * descriptor that can rebuild them from a field map. Attributes.Adapter decodes a full report and
 * rebuilds its attribute list from what arrived, while MutableAttributes.Adapter encodes only the
 * properties a caller set. Bare ByteArray fields compare and hash by content.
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

/** Data model of the Matter cluster Thermostat (0x0201): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ThermostatTrait {
  /**
   * Every scoped id below is built from this value: the command ids, the eight event ids, and the
   * wrapPayload and unwrapPayload calls of Attributes and MutableAttributes. The enums and bitmaps
   * build ClusterId(0x201u) again for their traitId, so changing the number here would not reach
   * them.
   */
  val id: ClusterId = ClusterId(0x201u, "Thermostat")

  /**
   * Each entry stores its wire value as a ULong, while traitId and typeName take defaults that tag
   * every entry with this cluster and this enum's name. UnknownValue uses ULong.MAX_VALUE, with
   * all 64 bits set, so it stays apart from BtUh's 0.
   */
  enum class AcCapacityFormatEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AcCapacityFormatEnum",
  ) : ClusterEnum {
    BtUh(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AcCapacityFormatEnum"
        // toEnumDescriptor receives every entry, UnknownValue included, so a newly added entry
        // reaches the descriptor without edits here.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), which gives the entries in declaration order. The readers and writers
       * in this object reach the enum only through this adapter.
       */
      val adapter: EnumAdapter<AcCapacityFormatEnum> = EnumAdapter(values())
    }
  }

  /**
   * Unknown (0) is an ordinary wire value and differs from UnknownValue (ULong.MAX_VALUE), so a
   * check for one does not catch the other.
   */
  enum class AcCompressorTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AcCompressorTypeEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    T1(0x1UL),
    T2(0x2UL),
    T3(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AcCompressorTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AcCompressorTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one single-bit mask, from 0x1 for compressorFail up to 0x10 for fanFail. Every
   * flag defaults to false, so AcErrorCodeBitmap() stands for a raw value with none of these bits
   * set.
   */
  data class AcErrorCodeBitmap(
    val compressorFail: Boolean = false,
    val roomSensorFail: Boolean = false,
    val outdoorSensorFail: Boolean = false,
    val coilSensorFail: Boolean = false,
    val fanFail: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "AcErrorCodeBitmap") {
    /**
     * Converts through the companion adapter and then Bitmap.toRaw, so the number always follows
     * the mask table below. For example, with compressorFail and fanFail set the masks are 0x1 and
     * 0x10, whose union is 0x11.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<AcErrorCodeBitmap> =
        object : BitmapAdapter<AcErrorCodeBitmap> {
          // Starts from an empty MutableBitmap and applies one mask per field. Only the mask
          // matters, not where the line sits in the list.
          override fun toRaw(value: AcErrorCodeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.compressorFail)
              set(0x2uL, value.roomSensorFail)
              set(0x4uL, value.outdoorSensorFail)
              set(0x8uL, value.coilSensorFail)
              set(0x10uL, value.fanFail)
            }

          // This is a positional constructor call, so the get calls must stay in constructor order
          // or a flag would land in the wrong field. Bits outside the five masks are not read, so
          // they do not survive into the object.
          override fun toRuntime(value: Bitmap): AcErrorCodeBitmap =
            AcErrorCodeBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "AcErrorCodeBitmap"
          // Names each mask for generic display. The keys must match the masks the adapter uses,
          // since both describe the same bits.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("CompressorFail"), 0x2uL to EnumEntry("RoomSensorFail"), 0x4uL to EnumEntry("OutdoorSensorFail"), 0x8uL to EnumEntry("CoilSensorFail"), 0x10uL to EnumEntry("FanFail"))
        }
    }
  }

  /**
   * Values start at 1 and no entry maps 0, so a raw 0 has no named entry in this enum.
   */
  enum class AcLouverPositionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AcLouverPositionEnum",
  ) : ClusterEnum {
    Closed(0x1UL),
    Open(0x2UL),
    Quarter(0x3UL),
    Half(0x4UL),
    ThreeQuarters(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AcLouverPositionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AcLouverPositionEnum> = EnumAdapter(values())
    }
  }

  /**
   * As in AcCompressorTypeEnum, Unknown is the wire value 0 and is separate from UnknownValue.
   */
  enum class AcRefrigerantTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AcRefrigerantTypeEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    R22(0x1UL),
    R410A(0x2UL),
    R407C(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AcRefrigerantTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AcRefrigerantTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Five named values, 0 to 4, plus UnknownValue. Here too, Unknown at 0 is a real wire value.
   */
  enum class AcTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AcTypeEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    CoolingFixed(0x1UL),
    HeatPumpFixed(0x2UL),
    CoolingInverter(0x3UL),
    HeatPumpInverter(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AcTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AcTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Gives the request kind for AtomicRequestCommand.Request, which defaults to BeginWrite (0).
   * CommitWrite is 1 and RollbackWrite is 2.
   */
  enum class AtomicRequestTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "AtomicRequestTypeEnum",
  ) : ClusterEnum {
    BeginWrite(0x0UL),
    CommitWrite(0x1UL),
    RollbackWrite(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AtomicRequestTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AtomicRequestTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Six contiguous values, 0 through 5, read and written for the ControlSequenceOfOperation
   * attribute at tag 0x1b; MutableAttributes can set it.
   */
  enum class ControlSequenceOfOperationEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "ControlSequenceOfOperationEnum",
  ) : ClusterEnum {
    CoolingOnly(0x0UL),
    CoolingWithReheat(0x1UL),
    HeatingOnly(0x2UL),
    HeatingWithReheat(0x3UL),
    CoolingAndHeating(0x4UL),
    CoolingAndHeatingWithReheat(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ControlSequenceOfOperationEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ControlSequenceOfOperationEnum> = EnumAdapter(values())
    }
  }

  /**
   * Unlike every other bitmap here, the first two masks span two bits each: 0x3 covers bits 0 and
   * 1, and 0xc covers bits 2 and 3. heatingIsHeatPump and heatingUsesFuel take the single bits
   * 0x10 and 0x20.
   */
  data class HvacSystemTypeBitmap(
    val coolingStage: Boolean = false,
    val heatingStage: Boolean = false,
    val heatingIsHeatPump: Boolean = false,
    val heatingUsesFuel: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "HvacSystemTypeBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<HvacSystemTypeBitmap> =
        object : BitmapAdapter<HvacSystemTypeBitmap> {
          // Each Boolean is handed to MutableBitmap.set together with its mask. How a true value
          // fills a two-bit mask such as 0x3 is decided by MutableBitmap, not by this code.
          override fun toRaw(value: HvacSystemTypeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x3uL, value.coolingStage)
              set(0xcuL, value.heatingStage)
              set(0x10uL, value.heatingIsHeatPump)
              set(0x20uL, value.heatingUsesFuel)
            }

          // Reads the same four masks in constructor order. Turning a two-bit field back into one
          // Boolean is left to Bitmap.get.
          override fun toRuntime(value: Bitmap): HvacSystemTypeBitmap =
            HvacSystemTypeBitmap(value.get(0x3uL), value.get(0xcuL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "HvacSystemTypeBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x3uL to EnumEntry("CoolingStage"), 0xcuL to EnumEntry("HeatingStage"), 0x10uL to EnumEntry("HeatingIsHeatPump"), 0x20uL to EnumEntry("HeatingUsesFuel"))
        }
    }
  }

  /**
   * A single flag on mask 0x1. It is used by the Occupancy attribute and by the OccupancyChange
   * and SetpointChange events.
   */
  data class OccupancyBitmap(
    val occupied: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "OccupancyBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OccupancyBitmap> =
        object : BitmapAdapter<OccupancyBitmap> {
          override fun toRaw(value: OccupancyBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.occupied)
            }

          override fun toRuntime(value: Bitmap): OccupancyBitmap =
            OccupancyBitmap(value.get(0x1uL))
        }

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
   * Values 1 to 6 are contiguous, then UserDefined jumps to 0xfe (254), so nothing uses 0 or 7
   * through 253. PresetStruct and PresetTypeStruct default their scenario to Occupied (1).
   */
  enum class PresetScenarioEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "PresetScenarioEnum",
  ) : ClusterEnum {
    Occupied(0x1UL),
    Unoccupied(0x2UL),
    Sleep(0x3UL),
    Wake(0x4UL),
    Vacation(0x5UL),
    GoingToSleep(0x6UL),
    UserDefined(0xfeUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PresetScenarioEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PresetScenarioEnum> = EnumAdapter(values())
    }
  }

  /**
   * Two single-bit flags, 0x1 and 0x2, carried by PresetTypeStruct's third field.
   */
  data class PresetTypeFeaturesBitmap(
    val automatic: Boolean = false,
    val supportsNames: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "PresetTypeFeaturesBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<PresetTypeFeaturesBitmap> =
        object : BitmapAdapter<PresetTypeFeaturesBitmap> {
          override fun toRaw(value: PresetTypeFeaturesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.automatic)
              set(0x2uL, value.supportsNames)
            }

          override fun toRuntime(value: Bitmap): PresetTypeFeaturesBitmap =
            PresetTypeFeaturesBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "PresetTypeFeaturesBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Automatic"), 0x2uL to EnumEntry("SupportsNames"))
        }
    }
  }

  /**
   * Three single-bit flags, 0x1 to 0x4, stored in the ThermostatProgrammingOperationMode attribute
   * at tag 0x25, which MutableAttributes can also set.
   */
  data class ProgrammingOperationModeBitmap(
    val scheduleActive: Boolean = false,
    val autoRecovery: Boolean = false,
    val economy: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "ProgrammingOperationModeBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ProgrammingOperationModeBitmap> =
        object : BitmapAdapter<ProgrammingOperationModeBitmap> {
          override fun toRaw(value: ProgrammingOperationModeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.scheduleActive)
              set(0x2uL, value.autoRecovery)
              set(0x4uL, value.economy)
            }

          override fun toRuntime(value: Bitmap): ProgrammingOperationModeBitmap =
            ProgrammingOperationModeBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ProgrammingOperationModeBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ScheduleActive"), 0x2uL to EnumEntry("AutoRecovery"), 0x4uL to EnumEntry("Economy"))
        }
    }
  }

  /**
   * Seven single-bit masks, 0x1 through 0x40. 0x80 is not mapped, so toRuntime ignores it and
   * toRaw never sets it. This bitmap backs the ThermostatRunningState attribute and the
   * RunningStateChange event.
   */
  data class RelayStateBitmap(
    val heat: Boolean = false,
    val cool: Boolean = false,
    val fan: Boolean = false,
    val heatStage2: Boolean = false,
    val coolStage2: Boolean = false,
    val fanStage2: Boolean = false,
    val fanStage3: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "RelayStateBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<RelayStateBitmap> =
        object : BitmapAdapter<RelayStateBitmap> {
          override fun toRaw(value: RelayStateBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.heat)
              set(0x2uL, value.cool)
              set(0x4uL, value.fan)
              set(0x8uL, value.heatStage2)
              set(0x10uL, value.coolStage2)
              set(0x20uL, value.fanStage2)
              set(0x40uL, value.fanStage3)
            }

          override fun toRuntime(value: Bitmap): RelayStateBitmap =
            RelayStateBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "RelayStateBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Heat"), 0x2uL to EnumEntry("Cool"), 0x4uL to EnumEntry("Fan"), 0x8uL to EnumEntry("HeatStage2"), 0x10uL to EnumEntry("CoolStage2"), 0x20uL to EnumEntry("FanStage2"), 0x40uL to EnumEntry("FanStage3"))
        }
    }
  }

  /**
   * Three single-bit flags, 0x1 to 0x4, for the RemoteSensing attribute at tag 0x1a, which
   * MutableAttributes can set.
   */
  data class RemoteSensingBitmap(
    val localTemperature: Boolean = false,
    val outdoorTemperature: Boolean = false,
    val occupancy: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "RemoteSensingBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<RemoteSensingBitmap> =
        object : BitmapAdapter<RemoteSensingBitmap> {
          override fun toRaw(value: RemoteSensingBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.localTemperature)
              set(0x2uL, value.outdoorTemperature)
              set(0x4uL, value.occupancy)
            }

          override fun toRuntime(value: Bitmap): RemoteSensingBitmap =
            RemoteSensingBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "RemoteSensingBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("LocalTemperature"), 0x2uL to EnumEntry("OutdoorTemperature"), 0x4uL to EnumEntry("Occupancy"))
        }
    }
  }

  /**
   * Uses all eight low bits: sunday is 0x1, each later day doubles up to saturday at 0x40, and
   * away takes 0x80. For example, a transition for monday and friday carries masks 0x2 and 0x20,
   * whose union is 0x22.
   */
  data class ScheduleDayOfWeekBitmap(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
    val away: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "ScheduleDayOfWeekBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ScheduleDayOfWeekBitmap> =
        object : BitmapAdapter<ScheduleDayOfWeekBitmap> {
          override fun toRaw(value: ScheduleDayOfWeekBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sunday)
              set(0x2uL, value.monday)
              set(0x4uL, value.tuesday)
              set(0x8uL, value.wednesday)
              set(0x10uL, value.thursday)
              set(0x20uL, value.friday)
              set(0x40uL, value.saturday)
              set(0x80uL, value.away)
            }

          override fun toRuntime(value: Bitmap): ScheduleDayOfWeekBitmap =
            ScheduleDayOfWeekBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ScheduleDayOfWeekBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Sunday"), 0x2uL to EnumEntry("Monday"), 0x4uL to EnumEntry("Tuesday"), 0x8uL to EnumEntry("Wednesday"), 0x10uL to EnumEntry("Thursday"), 0x20uL to EnumEntry("Friday"), 0x40uL to EnumEntry("Saturday"), 0x80uL to EnumEntry("Away"))
        }
    }
  }

  /**
   * Four single-bit flags, 0x1 to 0x8, carried by ScheduleTypeStruct's third field.
   */
  data class ScheduleTypeFeaturesBitmap(
    val supportsPresets: Boolean = false,
    val supportsSetpoints: Boolean = false,
    val supportsNames: Boolean = false,
    val supportsOff: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "ScheduleTypeFeaturesBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ScheduleTypeFeaturesBitmap> =
        object : BitmapAdapter<ScheduleTypeFeaturesBitmap> {
          override fun toRaw(value: ScheduleTypeFeaturesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.supportsPresets)
              set(0x2uL, value.supportsSetpoints)
              set(0x4uL, value.supportsNames)
              set(0x8uL, value.supportsOff)
            }

          override fun toRuntime(value: Bitmap): ScheduleTypeFeaturesBitmap =
            ScheduleTypeFeaturesBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ScheduleTypeFeaturesBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SupportsPresets"), 0x2uL to EnumEntry("SupportsSetpoints"), 0x4uL to EnumEntry("SupportsNames"), 0x8uL to EnumEntry("SupportsOff"))
        }
    }
  }

  /**
   * Three contiguous values, 0 to 2, for the SetpointChangeSource attribute at tag 0x30.
   */
  enum class SetpointChangeSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "SetpointChangeSourceEnum",
  ) : ClusterEnum {
    Manual(0x0UL),
    Schedule(0x1UL),
    External(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SetpointChangeSourceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SetpointChangeSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Counts Sunday as 0 through Saturday as 6. This differs from ScheduleDayOfWeekBitmap, where
   * sunday is the mask 0x1 and days combine as bits.
   */
  enum class StartOfWeekEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "StartOfWeekEnum",
  ) : ClusterEnum {
    Sunday(0x0UL),
    Monday(0x1UL),
    Tuesday(0x2UL),
    Wednesday(0x3UL),
    Thursday(0x4UL),
    Friday(0x5UL),
    Saturday(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StartOfWeekEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StartOfWeekEnum> = EnumAdapter(values())
    }
  }

  /**
   * Value 2 has no entry, so Cool is 3 and Heat is 4. ScheduleStruct and ScheduleTypeStruct
   * default their systemMode to Off (0).
   */
  enum class SystemModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "SystemModeEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    Auto(0x1UL),
    Cool(0x3UL),
    Heat(0x4UL),
    EmergencyHeat(0x5UL),
    Precooling(0x6UL),
    FanOnly(0x7UL),
    Dry(0x8UL),
    Sleep(0x9UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SystemModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SystemModeEnum> = EnumAdapter(values())
    }
  }

  enum class TemperatureSetpointHoldEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "TemperatureSetpointHoldEnum",
  ) : ClusterEnum {
    SetpointHoldOff(0x0UL),
    SetpointHoldOn(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TemperatureSetpointHoldEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TemperatureSetpointHoldEnum> = EnumAdapter(values())
    }
  }

  /**
   * Only Off, Cool and Heat, with the same numbers 0, 3 and 4 as in SystemModeEnum.
   */
  enum class ThermostatRunningModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x201u).traitId,
    override val typeName: String = "ThermostatRunningModeEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    Cool(0x3UL),
    Heat(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ThermostatRunningModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ThermostatRunningModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Eight single-bit masks, 0x1 through 0x80, used for the attribute at tag 0x56.
   */
  data class ThermostatSuggestionNotFollowingReasonBitmap(
    val demandResponseEvent: Boolean = false,
    val ongoingHold: Boolean = false,
    val schedule: Boolean = false,
    val occupancy: Boolean = false,
    val vacationMode: Boolean = false,
    val timeOfUseCostSavings: Boolean = false,
    val preCoolingOrPreHeating: Boolean = false,
    val conflictingSuggestions: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "ThermostatSuggestionNotFollowingReasonBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ThermostatSuggestionNotFollowingReasonBitmap> =
        object : BitmapAdapter<ThermostatSuggestionNotFollowingReasonBitmap> {
          override fun toRaw(value: ThermostatSuggestionNotFollowingReasonBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.demandResponseEvent)
              set(0x2uL, value.ongoingHold)
              set(0x4uL, value.schedule)
              set(0x8uL, value.occupancy)
              set(0x10uL, value.vacationMode)
              set(0x20uL, value.timeOfUseCostSavings)
              set(0x40uL, value.preCoolingOrPreHeating)
              set(0x80uL, value.conflictingSuggestions)
            }

          override fun toRuntime(value: Bitmap): ThermostatSuggestionNotFollowingReasonBitmap =
            ThermostatSuggestionNotFollowingReasonBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ThermostatSuggestionNotFollowingReasonBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("DemandResponseEvent"), 0x2uL to EnumEntry("OngoingHold"), 0x4uL to EnumEntry("Schedule"), 0x8uL to EnumEntry("Occupancy"), 0x10uL to EnumEntry("VacationMode"), 0x20uL to EnumEntry("TimeOfUseCostSavings"), 0x40uL to EnumEntry("PreCoolingOrPreHeating"), 0x80uL to EnumEntry("ConflictingSuggestions"))
        }
    }
  }

  /**
   * Bit 0x8 is not mapped: the masks run 0x1, 0x2, 0x4 and then 0x10 through 0x400, so toRuntime
   * ignores 0x8 and toRaw never sets it. This bitmap is the featureMap at tag 0xfffc, which the
   * attribute reader treats as a required value.
   */
  data class Feature(
    val heating: Boolean = false,
    val cooling: Boolean = false,
    val occupancy: Boolean = false,
    val setback: Boolean = false,
    val autoMode: Boolean = false,
    val localTemperatureNotExposed: Boolean = false,
    val matterScheduleConfiguration: Boolean = false,
    val presets: Boolean = false,
    val events: Boolean = false,
    val thermostatSuggestions: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x201u).traitId, "Feature") {
    /**
     * For example, with heating, cooling and autoMode set the masks are 0x1, 0x2 and 0x20, whose
     * union is 0x23.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.heating)
              set(0x2uL, value.cooling)
              set(0x4uL, value.occupancy)
              set(0x10uL, value.setback)
              set(0x20uL, value.autoMode)
              set(0x40uL, value.localTemperatureNotExposed)
              set(0x80uL, value.matterScheduleConfiguration)
              set(0x100uL, value.presets)
              set(0x200uL, value.events)
              set(0x400uL, value.thermostatSuggestions)
            }

          // Constructor order matters here: setback is the fourth argument and reads mask 0x10,
          // not 0x8.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Heating"), 0x2uL to EnumEntry("Cooling"), 0x4uL to EnumEntry("Occupancy"), 0x10uL to EnumEntry("Setback"), 0x20uL to EnumEntry("AutoMode"), 0x40uL to EnumEntry("LocalTemperatureNotExposed"), 0x80uL to EnumEntry("MatterScheduleConfiguration"), 0x100uL to EnumEntry("Presets"), 0x200uL to EnumEntry("Events"), 0x400uL to EnumEntry("ThermostatSuggestions"))
        }
    }
  }

  /**
   * Pairs an attribute id with a status byte. Both fields are required and non-null, matching the
   * false flags in StructFields. Response.attributeStatus is a list of these.
   */
  class AtomicAttributeStatusStruct(
    val attributeId: UInt = 0u,
    val statusCode: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Each entry gives a field's name, wire tag, type name, type kind, list flag and nullability.
     * The descriptor's field map is built from these entries, so they must stay in step with read,
     * write and getFieldValueById.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      attributeId("attributeId", 0x0u, "UInt", Type.UInt, false, false),
      statusCode("statusCode", 0x1u, "UByte", Type.UByte, false, false);
    }

    /**
     * Returns the companion's descriptor, so all instances share one object.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Answers by wire tag. Any tag other than 0x0 and 0x1 gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> attributeId
        0x1u -> statusCode
        else -> null
      }

    /**
     * This is not a data class, so equality is written out by hand, and both fields must match.
     */
    override fun equals(other: Any?): Boolean =
      other is AtomicAttributeStatusStruct && attributeId == other.attributeId && statusCode == other.statusCode

    /**
     * Hashes the two fields as a list, so equal structs give equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(attributeId, statusCode).hashCode()

    override fun toString(): String =
      "AtomicAttributeStatusStruct(attributeId=$attributeId, statusCode=$statusCode)"

    companion object Adapter : StructAdapter<AtomicAttributeStatusStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each cast is checked at runtime. A missing key yields null, and casting null to the
          // non-null UInt or UByte throws, so the map must carry both fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AtomicAttributeStatusStruct(fields[StructFields.attributeId] as UInt, fields[StructFields.statusCode] as UByte)
        }

      /**
       * readPayload needs no adapter map because neither field is a struct.
       */
      override fun read(reader: ClusterPayloadReader): AtomicAttributeStatusStruct {
        val clusterPayload = reader.readPayload()
        return AtomicAttributeStatusStruct(
          attributeId = clusterPayload.uint.get(0x0u, "AttributeId"),
          statusCode = clusterPayload.ubyte.get(0x1u, "StatusCode"),
        )
      }

      /**
       * Writes both tags unconditionally, since neither field is optional or nullable.
       */
      override fun write(writer: ClusterPayloadWriter, value: AtomicAttributeStatusStruct) {
        writer.uint.write(0x0u, value.attributeId)
        writer.ubyte.write(0x1u, value.statusCode)
      }
    }
  }

  /**
   * presetHandle and builtIn may be null, and name has three states: absent, present as null, or
   * present with text. The scenario defaults to Occupied and both setpoints default to 0.
   */
  class PresetStruct(
    val presetHandle: ByteArray? = null,
    val presetScenario: PresetScenarioEnum = PresetScenarioEnum.Occupied,
    val name: OptionalValue<String?> = OptionalValue.absent(),
    val coolingSetpoint: Short = 0,
    val heatingSetpoint: Short = 0,
    val builtIn: Boolean? = null,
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
       * Nullable (the last flag is true) but not optional: read uses getNullable, and write always
       * emits the tag.
       */
      presetHandle("presetHandle", 0x0u, "ByteArray", Type.ByteArray, false, true),
      presetScenario("presetScenario", 0x1u, "PresetScenarioEnum", Type.Enum, false, false),
      /**
       * This entry is capitalized Name, unlike its siblings, and toStruct looks the field up by
       * this entry name.
       */
      Name("name", 0x2u, "String", Type.String, false, true),
      coolingSetpoint("coolingSetpoint", 0x3u, "Short", Type.Short, false, false),
      heatingSetpoint("heatingSetpoint", 0x4u, "Short", Type.Short, false, false),
      builtIn("builtIn", 0x5u, "Boolean", Type.Boolean, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> presetHandle
        0x1u -> presetScenario
        // Returns the OptionalValue wrapper itself, not the text inside it.
        0x2u -> name
        0x3u -> coolingSetpoint
        0x4u -> heatingSetpoint
        0x5u -> builtIn
        else -> null
      }

    /**
     * presetHandle uses the null-tolerant contentEquals, so two null handles match and two arrays
     * match by their bytes rather than by identity. Every other field uses its own equals.
     */
    override fun equals(other: Any?): Boolean =
      other is PresetStruct && presetHandle.contentEquals(other.presetHandle) && presetScenario == other.presetScenario && name == other.name && coolingSetpoint == other.coolingSetpoint && heatingSetpoint == other.heatingSetpoint && builtIn == other.builtIn

    /**
     * contentHashCode gives 0 for a null array and a byte-based hash otherwise, which keeps the
     * hash in line with the content-based equals.
     */
    override fun hashCode(): Int = listOf<Any?>(presetHandle.contentHashCode(), presetScenario, name, coolingSetpoint, heatingSetpoint, builtIn).hashCode()

    /**
     * $presetHandle prints the array's default string (its type and identity hash), not its bytes.
     */
    override fun toString(): String =
      "PresetStruct(presetHandle=$presetHandle, presetScenario=$presetScenario, name=$name, coolingSetpoint=$coolingSetpoint, heatingSetpoint=$heatingSetpoint, builtIn=$builtIn)"

    companion object Adapter : StructAdapter<PresetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts to generic types such as OptionalValue<String?> check only the class at runtime,
          // because type arguments are erased. Casts to non-null types like Short throw if the map
          // lacks that field.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PresetStruct(fields[StructFields.presetHandle] as ByteArray?, fields[StructFields.presetScenario] as PresetScenarioEnum, fields[StructFields.Name] as OptionalValue<String?>, fields[StructFields.coolingSetpoint] as Short, fields[StructFields.heatingSetpoint] as Short, fields[StructFields.builtIn] as Boolean?)
        }

      /**
       * Each reader matches its field's state: getNullable for presetHandle and builtIn,
       * getOptionalNullable for name, and plain get for the three required fields.
       */
      override fun read(reader: ClusterPayloadReader): PresetStruct {
        val clusterPayload = reader.readPayload()
        return PresetStruct(
          presetHandle = clusterPayload.bytearray.getNullable(0x0u, "PresetHandle"),
          presetScenario = clusterPayload.enum(PresetScenarioEnum.adapter).get(0x1u, "PresetScenario"),
          name = clusterPayload.string.getOptionalNullable(0x2u, "Name"),
          coolingSetpoint = clusterPayload.short.get(0x3u, "CoolingSetpoint"),
          heatingSetpoint = clusterPayload.short.get(0x4u, "HeatingSetpoint"),
          builtIn = clusterPayload.boolean.getNullable(0x5u, "BuiltIn"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PresetStruct) {
        // presetHandle is passed to write even when null. Only name, at tag 0x2, can be left out.
        writer.bytearray.write(0x0u, value.presetHandle)
        writer.enum(PresetScenarioEnum.adapter).write(0x1u, value.presetScenario)
        // An absent name skips tag 0x2 entirely, while a name present as null is passed on to
        // write as null.
        if (value.name.isPresent) writer.string.write(0x2u, value.name.getOrNull())
        writer.short.write(0x3u, value.coolingSetpoint)
        writer.short.write(0x4u, value.heatingSetpoint)
        writer.boolean.write(0x5u, value.builtIn)
      }
    }
  }

  /**
   * Pairs a preset scenario with a count and a feature bitmap. All three fields are required and
   * non-null, defaulting to Occupied, 0 and no flags.
   */
  class PresetTypeStruct(
    val presetScenario: PresetScenarioEnum = PresetScenarioEnum.Occupied,
    val numberOfPresets: UByte = 0u,
    val presetTypeFeatures: PresetTypeFeaturesBitmap = PresetTypeFeaturesBitmap(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      presetScenario("presetScenario", 0x0u, "PresetScenarioEnum", Type.Enum, false, false),
      numberOfPresets("numberOfPresets", 0x1u, "UByte", Type.UByte, false, false),
      /**
       * The typeEnum is Bitmap, so the value goes through PresetTypeFeaturesBitmap.adapter on both
       * read and write.
       */
      presetTypeFeatures("presetTypeFeatures", 0x2u, "PresetTypeFeaturesBitmap", Type.Bitmap, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> presetScenario
        0x1u -> numberOfPresets
        0x2u -> presetTypeFeatures
        else -> null
      }

    /**
     * Compares all three fields. The bitmap compares through its data-class equals, field by
     * field.
     */
    override fun equals(other: Any?): Boolean =
      other is PresetTypeStruct && presetScenario == other.presetScenario && numberOfPresets == other.numberOfPresets && presetTypeFeatures == other.presetTypeFeatures

    override fun hashCode(): Int = listOf<Any?>(presetScenario, numberOfPresets, presetTypeFeatures).hashCode()

    override fun toString(): String =
      "PresetTypeStruct(presetScenario=$presetScenario, numberOfPresets=$numberOfPresets, presetTypeFeatures=$presetTypeFeatures)"

    companion object Adapter : StructAdapter<PresetTypeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // These are non-null casts, so a map without any one of the three fields throws here.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PresetTypeStruct(fields[StructFields.presetScenario] as PresetScenarioEnum, fields[StructFields.numberOfPresets] as UByte, fields[StructFields.presetTypeFeatures] as PresetTypeFeaturesBitmap)
        }

      /**
       * No adapter map is passed, because the only non-scalar field is a bitmap, which is decoded
       * through its own adapter below.
       */
      override fun read(reader: ClusterPayloadReader): PresetTypeStruct {
        val clusterPayload = reader.readPayload()
        return PresetTypeStruct(
          presetScenario = clusterPayload.enum(PresetScenarioEnum.adapter).get(0x0u, "PresetScenario"),
          numberOfPresets = clusterPayload.ubyte.get(0x1u, "NumberOfPresets"),
          presetTypeFeatures = clusterPayload.bitmap(PresetTypeFeaturesBitmap.adapter).get(0x2u, "PresetTypeFeatures"),
        )
      }

      /**
       * Writes all three tags every time, since none of them is optional.
       */
      override fun write(writer: ClusterPayloadWriter, value: PresetTypeStruct) {
        writer.enum(PresetScenarioEnum.adapter).write(0x0u, value.presetScenario)
        writer.ubyte.write(0x1u, value.numberOfPresets)
        writer.bitmap(PresetTypeFeaturesBitmap.adapter).write(0x2u, value.presetTypeFeatures)
      }
    }
  }

  /**
   * Only scheduleHandle and builtIn are nullable. name and presetHandle are optional but never
   * null when present, and transitions is a required list that is empty by default.
   */
  class ScheduleStruct(
    val scheduleHandle: ByteArray? = null,
    val systemMode: SystemModeEnum = SystemModeEnum.Off,
    val name: OptionalValue<String> = OptionalValue.absent(),
    val presetHandle: OptionalValue<ByteArray> = OptionalValue.absent(),
    val transitions: List<ScheduleTransitionStruct> = listOf(),
    val builtIn: Boolean? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      scheduleHandle("scheduleHandle", 0x0u, "ByteArray", Type.ByteArray, false, true),
      systemMode("systemMode", 0x1u, "SystemModeEnum", Type.Enum, false, false),
      /**
       * Nullability is false here, unlike PresetStruct.Name: a schedule's name is optional but
       * cannot be null.
       */
      Name("name", 0x2u, "String", Type.String, false, false),
      presetHandle("presetHandle", 0x3u, "ByteArray", Type.ByteArray, false, false),
      /**
       * The list flag is true. Tag 0x4 carries ScheduleTransitionStruct values, decoded through
       * the adapter that read registers for this tag.
       */
      transitions("transitions", 0x4u, "ScheduleTransitionStruct", Type.Struct, true, false),
      builtIn("builtIn", 0x5u, "Boolean", Type.Boolean, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> scheduleHandle
        0x1u -> systemMode
        // Returns the OptionalValue wrappers for tags 0x2 and 0x3, not their contents.
        0x2u -> name
        0x3u -> presetHandle
        0x4u -> transitions
        0x5u -> builtIn
        else -> null
      }

    /**
     * scheduleHandle compares by bytes. presetHandle compares through OptionalValue.equals, and
     * transitions through List.equals, which goes element by element using
     * ScheduleTransitionStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduleStruct && scheduleHandle.contentEquals(other.scheduleHandle) && systemMode == other.systemMode && name == other.name && presetHandle == other.presetHandle && transitions == other.transitions && builtIn == other.builtIn

    /**
     * Only scheduleHandle is hashed by content; the other fields use their own hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(scheduleHandle.contentHashCode(), systemMode, name, presetHandle, transitions, builtIn).hashCode()

    override fun toString(): String =
      "ScheduleStruct(scheduleHandle=$scheduleHandle, systemMode=$systemMode, name=$name, presetHandle=$presetHandle, transitions=$transitions, builtIn=$builtIn)"

    companion object Adapter : StructAdapter<ScheduleStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The List and OptionalValue casts are unchecked because of erasure, so only the outer
          // class is checked at runtime. A missing systemMode throws on its non-null cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduleStruct(fields[StructFields.scheduleHandle] as ByteArray?, fields[StructFields.systemMode] as SystemModeEnum, fields[StructFields.Name] as OptionalValue<String>, fields[StructFields.presetHandle] as OptionalValue<ByteArray>, fields[StructFields.transitions] as List<ScheduleTransitionStruct>, fields[StructFields.builtIn] as Boolean?)
        }

      override fun read(reader: ClusterPayloadReader): ScheduleStruct {
        // Registers the transition adapter for tag 0x4, the only struct-valued field here, so
        // readPayload can decode the nested list.
        val clusterPayload = reader.readPayload(mapOf(0x4u to ScheduleTransitionStruct.Adapter))
        return ScheduleStruct(
          scheduleHandle = clusterPayload.bytearray.getNullable(0x0u, "ScheduleHandle"),
          systemMode = clusterPayload.enum(SystemModeEnum.adapter).get(0x1u, "SystemMode"),
          name = clusterPayload.string.getOptional(0x2u, "Name"),
          presetHandle = clusterPayload.bytearray.getOptional(0x3u, "PresetHandle"),
          transitions = clusterPayload.struct(ScheduleTransitionStruct.Adapter) { ScheduleTransitionStruct() }.getList(0x4u, "Transitions"),
          builtIn = clusterPayload.boolean.getNullable(0x5u, "BuiltIn"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ScheduleStruct) {
        // scheduleHandle is written even when null, since it is nullable but not optional.
        writer.bytearray.write(0x0u, value.scheduleHandle)
        writer.enum(SystemModeEnum.adapter).write(0x1u, value.systemMode)
        // name and presetHandle are skipped when absent. When present, getOrNull yields their
        // value.
        if (value.name.isPresent) writer.string.write(0x2u, value.name.getOrNull())
        if (value.presetHandle.isPresent) writer.bytearray.write(0x3u, value.presetHandle.getOrNull())
        // Written as a list even when empty, since the field is required.
        writer.struct(ScheduleTransitionStruct.Adapter).writeList(0x4u, value.transitions)
        writer.boolean.write(0x5u, value.builtIn)
      }
    }
  }

  /**
   * Only dayOfWeek and transitionTime are required. presetHandle, systemMode and both setpoints
   * are each optional and never null when present.
   */
  class ScheduleTransitionStruct(
    val dayOfWeek: ScheduleDayOfWeekBitmap = ScheduleDayOfWeekBitmap(),
    val transitionTime: UShort = 0u,
    val presetHandle: OptionalValue<ByteArray> = OptionalValue.absent(),
    val systemMode: OptionalValue<SystemModeEnum> = OptionalValue.absent(),
    val coolingSetpoint: OptionalValue<Short> = OptionalValue.absent(),
    val heatingSetpoint: OptionalValue<Short> = OptionalValue.absent(),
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
       * This is a bitmap field, so dayOfWeek goes through ScheduleDayOfWeekBitmap.adapter, and
       * several days can share one transition.
       */
      dayOfWeek("dayOfWeek", 0x0u, "ScheduleDayOfWeekBitmap", Type.Bitmap, false, false),
      transitionTime("transitionTime", 0x1u, "UShort", Type.UShort, false, false),
      presetHandle("presetHandle", 0x2u, "ByteArray", Type.ByteArray, false, false),
      systemMode("systemMode", 0x3u, "SystemModeEnum", Type.Enum, false, false),
      coolingSetpoint("coolingSetpoint", 0x4u, "Short", Type.Short, false, false),
      heatingSetpoint("heatingSetpoint", 0x5u, "Short", Type.Short, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dayOfWeek
        0x1u -> transitionTime
        0x2u -> presetHandle
        0x3u -> systemMode
        0x4u -> coolingSetpoint
        0x5u -> heatingSetpoint
        else -> null
      }

    /**
     * Compares every field with ==, with the four optional ones going through
     * OptionalValue.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduleTransitionStruct && dayOfWeek == other.dayOfWeek && transitionTime == other.transitionTime && presetHandle == other.presetHandle && systemMode == other.systemMode && coolingSetpoint == other.coolingSetpoint && heatingSetpoint == other.heatingSetpoint

    override fun hashCode(): Int = listOf<Any?>(dayOfWeek, transitionTime, presetHandle, systemMode, coolingSetpoint, heatingSetpoint).hashCode()

    override fun toString(): String =
      "ScheduleTransitionStruct(dayOfWeek=$dayOfWeek, transitionTime=$transitionTime, presetHandle=$presetHandle, systemMode=$systemMode, coolingSetpoint=$coolingSetpoint, heatingSetpoint=$heatingSetpoint)"

    companion object Adapter : StructAdapter<ScheduleTransitionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The generic casts are unchecked. A missing dayOfWeek or transitionTime throws on its
          // non-null cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduleTransitionStruct(fields[StructFields.dayOfWeek] as ScheduleDayOfWeekBitmap, fields[StructFields.transitionTime] as UShort, fields[StructFields.presetHandle] as OptionalValue<ByteArray>, fields[StructFields.systemMode] as OptionalValue<SystemModeEnum>, fields[StructFields.coolingSetpoint] as OptionalValue<Short>, fields[StructFields.heatingSetpoint] as OptionalValue<Short>)
        }

      /**
       * Uses get for the required pair and getOptional for the four optional fields, mirroring
       * write.
       */
      override fun read(reader: ClusterPayloadReader): ScheduleTransitionStruct {
        val clusterPayload = reader.readPayload()
        return ScheduleTransitionStruct(
          dayOfWeek = clusterPayload.bitmap(ScheduleDayOfWeekBitmap.adapter).get(0x0u, "DayOfWeek"),
          transitionTime = clusterPayload.ushort.get(0x1u, "TransitionTime"),
          presetHandle = clusterPayload.bytearray.getOptional(0x2u, "PresetHandle"),
          systemMode = clusterPayload.enum(SystemModeEnum.adapter).getOptional(0x3u, "SystemMode"),
          coolingSetpoint = clusterPayload.short.getOptional(0x4u, "CoolingSetpoint"),
          heatingSetpoint = clusterPayload.short.getOptional(0x5u, "HeatingSetpoint"),
        )
      }

      /**
       * For example, a default-built transition writes only tags 0x0 and 0x1, since the other four
       * fields are absent.
       */
      override fun write(writer: ClusterPayloadWriter, value: ScheduleTransitionStruct) {
        writer.bitmap(ScheduleDayOfWeekBitmap.adapter).write(0x0u, value.dayOfWeek)
        writer.ushort.write(0x1u, value.transitionTime)
        // Each optional tag is emitted only when its value is present, and the four checks are
        // independent of each other.
        if (value.presetHandle.isPresent) writer.bytearray.write(0x2u, value.presetHandle.getOrNull())
        if (value.systemMode.isPresent) writer.enum(SystemModeEnum.adapter).write(0x3u, value.systemMode.getOrNull())
        if (value.coolingSetpoint.isPresent) writer.short.write(0x4u, value.coolingSetpoint.getOrNull())
        if (value.heatingSetpoint.isPresent) writer.short.write(0x5u, value.heatingSetpoint.getOrNull())
      }
    }
  }

  /**
   * Pairs a system mode with a schedule count and a feature bitmap. All three fields are required,
   * defaulting to Off, 0 and no flags.
   */
  class ScheduleTypeStruct(
    val systemMode: SystemModeEnum = SystemModeEnum.Off,
    val numberOfSchedules: UByte = 0u,
    val scheduleTypeFeatures: ScheduleTypeFeaturesBitmap = ScheduleTypeFeaturesBitmap(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      systemMode("systemMode", 0x0u, "SystemModeEnum", Type.Enum, false, false),
      numberOfSchedules("numberOfSchedules", 0x1u, "UByte", Type.UByte, false, false),
      /**
       * Decoded and encoded through ScheduleTypeFeaturesBitmap.adapter.
       */
      scheduleTypeFeatures("scheduleTypeFeatures", 0x2u, "ScheduleTypeFeaturesBitmap", Type.Bitmap, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> systemMode
        0x1u -> numberOfSchedules
        0x2u -> scheduleTypeFeatures
        else -> null
      }

    /**
     * Compares all three fields with ==. The bitmap is a data class, so it compares by its four
     * flags.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduleTypeStruct && systemMode == other.systemMode && numberOfSchedules == other.numberOfSchedules && scheduleTypeFeatures == other.scheduleTypeFeatures

    override fun hashCode(): Int = listOf<Any?>(systemMode, numberOfSchedules, scheduleTypeFeatures).hashCode()

    override fun toString(): String =
      "ScheduleTypeStruct(systemMode=$systemMode, numberOfSchedules=$numberOfSchedules, scheduleTypeFeatures=$scheduleTypeFeatures)"

    companion object Adapter : StructAdapter<ScheduleTypeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // These are non-null casts, so they throw if the map lacks any field.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduleTypeStruct(fields[StructFields.systemMode] as SystemModeEnum, fields[StructFields.numberOfSchedules] as UByte, fields[StructFields.scheduleTypeFeatures] as ScheduleTypeFeaturesBitmap)
        }

      /**
       * No adapter map is needed, since none of the three fields is a struct.
       */
      override fun read(reader: ClusterPayloadReader): ScheduleTypeStruct {
        val clusterPayload = reader.readPayload()
        return ScheduleTypeStruct(
          systemMode = clusterPayload.enum(SystemModeEnum.adapter).get(0x0u, "SystemMode"),
          numberOfSchedules = clusterPayload.ubyte.get(0x1u, "NumberOfSchedules"),
          scheduleTypeFeatures = clusterPayload.bitmap(ScheduleTypeFeaturesBitmap.adapter).get(0x2u, "ScheduleTypeFeatures"),
        )
      }

      /**
       * All three tags are written every time.
       */
      override fun write(writer: ClusterPayloadWriter, value: ScheduleTypeStruct) {
        writer.enum(SystemModeEnum.adapter).write(0x0u, value.systemMode)
        writer.ubyte.write(0x1u, value.numberOfSchedules)
        writer.bitmap(ScheduleTypeFeaturesBitmap.adapter).write(0x2u, value.scheduleTypeFeatures)
      }
    }
  }

  /**
   * Every field is required, presetHandle included. It is a non-null ByteArray that defaults to an
   * empty array rather than null, and read uses get, not getNullable.
   */
  class ThermostatSuggestionStruct(
    val uniqueId: UByte = 0u,
    val presetHandle: ByteArray = ByteArray(0),
    val effectiveTime: UInt = 0u,
    val expirationTime: UInt = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      uniqueId("uniqueId", 0x0u, "UByte", Type.UByte, false, false),
      /**
       * Nullability is false, matching the non-null constructor parameter.
       */
      presetHandle("presetHandle", 0x1u, "ByteArray", Type.ByteArray, false, false),
      effectiveTime("effectiveTime", 0x2u, "UInt", Type.UInt, false, false),
      expirationTime("expirationTime", 0x3u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> uniqueId
        0x1u -> presetHandle
        0x2u -> effectiveTime
        0x3u -> expirationTime
        else -> null
      }

    /**
     * presetHandle compares by bytes, so two suggestions holding separate but equal arrays match.
     */
    override fun equals(other: Any?): Boolean =
      other is ThermostatSuggestionStruct && uniqueId == other.uniqueId && presetHandle.contentEquals(other.presetHandle) && effectiveTime == other.effectiveTime && expirationTime == other.expirationTime

    /**
     * Hashes presetHandle by content to stay consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(uniqueId, presetHandle.contentHashCode(), effectiveTime, expirationTime).hashCode()

    /**
     * The array prints as its identity string, not as its bytes.
     */
    override fun toString(): String =
      "ThermostatSuggestionStruct(uniqueId=$uniqueId, presetHandle=$presetHandle, effectiveTime=$effectiveTime, expirationTime=$expirationTime)"

    companion object Adapter : StructAdapter<ThermostatSuggestionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // A null or missing presetHandle in the map throws on the non-null cast to ByteArray.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThermostatSuggestionStruct(fields[StructFields.uniqueId] as UByte, fields[StructFields.presetHandle] as ByteArray, fields[StructFields.effectiveTime] as UInt, fields[StructFields.expirationTime] as UInt)
        }

      /**
       * Used both for the thermostatSuggestions list at tag 0x54 and for the single
       * currentThermostatSuggestion at 0x55.
       */
      override fun read(reader: ClusterPayloadReader): ThermostatSuggestionStruct {
        val clusterPayload = reader.readPayload()
        return ThermostatSuggestionStruct(
          uniqueId = clusterPayload.ubyte.get(0x0u, "UniqueId"),
          presetHandle = clusterPayload.bytearray.get(0x1u, "PresetHandle"),
          effectiveTime = clusterPayload.uint.get(0x2u, "EffectiveTime"),
          expirationTime = clusterPayload.uint.get(0x3u, "ExpirationTime"),
        )
      }

      /**
       * All four tags are written every time.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThermostatSuggestionStruct) {
        writer.ubyte.write(0x0u, value.uniqueId)
        writer.bytearray.write(0x1u, value.presetHandle)
        writer.uint.write(0x2u, value.effectiveTime)
        writer.uint.write(0x3u, value.expirationTime)
      }
    }
  }

  /**
   * Every cluster attribute here is nullable, so null stands both for an attribute the report
   * lacked and for one reported as null. Only the five global attributes at the end are non-null.
   * For snapshots built by the adapter below, attributeList records which tags arrived.
   */
  interface Attributes : ClusterStruct {
    val localTemperature: Short?
    val outdoorTemperature: Short?
    val occupancy: OccupancyBitmap?
    val absMinHeatSetpointLimit: Short?
    val absMaxHeatSetpointLimit: Short?
    val absMinCoolSetpointLimit: Short?
    val absMaxCoolSetpointLimit: Short?
    val piCoolingDemand: UByte?
    val piHeatingDemand: UByte?
    val hvacSystemTypeConfiguration: HvacSystemTypeBitmap?
    val localTemperatureCalibration: Byte?
    val occupiedCoolingSetpoint: Short?
    val occupiedHeatingSetpoint: Short?
    val unoccupiedCoolingSetpoint: Short?
    val unoccupiedHeatingSetpoint: Short?
    val minHeatSetpointLimit: Short?
    val maxHeatSetpointLimit: Short?
    val minCoolSetpointLimit: Short?
    val maxCoolSetpointLimit: Short?
    val minSetpointDeadBand: Byte?
    val remoteSensing: RemoteSensingBitmap?
    val controlSequenceOfOperation: ControlSequenceOfOperationEnum?
    val systemMode: SystemModeEnum?
    val thermostatRunningMode: ThermostatRunningModeEnum?
    val startOfWeek: StartOfWeekEnum?
    val numberOfWeeklyTransitions: UByte?
    val numberOfDailyTransitions: UByte?
    val temperatureSetpointHold: TemperatureSetpointHoldEnum?
    val temperatureSetpointHoldDuration: UShort?
    val thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap?
    val thermostatRunningState: RelayStateBitmap?
    val setpointChangeSource: SetpointChangeSourceEnum?
    val setpointChangeAmount: Short?
    val setpointChangeSourceTimestamp: UInt?
    val occupiedSetback: UByte?
    val occupiedSetbackMin: UByte?
    val occupiedSetbackMax: UByte?
    val unoccupiedSetback: UByte?
    val unoccupiedSetbackMin: UByte?
    val unoccupiedSetbackMax: UByte?
    val emergencyHeatDelta: UByte?
    val acType: AcTypeEnum?
    val acCapacity: UShort?
    val acRefrigerantType: AcRefrigerantTypeEnum?
    val acCompressorType: AcCompressorTypeEnum?
    val acErrorCode: AcErrorCodeBitmap?
    val acLouverPosition: AcLouverPositionEnum?
    val acCoilTemperature: Short?
    val acCapacityformat: AcCapacityFormatEnum?
    val presetTypes: List<PresetTypeStruct>?
    val scheduleTypes: List<ScheduleTypeStruct>?
    val numberOfPresets: UByte?
    val numberOfSchedules: UByte?
    val numberOfScheduleTransitions: UByte?
    val numberOfScheduleTransitionPerDay: UByte?
    val activePresetHandle: ByteArray?
    val activeScheduleHandle: ByteArray?
    val presets: List<PresetStruct>?
    val schedules: List<ScheduleStruct>?
    val setpointHoldExpiryTimestamp: UInt?
    val maxThermostatSuggestions: UByte?
    val thermostatSuggestions: List<ThermostatSuggestionStruct>?
    val currentThermostatSuggestion: ThermostatSuggestionStruct?
    val thermostatSuggestionNotFollowingReason: ThermostatSuggestionNotFollowingReasonBitmap?
    val generatedCommandList: List<UInt>
    /**
     * ThermostatImpl.supports(command) looks command tags up in this list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * ThermostatImpl.supports(attribute) and the adapter's strict write path both consult this
     * list.
     */
    val attributeList: List<UInt>
    /**
     * Read through Feature.adapter, which drops bit 0x8.
     */
    val featureMap: Feature
    /**
     * Written at tag 0xfffd and read as a required value, with no optional getter.
     */
    val clusterRevision: UShort

    /**
     * The descriptor belongs to Thermostat.Attribute rather than to this interface.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.Attribute.structDescriptor

    /**
     * Tags are hex, so 0x9 is followed by 0x10. Tags with no property, such as 0xa to 0xf, 0x1d,
     * 0x1f, 0x33 or 0xfffa, return null, like any tag outside the table.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // Null here can mean either absent or reported as null. For this tag, attributeList tells
        // the two apart.
        0x0u -> localTemperature
        0x1u -> outdoorTemperature
        0x2u -> occupancy
        0x3u -> absMinHeatSetpointLimit
        0x4u -> absMaxHeatSetpointLimit
        0x5u -> absMinCoolSetpointLimit
        0x6u -> absMaxCoolSetpointLimit
        0x7u -> piCoolingDemand
        0x8u -> piHeatingDemand
        0x9u -> hvacSystemTypeConfiguration
        // The first tag after 0x9 is 0x10, so 0xa through 0xf are not used.
        0x10u -> localTemperatureCalibration
        0x11u -> occupiedCoolingSetpoint
        0x12u -> occupiedHeatingSetpoint
        0x13u -> unoccupiedCoolingSetpoint
        0x14u -> unoccupiedHeatingSetpoint
        0x15u -> minHeatSetpointLimit
        0x16u -> maxHeatSetpointLimit
        0x17u -> minCoolSetpointLimit
        0x18u -> maxCoolSetpointLimit
        0x19u -> minSetpointDeadBand
        0x1au -> remoteSensing
        0x1bu -> controlSequenceOfOperation
        0x1cu -> systemMode
        0x1eu -> thermostatRunningMode
        0x20u -> startOfWeek
        0x21u -> numberOfWeeklyTransitions
        0x22u -> numberOfDailyTransitions
        0x23u -> temperatureSetpointHold
        0x24u -> temperatureSetpointHoldDuration
        0x25u -> thermostatProgrammingOperationMode
        0x29u -> thermostatRunningState
        0x30u -> setpointChangeSource
        0x31u -> setpointChangeAmount
        0x32u -> setpointChangeSourceTimestamp
        0x34u -> occupiedSetback
        0x35u -> occupiedSetbackMin
        0x36u -> occupiedSetbackMax
        0x37u -> unoccupiedSetback
        0x38u -> unoccupiedSetbackMin
        0x39u -> unoccupiedSetbackMax
        0x3au -> emergencyHeatDelta
        0x40u -> acType
        0x41u -> acCapacity
        0x42u -> acRefrigerantType
        0x43u -> acCompressorType
        0x44u -> acErrorCode
        0x45u -> acLouverPosition
        0x46u -> acCoilTemperature
        0x47u -> acCapacityformat
        0x48u -> presetTypes
        0x49u -> scheduleTypes
        0x4au -> numberOfPresets
        0x4bu -> numberOfSchedules
        0x4cu -> numberOfScheduleTransitions
        0x4du -> numberOfScheduleTransitionPerDay
        0x4eu -> activePresetHandle
        0x4fu -> activeScheduleHandle
        0x50u -> presets
        0x51u -> schedules
        0x52u -> setpointHoldExpiryTimestamp
        0x53u -> maxThermostatSuggestions
        0x54u -> thermostatSuggestions
        0x55u -> currentThermostatSuggestion
        0x56u -> thermostatSuggestionNotFollowingReason
        // These are the five global tags, and 0xfffa is not among them.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes a full attribute set inside this cluster's wrapper.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Decodes a full report in order. It unwraps the cluster envelope, reads each attribute with
       * an optional getter, records which tags arrived, reads the five global attributes as
       * required values, and builds an AttributesImpl from the results.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // unwrapPayload(id) runs before readPayload and pairs with wrapPayload(id) in write.
        reader.unwrapPayload(id)
        // Registers an adapter for each struct-valued tag: 0x48 and 0x49 for the type lists, 0x50
        // and 0x51 for presets and schedules, 0x54 for the suggestion list, and 0x55 for the
        // single current suggestion.
        val clusterPayload = reader.readPayload(mapOf(0x48u to PresetTypeStruct.Adapter, 0x49u to ScheduleTypeStruct.Adapter, 0x50u to PresetStruct.Adapter, 0x51u to ScheduleStruct.Adapter, 0x54u to ThermostatSuggestionStruct.Adapter, 0x55u to ThermostatSuggestionStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Uses the presence-only test. A report with LocalTemperature as null adds 0x0 and leaves
        // the field null, while a report without the tag adds nothing and also leaves the field
        // null.
        val localTemperature: Short? = clusterPayload.short.getOptionalNullable(0x0u, "LocalTemperature").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Same presence-only test as localTemperature.
        val outdoorTemperature: Short? = clusterPayload.short.getOptionalNullable(0x1u, "OutdoorTemperature").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        // Uses the stricter test: occupancy present as null leaves 0x2 out, so it ends up the same
        // as an absent value.
        val occupancy: OccupancyBitmap? = clusterPayload.bitmap(OccupancyBitmap.adapter).getOptionalNullable(0x2u, "Occupancy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Uses the same present-and-non-null test as every tag from 0x2 through 0x9.
        val absMinHeatSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x3u, "AbsMinHeatSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val absMaxHeatSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x4u, "AbsMaxHeatSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val absMinCoolSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x5u, "AbsMinCoolSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val absMaxCoolSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x6u, "AbsMaxCoolSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // UByte values, checked with the same non-null test.
        val piCoolingDemand: UByte? = clusterPayload.ubyte.getOptionalNullable(0x7u, "PiCoolingDemand").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val piHeatingDemand: UByte? = clusterPayload.ubyte.getOptionalNullable(0x8u, "PiHeatingDemand").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // Decoded through HvacSystemTypeBitmap.adapter, whose two-bit masks map back to single
        // Booleans.
        val hvacSystemTypeConfiguration: HvacSystemTypeBitmap? = clusterPayload.bitmap(HvacSystemTypeBitmap.adapter).getOptionalNullable(0x9u, "HvacSystemTypeConfiguration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        // A signed Byte, unlike the UByte fields, so raw values above 0x7f read as negative
        // numbers.
        val localTemperatureCalibration: Byte? = clusterPayload.byte.getOptionalNullable(0x10u, "LocalTemperatureCalibration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        // The four occupied and unoccupied setpoints use the non-null test, and MutableAttributes
        // can set all four.
        val occupiedCoolingSetpoint: Short? = clusterPayload.short.getOptionalNullable(0x11u, "OccupiedCoolingSetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val occupiedHeatingSetpoint: Short? = clusterPayload.short.getOptionalNullable(0x12u, "OccupiedHeatingSetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val unoccupiedCoolingSetpoint: Short? = clusterPayload.short.getOptionalNullable(0x13u, "UnoccupiedCoolingSetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val unoccupiedHeatingSetpoint: Short? = clusterPayload.short.getOptionalNullable(0x14u, "UnoccupiedHeatingSetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val minHeatSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x15u, "MinHeatSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val maxHeatSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x16u, "MaxHeatSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val minCoolSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x17u, "MinCoolSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val maxCoolSetpointLimit: Short? = clusterPayload.short.getOptionalNullable(0x18u, "MaxCoolSetpointLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        // Another signed Byte, read with the non-null test.
        val minSetpointDeadBand: Byte? = clusterPayload.byte.getOptionalNullable(0x19u, "MinSetpointDeadBand").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        // Decoded through RemoteSensingBitmap.adapter.
        val remoteSensing: RemoteSensingBitmap? = clusterPayload.bitmap(RemoteSensingBitmap.adapter).getOptionalNullable(0x1au, "RemoteSensing").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        val controlSequenceOfOperation: ControlSequenceOfOperationEnum? = clusterPayload.enum(ControlSequenceOfOperationEnum.adapter).getOptionalNullable(0x1bu, "ControlSequenceOfOperation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val systemMode: SystemModeEnum? = clusterPayload.enum(SystemModeEnum.adapter).getOptionalNullable(0x1cu, "SystemMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1cu)
          it.getOrNull()
        }
        // Tag 0x1e; 0x1d has no attribute here.
        val thermostatRunningMode: ThermostatRunningModeEnum? = clusterPayload.enum(ThermostatRunningModeEnum.adapter).getOptionalNullable(0x1eu, "ThermostatRunningMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1eu)
          it.getOrNull()
        }
        // Tag 0x20; 0x1f is unused.
        val startOfWeek: StartOfWeekEnum? = clusterPayload.enum(StartOfWeekEnum.adapter).getOptionalNullable(0x20u, "StartOfWeek").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val numberOfWeeklyTransitions: UByte? = clusterPayload.ubyte.getOptionalNullable(0x21u, "NumberOfWeeklyTransitions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val numberOfDailyTransitions: UByte? = clusterPayload.ubyte.getOptionalNullable(0x22u, "NumberOfDailyTransitions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val temperatureSetpointHold: TemperatureSetpointHoldEnum? = clusterPayload.enum(TemperatureSetpointHoldEnum.adapter).getOptionalNullable(0x23u, "TemperatureSetpointHold").let {
          if (it.isPresent && it.value != null) attributeList.add(0x23u)
          it.getOrNull()
        }
        // Presence-only test, unlike its neighbour 0x23, so a hold duration reported as null still
        // lands in the list.
        val temperatureSetpointHoldDuration: UShort? = clusterPayload.ushort.getOptionalNullable(0x24u, "TemperatureSetpointHoldDuration").let {
          if (it.isPresent) attributeList.add(0x24u)
          it.getOrNull()
        }
        val thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap? = clusterPayload.bitmap(ProgrammingOperationModeBitmap.adapter).getOptionalNullable(0x25u, "ThermostatProgrammingOperationMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x25u)
          it.getOrNull()
        }
        // Tag 0x29 follows 0x25, leaving 0x26 to 0x28 unused.
        val thermostatRunningState: RelayStateBitmap? = clusterPayload.bitmap(RelayStateBitmap.adapter).getOptionalNullable(0x29u, "ThermostatRunningState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x29u)
          it.getOrNull()
        }
        val setpointChangeSource: SetpointChangeSourceEnum? = clusterPayload.enum(SetpointChangeSourceEnum.adapter).getOptionalNullable(0x30u, "SetpointChangeSource").let {
          if (it.isPresent && it.value != null) attributeList.add(0x30u)
          it.getOrNull()
        }
        // Presence-only test.
        val setpointChangeAmount: Short? = clusterPayload.short.getOptionalNullable(0x31u, "SetpointChangeAmount").let {
          if (it.isPresent) attributeList.add(0x31u)
          it.getOrNull()
        }
        // Non-null test, sitting between two presence-only tags.
        val setpointChangeSourceTimestamp: UInt? = clusterPayload.uint.getOptionalNullable(0x32u, "SetpointChangeSourceTimestamp").let {
          if (it.isPresent && it.value != null) attributeList.add(0x32u)
          it.getOrNull()
        }
        // The six setback attributes from 0x34 to 0x39 all use the presence-only test, and 0x33 is
        // unused.
        val occupiedSetback: UByte? = clusterPayload.ubyte.getOptionalNullable(0x34u, "OccupiedSetback").let {
          if (it.isPresent) attributeList.add(0x34u)
          it.getOrNull()
        }
        val occupiedSetbackMin: UByte? = clusterPayload.ubyte.getOptionalNullable(0x35u, "OccupiedSetbackMin").let {
          if (it.isPresent) attributeList.add(0x35u)
          it.getOrNull()
        }
        val occupiedSetbackMax: UByte? = clusterPayload.ubyte.getOptionalNullable(0x36u, "OccupiedSetbackMax").let {
          if (it.isPresent) attributeList.add(0x36u)
          it.getOrNull()
        }
        val unoccupiedSetback: UByte? = clusterPayload.ubyte.getOptionalNullable(0x37u, "UnoccupiedSetback").let {
          if (it.isPresent) attributeList.add(0x37u)
          it.getOrNull()
        }
        val unoccupiedSetbackMin: UByte? = clusterPayload.ubyte.getOptionalNullable(0x38u, "UnoccupiedSetbackMin").let {
          if (it.isPresent) attributeList.add(0x38u)
          it.getOrNull()
        }
        val unoccupiedSetbackMax: UByte? = clusterPayload.ubyte.getOptionalNullable(0x39u, "UnoccupiedSetbackMax").let {
          if (it.isPresent) attributeList.add(0x39u)
          it.getOrNull()
        }
        // Returns to the non-null test for 0x3a.
        val emergencyHeatDelta: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3au, "EmergencyHeatDelta").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3au)
          it.getOrNull()
        }
        // The AC attributes start at 0x40, leaving 0x3b to 0x3f unused.
        val acType: AcTypeEnum? = clusterPayload.enum(AcTypeEnum.adapter).getOptionalNullable(0x40u, "AcType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x40u)
          it.getOrNull()
        }
        val acCapacity: UShort? = clusterPayload.ushort.getOptionalNullable(0x41u, "AcCapacity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x41u)
          it.getOrNull()
        }
        val acRefrigerantType: AcRefrigerantTypeEnum? = clusterPayload.enum(AcRefrigerantTypeEnum.adapter).getOptionalNullable(0x42u, "AcRefrigerantType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x42u)
          it.getOrNull()
        }
        val acCompressorType: AcCompressorTypeEnum? = clusterPayload.enum(AcCompressorTypeEnum.adapter).getOptionalNullable(0x43u, "AcCompressorType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x43u)
          it.getOrNull()
        }
        val acErrorCode: AcErrorCodeBitmap? = clusterPayload.bitmap(AcErrorCodeBitmap.adapter).getOptionalNullable(0x44u, "AcErrorCode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x44u)
          it.getOrNull()
        }
        val acLouverPosition: AcLouverPositionEnum? = clusterPayload.enum(AcLouverPositionEnum.adapter).getOptionalNullable(0x45u, "AcLouverPosition").let {
          if (it.isPresent && it.value != null) attributeList.add(0x45u)
          it.getOrNull()
        }
        // acCoilTemperature is the only AC attribute that uses the presence-only test.
        val acCoilTemperature: Short? = clusterPayload.short.getOptionalNullable(0x46u, "AcCoilTemperature").let {
          if (it.isPresent) attributeList.add(0x46u)
          it.getOrNull()
        }
        // The property is spelled acCapacityformat, while the field label passed here is
        // AcCapacityFormat. Code using the property must keep the property's spelling.
        val acCapacityformat: AcCapacityFormatEnum? = clusterPayload.enum(AcCapacityFormatEnum.adapter).getOptionalNullable(0x47u, "AcCapacityFormat").let {
          if (it.isPresent && it.value != null) attributeList.add(0x47u)
          it.getOrNull()
        }
        // List attributes use getOptionalNullableList. A list reported as null leaves 0x48 out.
        val presetTypes: List<PresetTypeStruct>? = clusterPayload.struct(PresetTypeStruct.Adapter) { PresetTypeStruct() }.getOptionalNullableList(0x48u, "PresetTypes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x48u)
          it.getOrNull()
        }
        val scheduleTypes: List<ScheduleTypeStruct>? = clusterPayload.struct(ScheduleTypeStruct.Adapter) { ScheduleTypeStruct() }.getOptionalNullableList(0x49u, "ScheduleTypes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x49u)
          it.getOrNull()
        }
        // The three count attributes 0x4a to 0x4c use the non-null test.
        val numberOfPresets: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4au, "NumberOfPresets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4au)
          it.getOrNull()
        }
        val numberOfSchedules: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4bu, "NumberOfSchedules").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4bu)
          it.getOrNull()
        }
        val numberOfScheduleTransitions: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4cu, "NumberOfScheduleTransitions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4cu)
          it.getOrNull()
        }
        // Presence-only test, unlike the three counts before it.
        val numberOfScheduleTransitionPerDay: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4du, "NumberOfScheduleTransitionPerDay").let {
          if (it.isPresent) attributeList.add(0x4du)
          it.getOrNull()
        }
        // A handle reported as null still records 0x4e, so the list can hold the tag while the
        // property is null.
        val activePresetHandle: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x4eu, "ActivePresetHandle").let {
          if (it.isPresent) attributeList.add(0x4eu)
          it.getOrNull()
        }
        // Same presence-only test, for the schedule handle at 0x4f.
        val activeScheduleHandle: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x4fu, "ActiveScheduleHandle").let {
          if (it.isPresent) attributeList.add(0x4fu)
          it.getOrNull()
        }
        // Decoded through PresetStruct.Adapter, registered for 0x50 above.
        val presets: List<PresetStruct>? = clusterPayload.struct(PresetStruct.Adapter) { PresetStruct() }.getOptionalNullableList(0x50u, "Presets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x50u)
          it.getOrNull()
        }
        // Decoded through ScheduleStruct.Adapter, which in turn decodes each schedule's
        // transitions.
        val schedules: List<ScheduleStruct>? = clusterPayload.struct(ScheduleStruct.Adapter) { ScheduleStruct() }.getOptionalNullableList(0x51u, "Schedules").let {
          if (it.isPresent && it.value != null) attributeList.add(0x51u)
          it.getOrNull()
        }
        // Presence-only test.
        val setpointHoldExpiryTimestamp: UInt? = clusterPayload.uint.getOptionalNullable(0x52u, "SetpointHoldExpiryTimestamp").let {
          if (it.isPresent) attributeList.add(0x52u)
          it.getOrNull()
        }
        // Non-null test.
        val maxThermostatSuggestions: UByte? = clusterPayload.ubyte.getOptionalNullable(0x53u, "MaxThermostatSuggestions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x53u)
          it.getOrNull()
        }
        // The list of suggestions; 0x55 below reads a single struct of the same type.
        val thermostatSuggestions: List<ThermostatSuggestionStruct>? = clusterPayload.struct(ThermostatSuggestionStruct.Adapter) { ThermostatSuggestionStruct() }.getOptionalNullableList(0x54u, "ThermostatSuggestions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x54u)
          it.getOrNull()
        }
        // A single struct, so it uses getOptionalNullable instead of a list getter. Present as
        // null, it still records 0x55.
        val currentThermostatSuggestion: ThermostatSuggestionStruct? = clusterPayload.struct(ThermostatSuggestionStruct.Adapter) { ThermostatSuggestionStruct() }.getOptionalNullable(0x55u, "CurrentThermostatSuggestion").let {
          if (it.isPresent) attributeList.add(0x55u)
          it.getOrNull()
        }
        // The last cluster attribute, checked with the presence-only test.
        val thermostatSuggestionNotFollowingReason: ThermostatSuggestionNotFollowingReasonBitmap? = clusterPayload.bitmap(ThermostatSuggestionNotFollowingReasonBitmap.adapter).getOptionalNullable(0x56u, "ThermostatSuggestionNotFollowingReason").let {
          if (it.isPresent) attributeList.add(0x56u)
          it.getOrNull()
        }
        // Global attributes are read with getList and get rather than optional getters, and their
        // tags are appended without any test.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Appended without reading the incoming attribute list, because the list returned is the
        // one rebuilt here. Adding 0xfffb at this point keeps the tags in ascending order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments in AttributesImpl's constructor order. attributeList is the rebuilt
        // list, so ThermostatImpl.supports answers from what this report carried.
        return AttributesImpl(localTemperature, outdoorTemperature, occupancy, absMinHeatSetpointLimit, absMaxHeatSetpointLimit, absMinCoolSetpointLimit, absMaxCoolSetpointLimit, piCoolingDemand, piHeatingDemand, hvacSystemTypeConfiguration, localTemperatureCalibration, occupiedCoolingSetpoint, occupiedHeatingSetpoint, unoccupiedCoolingSetpoint, unoccupiedHeatingSetpoint, minHeatSetpointLimit, maxHeatSetpointLimit, minCoolSetpointLimit, maxCoolSetpointLimit, minSetpointDeadBand, remoteSensing, controlSequenceOfOperation, systemMode, thermostatRunningMode, startOfWeek, numberOfWeeklyTransitions, numberOfDailyTransitions, temperatureSetpointHold, temperatureSetpointHoldDuration, thermostatProgrammingOperationMode, thermostatRunningState, setpointChangeSource, setpointChangeAmount, setpointChangeSourceTimestamp, occupiedSetback, occupiedSetbackMin, occupiedSetbackMax, unoccupiedSetback, unoccupiedSetbackMin, unoccupiedSetbackMax, emergencyHeatDelta, acType, acCapacity, acRefrigerantType, acCompressorType, acErrorCode, acLouverPosition, acCoilTemperature, acCapacityformat, presetTypes, scheduleTypes, numberOfPresets, numberOfSchedules, numberOfScheduleTransitions, numberOfScheduleTransitionPerDay, activePresetHandle, activeScheduleHandle, presets, schedules, setpointHoldExpiryTimestamp, maxThermostatSuggestions, thermostatSuggestions, currentThermostatSuggestion, thermostatSuggestionNotFollowingReason, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every attribute is written, nulls included. With it
       * on, only tags in value.attributeList are written. The five global attributes are written
       * either way.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Opens the cluster wrapper that read unwraps.
        writer.wrapPayload(id)
        // For example, a strict writer with attributeList [0x0, 0x1c, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd] writes localTemperature and systemMode, skips every other cluster
        // attribute, and then writes the five globals.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.short.write(0x0u, value.localTemperature)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.short.write(0x1u, value.outdoorTemperature)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.bitmap(OccupancyBitmap.adapter).write(0x2u, value.occupancy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.short.write(0x3u, value.absMinHeatSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.short.write(0x4u, value.absMaxHeatSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.short.write(0x5u, value.absMinCoolSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.short.write(0x6u, value.absMaxCoolSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ubyte.write(0x7u, value.piCoolingDemand)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ubyte.write(0x8u, value.piHeatingDemand)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.bitmap(HvacSystemTypeBitmap.adapter).write(0x9u, value.hvacSystemTypeConfiguration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.byte.write(0x10u, value.localTemperatureCalibration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.short.write(0x11u, value.occupiedCoolingSetpoint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.short.write(0x12u, value.occupiedHeatingSetpoint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.short.write(0x13u, value.unoccupiedCoolingSetpoint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.short.write(0x14u, value.unoccupiedHeatingSetpoint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.short.write(0x15u, value.minHeatSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.short.write(0x16u, value.maxHeatSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.short.write(0x17u, value.minCoolSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.short.write(0x18u, value.maxCoolSetpointLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.byte.write(0x19u, value.minSetpointDeadBand)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.bitmap(RemoteSensingBitmap.adapter).write(0x1au, value.remoteSensing)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.enum(ControlSequenceOfOperationEnum.adapter).write(0x1bu, value.controlSequenceOfOperation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1cu)) {
          writer.enum(SystemModeEnum.adapter).write(0x1cu, value.systemMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1eu)) {
          writer.enum(ThermostatRunningModeEnum.adapter).write(0x1eu, value.thermostatRunningMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.enum(StartOfWeekEnum.adapter).write(0x20u, value.startOfWeek)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.ubyte.write(0x21u, value.numberOfWeeklyTransitions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ubyte.write(0x22u, value.numberOfDailyTransitions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x23u)) {
          writer.enum(TemperatureSetpointHoldEnum.adapter).write(0x23u, value.temperatureSetpointHold)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x24u)) {
          writer.ushort.write(0x24u, value.temperatureSetpointHoldDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x25u)) {
          writer.bitmap(ProgrammingOperationModeBitmap.adapter).write(0x25u, value.thermostatProgrammingOperationMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x29u)) {
          writer.bitmap(RelayStateBitmap.adapter).write(0x29u, value.thermostatRunningState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x30u)) {
          writer.enum(SetpointChangeSourceEnum.adapter).write(0x30u, value.setpointChangeSource)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x31u)) {
          writer.short.write(0x31u, value.setpointChangeAmount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x32u)) {
          writer.uint.write(0x32u, value.setpointChangeSourceTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x34u)) {
          writer.ubyte.write(0x34u, value.occupiedSetback)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x35u)) {
          writer.ubyte.write(0x35u, value.occupiedSetbackMin)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x36u)) {
          writer.ubyte.write(0x36u, value.occupiedSetbackMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x37u)) {
          writer.ubyte.write(0x37u, value.unoccupiedSetback)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x38u)) {
          writer.ubyte.write(0x38u, value.unoccupiedSetbackMin)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x39u)) {
          writer.ubyte.write(0x39u, value.unoccupiedSetbackMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3au)) {
          writer.ubyte.write(0x3au, value.emergencyHeatDelta)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x40u)) {
          writer.enum(AcTypeEnum.adapter).write(0x40u, value.acType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x41u)) {
          writer.ushort.write(0x41u, value.acCapacity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x42u)) {
          writer.enum(AcRefrigerantTypeEnum.adapter).write(0x42u, value.acRefrigerantType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x43u)) {
          writer.enum(AcCompressorTypeEnum.adapter).write(0x43u, value.acCompressorType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x44u)) {
          writer.bitmap(AcErrorCodeBitmap.adapter).write(0x44u, value.acErrorCode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x45u)) {
          writer.enum(AcLouverPositionEnum.adapter).write(0x45u, value.acLouverPosition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x46u)) {
          writer.short.write(0x46u, value.acCoilTemperature)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x47u)) {
          writer.enum(AcCapacityFormatEnum.adapter).write(0x47u, value.acCapacityformat)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x48u)) {
          // List attributes go out through writeList with their struct adapter.
          writer.struct(PresetTypeStruct.Adapter).writeList(0x48u, value.presetTypes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x49u)) {
          writer.struct(ScheduleTypeStruct.Adapter).writeList(0x49u, value.scheduleTypes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4au)) {
          writer.ubyte.write(0x4au, value.numberOfPresets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4bu)) {
          writer.ubyte.write(0x4bu, value.numberOfSchedules)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4cu)) {
          writer.ubyte.write(0x4cu, value.numberOfScheduleTransitions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4du)) {
          writer.ubyte.write(0x4du, value.numberOfScheduleTransitionPerDay)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4eu)) {
          writer.bytearray.write(0x4eu, value.activePresetHandle)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4fu)) {
          writer.bytearray.write(0x4fu, value.activeScheduleHandle)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x50u)) {
          writer.struct(PresetStruct.Adapter).writeList(0x50u, value.presets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x51u)) {
          writer.struct(ScheduleStruct.Adapter).writeList(0x51u, value.schedules)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x52u)) {
          writer.uint.write(0x52u, value.setpointHoldExpiryTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x53u)) {
          writer.ubyte.write(0x53u, value.maxThermostatSuggestions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x54u)) {
          writer.struct(ThermostatSuggestionStruct.Adapter).writeList(0x54u, value.thermostatSuggestions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x55u)) {
          // A single struct, written with write rather than writeList even though it shares the
          // suggestion adapter.
          writer.struct(ThermostatSuggestionStruct.Adapter).write(0x55u, value.currentThermostatSuggestion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x56u)) {
          writer.bitmap(ThermostatSuggestionNotFollowingReasonBitmap.adapter).write(0x56u, value.thermostatSuggestionNotFollowingReason)
        }
        // Written regardless of strict mode. attributeList goes out as given, so in non-strict
        // mode it may omit tags whose values were written above.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * All cluster attributes default to null, the command lists to empty, featureMap to no flags,
   * and clusterRevision to 0. The default attributeList names every tag in getFieldValueById, so a
   * default-built instance reports every attribute as supported through ThermostatImpl.supports
   * while holding nulls.
   */
  open class AttributesImpl(
    override val localTemperature: Short? = null,
    override val outdoorTemperature: Short? = null,
    override val occupancy: OccupancyBitmap? = null,
    override val absMinHeatSetpointLimit: Short? = null,
    override val absMaxHeatSetpointLimit: Short? = null,
    override val absMinCoolSetpointLimit: Short? = null,
    override val absMaxCoolSetpointLimit: Short? = null,
    override val piCoolingDemand: UByte? = null,
    override val piHeatingDemand: UByte? = null,
    override val hvacSystemTypeConfiguration: HvacSystemTypeBitmap? = null,
    override val localTemperatureCalibration: Byte? = null,
    override val occupiedCoolingSetpoint: Short? = null,
    override val occupiedHeatingSetpoint: Short? = null,
    override val unoccupiedCoolingSetpoint: Short? = null,
    override val unoccupiedHeatingSetpoint: Short? = null,
    override val minHeatSetpointLimit: Short? = null,
    override val maxHeatSetpointLimit: Short? = null,
    override val minCoolSetpointLimit: Short? = null,
    override val maxCoolSetpointLimit: Short? = null,
    override val minSetpointDeadBand: Byte? = null,
    override val remoteSensing: RemoteSensingBitmap? = null,
    override val controlSequenceOfOperation: ControlSequenceOfOperationEnum? = null,
    override val systemMode: SystemModeEnum? = null,
    override val thermostatRunningMode: ThermostatRunningModeEnum? = null,
    override val startOfWeek: StartOfWeekEnum? = null,
    override val numberOfWeeklyTransitions: UByte? = null,
    override val numberOfDailyTransitions: UByte? = null,
    override val temperatureSetpointHold: TemperatureSetpointHoldEnum? = null,
    override val temperatureSetpointHoldDuration: UShort? = null,
    override val thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap? = null,
    override val thermostatRunningState: RelayStateBitmap? = null,
    override val setpointChangeSource: SetpointChangeSourceEnum? = null,
    override val setpointChangeAmount: Short? = null,
    override val setpointChangeSourceTimestamp: UInt? = null,
    override val occupiedSetback: UByte? = null,
    override val occupiedSetbackMin: UByte? = null,
    override val occupiedSetbackMax: UByte? = null,
    override val unoccupiedSetback: UByte? = null,
    override val unoccupiedSetbackMin: UByte? = null,
    override val unoccupiedSetbackMax: UByte? = null,
    override val emergencyHeatDelta: UByte? = null,
    override val acType: AcTypeEnum? = null,
    override val acCapacity: UShort? = null,
    override val acRefrigerantType: AcRefrigerantTypeEnum? = null,
    override val acCompressorType: AcCompressorTypeEnum? = null,
    override val acErrorCode: AcErrorCodeBitmap? = null,
    override val acLouverPosition: AcLouverPositionEnum? = null,
    override val acCoilTemperature: Short? = null,
    override val acCapacityformat: AcCapacityFormatEnum? = null,
    override val presetTypes: List<PresetTypeStruct>? = null,
    override val scheduleTypes: List<ScheduleTypeStruct>? = null,
    override val numberOfPresets: UByte? = null,
    override val numberOfSchedules: UByte? = null,
    override val numberOfScheduleTransitions: UByte? = null,
    override val numberOfScheduleTransitionPerDay: UByte? = null,
    override val activePresetHandle: ByteArray? = null,
    override val activeScheduleHandle: ByteArray? = null,
    override val presets: List<PresetStruct>? = null,
    override val schedules: List<ScheduleStruct>? = null,
    override val setpointHoldExpiryTimestamp: UInt? = null,
    override val maxThermostatSuggestions: UByte? = null,
    override val thermostatSuggestions: List<ThermostatSuggestionStruct>? = null,
    override val currentThermostatSuggestion: ThermostatSuggestionStruct? = null,
    override val thermostatSuggestionNotFollowingReason: ThermostatSuggestionNotFollowingReasonBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0x1cu,0x1eu,0x20u,0x21u,0x22u,0x23u,0x24u,0x25u,0x29u,0x30u,0x31u,0x32u,0x34u,0x35u,0x36u,0x37u,0x38u,0x39u,0x3au,0x40u,0x41u,0x42u,0x43u,0x44u,0x45u,0x46u,0x47u,0x48u,0x49u,0x4au,0x4bu,0x4cu,0x4du,0x4eu,0x4fu,0x50u,0x51u,0x52u,0x53u,0x54u,0x55u,0x56u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies each property from another Attributes through its getters. Lists and byte arrays are
    // shared with the source, not duplicated, and a MutableAttributes source contributes its set
    // values.
    constructor(other: Attributes) : this(other.localTemperature, other.outdoorTemperature, other.occupancy, other.absMinHeatSetpointLimit, other.absMaxHeatSetpointLimit, other.absMinCoolSetpointLimit, other.absMaxCoolSetpointLimit, other.piCoolingDemand, other.piHeatingDemand, other.hvacSystemTypeConfiguration, other.localTemperatureCalibration, other.occupiedCoolingSetpoint, other.occupiedHeatingSetpoint, other.unoccupiedCoolingSetpoint, other.unoccupiedHeatingSetpoint, other.minHeatSetpointLimit, other.maxHeatSetpointLimit, other.minCoolSetpointLimit, other.maxCoolSetpointLimit, other.minSetpointDeadBand, other.remoteSensing, other.controlSequenceOfOperation, other.systemMode, other.thermostatRunningMode, other.startOfWeek, other.numberOfWeeklyTransitions, other.numberOfDailyTransitions, other.temperatureSetpointHold, other.temperatureSetpointHoldDuration, other.thermostatProgrammingOperationMode, other.thermostatRunningState, other.setpointChangeSource, other.setpointChangeAmount, other.setpointChangeSourceTimestamp, other.occupiedSetback, other.occupiedSetbackMin, other.occupiedSetbackMax, other.unoccupiedSetback, other.unoccupiedSetbackMin, other.unoccupiedSetbackMax, other.emergencyHeatDelta, other.acType, other.acCapacity, other.acRefrigerantType, other.acCompressorType, other.acErrorCode, other.acLouverPosition, other.acCoilTemperature, other.acCapacityformat, other.presetTypes, other.scheduleTypes, other.numberOfPresets, other.numberOfSchedules, other.numberOfScheduleTransitions, other.numberOfScheduleTransitionPerDay, other.activePresetHandle, other.activeScheduleHandle, other.presets, other.schedules, other.setpointHoldExpiryTimestamp, other.maxThermostatSuggestions, other.thermostatSuggestions, other.currentThermostatSuggestion, other.thermostatSuggestionNotFollowingReason, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // A named-argument copy in data-class style. It always returns a plain AttributesImpl, and its
    // defaults read through this object's getters, so calling it on a MutableAttributes folds set
    // values in and drops the record of which fields were set.
    fun copy(
      localTemperature: Short? = this.localTemperature,
      outdoorTemperature: Short? = this.outdoorTemperature,
      occupancy: OccupancyBitmap? = this.occupancy,
      absMinHeatSetpointLimit: Short? = this.absMinHeatSetpointLimit,
      absMaxHeatSetpointLimit: Short? = this.absMaxHeatSetpointLimit,
      absMinCoolSetpointLimit: Short? = this.absMinCoolSetpointLimit,
      absMaxCoolSetpointLimit: Short? = this.absMaxCoolSetpointLimit,
      piCoolingDemand: UByte? = this.piCoolingDemand,
      piHeatingDemand: UByte? = this.piHeatingDemand,
      hvacSystemTypeConfiguration: HvacSystemTypeBitmap? = this.hvacSystemTypeConfiguration,
      localTemperatureCalibration: Byte? = this.localTemperatureCalibration,
      occupiedCoolingSetpoint: Short? = this.occupiedCoolingSetpoint,
      occupiedHeatingSetpoint: Short? = this.occupiedHeatingSetpoint,
      unoccupiedCoolingSetpoint: Short? = this.unoccupiedCoolingSetpoint,
      unoccupiedHeatingSetpoint: Short? = this.unoccupiedHeatingSetpoint,
      minHeatSetpointLimit: Short? = this.minHeatSetpointLimit,
      maxHeatSetpointLimit: Short? = this.maxHeatSetpointLimit,
      minCoolSetpointLimit: Short? = this.minCoolSetpointLimit,
      maxCoolSetpointLimit: Short? = this.maxCoolSetpointLimit,
      minSetpointDeadBand: Byte? = this.minSetpointDeadBand,
      remoteSensing: RemoteSensingBitmap? = this.remoteSensing,
      controlSequenceOfOperation: ControlSequenceOfOperationEnum? = this.controlSequenceOfOperation,
      systemMode: SystemModeEnum? = this.systemMode,
      thermostatRunningMode: ThermostatRunningModeEnum? = this.thermostatRunningMode,
      startOfWeek: StartOfWeekEnum? = this.startOfWeek,
      numberOfWeeklyTransitions: UByte? = this.numberOfWeeklyTransitions,
      numberOfDailyTransitions: UByte? = this.numberOfDailyTransitions,
      temperatureSetpointHold: TemperatureSetpointHoldEnum? = this.temperatureSetpointHold,
      temperatureSetpointHoldDuration: UShort? = this.temperatureSetpointHoldDuration,
      thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap? = this.thermostatProgrammingOperationMode,
      thermostatRunningState: RelayStateBitmap? = this.thermostatRunningState,
      setpointChangeSource: SetpointChangeSourceEnum? = this.setpointChangeSource,
      setpointChangeAmount: Short? = this.setpointChangeAmount,
      setpointChangeSourceTimestamp: UInt? = this.setpointChangeSourceTimestamp,
      occupiedSetback: UByte? = this.occupiedSetback,
      occupiedSetbackMin: UByte? = this.occupiedSetbackMin,
      occupiedSetbackMax: UByte? = this.occupiedSetbackMax,
      unoccupiedSetback: UByte? = this.unoccupiedSetback,
      unoccupiedSetbackMin: UByte? = this.unoccupiedSetbackMin,
      unoccupiedSetbackMax: UByte? = this.unoccupiedSetbackMax,
      emergencyHeatDelta: UByte? = this.emergencyHeatDelta,
      acType: AcTypeEnum? = this.acType,
      acCapacity: UShort? = this.acCapacity,
      acRefrigerantType: AcRefrigerantTypeEnum? = this.acRefrigerantType,
      acCompressorType: AcCompressorTypeEnum? = this.acCompressorType,
      acErrorCode: AcErrorCodeBitmap? = this.acErrorCode,
      acLouverPosition: AcLouverPositionEnum? = this.acLouverPosition,
      acCoilTemperature: Short? = this.acCoilTemperature,
      acCapacityformat: AcCapacityFormatEnum? = this.acCapacityformat,
      presetTypes: List<PresetTypeStruct>? = this.presetTypes,
      scheduleTypes: List<ScheduleTypeStruct>? = this.scheduleTypes,
      numberOfPresets: UByte? = this.numberOfPresets,
      numberOfSchedules: UByte? = this.numberOfSchedules,
      numberOfScheduleTransitions: UByte? = this.numberOfScheduleTransitions,
      numberOfScheduleTransitionPerDay: UByte? = this.numberOfScheduleTransitionPerDay,
      activePresetHandle: ByteArray? = this.activePresetHandle,
      activeScheduleHandle: ByteArray? = this.activeScheduleHandle,
      presets: List<PresetStruct>? = this.presets,
      schedules: List<ScheduleStruct>? = this.schedules,
      setpointHoldExpiryTimestamp: UInt? = this.setpointHoldExpiryTimestamp,
      maxThermostatSuggestions: UByte? = this.maxThermostatSuggestions,
      thermostatSuggestions: List<ThermostatSuggestionStruct>? = this.thermostatSuggestions,
      currentThermostatSuggestion: ThermostatSuggestionStruct? = this.currentThermostatSuggestion,
      thermostatSuggestionNotFollowingReason: ThermostatSuggestionNotFollowingReasonBitmap? = this.thermostatSuggestionNotFollowingReason,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(localTemperature, outdoorTemperature, occupancy, absMinHeatSetpointLimit, absMaxHeatSetpointLimit, absMinCoolSetpointLimit, absMaxCoolSetpointLimit, piCoolingDemand, piHeatingDemand, hvacSystemTypeConfiguration, localTemperatureCalibration, occupiedCoolingSetpoint, occupiedHeatingSetpoint, unoccupiedCoolingSetpoint, unoccupiedHeatingSetpoint, minHeatSetpointLimit, maxHeatSetpointLimit, minCoolSetpointLimit, maxCoolSetpointLimit, minSetpointDeadBand, remoteSensing, controlSequenceOfOperation, systemMode, thermostatRunningMode, startOfWeek, numberOfWeeklyTransitions, numberOfDailyTransitions, temperatureSetpointHold, temperatureSetpointHoldDuration, thermostatProgrammingOperationMode, thermostatRunningState, setpointChangeSource, setpointChangeAmount, setpointChangeSourceTimestamp, occupiedSetback, occupiedSetbackMin, occupiedSetbackMax, unoccupiedSetback, unoccupiedSetbackMin, unoccupiedSetbackMax, emergencyHeatDelta, acType, acCapacity, acRefrigerantType, acCompressorType, acErrorCode, acLouverPosition, acCoilTemperature, acCapacityformat, presetTypes, scheduleTypes, numberOfPresets, numberOfSchedules, numberOfScheduleTransitions, numberOfScheduleTransitionPerDay, activePresetHandle, activeScheduleHandle, presets, schedules, setpointHoldExpiryTimestamp, maxThermostatSuggestions, thermostatSuggestions, currentThermostatSuggestion, thermostatSuggestionNotFollowingReason, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, compares through the other object's getters, and checks fields in
    // declaration order, stopping at the first mismatch.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (localTemperature != other.localTemperature) return false
      if (outdoorTemperature != other.outdoorTemperature) return false
      if (occupancy != other.occupancy) return false
      if (absMinHeatSetpointLimit != other.absMinHeatSetpointLimit) return false
      if (absMaxHeatSetpointLimit != other.absMaxHeatSetpointLimit) return false
      if (absMinCoolSetpointLimit != other.absMinCoolSetpointLimit) return false
      if (absMaxCoolSetpointLimit != other.absMaxCoolSetpointLimit) return false
      if (piCoolingDemand != other.piCoolingDemand) return false
      if (piHeatingDemand != other.piHeatingDemand) return false
      if (hvacSystemTypeConfiguration != other.hvacSystemTypeConfiguration) return false
      if (localTemperatureCalibration != other.localTemperatureCalibration) return false
      if (occupiedCoolingSetpoint != other.occupiedCoolingSetpoint) return false
      if (occupiedHeatingSetpoint != other.occupiedHeatingSetpoint) return false
      if (unoccupiedCoolingSetpoint != other.unoccupiedCoolingSetpoint) return false
      if (unoccupiedHeatingSetpoint != other.unoccupiedHeatingSetpoint) return false
      if (minHeatSetpointLimit != other.minHeatSetpointLimit) return false
      if (maxHeatSetpointLimit != other.maxHeatSetpointLimit) return false
      if (minCoolSetpointLimit != other.minCoolSetpointLimit) return false
      if (maxCoolSetpointLimit != other.maxCoolSetpointLimit) return false
      if (minSetpointDeadBand != other.minSetpointDeadBand) return false
      if (remoteSensing != other.remoteSensing) return false
      if (controlSequenceOfOperation != other.controlSequenceOfOperation) return false
      if (systemMode != other.systemMode) return false
      if (thermostatRunningMode != other.thermostatRunningMode) return false
      if (startOfWeek != other.startOfWeek) return false
      if (numberOfWeeklyTransitions != other.numberOfWeeklyTransitions) return false
      if (numberOfDailyTransitions != other.numberOfDailyTransitions) return false
      if (temperatureSetpointHold != other.temperatureSetpointHold) return false
      if (temperatureSetpointHoldDuration != other.temperatureSetpointHoldDuration) return false
      if (thermostatProgrammingOperationMode != other.thermostatProgrammingOperationMode) return false
      if (thermostatRunningState != other.thermostatRunningState) return false
      if (setpointChangeSource != other.setpointChangeSource) return false
      if (setpointChangeAmount != other.setpointChangeAmount) return false
      if (setpointChangeSourceTimestamp != other.setpointChangeSourceTimestamp) return false
      if (occupiedSetback != other.occupiedSetback) return false
      if (occupiedSetbackMin != other.occupiedSetbackMin) return false
      if (occupiedSetbackMax != other.occupiedSetbackMax) return false
      if (unoccupiedSetback != other.unoccupiedSetback) return false
      if (unoccupiedSetbackMin != other.unoccupiedSetbackMin) return false
      if (unoccupiedSetbackMax != other.unoccupiedSetbackMax) return false
      if (emergencyHeatDelta != other.emergencyHeatDelta) return false
      if (acType != other.acType) return false
      if (acCapacity != other.acCapacity) return false
      if (acRefrigerantType != other.acRefrigerantType) return false
      if (acCompressorType != other.acCompressorType) return false
      if (acErrorCode != other.acErrorCode) return false
      if (acLouverPosition != other.acLouverPosition) return false
      if (acCoilTemperature != other.acCoilTemperature) return false
      if (acCapacityformat != other.acCapacityformat) return false
      if (presetTypes != other.presetTypes) return false
      if (scheduleTypes != other.scheduleTypes) return false
      if (numberOfPresets != other.numberOfPresets) return false
      if (numberOfSchedules != other.numberOfSchedules) return false
      if (numberOfScheduleTransitions != other.numberOfScheduleTransitions) return false
      if (numberOfScheduleTransitionPerDay != other.numberOfScheduleTransitionPerDay) return false
      // The handles compare by content: contentEquals treats two nulls as equal and null against
      // an array as unequal.
      if (!activePresetHandle.contentEquals(other.activePresetHandle)) return false
      if (!activeScheduleHandle.contentEquals(other.activeScheduleHandle)) return false
      // List attributes compare element by element, through each struct's equals.
      if (presets != other.presets) return false
      if (schedules != other.schedules) return false
      if (setpointHoldExpiryTimestamp != other.setpointHoldExpiryTimestamp) return false
      if (maxThermostatSuggestions != other.maxThermostatSuggestions) return false
      if (thermostatSuggestions != other.thermostatSuggestions) return false
      if (currentThermostatSuggestion != other.currentThermostatSuggestion) return false
      if (thermostatSuggestionNotFollowingReason != other.thermostatSuggestionNotFollowingReason) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same fields as equals, with the handles hashed by content, so equal objects hash
    // alike.
    override fun hashCode(): Int = listOf<Any?>(localTemperature, outdoorTemperature, occupancy, absMinHeatSetpointLimit, absMaxHeatSetpointLimit, absMinCoolSetpointLimit, absMaxCoolSetpointLimit, piCoolingDemand, piHeatingDemand, hvacSystemTypeConfiguration, localTemperatureCalibration, occupiedCoolingSetpoint, occupiedHeatingSetpoint, unoccupiedCoolingSetpoint, unoccupiedHeatingSetpoint, minHeatSetpointLimit, maxHeatSetpointLimit, minCoolSetpointLimit, maxCoolSetpointLimit, minSetpointDeadBand, remoteSensing, controlSequenceOfOperation, systemMode, thermostatRunningMode, startOfWeek, numberOfWeeklyTransitions, numberOfDailyTransitions, temperatureSetpointHold, temperatureSetpointHoldDuration, thermostatProgrammingOperationMode, thermostatRunningState, setpointChangeSource, setpointChangeAmount, setpointChangeSourceTimestamp, occupiedSetback, occupiedSetbackMin, occupiedSetbackMax, unoccupiedSetback, unoccupiedSetbackMin, unoccupiedSetbackMax, emergencyHeatDelta, acType, acCapacity, acRefrigerantType, acCompressorType, acErrorCode, acLouverPosition, acCoilTemperature, acCapacityformat, presetTypes, scheduleTypes, numberOfPresets, numberOfSchedules, numberOfScheduleTransitions, numberOfScheduleTransitionPerDay, activePresetHandle.contentHashCode(), activeScheduleHandle.contentHashCode(), presets, schedules, setpointHoldExpiryTimestamp, maxThermostatSuggestions, thermostatSuggestions, currentThermostatSuggestion, thermostatSuggestionNotFollowingReason, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // The prefix is Thermostat, and the two handles print as array identity strings.
    override fun toString(): String =
      "Thermostat(localTemperature=$localTemperature, outdoorTemperature=$outdoorTemperature, occupancy=$occupancy, absMinHeatSetpointLimit=$absMinHeatSetpointLimit, absMaxHeatSetpointLimit=$absMaxHeatSetpointLimit, absMinCoolSetpointLimit=$absMinCoolSetpointLimit, absMaxCoolSetpointLimit=$absMaxCoolSetpointLimit, piCoolingDemand=$piCoolingDemand, piHeatingDemand=$piHeatingDemand, hvacSystemTypeConfiguration=$hvacSystemTypeConfiguration, localTemperatureCalibration=$localTemperatureCalibration, occupiedCoolingSetpoint=$occupiedCoolingSetpoint, occupiedHeatingSetpoint=$occupiedHeatingSetpoint, unoccupiedCoolingSetpoint=$unoccupiedCoolingSetpoint, unoccupiedHeatingSetpoint=$unoccupiedHeatingSetpoint, minHeatSetpointLimit=$minHeatSetpointLimit, maxHeatSetpointLimit=$maxHeatSetpointLimit, minCoolSetpointLimit=$minCoolSetpointLimit, maxCoolSetpointLimit=$maxCoolSetpointLimit, minSetpointDeadBand=$minSetpointDeadBand, remoteSensing=$remoteSensing, controlSequenceOfOperation=$controlSequenceOfOperation, systemMode=$systemMode, thermostatRunningMode=$thermostatRunningMode, startOfWeek=$startOfWeek, numberOfWeeklyTransitions=$numberOfWeeklyTransitions, numberOfDailyTransitions=$numberOfDailyTransitions, temperatureSetpointHold=$temperatureSetpointHold, temperatureSetpointHoldDuration=$temperatureSetpointHoldDuration, thermostatProgrammingOperationMode=$thermostatProgrammingOperationMode, thermostatRunningState=$thermostatRunningState, setpointChangeSource=$setpointChangeSource, setpointChangeAmount=$setpointChangeAmount, setpointChangeSourceTimestamp=$setpointChangeSourceTimestamp, occupiedSetback=$occupiedSetback, occupiedSetbackMin=$occupiedSetbackMin, occupiedSetbackMax=$occupiedSetbackMax, unoccupiedSetback=$unoccupiedSetback, unoccupiedSetbackMin=$unoccupiedSetbackMin, unoccupiedSetbackMax=$unoccupiedSetbackMax, emergencyHeatDelta=$emergencyHeatDelta, acType=$acType, acCapacity=$acCapacity, acRefrigerantType=$acRefrigerantType, acCompressorType=$acCompressorType, acErrorCode=$acErrorCode, acLouverPosition=$acLouverPosition, acCoilTemperature=$acCoilTemperature, acCapacityformat=$acCapacityformat, presetTypes=$presetTypes, scheduleTypes=$scheduleTypes, numberOfPresets=$numberOfPresets, numberOfSchedules=$numberOfSchedules, numberOfScheduleTransitions=$numberOfScheduleTransitions, numberOfScheduleTransitionPerDay=$numberOfScheduleTransitionPerDay, activePresetHandle=$activePresetHandle, activeScheduleHandle=$activeScheduleHandle, presets=$presets, schedules=$schedules, setpointHoldExpiryTimestamp=$setpointHoldExpiryTimestamp, maxThermostatSuggestions=$maxThermostatSuggestions, thermostatSuggestions=$thermostatSuggestions, currentThermostatSuggestion=$currentThermostatSuggestion, thermostatSuggestionNotFollowingReason=$thermostatSuggestionNotFollowingReason, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * An editable view over a snapshot. Writable attributes get a backing _field that starts null;
   * the getter falls back to the snapshot while the field is null, and the companion writes only
   * non-null fields. Attributes without an override, such as localTemperature or occupancy, remain
   * read-only vals. Example: with snapshot systemMode Heat, assigning Cool reads Cool and writes
   * tag 0x1c; assigning null afterwards reads Heat and writes nothing.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Internal, and read directly by the companion's write to tell a set value from one inherited
     * from the snapshot.
     */
    internal var _hvacSystemTypeConfiguration: HvacSystemTypeBitmap? = null
    /**
     * Because the getter uses ?:, assigning null cannot clear the attribute. It restores the
     * snapshot value and drops the tag from the write.
     */
    override var hvacSystemTypeConfiguration: HvacSystemTypeBitmap?
      get() = _hvacSystemTypeConfiguration ?: super.hvacSystemTypeConfiguration
      set(value) {
        _hvacSystemTypeConfiguration = value
      }

    internal var _localTemperatureCalibration: Byte? = null
    /**
     * A Byte, so assigned values keep the signed range -128 to 127.
     */
    override var localTemperatureCalibration: Byte?
      get() = _localTemperatureCalibration ?: super.localTemperatureCalibration
      set(value) {
        _localTemperatureCalibration = value
      }

    internal var _occupiedCoolingSetpoint: Short? = null
    /**
     * The four setpoint overrides let an update block change the occupied and unoccupied cooling
     * and heating setpoints, which are written under 0x11 to 0x14.
     */
    override var occupiedCoolingSetpoint: Short?
      get() = _occupiedCoolingSetpoint ?: super.occupiedCoolingSetpoint
      set(value) {
        _occupiedCoolingSetpoint = value
      }

    internal var _occupiedHeatingSetpoint: Short? = null
    override var occupiedHeatingSetpoint: Short?
      get() = _occupiedHeatingSetpoint ?: super.occupiedHeatingSetpoint
      set(value) {
        _occupiedHeatingSetpoint = value
      }

    internal var _unoccupiedCoolingSetpoint: Short? = null
    override var unoccupiedCoolingSetpoint: Short?
      get() = _unoccupiedCoolingSetpoint ?: super.unoccupiedCoolingSetpoint
      set(value) {
        _unoccupiedCoolingSetpoint = value
      }

    internal var _unoccupiedHeatingSetpoint: Short? = null
    override var unoccupiedHeatingSetpoint: Short?
      get() = _unoccupiedHeatingSetpoint ?: super.unoccupiedHeatingSetpoint
      set(value) {
        _unoccupiedHeatingSetpoint = value
      }

    internal var _minHeatSetpointLimit: Short? = null
    /**
     * The four limit overrides go out under 0x15 to 0x18 when set.
     */
    override var minHeatSetpointLimit: Short?
      get() = _minHeatSetpointLimit ?: super.minHeatSetpointLimit
      set(value) {
        _minHeatSetpointLimit = value
      }

    internal var _maxHeatSetpointLimit: Short? = null
    override var maxHeatSetpointLimit: Short?
      get() = _maxHeatSetpointLimit ?: super.maxHeatSetpointLimit
      set(value) {
        _maxHeatSetpointLimit = value
      }

    internal var _minCoolSetpointLimit: Short? = null
    override var minCoolSetpointLimit: Short?
      get() = _minCoolSetpointLimit ?: super.minCoolSetpointLimit
      set(value) {
        _minCoolSetpointLimit = value
      }

    internal var _maxCoolSetpointLimit: Short? = null
    override var maxCoolSetpointLimit: Short?
      get() = _maxCoolSetpointLimit ?: super.maxCoolSetpointLimit
      set(value) {
        _maxCoolSetpointLimit = value
      }

    internal var _minSetpointDeadBand: Byte? = null
    /**
     * A signed Byte, like the calibration.
     */
    override var minSetpointDeadBand: Byte?
      get() = _minSetpointDeadBand ?: super.minSetpointDeadBand
      set(value) {
        _minSetpointDeadBand = value
      }

    internal var _remoteSensing: RemoteSensingBitmap? = null
    override var remoteSensing: RemoteSensingBitmap?
      get() = _remoteSensing ?: super.remoteSensing
      set(value) {
        _remoteSensing = value
      }

    internal var _controlSequenceOfOperation: ControlSequenceOfOperationEnum? = null
    override var controlSequenceOfOperation: ControlSequenceOfOperationEnum?
      get() = _controlSequenceOfOperation ?: super.controlSequenceOfOperation
      set(value) {
        _controlSequenceOfOperation = value
      }

    internal var _systemMode: SystemModeEnum? = null
    /**
     * Written under 0x1c when set. Reading it returns the pending mode even before the write.
     */
    override var systemMode: SystemModeEnum?
      get() = _systemMode ?: super.systemMode
      set(value) {
        _systemMode = value
      }

    internal var _temperatureSetpointHold: TemperatureSetpointHoldEnum? = null
    /**
     * Written under 0x23 when set.
     */
    override var temperatureSetpointHold: TemperatureSetpointHoldEnum?
      get() = _temperatureSetpointHold ?: super.temperatureSetpointHold
      set(value) {
        _temperatureSetpointHold = value
      }

    internal var _temperatureSetpointHoldDuration: UShort? = null
    /**
     * On read, a reported null counts as present; here, a null cannot be told from not set and is
     * never written.
     */
    override var temperatureSetpointHoldDuration: UShort?
      get() = _temperatureSetpointHoldDuration ?: super.temperatureSetpointHoldDuration
      set(value) {
        _temperatureSetpointHoldDuration = value
      }

    internal var _thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap? = null
    override var thermostatProgrammingOperationMode: ProgrammingOperationModeBitmap?
      get() = _thermostatProgrammingOperationMode ?: super.thermostatProgrammingOperationMode
      set(value) {
        _thermostatProgrammingOperationMode = value
      }

    internal var _occupiedSetback: UByte? = null
    /**
     * Only the base setback values are writable. occupiedSetbackMin and occupiedSetbackMax have no
     * override and stay read-only.
     */
    override var occupiedSetback: UByte?
      get() = _occupiedSetback ?: super.occupiedSetback
      set(value) {
        _occupiedSetback = value
      }

    internal var _unoccupiedSetback: UByte? = null
    override var unoccupiedSetback: UByte?
      get() = _unoccupiedSetback ?: super.unoccupiedSetback
      set(value) {
        _unoccupiedSetback = value
      }

    internal var _emergencyHeatDelta: UByte? = null
    override var emergencyHeatDelta: UByte?
      get() = _emergencyHeatDelta ?: super.emergencyHeatDelta
      set(value) {
        _emergencyHeatDelta = value
      }

    internal var _acType: AcTypeEnum? = null
    /**
     * All AC attributes from 0x40 to 0x47 have overrides here except acCoilTemperature.
     */
    override var acType: AcTypeEnum?
      get() = _acType ?: super.acType
      set(value) {
        _acType = value
      }

    internal var _acCapacity: UShort? = null
    override var acCapacity: UShort?
      get() = _acCapacity ?: super.acCapacity
      set(value) {
        _acCapacity = value
      }

    internal var _acRefrigerantType: AcRefrigerantTypeEnum? = null
    override var acRefrigerantType: AcRefrigerantTypeEnum?
      get() = _acRefrigerantType ?: super.acRefrigerantType
      set(value) {
        _acRefrigerantType = value
      }

    internal var _acCompressorType: AcCompressorTypeEnum? = null
    override var acCompressorType: AcCompressorTypeEnum?
      get() = _acCompressorType ?: super.acCompressorType
      set(value) {
        _acCompressorType = value
      }

    internal var _acErrorCode: AcErrorCodeBitmap? = null
    override var acErrorCode: AcErrorCodeBitmap?
      get() = _acErrorCode ?: super.acErrorCode
      set(value) {
        _acErrorCode = value
      }

    internal var _acLouverPosition: AcLouverPositionEnum? = null
    override var acLouverPosition: AcLouverPositionEnum?
      get() = _acLouverPosition ?: super.acLouverPosition
      set(value) {
        _acLouverPosition = value
      }

    internal var _acCapacityformat: AcCapacityFormatEnum? = null
    override var acCapacityformat: AcCapacityFormatEnum?
      get() = _acCapacityformat ?: super.acCapacityformat
      set(value) {
        _acCapacityformat = value
      }

    internal var _presets: List<PresetStruct>? = null
    /**
     * Assigning replaces the list as a whole, and the companion sends it in full under 0x50.
     */
    override var presets: List<PresetStruct>?
      get() = _presets ?: super.presets
      set(value) {
        _presets = value
      }

    internal var _schedules: List<ScheduleStruct>? = null
    /**
     * The same whole-list replacement, sent under 0x51 through ScheduleStruct.Adapter.
     */
    override var schedules: List<ScheduleStruct>?
      get() = _schedules ?: super.schedules
      set(value) {
        _schedules = value
      }

    /**
     * Matches only another MutableAttributes, then compares the merged values through
     * AttributesImpl.equals. Which fields were set is not compared.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The hash of the merged values, consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Thermostat.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot through Attributes.Adapter. Every _field starts null, so writing the
       * result back through this adapter sends only the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Opens the wrapper even when nothing is set.
        writer.wrapPayload(id)
        // Reads each _field directly, skipping the snapshot fallback. Tags go out in ascending
        // order, from 0x9 to 0x51.
        value._hvacSystemTypeConfiguration?.let { writer.bitmap(HvacSystemTypeBitmap.adapter).write(0x9u, it) }
        value._localTemperatureCalibration?.let { writer.byte.write(0x10u, it) }
        value._occupiedCoolingSetpoint?.let { writer.short.write(0x11u, it) }
        value._occupiedHeatingSetpoint?.let { writer.short.write(0x12u, it) }
        value._unoccupiedCoolingSetpoint?.let { writer.short.write(0x13u, it) }
        value._unoccupiedHeatingSetpoint?.let { writer.short.write(0x14u, it) }
        value._minHeatSetpointLimit?.let { writer.short.write(0x15u, it) }
        value._maxHeatSetpointLimit?.let { writer.short.write(0x16u, it) }
        value._minCoolSetpointLimit?.let { writer.short.write(0x17u, it) }
        value._maxCoolSetpointLimit?.let { writer.short.write(0x18u, it) }
        value._minSetpointDeadBand?.let { writer.byte.write(0x19u, it) }
        value._remoteSensing?.let { writer.bitmap(RemoteSensingBitmap.adapter).write(0x1au, it) }
        value._controlSequenceOfOperation?.let { writer.enum(ControlSequenceOfOperationEnum.adapter).write(0x1bu, it) }
        value._systemMode?.let { writer.enum(SystemModeEnum.adapter).write(0x1cu, it) }
        value._temperatureSetpointHold?.let { writer.enum(TemperatureSetpointHoldEnum.adapter).write(0x23u, it) }
        value._temperatureSetpointHoldDuration?.let { writer.ushort.write(0x24u, it) }
        value._thermostatProgrammingOperationMode?.let { writer.bitmap(ProgrammingOperationModeBitmap.adapter).write(0x25u, it) }
        value._occupiedSetback?.let { writer.ubyte.write(0x34u, it) }
        value._unoccupiedSetback?.let { writer.ubyte.write(0x37u, it) }
        value._emergencyHeatDelta?.let { writer.ubyte.write(0x3au, it) }
        value._acType?.let { writer.enum(AcTypeEnum.adapter).write(0x40u, it) }
        value._acCapacity?.let { writer.ushort.write(0x41u, it) }
        value._acRefrigerantType?.let { writer.enum(AcRefrigerantTypeEnum.adapter).write(0x42u, it) }
        value._acCompressorType?.let { writer.enum(AcCompressorTypeEnum.adapter).write(0x43u, it) }
        value._acErrorCode?.let { writer.bitmap(AcErrorCodeBitmap.adapter).write(0x44u, it) }
        value._acLouverPosition?.let { writer.enum(AcLouverPositionEnum.adapter).write(0x45u, it) }
        value._acCapacityformat?.let { writer.enum(AcCapacityFormatEnum.adapter).write(0x47u, it) }
        // presets and schedules go out as whole lists.
        value._presets?.let { writer.struct(PresetStruct.Adapter).writeList(0x50u, it) }
        value._schedules?.let { writer.struct(ScheduleStruct.Adapter).writeList(0x51u, it) }
      }
    }
  }

  /**
   * The request and response ids are both scoped to this cluster: 0xfe for the request and 0xfd
   * for the response. Each payload adapter wraps or unwraps with its own id.
   */
  object AtomicRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xfeu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xfdu)

    /**
     * The receiver of the optionalArgs lambda in ThermostatImpl.atomicRequest; timeout is its only
     * member.
     */
    interface OptionalArgs {
      var timeout: UShort
    }

    /**
     * requestType defaults to BeginWrite, attributeRequests to an empty list, and timeout to
     * absent.
     */
    class Request(
      val requestType: AtomicRequestTypeEnum = AtomicRequestTypeEnum.BeginWrite,
      val attributeRequests: List<UInt> = listOf(),
      val timeout: OptionalValue<UShort> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        requestType("requestType", 0x0u, "AtomicRequestTypeEnum", Type.Enum, false, false),
        /**
         * The list flag is true, so attributeRequests is a list of UInt ids.
         */
        attributeRequests("attributeRequests", 0x1u, "UInt", Type.UInt, true, false),
        timeout("timeout", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> requestType
          0x1u -> attributeRequests
          0x2u -> timeout
          else -> null
        }

      /**
       * Compares all three fields, with the list compared element by element.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && requestType == other.requestType && attributeRequests == other.attributeRequests && timeout == other.timeout

      override fun hashCode(): Int = listOf<Any?>(requestType, attributeRequests, timeout).hashCode()

      override fun toString(): String =
        "Request(requestType=$requestType, attributeRequests=$attributeRequests, timeout=$timeout)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The List and OptionalValue casts are unchecked. A missing requestType throws on its
            // non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.requestType] as AtomicRequestTypeEnum, fields[CommandFields.attributeRequests] as List<UInt>, fields[CommandFields.timeout] as OptionalValue<UShort>)
          }

        /**
         * unwrapPayload(requestId) pairs with wrapPayload(requestId) in write.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            requestType = clusterPayload.enum(AtomicRequestTypeEnum.adapter).get(0x0u, "RequestType"),
            attributeRequests = clusterPayload.uint.getList(0x1u, "AttributeRequests"),
            timeout = clusterPayload.ushort.getOptional(0x2u, "Timeout"),
          )
        }

        /**
         * requestType and attributeRequests always go out, the list even when empty. Tag 0x2 is
         * written only when a timeout is present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(AtomicRequestTypeEnum.adapter).write(0x0u, value.requestType)
          writer.uint.writeList(0x1u, value.attributeRequests)
          if (value.timeout.isPresent) writer.ushort.write(0x2u, value.timeout.getOrNull())
        }
      }
    }

    /**
     * statusCode is a raw byte, attributeStatus holds AtomicAttributeStatusStruct entries, and
     * timeout is optional.
     */
    class Response(
      val statusCode: UByte = 0u,
      val attributeStatus: List<AtomicAttributeStatusStruct> = listOf(),
      val timeout: OptionalValue<UShort> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        statusCode("statusCode", 0x0u, "UByte", Type.UByte, false, false),
        /**
         * A list of structs, decoded through the adapter that read registers for tag 0x1.
         */
        attributeStatus("attributeStatus", 0x1u, "AtomicAttributeStatusStruct", Type.Struct, true, false),
        timeout("timeout", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> statusCode
          0x1u -> attributeStatus
          0x2u -> timeout
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && statusCode == other.statusCode && attributeStatus == other.attributeStatus && timeout == other.timeout

      override fun hashCode(): Int = listOf<Any?>(statusCode, attributeStatus, timeout).hashCode()

      override fun toString(): String =
        "Response(statusCode=$statusCode, attributeStatus=$attributeStatus, timeout=$timeout)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The generic casts are unchecked. A missing statusCode throws on its non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.statusCode] as UByte, fields[CommandFields.attributeStatus] as List<AtomicAttributeStatusStruct>, fields[CommandFields.timeout] as OptionalValue<UShort>)
          }

        /**
         * Unwraps with responseId, not requestId.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // Registers the status struct adapter for tag 0x1.
          val clusterPayload = reader.readPayload(mapOf(0x1u to AtomicAttributeStatusStruct.Adapter))
          return Response(
            statusCode = clusterPayload.ubyte.get(0x0u, "StatusCode"),
            attributeStatus = clusterPayload.struct(AtomicAttributeStatusStruct.Adapter) { AtomicAttributeStatusStruct() }.getList(0x1u, "AttributeStatus"),
            timeout = clusterPayload.ushort.getOptional(0x2u, "Timeout"),
          )
        }

        /**
         * statusCode and the list are written every time; timeout only when it is present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.statusCode)
          writer.struct(AtomicAttributeStatusStruct.Adapter).writeList(0x1u, value.attributeStatus)
          if (value.timeout.isPresent) writer.ushort.write(0x2u, value.timeout.getOrNull())
        }
      }
    }
  }

  /**
   * The event payload is split into an interface, an Impl and an adapter. The descriptor comes
   * from Thermostat.ActivePresetChangeEvent.
   */
  interface ActivePresetChange : ClusterStruct {
    val previousPresetHandle: ByteArray?
    val currentPresetHandle: ByteArray?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.ActivePresetChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousPresetHandle
        0x1u -> currentPresetHandle
        else -> null
      }
  }

  class ActivePresetChangeImpl(
    override val previousPresetHandle: ByteArray? = null,
    override val currentPresetHandle: ByteArray? = null,
  ) : ActivePresetChange {
    /**
     * Accepts any ActivePresetChange and compares both handles by content, with a null matching
     * only a null.
     */
    override fun equals(other: Any?): Boolean =
      other is ActivePresetChange && previousPresetHandle.contentEquals(other.previousPresetHandle) && currentPresetHandle.contentEquals(other.currentPresetHandle)

    /**
     * Both handles are hashed by content.
     */
    override fun hashCode(): Int = listOf<Any?>(previousPresetHandle.contentHashCode(), currentPresetHandle.contentHashCode()).hashCode()

    /**
     * The handles print as identity strings.
     */
    override fun toString(): String = "ActivePresetChange(previousPresetHandle=$previousPresetHandle, currentPresetHandle=$currentPresetHandle)"

    companion object Adapter : StructAdapter<ActivePresetChange> {
      /**
       * Event id 0x7 in this cluster; read and write both wrap with it.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x7u)

      /**
       * Both handles are read with getNullable, not with an optional getter.
       */
      override fun read(reader: ClusterPayloadReader): ActivePresetChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ActivePresetChangeImpl(
          previousPresetHandle = clusterPayload.bytearray.getNullable(0x0u, "PreviousPresetHandle"),
          currentPresetHandle = clusterPayload.bytearray.getNullable(0x1u, "CurrentPresetHandle"),
        )
      }

      /**
       * Both handles are written even when null.
       */
      override fun write(writer: ClusterPayloadWriter, value: ActivePresetChange) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.previousPresetHandle)
        writer.bytearray.write(0x1u, value.currentPresetHandle)
      }
    }
  }

  /**
   * Same shape as ActivePresetChange, but for schedule handles.
   */
  interface ActiveScheduleChange : ClusterStruct {
    val previousScheduleHandle: ByteArray?
    val currentScheduleHandle: ByteArray?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.ActiveScheduleChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousScheduleHandle
        0x1u -> currentScheduleHandle
        else -> null
      }
  }

  class ActiveScheduleChangeImpl(
    override val previousScheduleHandle: ByteArray? = null,
    override val currentScheduleHandle: ByteArray? = null,
  ) : ActiveScheduleChange {
    /**
     * Both handles compare by content.
     */
    override fun equals(other: Any?): Boolean =
      other is ActiveScheduleChange && previousScheduleHandle.contentEquals(other.previousScheduleHandle) && currentScheduleHandle.contentEquals(other.currentScheduleHandle)

    override fun hashCode(): Int = listOf<Any?>(previousScheduleHandle.contentHashCode(), currentScheduleHandle.contentHashCode()).hashCode()

    override fun toString(): String = "ActiveScheduleChange(previousScheduleHandle=$previousScheduleHandle, currentScheduleHandle=$currentScheduleHandle)"

    companion object Adapter : StructAdapter<ActiveScheduleChange> {
      /**
       * Event id 0x6.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x6u)

      override fun read(reader: ClusterPayloadReader): ActiveScheduleChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ActiveScheduleChangeImpl(
          previousScheduleHandle = clusterPayload.bytearray.getNullable(0x0u, "PreviousScheduleHandle"),
          currentScheduleHandle = clusterPayload.bytearray.getNullable(0x1u, "CurrentScheduleHandle"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ActiveScheduleChange) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.previousScheduleHandle)
        writer.bytearray.write(0x1u, value.currentScheduleHandle)
      }
    }
  }

  /**
   * A single nullable temperature at tag 0x0.
   */
  interface LocalTemperatureChange : ClusterStruct {
    val currentLocalTemperature: Short?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.LocalTemperatureChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentLocalTemperature
        else -> null
      }
  }

  class LocalTemperatureChangeImpl(
    override val currentLocalTemperature: Short? = null,
  ) : LocalTemperatureChange {
    /**
     * == on a nullable Short compares the values.
     */
    override fun equals(other: Any?): Boolean =
      other is LocalTemperatureChange && currentLocalTemperature == other.currentLocalTemperature

    override fun hashCode(): Int = listOf<Any?>(currentLocalTemperature).hashCode()

    override fun toString(): String = "LocalTemperatureChange(currentLocalTemperature=$currentLocalTemperature)"

    companion object Adapter : StructAdapter<LocalTemperatureChange> {
      /**
       * Event id 0x1.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): LocalTemperatureChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LocalTemperatureChangeImpl(
          currentLocalTemperature = clusterPayload.short.getNullable(0x0u, "CurrentLocalTemperature"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LocalTemperatureChange) {
        writer.wrapPayload(id)
        writer.short.write(0x0u, value.currentLocalTemperature)
      }
    }
  }

  /**
   * Previous and current occupancy as OccupancyBitmap values, either of which may be null.
   */
  interface OccupancyChange : ClusterStruct {
    val previousOccupancy: OccupancyBitmap?
    val currentOccupancy: OccupancyBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.OccupancyChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousOccupancy
        0x1u -> currentOccupancy
        else -> null
      }
  }

  class OccupancyChangeImpl(
    override val previousOccupancy: OccupancyBitmap? = null,
    override val currentOccupancy: OccupancyBitmap? = null,
  ) : OccupancyChange {
    /**
     * The bitmap data classes compare by their flags.
     */
    override fun equals(other: Any?): Boolean =
      other is OccupancyChange && previousOccupancy == other.previousOccupancy && currentOccupancy == other.currentOccupancy

    override fun hashCode(): Int = listOf<Any?>(previousOccupancy, currentOccupancy).hashCode()

    override fun toString(): String = "OccupancyChange(previousOccupancy=$previousOccupancy, currentOccupancy=$currentOccupancy)"

    companion object Adapter : StructAdapter<OccupancyChange> {
      /**
       * Event id 0x2.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): OccupancyChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return OccupancyChangeImpl(
          previousOccupancy = clusterPayload.bitmap(OccupancyBitmap.adapter).getNullable(0x0u, "PreviousOccupancy"),
          currentOccupancy = clusterPayload.bitmap(OccupancyBitmap.adapter).getNullable(0x1u, "CurrentOccupancy"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OccupancyChange) {
        writer.wrapPayload(id)
        writer.bitmap(OccupancyBitmap.adapter).write(0x0u, value.previousOccupancy)
        writer.bitmap(OccupancyBitmap.adapter).write(0x1u, value.currentOccupancy)
      }
    }
  }

  /**
   * Previous and current running modes, either of which may be null.
   */
  interface RunningModeChange : ClusterStruct {
    val previousRunningMode: ThermostatRunningModeEnum?
    val currentRunningMode: ThermostatRunningModeEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.RunningModeChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousRunningMode
        0x1u -> currentRunningMode
        else -> null
      }
  }

  class RunningModeChangeImpl(
    override val previousRunningMode: ThermostatRunningModeEnum? = null,
    override val currentRunningMode: ThermostatRunningModeEnum? = null,
  ) : RunningModeChange {
    override fun equals(other: Any?): Boolean =
      other is RunningModeChange && previousRunningMode == other.previousRunningMode && currentRunningMode == other.currentRunningMode

    override fun hashCode(): Int = listOf<Any?>(previousRunningMode, currentRunningMode).hashCode()

    override fun toString(): String = "RunningModeChange(previousRunningMode=$previousRunningMode, currentRunningMode=$currentRunningMode)"

    companion object Adapter : StructAdapter<RunningModeChange> {
      /**
       * Event id 0x5.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): RunningModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return RunningModeChangeImpl(
          previousRunningMode = clusterPayload.enum(ThermostatRunningModeEnum.adapter).getNullable(0x0u, "PreviousRunningMode"),
          currentRunningMode = clusterPayload.enum(ThermostatRunningModeEnum.adapter).getNullable(0x1u, "CurrentRunningMode"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: RunningModeChange) {
        writer.wrapPayload(id)
        writer.enum(ThermostatRunningModeEnum.adapter).write(0x0u, value.previousRunningMode)
        writer.enum(ThermostatRunningModeEnum.adapter).write(0x1u, value.currentRunningMode)
      }
    }
  }

  /**
   * Previous and current relay states as RelayStateBitmap, in which 0x80 is not mapped.
   */
  interface RunningStateChange : ClusterStruct {
    val previousRunningState: RelayStateBitmap?
    val currentRunningState: RelayStateBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.RunningStateChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousRunningState
        0x1u -> currentRunningState
        else -> null
      }
  }

  class RunningStateChangeImpl(
    override val previousRunningState: RelayStateBitmap? = null,
    override val currentRunningState: RelayStateBitmap? = null,
  ) : RunningStateChange {
    override fun equals(other: Any?): Boolean =
      other is RunningStateChange && previousRunningState == other.previousRunningState && currentRunningState == other.currentRunningState

    override fun hashCode(): Int = listOf<Any?>(previousRunningState, currentRunningState).hashCode()

    override fun toString(): String = "RunningStateChange(previousRunningState=$previousRunningState, currentRunningState=$currentRunningState)"

    companion object Adapter : StructAdapter<RunningStateChange> {
      /**
       * Event id 0x4.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): RunningStateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return RunningStateChangeImpl(
          previousRunningState = clusterPayload.bitmap(RelayStateBitmap.adapter).getNullable(0x0u, "PreviousRunningState"),
          currentRunningState = clusterPayload.bitmap(RelayStateBitmap.adapter).getNullable(0x1u, "CurrentRunningState"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: RunningStateChange) {
        writer.wrapPayload(id)
        writer.bitmap(RelayStateBitmap.adapter).write(0x0u, value.previousRunningState)
        writer.bitmap(RelayStateBitmap.adapter).write(0x1u, value.currentRunningState)
      }
    }
  }

  /**
   * Four nullable fields under tags 0x0 to 0x3: a mode, an occupancy bitmap and two Short
   * setpoints.
   */
  interface SetpointChange : ClusterStruct {
    val systemMode: SystemModeEnum?
    val occupancy: OccupancyBitmap?
    val previousSetpoint: Short?
    val currentSetpoint: Short?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.SetpointChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> systemMode
        0x1u -> occupancy
        0x2u -> previousSetpoint
        0x3u -> currentSetpoint
        else -> null
      }
  }

  class SetpointChangeImpl(
    override val systemMode: SystemModeEnum? = null,
    override val occupancy: OccupancyBitmap? = null,
    override val previousSetpoint: Short? = null,
    override val currentSetpoint: Short? = null,
  ) : SetpointChange {
    override fun equals(other: Any?): Boolean =
      other is SetpointChange && systemMode == other.systemMode && occupancy == other.occupancy && previousSetpoint == other.previousSetpoint && currentSetpoint == other.currentSetpoint

    override fun hashCode(): Int = listOf<Any?>(systemMode, occupancy, previousSetpoint, currentSetpoint).hashCode()

    override fun toString(): String = "SetpointChange(systemMode=$systemMode, occupancy=$occupancy, previousSetpoint=$previousSetpoint, currentSetpoint=$currentSetpoint)"

    companion object Adapter : StructAdapter<SetpointChange> {
      /**
       * Event id 0x3.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): SetpointChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SetpointChangeImpl(
          systemMode = clusterPayload.enum(SystemModeEnum.adapter).getNullable(0x0u, "SystemMode"),
          occupancy = clusterPayload.bitmap(OccupancyBitmap.adapter).getNullable(0x1u, "Occupancy"),
          previousSetpoint = clusterPayload.short.getNullable(0x2u, "PreviousSetpoint"),
          currentSetpoint = clusterPayload.short.getNullable(0x3u, "CurrentSetpoint"),
        )
      }

      /**
       * All four tags are written, nulls included.
       */
      override fun write(writer: ClusterPayloadWriter, value: SetpointChange) {
        writer.wrapPayload(id)
        writer.enum(SystemModeEnum.adapter).write(0x0u, value.systemMode)
        writer.bitmap(OccupancyBitmap.adapter).write(0x1u, value.occupancy)
        writer.short.write(0x2u, value.previousSetpoint)
        writer.short.write(0x3u, value.currentSetpoint)
      }
    }
  }

  /**
   * Previous and current system modes, either of which may be null.
   */
  interface SystemModeChange : ClusterStruct {
    val previousSystemMode: SystemModeEnum?
    val currentSystemMode: SystemModeEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Thermostat.SystemModeChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousSystemMode
        0x1u -> currentSystemMode
        else -> null
      }
  }

  class SystemModeChangeImpl(
    override val previousSystemMode: SystemModeEnum? = null,
    override val currentSystemMode: SystemModeEnum? = null,
  ) : SystemModeChange {
    override fun equals(other: Any?): Boolean =
      other is SystemModeChange && previousSystemMode == other.previousSystemMode && currentSystemMode == other.currentSystemMode

    override fun hashCode(): Int = listOf<Any?>(previousSystemMode, currentSystemMode).hashCode()

    override fun toString(): String = "SystemModeChange(previousSystemMode=$previousSystemMode, currentSystemMode=$currentSystemMode)"

    companion object Adapter : StructAdapter<SystemModeChange> {
      /**
       * Event ids here run 0x0 SystemModeChange, 0x1 LocalTemperatureChange, 0x2 OccupancyChange,
       * 0x3 SetpointChange, 0x4 RunningStateChange, 0x5 RunningModeChange, 0x6
       * ActiveScheduleChange and 0x7 ActivePresetChange.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): SystemModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SystemModeChangeImpl(
          previousSystemMode = clusterPayload.enum(SystemModeEnum.adapter).getNullable(0x0u, "PreviousSystemMode"),
          currentSystemMode = clusterPayload.enum(SystemModeEnum.adapter).getNullable(0x1u, "CurrentSystemMode"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SystemModeChange) {
        writer.wrapPayload(id)
        writer.enum(SystemModeEnum.adapter).write(0x0u, value.previousSystemMode)
        writer.enum(SystemModeEnum.adapter).write(0x1u, value.currentSystemMode)
      }
    }
  }
}
