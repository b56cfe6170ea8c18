/*
 * Holds the wire model of cluster 0x2c: two enums, the Feature bitmap, the attribute interface
 * with its reader and writer, an immutable implementation and a mutable subclass used for updates.
 * Reading goes from the payload through Attributes.Adapter.read into an AttributesImpl, and
 * attributeList is rebuilt from what the payload held. Writing sends either every attribute
 * (Attributes.Adapter.write) or only the edited ones (MutableAttributes.Adapter.write).
 * MutableAttributes layers two settable fields over a copied AttributesImpl, and the trait's
 * update path relies on that layering.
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

/** Data model of the Matter cluster TimeFormatLocalization (0x002c): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TimeFormatLocalizationTrait {
  /**
   * The enum defaults and the Feature base class build their own ClusterId(0x2cu) for traitId;
   * they do not read this value.
   */
  val id: ClusterId = ClusterId(0x2cu, "TimeFormatLocalization")

  /**
   * Wire values run from 0x0 to 0xb, plus 0xff for UseActiveLocale. UnknownValue is the all-ones
   * ULong, far outside that range.
   */
  enum class CalendarTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2cu).traitId,
    override val typeName: String = "CalendarTypeEnum",
  ) : ClusterEnum {
    Buddhist(0x0UL),
    Chinese(0x1UL),
    Coptic(0x2UL),
    Ethiopian(0x3UL),
    Gregorian(0x4UL),
    Hebrew(0x5UL),
    Indian(0x6UL),
    Islamic(0x7UL),
    Japanese(0x8UL),
    Korean(0x9UL),
    Persian(0xaUL),
    Taiwanese(0xbUL),
    UseActiveLocale(0xffUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CalendarTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so every entry, UnknownValue included, is passed to the adapter.
       */
      val adapter: EnumAdapter<CalendarTypeEnum> = EnumAdapter(values())
    }
  }

  enum class HourFormatEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2cu).traitId,
    override val typeName: String = "HourFormatEnum",
  ) : ClusterEnum {
    /**
     * These names start with a digit, so they need backticks to be Kotlin identifiers; callers
     * write HourFormatEnum.`12Hr`.
     */
    `12Hr`(0x0UL),
    `24Hr`(0x1UL),
    UseActiveLocale(0xffUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "HourFormatEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<HourFormatEnum> = EnumAdapter(values())
    }
  }

  /**
   * Has a single flag, calendarFormat, keyed 0x1. A default Feature has it off.
   */
  data class Feature(
    val calendarFormat: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x2cu).traitId, "Feature") {
    /**
     * Converts through the adapter's Bitmap before producing the ULong, so toRaw and the adapter
     * cannot disagree.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.calendarFormat)
            }

          // Reads back only flag 0x1; any other flags set in the Bitmap are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Uses the same key, 0x1, as the adapter, so both must change together when flags are
          // added.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("CalendarFormat"))
        }
    }
  }

  /**
   * The three cluster attributes are nullable; the five global ones are not.
   */
  interface Attributes : ClusterStruct {
    val hourFormat: HourFormatEnum?
    val activeCalendarType: CalendarTypeEnum?
    val supportedCalendarTypes: List<CalendarTypeEnum>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeFormatLocalization.Attribute.structDescriptor

    /**
     * Tags match the Attribute table in TimeFormatLocalization. An unknown tag returns null, the
     * same as a known attribute whose value is null, so null alone does not tell the two cases
     * apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> hourFormat
        0x1u -> activeCalendarType
        0x2u -> supportedCalendarTypes
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called with this cluster's id before readPayload, mirroring wrapPayload in write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An attribute counts as supported only if it is both present and non-null. A present null
        // value leaves its tag out, so supports() then reports false for it.
        val hourFormat: HourFormatEnum? = clusterPayload.enum(HourFormatEnum.adapter).getOptionalNullable(0x0u, "HourFormat").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val activeCalendarType: CalendarTypeEnum? = clusterPayload.enum(CalendarTypeEnum.adapter).getOptionalNullable(0x1u, "ActiveCalendarType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // For example, a payload with hourFormat 24Hr, activeCalendarType null and no
        // supportedCalendarTypes yields attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        val supportedCalendarTypes: List<CalendarTypeEnum>? = clusterPayload.enum(CalendarTypeEnum.adapter).getOptionalNullableList(0x2u, "SupportedCalendarTypes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Global attributes are read with get or getList instead of the optional forms, so their
        // tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added for itself; the payload's own attribute list is never read.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The argument order must match the AttributesImpl constructor.
        return AttributesImpl(hourFormat, activeCalendarType, supportedCalendarTypes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every attribute is written, nulls included. With it
       * on, any cluster attribute whose tag is absent from attributeList is skipped. Global
       * attributes are always written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(HourFormatEnum.adapter).write(0x0u, value.hourFormat)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(CalendarTypeEnum.adapter).write(0x1u, value.activeCalendarType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(CalendarTypeEnum.adapter).writeList(0x2u, value.supportedCalendarTypes)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as held; after a read, that is the rebuilt list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe an empty state that still lists all eight tags in attributeList, so a
   * default instance reports every attribute as supported.
   */
  open class AttributesImpl(
    override val hourFormat: HourFormatEnum? = null,
    override val activeCalendarType: CalendarTypeEnum? = null,
    override val supportedCalendarTypes: List<CalendarTypeEnum>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * This copy constructor is what MutableAttributes uses to snapshot the current values. The
     * lists are passed on as the same references.
     */
    constructor(other: Attributes) : this(other.hourFormat, other.activeCalendarType, other.supportedCalendarTypes, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      hourFormat: HourFormatEnum? = this.hourFormat,
      activeCalendarType: CalendarTypeEnum? = this.activeCalendarType,
      supportedCalendarTypes: List<CalendarTypeEnum>? = this.supportedCalendarTypes,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(hourFormat, activeCalendarType, supportedCalendarTypes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all eight values, so an AttributesImpl
     * equals a MutableAttributes that holds the same values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (hourFormat != other.hourFormat) return false
      if (activeCalendarType != other.activeCalendarType) return false
      if (supportedCalendarTypes != other.supportedCalendarTypes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(hourFormat, activeCalendarType, supportedCalendarTypes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "TimeFormatLocalization(hourFormat=$hourFormat, activeCalendarType=$activeCalendarType, supportedCalendarTypes=$supportedCalendarTypes, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only hourFormat and activeCalendarType can be set; all other fields stay as copied.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set. Assigning null makes the getter return the copied value again and leaves
     * the field out of the write.
     */
    internal var _hourFormat: HourFormatEnum? = null
    override var hourFormat: HourFormatEnum?
      get() = _hourFormat ?: super.hourFormat
      set(value) {
        _hourFormat = value
      }

    internal var _activeCalendarType: CalendarTypeEnum? = null
    override var activeCalendarType: CalendarTypeEnum?
      get() = _activeCalendarType ?: super.activeCalendarType
      set(value) {
        _activeCalendarType = value
      }

    /**
     * Requires the other object to be a MutableAttributes too, then compares values the same way
     * AttributesImpl does.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "TimeFormatLocalization.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot and wraps it, so afterwards no field counts as set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Null backing fields are skipped. For example, setting only hourFormat writes tag 0x0
        // alone.
        value._hourFormat?.let { writer.enum(HourFormatEnum.adapter).write(0x0u, it) }
        value._activeCalendarType?.let { writer.enum(CalendarTypeEnum.adapter).write(0x1u, it) }
      }
    }
  }
}
