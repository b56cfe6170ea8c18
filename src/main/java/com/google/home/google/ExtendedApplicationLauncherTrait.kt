/*
 * Defines the trait's wire model and its codec: the cluster id, the ApplicationType enum, an empty
 * Feature bitmap, the Attributes struct with its adapter, a concrete AttributesImpl, and two
 * structs without fields. Attributes.Adapter.read unwraps the payload for the cluster id, reads
 * each attribute by tag, and rebuilds attributeList from the values it found. write wraps the
 * payload and emits each attribute by tag; when strict validation is on, it skips trait-specific
 * attributes missing from attributeList. ExtendedApplicationLauncher's companion hands these
 * adapters to its factory, so the tags here must stay in step with its Attribute entries.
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
 * Data model of the Google trait ExtendedApplicationLauncher (0x6006fe22). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedApplicationLauncherTrait {
  /**
   * The read/write payload wrapping and the factory use this id, and the enum and bitmap derive
   * their traitId from the same number.
   */
  val id: ClusterId = ClusterId(0x6006fe22u, "ExtendedApplicationLauncher")

  /**
   * UnknownValue is the only constant, so apart from null it is the only ApplicationType a caller
   * can hold.
   */
  enum class ApplicationType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe22u).traitId,
    override val typeName: String = "ApplicationType",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ApplicationType"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter receives every declared constant as an array, the same set that entries gives
       * the descriptor.
       */
      val adapter: EnumAdapter<ApplicationType> = EnumAdapter(values())
    }
  }

  /**
   * Feature carries no bits: toRaw is 0, all instances are equal with hash 0, and the adapter
   * ignores the incoming Bitmap, so any featureMap that is read becomes Feature().
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe22u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty MutableBitmap whatever the value, which agrees with toRaw returning 0.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The map is empty, so the descriptor names no feature bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Implemented by AttributesImpl; the five trait-specific values are nullable, while the global
   * ones are not.
   */
  interface Attributes : ClusterStruct {
    // The descriptor casts both application lists to List<*>?: their entries are read as text.
    val availableApplications: List<String>?
    val currentApplicationKey: String?
    val useGlobalApplicationCatalog: Boolean?
    val `type`: ApplicationType?
    val globalApplicationCatalog: List<String>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Holds the tags of the attributes this instance carries. write checks it under strict
     * validation, and ExtendedApplicationLauncherImpl.supports checks it too.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shared with the Attribute enum's companion, so every Attributes instance reports the same
     * descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedApplicationLauncher.Attribute.structDescriptor

    /**
     * An unknown tag such as 0xfffa yields null, which cannot be told apart from a known nullable
     * attribute whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> availableApplications
        0x1u -> currentApplicationKey
        0x2u -> useGlobalApplicationCatalog
        0x3u -> `type`
        0x4u -> globalApplicationCatalog
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Declared as the companion, so Attributes.Adapter names this object, and that is what the
     * factory receives.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called with the cluster id before readPayload, which mirrors write calling
        // wrapPayload(id) before any field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag is recorded only when its value is present and non-null. An attribute sent as an
        // explicit null reads as null and stays out of attributeList, exactly like one never sent.
        val availableApplications: List<String>? = clusterPayload.string.getOptionalNullableList(0x0u, "AvailableApplications").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentApplicationKey: String? = clusterPayload.string.getOptionalNullable(0x1u, "CurrentApplicationKey").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val useGlobalApplicationCatalog: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "UseGlobalApplicationCatalog").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val `type`: ApplicationType? = clusterPayload.enum(ApplicationType.adapter).getOptionalNullable(0x3u, "Type").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val globalApplicationCatalog: List<String>? = clusterPayload.string.getOptionalNullableList(0x4u, "GlobalApplicationCatalog").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The two command lists are read with getList rather than an optional getter, so they are
        // required, and their tags are always recorded.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is recorded without reading it, and the result carries the rebuilt list. For
        // example, a payload with only currentApplicationKey besides the globals gives [0x1,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(availableApplications, currentApplicationKey, useGlobalApplicationCatalog, `type`, globalApplicationCatalog, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, all five optional attributes are written, nulls included.
        // With it on, only those whose tag is in value.attributeList are written; an instance from
        // read that lacked 0x2 writes no useGlobalApplicationCatalog.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.writeList(0x0u, value.availableApplications)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.currentApplicationKey)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.useGlobalApplicationCatalog)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(ApplicationType.adapter).write(0x3u, value.`type`)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.string.writeList(0x4u, value.globalApplicationCatalog)
        }
        // The global attributes are written unconditionally, including attributeList itself.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default every trait-specific value is null but every tag is listed, so strict write still
   * emits those nulls. read, by contrast, leaves null attributes out of attributeList.
   */
  open class AttributesImpl(
    override val availableApplications: List<String>? = null,
    override val currentApplicationKey: String? = null,
    override val useGlobalApplicationCatalog: Boolean? = null,
    override val `type`: ApplicationType? = null,
    override val globalApplicationCatalog: List<String>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the ten values from any Attributes implementation to build an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.availableApplications, other.currentApplicationKey, other.useGlobalApplicationCatalog, other.`type`, other.globalApplicationCatalog, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is kept unless passed. If read omitted tag 0x1, giving currentApplicationKey a
     * value through copy leaves 0x1 unlisted, and strict write still skips it.
     */
    fun copy(
      availableApplications: List<String>? = this.availableApplications,
      currentApplicationKey: String? = this.currentApplicationKey,
      useGlobalApplicationCatalog: Boolean? = this.useGlobalApplicationCatalog,
      `type`: ApplicationType? = this.`type`,
      globalApplicationCatalog: List<String>? = this.globalApplicationCatalog,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(availableApplications, currentApplicationKey, useGlobalApplicationCatalog, `type`, globalApplicationCatalog, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares field by field against any Attributes implementation, not only AttributesImpl.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (availableApplications != other.availableApplications) return false
      if (currentApplicationKey != other.currentApplicationKey) return false
      if (useGlobalApplicationCatalog != other.useGlobalApplicationCatalog) return false
      if (`type` != other.`type`) return false
      if (globalApplicationCatalog != other.globalApplicationCatalog) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes a list of the same ten fields that equals compares, so equal instances get equal
     * hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(availableApplications, currentApplicationKey, useGlobalApplicationCatalog, `type`, globalApplicationCatalog, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedApplicationLauncher(availableApplications=$availableApplications, currentApplicationKey=$currentApplicationKey, useGlobalApplicationCatalog=$useGlobalApplicationCatalog, type=${`type`}, globalApplicationCatalog=$globalApplicationCatalog, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ApplicationNames(
  ) : ClusterStruct {
    /**
     * There are no constants, so the descriptor's field map is empty and getFieldValueById has
     * only its else branch.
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
     * All ApplicationNames instances are equal, and hashCode is the empty-list hash to match.
     */
    override fun equals(other: Any?): Boolean =
      other is ApplicationNames

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ApplicationNames()"

    companion object Adapter : StructAdapter<ApplicationNames> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given fields map and returns a new empty struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ApplicationNames()
        }

      /**
       * Calls readPayload but builds the result from none of its contents.
       */
      override fun read(reader: ClusterPayloadReader): ApplicationNames {
        val clusterPayload = reader.readPayload()
        return ApplicationNames(
        )
      }

      /**
       * Emits nothing for the value.
       */
      override fun write(writer: ClusterPayloadWriter, value: ApplicationNames) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class AvailableApplication(
  ) : ClusterStruct {
    /**
     * There are no constants, so the descriptor's field map is empty and getFieldValueById returns
     * null for every tag.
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
     * All AvailableApplication instances are equal; hashCode is the empty-list hash, consistent
     * with that.
     */
    override fun equals(other: Any?): Boolean =
      other is AvailableApplication

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AvailableApplication()"

    companion object Adapter : StructAdapter<AvailableApplication> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The fields map is not consulted; the result is always a new empty struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AvailableApplication()
        }

      /**
       * The payload from readPayload is read but none of its contents are used.
       */
      override fun read(reader: ClusterPayloadReader): AvailableApplication {
        val clusterPayload = reader.readPayload()
        return AvailableApplication(
        )
      }

      /**
       * Writes nothing to the writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: AvailableApplication) {
      }
    }
  }
}
