/*
 * Models one cluster: a two-flag feature bitmap, a change-indication enum, a flagless Feature
 * bitmap, and an attribute set with its payload adapter. Attributes.Adapter.read unwraps a payload
 * tagged with this cluster's id and reads each field by tag. It returns an AttributesImpl whose
 * attributeList it builds from the fields it found. Attributes.Adapter.write reverses this. Under
 * strict validation it writes the two optional fields only when their tags appear in
 * attributeList. Enums and bitmaps convert through their companion adapters, and the descriptors
 * expose names and raw values for generic inspection.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.PreFilterMonitoring.Attribute
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

public object PreFilterMonitoringTrait {
  /**
   * Attributes.Adapter wraps and unwraps payloads with this id. Every nested type builds its
   * traitId from the same numeric id, so they all share one trait identity.
   */
  public val id: ClusterId = ClusterId(0x6006FC3Cu, "PreFilterMonitoring")

  @OptIn(HomeExperimentalGenericApi::class)
  public data class FilterMonitoringFeature(
    val warning: Boolean = false,
    val condition: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006FC3Cu).traitId, "FilterMonitoringFeature") {
    // Converts through the companion adapter: flags are set into a MutableBitmap, which
    // Bitmap.toRaw collapses to a ULong. Two false flags therefore give a bitmap with no bits set.
    public override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    public companion object {
      public val adapter: BitmapAdapter<FilterMonitoringFeature> =
        object : BitmapAdapter<FilterMonitoringFeature> {
          // Each flag is read at the bit position given by the matching
          // PreFilterMonitoring.FilterMonitoringFeature entry. Bits outside those two positions
          // are ignored.
          public override fun toRuntime(value: Bitmap): FilterMonitoringFeature =
            FilterMonitoringFeature(
              value.get(PreFilterMonitoring.FilterMonitoringFeature.Warning.value),
              value.get(PreFilterMonitoring.FilterMonitoringFeature.Condition.value),
            )

          public override fun toRaw(value: FilterMonitoringFeature): Bitmap {
            // Starts from an empty bitmap, so a false flag leaves its bit cleared rather than
            // inheriting anything.
            val bitmap = MutableBitmap()
            bitmap[PreFilterMonitoring.FilterMonitoringFeature.Warning.value] = value.warning
            bitmap[PreFilterMonitoring.FilterMonitoringFeature.Condition.value] = value.condition
            return bitmap
          }
        }

      @OptIn(HomeExperimentalGenericApi::class)
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          public override val name: String = "FilterMonitoringFeature"
          // The map is built from the PreFilterMonitoring entries, not from this class's
          // properties. It is keyed by raw bit value.
          public override val values: Map<ULong, EnumEntry> =
            PreFilterMonitoring.FilterMonitoringFeature.entries.toBitmapDescriptor()
        }
    }
  }

  public enum class ChangeIndication(
    public override val value: ULong,
  ) : ClusterEnum {
    Unspecified(0uL),
    Ok(1uL),
    Warning(2uL),
    Critical(3uL),
    /**
     * Sits at the top of the ULong range, so it cannot collide with the wire values 0 through 3.
     */
    UnknownValue(ULong.MAX_VALUE);

    public override val traitId: String = ClusterId(0x6006FC3Cu).traitId

    public override val typeName: String = "ChangeIndication"

    /**
     * Passes the typeName after conversion by upperCamelToSnakeUpper as the label for
     * DescriptionHelper.
     */
    @HomeExperimentalGenericApi
    public fun toDescription(): String = DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())

    public companion object {
      // Built over every constant, UnknownValue included. read and write use it for tag 1.
      public val adapter: EnumAdapter<ChangeIndication> = EnumAdapter(ChangeIndication.values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "ChangeIndication"
        public override val values: Map<ULong, EnumEntry> = ChangeIndication.entries.toEnumDescriptor()
      }
    }
  }

  /**
   * Carries no flags, so toRaw is always 0. Every instance equals every other, and the constant
   * hashCode keeps hashing consistent with that equality.
   */
  public class Feature : ClusterBitmap(ClusterId(0x6006FC3Cu).traitId, "Feature") {
    public override fun toRaw(): ULong = 0u

    public override fun toString(): String = "Feature()"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PreFilterMonitoringTrait.Feature) return false

      return true
    }

    public override fun hashCode(): Int = 1

    public companion object {
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Discards the incoming bits entirely, because there are no flags to map them to.
          public override fun toRuntime(value: Bitmap): Feature = Feature()

          public override fun toRaw(value: Feature): Bitmap = MutableBitmap()
        }

      @OptIn(HomeExperimentalGenericApi::class)
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          public override val name: String = "Feature"
          public override val values: Map<ULong, EnumEntry> = emptyMap()
        }
    }
  }

  /**
   * Exposes this cluster's attributes by property and by numeric tag.
   */
  public interface Attributes : ClusterStruct {
    public val condition: UInt?

    public val changeIndication: ChangeIndication?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    public override val descriptor: StructDescriptor
      get() = Attribute.structDescriptor

    @HomeExperimentalGenericApi
    public override fun getFieldValueById(tagId: UInt): Any? {
      when {
        tagId == Attribute.condition.tag -> return condition
        tagId == Attribute.changeIndication.tag -> return changeIndication
        tagId == Attribute.generatedCommandList.tag -> return generatedCommandList
        tagId == Attribute.acceptedCommandList.tag -> return acceptedCommandList
        tagId == Attribute.attributeList.tag -> return attributeList
        tagId == Attribute.featureMap.tag -> return featureMap
        tagId == Attribute.clusterRevision.tag -> return clusterRevision
        else -> return null
      }
    }

    public object Adapter : StructAdapter<Attributes> {
      /**
       * The read order of tags 0, 1, 65528, 65529, 65532 and 65533 mirrors write. The attribute
       * list is rebuilt here rather than read from tag 65531.
       */
      public override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the reader is positioned inside this cluster's payload.
        reader.unwrapPayload(id)
        val payloadReader = reader.readPayload()
        // Collects the ids of the attributes present in the payload.
        val attributeList = mutableListOf<UInt>()
        // A value that is present but null is not recorded in attributeList. conditionField ends
        // up null both then and when the tag is missing.
        val condition = payloadReader
          .uint
          .getOptionalNullable(0u, "Condition")
        if (condition.isPresent && condition.value != null) {
          attributeList.add(0u)
        }
        val conditionField = condition.orNull
        val changeIndication = payloadReader
          .enum(ChangeIndication.adapter)
          .getOptionalNullable(1u, "ChangeIndication")
        if (changeIndication.isPresent && changeIndication.value != null) {
          attributeList.add(1u)
        }
        val changeIndicationField = changeIndication.orNull
        val generatedCommandList = payloadReader
          .uint
          .getList(65528u, "GeneratedCommandList")
        // Required fields use get or getList rather than an optional read, and their tags are
        // recorded unconditionally.
        attributeList.add(65528u)
        val acceptedCommandList = payloadReader
          .uint
          .getList(65529u, "AcceptedCommandList")
        attributeList.add(65529u)
        // Listed without being read, because the list being built is itself attribute 65531. For
        // example, a payload with condition 5 and no changeIndication yields [0, 65528, 65529,
        // 65531, 65532, 65533].
        attributeList.add(65531u)
        val featureMap = payloadReader
          .bitmap(Feature.adapter)
          .get(65532u, "FeatureMap")
        attributeList.add(65532u)
        val clusterRevision = payloadReader
          .ushort
          .get(65533u, "ClusterRevision")
        attributeList.add(65533u)
        return AttributesImpl(
          condition = conditionField,
          changeIndication = changeIndicationField,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      public override fun write(writer: ClusterPayloadWriter, `value`: Attributes) {
        writer.wrapPayload(id)
        // When strict validation is on, condition is written only if tag 0 is listed. A listed tag
        // is written even when its value is null. When validation is off, the field is always
        // written.
        if (!writer.strictOperationValidation || 0u in (`value`.attributeList)) {
          writer.uint.write(0u, `value`.condition)
        }
        if (!writer.strictOperationValidation || 1u in (`value`.attributeList)) {
          writer.enum(ChangeIndication.adapter).write(1u,
              `value`.changeIndication)
        }
        // The required fields are written on every call, regardless of validation mode or
        // attributeList.
        writer.uint.writeList(65528u, `value`.generatedCommandList)
        writer.uint.writeList(65529u, `value`.acceptedCommandList)
        // Writes attributeList exactly as the caller supplied it. It is not checked against which
        // optional fields are non-null.
        writer.uint.writeList(65531u, `value`.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, `value`.featureMap)
        writer.ushort.write(65533u, `value`.clusterRevision)
      }
    }

    public companion object {
      public val adapter: Adapter = Adapter
    }
  }

  /**
   * The default attributeList names all seven tags. A default instance sent through a strict
   * writer therefore still emits both optional fields as null.
   */
  public open class AttributesImpl(
    public override val condition: UInt? = null,
    public override val changeIndication: ChangeIndication? = null,
    public override val generatedCommandList: List<UInt> = emptyList(),
    public override val acceptedCommandList: List<UInt> = emptyList(),
    public override val attributeList: List<UInt> = listOf(0u, 1u, 65528u, 65529u, 65531u, 65532u,
        65533u),
    public override val featureMap: Feature = Feature(),
    public override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each property from other, so any Attributes implementation can be turned into an
     * AttributesImpl with this class's equality and toString.
     */
    public constructor(other: Attributes) : this(condition = other.condition,
        changeIndication = other.changeIndication, generatedCommandList =
        other.generatedCommandList, acceptedCommandList = other.acceptedCommandList,
        attributeList = other.attributeList, featureMap = other.featureMap, clusterRevision =
        other.clusterRevision)

    /**
     * Works like a data-class copy: named arguments replace single properties and the rest carry
     * over.
     */
    public fun copy(
      condition: UInt? = this.condition,
      changeIndication: ChangeIndication? = this.changeIndication,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(condition, changeIndication, generatedCommandList,
        acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the seven properties one by
     * one.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Attributes) return false

      if (condition != other.condition) return false
      if (changeIndication != other.changeIndication) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false

      return true
    }

    /**
     * Combines the same seven properties as equals with multiplier 31, hashing a null optional
     * field as 0. Equal objects therefore hash alike.
     */
    public override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (condition?.hashCode() ?: 0)
      result = 31 * result + (changeIndication?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    /**
     * Uses the cluster name rather than the class name as the prefix.
     */
    public override fun toString(): String =
      "PreFilterMonitoring(condition=$condition, changeIndication=$changeIndication, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      /**
       * Refers to the same Adapter object as Attributes.adapter, so both routes serialize
       * identically.
       */
      public val adapter: Attributes.Adapter = Attributes.adapter
    }
  }
}
