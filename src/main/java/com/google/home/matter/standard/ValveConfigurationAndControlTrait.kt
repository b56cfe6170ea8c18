/*
 * Describes the ValveConfigurationAndControl cluster: its fault and feature bitmaps, the valve
 * state enum, the attribute set with its payload adapter, an editable attribute view, the Open
 * command request and two event payloads. Each struct has an Adapter. Its read unwraps the payload
 * under the cluster, command or event id and pulls fields by tag; its write wraps under the same
 * id and emits fields by tag. getFieldValueById answers the same tags for generic access.
 * MutableAttributes builds on AttributesImpl and changes only how writes are encoded, so that only
 * the attributes a caller set are sent.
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

/** Data model of the Matter cluster ValveConfigurationAndControl (0x0081): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ValveConfigurationAndControlTrait {
  /**
   * Cluster id 0x81; Attributes.Adapter wraps and unwraps payloads under it, and the command and
   * event ids below are scoped to it.
   */
  val id: ClusterId = ClusterId(0x81u, "ValveConfigurationAndControl")

  /**
   * Six independent fault flags, each tied to one mask in the adapter below; all default to false,
   * so ValveFaultBitmap() is the value with no faults.
   */
  data class ValveFaultBitmap(
    val generalFault: Boolean = false,
    val blocked: Boolean = false,
    val leaking: Boolean = false,
    val notConnected: Boolean = false,
    val shortCircuit: Boolean = false,
    val currentExceeded: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x81u).traitId, "ValveFaultBitmap") {
    // Encodes through the companion adapter, so the mask layout is defined only once.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ValveFaultBitmap> =
        object : BitmapAdapter<ValveFaultBitmap> {
          // Sets one mask per flag, from generalFault at 0x1 to currentExceeded at 0x20; blocked
          // and leaking together set masks 0x2 and 0x4, a raw value of 0x6.
          override fun toRaw(value: ValveFaultBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.generalFault)
              set(0x2uL, value.blocked)
              set(0x4uL, value.leaking)
              set(0x8uL, value.notConnected)
              set(0x10uL, value.shortCircuit)
              set(0x20uL, value.currentExceeded)
            }

          // Tests the same six masks in constructor order, so a raw 0x21 decodes to generalFault
          // and currentExceeded true and the rest false; bits above 0x20 map to no field.
          override fun toRuntime(value: Bitmap): ValveFaultBitmap =
            ValveFaultBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      // Names each mask for generic display; its keys have to stay in step with the adapter's
      // masks.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ValveFaultBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("GeneralFault"), 0x2uL to EnumEntry("Blocked"), 0x4uL to EnumEntry("Leaking"), 0x8uL to EnumEntry("NotConnected"), 0x10uL to EnumEntry("ShortCircuit"), 0x20uL to EnumEntry("CurrentExceeded"))
        }
    }
  }

  /**
   * value is the wire number; traitId and typeName default to the cluster id and the enum name, so
   * each entry passes only its value.
   */
  enum class ValveStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x81u).traitId,
    override val typeName: String = "ValveStateEnum",
  ) : ClusterEnum {
    Closed(0x0UL),
    Open(0x1UL),
    Transitioning(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ValveStateEnum"
        // Built from entries, so UnknownValue is listed along with the three states.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ValveStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature flags with timeSync at mask 0x1 and level at 0x2, so a raw featureMap of 0x3 has both
   * flags true.
   */
  data class Feature(
    val timeSync: Boolean = false,
    val level: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x81u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.timeSync)
              set(0x2uL, value.level)
            }

          // Only masks 0x1 and 0x2 are read; any other bits in the raw value are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TimeSync"), 0x2uL to EnumEntry("Level"))
        }
    }
  }

  /**
   * The eleven valve attributes are nullable because a payload may omit them or carry null. The
   * two command lists, attributeList, featureMap and clusterRevision are non-null, and
   * Adapter.read expects them in every payload.
   */
  interface Attributes : ClusterStruct {
    val openDuration: UInt?
    val defaultOpenDuration: UInt?
    val autoCloseTime: ULong?
    val remainingDuration: UInt?
    val currentState: ValveStateEnum?
    val targetState: ValveStateEnum?
    val currentLevel: UByte?
    val targetLevel: UByte?
    val defaultOpenLevel: UByte?
    val valveFault: ValveFaultBitmap?
    val levelStep: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ValveConfigurationAndControl.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> openDuration
        0x1u -> defaultOpenDuration
        0x2u -> autoCloseTime
        0x3u -> remainingDuration
        0x4u -> currentState
        0x5u -> targetState
        0x6u -> currentLevel
        0x7u -> targetLevel
        0x8u -> defaultOpenLevel
        0x9u -> valveFault
        0xau -> levelStep
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads each attribute by tag and records which ones were present, so the returned
       * attributeList is built from the payload's contents.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable tells an absent tag apart from one present as null: isPresent
        // decides whether the tag is recorded, and getOrNull gives the value or null. An
        // OpenDuration sent as null yields openDuration null, with 0x0 still added to
        // attributeList.
        val openDuration: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "OpenDuration").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val defaultOpenDuration: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "DefaultOpenDuration").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val autoCloseTime: ULong? = clusterPayload.ulong.getOptionalNullable(0x2u, "AutoCloseTime").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val remainingDuration: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "RemainingDuration").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentState: ValveStateEnum? = clusterPayload.enum(ValveStateEnum.adapter).getOptionalNullable(0x4u, "CurrentState").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val targetState: ValveStateEnum? = clusterPayload.enum(ValveStateEnum.adapter).getOptionalNullable(0x5u, "TargetState").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val currentLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x6u, "CurrentLevel").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val targetLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x7u, "TargetLevel").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val defaultOpenLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x8u, "DefaultOpenLevel").let {
          // For this attribute, and for valveFault and levelStep below, a present null is not
          // recorded; the tag enters attributeList only with a non-null value.
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val valveFault: ValveFaultBitmap? = clusterPayload.bitmap(ValveFaultBitmap.adapter).getOptionalNullable(0x9u, "ValveFault").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val levelStep: UByte? = clusterPayload.ubyte.getOptionalNullable(0xau, "LevelStep").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // The command lists, featureMap and clusterRevision use getList and get rather than the
        // optional readers, and their tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is not read from the payload; its own tag is added so that the rebuilt
        // list names itself.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // When every attribute is present with a value, attributeList holds all sixteen tags in
        // ascending order.
        return AttributesImpl(openDuration, defaultOpenDuration, autoCloseTime, remainingDuration, currentState, targetState, currentLevel, targetLevel, defaultOpenLevel, valveFault, levelStep, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strict validation on, each optional attribute is written only when its tag is in
       * value.attributeList. With it off, all eleven are written, as null where no value is held.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.openDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.defaultOpenDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ulong.write(0x2u, value.autoCloseTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.remainingDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(ValveStateEnum.adapter).write(0x4u, value.currentState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(ValveStateEnum.adapter).write(0x5u, value.targetState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ubyte.write(0x6u, value.currentLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ubyte.write(0x7u, value.targetLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ubyte.write(0x8u, value.defaultOpenLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.bitmap(ValveFaultBitmap.adapter).write(0x9u, value.valveFault)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.ubyte.write(0xau, value.levelStep)
        }
        // These five are written in either mode, and attributeList is written as held by value.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every optional attribute defaults to null, the command lists to empty, featureMap to no
   * features and clusterRevision to 0. attributeList defaults to all sixteen tags, so a default
   * instance reports every attribute.
   */
  open class AttributesImpl(
    override val openDuration: UInt? = null,
    override val defaultOpenDuration: UInt? = null,
    override val autoCloseTime: ULong? = null,
    override val remainingDuration: UInt? = null,
    override val currentState: ValveStateEnum? = null,
    override val targetState: ValveStateEnum? = null,
    override val currentLevel: UByte? = null,
    override val targetLevel: UByte? = null,
    override val defaultOpenLevel: UByte? = null,
    override val valveFault: ValveFaultBitmap? = null,
    override val levelStep: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each value from any Attributes implementation; the lists are passed on as the same
     * references.
     */
    constructor(other: Attributes) : this(other.openDuration, other.defaultOpenDuration, other.autoCloseTime, other.remainingDuration, other.currentState, other.targetState, other.currentLevel, other.targetLevel, other.defaultOpenLevel, other.valveFault, other.levelStep, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Always returns a plain AttributesImpl. When called on a MutableAttributes, the defaults read
     * through its getters, so pending edits become ordinary values.
     */
    fun copy(
      openDuration: UInt? = this.openDuration,
      defaultOpenDuration: UInt? = this.defaultOpenDuration,
      autoCloseTime: ULong? = this.autoCloseTime,
      remainingDuration: UInt? = this.remainingDuration,
      currentState: ValveStateEnum? = this.currentState,
      targetState: ValveStateEnum? = this.targetState,
      currentLevel: UByte? = this.currentLevel,
      targetLevel: UByte? = this.targetLevel,
      defaultOpenLevel: UByte? = this.defaultOpenLevel,
      valveFault: ValveFaultBitmap? = this.valveFault,
      levelStep: UByte? = this.levelStep,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(openDuration, defaultOpenDuration, autoCloseTime, remainingDuration, currentState, targetState, currentLevel, targetLevel, defaultOpenLevel, valveFault, levelStep, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares field by field, so two different
     * implementations with the same values are equal; the lists are compared element by element
     * and in order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (openDuration != other.openDuration) return false
      if (defaultOpenDuration != other.defaultOpenDuration) return false
      if (autoCloseTime != other.autoCloseTime) return false
      if (remainingDuration != other.remainingDuration) return false
      if (currentState != other.currentState) return false
      if (targetState != other.targetState) return false
      if (currentLevel != other.currentLevel) return false
      if (targetLevel != other.targetLevel) return false
      if (defaultOpenLevel != other.defaultOpenLevel) return false
      if (valveFault != other.valveFault) return false
      if (levelStep != other.levelStep) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same sixteen values that equals compares, so equal objects give equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(openDuration, defaultOpenDuration, autoCloseTime, remainingDuration, currentState, targetState, currentLevel, targetLevel, defaultOpenLevel, valveFault, levelStep, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ValveConfigurationAndControl(openDuration=$openDuration, defaultOpenDuration=$defaultOpenDuration, autoCloseTime=$autoCloseTime, remainingDuration=$remainingDuration, currentState=$currentState, targetState=$targetState, currentLevel=$currentLevel, targetLevel=$targetLevel, defaultOpenLevel=$defaultOpenLevel, valveFault=$valveFault, levelStep=$levelStep, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable view used by update: it starts as a copy of the given attributes, and only
   * defaultOpenDuration and defaultOpenLevel can be assigned.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds the caller's assignment; null means unset, and Adapter.write sends tag 0x1 only when
     * this is non-null.
     */
    internal var _defaultOpenDuration: UInt? = null
    /**
     * An assigned value shadows the copied one. Assigning null makes the getter fall back to the
     * copied value, so this view cannot report null where the copy had a value.
     */
    override var defaultOpenDuration: UInt?
      get() = _defaultOpenDuration ?: super.defaultOpenDuration
      set(value) {
        _defaultOpenDuration = value
      }

    /**
     * Same scheme as _defaultOpenDuration, for tag 0x8.
     */
    internal var _defaultOpenLevel: UByte? = null
    override var defaultOpenLevel: UByte?
      get() = _defaultOpenLevel ?: super.defaultOpenLevel
      set(value) {
        _defaultOpenLevel = value
      }

    /**
     * Equal only to another MutableAttributes with equal values; pending edits are compared
     * through the overridden getters.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Reuses the AttributesImpl hash, which reads through the same getters that equals compares.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ValveConfigurationAndControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Wraps the attribute set that Attributes.Adapter reads. No field starts out assigned, so
       * writing the result straight back sends only the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // With only defaultOpenLevel set to 50, the payload holds tag 0x8 with 50 and omits tag
        // 0x1; read-only attributes are never written here.
        writer.wrapPayload(id)
        value._defaultOpenDuration?.let { writer.uint.write(0x1u, it) }
        value._defaultOpenLevel?.let { writer.ubyte.write(0x8u, it) }
      }
    }
  }

  object OpenCommand {
    /**
     * Command 0x0 of this cluster; open and openBatchable send under this id, and Request.Adapter
     * wraps the payload with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Filled in by the caller's block in open. openDuration is nullable, so null can be given as a
     * value; targetLevel cannot be null.
     */
    interface OptionalArgs {
      var openDuration: UInt?
      var targetLevel: UByte
    }

    /**
     * Each argument is an OptionalValue so that an absent argument, which is not sent, differs
     * from a present one; openDuration can also be present with null.
     */
    class Request(
      val openDuration: OptionalValue<UInt?> = OptionalValue.absent(),
      val targetLevel: OptionalValue<UByte> = OptionalValue.absent(),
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
         * The last flag is isNullable: true for openDuration and false for targetLevel, matching
         * the Request's field types.
         */
        openDuration("openDuration", 0x0u, "UInt", Type.UInt, false, true),
        targetLevel("targetLevel", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> openDuration
          0x1u -> targetLevel
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && openDuration == other.openDuration && targetLevel == other.targetLevel

      override fun hashCode(): Int = listOf<Any?>(openDuration, targetLevel).hashCode()

      override fun toString(): String =
        "Request(openDuration=$openDuration, targetLevel=$targetLevel)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map's values must be OptionalValue instances; a missing key gives null, which
            // fails the non-null cast and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.openDuration] as OptionalValue<UInt?>, fields[CommandFields.targetLevel] as OptionalValue<UByte>)
          }

        /**
         * OpenDuration is read as optional and nullable and TargetLevel as optional only, matching
         * the two field types.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            openDuration = clusterPayload.uint.getOptionalNullable(0x0u, "OpenDuration"),
            targetLevel = clusterPayload.ubyte.getOptional(0x1u, "TargetLevel"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Absent arguments are left out of the payload, and a present openDuration of null is
          // written as null.
          if (value.openDuration.isPresent) writer.uint.write(0x0u, value.openDuration.getOrNull())
          if (value.targetLevel.isPresent) writer.ubyte.write(0x1u, value.targetLevel.getOrNull())
        }
      }
    }
  }

  /**
   * Payload of the valve fault event; the fault bitmap is its only field, under tag 0x0.
   */
  interface ValveFault : ClusterStruct {
    val valveFault: ValveFaultBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ValveConfigurationAndControl.ValveFaultEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> valveFault
        else -> null
      }
  }

  class ValveFaultImpl(
    override val valveFault: ValveFaultBitmap? = null,
  ) : ValveFault {
    override fun equals(other: Any?): Boolean =
      other is ValveFault && valveFault == other.valveFault

    override fun hashCode(): Int = listOf<Any?>(valveFault).hashCode()

    override fun toString(): String = "ValveFault(valveFault=$valveFault)"

    companion object Adapter : StructAdapter<ValveFault> {
      /**
       * Event 0x1 of the cluster; read and write wrap the payload under this id.
       */
      val id: ScopedEventId = ScopedEventId(ValveConfigurationAndControlTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): ValveFault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The bitmap is read with getNullable, so a null fault value is accepted.
        return ValveFaultImpl(
          valveFault = clusterPayload.bitmap(ValveFaultBitmap.adapter).getNullable(0x0u, "ValveFault"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ValveFault) {
        writer.wrapPayload(id)
        // Written even when valveFault is null.
        writer.bitmap(ValveFaultBitmap.adapter).write(0x0u, value.valveFault)
      }
    }
  }

  /**
   * Payload of the valve state change event: the state under tag 0x0 and the level under tag 0x1,
   * both nullable.
   */
  interface ValveStateChanged : ClusterStruct {
    val valveState: ValveStateEnum?
    val valveLevel: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ValveConfigurationAndControl.ValveStateChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> valveState
        0x1u -> valveLevel
        else -> null
      }
  }

  class ValveStateChangedImpl(
    override val valveState: ValveStateEnum? = null,
    override val valveLevel: UByte? = null,
  ) : ValveStateChanged {
    override fun equals(other: Any?): Boolean =
      other is ValveStateChanged && valveState == other.valveState && valveLevel == other.valveLevel

    override fun hashCode(): Int = listOf<Any?>(valveState, valveLevel).hashCode()

    override fun toString(): String = "ValveStateChanged(valveState=$valveState, valveLevel=$valveLevel)"

    companion object Adapter : StructAdapter<ValveStateChanged> {
      /**
       * Event 0x0 of the cluster; read and write wrap the payload under this id.
       */
      val id: ScopedEventId = ScopedEventId(ValveConfigurationAndControlTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): ValveStateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ValveStateChangedImpl(
          valveState = clusterPayload.enum(ValveStateEnum.adapter).getNullable(0x0u, "ValveState"),
          valveLevel = clusterPayload.ubyte.getNullable(0x1u, "ValveLevel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ValveStateChanged) {
        writer.wrapPayload(id)
        // Both fields are always written, null included, so read finds both tags again.
        writer.enum(ValveStateEnum.adapter).write(0x0u, value.valveState)
        writer.ubyte.write(0x1u, value.valveLevel)
      }
    }
  }
}
