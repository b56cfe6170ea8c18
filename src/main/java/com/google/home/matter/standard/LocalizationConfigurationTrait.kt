/*
 * Models the LocalizationConfiguration cluster (id 0x2B) as an attribute set and converts it to
 * and from cluster payloads. Attributes.Adapter.read unwraps the payload and reads each field by
 * tag. It builds an AttributesImpl whose attributeList records which tags were actually found. On
 * write, the two locale fields are gated on that list when strict validation is on. AttributesImpl
 * is the immutable value; its mutate copies it into a MutableAttributes, applies the caller's
 * block and copies the result back. MutableAttributes tracks only a locally set activeLocale, and
 * its adapter writes only that field.
 */
package com.google.home.matter.standard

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

object LocalizationConfigurationTrait {
  /**
   * Both adapters pass this id to wrapPayload or unwrapPayload, so every payload this file reads
   * or writes is tagged with it.
   */
  val id: ClusterId = ClusterId(0x2Bu, "LocalizationConfiguration")

  interface Attributes : ClusterStruct {
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = LocalizationConfiguration.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        LocalizationConfiguration.Attribute.activeLocale.tag -> activeLocale
        LocalizationConfiguration.Attribute.supportedLocales.tag -> supportedLocales
        LocalizationConfiguration.Attribute.generatedCommandList.tag -> generatedCommandList
        LocalizationConfiguration.Attribute.acceptedCommandList.tag -> acceptedCommandList
        LocalizationConfiguration.Attribute.attributeList.tag -> attributeList
        LocalizationConfiguration.Attribute.featureMap.tag -> featureMap
        LocalizationConfiguration.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /** Primary active locale for the node. */
    val activeLocale: String?

    /** Complete list of all supported languages on the node. */
    val supportedLocales: List<String>?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped with the cluster id before readPayload can read the fields
        // inside it.
        reader.unwrapPayload(id)

        val root = reader.readPayload()

        // The attribute list is not read from the payload; it is rebuilt here from the tags that
        // were found, and the list's own tag 65531 is always added.
        val attributeList = mutableListOf<UInt>()

        // getOptionalNullable separates an absent field from a present null; only a present,
        // non-null value adds tag 0. For example, ActiveLocale sent as null gives activeLocale
        // null and no 0u in attributeList.
        val activeLocale = root.string.getOptionalNullable(0u, "ActiveLocale")
        if (activeLocale.isPresent && activeLocale.value != null) {
          attributeList.add(0u)
        }

        val supportedLocales = root.string.getOptionalNullableList(1u, "SupportedLocales")
        if (supportedLocales.isPresent && supportedLocales.value != null) {
          attributeList.add(1u)
        }
        // The global fields are read with non-optional get and getList, so their tags are added
        // unconditionally.
        val generatedCommandList = root.uint.getList(65528u, "GeneratedCommandList")
        attributeList.add(65528u)
        val acceptedCommandList = root.uint.getList(65529u, "AcceptedCommandList")
        attributeList.add(65529u)

        // Tag 65531 is added without a read because it is the list being built here.
        attributeList.add(65531u)
        val featureMap = root.bitmap(Feature.adapter).get(65532u, "FeatureMap")
        attributeList.add(65532u)
        val clusterRevision = root.ushort.get(65533u, "ClusterRevision")
        attributeList.add(65533u)
        // getOrNull collapses both absent and null into null; only attributeList keeps that
        // distinction.
        return AttributesImpl(
          activeLocale = activeLocale.getOrNull(),
          supportedLocales = supportedLocales.getOrNull(),
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Mutable values are routed to their own adapter, so only a locally changed locale is
        // written.
        if (value is MutableAttributes) {
          return MutableAttributes.Adapter.write(writer, value)
        }
        writer.wrapPayload(id)

        // Without strict validation, both locale fields are written even when null. With it, a
        // field is written only if its tag is listed. For example, a value read from a payload
        // lacking SupportedLocales has no 1u, so tag 1 is skipped.
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          writer.string.write(0u, value.activeLocale)
        }

        if (!writer.strictOperationValidation || value.attributeList.contains(1u)) {
          writer.string.writeList(1u, value.supportedLocales)
        }
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /**
   * Feature carries no bits: every instance equals every other, hashes to 1 and has raw value 0.
   */
  class Feature : ClusterBitmap(ClusterId(id = 0x2Bu).traitId, "Feature") {
    override fun equals(other: Any?) = other is Feature

    override fun hashCode(): Int = 1

    override fun toString(): String = "Feature()"

