/*
 * Holds the wire model and codecs of ThermostatFanControl: its enum types, a bitmap, an empty
 * nested struct, the attribute interface with immutable and mutable implementations, three command
 * request types and two event payloads. Apart from FanState's adapter, each adapter's write wraps
 * the payload in a scoped id, and its read unwraps that same id before reading fields by tag.
 * Reading Attributes rebuilds attributeList from the fields that arrived with a value, and under
 * strict validation writing consults that list, so the list carries over from read to write.
 * MutableAttributes places six settable attributes over a snapshot that was read and serialises
 * only the ones that were set.
 */
package com.google.home.google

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
 * Data model of the Google trait ThermostatFanControl. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ThermostatFanControlTrait {
  /**
   * The enum traitId defaults and Feature repeat this number as a literal. The command request ids
   * and event ids refer to id itself. A change here therefore has to be copied to each literal as
   * well.
   */
  val id: ClusterId = ClusterId(0x6006fd64u, "ThermostatFanControl")

  /**
   * Type of the timer_equipment attribute, tag 0x16. Each entry's traitId default builds a new
   * ClusterId from the literal number rather than reusing id.
   */
  enum class FanEquipment(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "FanEquipment",
  ) : ClusterEnum {
    // The only declared entry, so decoding has no other named constant to map a value to.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * Its name must stay equal to the typeName "FanEquipment" used in
       * ThermostatFanControl.Attribute and in the factory's enum adapter map.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanEquipment"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so the adapter knows only the entries declared above.
       */
      val adapter: EnumAdapter<FanEquipment> = EnumAdapter(values())
    }
  }

  /**
   * Type of the mode attribute, tag 0xb; its only entry is UnknownValue.
   */
  enum class FanMode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "FanMode",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanMode"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key "FanMode" in the trait factory, the same string as this enum's
       * typeName.
       */
      val adapter: EnumAdapter<FanMode> = EnumAdapter(values())
    }
  }

  /**
   * Used by four attributes (current_speed, hvac_override_speed, schedule_speed and timer_speed)
   * and by the speed fields of the SetFanSchedule and TurnOnThermostatFan requests, so changes to
   * it reach all of them.
   */
  enum class FanSpeedSetting(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "FanSpeedSetting",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanSpeedSetting"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The same adapter instance is passed to every read and write of those six fields.
       */
      val adapter: EnumAdapter<FanSpeedSetting> = EnumAdapter(values())
    }
  }

  /**
   * Type of fan_speed_state, tag 0x4.
   */
  enum class FanSpeedState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "FanSpeedState",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanSpeedState"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<FanSpeedState> = EnumAdapter(values())
    }
  }

  /**
   * Type of max_available_speed, tag 0x5.
   */
  enum class FanTotalStages(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "FanTotalStages",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanTotalStages"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<FanTotalStages> = EnumAdapter(values())
    }
  }

  /**
   * No attribute has this type; it appears only as the nullable initiatedBy field of the three
   * command requests.
   */
  enum class HvacActorMethod(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "HvacActorMethod",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "HvacActorMethod"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Requests decode initiatedBy through this adapter, and a standalone descriptor class
       * elsewhere in the package builds its values from the same entries.
       */
      val adapter: EnumAdapter<HvacActorMethod> = EnumAdapter(values())
    }
  }

  /**
   * Shared by the ventilation_alert attribute, tag 0x3, and by both fields of the
   * VentilationAlertChange event.
   */
  enum class VentilationAlert(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "VentilationAlert",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "VentilationAlert"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<VentilationAlert> = EnumAdapter(values())
    }
  }

  /**
   * Type of ventilation_state, tag 0x2.
   */
  enum class VentilationState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd64u).traitId,
    override val typeName: String = "VentilationState",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "VentilationState"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<VentilationState> = EnumAdapter(values())
    }
  }

  /**
   * Defines no bits. toRaw is always 0, every Feature equals every other and hashes to 0, so
   * featureMap never tells two attribute sets apart.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd64u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Encoding ignores the value and yields a new empty MutableBitmap. Decoding ignores the
          // raw bits, so any bitmap reads back as a plain Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // An empty map, so the descriptor names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * A struct with no fields. All instances are equal and share the hash of an empty list, and
   * getFieldValueById returns null for every tag.
   */
  class FanState(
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
       * The empty entry list gives the descriptor below an empty field map.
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

    override fun equals(other: Any?): Boolean =
      other is FanState

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "FanState()"

    /**
     * Unlike the other adapters in this file, read does not unwrap a scoped id and write emits
     * nothing, so a FanState always comes back as an empty struct.
     */
    companion object Adapter : StructAdapter<FanState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the incoming map and always returns a new empty FanState.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FanState()
        }

      override fun read(reader: ClusterPayloadReader): FanState {
        val clusterPayload = reader.readPayload()
        return FanState(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: FanState) {
      }
    }
  }

  /**
   * Read-only view of all 33 attributes. The 28 trait attributes have nullable types and the five
   * global ones do not, matching the isNullable flags in ThermostatFanControl.Attribute.
   */
  interface Attributes : ClusterStruct {
    val current_speed: FanSpeedSetting?
    val user_requested_fan_running: Boolean?
    val ventilation_state: VentilationState?
    val ventilation_alert: VentilationAlert?
    val fan_speed_state: FanSpeedState?
    val max_available_speed: FanTotalStages?
    val supports_indefinite_timer: Boolean?
    val supports_timer_in_off_mode: Boolean?
    val supports_schedule_in_off_mode: Boolean?
    val max_timer_duration: UInt?
    val supports_fan_activation_for_non_electric_furnaces: Boolean?
    val mode: FanMode?
    val hvac_override_speed: FanSpeedSetting?
    val schedule_speed: FanSpeedSetting?
    val schedule_duty_cycle: UInt?
    val schedule_start_time: UInt?
    val schedule_end_time: UInt?
    val schedule_enabled_in_off_mode: Boolean?
    val timer_speed: FanSpeedSetting?
    val timer_end: UInt?
    val timer_duration: UInt?
    val timer_is_indefinite: Boolean?
    val timer_equipment: FanEquipment?
    val ventilation_enabled: Boolean?
    val ventilation_on_time_per_day: UInt?
    val smart_ventilation_enabled: Boolean?
    val ventilation_for_heating_and_cooling_enabled: Boolean?
    val ventilation_enabled_in_off_mode: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * On a value produced by Adapter.read, this lists the tags that arrived with a non-null value
     * plus all five global tags. Adapter.write relies on it when the writer validates strictly.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementation shares the one descriptor held by the ThermostatFanControl.Attribute
     * companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThermostatFanControl.Attribute.structDescriptor

    /**
     * Maps each tag to its property. Tag 0xfffa and any other unknown tag give null, the same
     * result as a known tag whose value is null, so a caller cannot tell the two cases apart from
     * this result alone.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current_speed
        0x1u -> user_requested_fan_running
        0x2u -> ventilation_state
        0x3u -> ventilation_alert
        0x4u -> fan_speed_state
        0x5u -> max_available_speed
        0x6u -> supports_indefinite_timer
        0x7u -> supports_timer_in_off_mode
        0x8u -> supports_schedule_in_off_mode
        0x9u -> max_timer_duration
        0xau -> supports_fan_activation_for_non_electric_furnaces
        0xbu -> mode
        0xcu -> hvac_override_speed
        0xdu -> schedule_speed
        0xeu -> schedule_duty_cycle
        0xfu -> schedule_start_time
        0x10u -> schedule_end_time
        0x11u -> schedule_enabled_in_off_mode
        0x12u -> timer_speed
        0x13u -> timer_end
        0x14u -> timer_duration
        0x15u -> timer_is_indefinite
        0x16u -> timer_equipment
        0x17u -> ventilation_enabled
        0x18u -> ventilation_on_time_per_day
        0x19u -> smart_ventilation_enabled
        0x1au -> ventilation_for_heating_and_cooling_enabled
        0x1bu -> ventilation_enabled_in_off_mode
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Each optional field is decoded with getOptionalNullable, which separates a field that is
       * absent from one that is present but null. Both cases end up as null on the result, and
       * only attributeList records the difference.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Pairs with writer.wrapPayload(id) in write, so both sides must use the same trait id.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: tag 0x0 holds a speed and tag 0xb is present but null. current_speed is set and
        // 0x0 is recorded, while mode becomes null and 0xb is not recorded. With nothing else
        // present, the final list is [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val current_speed: FanSpeedSetting? = clusterPayload.enum(FanSpeedSetting.adapter).getOptionalNullable(0x0u, "Current_speed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val user_requested_fan_running: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "User_requested_fan_running").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val ventilation_state: VentilationState? = clusterPayload.enum(VentilationState.adapter).getOptionalNullable(0x2u, "Ventilation_state").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val ventilation_alert: VentilationAlert? = clusterPayload.enum(VentilationAlert.adapter).getOptionalNullable(0x3u, "Ventilation_alert").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val fan_speed_state: FanSpeedState? = clusterPayload.enum(FanSpeedState.adapter).getOptionalNullable(0x4u, "Fan_speed_state").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val max_available_speed: FanTotalStages? = clusterPayload.enum(FanTotalStages.adapter).getOptionalNullable(0x5u, "Max_available_speed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val supports_indefinite_timer: Boolean? = clusterPayload.boolean.getOptionalNullable(0x6u, "Supports_indefinite_timer").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val supports_timer_in_off_mode: Boolean? = clusterPayload.boolean.getOptionalNullable(0x7u, "Supports_timer_in_off_mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val supports_schedule_in_off_mode: Boolean? = clusterPayload.boolean.getOptionalNullable(0x8u, "Supports_schedule_in_off_mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val max_timer_duration: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "Max_timer_duration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val supports_fan_activation_for_non_electric_furnaces: Boolean? = clusterPayload.boolean.getOptionalNullable(0xau, "Supports_fan_activation_for_non_electric_furnaces").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val mode: FanMode? = clusterPayload.enum(FanMode.adapter).getOptionalNullable(0xbu, "Mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val hvac_override_speed: FanSpeedSetting? = clusterPayload.enum(FanSpeedSetting.adapter).getOptionalNullable(0xcu, "Hvac_override_speed").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        val schedule_speed: FanSpeedSetting? = clusterPayload.enum(FanSpeedSetting.adapter).getOptionalNullable(0xdu, "Schedule_speed").let {
          if (it.isPresent && it.value != null) attributeList.add(0xdu)
          it.getOrNull()
        }
        val schedule_duty_cycle: UInt? = clusterPayload.uint.getOptionalNullable(0xeu, "Schedule_duty_cycle").let {
          if (it.isPresent && it.value != null) attributeList.add(0xeu)
          it.getOrNull()
        }
        val schedule_start_time: UInt? = clusterPayload.uint.getOptionalNullable(0xfu, "Schedule_start_time").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val schedule_end_time: UInt? = clusterPayload.uint.getOptionalNullable(0x10u, "Schedule_end_time").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val schedule_enabled_in_off_mode: Boolean? = clusterPayload.boolean.getOptionalNullable(0x11u, "Schedule_enabled_in_off_mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val timer_speed: FanSpeedSetting? = clusterPayload.enum(FanSpeedSetting.adapter).getOptionalNullable(0x12u, "Timer_speed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val timer_end: UInt? = clusterPayload.uint.getOptionalNullable(0x13u, "Timer_end").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val timer_duration: UInt? = clusterPayload.uint.getOptionalNullable(0x14u, "Timer_duration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val timer_is_indefinite: Boolean? = clusterPayload.boolean.getOptionalNullable(0x15u, "Timer_is_indefinite").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val timer_equipment: FanEquipment? = clusterPayload.enum(FanEquipment.adapter).getOptionalNullable(0x16u, "Timer_equipment").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val ventilation_enabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x17u, "Ventilation_enabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val ventilation_on_time_per_day: UInt? = clusterPayload.uint.getOptionalNullable(0x18u, "Ventilation_on_time_per_day").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        val smart_ventilation_enabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x19u, "Smart_ventilation_enabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val ventilation_for_heating_and_cooling_enabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1au, "Ventilation_for_heating_and_cooling_enabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        val ventilation_enabled_in_off_mode: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1bu, "Ventilation_enabled_in_off_mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1bu)
          it.getOrNull()
        }
        // The global attributes are read with get and getList instead of the optional getters, so
        // they are expected in every payload, and their tags are recorded unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is recorded without reading a list from the payload. The result's
        // attributeList is the one built in this method, not a list the payload carried.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional and must follow the order of AttributesImpl's constructor.
        // Swapping two fields of the same type, such as two UInt timer values, would still compile
        // but would put the values in the wrong places.
        return AttributesImpl(current_speed, user_requested_fan_running, ventilation_state, ventilation_alert, fan_speed_state, max_available_speed, supports_indefinite_timer, supports_timer_in_off_mode, supports_schedule_in_off_mode, max_timer_duration, supports_fan_activation_for_non_electric_furnaces, mode, hvac_override_speed, schedule_speed, schedule_duty_cycle, schedule_start_time, schedule_end_time, schedule_enabled_in_off_mode, timer_speed, timer_end, timer_duration, timer_is_indefinite, timer_equipment, ventilation_enabled, ventilation_on_time_per_day, smart_ventilation_enabled, ventilation_for_heating_and_cooling_enabled, ventilation_enabled_in_off_mode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every trait attribute is written, null ones included.
       * With it on, only tags found in value.attributeList are written. For example, a strict
       * writer given attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes
       * current_speed and skips the other 27 trait attributes.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // The wrapper goes on first, so that Adapter.read's unwrapPayload(id) finds it on the way
        // back.
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(FanSpeedSetting.adapter).write(0x0u, value.current_speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.user_requested_fan_running)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(VentilationState.adapter).write(0x2u, value.ventilation_state)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(VentilationAlert.adapter).write(0x3u, value.ventilation_alert)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(FanSpeedState.adapter).write(0x4u, value.fan_speed_state)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(FanTotalStages.adapter).write(0x5u, value.max_available_speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.boolean.write(0x6u, value.supports_indefinite_timer)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.boolean.write(0x7u, value.supports_timer_in_off_mode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.boolean.write(0x8u, value.supports_schedule_in_off_mode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.max_timer_duration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.boolean.write(0xau, value.supports_fan_activation_for_non_electric_furnaces)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.enum(FanMode.adapter).write(0xbu, value.mode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.enum(FanSpeedSetting.adapter).write(0xcu, value.hvac_override_speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.enum(FanSpeedSetting.adapter).write(0xdu, value.schedule_speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.uint.write(0xeu, value.schedule_duty_cycle)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.uint.write(0xfu, value.schedule_start_time)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.uint.write(0x10u, value.schedule_end_time)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.boolean.write(0x11u, value.schedule_enabled_in_off_mode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.enum(FanSpeedSetting.adapter).write(0x12u, value.timer_speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.uint.write(0x13u, value.timer_end)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.uint.write(0x14u, value.timer_duration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.boolean.write(0x15u, value.timer_is_indefinite)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.enum(FanEquipment.adapter).write(0x16u, value.timer_equipment)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.boolean.write(0x17u, value.ventilation_enabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.uint.write(0x18u, value.ventilation_on_time_per_day)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.boolean.write(0x19u, value.smart_ventilation_enabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.boolean.write(0x1au, value.ventilation_for_heating_and_cooling_enabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.boolean.write(0x1bu, value.ventilation_enabled_in_off_mode)
        }
        // The five global attributes are written in both modes, and attributeList itself goes out
        // unchanged.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give an attribute set whose values are all null, yet whose attributeList names
   * all 33 tags. A strict writer given a default instance therefore writes every attribute, nulls
   * included. featureMap defaults to an empty Feature and clusterRevision to 0.
   */
  open class AttributesImpl(
    override val current_speed: FanSpeedSetting? = null,
    override val user_requested_fan_running: Boolean? = null,
    override val ventilation_state: VentilationState? = null,
    override val ventilation_alert: VentilationAlert? = null,
    override val fan_speed_state: FanSpeedState? = null,
    override val max_available_speed: FanTotalStages? = null,
    override val supports_indefinite_timer: Boolean? = null,
    override val supports_timer_in_off_mode: Boolean? = null,
    override val supports_schedule_in_off_mode: Boolean? = null,
    override val max_timer_duration: UInt? = null,
    override val supports_fan_activation_for_non_electric_furnaces: Boolean? = null,
    override val mode: FanMode? = null,
    override val hvac_override_speed: FanSpeedSetting? = null,
    override val schedule_speed: FanSpeedSetting? = null,
    override val schedule_duty_cycle: UInt? = null,
    override val schedule_start_time: UInt? = null,
    override val schedule_end_time: UInt? = null,
    override val schedule_enabled_in_off_mode: Boolean? = null,
    override val timer_speed: FanSpeedSetting? = null,
    override val timer_end: UInt? = null,
    override val timer_duration: UInt? = null,
    override val timer_is_indefinite: Boolean? = null,
    override val timer_equipment: FanEquipment? = null,
    override val ventilation_enabled: Boolean? = null,
    override val ventilation_on_time_per_day: UInt? = null,
    override val smart_ventilation_enabled: Boolean? = null,
    override val ventilation_for_heating_and_cooling_enabled: Boolean? = null,
    override val ventilation_enabled_in_off_mode: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Reads every property through the Attributes interface. Passing a MutableAttributes therefore
    // copies its current values, including ones that were set but not yet written.
    constructor(other: Attributes) : this(other.current_speed, other.user_requested_fan_running, other.ventilation_state, other.ventilation_alert, other.fan_speed_state, other.max_available_speed, other.supports_indefinite_timer, other.supports_timer_in_off_mode, other.supports_schedule_in_off_mode, other.max_timer_duration, other.supports_fan_activation_for_non_electric_furnaces, other.mode, other.hvac_override_speed, other.schedule_speed, other.schedule_duty_cycle, other.schedule_start_time, other.schedule_end_time, other.schedule_enabled_in_off_mode, other.timer_speed, other.timer_end, other.timer_duration, other.timer_is_indefinite, other.timer_equipment, other.ventilation_enabled, other.ventilation_on_time_per_day, other.smart_ventilation_enabled, other.ventilation_for_heating_and_cooling_enabled, other.ventilation_enabled_in_off_mode, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Each parameter defaults to the current value. Changing a value here does not update
    // attributeList, so a strict writer can still skip a field that copy has filled in.
    fun copy(
      current_speed: FanSpeedSetting? = this.current_speed,
      user_requested_fan_running: Boolean? = this.user_requested_fan_running,
      ventilation_state: VentilationState? = this.ventilation_state,
      ventilation_alert: VentilationAlert? = this.ventilation_alert,
      fan_speed_state: FanSpeedState? = this.fan_speed_state,
      max_available_speed: FanTotalStages? = this.max_available_speed,
      supports_indefinite_timer: Boolean? = this.supports_indefinite_timer,
      supports_timer_in_off_mode: Boolean? = this.supports_timer_in_off_mode,
      supports_schedule_in_off_mode: Boolean? = this.supports_schedule_in_off_mode,
      max_timer_duration: UInt? = this.max_timer_duration,
      supports_fan_activation_for_non_electric_furnaces: Boolean? = this.supports_fan_activation_for_non_electric_furnaces,
      mode: FanMode? = this.mode,
      hvac_override_speed: FanSpeedSetting? = this.hvac_override_speed,
      schedule_speed: FanSpeedSetting? = this.schedule_speed,
      schedule_duty_cycle: UInt? = this.schedule_duty_cycle,
      schedule_start_time: UInt? = this.schedule_start_time,
      schedule_end_time: UInt? = this.schedule_end_time,
      schedule_enabled_in_off_mode: Boolean? = this.schedule_enabled_in_off_mode,
      timer_speed: FanSpeedSetting? = this.timer_speed,
      timer_end: UInt? = this.timer_end,
      timer_duration: UInt? = this.timer_duration,
      timer_is_indefinite: Boolean? = this.timer_is_indefinite,
      timer_equipment: FanEquipment? = this.timer_equipment,
      ventilation_enabled: Boolean? = this.ventilation_enabled,
      ventilation_on_time_per_day: UInt? = this.ventilation_on_time_per_day,
      smart_ventilation_enabled: Boolean? = this.smart_ventilation_enabled,
      ventilation_for_heating_and_cooling_enabled: Boolean? = this.ventilation_for_heating_and_cooling_enabled,
      ventilation_enabled_in_off_mode: Boolean? = this.ventilation_enabled_in_off_mode,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(current_speed, user_requested_fan_running, ventilation_state, ventilation_alert, fan_speed_state, max_available_speed, supports_indefinite_timer, supports_timer_in_off_mode, supports_schedule_in_off_mode, max_timer_duration, supports_fan_activation_for_non_electric_furnaces, mode, hvac_override_speed, schedule_speed, schedule_duty_cycle, schedule_start_time, schedule_end_time, schedule_enabled_in_off_mode, timer_speed, timer_end, timer_duration, timer_is_indefinite, timer_equipment, ventilation_enabled, ventilation_on_time_per_day, smart_ventilation_enabled, ventilation_for_heating_and_cooling_enabled, ventilation_enabled_in_off_mode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, not only AttributesImpl, and compares all 33 properties; the lists
    // compare element by element.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (current_speed != other.current_speed) return false
      if (user_requested_fan_running != other.user_requested_fan_running) return false
      if (ventilation_state != other.ventilation_state) return false
      if (ventilation_alert != other.ventilation_alert) return false
      if (fan_speed_state != other.fan_speed_state) return false
      if (max_available_speed != other.max_available_speed) return false
      if (supports_indefinite_timer != other.supports_indefinite_timer) return false
      if (supports_timer_in_off_mode != other.supports_timer_in_off_mode) return false
      if (supports_schedule_in_off_mode != other.supports_schedule_in_off_mode) return false
      if (max_timer_duration != other.max_timer_duration) return false
      if (supports_fan_activation_for_non_electric_furnaces != other.supports_fan_activation_for_non_electric_furnaces) return false
      if (mode != other.mode) return false
      if (hvac_override_speed != other.hvac_override_speed) return false
      if (schedule_speed != other.schedule_speed) return false
      if (schedule_duty_cycle != other.schedule_duty_cycle) return false
      if (schedule_start_time != other.schedule_start_time) return false
      if (schedule_end_time != other.schedule_end_time) return false
      if (schedule_enabled_in_off_mode != other.schedule_enabled_in_off_mode) return false
      if (timer_speed != other.timer_speed) return false
      if (timer_end != other.timer_end) return false
      if (timer_duration != other.timer_duration) return false
      if (timer_is_indefinite != other.timer_is_indefinite) return false
      if (timer_equipment != other.timer_equipment) return false
      if (ventilation_enabled != other.ventilation_enabled) return false
      if (ventilation_on_time_per_day != other.ventilation_on_time_per_day) return false
      if (smart_ventilation_enabled != other.smart_ventilation_enabled) return false
      if (ventilation_for_heating_and_cooling_enabled != other.ventilation_for_heating_and_cooling_enabled) return false
      if (ventilation_enabled_in_off_mode != other.ventilation_enabled_in_off_mode) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 33 values that equals compares, so two objects that are equal also have
    // equal hashes.
    override fun hashCode(): Int = listOf<Any?>(current_speed, user_requested_fan_running, ventilation_state, ventilation_alert, fan_speed_state, max_available_speed, supports_indefinite_timer, supports_timer_in_off_mode, supports_schedule_in_off_mode, max_timer_duration, supports_fan_activation_for_non_electric_furnaces, mode, hvac_override_speed, schedule_speed, schedule_duty_cycle, schedule_start_time, schedule_end_time, schedule_enabled_in_off_mode, timer_speed, timer_end, timer_duration, timer_is_indefinite, timer_equipment, ventilation_enabled, ventilation_on_time_per_day, smart_ventilation_enabled, ventilation_for_heating_and_cooling_enabled, ventilation_enabled_in_off_mode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // The prefix is the trait name rather than the class name; MutableAttributes.toString wraps
    // this whole string again.
    override fun toString(): String =
      "ThermostatFanControl(current_speed=$current_speed, user_requested_fan_running=$user_requested_fan_running, ventilation_state=$ventilation_state, ventilation_alert=$ventilation_alert, fan_speed_state=$fan_speed_state, max_available_speed=$max_available_speed, supports_indefinite_timer=$supports_indefinite_timer, supports_timer_in_off_mode=$supports_timer_in_off_mode, supports_schedule_in_off_mode=$supports_schedule_in_off_mode, max_timer_duration=$max_timer_duration, supports_fan_activation_for_non_electric_furnaces=$supports_fan_activation_for_non_electric_furnaces, mode=$mode, hvac_override_speed=$hvac_override_speed, schedule_speed=$schedule_speed, schedule_duty_cycle=$schedule_duty_cycle, schedule_start_time=$schedule_start_time, schedule_end_time=$schedule_end_time, schedule_enabled_in_off_mode=$schedule_enabled_in_off_mode, timer_speed=$timer_speed, timer_end=$timer_end, timer_duration=$timer_duration, timer_is_indefinite=$timer_is_indefinite, timer_equipment=$timer_equipment, ventilation_enabled=$ventilation_enabled, ventilation_on_time_per_day=$ventilation_on_time_per_day, smart_ventilation_enabled=$smart_ventilation_enabled, ventilation_for_heating_and_cooling_enabled=$ventilation_for_heating_and_cooling_enabled, ventilation_enabled_in_off_mode=$ventilation_enabled_in_off_mode, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Starts from a snapshot copied through the copy constructor, then lets six attributes be set:
   * schedule_enabled_in_off_mode and the five ventilation settings at tags 0x17 to 0x1b. Each of
   * the six has a backing field in which null means the value was not set.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Internal, so the companion Adapter can see exactly what was set, kept apart from the
     * snapshot value in super.
     */
    internal var _schedule_enabled_in_off_mode: Boolean? = null
    /**
     * The getter prefers the set value and falls back to the snapshot, so assigning null makes the
     * snapshot value show again rather than null.
     */
    override var schedule_enabled_in_off_mode: Boolean?
      get() = _schedule_enabled_in_off_mode ?: super.schedule_enabled_in_off_mode
      set(value) {
        _schedule_enabled_in_off_mode = value
      }

    internal var _ventilation_enabled: Boolean? = null
    override var ventilation_enabled: Boolean?
      get() = _ventilation_enabled ?: super.ventilation_enabled
      set(value) {
        _ventilation_enabled = value
      }

    internal var _ventilation_on_time_per_day: UInt? = null
    override var ventilation_on_time_per_day: UInt?
      get() = _ventilation_on_time_per_day ?: super.ventilation_on_time_per_day
      set(value) {
        _ventilation_on_time_per_day = value
      }

    internal var _smart_ventilation_enabled: Boolean? = null
    override var smart_ventilation_enabled: Boolean?
      get() = _smart_ventilation_enabled ?: super.smart_ventilation_enabled
      set(value) {
        _smart_ventilation_enabled = value
      }

    internal var _ventilation_for_heating_and_cooling_enabled: Boolean? = null
    override var ventilation_for_heating_and_cooling_enabled: Boolean?
      get() = _ventilation_for_heating_and_cooling_enabled ?: super.ventilation_for_heating_and_cooling_enabled
      set(value) {
        _ventilation_for_heating_and_cooling_enabled = value
      }

    internal var _ventilation_enabled_in_off_mode: Boolean? = null
    override var ventilation_enabled_in_off_mode: Boolean?
      get() = _ventilation_enabled_in_off_mode ?: super.ventilation_enabled_in_off_mode
      set(value) {
        _ventilation_enabled_in_off_mode = value
      }

    /**
     * Requires the other object to be a MutableAttributes as well. The comparison itself runs
     * through AttributesImpl.equals, whose property reads dispatch to the overridden getters, so
     * values that were set take part.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Uses the same overridden getters, so the hash reflects values that were set and stays
     * consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ThermostatFanControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * A freshly read MutableAttributes has nothing set, so writing it back immediately emits
       * only the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Example: after ventilation_enabled = true and ventilation_on_time_per_day = 3600u, only
        // tags 0x17 and 0x18 are written. Attributes that were read but never set, and the global
        // attributes, are left out.
        value._schedule_enabled_in_off_mode?.let { writer.boolean.write(0x11u, it) }
        value._ventilation_enabled?.let { writer.boolean.write(0x17u, it) }
        value._ventilation_on_time_per_day?.let { writer.uint.write(0x18u, it) }
        value._smart_ventilation_enabled?.let { writer.boolean.write(0x19u, it) }
        value._ventilation_for_heating_and_cooling_enabled?.let { writer.boolean.write(0x1au, it) }
        value._ventilation_enabled_in_off_mode?.let { writer.boolean.write(0x1bu, it) }
      }
    }
  }

  /**
   * The requestId scopes tag 0x0 to this trait, matching
   * ThermostatFanControl.Command.setFanSchedule.
   */
  object SetFanScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The defaults let a caller supply only some fields: both times 0u, is_active false and the
     * three nullable fields null.
     */
    class Request(
      val start_time_seconds_from_midnight: UInt = 0u,
      val end_time_seconds_from_midnight: UInt = 0u,
      val duty_cycle_seconds_per_hour: UInt? = null,
      val is_active: Boolean = false,
      val speed: FanSpeedSetting? = null,
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      // isNullable is true for exactly the fields whose Kotlin type is nullable, and read uses get
      // for the other fields and getNullable for these. The flags, the property types and read
      // therefore have to change together.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        start_time_seconds_from_midnight("start_time_seconds_from_midnight", 0x0u, "UInt", Type.UInt, false, false),
        end_time_seconds_from_midnight("end_time_seconds_from_midnight", 0x1u, "UInt", Type.UInt, false, false),
        duty_cycle_seconds_per_hour("duty_cycle_seconds_per_hour", 0x2u, "UInt", Type.UInt, false, true),
        is_active("is_active", 0x3u, "Boolean", Type.Boolean, false, false),
        speed("speed", 0x4u, "FanSpeedSetting", Type.Enum, false, true),
        initiatedBy("initiatedBy", 0x5u, "HvacActorMethod", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags 0x0 to 0x5 follow the CommandFields order; any other tag yields null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> start_time_seconds_from_midnight
          0x1u -> end_time_seconds_from_midnight
          0x2u -> duty_cycle_seconds_per_hour
          0x3u -> is_active
          0x4u -> speed
          0x5u -> initiatedBy
          else -> null
        }

      // Compares all six fields; a Request never equals a request of another command, even one
      // with matching values.
      override fun equals(other: Any?): Boolean =
        other is Request && start_time_seconds_from_midnight == other.start_time_seconds_from_midnight && end_time_seconds_from_midnight == other.end_time_seconds_from_midnight && duty_cycle_seconds_per_hour == other.duty_cycle_seconds_per_hour && is_active == other.is_active && speed == other.speed && initiatedBy == other.initiatedBy

      override fun hashCode(): Int = listOf<Any?>(start_time_seconds_from_midnight, end_time_seconds_from_midnight, duty_cycle_seconds_per_hour, is_active, speed, initiatedBy).hashCode()

      override fun toString(): String =
        "Request(start_time_seconds_from_midnight=$start_time_seconds_from_midnight, end_time_seconds_from_midnight=$end_time_seconds_from_midnight, duty_cycle_seconds_per_hour=$duty_cycle_seconds_per_hour, is_active=$is_active, speed=$speed, initiatedBy=$initiatedBy)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The non-nullable fields are cast with as UInt or as Boolean, so a map without start,
            // end or is_active fails with an exception. The three nullable fields become null when
            // they are absent.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.start_time_seconds_from_midnight] as UInt, fields[CommandFields.end_time_seconds_from_midnight] as UInt, fields[CommandFields.duty_cycle_seconds_per_hour] as UInt?, fields[CommandFields.is_active] as Boolean, fields[CommandFields.speed] as FanSpeedSetting?, fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Expects the wrapper that write adds with the same requestId.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            start_time_seconds_from_midnight = clusterPayload.uint.get(0x0u, "start_time_seconds_from_midnight"),
            end_time_seconds_from_midnight = clusterPayload.uint.get(0x1u, "end_time_seconds_from_midnight"),
            duty_cycle_seconds_per_hour = clusterPayload.uint.getNullable(0x2u, "duty_cycle_seconds_per_hour"),
            is_active = clusterPayload.boolean.get(0x3u, "is_active"),
            speed = clusterPayload.enum(FanSpeedSetting.adapter).getNullable(0x4u, "speed"),
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x5u, "initiatedBy"),
          )
        }

        /**
         * Writes all six fields in tag order and passes the nullable ones through even when they
         * are null; read takes the same tags back.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.start_time_seconds_from_midnight)
          writer.uint.write(0x1u, value.end_time_seconds_from_midnight)
          writer.uint.write(0x2u, value.duty_cycle_seconds_per_hour)
          writer.boolean.write(0x3u, value.is_active)
          writer.enum(FanSpeedSetting.adapter).write(0x4u, value.speed)
          writer.enum(HvacActorMethod.adapter).write(0x5u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * The requestId scopes tag 0x1, matching ThermostatFanControl.Command.turnOffThermostatFan.
   */
  object TurnOffThermostatFanCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * The single field is optional and defaults to null, so Request() carries no initiator.
     */
    class Request(
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        initiatedBy("initiatedBy", 0x0u, "HvacActorMethod", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> initiatedBy
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && initiatedBy == other.initiatedBy

      override fun hashCode(): Int = listOf<Any?>(initiatedBy).hashCode()

      override fun toString(): String =
        "Request(initiatedBy=$initiatedBy)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing key gives null, and any value that is not a HvacActorMethod makes the cast
            // fail.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x0u, "initiatedBy"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // The wrapper uses this command's requestId, and read unwraps the same id.
          writer.wrapPayload(requestId)
          writer.enum(HvacActorMethod.adapter).write(0x0u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * The requestId scopes tag 0x2, matching ThermostatFanControl.Command.turnOnThermostatFan.
   */
  object TurnOnThermostatFanCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * duration_seconds is required and defaults to 0u; speed and initiatedBy are optional.
     */
    class Request(
      val duration_seconds: UInt = 0u,
      val speed: FanSpeedSetting? = null,
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        duration_seconds("duration_seconds", 0x0u, "UInt", Type.UInt, false, false),
        speed("speed", 0x1u, "FanSpeedSetting", Type.Enum, false, true),
        initiatedBy("initiatedBy", 0x2u, "HvacActorMethod", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> duration_seconds
          0x1u -> speed
          0x2u -> initiatedBy
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && duration_seconds == other.duration_seconds && speed == other.speed && initiatedBy == other.initiatedBy

      override fun hashCode(): Int = listOf<Any?>(duration_seconds, speed, initiatedBy).hashCode()

      override fun toString(): String =
        "Request(duration_seconds=$duration_seconds, speed=$speed, initiatedBy=$initiatedBy)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A map without duration_seconds fails the non-null UInt cast, while speed and
            // initiatedBy fall back to null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.duration_seconds] as UInt, fields[CommandFields.speed] as FanSpeedSetting?, fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // duration_seconds is read with get, and the two enums with getNullable, matching their
          // isNullable flags.
          return Request(
            duration_seconds = clusterPayload.uint.get(0x0u, "duration_seconds"),
            speed = clusterPayload.enum(FanSpeedSetting.adapter).getNullable(0x1u, "speed"),
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x2u, "initiatedBy"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.duration_seconds)
          writer.enum(FanSpeedSetting.adapter).write(0x1u, value.speed)
          writer.enum(HvacActorMethod.adapter).write(0x2u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * The descriptor points to the EventFields in ThermostatFanControl, so the tags here must stay
   * in step with those entries.
   */
  interface FanStateChange : ClusterStruct {
    val fan_state: FanState?
    val prior_fan_state: FanState?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThermostatFanControl.FanStateChangeEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 gives the current state and tag 0x1 the prior one; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> fan_state
        0x1u -> prior_fan_state
        else -> null
      }
  }

  class FanStateChangeImpl(
    override val fan_state: FanState? = null,
    override val prior_fan_state: FanState? = null,
  ) : FanStateChange {
    /**
     * Accepts any FanStateChange. Because all FanState instances are equal, two values differ only
     * in which of the two fields are null.
     */
    override fun equals(other: Any?): Boolean =
      other is FanStateChange && fan_state == other.fan_state && prior_fan_state == other.prior_fan_state

    override fun hashCode(): Int = listOf<Any?>(fan_state, prior_fan_state).hashCode()

    override fun toString(): String = "FanStateChange(fan_state=$fan_state, prior_fan_state=$prior_fan_state)"

    companion object Adapter : StructAdapter<FanStateChange> {
      /**
       * Event tag 0x0 under the trait id. FanStateChangeEvent uses this id for its eventId and in
       * its factory.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatFanControlTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): FanStateChange {
        reader.unwrapPayload(id)
        // Passes FanState.Adapter for both struct-valued tags, 0x0 and 0x1. The read in
        // VentilationAlertChangeImpl, whose fields are both enums, passes no such map.
        val clusterPayload = reader.readPayload(mapOf(0x0u to FanState.Adapter, 0x1u to FanState.Adapter))
        // Each field is decoded as a nullable FanState struct, with a lambda that builds an empty
        // FanState.
        return FanStateChangeImpl(
          fan_state = clusterPayload.struct(FanState.Adapter) { FanState() }.getNullable(0x0u, "fan_state"),
          prior_fan_state = clusterPayload.struct(FanState.Adapter) { FanState() }.getNullable(0x1u, "prior_fan_state"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: FanStateChange) {
        writer.wrapPayload(id)
        // Writes both fields through FanState.Adapter, whose write emits nothing, so only the two
        // tags and the wrapper carry information.
        writer.struct(FanState.Adapter).write(0x0u, value.fan_state)
        writer.struct(FanState.Adapter).write(0x1u, value.prior_fan_state)
      }
    }
  }

  /**
   * The descriptor points to VentilationAlertChangeEvent.EventFields, so tags 0x0 and 0x1 must
   * match those entries.
   */
  interface VentilationAlertChange : ClusterStruct {
    val alert: VentilationAlert?
    val prior_alert: VentilationAlert?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThermostatFanControl.VentilationAlertChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alert
        0x1u -> prior_alert
        else -> null
      }
  }

  class VentilationAlertChangeImpl(
    override val alert: VentilationAlert? = null,
    override val prior_alert: VentilationAlert? = null,
  ) : VentilationAlertChange {
    /**
     * Accepts any VentilationAlertChange and compares both alerts, so a value equals another with
     * the same pair regardless of its class.
     */
    override fun equals(other: Any?): Boolean =
      other is VentilationAlertChange && alert == other.alert && prior_alert == other.prior_alert

    override fun hashCode(): Int = listOf<Any?>(alert, prior_alert).hashCode()

    override fun toString(): String = "VentilationAlertChange(alert=$alert, prior_alert=$prior_alert)"

    companion object Adapter : StructAdapter<VentilationAlertChange> {
      /**
       * Event tag 0x1 under the trait id, used for VentilationAlertChangeEvent's eventId and its
       * factory.
       */
      val id: ScopedEventId = ScopedEventId(ThermostatFanControlTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): VentilationAlertChange {
        reader.unwrapPayload(id)
        // No nested adapters are needed, since both fields are enums decoded with
        // VentilationAlert.adapter.
        val clusterPayload = reader.readPayload()
        return VentilationAlertChangeImpl(
          alert = clusterPayload.enum(VentilationAlert.adapter).getNullable(0x0u, "alert"),
          prior_alert = clusterPayload.enum(VentilationAlert.adapter).getNullable(0x1u, "prior_alert"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: VentilationAlertChange) {
        writer.wrapPayload(id)
        // The current alert goes to tag 0x0 and the prior one to tag 0x1, in the same order that
        // read expects.
        writer.enum(VentilationAlert.adapter).write(0x0u, value.alert)
        writer.enum(VentilationAlert.adapter).write(0x1u, value.prior_alert)
      }
    }
  }
}
