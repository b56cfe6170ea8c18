/*
 * Models the PowerSourceConfiguration cluster (id 46): a Feature bitmap with no flags, an
 * Attributes interface with an immutable AttributesImpl, and an Adapter that converts attribute
 * payloads. Reading unwraps a payload tagged with this cluster id, pulls each field by its tag and
 * builds an AttributesImpl whose attributeList is rebuilt from the tags it handled, not taken from
 * the payload. Writing wraps the payload with the same id and emits each field by tag, with
 * Sources gated by strict validation. Feature and AttributesImpl both compare by value.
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
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

public object PowerSourceConfigurationTrait {
  /** The Id of this trait (cluster). */
  public val id: ClusterId = ClusterId(46u, "PowerSourceConfiguration")

  /** The [Bitmap] that is used by the "Feature" Attribute. It defines no flags. */
  public class Feature : ClusterBitmap(ClusterId(46u).traitId, "Feature") {
    override fun equals(other: Any?): Boolean {
      // Feature holds no state, so any two Feature instances are equal; the constant hashCode of 1
      // keeps hashing consistent with that.
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int = 1

    override fun toString(): String = "Feature()"

    // No flags are defined, so the raw value is always zero.
    override fun toRaw(): ULong = 0UL

    public companion object {
      /** BitmapAdapter for [Feature] */
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Whatever bits the incoming bitmap carries are dropped, because Feature has nothing to
          // store them in.
          override fun toRuntime(value: Bitmap): Feature = Feature()

          override fun toRaw(value: Feature): Bitmap = MutableBitmap()
        }

      /** Descriptor for [Feature] */
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          // Empty because Feature defines no flags, so no raw value maps to a named entry.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /** Immutable Runtime Type */
  public open class AttributesImpl(
    override val sources: List<UShort>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> =
      listOf(
        0x0000u,
        0xFFF8u,
        0xFFF9u,
        0xFFFBu,
        0xFFFCu,
        0xFFFDu,
      ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the six values of any Attributes implementation, such as one returned by
     * Adapter.read, into an AttributesImpl.
     */
    public constructor(
      other: Attributes
    ) : this(
      sources = other.sources,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    /**
     * Each parameter defaults to the current value, so callers name only the fields they change;
     * the result is a new instance and this one is left as it is.
     */
    public fun copy(
      sources: List<UShort>? = this.sources,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        sources,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    // Equal to any Attributes with the same values, not only to AttributesImpl
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Attributes implementation can match, as long as all six fields below are equal.
      if (other !is Attributes) return false
      if (sources != other.sources) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      var result = 1
      // A null sources list adds 0, and the same six fields as in equals feed the hash, so equal
      // objects hash alike.
      result = 31 * result + (sources?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "PowerSourceConfiguration(sources=$sources, generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
        "featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      /**
       * Points at the Attributes companion, so AttributesImpl.adapter and Attributes.Adapter are
       * the same object.
       */
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /** This represents the collection of Attributes in the PowerSourceConfiguration Trait. */
  public interface Attributes : ClusterStruct {
    /** Endpoints of the power sources on this node, or null. */
    public val sources: List<UShort>?

    /** IDs of the commands that the server can generate. */
    public val generatedCommandList: List<UInt>

    /** IDs of the commands that the server can receive. */
    public val acceptedCommandList: List<UInt>

    /** IDs of the attributes that can appear in the cluster instance. */
    public val attributeList: List<UInt>

    /** The features supported by this cluster server. */
    public val featureMap: Feature

    /** The version number of the cluster. */
    public val clusterRevision: UShort

    override val descriptor: StructDescriptor
      @OptIn(HomeExperimentalGenericApi::class) get() = PowerSourceConfiguration.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // Maps a field tag to its value; an unknown tag falls through to null, which a caller cannot
      // tell apart from a null sources list.
      when (tagId) {
        PowerSourceConfiguration.Attribute.sources.tag -> return sources
        PowerSourceConfiguration.Attribute.generatedCommandList.tag -> return generatedCommandList
        PowerSourceConfiguration.Attribute.acceptedCommandList.tag -> return acceptedCommandList
        PowerSourceConfiguration.Attribute.attributeList.tag -> return attributeList
        PowerSourceConfiguration.Attribute.featureMap.tag -> return featureMap
        PowerSourceConfiguration.Attribute.clusterRevision.tag -> return clusterRevision
      }
      return null
    }

    /** Adapter that reads and writes [Attributes] payloads. */
    public companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped with this cluster id before its fields can be read.
        reader.unwrapPayload(id)
        val _fields = reader.readPayload()
        // Collects the IDs of the attributes present in the payload
        val _attributeIds = mutableListOf<UInt>()
        var sources: List<UShort>? = null
        // Sources is optional and nullable: an absent or null entry both leave sources null, and
        // tag 0x0000 goes into the rebuilt attribute list only when a non-null list is present.
        val _sourcestagValue = _fields.ushort.getOptionalNullableList(0x0000u, "Sources")
        if (_sourcestagValue.isPresent && _sourcestagValue.value != null) _attributeIds += 0x0000u
        sources = _sourcestagValue.getOrNull()
        // Unlike Sources, the command lists are read with getList, the non-optional accessor, and
        // their tags are always recorded.
        var generatedCommandList = _fields.uint.getList(0xFFF8u, "GeneratedCommandList")
        _attributeIds += 0xFFF8u
        var acceptedCommandList = _fields.uint.getList(0xFFF9u, "AcceptedCommandList")
        _attributeIds += 0xFFF9u
        // 0xFFFB is recorded without being read, so any incoming attribute list is ignored. For
        // example, a payload whose Sources is null yields attributeList [0xFFF8, 0xFFF9, 0xFFFB,
        // 0xFFFC, 0xFFFD].
        _attributeIds += 0xFFFBu
        // The bitmap is read through Feature.adapter, so the result is always an empty Feature
        // whatever bits arrive.
        val featureMap = _fields.bitmap(Feature.adapter).get(0xFFFCu, "FeatureMap") as Feature
        _attributeIds += 0xFFFCu
        val clusterRevision = _fields.ushort.get(0xFFFDu, "ClusterRevision") as UShort
        val clusterRevision_ = clusterRevision
        _attributeIds += 0xFFFDu
        return AttributesImpl(
          sources,
          generatedCommandList,
          acceptedCommandList,
          _attributeIds,
          featureMap,
          clusterRevision = clusterRevision_,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, Sources is written only when 0x0000 appears in attributeList;
        // otherwise it is written every time, even when it is null.
        if (!writer.strictOperationValidation || 0x0000u in value.attributeList)
          writer.ushort.writeList(0x0000u, value.sources)
        writer.uint.writeList(0xFFF8u, value.generatedCommandList)
        writer.uint.writeList(0xFFF9u, value.acceptedCommandList)
        // The caller's attributeList is written unchanged, unlike read, which rebuilds it from the
        // tags it found.
        writer.uint.writeList(0xFFFBu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xFFFCu, value.featureMap)
        writer.ushort.write(0xFFFDu, value.clusterRevision)
      }
    }
  }
}
