/*
 * Defines the data model of the ApplicationBasic cluster: its id, the application status enum, an
 * empty Feature bitmap, ApplicationStruct with its adapter, the Attributes view with its adapter,
 * and AttributesImpl. Reading unwraps the cluster payload and registers the struct adapter for tag
 * 0x4u. It then reads the eight optional attributes and the five global ones and rebuilds
 * attributeList from the attributes found with a value. Writing wraps the payload and, under
 * strict validation, emits an optional attribute only when attributeList holds its tag.
 * AttributesImpl is what reading returns, and it compares by value against any Attributes.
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

/** Data model of the Matter cluster ApplicationBasic (0x050d): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ApplicationBasicTrait {
  /**
   * Cluster id 0x50d with its name; the attribute adapter wraps and unwraps payloads with it.
   */
  val id: ClusterId = ClusterId(0x50du, "ApplicationBasic")

  /**
   * Each entry's typeName matches the key ApplicationStatusEnum under which ApplicationBasic
   * registers this adapter.
   */
  enum class ApplicationStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50du).traitId,
    override val typeName: String = "ApplicationStatusEnum",
  ) : ClusterEnum {
    Stopped(0x0UL),
    ActiveVisibleFocus(0x1UL),
    ActiveHidden(0x2UL),
    ActiveVisibleNotFocus(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ApplicationStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all entries, UnknownValue included.
       */
      val adapter: EnumAdapter<ApplicationStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * This cluster's Feature has no flags: every instance equals every other and converts to raw 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x50du).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes no bit, and toRuntime ignores its input, so any bitmap read back becomes a
          // fresh Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty because Feature has no flags to name.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Both fields have defaults, so ApplicationStruct() can be built with no arguments.
   */
  class ApplicationStruct(
    val catalogVendorId: UShort = 0u,
    val applicationId: String = "",
  ) : ClusterStruct {
    /**
     * Describes the two fields by tag for generic access. The tags here must match those used by
     * getFieldValueById, read and write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      catalogVendorId("catalogVendorId", 0x0u, "UShort", Type.UShort, false, false),
      applicationId("applicationId", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tag 0x0u gives catalogVendorId, 0x1u gives applicationId, and any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> catalogVendorId
        0x1u -> applicationId
        else -> null
      }

    /**
     * Value equality on both fields, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean =
      other is ApplicationStruct && catalogVendorId == other.catalogVendorId && applicationId == other.applicationId

    override fun hashCode(): Int = listOf<Any?>(catalogVendorId, applicationId).hashCode()

    override fun toString(): String =
      "ApplicationStruct(catalogVendorId=$catalogVendorId, applicationId=$applicationId)"

    /**
     * Unlike the Attributes adapter, read and write here neither unwrap nor wrap a payload with
     * the cluster id. The struct is handled inside the attribute it belongs to, tag 0x4u.
     */
    companion object Adapter : StructAdapter<ApplicationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each field must be in the map with a value of the right type, otherwise the cast
          // throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ApplicationStruct(fields[StructFields.catalogVendorId] as UShort, fields[StructFields.applicationId] as String)
        }

      override fun read(reader: ClusterPayloadReader): ApplicationStruct {
        // Both fields are read as required values, with no optional handling.
        val clusterPayload = reader.readPayload()
        return ApplicationStruct(
          catalogVendorId = clusterPayload.ushort.get(0x0u, "CatalogVendorId"),
          applicationId = clusterPayload.string.get(0x1u, "ApplicationId"),
        )
      }

      /**
       * Writes catalogVendorId, then applicationId, under the same tags that read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: ApplicationStruct) {
        writer.ushort.write(0x0u, value.catalogVendorId)
        writer.string.write(0x1u, value.applicationId)
      }
    }
  }

  /**
   * The eight attributes up to tag 0x7u may be null; the five global ones always hold a value.
   */
  interface Attributes : ClusterStruct {
    val vendorName: String?
    val vendorId: UShort?
    val applicationName: String?
    val productId: UShort?
    val application: ApplicationStruct?
    val status: ApplicationStatusEnum?
    val applicationVersion: String?
    val allowedVendorList: List<UShort>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ApplicationBasic.Attribute.structDescriptor

    /**
     * Uses the tags of ApplicationBasic.Attribute. Null comes back both for an unknown tag and for
     * an attribute without a value.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> vendorName
        0x1u -> vendorId
        0x2u -> applicationName
        0x3u -> productId
        0x4u -> application
        0x5u -> status
        0x6u -> applicationVersion
        0x7u -> allowedVendorList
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
        // Registers ApplicationStruct.Adapter for tag 0x4u, the tag of the application attribute
        // read below.
        val clusterPayload = reader.readPayload(mapOf(0x4u to ApplicationStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute follows the same pattern: a present, non-null value adds its tag
        // to attributeList. An absent or null value leaves the tag out and the property null.
        val vendorName: String? = clusterPayload.string.getOptionalNullable(0x0u, "VendorName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val vendorId: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "VendorId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val applicationName: String? = clusterPayload.string.getOptionalNullable(0x2u, "ApplicationName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val productId: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "ProductId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // Decoded through ApplicationStruct.Adapter; the lambda builds a default ApplicationStruct
        // for the struct reader.
        val application: ApplicationStruct? = clusterPayload.struct(ApplicationStruct.Adapter) { ApplicationStruct() }.getOptionalNullable(0x4u, "Application").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val status: ApplicationStatusEnum? = clusterPayload.enum(ApplicationStatusEnum.adapter).getOptionalNullable(0x5u, "Status").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val applicationVersion: String? = clusterPayload.string.getOptionalNullable(0x6u, "ApplicationVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // A present empty list is not null, so it still adds 0x7u; only an absent or null list
        // leaves the tag out.
        val allowedVendorList: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x7u, "AllowedVendorList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global attributes are read as required, and their tags are always added.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffbu is added without reading the payload's own list. For example, with only
        // vendorName and status present, the result is [0x0u, 0x5u, 0xfff8u, 0xfff9u, 0xfffbu,
        // 0xfffcu, 0xfffdu].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments in the AttributesImpl constructor order.
        return AttributesImpl(vendorName, vendorId, applicationName, productId, application, status, applicationVersion, allowedVendorList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, an optional attribute is written only when attributeList holds
        // its tag; without strict validation all eight are written, null values included. The same
        // check guards each of the eight writes below.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.write(0x0u, value.vendorName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.vendorId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.applicationName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.productId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          // Encoded through ApplicationStruct.Adapter, which writes the struct's two fields.
          writer.struct(ApplicationStruct.Adapter).write(0x4u, value.application)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(ApplicationStatusEnum.adapter).write(0x5u, value.status)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.string.write(0x6u, value.applicationVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ushort.writeList(0x7u, value.allowedVendorList)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as stored, so an attributeList that came from read carries the rebuilt tags.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all thirteen tags. Under strict validation a default instance
   * therefore writes all eight optional attributes, though each is null.
   */
  open class AttributesImpl(
    override val vendorName: String? = null,
    override val vendorId: UShort? = null,
    override val applicationName: String? = null,
    override val productId: UShort? = null,
    override val application: ApplicationStruct? = null,
    override val status: ApplicationStatusEnum? = null,
    override val applicationVersion: String? = null,
    override val allowedVendorList: List<UShort>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all thirteen values from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.vendorName, other.vendorId, other.applicationName, other.productId, other.application, other.status, other.applicationVersion, other.allowedVendorList, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new AttributesImpl with the named values replaced; lists are passed on as they
     * are, not copied.
     */
    fun copy(
      vendorName: String? = this.vendorName,
      vendorId: UShort? = this.vendorId,
      applicationName: String? = this.applicationName,
      productId: UShort? = this.productId,
      application: ApplicationStruct? = this.application,
      status: ApplicationStatusEnum? = this.status,
      applicationVersion: String? = this.applicationVersion,
      allowedVendorList: List<UShort>? = this.allowedVendorList,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(vendorName, vendorId, applicationName, productId, application, status, applicationVersion, allowedVendorList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes and compares all thirteen values in order, returning false at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (vendorName != other.vendorName) return false
      if (vendorId != other.vendorId) return false
      if (applicationName != other.applicationName) return false
      if (productId != other.productId) return false
      if (application != other.application) return false
      if (status != other.status) return false
      if (applicationVersion != other.applicationVersion) return false
      if (allowedVendorList != other.allowedVendorList) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the thirteen values in a fixed order through List.hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(vendorName, vendorId, applicationName, productId, application, status, applicationVersion, allowedVendorList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Lists every value, with the cluster name as prefix.
     */
    override fun toString(): String =
      "ApplicationBasic(vendorName=$vendorName, vendorId=$vendorId, applicationName=$applicationName, productId=$productId, application=$application, status=$status, applicationVersion=$applicationVersion, allowedVendorList=$allowedVendorList, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
