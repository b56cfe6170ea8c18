/*
 * Models the DoorbellPress cluster: its id, a feature bitmap that carries no bits, an attribute
 * struct and a DoorbellPressed event struct. Each struct has an adapter that converts it to and
 * from tagged cluster payloads. Attribute payloads are framed with the cluster id, and event
 * payloads with an event id scoped under that cluster id. Each adapter unwraps or wraps the frame
 * before it touches any field, and read and write use the same tag numbers. getFieldValueById and
 * descriptor expose the same fields by tag for generic access.
 */
package com.google.home.google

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

/** Trait for the DoorbellPress cluster. */
public object DoorbellPressTrait {

  /**
   * Cluster identity used by every payload in this file: the attribute adapter wraps and unwraps
   * with it through id, and the event id is scoped under it.
   */
  private val clusterId: ClusterId = ClusterId(1611070468, "DoorbellPress")

  public val id: ClusterId
    get() = clusterId

  /** Identifies the possible system features on the DoorbellPress cluster. */
  public class Feature() : ClusterBitmap(ClusterId(1611070468).traitId, "Feature") {

    /**
     * Feature holds no state, so any two instances are equal; this agrees with hashCode returning
     * the constant 1 and toRaw returning 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int = 1

    override fun toRaw(): ULong = 0UL

    override fun toString(): String = "Feature()"

    /** The adapter and descriptor for this Bitmap. */
    public companion object {

      /**
       * The descriptor lists no bit values, since this bitmap defines no features.
       */
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          public override val name: String = "Feature"

          public override val values: Map<ULong, EnumEntry> = emptyMap()
        }

      /**
       * The adapter discards incoming bits: toRuntime returns a fresh Feature whatever the raw
       * value, and toRaw returns an empty MutableBitmap, so bits set in a read payload are not
       * kept.
       */
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          public override fun toRuntime(value: Bitmap): Feature = Feature()

