/*
 * Converts the EnergyEvse cluster's enums, bitmaps, charging target structs, global attributes,
 * seven commands and six events between Kotlin values and tag-numbered payload fields. Structs and
 * command payloads follow one pattern: a Field enum listing tag, type and flags, a
 * getFieldValueById switch, a descriptor whose toStruct rebuilds the value from a Field-keyed map,
 * and a companion adapter whose read and write visit the same tags. Events are split into an
 * interface, which supplies the tag switch and descriptor, and an Impl class whose companion
 * adapter frames the payload with a ScopedEventId. Commands and events are framed with wrapPayload
 * or unwrapPayload before any field, and nested struct lists are decoded by handing readPayload
 * the element adapter keyed by the list's tag.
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

/** Data model of the Matter cluster EnergyEvse (0x0099): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object EnergyEvseTrait {
  /**
   * The 0x99 literal is repeated in each ClusterId(0x99u) below to derive traitId, so the cluster
   * number must be changed at every one of those places together.
   */
  val id: ClusterId = ClusterId(0x99u, "EnergyEvse")

  /**
   * Supplies the reason field of EnergyTransferStopped: three reasons at 0x0 to 0x2, then
   * UnknownValue at the largest ULong.
   */
  enum class EnergyTransferStoppedReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x99u).traitId,
    override val typeName: String = "EnergyTransferStoppedReasonEnum",
  ) : ClusterEnum {
    EvStopped(0x0UL),
    EvseStopped(0x1UL),
    Other(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EnergyTransferStoppedReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so an entry added above is known to the adapter and, through entries,
       * to the descriptor without further edits.
       */
      val adapter: EnumAdapter<EnergyTransferStoppedReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Values 0x0 to 0xf are contiguous, Other jumps to 0xff, and UnknownValue takes the largest
   * ULong; the Fault event uses this enum for both its previous and its current state.
   */
  enum class FaultStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x99u).traitId,
    override val typeName: String = "FaultStateEnum",
  ) : ClusterEnum {
    NoError(0x0UL),
    MeterFailure(0x1UL),
    OverVoltage(0x2UL),
    UnderVoltage(0x3UL),
    OverCurrent(0x4UL),
    ContactWetFailure(0x5UL),
    ContactDryFailure(0x6UL),
    GroundFault(0x7UL),
    PowerLoss(0x8UL),
    PowerQuality(0x9UL),
    PilotShortCircuit(0xaUL),
    EmergencyStop(0xbUL),
    EvDisconnected(0xcUL),
    WrongPowerSupply(0xdUL),
    LiveNeutralSwap(0xeUL),
    OverTemperature(0xfUL),
    Other(0xffUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FaultStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<FaultStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Read with getNullable by four events, EnergyTransferStarted, EnergyTransferStopped,
   * EvNotDetected and Fault, so each of their state properties is typed StateEnum?.
   */
  enum class StateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x99u).traitId,
    override val typeName: String = "StateEnum",
  ) : ClusterEnum {
    NotPluggedIn(0x0UL),
    PluggedInNoDemand(0x1UL),
    PluggedInDemand(0x2UL),
    PluggedInCharging(0x3UL),
    PluggedInDischarging(0x4UL),
    SessionEnding(0x5UL),
    Fault(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Five flags at masks 0x1, 0x2, 0x4, 0x8 and 0x10, one bit each. toRaw runs through the
   * companion adapter, so the masks are fixed only there and in bitmapDescriptor.
   */
  data class Feature(
    val chargingPreferences: Boolean = false,
    val soCReporting: Boolean = false,
    val plugAndCharge: Boolean = false,
    val rfid: Boolean = false,
    val v2X: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x99u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.chargingPreferences)
              set(0x2uL, value.soCReporting)
              set(0x4uL, value.plugAndCharge)
              set(0x8uL, value.rfid)
              set(0x10uL, value.v2X)
            }

          // Reads the masks in constructor order (chargingPreferences, soCReporting,
          // plugAndCharge, rfid, v2X); the arguments are positional, so reordering the properties
          // without reordering these calls would swap flags.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Must list the same five masks as the adapter, each under its display name.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ChargingPreferences"), 0x2uL to EnumEntry("SoCReporting"), 0x4uL to EnumEntry("PlugAndCharge"), 0x8uL to EnumEntry("Rfid"), 0x10uL to EnumEntry("V2X"))
        }
    }
  }

  /**
   * One flag per weekday, from sunday at mask 0x1 doubling up to saturday at 0x40. A schedule for
   * Monday and Friday sets masks 0x2 and 0x20 and leaves the other five clear.
   */
  data class TargetDayOfWeekBitmap(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x99u).traitId, "TargetDayOfWeekBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<TargetDayOfWeekBitmap> =
        object : BitmapAdapter<TargetDayOfWeekBitmap> {
          override fun toRaw(value: TargetDayOfWeekBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sunday)
              set(0x2uL, value.monday)
              set(0x4uL, value.tuesday)
              set(0x8uL, value.wednesday)
              set(0x10uL, value.thursday)
              set(0x20uL, value.friday)
              set(0x40uL, value.saturday)
            }

          // Positional arguments follow the property order sunday to saturday; each get uses the
          // mask that toRaw set for the same day.
          override fun toRuntime(value: Bitmap): TargetDayOfWeekBitmap =
            TargetDayOfWeekBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "TargetDayOfWeekBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Sunday"), 0x2uL to EnumEntry("Monday"), 0x4uL to EnumEntry("Tuesday"), 0x8uL to EnumEntry("Wednesday"), 0x10uL to EnumEntry("Thursday"), 0x20uL to EnumEntry("Friday"), 0x40uL to EnumEntry("Saturday"))
        }
    }
  }

  /**
   * targetTimeMinutesPastMidnight is required, while targetSoC and addedEnergy stay absent unless
   * given, so a bare ChargingTargetStruct() carries only a time of 0.
   */
  class ChargingTargetStruct(
    val targetTimeMinutesPastMidnight: UShort = 0u,
    val targetSoC: OptionalValue<UByte> = OptionalValue.absent(),
    val addedEnergy: OptionalValue<Long> = OptionalValue.absent(),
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
       * Tags 0x0 to 0x2 here must match getFieldValueById, read and write. Neither optional field
       * is marked nullable; absence is carried by OptionalValue instead.
       */
      targetTimeMinutesPastMidnight("targetTimeMinutesPastMidnight", 0x0u, "UShort", Type.UShort, false, false),
      targetSoC("targetSoC", 0x1u, "UByte", Type.UByte, false, false),
      addedEnergy("addedEnergy", 0x2u, "Long", Type.Long, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> targetTimeMinutesPastMidnight
        0x1u -> targetSoC
        0x2u -> addedEnergy
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ChargingTargetStruct && targetTimeMinutesPastMidnight == other.targetTimeMinutesPastMidnight && targetSoC == other.targetSoC && addedEnergy == other.addedEnergy

    override fun hashCode(): Int = listOf<Any?>(targetTimeMinutesPastMidnight, targetSoC, addedEnergy).hashCode()

    override fun toString(): String =
      "ChargingTargetStruct(targetTimeMinutesPastMidnight=$targetTimeMinutesPastMidnight, targetSoC=$targetSoC, addedEnergy=$addedEnergy)"

    companion object Adapter : StructAdapter<ChargingTargetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The required time must be a UShort and both optional fields must arrive as
          // OptionalValue wrappers, or the casts throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChargingTargetStruct(fields[StructFields.targetTimeMinutesPastMidnight] as UShort, fields[StructFields.targetSoC] as OptionalValue<UByte>, fields[StructFields.addedEnergy] as OptionalValue<Long>)
        }

      override fun read(reader: ClusterPayloadReader): ChargingTargetStruct {
        // No adapter map is passed since no field of this struct is itself a struct.
        val clusterPayload = reader.readPayload()
        return ChargingTargetStruct(
          targetTimeMinutesPastMidnight = clusterPayload.ushort.get(0x0u, "TargetTimeMinutesPastMidnight"),
          targetSoC = clusterPayload.ubyte.getOptional(0x1u, "TargetSoC"),
          addedEnergy = clusterPayload.long.getOptional(0x2u, "AddedEnergy"),
        )
      }

      /**
       * Optional fields are written only when present. For example a target with only the time set
       * writes tag 0x0 alone, and read then gives absent for tags 0x1 and 0x2.
       */
      override fun write(writer: ClusterPayloadWriter, value: ChargingTargetStruct) {
        writer.ushort.write(0x0u, value.targetTimeMinutesPastMidnight)
        if (value.targetSoC.isPresent) writer.ubyte.write(0x1u, value.targetSoC.getOrNull())
        if (value.addedEnergy.isPresent) writer.long.write(0x2u, value.addedEnergy.getOrNull())
      }
    }
  }

  /**
   * Pairs one day bitmap with a list of targets; the default has no days set and no targets.
   */
  class ChargingTargetScheduleStruct(
    val dayOfWeekForSequence: TargetDayOfWeekBitmap = TargetDayOfWeekBitmap(),
    val chargingTargets: List<ChargingTargetStruct> = listOf(),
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
       * dayOfWeekForSequence is typed as a bitmap, and chargingTargets as a list of
       * ChargingTargetStruct.
       */
      dayOfWeekForSequence("dayOfWeekForSequence", 0x0u, "TargetDayOfWeekBitmap", Type.Bitmap, false, false),
      chargingTargets("chargingTargets", 0x1u, "ChargingTargetStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dayOfWeekForSequence
        0x1u -> chargingTargets
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ChargingTargetScheduleStruct && dayOfWeekForSequence == other.dayOfWeekForSequence && chargingTargets == other.chargingTargets

    override fun hashCode(): Int = listOf<Any?>(dayOfWeekForSequence, chargingTargets).hashCode()

    override fun toString(): String =
      "ChargingTargetScheduleStruct(dayOfWeekForSequence=$dayOfWeekForSequence, chargingTargets=$chargingTargets)"

    companion object Adapter : StructAdapter<ChargingTargetScheduleStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The bitmap must already be a TargetDayOfWeekBitmap, not a raw number, for the cast to
          // pass; the list's element type is not checked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChargingTargetScheduleStruct(fields[StructFields.dayOfWeekForSequence] as TargetDayOfWeekBitmap, fields[StructFields.chargingTargets] as List<ChargingTargetStruct>)
        }

      override fun read(reader: ClusterPayloadReader): ChargingTargetScheduleStruct {
        // The map pairs tag 0x1 with ChargingTargetStruct.Adapter so each list element can be
        // decoded; tag 0x0 needs no entry, as the bitmap adapter is given directly below.
        val clusterPayload = reader.readPayload(mapOf(0x1u to ChargingTargetStruct.Adapter))
        return ChargingTargetScheduleStruct(
          dayOfWeekForSequence = clusterPayload.bitmap(TargetDayOfWeekBitmap.adapter).get(0x0u, "DayOfWeekForSequence"),
          chargingTargets = clusterPayload.struct(ChargingTargetStruct.Adapter) { ChargingTargetStruct() }.getList(0x1u, "ChargingTargets"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ChargingTargetScheduleStruct) {
        // Writes the bitmap before the list, matching the tag order read uses.
        writer.bitmap(TargetDayOfWeekBitmap.adapter).write(0x0u, value.dayOfWeekForSequence)
        writer.struct(ChargingTargetStruct.Adapter).writeList(0x1u, value.chargingTargets)
      }
    }
  }

  /**
   * Holds only the five global attributes; no other attribute is declared for this cluster here.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.Attribute.structDescriptor

    /**
     * Only tags 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd are mapped; anything else, 0xfffa
     * included, yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the fields are read inside the cluster framing.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended with no read: any attribute list in the payload is ignored, and
        // because every add here is unconditional the result is always the five global tags in
        // ascending order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * No attribute is gated on strict validation here; all five are written in tag order after
       * the frame.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList holds all five global tags, the same list read produces.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation, property by property.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Properties not named in the call keep their current values, as with a data class copy.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all five properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same five properties equals compares, so equal values hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "EnergyEvse(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request-only command with scoped id 0x2; no response id is defined for it.
   */
  object EnableChargingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * chargingEnabledUntil may be null, while both currents are required Longs that default to 0.
     */
    class Request(
      val chargingEnabledUntil: UInt? = null,
      val minimumChargeCurrent: Long = 0L,
      val maximumChargeCurrent: Long = 0L,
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
         * chargingEnabledUntil is the only nullable field, which is why toStruct casts it to UInt?
         * and read uses getNullable.
         */
        chargingEnabledUntil("chargingEnabledUntil", 0x0u, "UInt", Type.UInt, false, true),
        minimumChargeCurrent("minimumChargeCurrent", 0x1u, "Long", Type.Long, false, false),
        maximumChargeCurrent("maximumChargeCurrent", 0x2u, "Long", Type.Long, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> chargingEnabledUntil
          0x1u -> minimumChargeCurrent
          0x2u -> maximumChargeCurrent
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && chargingEnabledUntil == other.chargingEnabledUntil && minimumChargeCurrent == other.minimumChargeCurrent && maximumChargeCurrent == other.maximumChargeCurrent

      override fun hashCode(): Int = listOf<Any?>(chargingEnabledUntil, minimumChargeCurrent, maximumChargeCurrent).hashCode()

      override fun toString(): String =
        "Request(chargingEnabledUntil=$chargingEnabledUntil, minimumChargeCurrent=$minimumChargeCurrent, maximumChargeCurrent=$maximumChargeCurrent)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Missing or wrongly typed currents make the Long casts throw; a missing
            // chargingEnabledUntil simply becomes null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.chargingEnabledUntil] as UInt?, fields[CommandFields.minimumChargeCurrent] as Long, fields[CommandFields.maximumChargeCurrent] as Long)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            chargingEnabledUntil = clusterPayload.uint.getNullable(0x0u, "ChargingEnabledUntil"),
            minimumChargeCurrent = clusterPayload.long.get(0x1u, "MinimumChargeCurrent"),
            maximumChargeCurrent = clusterPayload.long.get(0x2u, "MaximumChargeCurrent"),
          )
        }

        /**
         * Frames the payload with requestId before writing; chargingEnabledUntil is written even
         * when null, with the encoding left to the writer.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.chargingEnabledUntil)
          writer.long.write(0x1u, value.minimumChargeCurrent)
          writer.long.write(0x2u, value.maximumChargeCurrent)
        }
      }
    }
  }

  /**
   * Request-only command with scoped id 0x3, carrying a nullable end time and a required maximum
   * current.
   */
  object EnableDischargingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val dischargingEnabledUntil: UInt? = null,
      val maximumDischargeCurrent: Long = 0L,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        dischargingEnabledUntil("dischargingEnabledUntil", 0x0u, "UInt", Type.UInt, false, true),
        maximumDischargeCurrent("maximumDischargeCurrent", 0x1u, "Long", Type.Long, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> dischargingEnabledUntil
          0x1u -> maximumDischargeCurrent
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && dischargingEnabledUntil == other.dischargingEnabledUntil && maximumDischargeCurrent == other.maximumDischargeCurrent

      override fun hashCode(): Int = listOf<Any?>(dischargingEnabledUntil, maximumDischargeCurrent).hashCode()

      override fun toString(): String =
        "Request(dischargingEnabledUntil=$dischargingEnabledUntil, maximumDischargeCurrent=$maximumDischargeCurrent)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing dischargingEnabledUntil becomes null; a missing maximumDischargeCurrent
            // makes the Long cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.dischargingEnabledUntil] as UInt?, fields[CommandFields.maximumDischargeCurrent] as Long)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            dischargingEnabledUntil = clusterPayload.uint.getNullable(0x0u, "DischargingEnabledUntil"),
            maximumDischargeCurrent = clusterPayload.long.get(0x1u, "MaximumDischargeCurrent"),
          )
        }

        /**
         * Same shape as the EnableChargingCommand writer: the id frame first, then tags 0x0 and
         * 0x1 in order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.dischargingEnabledUntil)
          writer.long.write(0x1u, value.maximumDischargeCurrent)
        }
      }
    }
  }

  /**
   * Event view with every field nullable; its descriptor comes from
   * EnergyEvse.EnergyTransferStartedEvent rather than from this object.
   */
  interface EnergyTransferStarted : ClusterStruct {
    val sessionId: UInt?
    val state: StateEnum?
    val maximumCurrent: Long?
    val maximumDischargeCurrent: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.EnergyTransferStartedEvent.EventFields.structDescriptor

    /**
     * Maps tags 0x0 to 0x3; read and write in the Impl adapter use the same four tags.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        0x1u -> state
        0x2u -> maximumCurrent
        0x3u -> maximumDischargeCurrent
        else -> null
      }
  }

  /**
   * All properties default to null, so EnergyTransferStartedImpl() is a complete empty event.
   */
  class EnergyTransferStartedImpl(
    override val sessionId: UInt? = null,
    override val state: StateEnum? = null,
    override val maximumCurrent: Long? = null,
    override val maximumDischargeCurrent: Long? = null,
  ) : EnergyTransferStarted {
    /**
     * Equality accepts any EnergyTransferStarted implementation and compares all four fields by
     * value.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergyTransferStarted && sessionId == other.sessionId && state == other.state && maximumCurrent == other.maximumCurrent && maximumDischargeCurrent == other.maximumDischargeCurrent

    override fun hashCode(): Int = listOf<Any?>(sessionId, state, maximumCurrent, maximumDischargeCurrent).hashCode()

    override fun toString(): String = "EnergyTransferStarted(sessionId=$sessionId, state=$state, maximumCurrent=$maximumCurrent, maximumDischargeCurrent=$maximumDischargeCurrent)"

    companion object Adapter : StructAdapter<EnergyTransferStarted> {
      /**
       * Event id 0x2 under this cluster; read and write both frame with this id, so the two sides
       * must agree on it.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x2u)

      /**
       * Each field is read with getNullable, matching the nullable properties.
       */
      override fun read(reader: ClusterPayloadReader): EnergyTransferStarted {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EnergyTransferStartedImpl(
          sessionId = clusterPayload.uint.getNullable(0x0u, "SessionId"),
          state = clusterPayload.enum(StateEnum.adapter).getNullable(0x1u, "State"),
          maximumCurrent = clusterPayload.long.getNullable(0x2u, "MaximumCurrent"),
          maximumDischargeCurrent = clusterPayload.long.getNullable(0x3u, "MaximumDischargeCurrent"),
        )
      }

      /**
       * Every field is written even when null; the writer decides how null is encoded.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergyTransferStarted) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.sessionId)
        writer.enum(StateEnum.adapter).write(0x1u, value.state)
        writer.long.write(0x2u, value.maximumCurrent)
        writer.long.write(0x3u, value.maximumDischargeCurrent)
      }
    }
  }

  /**
   * Event view whose tags are 0x0, 0x1, 0x2, 0x4 and 0x5, with no field at 0x3.
   */
  interface EnergyTransferStopped : ClusterStruct {
    val sessionId: UInt?
    val state: StateEnum?
    val reason: EnergyTransferStoppedReasonEnum?
    val energyTransferred: Long?
    val energyDischarged: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.EnergyTransferStoppedEvent.EventFields.structDescriptor

    /**
     * Tag 0x3 falls through to null like an unknown tag, since no property uses it.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        0x1u -> state
        0x2u -> reason
        0x4u -> energyTransferred
        0x5u -> energyDischarged
        else -> null
      }
  }

  /**
   * All properties default to null.
   */
  class EnergyTransferStoppedImpl(
    override val sessionId: UInt? = null,
    override val state: StateEnum? = null,
    override val reason: EnergyTransferStoppedReasonEnum? = null,
    override val energyTransferred: Long? = null,
    override val energyDischarged: Long? = null,
  ) : EnergyTransferStopped {
    /**
     * Accepts any EnergyTransferStopped implementation and compares the five fields.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergyTransferStopped && sessionId == other.sessionId && state == other.state && reason == other.reason && energyTransferred == other.energyTransferred && energyDischarged == other.energyDischarged

    override fun hashCode(): Int = listOf<Any?>(sessionId, state, reason, energyTransferred, energyDischarged).hashCode()

    override fun toString(): String = "EnergyTransferStopped(sessionId=$sessionId, state=$state, reason=$reason, energyTransferred=$energyTransferred, energyDischarged=$energyDischarged)"

    companion object Adapter : StructAdapter<EnergyTransferStopped> {
      /**
       * Event id 0x3 under this cluster.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x3u)

      /**
       * reason is decoded with the EnergyTransferStoppedReasonEnum adapter and state with the
       * StateEnum adapter; swapping them would decode one enum's raw values as the other.
       */
      override fun read(reader: ClusterPayloadReader): EnergyTransferStopped {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EnergyTransferStoppedImpl(
          sessionId = clusterPayload.uint.getNullable(0x0u, "SessionId"),
          state = clusterPayload.enum(StateEnum.adapter).getNullable(0x1u, "State"),
          reason = clusterPayload.enum(EnergyTransferStoppedReasonEnum.adapter).getNullable(0x2u, "Reason"),
          energyTransferred = clusterPayload.long.getNullable(0x4u, "EnergyTransferred"),
          energyDischarged = clusterPayload.long.getNullable(0x5u, "EnergyDischarged"),
        )
      }

      /**
       * Writes the same five tags as read, leaving out 0x3 just as read does.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergyTransferStopped) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.sessionId)
        writer.enum(StateEnum.adapter).write(0x1u, value.state)
        writer.enum(EnergyTransferStoppedReasonEnum.adapter).write(0x2u, value.reason)
        writer.long.write(0x4u, value.energyTransferred)
        writer.long.write(0x5u, value.energyDischarged)
      }
    }
  }

  /**
   * Event view with one nullable field, sessionId at tag 0x0.
   */
  interface EvConnected : ClusterStruct {
    val sessionId: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.EvConnectedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        else -> null
      }
  }

  /**
   * sessionId defaults to null.
   */
  class EvConnectedImpl(
    override val sessionId: UInt? = null,
  ) : EvConnected {
    /**
     * Equal to any EvConnected with the same sessionId, nulls included.
     */
    override fun equals(other: Any?): Boolean =
      other is EvConnected && sessionId == other.sessionId

    override fun hashCode(): Int = listOf<Any?>(sessionId).hashCode()

    override fun toString(): String = "EvConnected(sessionId=$sessionId)"

    companion object Adapter : StructAdapter<EvConnected> {
      /**
       * Event id 0x0, the lowest of the six event ids here.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x0u)

      /**
       * Unframes with the event id, then reads sessionId as nullable.
       */
      override fun read(reader: ClusterPayloadReader): EvConnected {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EvConnectedImpl(
          sessionId = clusterPayload.uint.getNullable(0x0u, "SessionId"),
        )
      }

      /**
       * Writes the frame and then sessionId, even when it is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: EvConnected) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.sessionId)
      }
    }
  }

  /**
   * Event view with five nullable fields at contiguous tags 0x0 to 0x4.
   */
  interface EvNotDetected : ClusterStruct {
    val sessionId: UInt?
    val state: StateEnum?
    val sessionDuration: UInt?
    val sessionEnergyCharged: Long?
    val sessionEnergyDischarged: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.EvNotDetectedEvent.EventFields.structDescriptor

    /**
     * This tag mapping must match read and write in the Impl adapter.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        0x1u -> state
        0x2u -> sessionDuration
        0x3u -> sessionEnergyCharged
        0x4u -> sessionEnergyDischarged
        else -> null
      }
  }

  /**
   * Every property defaults to null.
   */
  class EvNotDetectedImpl(
    override val sessionId: UInt? = null,
    override val state: StateEnum? = null,
    override val sessionDuration: UInt? = null,
    override val sessionEnergyCharged: Long? = null,
    override val sessionEnergyDischarged: Long? = null,
  ) : EvNotDetected {
    /**
     * Accepts any EvNotDetected implementation and compares all five fields.
     */
    override fun equals(other: Any?): Boolean =
      other is EvNotDetected && sessionId == other.sessionId && state == other.state && sessionDuration == other.sessionDuration && sessionEnergyCharged == other.sessionEnergyCharged && sessionEnergyDischarged == other.sessionEnergyDischarged

    override fun hashCode(): Int = listOf<Any?>(sessionId, state, sessionDuration, sessionEnergyCharged, sessionEnergyDischarged).hashCode()

    override fun toString(): String = "EvNotDetected(sessionId=$sessionId, state=$state, sessionDuration=$sessionDuration, sessionEnergyCharged=$sessionEnergyCharged, sessionEnergyDischarged=$sessionEnergyDischarged)"

    companion object Adapter : StructAdapter<EvNotDetected> {
      /**
       * Event id 0x1 under this cluster.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x1u)

      /**
       * sessionDuration is read as UInt and both energies as Long, matching the property types.
       */
      override fun read(reader: ClusterPayloadReader): EvNotDetected {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EvNotDetectedImpl(
          sessionId = clusterPayload.uint.getNullable(0x0u, "SessionId"),
          state = clusterPayload.enum(StateEnum.adapter).getNullable(0x1u, "State"),
          sessionDuration = clusterPayload.uint.getNullable(0x2u, "SessionDuration"),
          sessionEnergyCharged = clusterPayload.long.getNullable(0x3u, "SessionEnergyCharged"),
          sessionEnergyDischarged = clusterPayload.long.getNullable(0x4u, "SessionEnergyDischarged"),
        )
      }

      /**
       * Writes the five tags in ascending order, null values included.
       */
      override fun write(writer: ClusterPayloadWriter, value: EvNotDetected) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.sessionId)
        writer.enum(StateEnum.adapter).write(0x1u, value.state)
        writer.uint.write(0x2u, value.sessionDuration)
        writer.long.write(0x3u, value.sessionEnergyCharged)
        writer.long.write(0x4u, value.sessionEnergyDischarged)
      }
    }
  }

  /**
   * Event view whose tags are 0x0, 0x1, 0x2 and 0x4, leaving 0x3 unused; previous and current
   * fault states both use FaultStateEnum.
   */
  interface Fault : ClusterStruct {
    val sessionId: UInt?
    val state: StateEnum?
    val faultStatePreviousState: FaultStateEnum?
    val faultStateCurrentState: FaultStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.FaultEvent.EventFields.structDescriptor

    /**
     * Tag 0x3 returns null, as no property is mapped to it.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        0x1u -> state
        0x2u -> faultStatePreviousState
        0x4u -> faultStateCurrentState
        else -> null
      }
  }

  /**
   * All four properties default to null.
   */
  class FaultImpl(
    override val sessionId: UInt? = null,
    override val state: StateEnum? = null,
    override val faultStatePreviousState: FaultStateEnum? = null,
    override val faultStateCurrentState: FaultStateEnum? = null,
  ) : Fault {
    /**
     * Compares any Fault implementation field by field.
     */
    override fun equals(other: Any?): Boolean =
      other is Fault && sessionId == other.sessionId && state == other.state && faultStatePreviousState == other.faultStatePreviousState && faultStateCurrentState == other.faultStateCurrentState

    override fun hashCode(): Int = listOf<Any?>(sessionId, state, faultStatePreviousState, faultStateCurrentState).hashCode()

    override fun toString(): String = "Fault(sessionId=$sessionId, state=$state, faultStatePreviousState=$faultStatePreviousState, faultStateCurrentState=$faultStateCurrentState)"

    companion object Adapter : StructAdapter<Fault> {
      /**
       * Event id 0x4 under this cluster.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x4u)

      /**
       * Both fault-state fields share FaultStateEnum.adapter but sit at different tags, 0x2 and
       * 0x4.
       */
      override fun read(reader: ClusterPayloadReader): Fault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return FaultImpl(
          sessionId = clusterPayload.uint.getNullable(0x0u, "SessionId"),
          state = clusterPayload.enum(StateEnum.adapter).getNullable(0x1u, "State"),
          faultStatePreviousState = clusterPayload.enum(FaultStateEnum.adapter).getNullable(0x2u, "FaultStatePreviousState"),
          faultStateCurrentState = clusterPayload.enum(FaultStateEnum.adapter).getNullable(0x4u, "FaultStateCurrentState"),
        )
      }

      /**
       * Writes tags 0x0, 0x1, 0x2 and 0x4 in ascending order, as read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: Fault) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.sessionId)
        writer.enum(StateEnum.adapter).write(0x1u, value.state)
        writer.enum(FaultStateEnum.adapter).write(0x2u, value.faultStatePreviousState)
        writer.enum(FaultStateEnum.adapter).write(0x4u, value.faultStateCurrentState)
      }
    }
  }

  /**
   * Event view holding a nullable byte array at tag 0x0.
   */
  interface Rfid : ClusterStruct {
    val uid: ByteArray?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyEvse.RfidEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> uid
        else -> null
      }
  }

  class RfidImpl(
    override val uid: ByteArray? = null,
  ) : Rfid {
    /**
     * Uses contentEquals because == on arrays compares identity; two null uids count as equal, and
     * a null against a non-null array does not.
     */
    override fun equals(other: Any?): Boolean =
      other is Rfid && uid.contentEquals(other.uid)

    /**
     * contentHashCode hashes the bytes, so arrays with equal contents hash equal, in line with
     * equals; a null uid contributes 0.
     */
    override fun hashCode(): Int = listOf<Any?>(uid.contentHashCode()).hashCode()

    override fun toString(): String = "Rfid(uid=$uid)"

    companion object Adapter : StructAdapter<Rfid> {
      /**
       * Event id 0x5, the highest of the six event ids here.
       */
      val id: ScopedEventId = ScopedEventId(EnergyEvseTrait.id, 0x5u)

      /**
       * uid is read with bytearray.getNullable, so it may come back null.
       */
      override fun read(reader: ClusterPayloadReader): Rfid {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return RfidImpl(
          uid = clusterPayload.bytearray.getNullable(0x0u, "Uid"),
        )
      }

      /**
       * Writes the frame and then the uid, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: Rfid) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.uid)
      }
    }
  }

  /**
   * Request-only command with scoped id 0x1 and no fields.
   */
  object DisableCommand {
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
         * The empty entry list leaves the descriptor's field map empty.
         */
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

      // Every Request equals every other, and hashCode returns the hash of an empty list, so all
      // instances also hash alike.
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

            // Ignores the map and returns a new empty Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps with requestId before reading the payload; the returned Request has no fields to
         * fill.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes only the id frame, since there are no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Request-only command with scoped id 0x4 and no fields; its request has the same empty shape as
   * the DisableCommand request.
   */
  object StartDiagnosticsCommand {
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

      // Every instance is equal to every other, matching the constant hash below.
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
         * Unwraps with requestId 0x4; nothing from the payload goes into the result.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the id frame is written.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Request-only command with scoped id 0x5 whose single field is a list of schedules, each
   * holding its own list of targets.
   */
  object SetTargetsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val chargingTargetSchedules: List<ChargingTargetScheduleStruct> = listOf(),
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
         * The one field, at tag 0x0, is a list of ChargingTargetScheduleStruct and is not
         * nullable.
         */
        chargingTargetSchedules("chargingTargetSchedules", 0x0u, "ChargingTargetScheduleStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> chargingTargetSchedules
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && chargingTargetSchedules == other.chargingTargetSchedules

      override fun hashCode(): Int = listOf<Any?>(chargingTargetSchedules).hashCode()

      override fun toString(): String =
        "Request(chargingTargetSchedules=$chargingTargetSchedules)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast checks only that the value is a List; its elements are not checked here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.chargingTargetSchedules] as List<ChargingTargetScheduleStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Nesting goes two levels deep: this map supplies the schedule adapter for tag 0x0, and
          // the schedule adapter in turn supplies ChargingTargetStruct.Adapter for its own tag
          // 0x1.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ChargingTargetScheduleStruct.Adapter))
          return Request(
            chargingTargetSchedules = clusterPayload.struct(ChargingTargetScheduleStruct.Adapter) { ChargingTargetScheduleStruct() }.getList(0x0u, "ChargingTargetSchedules"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Each schedule is written by ChargingTargetScheduleStruct.Adapter, which in turn writes
          // its list of targets.
          writer.struct(ChargingTargetScheduleStruct.Adapter).writeList(0x0u, value.chargingTargetSchedules)
        }
      }
    }
  }

  /**
   * Request id 0x6 and response id 0x0; the response carries the same schedule list shape as the
   * SetTargetsCommand request.
   */
  object GetTargetsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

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
         * No request fields, so the descriptor's field map is empty.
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
         * Unwraps with requestId, not responseId; the response adapter below uses responseId.
         */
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

    /**
     * Holds the schedules returned for a GetTargets request; defaults to an empty list.
     */
    class Response(
      val chargingTargetSchedules: List<ChargingTargetScheduleStruct> = listOf(),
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
         * Same tag and type as the SetTargetsCommand request field.
         */
        chargingTargetSchedules("chargingTargetSchedules", 0x0u, "ChargingTargetScheduleStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> chargingTargetSchedules
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && chargingTargetSchedules == other.chargingTargetSchedules

      override fun hashCode(): Int = listOf<Any?>(chargingTargetSchedules).hashCode()

      override fun toString(): String =
        "Response(chargingTargetSchedules=$chargingTargetSchedules)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list's element type is not checked by this cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.chargingTargetSchedules] as List<ChargingTargetScheduleStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Must unwrap with responseId 0x0, the id that write uses below.
          reader.unwrapPayload(responseId)
          // As in SetTargetsCommand, the schedule adapter at tag 0x0 handles the nested target
          // lists.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ChargingTargetScheduleStruct.Adapter))
          return Response(
            chargingTargetSchedules = clusterPayload.struct(ChargingTargetScheduleStruct.Adapter) { ChargingTargetScheduleStruct() }.getList(0x0u, "ChargingTargetSchedules"),
          )
        }

        /**
         * Frames with responseId and then writes the list at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(ChargingTargetScheduleStruct.Adapter).writeList(0x0u, value.chargingTargetSchedules)
        }
      }
    }
  }

  /**
   * Request-only command with scoped id 0x7 and no fields.
   */
  object ClearTargetsCommand {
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

      // Every instance equals every other.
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
         * Unwraps with requestId 0x7 and returns an empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the id frame is written.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }
}