    override fun toRaw(): ULong = 0uL

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Conversion ignores its input in both directions, so any bits in a received bitmap are
          // dropped.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The default attributeList names all seven tags, so a default-built value passes the
   * strict-mode checks for both locale fields.
   */
  open class AttributesImpl(
    override val activeLocale: String? = null,
    override val supportedLocales: List<String>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0u, 1u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes, CanMutate<Attributes, MutableAttributes> {
    /**
     * Copy constructor used by mutate to freeze a MutableAttributes back into a plain value.
     */
    constructor(
      other: Attributes
    ) : this(
      activeLocale = other.activeLocale,
      supportedLocales = other.supportedLocales,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Attributes implementation is accepted here, and all seven properties are compared
      // through the interface getters.
      if (other !is Attributes) return false

      if (activeLocale != other.activeLocale) return false

      if (supportedLocales != other.supportedLocales) return false

      if (generatedCommandList != other.generatedCommandList) return false

      if (acceptedCommandList != other.acceptedCommandList) return false

      if (attributeList != other.attributeList) return false

      if (featureMap != other.featureMap) return false

      if (clusterRevision != other.clusterRevision) return false

      return true
    }

    /**
     * Uses the usual 31-multiplier combination, with 0 standing in for a null locale or locale
     * list.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (activeLocale?.hashCode() ?: 0)
      result = 31 * result + (supportedLocales?.hashCode() ?: 0)

      result = 31 * result + generatedCommandList.hashCode()

      result = 31 * result + acceptedCommandList.hashCode()

      result = 31 * result + attributeList.hashCode()

      result = 31 * result + featureMap.hashCode()

      result = 31 * result + clusterRevision.hashCode()

      return result
    }

    /**
     * The block runs on a fresh MutableAttributes copy, and the copy constructor then reads
     * activeLocale through its override. So mutate { setActiveLocale("fr-FR") } returns a new
     * value with that locale and every other field unchanged.
     */
    override fun mutate(init: MutableAttributes.() -> Unit): Attributes =
      AttributesImpl(MutableAttributes(this).apply(init))

    override fun toString(): String =
      "LocalizationConfiguration(activeLocale=$activeLocale, supportedLocales=$supportedLocales, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    /**
     * Defaults read through this instance's getters. On a MutableAttributes, that means a locale
     * set there is carried into the returned plain AttributesImpl.
     */
    fun copy(
      activeLocale: String? = this.activeLocale,
      supportedLocales: List<String>? = this.supportedLocales,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        activeLocale = activeLocale,
        supportedLocales = supportedLocales,
        generatedCommandList = generatedCommandList,
        acceptedCommandList = acceptedCommandList,
        attributeList = attributeList,
        featureMap = featureMap,
        clusterRevision = clusterRevision,
      )

    companion object {
      val adapter = Attributes.Adapter
    }
  }

  /**
   * The inherited fields hold the snapshot taken at construction; only activeLocale can diverge
   * from it.
   */
  class MutableAttributes(attributes: Attributes) :
    AttributesImpl(
      activeLocale = attributes.activeLocale,
      supportedLocales = attributes.supportedLocales,
      generatedCommandList = attributes.generatedCommandList,
      acceptedCommandList = attributes.acceptedCommandList,
      attributeList = attributes.attributeList,
      featureMap = attributes.featureMap,
      clusterRevision = attributes.clusterRevision,
    ) {
    /** Locale set on this instance; null while the copied value is still in effect. */
    internal var _activeLocale: String? = null

    override val activeLocale: String?
      get() = _activeLocale ?: super.activeLocale

    fun setActiveLocale(value: String) {
      _activeLocale = value
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the other side to be a MutableAttributes, then compares the seven properties in
      // the same way as the base class.
      if (other !is MutableAttributes) return false
      return super.equals(other)
    }

    override fun toString(): String {
      val baseToString = super.toString()
      return "LocalizationConfiguration.MutableAttributes($baseToString)"
    }

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * A freshly read instance has _activeLocale null, so writing it back emits only the payload
       * wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Only the wrapper and a locally set activeLocale are written; snapshot fields and the
        // global lists are never emitted here.
        writer.wrapPayload(id)

        if (value._activeLocale != null) {
          // Under strict validation, setting a locale the source never reported fails. For
          // example, a value read without ActiveLocale lacks 0u, so setActiveLocale followed by
          // write throws invalidArgument.
          if (writer.strictOperationValidation && !value.attributeList.contains(0u)) {
            throw HomeException.invalidArgument("activeLocale")
          }
          writer.string.write(0u, value._activeLocale)
        }
      }
    }
  }
}
