/*
 * Defines the UserLabel data model and how it is read from and written to cluster payloads.
 * LabelStruct holds one label/value string pair, and Attributes exposes the attribute values both
 * as properties and by tag. Each Adapter companion converts these types through
 * ClusterPayloadReader and ClusterPayloadWriter: reading unwraps the payload for the cluster id,
 * then decodes each tag and rebuilds attributeList; writing wraps the payload first, then emits
 * each tag. MutableAttributes lays a settable labelList over a copy of existing attributes, and
 * its adapter serializes only that override.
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

/** Data model of the Matter cluster UserLabel (0x0041): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object UserLabelTrait {
  /**
   * The same id is passed to wrapPayload and unwrapPayload in the adapters below, so written and
   * read Attributes payloads are framed with matching cluster ids.
   */
  val id: ClusterId = ClusterId(0x41u, "UserLabel")

  /**
   * Carries no bits: toRaw returns 0, and every Feature equals every other Feature and hashes to
   * 0. A featureMap therefore never makes two Attributes unequal.
   */
  class Feature : ClusterBitmap(ClusterId(0x41u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Decoding ignores the raw bitmap and encoding produces an empty MutableBitmap, so any bits
       * read from a payload are not kept on a round trip.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // With an empty values map, generic code sees no named bits for Feature.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Both fields default to the empty string. The no-argument form is what Attributes.Adapter.read
   * passes to the struct reader for the label list.
   */
  class LabelStruct(
    val label: String = "",
    val `value`: String = "",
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
       * Tags 0x0 and 0x1 must match getFieldValueById, read and write, all of which hard-code
       * them.
       */
      label("label", 0x0u, "String", Type.String, false, false),
      `value`("value", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Any tag other than 0x0 or 0x1 yields null. Both fields are non-null, so null here always
     * means an unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> label
        0x1u -> `value`
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is LabelStruct && label == other.label && `value` == other.`value`

    /**
     * Hashes the same two fields that equals compares, so equal structs give equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(label, `value`).hashCode()

    override fun toString(): String =
      "LabelStruct(label=$label, value=${`value`})"

    companion object Adapter : StructAdapter<LabelStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // A missing or null entry under either key makes the String cast fail, so callers must
          // supply both fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LabelStruct(fields[StructFields.label] as String, fields[StructFields.`value`] as String)
        }

      override fun read(reader: ClusterPayloadReader): LabelStruct {
        // The payload is decoded once, and each get then pulls one tag from it: label from 0x0 and
        // value from 0x1.
        val clusterPayload = reader.readPayload()
        return LabelStruct(
          label = clusterPayload.string.get(0x0u, "Label"),
          `value` = clusterPayload.string.get(0x1u, "Value"),
        )
      }

      /**
       * Writes the tags in the same order and with the same numbers that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: LabelStruct) {
        writer.string.write(0x0u, value.label)
        writer.string.write(0x1u, value.`value`)
      }
    }
  }

  interface Attributes : ClusterStruct {
    /**
     * Nullable, unlike every other attribute here. null stands for a list that was absent or null
     * in the payload.
     */
    val labelList: List<LabelStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = UserLabel.Attribute.structDescriptor

    /**
     * Tag order mirrors the Attribute enum. An unlisted tag such as 0xfffa gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> labelList
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwrapping with the cluster id mirrors the wrapPayload(id) that write calls first. The
        // map passed to readPayload decodes tag 0x0 with LabelStruct.Adapter.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to LabelStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Tag 0x0 is added only when it is present with a non-null value. An empty list still
        // counts. For example, a payload with labelList = [] gives labelList [] and attributeList
        // [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd]. An absent or null entry gives null and
        // leaves 0x0 out.
        val labelList: List<LabelStruct>? = clusterPayload.struct(LabelStruct.Adapter) { LabelStruct() }.getOptionalNullableList(0x0u, "LabelList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        // Tags after labelList are read with plain get or getList and are added unconditionally
        // once their read returns.
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is never read from the payload. The list being built here becomes the
        // attributeList value, so it is appended directly.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(labelList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation on, labelList is written only if attributeList names 0x0.
        // With it off, labelList is always written, even when it is null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(LabelStruct.Adapter).writeList(0x0u, value.labelList)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written as held, not recomputed from which values are non-null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  open class AttributesImpl(
    override val labelList: List<LabelStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every value from any Attributes implementation. MutableAttributes relies on this to
     * take its base values.
     */
    constructor(other: Attributes) : this(other.labelList, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      labelList: List<LabelStruct>? = this.labelList,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(labelList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all six values. The other
     * side's labelList is read through its getter, so a MutableAttributes contributes its
     * effective list.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (labelList != other.labelList) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(labelList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "UserLabel(labelList=$labelList, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * A null _labelList means "not set". The getter then falls back to the value copied from the
     * source, so assigning null brings back the copied list rather than yielding null.
     */
    internal var _labelList: List<LabelStruct>? = null
    override var labelList: List<LabelStruct>?
      get() = _labelList ?: super.labelList
      set(value) {
        _labelList = value
      }

    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "UserLabel.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes a full Attributes first, so _labelList starts null and the getter returns the
       * decoded list.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Only the wrapper is written when nothing was set. Tag 0x0 follows only if labelList was
        // assigned a non-null value; a list assigned but equal to the original is still written.
        writer.wrapPayload(id)
        value._labelList?.let { writer.struct(LabelStruct.Adapter).writeList(0x0u, it) }
      }
    }
  }
}
