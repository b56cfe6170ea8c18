/*
 * Models the boolean-state cluster with id 0x45: its attribute set, its feature bitmap and its
 * state-change event, each with an adapter that converts to and from cluster payloads. Reading
 * always calls unwrapPayload with the cluster or event id before readPayload, then pulls fields by
 * numeric tag. Writing calls wrapPayload first, then writes each field under the same tags.
 * Attributes.Adapter rebuilds attributeList from the fields it found and consults that list on
 * write to decide whether to emit StateValue.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor

object BooleanStateTrait {

  /**
   * Shared by the attribute adapter, which wraps and unwraps with it, and by the event's
   * ScopedEventId, so the event is scoped to this cluster.
   */
  val id: ClusterId = ClusterId(0x45u, "BooleanState")

  class StateChangeImpl(
    override val stateValue: Boolean? = null,
  ) : StateChange {

    // Accepts any StateChange, not just StateChangeImpl, so an instance equals another
    // implementation carrying the same stateValue.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StateChange) return false

      if (stateValue != other.stateValue) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // Hash of null is 31*1+0 = 31; for true it is 31+1231 = 1262, using the JVM Boolean hash,
      // consistent with equals.
      result = 31 * result + (stateValue?.hashCode() ?: 0)
      return result
    }

    override fun toString() = "StateChange(stateValue=$stateValue)"
    companion object Adapter : StructAdapter<StateChange> {
      /**
       * The Matter Cluster ScopedEventId.
       *
       * ScopedEventId defines the identity of a Matter event.
       */
      val id: ScopedEventId = ScopedEventId(BooleanStateTrait.id, 0x0u)
      /**
       * Tag 0 is optional and nullable; a missing field and an explicit null both become
       * stateValue = null.
       */
      override fun read(reader: ClusterPayloadReader): StateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StateChangeImpl(
          stateValue =
            clusterPayload.boolean.getOptionalNullable(0u, "StateValue").getOrNull(),
        )
      }
      /**
       * Tag 0 is written even when stateValue is null; the writer decides how null is encoded.
       */
      override fun write(writer: ClusterPayloadWriter, value: StateChange) {
        writer.wrapPayload(id)
        writer.boolean.write(0u, value.stateValue)
      }
    }
  }
  data class Feature (
      val changeEvent: Boolean = false,
    ) : ClusterBitmap(ClusterId(0x45u).traitId, "Feature") {
      override fun toString() = "Feature(changeEvent=$changeEvent)"

      /**
       * Two steps: the adapter builds a Bitmap, and Bitmap.toRaw turns it into the ULong.
       */
      override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

      companion object {
        val adapter: BitmapAdapter<Feature> =
          object : BitmapAdapter<Feature> {
            // Sets only the ChangeEvent bit position; toRuntime reads the same position back, so
            // the two directions round-trip.
            override fun toRaw(value: Feature): Bitmap {
              return MutableBitmap()
            .apply {
              set(BooleanStateFeature.ChangeEvent.value, value.changeEvent)
            }
            }

            override fun toRuntime(value: Bitmap): Feature =
              Feature(
                changeEvent = value.get(BooleanStateFeature.ChangeEvent.value)
              )
          }

        val bitmapDescriptor: BitmapDescriptor =
          object : BitmapDescriptor {
            override val name: String = "Feature"
            // Labels each bit from BooleanStateFeature.fields() for generic inspection.
            override val values: Map<ULong, EnumEntry> =
              BooleanStateFeature.fields().toBitmapDescriptor()
          }
      }
    }

  interface Attributes : ClusterStruct {

    val stateValue: Boolean?

    /** A list of 32-bit command identifiers supported by this cluster on the node. */
    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BooleanState.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    @Suppress("RestrictedApi")
    override fun getFieldValueById(tagId: UInt): Any? {
      if (tagId == BooleanState.Attribute.stateValue.tag) {
        return stateValue
      }
      if (tagId == BooleanState.Attribute.generatedCommandList.tag) {
        return generatedCommandList
      }
      if (tagId == BooleanState.Attribute.acceptedCommandList.tag) {
        return acceptedCommandList
      }
      if (tagId == BooleanState.Attribute.attributeList.tag) {
        return attributeList
      }
      if (tagId == BooleanState.Attribute.featureMap.tag) {
        return featureMap
      }
      if (tagId == BooleanState.Attribute.clusterRevision.tag) {
        return clusterRevision
      }
      return null
    }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The payload's own AttributeList (0xfffb) is never read; the list is rebuilt from what is
       * found. If StateValue is absent or null the result is [0xfff8, 0xfff9, 0xfffb, 0xfffc,
       * 0xfffd]; if it is present with true, 0 comes first.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        val attributeList = mutableListOf<UInt>()

        val stateValue: Boolean? = clusterPayload.boolean.getOptionalNullable(0u, "StateValue").let {
          if (it.isPresent && it.value != null) {
            attributeList.add(0u)
          }
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)

        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)

        // add AttributeList to attributeList.
        attributeList.add(0xfffbu)

        // FeatureMap, like ClusterRevision below, is read with get rather than an optional getter,
        // so these fields are not treated as optional.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")

        attributeList.add(0xfffcu)

        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")

        attributeList.add(0xfffdu)

        return AttributesImpl(
          stateValue = stateValue,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)

        // Write unset optional fields as empty.
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          // Under strict validation StateValue is written only if attributeList contains 0. For
          // example, a value read with StateValue missing has no 0, so tag 0 is skipped. Without
          // strict validation it is always written, possibly as null.
          writer.boolean.write(0u, value.stateValue)
        }

        writer.uint.writeList(0xfff8u,value.generatedCommandList)
        writer.uint.writeList(0xfff9u,value.acceptedCommandList)
        // Writes the stored list as is; it is not recomputed from which fields are set.
        writer.uint.writeList(0xfffbu,value.attributeList)

        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)

        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList, in decimal, is the six tags the adapter knows: 0, 65528 (0xfff8),
   * 65529 (0xfff9), 65531 (0xfffb), 65532 (0xfffc) and 65533 (0xfffd).
   */
  open class AttributesImpl(
    override val stateValue: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0u,65528u,65529u,65531u,65532u,65533u),
    override val featureMap: BooleanStateTrait.Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Passes the source's list references straight through rather than building new lists.
     */
    constructor(other: Attributes) : this(
        other.stateValue,
        other.generatedCommandList,
        other.acceptedCommandList,
        other.attributeList,
        other.featureMap,
        other.clusterRevision,
    )

    companion object {
      val adapter: Attributes.Adapter = Attributes.Adapter
    }

    /**
     * A manual copy, because this is not a data class. attributeList is not adjusted, so
     * copy(stateValue = null) keeps 0 in the list, and strict writes still emit tag 0.
     */
    fun copy(
        stateValue: Boolean? = this.stateValue,
        generatedCommandList: List<UInt> = this.generatedCommandList,
        acceptedCommandList: List<UInt> = this.acceptedCommandList,
        attributeList: List<UInt> = this.attributeList,
        featureMap: BooleanStateTrait.Feature = this.featureMap,
        clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        stateValue,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    /**
     * Compares against any Attributes, including attributeList. A read result missing StateValue
     * therefore differs from a default AttributesImpl() even when every other field matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Attributes) return false

      if (stateValue != other.stateValue) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false

      return true
    }

    /**
     * Combines the same six fields, in the same order, that equals compares, so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (stateValue?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "BooleanState(" +
          "stateValue=$stateValue, " +
          "generatedCommandList=$generatedCommandList, " +
          "acceptedCommandList=$acceptedCommandList, " +
          "attributeList=$attributeList, " +
          "featureMap=$featureMap, " +
          "clusterRevision=$clusterRevision" +
          ")"
  }

  /**
   * The descriptor comes from the event's field descriptor, not the attribute one, so generic code
   * sees only the event's fields.
   */
  interface StateChange : ClusterStruct {
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BooleanState.StateChangeEvent.EventFields.structDescriptor

    val stateValue: Boolean?

    @HomeExperimentalGenericApi
    @Suppress("RestrictedApi")
    override fun getFieldValueById(tagId: UInt): Any? {
      // Only the StateValue event field is recognised; every other tag returns null.
      if (tagId == BooleanState.StateChangeEvent.EventFields.stateValue.tag) {
        return stateValue
      }
      return null
    }
  }
}
