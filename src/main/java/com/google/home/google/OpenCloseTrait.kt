/*
 * Defines the wire model behind OpenClose: the cluster id, an empty feature bitmap, the attribute
 * struct with its reader and writer, four field-less event payloads and an empty
 * DirectionOpenState struct. The Attributes adapter unwraps a payload under the cluster id and
 * returns an AttributesImpl whose attributeList records which optional values came back non-null.
 * Writing uses that list to pick optional fields under strict validation. Event payload adapters
 * only wrap or unwrap their scoped event id. Descriptors here point into OpenClose, so tags and
 * names must stay in step across both.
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
 * Data model of the Google trait OpenClose (0x6006fe49). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object OpenCloseTrait {
  /**
   * Attribute reads and writes wrap and unwrap payloads under this id, and every ScopedEventId
   * below is scoped to it.
   */
  val id: ClusterId = ClusterId(0x6006fe49u, "OpenClose")

  /**
   * Has no feature bits: toRaw is always 0, every instance equals every other, and all hash to 0.
   */
  class OpenCloseFeature : ClusterBitmap(ClusterId(0x6006fe49u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is OpenCloseFeature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<OpenCloseFeature> =
        object : BitmapAdapter<OpenCloseFeature> {
          // Writes an empty bitmap whatever the value. Reading turns any bitmap, set bits
          // included, into a new bitless instance.
          override fun toRaw(value: OpenCloseFeature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): OpenCloseFeature = OpenCloseFeature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Holds no bit names, matching the absence of feature bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view of the nine attributes. The four trait-specific ones are nullable; the rest
   * always hold a value.
   */
  interface Attributes : ClusterStruct {
    val supportedDirections: List<Byte>?
    val openPercent: Double?
    val targetOpenPercent: Double?
    val openState: List<Byte>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: OpenCloseFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OpenClose.Attribute.structDescriptor

    /**
     * Maps tags to properties for generic access. The tag set mirrors OpenClose.Attribute, and
     * unknown tags, 0xfffau among them, give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedDirections
        0x1u -> openPercent
        0x2u -> targetOpenPercent
        0x3u -> openState
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOrNull returns null both when the field is absent and when it is explicitly null, and
        // neither case adds the tag. For example, an OpenPercent of 42.0 with the other three
        // absent gives attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val supportedDirections: List<Byte>? = clusterPayload.byte.getOptionalNullableList(0x0u, "SupportedDirections").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val openPercent: Double? = clusterPayload.double.getOptionalNullable(0x1u, "OpenPercent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val targetOpenPercent: Double? = clusterPayload.double.getOptionalNullable(0x2u, "TargetOpenPercent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val openState: List<Byte>? = clusterPayload.byte.getOptionalNullableList(0x3u, "OpenState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The command lists use plain getList rather than the optional form. Their tags are added
        // unconditionally, after any optional tags, so the list stays in ascending tag order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without reading the payload's own attribute list; the list built here
        // is returned in its place.
        attributeList.add(0xfffbu)
        val featureMap: OpenCloseFeature = clusterPayload.bitmap(OpenCloseFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedDirections, openPercent, targetOpenPercent, openState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the output under the cluster id, then writes the fields in ascending tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // In strict mode an optional field is written only if its tag is in value.attributeList;
        // otherwise all four are written, nulls included. A snapshot built by read and written
        // strictly therefore emits exactly the optional fields that had values.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.byte.writeList(0x0u, value.supportedDirections)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.double.write(0x1u, value.openPercent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.double.write(0x2u, value.targetOpenPercent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.byte.writeList(0x3u, value.openState)
        }
        // The five global fields are written in every mode. attributeList goes out exactly as
        // held, even when it disagrees with which optional fields were written.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(OpenCloseFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Defaults give null optionals, empty command lists, revision 0 and an attributeList of all nine
   * tags. A default instance therefore passes every supports check and, under strict writing,
   * emits all four optional fields as null.
   */
  open class AttributesImpl(
    override val supportedDirections: List<Byte>? = null,
    override val openPercent: Double? = null,
    override val targetOpenPercent: Double? = null,
    override val openState: List<Byte>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: OpenCloseFeature = OpenCloseFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an instance from any Attributes implementation, passing its nine values across field
     * by field.
     */
    constructor(other: Attributes) : this(other.supportedDirections, other.openPercent, other.targetOpenPercent, other.openState, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Unnamed fields keep this object's values, attributeList included, so changing an optional
     * value here does not update attributeList.
     */
    fun copy(
      supportedDirections: List<Byte>? = this.supportedDirections,
      openPercent: Double? = this.openPercent,
      targetOpenPercent: Double? = this.targetOpenPercent,
      openState: List<Byte>? = this.openState,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: OpenCloseFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedDirections, openPercent, targetOpenPercent, openState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all nine values
     * in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedDirections != other.supportedDirections) return false
      if (openPercent != other.openPercent) return false
      if (targetOpenPercent != other.targetOpenPercent) return false
      if (openState != other.openState) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the nine values as a list in the same order equals compares them, so equal
     * AttributesImpl instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedDirections, openPercent, targetOpenPercent, openState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OpenClose(supportedDirections=$supportedDirections, openPercent=$openPercent, targetOpenPercent=$targetOpenPercent, openState=$openState, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the CloseFollowUp event. It has no fields, so generic lookup returns null for every
   * tag.
   */
  interface CloseFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OpenClose.CloseFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Has no state, so any CloseFollowUp equals it, and every instance hashes to the hash of an
   * empty list, which is 1.
   */
  class CloseFollowUpImpl(
  ) : CloseFollowUp {
    override fun equals(other: Any?): Boolean =
      other is CloseFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "CloseFollowUp()"

    companion object Adapter : StructAdapter<CloseFollowUp> {
      /**
       * Event number 0x0 within the OpenClose cluster; OpenClose.CloseFollowUpEvent takes its
       * eventId from this value.
       */
      val id: ScopedEventId = ScopedEventId(OpenCloseTrait.id, 0x0u)

      /**
       * Unwraps under the event id and reads the payload, then ignores its contents and returns a
       * fresh empty instance.
       */
      override fun read(reader: ClusterPayloadReader): CloseFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return CloseFollowUpImpl(
        )
      }

      /**
       * Writes only the wrapper for the event id, with no fields inside.
       */
      override fun write(writer: ClusterPayloadWriter, value: CloseFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of event 0x1, field-less like CloseFollowUp, so generic lookup returns null for every
   * tag.
   */
  interface GoToOpenPercentageFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OpenClose.GoToOpenPercentageFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class GoToOpenPercentageFollowUpImpl(
  ) : GoToOpenPercentageFollowUp {
    override fun equals(other: Any?): Boolean =
      other is GoToOpenPercentageFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "GoToOpenPercentageFollowUp()"

    companion object Adapter : StructAdapter<GoToOpenPercentageFollowUp> {
      /**
       * Event number 0x1 under the OpenClose cluster id.
       */
      val id: ScopedEventId = ScopedEventId(OpenCloseTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): GoToOpenPercentageFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GoToOpenPercentageFollowUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GoToOpenPercentageFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  interface OpenCloseErrorFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OpenClose.OpenCloseErrorFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class OpenCloseErrorFollowUpImpl(
  ) : OpenCloseErrorFollowUp {
    override fun equals(other: Any?): Boolean =
      other is OpenCloseErrorFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "OpenCloseErrorFollowUp()"

    companion object Adapter : StructAdapter<OpenCloseErrorFollowUp> {
      /**
       * Event number 0x2 under the OpenClose cluster id.
       */
      val id: ScopedEventId = ScopedEventId(OpenCloseTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): OpenCloseErrorFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return OpenCloseErrorFollowUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OpenCloseErrorFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  interface OpenFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OpenClose.OpenFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class OpenFollowUpImpl(
  ) : OpenFollowUp {
    override fun equals(other: Any?): Boolean =
      other is OpenFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "OpenFollowUp()"

    companion object Adapter : StructAdapter<OpenFollowUp> {
      /**
       * Event number 0x3 under the OpenClose cluster id.
       */
      val id: ScopedEventId = ScopedEventId(OpenCloseTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): OpenFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return OpenFollowUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OpenFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class DirectionOpenState(
  ) : ClusterStruct {
    /**
     * Has no entries, so structDescriptor exposes an empty field map.
     */
    enum class StructFields(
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

    /**
     * All instances are equal and share the empty-list hash.
     */
    override fun equals(other: Any?): Boolean =
      other is DirectionOpenState

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "DirectionOpenState()"

    companion object Adapter : StructAdapter<DirectionOpenState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given map and returns a new empty struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DirectionOpenState()
        }

      /**
       * Unlike the event adapters, this reads without unwrapping any id and ignores the payload's
       * contents.
       */
      override fun read(reader: ClusterPayloadReader): DirectionOpenState {
        val clusterPayload = reader.readPayload()
        return DirectionOpenState(
        )
      }

      /**
       * Writes nothing, not even a wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: DirectionOpenState) {
      }
    }
  }
}
