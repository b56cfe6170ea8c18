/*
 * Describes the FilterMonitoring trait's wire data: a ChangeIndication enum, a two-flag feature
 * bitmap, the attribute set and three event payloads. Each of these is paired with an adapter or
 * descriptor that converts between typed Kotlin values and a cluster payload. Reading unwraps the
 * payload with the trait or event id and pulls each field by its numeric tag. Writing wraps the
 * payload with the same id and emits fields under the same tags, so any change to a tag must be
 * made on both sides. The attribute reader rebuilds attributeList from the optional attributes it
 * finds, and the writer checks that list when strict validation is on.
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
 * Data model of the Google trait FilterMonitoring (0x6006fe35). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object FilterMonitoringTrait {
  /**
   * Numeric id plus name. The attribute adapter wraps and unwraps its payload with this id, and
   * each event adapter scopes its event number under it.
   */
  val id: ClusterId = ClusterId(0x6006fe35u, "FilterMonitoring")

  /**
   * Each entry's traitId default builds a ClusterId from the same number as id but without the
   * name, so all entries share one traitId. value is the ULong that adapter converts to and from.
   */
  enum class ChangeIndication(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe35u).traitId,
    override val typeName: String = "ChangeIndication",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Ok(0x1UL),
    Warning(0x2UL),
    Critical(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChangeIndication"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so it covers all five entries, UnknownValue included. Both optional
       * indication attributes and the changeIndication field of both change-indication events go
       * through this adapter.
       */
      val adapter: EnumAdapter<ChangeIndication> = EnumAdapter(values())
    }
  }

  /**
   * Two feature flags, both false by default. As a data class, its equality and hashCode follow
   * the two Booleans.
   */
  data class FilterMonitoringFeature(
    val warning: Boolean = false,
    val condition: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe35u).traitId, "Feature") {
    /**
     * Converts through the companion adapter first, then through Bitmap.toRaw. Changing the flag
     * keys in adapter therefore changes this result too.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<FilterMonitoringFeature> =
        object : BitmapAdapter<FilterMonitoringFeature> {
          // warning goes to key 0x1 and condition to key 0x2. toRuntime must read the same keys
          // and bitmapDescriptor names them, so all three must change together. For example,
          // warning=true with condition=false sets only key 0x1.
          override fun toRaw(value: FilterMonitoringFeature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.warning)
              set(0x2uL, value.condition)
            }

          // Arguments are positional: the 0x1 flag becomes warning and the 0x2 flag becomes
          // condition. A round trip of FilterMonitoringFeature(true, false) through toRaw and back
          // gives an equal value.
          override fun toRuntime(value: Bitmap): FilterMonitoringFeature =
            FilterMonitoringFeature(value.get(0x1uL), value.get(0x2uL))
        }

      // Names the two flag keys for generic inspection. Its keys match the ones adapter sets and
      // reads.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Warning"), 0x2uL to EnumEntry("Condition"))
        }
    }
  }

  /**
   * Typed view of the cluster's attributes. The first three are nullable and the five global ones
   * are not. getFieldValueById and the Adapter use the same tags.
   */
  interface Attributes : ClusterStruct {
    val condition: UInt?
    val changeIndicationCleanliness: ChangeIndication?
    val changeIndicationLifetime: ChangeIndication?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: FilterMonitoringFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FilterMonitoring.Attribute.structDescriptor

    /**
     * Looks up a value by attribute tag. An unknown tag returns null, the same as a known
     * attribute whose value is null, so the two cases can't be told apart here.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> condition
        0x1u -> changeIndicationCleanliness
        0x2u -> changeIndicationLifetime
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts Attributes to and from a cluster payload. read and write must use the same tag and
     * the same value adapter for every attribute.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps with the trait id before reading any field. The three optional attributes go
       * through getOptionalNullable, so each can be absent, present as null, or present with a
       * value. Only the last case adds its tag to attributeList.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: Condition=5, ChangeIndicationCleanliness absent and ChangeIndicationLifetime
        // present as null. The result is condition=5, both indications null, and attributeList
        // [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val condition: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "Condition").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Same pattern with the enum adapter. Present-but-null and absent both give null and leave
        // 0x1 out of attributeList.
        val changeIndicationCleanliness: ChangeIndication? = clusterPayload.enum(ChangeIndication.adapter).getOptionalNullable(0x1u, "ChangeIndicationCleanliness").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val changeIndicationLifetime: ChangeIndication? = clusterPayload.enum(ChangeIndication.adapter).getOptionalNullable(0x2u, "ChangeIndicationLifetime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The five global attributes are read with get or getList, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The 0xfffb tag is recorded without reading the payload's own list, so any attributeList
        // carried in the payload is ignored on read.
        attributeList.add(0xfffbu)
        val featureMap: FilterMonitoringFeature = clusterPayload.bitmap(FilterMonitoringFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the AttributesImpl parameter order. The stored attributeList is the
        // rebuilt one, not the one from the payload.
        return AttributesImpl(condition, changeIndicationCleanliness, changeIndicationLifetime, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the trait id first. With strictOperationValidation off, all three optional
       * attributes are written even when null. With it on, each is written only if its tag is in
       * value.attributeList. For example, strict mode with attributeList [0x0, 0xfff8, 0xfff9,
       * 0xfffb, 0xfffc, 0xfffd] writes Condition but neither indication.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.condition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(ChangeIndication.adapter).write(0x1u, value.changeIndicationCleanliness)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(ChangeIndication.adapter).write(0x2u, value.changeIndicationLifetime)
        }
        // The five global attributes are written regardless of strictOperationValidation.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes value.attributeList as given. It is not recomputed from the optional attributes
        // actually written, so it may list a tag whose value was null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(FilterMonitoringFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for Attributes. Defaults are null optional attributes, empty command lists, no
   * features, revision 0, and an attributeList naming all eight tags. Under strict write
   * validation, a default instance therefore writes all three optional attributes as nulls.
   */
  open class AttributesImpl(
    override val condition: UInt? = null,
    override val changeIndicationCleanliness: ChangeIndication? = null,
    override val changeIndicationLifetime: ChangeIndication? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: FilterMonitoringFeature = FilterMonitoringFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Turns any Attributes implementation into an AttributesImpl, for example before calling copy.
     */
    constructor(other: Attributes) : this(other.condition, other.changeIndicationCleanliness, other.changeIndicationLifetime, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(condition = 3u) changes only
     * condition. attributeList is not adjusted, so setting an optional attribute does not add its
     * tag.
     */
    fun copy(
      condition: UInt? = this.condition,
      changeIndicationCleanliness: ChangeIndication? = this.changeIndicationCleanliness,
      changeIndicationLifetime: ChangeIndication? = this.changeIndicationLifetime,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: FilterMonitoringFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(condition, changeIndicationCleanliness, changeIndicationLifetime, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eight properties. Lists
     * are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (condition != other.condition) return false
      if (changeIndicationCleanliness != other.changeIndicationCleanliness) return false
      if (changeIndicationLifetime != other.changeIndicationLifetime) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight properties that equals compares, through List.hashCode, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(condition, changeIndicationCleanliness, changeIndicationLifetime, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "FilterMonitoring(condition=$condition, changeIndicationCleanliness=$changeIndicationCleanliness, changeIndicationLifetime=$changeIndicationLifetime, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Fields of the cleanliness change-indication event. The event id is held by
   * FilterChangeIndicationCleanlinessImpl.Adapter.
   */
  interface FilterChangeIndicationCleanliness : ClusterStruct {
    val priority: Int?
    val changeIndication: ChangeIndication?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FilterMonitoring.FilterChangeIndicationCleanlinessEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 is priority and tag 0x1 is changeIndication, matching the Adapter. Any other tag
     * returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> changeIndication
        else -> null
      }
  }

  /**
   * Default holder for the event. Both fields default to null.
   */
  class FilterChangeIndicationCleanlinessImpl(
    override val priority: Int? = null,
    override val changeIndication: ChangeIndication? = null,
  ) : FilterChangeIndicationCleanliness {
    /**
     * Equal to any FilterChangeIndicationCleanliness with the same two fields, whatever its class.
     * hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean =
      other is FilterChangeIndicationCleanliness && priority == other.priority && changeIndication == other.changeIndication

    override fun hashCode(): Int = listOf<Any?>(priority, changeIndication).hashCode()

    override fun toString(): String = "FilterChangeIndicationCleanliness(priority=$priority, changeIndication=$changeIndication)"

    /**
     * Reads and writes the event payload, wrapped and unwrapped with the scoped event id below.
     */
    companion object Adapter : StructAdapter<FilterChangeIndicationCleanliness> {
      /**
       * Each event adapter uses its own number under the same trait id: 0x0 here, 0x1 for lifetime
       * and 0x2 for sensor error.
       */
      val id: ScopedEventId = ScopedEventId(FilterMonitoringTrait.id, 0x0u)

      /**
       * Both fields are read with getNullable, so a null value in the payload becomes a null
       * property.
       */
      override fun read(reader: ClusterPayloadReader): FilterChangeIndicationCleanliness {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return FilterChangeIndicationCleanlinessImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          changeIndication = clusterPayload.enum(ChangeIndication.adapter).getNullable(0x1u, "ChangeIndication"),
        )
      }

      /**
       * Writes both fields unconditionally, nulls included, under the tags that read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: FilterChangeIndicationCleanliness) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.enum(ChangeIndication.adapter).write(0x1u, value.changeIndication)
      }
    }
  }

  /**
   * Same shape as the cleanliness event, with two nullable fields at tags 0x0 and 0x1. Only the
   * descriptor and the event id differ.
   */
  interface FilterChangeIndicationLifetime : ClusterStruct {
    val priority: Int?
    val changeIndication: ChangeIndication?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FilterMonitoring.FilterChangeIndicationLifetimeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> changeIndication
        else -> null
      }
  }

  /**
   * Default holder. Equality and hashing follow priority and changeIndication, across any
   * FilterChangeIndicationLifetime implementation.
   */
  class FilterChangeIndicationLifetimeImpl(
    override val priority: Int? = null,
    override val changeIndication: ChangeIndication? = null,
  ) : FilterChangeIndicationLifetime {
    override fun equals(other: Any?): Boolean =
      other is FilterChangeIndicationLifetime && priority == other.priority && changeIndication == other.changeIndication

    override fun hashCode(): Int = listOf<Any?>(priority, changeIndication).hashCode()

    override fun toString(): String = "FilterChangeIndicationLifetime(priority=$priority, changeIndication=$changeIndication)"

    companion object Adapter : StructAdapter<FilterChangeIndicationLifetime> {
      /**
       * Event number 0x1 under the trait id. Both read and write wrap or unwrap with it.
       */
      val id: ScopedEventId = ScopedEventId(FilterMonitoringTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): FilterChangeIndicationLifetime {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return FilterChangeIndicationLifetimeImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          changeIndication = clusterPayload.enum(ChangeIndication.adapter).getNullable(0x1u, "ChangeIndication"),
        )
      }

      /**
       * Writes both fields even when null.
       */
      override fun write(writer: ClusterPayloadWriter, value: FilterChangeIndicationLifetime) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.enum(ChangeIndication.adapter).write(0x1u, value.changeIndication)
      }
    }
  }

  /**
   * Sensor-error event. It has the same nullable priority as the change-indication events but a
   * nullable error-code string at tag 0x1 instead of a ChangeIndication.
   */
  interface FilterMonitoringSensorError : ClusterStruct {
    val priority: Int?
    val errorCode: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FilterMonitoring.FilterMonitoringSensorErrorEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> errorCode
        else -> null
      }
  }

  /**
   * Default holder. Equal to any FilterMonitoringSensorError with the same priority and errorCode.
   */
  class FilterMonitoringSensorErrorImpl(
    override val priority: Int? = null,
    override val errorCode: String? = null,
  ) : FilterMonitoringSensorError {
    override fun equals(other: Any?): Boolean =
      other is FilterMonitoringSensorError && priority == other.priority && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(priority, errorCode).hashCode()

    override fun toString(): String = "FilterMonitoringSensorError(priority=$priority, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<FilterMonitoringSensorError> {
      /**
       * Event number 0x2 under the trait id.
       */
      val id: ScopedEventId = ScopedEventId(FilterMonitoringTrait.id, 0x2u)

      /**
       * errorCode is read through the string reader's getNullable, so a null string yields a null
       * property.
       */
      override fun read(reader: ClusterPayloadReader): FilterMonitoringSensorError {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return FilterMonitoringSensorErrorImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          errorCode = clusterPayload.string.getNullable(0x1u, "ErrorCode"),
        )
      }

      /**
       * Writes priority and errorCode under tags 0x0 and 0x1, nulls included.
       */
      override fun write(writer: ClusterPayloadWriter, value: FilterMonitoringSensorError) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.string.write(0x1u, value.errorCode)
      }
    }
  }
}
