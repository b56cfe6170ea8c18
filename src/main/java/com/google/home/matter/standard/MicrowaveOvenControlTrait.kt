/*
 * Defines the wire model of the MicrowaveOvenControl cluster: the Feature bitmap, the Attributes
 * interface and its StructAdapter, the AttributesImpl value class, and one object per command with
 * its ScopedCommandId, argument types and request adapter. Decoding runs unwrapPayload, then
 * readPayload, then reads tag by tag; encoding mirrors it with wrapPayload and tag-by-tag writes.
 * While decoding, the attribute Adapter rebuilds attributeList. While encoding under strict
 * validation, it uses that list to pick which cluster attributes to write. Every tag here must
 * stay in step with the enums in MicrowaveOvenControl.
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

/** Data model of the Matter cluster MicrowaveOvenControl (0x005f): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object MicrowaveOvenControlTrait {
  /**
   * This id is passed to wrapPayload and unwrapPayload in the attribute Adapter and is the base of
   * both command requestIds.
   */
  val id: ClusterId = ClusterId(0x5fu, "MicrowaveOvenControl")

  /**
   * Each flag is one bit: powerAsNumber 0x1, powerInWatts 0x2, powerNumberLimits 0x4. All default
   * to false, so Feature() encodes as raw 0.
   */
  data class Feature(
    val powerAsNumber: Boolean = false,
    val powerInWatts: Boolean = false,
    val powerNumberLimits: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x5fu).traitId, "Feature") {
    // Goes through the adapter and then Bitmap.toRaw; for example, Feature(powerAsNumber = true,
    // powerNumberLimits = true) sets bits 0x1 and 0x4, giving 5.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.powerAsNumber)
              set(0x2uL, value.powerInWatts)
              set(0x4uL, value.powerNumberLimits)
            }

          // Only bits 0x1, 0x2 and 0x4 are read, so any other bit set in the raw value is dropped
          // from the resulting Feature.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Keyed by the same bit values as the adapter, so a new flag needs an entry in both.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PowerAsNumber"), 0x2uL to EnumEntry("PowerInWatts"), 0x4uL to EnumEntry("PowerNumberLimits"))
        }
    }
  }

  /**
   * A nullable cluster attribute is null when it is missing or reported as null; the five global
   * attributes are never null.
   */
  interface Attributes : ClusterStruct {
    val cookTime: UInt?
    val maxCookTime: UInt?
    val powerSetting: UByte?
    val minPower: UByte?
    val maxPower: UByte?
    val powerStep: UByte?
    val supportedWatts: List<UShort>?
    val selectedWattIndex: UByte?
    val wattRating: UShort?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Taken from MicrowaveOvenControl.Attribute, so generic code sees the same field set as that
     * enum.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MicrowaveOvenControl.Attribute.structDescriptor

    /**
     * Maps a tag to its property. An unknown tag such as 0xfffau yields null, which looks the same
     * as a known attribute whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> cookTime
        0x1u -> maxCookTime
        0x2u -> powerSetting
        0x3u -> minPower
        0x4u -> maxPower
        0x5u -> powerStep
        0x6u -> supportedWatts
        0x7u -> selectedWattIndex
        0x8u -> wattRating
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called with the cluster id before readPayload, the counterpart of wrapPayload in write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute is read as an OptionalValue, and its tag joins attributeList
        // only if it is present and non-null; an attribute reported as null stays null and is not
        // listed. For example, CookTime 30 with PowerSetting null gives cookTime 30u, powerSetting
        // null, and a list that starts with 0x0u.
        val cookTime: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "CookTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val maxCookTime: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "MaxCookTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val powerSetting: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "PowerSetting").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val minPower: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "MinPower").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val maxPower: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "MaxPower").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val powerStep: UByte? = clusterPayload.ubyte.getOptionalNullable(0x5u, "PowerStep").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The list attribute follows the same rule; a present empty list is not null, so its tag
        // is still added.
        val supportedWatts: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x6u, "SupportedWatts").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val selectedWattIndex: UByte? = clusterPayload.ubyte.getOptionalNullable(0x7u, "SelectedWattIndex").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val wattRating: UShort? = clusterPayload.ushort.getOptionalNullable(0x8u, "WattRating").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList instead of optional reads, and each
        // tag is appended after its read succeeds.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is not read from the payload at all; its own tag is appended so the
        // rebuilt list names itself, and any list the device sent is ignored.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow AttributesImpl's constructor order. The rebuilt list is in tag order,
        // e.g. [0x0u, 0x2u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu] when only cookTime and
        // powerSetting had values.
        return AttributesImpl(cookTime, maxCookTime, powerSetting, minPower, maxPower, powerStep, supportedWatts, selectedWattIndex, wattRating, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, all nine cluster attributes are written, null ones
       * included. With it on, only those whose tag is in value.attributeList are written. The five
       * global attributes follow unconditionally.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.cookTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.maxCookTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.powerSetting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.minPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.maxPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ubyte.write(0x5u, value.powerStep)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ushort.writeList(0x6u, value.supportedWatts)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ubyte.write(0x7u, value.selectedWattIndex)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ushort.write(0x8u, value.wattRating)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // The stored list is written as is, so a decoded value is re-encoded with its rebuilt
        // list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe empty values, yet attributeList lists all fourteen tags. Writing a
   * default instance under strict validation therefore passes null for every cluster attribute
   * rather than skipping them.
   */
  open class AttributesImpl(
    override val cookTime: UInt? = null,
    override val maxCookTime: UInt? = null,
    override val powerSetting: UByte? = null,
    override val minPower: UByte? = null,
    override val maxPower: UByte? = null,
    override val powerStep: UByte? = null,
    override val supportedWatts: List<UShort>? = null,
    override val selectedWattIndex: UByte? = null,
    override val wattRating: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all fourteen properties from any Attributes implementation, such as one returned by
     * the Adapter.
     */
    constructor(other: Attributes) : this(other.cookTime, other.maxCookTime, other.powerSetting, other.minPower, other.maxPower, other.powerStep, other.supportedWatts, other.selectedWattIndex, other.wattRating, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data-class copy: arguments left out keep this instance's values. attributeList
     * is not adjusted when other values change, so presence and the list can drift apart.
     */
    fun copy(
      cookTime: UInt? = this.cookTime,
      maxCookTime: UInt? = this.maxCookTime,
      powerSetting: UByte? = this.powerSetting,
      minPower: UByte? = this.minPower,
      maxPower: UByte? = this.maxPower,
      powerStep: UByte? = this.powerStep,
      supportedWatts: List<UShort>? = this.supportedWatts,
      selectedWattIndex: UByte? = this.selectedWattIndex,
      wattRating: UShort? = this.wattRating,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(cookTime, maxCookTime, powerSetting, minPower, maxPower, powerStep, supportedWatts, selectedWattIndex, wattRating, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares property by property; lists
     * compare by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (cookTime != other.cookTime) return false
      if (maxCookTime != other.maxCookTime) return false
      if (powerSetting != other.powerSetting) return false
      if (minPower != other.minPower) return false
      if (maxPower != other.maxPower) return false
      if (powerStep != other.powerStep) return false
      if (supportedWatts != other.supportedWatts) return false
      if (selectedWattIndex != other.selectedWattIndex) return false
      if (wattRating != other.wattRating) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the fourteen values in declaration order, so two AttributesImpl instances that are
     * equal hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(cookTime, maxCookTime, powerSetting, minPower, maxPower, powerStep, supportedWatts, selectedWattIndex, wattRating, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "MicrowaveOvenControl(cookTime=$cookTime, maxCookTime=$maxCookTime, powerSetting=$powerSetting, minPower=$minPower, maxPower=$maxPower, powerStep=$powerStep, supportedWatts=$supportedWatts, selectedWattIndex=$selectedWattIndex, wattRating=$wattRating, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0u of this cluster; all five of its arguments are optional.
   */
  object SetCookingParametersCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver type of the block passed to setCookingParameters and setCookingParametersBatchable.
     */
    interface OptionalArgs {
      var cookMode: UByte
      var cookTime: UInt
      var powerSetting: UByte
      var wattSettingIndex: UByte
      var startAfterSetting: Boolean
    }

    /**
     * Every field defaults to absent; the Adapter writes only present fields, so a default Request
     * encodes no arguments.
     */
    class Request(
      val cookMode: OptionalValue<UByte> = OptionalValue.absent(),
      val cookTime: OptionalValue<UInt> = OptionalValue.absent(),
      val powerSetting: OptionalValue<UByte> = OptionalValue.absent(),
      val wattSettingIndex: OptionalValue<UByte> = OptionalValue.absent(),
      val startAfterSetting: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * All five fields are scalars and not nullable; their tags are the ones the Adapter reads
       * and writes.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        cookMode("cookMode", 0x0u, "UByte", Type.UByte, false, false),
        cookTime("cookTime", 0x1u, "UInt", Type.UInt, false, false),
        powerSetting("powerSetting", 0x2u, "UByte", Type.UByte, false, false),
        wattSettingIndex("wattSettingIndex", 0x3u, "UByte", Type.UByte, false, false),
        startAfterSetting("startAfterSetting", 0x4u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns the OptionalValue wrapper, not the bare value; this is the form that toStruct
       * casts back.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> cookMode
          0x1u -> cookTime
          0x2u -> powerSetting
          0x3u -> wattSettingIndex
          0x4u -> startAfterSetting
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && cookMode == other.cookMode && cookTime == other.cookTime && powerSetting == other.powerSetting && wattSettingIndex == other.wattSettingIndex && startAfterSetting == other.startAfterSetting

      override fun hashCode(): Int = listOf<Any?>(cookMode, cookTime, powerSetting, wattSettingIndex, startAfterSetting).hashCode()

      override fun toString(): String =
        "Request(cookMode=$cookMode, cookTime=$cookTime, powerSetting=$powerSetting, wattSettingIndex=$wattSettingIndex, startAfterSetting=$startAfterSetting)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each CommandFields key must map to an OptionalValue. A missing key gives null, and
            // the cast to a non-null OptionalValue then throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.cookMode] as OptionalValue<UByte>, fields[CommandFields.cookTime] as OptionalValue<UInt>, fields[CommandFields.powerSetting] as OptionalValue<UByte>, fields[CommandFields.wattSettingIndex] as OptionalValue<UByte>, fields[CommandFields.startAfterSetting] as OptionalValue<Boolean>)
          }

        /**
         * Each argument is read with getOptional into an OptionalValue, mirroring write, which
         * leaves absent fields out.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            cookMode = clusterPayload.ubyte.getOptional(0x0u, "CookMode"),
            cookTime = clusterPayload.uint.getOptional(0x1u, "CookTime"),
            powerSetting = clusterPayload.ubyte.getOptional(0x2u, "PowerSetting"),
            wattSettingIndex = clusterPayload.ubyte.getOptional(0x3u, "WattSettingIndex"),
            startAfterSetting = clusterPayload.boolean.getOptional(0x4u, "StartAfterSetting"),
          )
        }

        /**
         * Only present arguments are written; a request with just cookTime present writes tag 0x1u
         * and nothing else.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.cookMode.isPresent) writer.ubyte.write(0x0u, value.cookMode.getOrNull())
          if (value.cookTime.isPresent) writer.uint.write(0x1u, value.cookTime.getOrNull())
          if (value.powerSetting.isPresent) writer.ubyte.write(0x2u, value.powerSetting.getOrNull())
          if (value.wattSettingIndex.isPresent) writer.ubyte.write(0x3u, value.wattSettingIndex.getOrNull())
          if (value.startAfterSetting.isPresent) writer.boolean.write(0x4u, value.startAfterSetting.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x1u; its single argument is required.
   */
  object AddMoreTimeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * timeToAdd defaults to 0u and is written every time, unlike the optional arguments of
     * SetCookingParametersCommand.
     */
    class Request(
      val timeToAdd: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        timeToAdd("timeToAdd", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> timeToAdd
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && timeToAdd == other.timeToAdd

      override fun hashCode(): Int = listOf<Any?>(timeToAdd).hashCode()

      override fun toString(): String =
        "Request(timeToAdd=$timeToAdd)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The value under timeToAdd is cast to UInt, so the map must hold a non-null UInt for
            // that key.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.timeToAdd] as UInt)
          }

        /**
         * TimeToAdd is read with get rather than getOptional, matching write, which always emits
         * it.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            timeToAdd = clusterPayload.uint.get(0x0u, "TimeToAdd"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.timeToAdd)
        }
      }
    }
  }
}
