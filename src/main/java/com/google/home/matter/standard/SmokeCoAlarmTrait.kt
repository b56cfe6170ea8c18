/*
 * Holds the wire model of the cluster. There are enum and bitmap types, each with an adapter and a
 * descriptor, and the Attributes struct with the Adapter that decodes and encodes a full snapshot.
 * AttributesImpl is the immutable value behind snapshots, and MutableAttributes overlays the one
 * writable attribute on a snapshot for SmokeCoAlarmImpl.update. There is an empty SelfTestRequest
 * command request, and eleven event payload types, each an interface plus an Impl whose companion
 * Adapter owns the scoped event id. Every read unwraps a payload with the matching id before
 * reading it, and every write wraps with that id first.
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

/** Data model of the Matter cluster SmokeCoAlarm (0x005c): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object SmokeCoAlarmTrait {
  /**
   * The event ids, the command id and the Attributes payload wrap are all derived from this value.
   * The enums and Feature build their own ClusterId(0x5cu), so they repeat the number instead of
   * using this field.
   */
  val id: ClusterId = ClusterId(0x5cu, "SmokeCoAlarm")

  /**
   * Used by smokeState, coState, batteryAlert, both interconnect attributes and the severity field
   * of four events.
   */
  enum class AlarmStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "AlarmStateEnum",
  ) : ClusterEnum {
    // Wire values are 0 to 2. UnknownValue sits at the largest ULong, far from every listed value.
    Normal(0x0UL),
    Warning(0x1UL),
    Critical(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AlarmStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() lists the constants in declaration order with UnknownValue last. The adapter is
       * created once, when the companion is first initialised.
       */
      val adapter: EnumAdapter<AlarmStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Low takes value 1 here, so Warning is 2 and Critical 3. The same names carry different numbers
   * than in AlarmStateEnum, where Warning is 1 and Critical is 2.
   */
  enum class ContaminationStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "ContaminationStateEnum",
  ) : ClusterEnum {
    Normal(0x0UL),
    Low(0x1UL),
    Warning(0x2UL),
    Critical(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ContaminationStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ContaminationStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only by endOfServiceAlert, with wire values 0 and 1.
   */
  enum class EndOfServiceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "EndOfServiceEnum",
  ) : ClusterEnum {
    Normal(0x0UL),
    Expired(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EndOfServiceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EndOfServiceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only by expressedState. It has ten states numbered 0 to 9 in declaration order, plus
   * UnknownValue.
   */
  enum class ExpressedStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "ExpressedStateEnum",
  ) : ClusterEnum {
    Normal(0x0UL),
    SmokeAlarm(0x1UL),
    CoAlarm(0x2UL),
    BatteryAlert(0x3UL),
    Testing(0x4UL),
    HardwareFault(0x5UL),
    EndOfService(0x6UL),
    InterconnectSmoke(0x7UL),
    InterconnectCo(0x8UL),
    Inoperative(0x9UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ExpressedStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ExpressedStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only by deviceMuted: NotMuted is 0 and Muted is 1.
   */
  enum class MuteStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "MuteStateEnum",
  ) : ClusterEnum {
    NotMuted(0x0UL),
    Muted(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MuteStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MuteStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * High is 0, Standard 1 and Low 2, so a larger value means a lower level. This is the only enum
   * behind a writable attribute.
   */
  enum class SensitivityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x5cu).traitId,
    override val typeName: String = "SensitivityEnum",
  ) : ClusterEnum {
    High(0x0UL),
    Standard(0x1UL),
    Low(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SensitivityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SensitivityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Both flags default to false, so Feature() sets neither key. The keys are 0x1 for smokeAlarm
   * and 0x2 for coAlarm, the same in toRaw, toRuntime and bitmapDescriptor.
   */
  data class Feature(
    val smokeAlarm: Boolean = false,
    val coAlarm: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x5cu).traitId, "Feature") {
    /**
     * The conversion goes through the companion adapter first, so the key assignment lives in one
     * place.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Both flags are passed to set, a false one as well as a true one.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.smokeAlarm)
              set(0x2uL, value.coAlarm)
            }

          // The same two keys are read back in constructor order. Any other key in the bitmap has
          // no Feature property to land in.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The display names are attached to the same keys that toRaw sets.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SmokeAlarm"), 0x2uL to EnumEntry("CoAlarm"))
        }
    }
  }

  /**
   * The fourteen cluster attributes are nullable, while the five global ones are not. A decoded
   * snapshot therefore always has the command lists, attribute list, feature map and revision.
   */
  interface Attributes : ClusterStruct {
    val expressedState: ExpressedStateEnum?
    val smokeState: AlarmStateEnum?
    val coState: AlarmStateEnum?
    val batteryAlert: AlarmStateEnum?
    val deviceMuted: MuteStateEnum?
    val testInProgress: Boolean?
    val hardwareFaultAlert: Boolean?
    val endOfServiceAlert: EndOfServiceEnum?
    val interconnectSmokeAlarm: AlarmStateEnum?
    val interconnectCoAlarm: AlarmStateEnum?
    val contaminationState: ContaminationStateEnum?
    val smokeSensitivityLevel: SensitivityEnum?
    val expiryDate: UInt?
    val unmounted: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementation shares the single descriptor held by SmokeCoAlarm.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.Attribute.structDescriptor

    /**
     * Tags match SmokeCoAlarm.Attribute. An unknown tag such as 0xfffa returns null, the same
     * result as an attribute whose value is null, so null alone does not tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> expressedState
        0x1u -> smokeState
        0x2u -> coState
        0x3u -> batteryAlert
        0x4u -> deviceMuted
        0x5u -> testInProgress
        0x6u -> hardwareFaultAlert
        0x7u -> endOfServiceAlert
        0x8u -> interconnectSmokeAlarm
        0x9u -> interconnectCoAlarm
        0xau -> contaminationState
        0xbu -> smokeSensitivityLevel
        0xcu -> expiryDate
        0xdu -> unmounted
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Optional attributes are read in ascending tag order and the globals afterwards. A missing
       * global goes through get or getList rather than an optional getter, so it cannot be skipped
       * the way an optional one is.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is unwrapped with the cluster id before it is read.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // For example, ExpressedState present with Normal adds 0x0 and yields Normal. Present with
        // null, or absent, adds nothing and yields null.
        val expressedState: ExpressedStateEnum? = clusterPayload.enum(ExpressedStateEnum.adapter).getOptionalNullable(0x0u, "ExpressedState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val smokeState: AlarmStateEnum? = clusterPayload.enum(AlarmStateEnum.adapter).getOptionalNullable(0x1u, "SmokeState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val coState: AlarmStateEnum? = clusterPayload.enum(AlarmStateEnum.adapter).getOptionalNullable(0x2u, "CoState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val batteryAlert: AlarmStateEnum? = clusterPayload.enum(AlarmStateEnum.adapter).getOptionalNullable(0x3u, "BatteryAlert").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val deviceMuted: MuteStateEnum? = clusterPayload.enum(MuteStateEnum.adapter).getOptionalNullable(0x4u, "DeviceMuted").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val testInProgress: Boolean? = clusterPayload.boolean.getOptionalNullable(0x5u, "TestInProgress").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val hardwareFaultAlert: Boolean? = clusterPayload.boolean.getOptionalNullable(0x6u, "HardwareFaultAlert").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val endOfServiceAlert: EndOfServiceEnum? = clusterPayload.enum(EndOfServiceEnum.adapter).getOptionalNullable(0x7u, "EndOfServiceAlert").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val interconnectSmokeAlarm: AlarmStateEnum? = clusterPayload.enum(AlarmStateEnum.adapter).getOptionalNullable(0x8u, "InterconnectSmokeAlarm").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val interconnectCoAlarm: AlarmStateEnum? = clusterPayload.enum(AlarmStateEnum.adapter).getOptionalNullable(0x9u, "InterconnectCoAlarm").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val contaminationState: ContaminationStateEnum? = clusterPayload.enum(ContaminationStateEnum.adapter).getOptionalNullable(0xau, "ContaminationState").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val smokeSensitivityLevel: SensitivityEnum? = clusterPayload.enum(SensitivityEnum.adapter).getOptionalNullable(0xbu, "SmokeSensitivityLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val expiryDate: UInt? = clusterPayload.uint.getOptionalNullable(0xcu, "ExpiryDate").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        val unmounted: Boolean? = clusterPayload.boolean.getOptionalNullable(0xdu, "Unmounted").let {
          if (it.isPresent && it.value != null) attributeList.add(0xdu)
          it.getOrNull()
        }
        // Each global tag is appended unconditionally once its value has been read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading any attribute list from the payload. The list built
        // here is what gets stored under that tag.
        attributeList.add(0xfffbu)
        // The feature map is decoded through Feature.adapter, the same adapter that write uses.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // For example, a payload holding only ExpressedState Normal and SmokeSensitivityLevel
        // High, plus the globals, produces attributeList [0x0, 0xb, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        return AttributesImpl(expressedState, smokeState, coState, batteryAlert, deviceMuted, testInProgress, hardwareFaultAlert, endOfServiceAlert, interconnectSmokeAlarm, interconnectCoAlarm, contaminationState, smokeSensitivityLevel, expiryDate, unmounted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Without strict validation every optional attribute is written, null ones included. With
       * it, only tags listed in value.attributeList are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // For example, with strict validation and attributeList [0x0, 0xfff8, ...], only
        // expressedState is written among tags 0x0 to 0xd.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(ExpressedStateEnum.adapter).write(0x0u, value.expressedState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(AlarmStateEnum.adapter).write(0x1u, value.smokeState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(AlarmStateEnum.adapter).write(0x2u, value.coState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(AlarmStateEnum.adapter).write(0x3u, value.batteryAlert)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(MuteStateEnum.adapter).write(0x4u, value.deviceMuted)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.boolean.write(0x5u, value.testInProgress)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.boolean.write(0x6u, value.hardwareFaultAlert)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.enum(EndOfServiceEnum.adapter).write(0x7u, value.endOfServiceAlert)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(AlarmStateEnum.adapter).write(0x8u, value.interconnectSmokeAlarm)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(AlarmStateEnum.adapter).write(0x9u, value.interconnectCoAlarm)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.enum(ContaminationStateEnum.adapter).write(0xau, value.contaminationState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.enum(SensitivityEnum.adapter).write(0xbu, value.smokeSensitivityLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.uint.write(0xcu, value.expiryDate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.boolean.write(0xdu, value.unmounted)
        }
        // The globals are written whatever the validation mode, including the attribute list
        // itself.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all nineteen tags, so supports is true for every Attribute on
   * a default instance. The defaults for featureMap and clusterRevision are Feature() and 0.
   */
  open class AttributesImpl(
    override val expressedState: ExpressedStateEnum? = null,
    override val smokeState: AlarmStateEnum? = null,
    override val coState: AlarmStateEnum? = null,
    override val batteryAlert: AlarmStateEnum? = null,
    override val deviceMuted: MuteStateEnum? = null,
    override val testInProgress: Boolean? = null,
    override val hardwareFaultAlert: Boolean? = null,
    override val endOfServiceAlert: EndOfServiceEnum? = null,
    override val interconnectSmokeAlarm: AlarmStateEnum? = null,
    override val interconnectCoAlarm: AlarmStateEnum? = null,
    override val contaminationState: ContaminationStateEnum? = null,
    override val smokeSensitivityLevel: SensitivityEnum? = null,
    override val expiryDate: UInt? = null,
    override val unmounted: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Used by MutableAttributes to start from an existing snapshot. The arguments are positional,
     * so their order must follow the primary constructor.
     */
    constructor(other: Attributes) : this(other.expressedState, other.smokeState, other.coState, other.batteryAlert, other.deviceMuted, other.testInProgress, other.hardwareFaultAlert, other.endOfServiceAlert, other.interconnectSmokeAlarm, other.interconnectCoAlarm, other.contaminationState, other.smokeSensitivityLevel, other.expiryDate, other.unmounted, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * The result is always a plain AttributesImpl. Called on a MutableAttributes, it keeps the
     * effective smokeSensitivityLevel from the getter but not the record of which values were set.
     */
    fun copy(
      expressedState: ExpressedStateEnum? = this.expressedState,
      smokeState: AlarmStateEnum? = this.smokeState,
      coState: AlarmStateEnum? = this.coState,
      batteryAlert: AlarmStateEnum? = this.batteryAlert,
      deviceMuted: MuteStateEnum? = this.deviceMuted,
      testInProgress: Boolean? = this.testInProgress,
      hardwareFaultAlert: Boolean? = this.hardwareFaultAlert,
      endOfServiceAlert: EndOfServiceEnum? = this.endOfServiceAlert,
      interconnectSmokeAlarm: AlarmStateEnum? = this.interconnectSmokeAlarm,
      interconnectCoAlarm: AlarmStateEnum? = this.interconnectCoAlarm,
      contaminationState: ContaminationStateEnum? = this.contaminationState,
      smokeSensitivityLevel: SensitivityEnum? = this.smokeSensitivityLevel,
      expiryDate: UInt? = this.expiryDate,
      unmounted: Boolean? = this.unmounted,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(expressedState, smokeState, coState, batteryAlert, deviceMuted, testInProgress, hardwareFaultAlert, endOfServiceAlert, interconnectSmokeAlarm, interconnectCoAlarm, contaminationState, smokeSensitivityLevel, expiryDate, unmounted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Any Attributes implementation can compare equal, provided all nineteen properties match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (expressedState != other.expressedState) return false
      if (smokeState != other.smokeState) return false
      if (coState != other.coState) return false
      if (batteryAlert != other.batteryAlert) return false
      if (deviceMuted != other.deviceMuted) return false
      if (testInProgress != other.testInProgress) return false
      if (hardwareFaultAlert != other.hardwareFaultAlert) return false
      if (endOfServiceAlert != other.endOfServiceAlert) return false
      if (interconnectSmokeAlarm != other.interconnectSmokeAlarm) return false
      if (interconnectCoAlarm != other.interconnectCoAlarm) return false
      if (contaminationState != other.contaminationState) return false
      if (smokeSensitivityLevel != other.smokeSensitivityLevel) return false
      if (expiryDate != other.expiryDate) return false
      if (unmounted != other.unmounted) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nineteen properties that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(expressedState, smokeState, coState, batteryAlert, deviceMuted, testInProgress, hardwareFaultAlert, endOfServiceAlert, interconnectSmokeAlarm, interconnectCoAlarm, contaminationState, smokeSensitivityLevel, expiryDate, unmounted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SmokeCoAlarm(expressedState=$expressedState, smokeState=$smokeState, coState=$coState, batteryAlert=$batteryAlert, deviceMuted=$deviceMuted, testInProgress=$testInProgress, hardwareFaultAlert=$hardwareFaultAlert, endOfServiceAlert=$endOfServiceAlert, interconnectSmokeAlarm=$interconnectSmokeAlarm, interconnectCoAlarm=$interconnectCoAlarm, contaminationState=$contaminationState, smokeSensitivityLevel=$smokeSensitivityLevel, expiryDate=$expiryDate, unmounted=$unmounted, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * This overlay starts from a copied snapshot and lets only smokeSensitivityLevel be assigned.
   * The Adapter below uses the overlay to tell which values to send.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not assigned. The write adapter reads this field directly, not the property.
     */
    internal var _smokeSensitivityLevel: SensitivityEnum? = null
    /**
     * The getter falls back to the copied value, so assigning null reverts to the snapshot value
     * instead of clearing it.
     */
    override var smokeSensitivityLevel: SensitivityEnum?
      get() = _smokeSensitivityLevel ?: super.smokeSensitivityLevel
      set(value) {
        _smokeSensitivityLevel = value
      }

    /**
     * Only another MutableAttributes can be equal. An AttributesImpl with the same values is not
     * equal to this one, though that AttributesImpl's own equals may still accept this object.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "SmokeCoAlarm.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * The payload is decoded as a full snapshot, so no value counts as assigned afterwards.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // For example, if init set the level to Low, one field is written at tag 0xb. If nothing
        // was set, or null was assigned, only the wrap is written.
        value._smokeSensitivityLevel?.let { writer.enum(SensitivityEnum.adapter).write(0xbu, it) }
      }
    }
  }

  object SelfTestRequestCommand {
    /**
     * The command part is 0x0, the same tag as SmokeCoAlarm.Command.selfTestRequest.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The request carries no fields, so every instance is interchangeable.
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

      // All Requests are equal, and they share the hash of an empty list, which is 1.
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
         * The id is unwrapped and the payload read, but nothing in the payload is used to build
         * the result.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * The request is encoded as the id wrap alone, with no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Empty payload of the AlarmMuted event. Every tag returns null.
   */
  interface AlarmMuted : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.AlarmMutedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class AlarmMutedImpl(
  ) : AlarmMuted {
    /**
     * All AlarmMuted values are equal to one another.
     */
    override fun equals(other: Any?): Boolean =
      other is AlarmMuted

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "AlarmMuted()"

    companion object Adapter : StructAdapter<AlarmMuted> {
      /**
       * Event 0x6 of this cluster. SmokeCoAlarm.AlarmMutedEvent reuses this id as its eventId
       * text.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x6u)

      /**
       * The payload is read but has no fields to extract.
       */
      override fun read(reader: ClusterPayloadReader): AlarmMuted {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AlarmMutedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: AlarmMuted) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Empty payload of the AllClear event.
   */
  interface AllClear : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.AllClearEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class AllClearImpl(
  ) : AllClear {
    override fun equals(other: Any?): Boolean =
      other is AllClear

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "AllClear()"

    companion object Adapter : StructAdapter<AllClear> {
      /**
       * Event 0xa, the highest of the eleven event ids.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0xau)

      /**
       * The id is unwrapped and the payload consumed, and the result is always an empty
       * AllClearImpl.
       */
      override fun read(reader: ClusterPayloadReader): AllClear {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AllClearImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: AllClear) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the CoAlarm event, carrying a nullable severity at tag 0x0.
   */
  interface CoAlarm : ClusterStruct {
    val alarmSeverityLevel: AlarmStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.CoAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmSeverityLevel
        else -> null
      }
  }

  class CoAlarmImpl(
    override val alarmSeverityLevel: AlarmStateEnum? = null,
  ) : CoAlarm {
    /**
     * Equal to any CoAlarm with the same severity, whatever class implements it.
     */
    override fun equals(other: Any?): Boolean =
      other is CoAlarm && alarmSeverityLevel == other.alarmSeverityLevel

    override fun hashCode(): Int = listOf<Any?>(alarmSeverityLevel).hashCode()

    override fun toString(): String = "CoAlarm(alarmSeverityLevel=$alarmSeverityLevel)"

    companion object Adapter : StructAdapter<CoAlarm> {
      /**
       * Event 0x1 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): CoAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // getNullable lets the severity decode as null.
        return CoAlarmImpl(
          alarmSeverityLevel = clusterPayload.enum(AlarmStateEnum.adapter).getNullable(0x0u, "AlarmSeverityLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CoAlarm) {
        writer.wrapPayload(id)
        // The severity is written even when it is null.
        writer.enum(AlarmStateEnum.adapter).write(0x0u, value.alarmSeverityLevel)
      }
    }
  }

  /**
   * Empty payload of the EndOfService event.
   */
  interface EndOfService : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.EndOfServiceEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class EndOfServiceImpl(
  ) : EndOfService {
    override fun equals(other: Any?): Boolean =
      other is EndOfService

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EndOfService()"

    companion object Adapter : StructAdapter<EndOfService> {
      /**
       * Event 0x4 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): EndOfService {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EndOfServiceImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EndOfService) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Empty payload of the HardwareFault event.
   */
  interface HardwareFault : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.HardwareFaultEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class HardwareFaultImpl(
  ) : HardwareFault {
    override fun equals(other: Any?): Boolean =
      other is HardwareFault

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "HardwareFault()"

    companion object Adapter : StructAdapter<HardwareFault> {
      /**
       * Event 0x3 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): HardwareFault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return HardwareFaultImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: HardwareFault) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the InterconnectCoAlarm event, with the same single-field layout as CoAlarm.
   */
  interface InterconnectCoAlarm : ClusterStruct {
    val alarmSeverityLevel: AlarmStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.InterconnectCoAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmSeverityLevel
        else -> null
      }
  }

  class InterconnectCoAlarmImpl(
    override val alarmSeverityLevel: AlarmStateEnum? = null,
  ) : InterconnectCoAlarm {
    /**
     * Severity alone decides equality.
     */
    override fun equals(other: Any?): Boolean =
      other is InterconnectCoAlarm && alarmSeverityLevel == other.alarmSeverityLevel

    override fun hashCode(): Int = listOf<Any?>(alarmSeverityLevel).hashCode()

    override fun toString(): String = "InterconnectCoAlarm(alarmSeverityLevel=$alarmSeverityLevel)"

    companion object Adapter : StructAdapter<InterconnectCoAlarm> {
      /**
       * Event 0x9 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x9u)

      override fun read(reader: ClusterPayloadReader): InterconnectCoAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The severity decodes through AlarmStateEnum.adapter and may be null.
        return InterconnectCoAlarmImpl(
          alarmSeverityLevel = clusterPayload.enum(AlarmStateEnum.adapter).getNullable(0x0u, "AlarmSeverityLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: InterconnectCoAlarm) {
        writer.wrapPayload(id)
        // Null severities are written as well.
        writer.enum(AlarmStateEnum.adapter).write(0x0u, value.alarmSeverityLevel)
      }
    }
  }

  /**
   * Payload of the InterconnectSmokeAlarm event, carrying a nullable severity at tag 0x0.
   */
  interface InterconnectSmokeAlarm : ClusterStruct {
    val alarmSeverityLevel: AlarmStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.InterconnectSmokeAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmSeverityLevel
        else -> null
      }
  }

  class InterconnectSmokeAlarmImpl(
    override val alarmSeverityLevel: AlarmStateEnum? = null,
  ) : InterconnectSmokeAlarm {
    /**
     * Severity alone decides equality.
     */
    override fun equals(other: Any?): Boolean =
      other is InterconnectSmokeAlarm && alarmSeverityLevel == other.alarmSeverityLevel

    override fun hashCode(): Int = listOf<Any?>(alarmSeverityLevel).hashCode()

    override fun toString(): String = "InterconnectSmokeAlarm(alarmSeverityLevel=$alarmSeverityLevel)"

    companion object Adapter : StructAdapter<InterconnectSmokeAlarm> {
      /**
       * Event 0x8 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x8u)

      override fun read(reader: ClusterPayloadReader): InterconnectSmokeAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The severity decodes through AlarmStateEnum.adapter and may be null.
        return InterconnectSmokeAlarmImpl(
          alarmSeverityLevel = clusterPayload.enum(AlarmStateEnum.adapter).getNullable(0x0u, "AlarmSeverityLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: InterconnectSmokeAlarm) {
        writer.wrapPayload(id)
        // Null severities are written as well.
        writer.enum(AlarmStateEnum.adapter).write(0x0u, value.alarmSeverityLevel)
      }
    }
  }

  /**
   * Payload of the LowBattery event, carrying a nullable severity at tag 0x0.
   */
  interface LowBattery : ClusterStruct {
    val alarmSeverityLevel: AlarmStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.LowBatteryEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmSeverityLevel
        else -> null
      }
  }

  class LowBatteryImpl(
    override val alarmSeverityLevel: AlarmStateEnum? = null,
  ) : LowBattery {
    /**
     * Severity alone decides equality.
     */
    override fun equals(other: Any?): Boolean =
      other is LowBattery && alarmSeverityLevel == other.alarmSeverityLevel

    override fun hashCode(): Int = listOf<Any?>(alarmSeverityLevel).hashCode()

    override fun toString(): String = "LowBattery(alarmSeverityLevel=$alarmSeverityLevel)"

    companion object Adapter : StructAdapter<LowBattery> {
      /**
       * Event 0x2 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): LowBattery {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The severity decodes through AlarmStateEnum.adapter and may be null.
        return LowBatteryImpl(
          alarmSeverityLevel = clusterPayload.enum(AlarmStateEnum.adapter).getNullable(0x0u, "AlarmSeverityLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LowBattery) {
        writer.wrapPayload(id)
        // Null severities are written as well.
        writer.enum(AlarmStateEnum.adapter).write(0x0u, value.alarmSeverityLevel)
      }
    }
  }

  /**
   * Empty payload of the MuteEnded event.
   */
  interface MuteEnded : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.MuteEndedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class MuteEndedImpl(
  ) : MuteEnded {
    override fun equals(other: Any?): Boolean =
      other is MuteEnded

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "MuteEnded()"

    companion object Adapter : StructAdapter<MuteEnded> {
      /**
       * Event 0x7 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x7u)

      override fun read(reader: ClusterPayloadReader): MuteEnded {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MuteEndedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MuteEnded) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Empty payload of the SelfTestComplete event.
   */
  interface SelfTestComplete : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.SelfTestCompleteEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SelfTestCompleteImpl(
  ) : SelfTestComplete {
    override fun equals(other: Any?): Boolean =
      other is SelfTestComplete

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SelfTestComplete()"

    companion object Adapter : StructAdapter<SelfTestComplete> {
      /**
       * Event 0x5 of this cluster.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): SelfTestComplete {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SelfTestCompleteImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SelfTestComplete) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the SmokeAlarm event, carrying a nullable severity at tag 0x0.
   */
  interface SmokeAlarm : ClusterStruct {
    val alarmSeverityLevel: AlarmStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarm.SmokeAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmSeverityLevel
        else -> null
      }
  }

  class SmokeAlarmImpl(
    override val alarmSeverityLevel: AlarmStateEnum? = null,
  ) : SmokeAlarm {
    /**
     * Severity alone decides equality, so SmokeAlarmImpl(Critical) equals any SmokeAlarm whose
     * severity is Critical.
     */
    override fun equals(other: Any?): Boolean =
      other is SmokeAlarm && alarmSeverityLevel == other.alarmSeverityLevel

    override fun hashCode(): Int = listOf<Any?>(alarmSeverityLevel).hashCode()

    override fun toString(): String = "SmokeAlarm(alarmSeverityLevel=$alarmSeverityLevel)"

    companion object Adapter : StructAdapter<SmokeAlarm> {
      /**
       * Event 0x0, the lowest of the eleven event ids.
       */
      val id: ScopedEventId = ScopedEventId(SmokeCoAlarmTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): SmokeAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The severity decodes through AlarmStateEnum.adapter and may be null.
        return SmokeAlarmImpl(
          alarmSeverityLevel = clusterPayload.enum(AlarmStateEnum.adapter).getNullable(0x0u, "AlarmSeverityLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SmokeAlarm) {
        writer.wrapPayload(id)
        // Null severities are written as well, so write always emits tag 0x0.
        writer.enum(AlarmStateEnum.adapter).write(0x0u, value.alarmSeverityLevel)
      }
    }
  }
}
