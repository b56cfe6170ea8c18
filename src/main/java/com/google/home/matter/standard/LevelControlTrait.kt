/*
 * Models the LevelControl cluster as Kotlin types and converts them to and from cluster payloads
 * through StructAdapter companions. The enums and bitmaps each pair a runtime type with an adapter
 * that maps it to numbers or bit masks, and those adapters are reused wherever a field of that
 * type is read or written. Attributes.Adapter reads every attribute into an AttributesImpl and
 * rebuilds attributeList from what the payload held. MutableAttributes layers caller-set overrides
 * for seven attributes over such a value and writes only those. Each command object pairs a
 * ScopedCommandId with a Request: its Adapter wraps or unwraps that id before touching fields by
 * tag, and its structDescriptor rebuilds a Request from a generic field map.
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

/** Data model of the Matter cluster LevelControl (0x0008): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object LevelControlTrait {
  /**
   * Both Attributes adapters and every command's requestId are built from this value. The enums
   * and bitmaps below take their traitId from a separate ClusterId(0x8u) that has no name.
   */
  val id: ClusterId = ClusterId(0x8u, "LevelControl")

  /**
   * Direction for the moveMode field of MoveCommand and MoveWithOnOffCommand. Only value differs
   * between entries; traitId and typeName default to the same strings for all of them.
   */
  enum class MoveModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x8u).traitId,
    override val typeName: String = "MoveModeEnum",
  ) : ClusterEnum {
    // Up and Down carry 0 and 1, and UnknownValue carries the largest ULong, so no two entries
    // share a value.
    Up(0x0UL),
    Down(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MoveModeEnum"
        // Built from entries, so all three entries appear here, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), the same three entries; both move commands read and write moveMode
       * through it.
       */
      val adapter: EnumAdapter<MoveModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Flag set sent as optionsMask and optionsOverride by every command and held in the Options
   * attribute. Each Boolean owns one mask: 0x1 for executeIfOff and 0x2 for
   * coupleColorTempToLevel.
   */
  data class OptionsBitmap(
    val executeIfOff: Boolean = false,
    val coupleColorTempToLevel: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x8u).traitId, "OptionsBitmap") {
    /**
     * Goes through the companion adapter, so the bit layout lives in one place. A new flag needs
     * its mask added to toRaw, toRuntime and bitmapDescriptor alike.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OptionsBitmap> =
        object : BitmapAdapter<OptionsBitmap> {
          // Starts from an empty MutableBitmap and sets one mask per flag. For
          // OptionsBitmap(executeIfOff = true), only mask 0x1 is set and 0x2 stays clear.
          override fun toRaw(value: OptionsBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.executeIfOff)
              set(0x2uL, value.coupleColorTempToLevel)
            }

          // Arguments are positional: the first get fills executeIfOff and the second fills
          // coupleColorTempToLevel, so their order must match the data class constructor. Bits
          // other than 0x1 and 0x2 are never read, so they do not survive a round trip.
          override fun toRuntime(value: Bitmap): OptionsBitmap =
            OptionsBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OptionsBitmap"
          // Names each mask for generic inspection; the keys must stay the same masks the adapter
          // uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ExecuteIfOff"), 0x2uL to EnumEntry("CoupleColorTempToLevel"))
        }
    }
  }

  /**
   * Uses the same numbering as MoveModeEnum but is a separate type with its own typeName. It
   * serves the stepMode field of both step commands.
   */
  enum class StepModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x8u).traitId,
    override val typeName: String = "StepModeEnum",
  ) : ClusterEnum {
    Up(0x0UL),
    Down(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StepModeEnum"
        // Includes UnknownValue, since entries lists all three.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * StepCommand and StepWithOnOffCommand read and write stepMode through this adapter.
       */
      val adapter: EnumAdapter<StepModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Decoded from the FeatureMap attribute at tag 0xfffc, with three flags on masks 0x1, 0x2 and
   * 0x4.
   */
  data class Feature(
    val onOff: Boolean = false,
    val lighting: Boolean = false,
    val frequency: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x8u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Example: Feature(onOff = true, frequency = true) sets masks 0x1 and 0x4 and leaves 0x2
          // clear.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.onOff)
              set(0x2uL, value.lighting)
              set(0x4uL, value.frequency)
            }

          // Arguments follow the constructor order onOff, lighting, frequency. Swapping two get
          // calls would silently swap two flags.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Must list the same three masks as toRaw and toRuntime.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("OnOff"), 0x2uL to EnumEntry("Lighting"), 0x4uL to EnumEntry("Frequency"))
        }
    }
  }

  /**
   * Read-only view of the cluster's attributes. The fourteen cluster attributes are nullable
   * because a payload may omit them or carry null. The five global ones (both command lists,
   * attributeList, featureMap and clusterRevision) are never null.
   */
  interface Attributes : ClusterStruct {
    val currentLevel: UByte?
    val remainingTime: UShort?
    val minLevel: UByte?
    val maxLevel: UByte?
    val currentFrequency: UShort?
    val minFrequency: UShort?
    val maxFrequency: UShort?
    val options: OptionsBitmap?
    val onOffTransitionTime: UShort?
    val onLevel: UByte?
    val onTransitionTime: UShort?
    val offTransitionTime: UShort?
    val defaultMoveRate: UByte?
    val startUpCurrentLevel: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Tags of the attributes treated as present. Adapter.read builds it, and Adapter.write
     * consults it in strict mode to choose which of the fourteen optional attributes to send.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = LevelControl.Attribute.structDescriptor

    /**
     * Maps a tag to the matching property for generic access. Tags 0x7 to 0xe, 0xfffa and any
     * other tag not listed return null, the same result as an absent or null attribute.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentLevel
        0x1u -> remainingTime
        0x2u -> minLevel
        0x3u -> maxLevel
        0x4u -> currentFrequency
        0x5u -> minFrequency
        0x6u -> maxFrequency
        0xfu -> options
        0x10u -> onOffTransitionTime
        0x11u -> onLevel
        0x12u -> onTransitionTime
        0x13u -> offTransitionTime
        0x14u -> defaultMoveRate
        // StartUpCurrentLevel sits apart at 0x4000, away from the low range the other cluster
        // attributes use.
        0x4000u -> startUpCurrentLevel
        // The global attributes occupy 0xfff8 and up, with 0xfffa skipped.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts between a cluster payload and Attributes; read returns an AttributesImpl in every
     * case.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Runs before readPayload and mirrors wrapPayload(id) in write, so a payload produced by
        // write is unwrapped with the same cluster id here.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // CurrentLevel counts as present even when its value is null, because only isPresent is
        // checked. getOrNull yields null both for a missing entry and for an explicit null, so the
        // property alone cannot tell the two apart.
        val currentLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "CurrentLevel").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // From RemainingTime through Options the check also requires a non-null value. A
        // RemainingTime sent as null is therefore left out of attributeList, although the property
        // is null either way.
        val remainingTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "RemainingTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val minLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "MinLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val maxLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "MaxLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentFrequency: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "CurrentFrequency").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val minFrequency: UShort? = clusterPayload.ushort.getOptionalNullable(0x5u, "MinFrequency").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val maxFrequency: UShort? = clusterPayload.ushort.getOptionalNullable(0x6u, "MaxFrequency").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // Decoded through OptionsBitmap.adapter, so only masks 0x1 and 0x2 are kept.
        val options: OptionsBitmap? = clusterPayload.bitmap(OptionsBitmap.adapter).getOptionalNullable(0xfu, "Options").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val onOffTransitionTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x10u, "OnOffTransitionTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        // OnLevel through StartUpCurrentLevel return to the presence-only check, so an explicit
        // null still lists their tag.
        val onLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x11u, "OnLevel").let {
          if (it.isPresent) attributeList.add(0x11u)
          it.getOrNull()
        }
        val onTransitionTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x12u, "OnTransitionTime").let {
          if (it.isPresent) attributeList.add(0x12u)
          it.getOrNull()
        }
        val offTransitionTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x13u, "OffTransitionTime").let {
          if (it.isPresent) attributeList.add(0x13u)
          it.getOrNull()
        }
        val defaultMoveRate: UByte? = clusterPayload.ubyte.getOptionalNullable(0x14u, "DefaultMoveRate").let {
          if (it.isPresent) attributeList.add(0x14u)
          it.getOrNull()
        }
        val startUpCurrentLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4000u, "StartUpCurrentLevel").let {
          if (it.isPresent) attributeList.add(0x4000u)
          it.getOrNull()
        }
        // The global attributes are read with getList and get instead of the optional forms. Each
        // tag is then added without any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Added without reading AttributeList from the payload, so the list returned is always the
        // one built here and never the one that was sent.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Example: a payload with CurrentLevel as null, RemainingTime as null, MinLevel as 5 and
        // no other optional attribute gives attributeList [0x0, 0x2, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd]. The list is ascending because reads run in tag order. Arguments are
        // positional in AttributesImpl constructor order.
        return AttributesImpl(currentLevel, remainingTime, minLevel, maxLevel, currentFrequency, minFrequency, maxFrequency, options, onOffTransitionTime, onLevel, onTransitionTime, offTransitionTime, defaultMoveRate, startUpCurrentLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every optional attribute is written, nulls included.
       * With it on, only those whose tag is in value.attributeList are written. Example: strict
       * mode with attributeList [0x0, 0x11] plus the globals writes only currentLevel and onLevel
       * among the fourteen.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Must come before any field is written, matching unwrapPayload(id) in read.
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          // A null currentLevel is handed to the writer as null. Strict mode decides only whether
          // the tag is written at all, not what value it carries.
          writer.ubyte.write(0x0u, value.currentLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.remainingTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.minLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.maxLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.currentFrequency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ushort.write(0x5u, value.minFrequency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ushort.write(0x6u, value.maxFrequency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          // Written through the same OptionsBitmap.adapter that read uses.
          writer.bitmap(OptionsBitmap.adapter).write(0xfu, value.options)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.ushort.write(0x10u, value.onOffTransitionTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ubyte.write(0x11u, value.onLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ushort.write(0x12u, value.onTransitionTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.ushort.write(0x13u, value.offTransitionTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.ubyte.write(0x14u, value.defaultMoveRate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4000u)) {
          writer.ubyte.write(0x4000u, value.startUpCurrentLevel)
        }
        // The five global attributes are written in both modes without consulting attributeList.
        // attributeList itself goes out under its own tag 0xfffb.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for Attributes values, left open so MutableAttributes can override the writable
   * attributes. Defaults: every optional attribute null, both command lists empty, featureMap with
   * all flags clear and clusterRevision 0. The default attributeList names all nineteen tags, so a
   * default-built instance written in strict mode sends every attribute, null ones included.
   */
  open class AttributesImpl(
    override val currentLevel: UByte? = null,
    override val remainingTime: UShort? = null,
    override val minLevel: UByte? = null,
    override val maxLevel: UByte? = null,
    override val currentFrequency: UShort? = null,
    override val minFrequency: UShort? = null,
    override val maxFrequency: UShort? = null,
    override val options: OptionsBitmap? = null,
    override val onOffTransitionTime: UShort? = null,
    override val onLevel: UByte? = null,
    override val onTransitionTime: UShort? = null,
    override val offTransitionTime: UShort? = null,
    override val defaultMoveRate: UByte? = null,
    override val startUpCurrentLevel: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x4000u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each property from any Attributes through its getter at call time; MutableAttributes
     * uses it to seed its base values.
     */
    constructor(other: Attributes) : this(other.currentLevel, other.remainingTime, other.minLevel, other.maxLevel, other.currentFrequency, other.minFrequency, other.maxFrequency, other.options, other.onOffTransitionTime, other.onLevel, other.onTransitionTime, other.offTransitionTime, other.defaultMoveRate, other.startUpCurrentLevel, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to this instance's current value, so naming one argument changes
     * only that attribute. The result is a plain AttributesImpl even when called on a
     * MutableAttributes, which carries its effective values across without its overrides.
     */
    fun copy(
      currentLevel: UByte? = this.currentLevel,
      remainingTime: UShort? = this.remainingTime,
      minLevel: UByte? = this.minLevel,
      maxLevel: UByte? = this.maxLevel,
      currentFrequency: UShort? = this.currentFrequency,
      minFrequency: UShort? = this.minFrequency,
      maxFrequency: UShort? = this.maxFrequency,
      options: OptionsBitmap? = this.options,
      onOffTransitionTime: UShort? = this.onOffTransitionTime,
      onLevel: UByte? = this.onLevel,
      onTransitionTime: UShort? = this.onTransitionTime,
      offTransitionTime: UShort? = this.offTransitionTime,
      defaultMoveRate: UByte? = this.defaultMoveRate,
      startUpCurrentLevel: UByte? = this.startUpCurrentLevel,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentLevel, remainingTime, minLevel, maxLevel, currentFrequency, minFrequency, maxFrequency, options, onOffTransitionTime, onLevel, onTransitionTime, offTransitionTime, defaultMoveRate, startUpCurrentLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl. It compares all nineteen properties through
     * their getters, so overridden getters in a subclass take part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentLevel != other.currentLevel) return false
      if (remainingTime != other.remainingTime) return false
      if (minLevel != other.minLevel) return false
      if (maxLevel != other.maxLevel) return false
      if (currentFrequency != other.currentFrequency) return false
      if (minFrequency != other.minFrequency) return false
      if (maxFrequency != other.maxFrequency) return false
      if (options != other.options) return false
      if (onOffTransitionTime != other.onOffTransitionTime) return false
      if (onLevel != other.onLevel) return false
      if (onTransitionTime != other.onTransitionTime) return false
      if (offTransitionTime != other.offTransitionTime) return false
      if (defaultMoveRate != other.defaultMoveRate) return false
      if (startUpCurrentLevel != other.startUpCurrentLevel) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nineteen values in the same order as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(currentLevel, remainingTime, minLevel, maxLevel, currentFrequency, minFrequency, maxFrequency, options, onOffTransitionTime, onLevel, onTransitionTime, offTransitionTime, defaultMoveRate, startUpCurrentLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is LevelControl rather than the class name; MutableAttributes wraps this text in
     * its own prefix.
     */
    override fun toString(): String =
      "LevelControl(currentLevel=$currentLevel, remainingTime=$remainingTime, minLevel=$minLevel, maxLevel=$maxLevel, currentFrequency=$currentFrequency, minFrequency=$minFrequency, maxFrequency=$maxFrequency, options=$options, onOffTransitionTime=$onOffTransitionTime, onLevel=$onLevel, onTransitionTime=$onTransitionTime, offTransitionTime=$offTransitionTime, defaultMoveRate=$defaultMoveRate, startUpCurrentLevel=$startUpCurrentLevel, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Adds writable overrides for the seven attributes its Adapter writes: options,
   * onOffTransitionTime, onLevel, onTransitionTime, offTransitionTime, defaultMoveRate and
   * startUpCurrentLevel. Base values come from the Attributes passed in and stay as they were;
   * every override starts null.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds the caller's value. It is internal so the Adapter can tell a set value from the
     * inherited one.
     */
    internal var _options: OptionsBitmap? = null
    /**
     * Reads return the override when one is set and the base value otherwise. Example: with base
     * OptionsBitmap(), setting OptionsBitmap(executeIfOff = true) makes the getter return it.
     * Setting null afterwards returns OptionsBitmap() again, because null means unset, not a null
     * attribute.
     */
    override var options: OptionsBitmap?
      get() = _options ?: super.options
      set(value) {
        _options = value
      }

    /**
     * Same rule as options: null means not set, so the base onOffTransitionTime shows through.
     */
    internal var _onOffTransitionTime: UShort? = null
    override var onOffTransitionTime: UShort?
      get() = _onOffTransitionTime ?: super.onOffTransitionTime
      set(value) {
        _onOffTransitionTime = value
      }

    internal var _onLevel: UByte? = null
    override var onLevel: UByte?
      get() = _onLevel ?: super.onLevel
      set(value) {
        _onLevel = value
      }

    internal var _onTransitionTime: UShort? = null
    override var onTransitionTime: UShort?
      get() = _onTransitionTime ?: super.onTransitionTime
      set(value) {
        _onTransitionTime = value
      }

    /**
     * The transition-time overrides cannot store a null value; a null assignment always reverts to
     * the base value.
     */
    internal var _offTransitionTime: UShort? = null
    override var offTransitionTime: UShort?
      get() = _offTransitionTime ?: super.offTransitionTime
      set(value) {
        _offTransitionTime = value
      }

    internal var _defaultMoveRate: UByte? = null
    override var defaultMoveRate: UByte?
      get() = _defaultMoveRate ?: super.defaultMoveRate
      set(value) {
        _defaultMoveRate = value
      }

    /**
     * Example: with base null, setting 5 makes the getter return 5, and Adapter.write emits tag
     * 0x4000 with 5.
     */
    internal var _startUpCurrentLevel: UByte? = null
    override var startUpCurrentLevel: UByte?
      get() = _startUpCurrentLevel ?: super.startUpCurrentLevel
      set(value) {
        _startUpCurrentLevel = value
      }

    /**
     * Requires the other side to be a MutableAttributes as well, then compares effective values
     * through the base equals. An AttributesImpl holding the same values therefore compares
     * unequal from this side.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Reuses the base hash, which already reads the overridden getters, so it agrees with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    /**
     * Wraps the base text, giving LevelControl.MutableAttributes(LevelControl(...)).
     */
    override fun toString(): String = "LevelControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes through Attributes.Adapter and wraps it, so every override starts
       * unset.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Only non-null overrides are sent, each under its attribute tag. The read-only attributes
        // and the five global ones are never written here, so an instance with no overrides writes
        // nothing after wrapPayload.
        writer.wrapPayload(id)
        // Reads the backing field, not the getter, so an inherited base value is not resent unless
        // the caller set it explicitly.
        value._options?.let { writer.bitmap(OptionsBitmap.adapter).write(0xfu, it) }
        value._onOffTransitionTime?.let { writer.ushort.write(0x10u, it) }
        value._onLevel?.let { writer.ubyte.write(0x11u, it) }
        value._onTransitionTime?.let { writer.ushort.write(0x12u, it) }
        value._offTransitionTime?.let { writer.ushort.write(0x13u, it) }
        value._defaultMoveRate?.let { writer.ubyte.write(0x14u, it) }
        value._startUpCurrentLevel?.let { writer.ubyte.write(0x4000u, it) }
      }
    }
  }

  /**
   * Command 0x0. Request carries a target level, a nullable transition time and the options pair,
   * under tags 0x0 to 0x3.
   */
  object MoveToLevelCommand {
    /**
     * Pairs the cluster id with command number 0x0. The Adapter passes it to unwrapPayload and
     * wrapPayload.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Defaults give level 0, no transition time and both option bitmaps with every flag clear.
     */
    class Request(
      val level: UByte = 0u,
      val transitionTime: UShort? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      // Describes each field for generic access: name, tag, type name, Type, whether it is a list
      // and whether it may be null. Only transitionTime is nullable here, and no field is a list.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        level("level", 0x0u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x1u, "UShort", Type.UShort, false, true),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      // Returns the companion's structDescriptor, so every Request of this command shares one
      // field map.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags must match CommandFields and the Adapter. Any other tag gives null, which looks the
      // same as a null transitionTime.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> level
          0x1u -> transitionTime
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      // Compares field by field; Request is a plain class, so without this override equality would
      // be identity.
      override fun equals(other: Any?): Boolean =
        other is Request && level == other.level && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      // Built from the same four values as equals, in field order.
      override fun hashCode(): Int = listOf<Any?>(level, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(level=$level, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      // Serializer and generic builder for Request. read and write use tags 0x0 to 0x3 in
      // CommandFields order.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Looks each field up by its CommandFields entry and casts it. A missing or null
            // level, optionsMask or optionsOverride throws on its cast, a missing transitionTime
            // becomes null, and a value of the wrong type throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.level] as UByte, fields[CommandFields.transitionTime] as UShort?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Uses get for the three required fields and getNullable only for transitionTime, so no
         * other field can come back null.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            level = clusterPayload.ubyte.get(0x0u, "Level"),
            transitionTime = clusterPayload.ushort.getNullable(0x1u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes all four fields in tag order after wrapping with requestId. A null transitionTime
         * is passed to the writer as null rather than skipped.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.level)
          writer.ushort.write(0x1u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x1: continuous movement in the moveMode direction at rate, plus the same options pair
   * as the other commands.
   */
  object MoveCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Up,
      val rate: UByte? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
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
         * moveMode goes through MoveModeEnum.adapter in both read and write.
         */
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        /**
         * Here rate is the nullable field, where MoveToLevelCommand has transitionTime.
         */
        rate("rate", 0x1u, "UByte", Type.UByte, false, true),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Same cast rules as MoveToLevelCommand, except that rate is now the only field that
            // may be missing or null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UByte?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Decodes moveMode through MoveModeEnum.adapter and reads rate with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ubyte.getNullable(0x1u, "Rate"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Order and tags follow CommandFields: moveMode 0x0, rate 0x1, then the two options
         * bitmaps at 0x2 and 0x3.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ubyte.write(0x1u, value.rate)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x2: one step of stepSize in the stepMode direction. With five fields, transitionTime
   * sits at tag 0x2 and the options bitmaps at 0x3 and 0x4, each one higher than in
   * MoveToLevelCommand.
   */
  object StepCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Defaults: Up, step size 0, no transition time and both option bitmaps clear.
     */
    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UByte = 0u,
      val transitionTime: UShort? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        /**
         * stepSize is required, unlike rate in MoveCommand.
         */
        stepSize("stepSize", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, true),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Example: tag 0x2u returns transitionTime here, while the same tag returns optionsMask in
      // MoveToLevelCommand.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Positional arguments must follow the constructor order stepMode, stepSize,
            // transitionTime, optionsMask, optionsOverride. The casts check only types, so
            // swapping the two OptionsBitmap arguments would still compile and run.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UByte, fields[CommandFields.transitionTime] as UShort?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads under the same tags that write uses; only transitionTime is read with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ubyte.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ushort.getNullable(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes the five fields in tag order 0x0 to 0x4; a null transitionTime goes to the writer
         * as null.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ubyte.write(0x1u, value.stepSize)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x3. Its Request carries only the options pair, at tags 0x0 and 0x1.
   */
  object StopCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * With both defaults, every option flag is clear in both mask and override.
     */
    class Request(
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        optionsMask("optionsMask", 0x0u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x1u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> optionsMask
          0x1u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both fields are required, and a missing one throws on its cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Both bitmaps are decoded through OptionsBitmap.adapter, so bits beyond 0x1 and 0x2 are
         * dropped.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x0u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x1u, "OptionsOverride"),
          )
        }

        /**
         * Wraps with requestId first, then writes the mask before the override, in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(OptionsBitmap.adapter).write(0x0u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x1u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x4: same four fields, tags and types as MoveToLevelCommand; only requestId differs.
   */
  object MoveToLevelWithOnOffCommand {
    /**
     * Numbers 0x4 to 0x7 for the four WithOnOff commands are the plain commands' numbers plus 4.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val level: UByte = 0u,
      val transitionTime: UShort? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        level("level", 0x0u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x1u, "UShort", Type.UShort, false, true),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> level
          0x1u -> transitionTime
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && level == other.level && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(level, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(level=$level, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Same casts and failures as MoveToLevelCommand: level and both bitmaps are required,
            // and transitionTime may be missing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.level] as UByte, fields[CommandFields.transitionTime] as UShort?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // Same tags as MoveToLevelCommand, so one payload body reads the same way under either
          // command; only the unwrapped id differs.
          return Request(
            level = clusterPayload.ubyte.get(0x0u, "Level"),
            transitionTime = clusterPayload.ushort.getNullable(0x1u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Identical field writes to MoveToLevelCommand after wrapping with this command's own id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.level)
          writer.ushort.write(0x1u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x5: identical in layout to MoveCommand, including the nullable rate at tag 0x1.
   */
  object MoveWithOnOffCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Up,
      val rate: UByte? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        rate("rate", 0x1u, "UByte", Type.UByte, false, true),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // rate is the only field that may be missing or null; the other three throw on a
            // failed cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UByte?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // moveMode is decoded through the same MoveModeEnum.adapter as MoveCommand.
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ubyte.getNullable(0x1u, "Rate"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes moveMode, rate and the options pair in tag order 0x0 to 0x3.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ubyte.write(0x1u, value.rate)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x6: identical in layout to StepCommand, with transitionTime at tag 0x2 and the
   * options pair at 0x3 and 0x4.
   */
  object StepWithOnOffCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UByte = 0u,
      val transitionTime: UShort? = null,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        stepSize("stepSize", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, true),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Positional arguments follow the five-field constructor order; only transitionTime
            // accepts null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UByte, fields[CommandFields.transitionTime] as UShort?, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // stepSize is read with get, so unlike transitionTime it cannot come back null.
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ubyte.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ushort.getNullable(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes the five fields in tag order 0x0 to 0x4 under this command's id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ubyte.write(0x1u, value.stepSize)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x7: identical in layout to StopCommand, with only the options pair at tags 0x0 and
   * 0x1.
   */
  object StopWithOnOffCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    class Request(
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        optionsMask("optionsMask", 0x0u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x1u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> optionsMask
          0x1u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both fields are required, and a missing one throws on its cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // Both bitmaps are decoded through OptionsBitmap.adapter, keeping only masks 0x1 and
          // 0x2.
          return Request(
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x0u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x1u, "OptionsOverride"),
          )
        }

        /**
         * Wraps with this command's id, then writes the mask at 0x0 and the override at 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(OptionsBitmap.adapter).write(0x0u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x1u, value.optionsOverride)
        }
      }
    }
  }
}