          public override fun toRaw(value: Feature): Bitmap = MutableBitmap()
        }
    }
  }

  /** Defines the DoorbellPress cluster attributes. */
  public interface Attributes : ClusterStruct {

    /**
     * Each property pairs with a global attribute tag used by the adapter below: 65528, 65529,
     * 65531, 65532 and 65533, in declaration order.
     */
    public val generatedCommandList: List<UInt>
    public val acceptedCommandList: List<UInt>
    public val attributeList: List<UInt>
    public val featureMap: Feature
    public val clusterRevision: UShort

    /**
     * Returns the value of the field with the given tag ID.
     *
     * @return the field value, or null if no field has this tag ID.
     */
    @HomeExperimentalGenericApi
    public override fun getFieldValueById(tagId: UInt): Any? = when (tagId) {
      // Every property here is non-null, so a null result only ever means the tag matched no
      // branch.
      DoorbellPress.Attribute.generatedCommandList.tag -> generatedCommandList
      DoorbellPress.Attribute.acceptedCommandList.tag -> acceptedCommandList
      DoorbellPress.Attribute.attributeList.tag -> attributeList
      DoorbellPress.Attribute.featureMap.tag -> featureMap
      DoorbellPress.Attribute.clusterRevision.tag -> clusterRevision
      else -> null
    }

    /** [StructDescriptor] for this DoorbellPress Cluster. */
    @HomeExperimentalGenericApi
    public override val descriptor: StructDescriptor
      get() = DoorbellPress.Attribute.structDescriptor

    /** Singleton adapter that can be used for reading and writing for this DoorbellPress struct */
    public companion object Adapter : StructAdapter<Attributes> {

      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwrapping with the cluster id mirrors wrapPayload in write, so both sides must use the
        // same id for a payload to round trip.
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Collects each tag as its step runs; the finished list becomes the result's
        // attributeList, so once every step is reached it is [65528, 65529, 65531, 65532, 65533].
        val fieldsReadMap: MutableList<UInt> = mutableListOf()

        val fieldreadlistgeneratedCommandList =
          payload.uint.getList(65528u, "GeneratedCommandList")
        fieldsReadMap.add(65528u)

        val fieldreadlistacceptedCommandList =
          payload.uint.getList(65529u, "AcceptedCommandList")
        fieldsReadMap.add(65529u)

        // AttributeList is not decoded from the payload; only its tag is recorded, and the value
        // comes from fieldsReadMap in the constructor call below.
        val fieldreadlistattributeList = Unit
        fieldsReadMap.add(65531u)

        // FeatureMap goes through Feature.adapter, which ignores the raw bits, so the result is
        // always an empty Feature.
        val fieldreadfeatureMap =
          payload.bitmap(Feature.adapter).get(65532u, "FeatureMap")
        fieldsReadMap.add(65532u)

        val fieldreadclusterRevision =
          payload.ushort.get(65533u, "ClusterRevision")
        fieldsReadMap.add(65533u)

        // attributeList receives the recorded tag list rather than anything decoded from tag
        // 65531, so it reflects the fixed read order, not which tags the payload held.
        return AttributesImpl(
          generatedCommandList = fieldreadlistgeneratedCommandList,
          acceptedCommandList = fieldreadlistacceptedCommandList,
          attributeList = fieldsReadMap,
          featureMap = fieldreadfeatureMap,
          clusterRevision = fieldreadclusterRevision
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapping with the cluster id comes before any field write, matching unwrapPayload in
        // read.
        writer.wrapPayload(id)

        writer.uint.writeList(65528u, value.generatedCommandList)

        writer.uint.writeList(65529u, value.acceptedCommandList)

        // Unlike read, write does emit attributeList under tag 65531, taking whatever list the
        // value holds.
        val writelistattributeList = value.attributeList
        writer.uint.writeList(65531u, writelistattributeList)

        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)

        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /** Implements the DoorbellPress cluster attributes. */
  public open class AttributesImpl(
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u.toUShort(),
  ) : Attributes {

    /**
     * Builds an AttributesImpl from any Attributes, field by field; the list references are passed
     * along, not copied.
     */
    public constructor(other: Attributes) : this(
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision
    )

    /**
     * Parameters default to the current values, so copy(clusterRevision = 2u) keeps the other four
     * fields and changes only the revision.
     */
    public fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )

    public companion object {
      // Exposes the same singleton as Attributes.Adapter for callers that hold the implementation
      // type.
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }

    // Equality holds against any Attributes implementation, not only AttributesImpl.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    /**
     * Folds the five fields with multiplier 31 in the same order equals compares them, so equal
     * structs hash alike.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "DoorbellPress(generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
        "featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /** This event indicates that a doorbell press has been detected. */
  public interface DoorbellPressed : ClusterStruct {

    /**
     * All three fields are nullable because the read adapter turns each optional, nullable field
     * into a plain nullable value.
     */
    public val priority: Long?
    public val doorbellPressTimeSeconds: Long?
    public val complementaryToneId: String?

    @HomeExperimentalGenericApi
    public override fun getFieldValueById(tagId: UInt): Any? = when (tagId) {
      // Tags come from the event field descriptors, not the attribute ones; an unknown tag gives
      // null, the same as a field whose value is null.
      DoorbellPress.DoorbellPressedEvent.EventFields.priority.tag -> priority
      DoorbellPress.DoorbellPressedEvent.EventFields.doorbellPressTimeSeconds.tag -> doorbellPressTimeSeconds
      DoorbellPress.DoorbellPressedEvent.EventFields.complementaryToneId.tag -> complementaryToneId
      else -> null
    }

    /** [StructDescriptor] for this DoorbellPressed event. */
    @HomeExperimentalGenericApi
    public override val descriptor: StructDescriptor
      get() = DoorbellPress.DoorbellPressedEvent.EventFields.structDescriptor

  }

  /** This event indicates that a doorbell press has been detected. */
  public class DoorbellPressedImpl(
    override val priority: Long? = null,
    override val doorbellPressTimeSeconds: Long? = null,
    override val complementaryToneId: String? = null
  ) :
    DoorbellPressed {

    // Equality holds against any DoorbellPressed implementation, not only DoorbellPressedImpl.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DoorbellPressed) return false
      if (priority != other.priority) return false
      if (doorbellPressTimeSeconds != other.doorbellPressTimeSeconds) return false
      if (complementaryToneId != other.complementaryToneId) return false
      return true
    }

    /**
     * Null fields contribute 0, so DoorbellPressedImpl() hashes to 31*(31*(31*1+0)+0)+0 = 29791.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (priority?.hashCode() ?: 0)
      result = 31 * result + (doorbellPressTimeSeconds?.hashCode() ?: 0)
      result = 31 * result + (complementaryToneId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "DoorbellPressed(priority=$priority, doorbellPressTimeSeconds=$doorbellPressTimeSeconds, " +
        "complementaryToneId=$complementaryToneId)"

    /** Singleton adapter that can be used for reading and writing for this DoorbellPressed struct */
    public companion object Adapter : StructAdapter<DoorbellPressed> {

      /**
       * Event number 1 scoped to this cluster; read and write frame the event payload with this
       * scoped id rather than the bare cluster id used for attributes.
       */
      private val eventId: ScopedEventId = ScopedEventId(DoorbellPressTrait.id, 0x1.toUInt())

      public val id: ScopedEventId
        get() = eventId

      override fun read(reader: ClusterPayloadReader): DoorbellPressed {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Each field is read as optional and nullable, then collapsed with getOrNull into the
        // plain nullable property.
        return DoorbellPressedImpl(
          priority = payload.long.getOptionalNullable(1u, "Priority").getOrNull(),
          doorbellPressTimeSeconds = payload.long.getOptionalNullable(2u, "DoorbellPressTimeSeconds").getOrNull(),
          complementaryToneId = payload.string.getOptionalNullable(3u, "ComplementaryToneId").getOrNull()
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DoorbellPressed) {
        writer.wrapPayload(id)

        // Tags 1, 2 and 3 match those used by read, and each value is passed to the writer even
        // when it is null.
        writer.long.write(1u, value.priority)

        writer.long.write(2u, value.doorbellPressTimeSeconds)

        writer.string.write(3u, value.complementaryToneId)
      }
    }
  }
}
