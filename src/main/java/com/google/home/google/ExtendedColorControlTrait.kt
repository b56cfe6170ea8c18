/*
 * Describes the ExtendedColorControl trait as Kotlin types and converts them to and from cluster
 * payloads. Attributes.Adapter reads a snapshot into an AttributesImpl and rebuilds its
 * attributeList from the fields that actually arrived. When the writer validates strictly, the
 * same adapter's write consults that list to decide which optional fields go out. Each command has
 * an object holding its scoped request id and a Request struct; the Request's companion Adapter
 * wraps or unwraps the payload with that id and moves the fields by tag. The Feature bitmap
 * defines no bits, so every Feature value is the same.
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
 * Data model of the Google trait ExtendedColorControl (0x6006fe25). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedColorControlTrait {
  /**
   * Cluster id shared by every payload here: Attributes.Adapter wraps and unwraps with it, and
   * both command request ids are scoped to it.
   */
  val id: ClusterId = ClusterId(0x6006fe25u, "ExtendedColorControl")

  /**
   * Feature bitmap with no bits. toRaw is always 0, every Feature equals every other and hashes to
   * 0, so featureMap never makes two snapshots compare unequal.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe25u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Ignores the bits in both directions. toRuntime returns a fresh Feature whatever raw bitmap
       * arrives, and toRaw returns a newly constructed MutableBitmap that takes nothing from the
       * Feature.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * An empty value map, matching a bitmap that names no bits.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view of one attribute snapshot. The eight colour attributes are nullable because the
   * payload may omit them or send null. The five global attributes are not nullable, and
   * Adapter.read always fills them.
   */
  interface Attributes : ClusterStruct {
    val colorLoopEndTimestampSeconds: ULong?
    val currentName: String?
    val currentRed: UByte?
    val currentGreen: UByte?
    val currentBlue: UByte?
    val currentHue: Float?
    val currentSaturation: Float?
    val currentValue: Float?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedColorControl.Attribute.structDescriptor

    /**
     * Maps a tag to its property, using the same tags as Adapter on the wire. Any unlisted tag,
     * such as 0xfffa, gives null, which cannot be told apart from a listed attribute whose value
     * is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> colorLoopEndTimestampSeconds
        0x1u -> currentName
        0x2u -> currentRed
        0x3u -> currentGreen
        0x4u -> currentBlue
        0x5u -> currentHue
        0x6u -> currentSaturation
        0x7u -> currentValue
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the payload with the cluster id first, then pulls every field by tag from the one
       * payload read after it.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The tag is added only when the field is both present and non-null. An absent field and
        // an explicit null both come back as null from getOrNull, and both leave 0x0 out of
        // attributeList.
        val colorLoopEndTimestampSeconds: ULong? = clusterPayload.ulong.getOptionalNullable(0x0u, "ColorLoopEndTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentName: String? = clusterPayload.string.getOptionalNullable(0x1u, "CurrentName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentRed: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "CurrentRed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentGreen: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "CurrentGreen").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentBlue: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "CurrentBlue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val currentHue: Float? = clusterPayload.float.getOptionalNullable(0x5u, "CurrentHue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val currentSaturation: Float? = clusterPayload.float.getOptionalNullable(0x6u, "CurrentSaturation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val currentValue: Float? = clusterPayload.float.getOptionalNullable(0x7u, "CurrentValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global lists use plain get with no optional wrapper, and their tags are added
        // whatever the lists contain, an empty list included.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading any attribute list from the payload, so the returned
        // attributeList is only the one built here. A payload carrying only currentName and
        // currentHue yields [0x1, 0x5, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], in read order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are passed by position in AttributesImpl's parameter order. Neighbours share
        // types (three UBytes, three Floats), so a swap would still compile.
        return AttributesImpl(colorLoopEndTimestampSeconds, currentName, currentRed, currentGreen, currentBlue, currentHue, currentSaturation, currentValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Each optional attribute is gated. With strictOperationValidation off, every optional
       * attribute is written, null ones included. With it on, only tags found in attributeList are
       * written. For example, a strict writer and a list without 0x2 skip currentRed but still
       * write currentGreen and currentBlue.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ulong.write(0x0u, value.colorLoopEndTimestampSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.currentName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.currentRed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.currentGreen)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.currentBlue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.float.write(0x5u, value.currentHue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.float.write(0x6u, value.currentSaturation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.float.write(0x7u, value.currentValue)
        }
        // The five global fields are written unconditionally, and attributeList is written exactly
        // as held.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe a snapshot with no colour data: optional attributes null, empty command
   * lists and revision 0. Yet attributeList names all thirteen tags, so supports() reports every
   * attribute on a default instance, and a strict writer still writes each null colour field.
   */
  open class AttributesImpl(
    override val colorLoopEndTimestampSeconds: ULong? = null,
    override val currentName: String? = null,
    override val currentRed: UByte? = null,
    override val currentGreen: UByte? = null,
    override val currentBlue: UByte? = null,
    override val currentHue: Float? = null,
    override val currentSaturation: Float? = null,
    override val currentValue: Float? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes implementation; the lists are the same references,
     * not duplicates.
     */
    constructor(other: Attributes) : this(other.colorLoopEndTimestampSeconds, other.currentName, other.currentRed, other.currentGreen, other.currentBlue, other.currentHue, other.currentSaturation, other.currentValue, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(currentRed = 10u) changes one field
     * and keeps the rest, attributeList included. Setting a field that was null therefore does not
     * add its tag.
     */
    fun copy(
      colorLoopEndTimestampSeconds: ULong? = this.colorLoopEndTimestampSeconds,
      currentName: String? = this.currentName,
      currentRed: UByte? = this.currentRed,
      currentGreen: UByte? = this.currentGreen,
      currentBlue: UByte? = this.currentBlue,
      currentHue: Float? = this.currentHue,
      currentSaturation: Float? = this.currentSaturation,
      currentValue: Float? = this.currentValue,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(colorLoopEndTimestampSeconds, currentName, currentRed, currentGreen, currentBlue, currentHue, currentSaturation, currentValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all thirteen properties, so an
     * AttributesImpl can equal an object of another Attributes class holding the same values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (colorLoopEndTimestampSeconds != other.colorLoopEndTimestampSeconds) return false
      if (currentName != other.currentName) return false
      if (currentRed != other.currentRed) return false
      if (currentGreen != other.currentGreen) return false
      if (currentBlue != other.currentBlue) return false
      if (currentHue != other.currentHue) return false
      if (currentSaturation != other.currentSaturation) return false
      if (currentValue != other.currentValue) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same thirteen values, in the order equals compares them, through List.hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(colorLoopEndTimestampSeconds, currentName, currentRed, currentGreen, currentBlue, currentHue, currentSaturation, currentValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Labels the output with the trait name, not the class name.
     */
    override fun toString(): String =
      "ExtendedColorControl(colorLoopEndTimestampSeconds=$colorLoopEndTimestampSeconds, currentName=$currentName, currentRed=$currentRed, currentGreen=$currentGreen, currentBlue=$currentBlue, currentHue=$currentHue, currentSaturation=$currentSaturation, currentValue=$currentValue, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * First command of the cluster; requestId pairs tag 0x0 with the cluster id above.
   */
  object MoveToColorHsvCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The defaults give a request of all zeros, and the floats are passed on as given, with no
     * range check here.
     */
    class Request(
      val hue: Float = 0.0f,
      val saturation: Float = 0.0f,
      val `value`: Float = 0.0f,
    ) : ClusterStruct {
      // Field metadata for generic access. Tags 0 to 2 match those used by read and write below,
      // and no field is a list or nullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        hue("hue", 0x0u, "Float", Type.Float, false, false),
        saturation("saturation", 0x1u, "Float", Type.Float, false, false),
        `value`("value", 0x2u, "Float", Type.Float, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Returns the field for tag 0, 1 or 2, and null for any other tag.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> hue
          0x1u -> saturation
          0x2u -> `value`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && hue == other.hue && saturation == other.saturation && `value` == other.`value`

      override fun hashCode(): Int = listOf<Any?>(hue, saturation, `value`).hashCode()

      override fun toString(): String =
        "Request(hue=$hue, saturation=$saturation, value=${`value`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each map entry is cast to Float, so a missing or null entry throws instead of
            // falling back to the constructor's 0.0 default.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.hue] as Float, fields[CommandFields.saturation] as Float, fields[CommandFields.`value`] as Float)
          }

        /**
         * Unwraps with the same requestId that write wraps with, then reads the three floats by
         * tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            hue = clusterPayload.float.get(0x0u, "Hue"),
            saturation = clusterPayload.float.get(0x1u, "Saturation"),
            `value` = clusterPayload.float.get(0x2u, "Value"),
          )
        }

        /**
         * Wraps with requestId before writing any field, then writes hue, saturation and value
         * under tags 0, 1 and 2.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.float.write(0x0u, value.hue)
          writer.float.write(0x1u, value.saturation)
          writer.float.write(0x2u, value.`value`)
        }
      }
    }
  }

  /**
   * Second command of the cluster, tag 0x1. Apart from its UByte fields it mirrors
   * MoveToColorHsvCommand.
   */
  object MoveToColorRgbCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * UByte fields bound each channel to 0 to 255 at construction; all defaults are 0u.
     */
    class Request(
      val red: UByte = 0u,
      val green: UByte = 0u,
      val blue: UByte = 0u,
    ) : ClusterStruct {
      // Same shape as the HSV fields, with UByte type and tags 0 to 2 for red, green and blue.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        red("red", 0x0u, "UByte", Type.UByte, false, false),
        green("green", 0x1u, "UByte", Type.UByte, false, false),
        blue("blue", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> red
          0x1u -> green
          0x2u -> blue
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && red == other.red && green == other.green && blue == other.blue

      override fun hashCode(): Int = listOf<Any?>(red, green, blue).hashCode()

      override fun toString(): String =
        "Request(red=$red, green=$green, blue=$blue)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Same cast rule as the HSV descriptor: a missing or null entry fails the cast to
            // UByte and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.red] as UByte, fields[CommandFields.green] as UByte, fields[CommandFields.blue] as UByte)
          }

        /**
         * Unwraps with this command's requestId, then reads red, green and blue under tags 0, 1
         * and 2.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            red = clusterPayload.ubyte.get(0x0u, "Red"),
            green = clusterPayload.ubyte.get(0x1u, "Green"),
            blue = clusterPayload.ubyte.get(0x2u, "Blue"),
          )
        }

        /**
         * Wraps with requestId first, then writes the three channels in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.red)
          writer.ubyte.write(0x1u, value.green)
          writer.ubyte.write(0x2u, value.blue)
        }
      }
    }
  }
}
