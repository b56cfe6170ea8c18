/*
 * Models the attributes of one cluster, holding a nullable enabled flag, the standard command and
 * attribute lists, a feature bitmap with no bits and a revision, and converts them to and from
 * cluster payloads. Reading goes through Attributes.Adapter, which unwraps the payload and builds
 * an AttributesImpl whose attributeList is rebuilt from the fields actually found. Changes go
 * through mutate, which copies the values into a MutableAttributes, runs the caller's block and
 * snapshots the result back into an AttributesImpl. Writing a MutableAttributes emits only the
 * field set through its setter, while writing any other instance emits every field.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.HomeException
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.CanMutate
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

/**
 * @suppress
 */
object VisitorAnnouncementTrait {

  /**
   * Both adapters use this id to wrap and unwrap payloads, and Feature builds its own ClusterId
   * from the same number.
   */
  val id = ClusterId(id = 1611070604, name = "VisitorAnnouncement")

  /** Attributes for VisitorAnnouncement */
  sealed interface Attributes : ClusterStruct {
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = VisitorAnnouncement.Attribute.structDescriptor

    // Null when the payload lacks tag 1 or carries null there.
    val visitorAnnouncementsEnabled: Boolean?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: VisitorAnnouncementTrait.Feature

    val clusterRevision: UShort

    // Returns null for unknown tags, so a null result can mean an unknown tag or an unset optional
    // attribute.
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        VisitorAnnouncement.Attribute.visitorAnnouncementsEnabled.tag -> visitorAnnouncementsEnabled
        VisitorAnnouncement.Attribute.generatedCommandList.tag -> generatedCommandList
        VisitorAnnouncement.Attribute.acceptedCommandList.tag -> acceptedCommandList
        VisitorAnnouncement.Attribute.attributeList.tag -> attributeList
        VisitorAnnouncement.Attribute.featureMap.tag -> featureMap
        VisitorAnnouncement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // A mutable instance is sent to its own adapter, so only the changed field is written
        // rather than the full snapshot.
        if (value is MutableAttributes) {
          MutableAttributes.Adapter.write(writer, value)
          return
        }
        writer.wrapPayload(VisitorAnnouncementTrait.id)

        // Booleans order false before true, so with strict validation off the test reads false <=
        // anything and always passes, and with it on it passes only when 1u is listed.
        if (writer.strictOperationValidation <= value.attributeList.contains(1u)) {
          // Under strict validation, only attributes listed by the device are written.
          writer.boolean.write(1u, value.visitorAnnouncementsEnabled)
        }
        // These global attributes are written whatever the validation setting.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(VisitorAnnouncementTrait.Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }

      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(VisitorAnnouncementTrait.id)
        val payload = reader.readPayload()
        // Collects the tags found while reading and becomes the result's attributeList.
        val fieldList = mutableListOf<UInt>()
        val visitorAnnouncementsEnabledValue =
          payload.boolean.getOptionalNullable(1u, "VisitorAnnouncementsEnabled")
        // Tag 1 is recorded only if it is both present and non-null, so a payload carrying null at
        // tag 1 yields an attributeList without 1u.
        if (visitorAnnouncementsEnabledValue.isPresent && visitorAnnouncementsEnabledValue.value != null) {
          fieldList.add(1u)
        }
        val visitorAnnouncementsEnabled = visitorAnnouncementsEnabledValue.getOrNull()
        val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList")
        fieldList.add(65528u)
        val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList")
        fieldList.add(65529u)

        val attributeList = Unit
        // The returned attributeList comes from fieldList, and 65531 is recorded here without
        // being read from the payload.
        fieldList.add(65531u)

        val featureMap =
          payload
            .bitmap(VisitorAnnouncementTrait.Feature.adapter)
            .get(65532u, "FeatureMap")
        fieldList.add(65532u)

        val clusterRevision = payload.ushort.get(65533u, "ClusterRevision")
        fieldList.add(65533u)

