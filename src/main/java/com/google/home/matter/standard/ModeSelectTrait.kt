/*
 * Defines the data model and codecs of the ModeSelect cluster: its id, the Feature bitmap, the
 * attribute set and the ChangeToMode request. Each adapter's write calls wrapPayload with a
 * cluster or command id before its fields. Its read first calls unwrapPayload with that same id,
 * so a payload must be read by the adapter that wrote it. Descriptors expose the same fields to
 * the generic API, which rebuilds values through toStruct. ModeSelectImpl builds Requests from
 * here and sends them under ChangeToModeCommand.requestId.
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

/** Data model of the Matter cluster ModeSelect (0x0050): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ModeSelectTrait {
  /**
   * The raw id 0x50u is repeated in Feature's traitId, so the two must change together.
   */
  val id: ClusterId = ClusterId(0x50u, "ModeSelect")

  data class Feature(
    val onOff: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x50u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // onOff is stored under key 0x1uL and read back from the same key in toRuntime, so
          // Feature(true) round-trips to Feature(true).
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.onOff)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Shares key 0x1uL with the adapter, so generic code labels the bit the adapter sets as
          // "OnOff".
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("OnOff"))
        }
    }
  }

  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ModeSelect.Attribute.structDescriptor

    /**
     * Returns the property for each global tag, so 0xfff9u gives acceptedCommandList; any other
     * tag gives null.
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
        // Consumes the cluster-id frame that write adds, before any field is read.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Appended without reading tag 0xfffbu from the payload, so the decoded attributeList is
        // always the five global tags in ascending order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Fields follow the frame in ascending tag order, which is the order read expects.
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
   * The defaults give empty command lists, no features, revision 0 and the same five tags that
   * read produces.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the five values from any Attributes, such as a ModeSelectImpl, and produces a
     * standalone value.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Replaces a data-class copy: fields not passed keep this instance's values.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares against any Attributes implementation field by field; the identity check above
      // skips the comparisons when both sides are the same object.
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal values give equal hash codes.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ModeSelect(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object ChangeToModeCommand {
    /**
     * Command tag 0x0u scoped to this cluster's id; the Request adapter frames its payload with it
     * on write and expects it on read.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The only argument, newMode, defaults to 0u, and its UByte type keeps it within 0 to 255.
     */
    class Request(
      val newMode: UByte = 0u,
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
         * Tag 0x0u is both the wire tag used by read and write and the key that getFieldValueById
         * answers.
         */
        newMode("newMode", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Answers only tag 0x0u; every other tag yields null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> newMode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && newMode == other.newMode

      override fun hashCode(): Int = listOf<Any?>(newMode).hashCode()

      override fun toString(): String =
        "Request(newMode=$newMode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Requires the newMode key with a UByte value; a missing key fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.newMode] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Expects the requestId frame written by write; the field is then read with get at tag
          // 0x0u.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            newMode = clusterPayload.ubyte.get(0x0u, "NewMode"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Writes the single field after the frame, so newMode 3u becomes tag 0x0u holding 3.
          writer.ubyte.write(0x0u, value.newMode)
        }
      }
    }
  }
}