        // With every field present, attributeList comes out as [1, 65528, 65529, 65531, 65532,
        // 65533], the same as the AttributesImpl default.
        return AttributesImpl(
          visitorAnnouncementsEnabled = visitorAnnouncementsEnabled,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = fieldList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }
    }
  }

  /** Implementation of [VisitorAnnouncementTrait.Attributes] */
  open class AttributesImpl(
    override val visitorAnnouncementsEnabled: Boolean? = null,

    override val generatedCommandList: List<UInt> = listOf(),

    override val acceptedCommandList: List<UInt> = listOf(),

    override val attributeList: List<UInt> = listOf(1u, 65528u, 65529u, 65531u, 65532u, 65533u),

    override val featureMap: VisitorAnnouncementTrait.Feature = Feature(),

    override val clusterRevision: UShort = 0u,
  ) : Attributes, CanMutate<Attributes, MutableAttributes> {
    /**
     * mutate uses this to turn a MutableAttributes back into a plain AttributesImpl, reading each
     * value through its getters.
     */
    constructor(
      other: Attributes
    ) : this(
      visitorAnnouncementsEnabled = other.visitorAnnouncementsEnabled,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    fun copy(
      visitorAnnouncementsEnabled: Boolean? = this.visitorAnnouncementsEnabled,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: VisitorAnnouncementTrait.Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        visitorAnnouncementsEnabled,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    /**
     * Accepts any Attributes implementation and compares it field by field through the properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (visitorAnnouncementsEnabled != other.visitorAnnouncementsEnabled) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      var result = 1
      // A null flag contributes 0, so the hash stays consistent with equals, which treats two
      // nulls as equal.
      result = 31 * result + (visitorAnnouncementsEnabled?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "VisitorAnnouncement(visitorAnnouncementsEnabled=$visitorAnnouncementsEnabled, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    /**
     * For example, on an instance whose flag is null, a block calling
     * setVisitorAnnouncementsEnabled(true) returns an AttributesImpl with the flag true and all
     * other fields copied unchanged.
     */
    override fun mutate(init: MutableAttributes.() -> Unit): Attributes =
      MutableAttributes(this).apply(init).let(::AttributesImpl)

    companion object {
      val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /** Mutable impl [VisitorAnnouncementTrait.Attributes] */
  class MutableAttributes(attributes: Attributes) :
    AttributesImpl(
      visitorAnnouncementsEnabled = attributes.visitorAnnouncementsEnabled,
      generatedCommandList = attributes.generatedCommandList,
      acceptedCommandList = attributes.acceptedCommandList,
      attributeList = attributes.attributeList,
      featureMap = attributes.featureMap,
      clusterRevision = attributes.clusterRevision,
    ) {
    /**
     * Holds the pending change, and null means the inherited value is still in force.
     */
    internal var _visitorAnnouncementsEnabled: Boolean? = null

    /**
     * Once set, the value takes precedence, and because the setter takes a non-null Boolean it
     * cannot be cleared back to the inherited value.
     */
    override val visitorAnnouncementsEnabled: Boolean?
      get() = _visitorAnnouncementsEnabled ?: super.visitorAnnouncementsEnabled

    fun setVisitorAnnouncementsEnabled(value: Boolean) {
      _visitorAnnouncementsEnabled = value
    }

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * If nothing was set, the payload holds only the cluster wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(VisitorAnnouncementTrait.id)
        if (value._visitorAnnouncementsEnabled != null) {
          // Under strict validation, setting a flag the device does not list is rejected rather
          // than silently dropped.
          if (!(writer.strictOperationValidation <= value.attributeList.contains(1u)))
            throw HomeException.invalidArgument("visitorAnnouncementsEnabled")
          writer.boolean.write(1u, value._visitorAnnouncementsEnabled)
        }
      }

      /**
       * Reads the full attribute set, then wraps it with no pending change.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))
    }

    override fun equals(other: Any?): Boolean =
      if (other is MutableAttributes) {
        // super.equals reads the overridden getter, so a pending value takes part in the
        // comparison.
        super.equals(other)
      } else {
        false
      }

    override fun toString(): String = "VisitorAnnouncement.MutableAttributes(${super.toString()})"
  }

  /**
   * Features for VisitorAnnouncement
   */
  class Feature :
    ClusterBitmap(
      ClusterId(id = 1611070604).traitId,
      "Feature",
    ) {

    /**
     * No feature bits are defined, so the raw value is always 0.
     */
    override fun toRaw(): ULong {
      var value = 0uL

      return value
    }

    /**
     * With no bits to compare, any two Feature instances are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VisitorAnnouncementTrait.Feature) return false

      return true
    }

    /**
     * The constant hash agrees with equals, under which every instance is equal.
     */
    override fun hashCode(): Int {
      var result = 1

      return result
    }

    override fun toString(): String = "Feature()"

    companion object {
      /** Descriptor for VisitorAnnouncementTrait.Feature */
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {

          override val name: String = "Feature"

          // No bit values are described.
          override val values: Map<ULong, EnumEntry> = emptyMap()
        }

      /** BitmapAdapter for VisitorAnnouncementTrait.Feature */
      val adapter: BitmapAdapter<VisitorAnnouncementTrait.Feature> =
        object : BitmapAdapter<VisitorAnnouncementTrait.Feature> {
          // Always produces an empty bitmap, whatever the input.
          override fun toRaw(value: VisitorAnnouncementTrait.Feature): Bitmap =
            MutableBitmap()

          // Ignores the incoming bits and always returns a fresh Feature.
          override fun toRuntime(value: Bitmap): VisitorAnnouncementTrait.Feature =
            VisitorAnnouncementTrait.Feature()
        }
    }
  }
}
