/*
 * Encodes and decodes Siren data. Each type pairs a ClusterStruct value with a StructAdapter
 * companion whose read and write use the same tags as the Field enums in Siren. Attribute data
 * enters through Attributes.Adapter.read, which unwraps under the cluster id and builds an
 * AttributesImpl. MutableAttributes lays two settable attributes over such a snapshot, and its
 * adapter writes only what was set. The command and event adapters wrap under scoped ids built
 * from the cluster id. Each read unwraps under the same id its matching write wraps with.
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
 * Data model of the Google trait Siren. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object SirenTrait {
  /**
   * Every adapter here wraps and unwraps under this id or a scoped id built from it. SirenModeEnum
   * and Feature build a ClusterId from the same literal to get their traitId, so a change here
   * must be repeated there.
   */
  val id: ClusterId = ClusterId(0x6006fd5bu, "Siren")

  /**
   * UnknownValue is the only entry, so entries, the descriptor's value map and the adapter's value
   * table each hold one item. traitId and typeName default to this trait.
   */
  enum class SirenModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd5bu).traitId,
    override val typeName: String = "SirenModeEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SirenModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SirenModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no bits: toRaw always returns 0, every instance equals every other and hashes to
   * 0. The adapter ignores the raw bitmap on read and writes an empty MutableBitmap on write, so
   * any featureMap read back equals Feature().
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd5bu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty because Feature defines no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * A struct with no fields. Equality is by type alone, getFieldValueById returns null for every
   * tag, and hashCode is that of an empty list.
   */
  class SirenCapabilitiesStruct(
  ) : ClusterStruct {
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

    override fun equals(other: Any?): Boolean =
      other is SirenCapabilitiesStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SirenCapabilitiesStruct()"

    companion object Adapter : StructAdapter<SirenCapabilitiesStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SirenCapabilitiesStruct()
        }

      /**
       * Unlike Attributes.Adapter.read, this does not unwrap under an id. Attributes.Adapter.read
       * hands this adapter to readPayload for tag 0x0 of the outer payload. The result is always a
       * new empty struct.
       */
      override fun read(reader: ClusterPayloadReader): SirenCapabilitiesStruct {
        val clusterPayload = reader.readPayload()
        return SirenCapabilitiesStruct(
        )
      }

      /**
       * Adds nothing for the value, since the struct has no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: SirenCapabilitiesStruct) {
      }
    }
  }

  /**
   * Properties at tags 0x0 to 0x4 are nullable. The five at tags 0xfff8 and up are non-null and
   * are always filled by Adapter.read.
   */
  interface Attributes : ClusterStruct {
    val sirenCapabilities: SirenCapabilitiesStruct?
    val sirenEnabled: Boolean?
    val sirenMode: SirenModeEnum?
    val sirenActive: Boolean?
    val sirenEndTimestampSeconds: UInt?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Siren.Attribute.structDescriptor

    /**
     * Uses the same tags as Siren.Attribute. An unmapped tag such as 0xfffa gives null, the same
     * as an attribute whose value is null, so a null result does not tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sirenCapabilities
        0x1u -> sirenEnabled
        0x2u -> sirenMode
        0x3u -> sirenActive
        0x4u -> sirenEndTimestampSeconds
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Runs before readPayload and mirrors the wrapPayload(id) that write starts with. The map
        // passed to readPayload makes tag 0x0 decode through SirenCapabilitiesStruct.Adapter.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to SirenCapabilitiesStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag is listed only if present with a non-null value. Take a payload holding only
        // sirenEnabled=true and an explicit null sirenActive. It yields the list [0x1, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val sirenCapabilities: SirenCapabilitiesStruct? = clusterPayload.struct(SirenCapabilitiesStruct.Adapter) { SirenCapabilitiesStruct() }.getOptionalNullable(0x0u, "SirenCapabilities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val sirenEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "SirenEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val sirenMode: SirenModeEnum? = clusterPayload.enum(SirenModeEnum.adapter).getOptionalNullable(0x2u, "SirenMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val sirenActive: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "SirenActive").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val sirenEndTimestampSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "SirenEndTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // These two lists, featureMap and clusterRevision are read without an optional wrapper,
        // and their tags are added to the list unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The AttributeList at 0xfffb is never read from the payload. The incoming list is
        // replaced by the rebuilt one, and only its own tag is appended here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(sirenCapabilities, sirenEnabled, sirenMode, sirenActive, sirenEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, each of tags 0x0 to 0x4 is written, null or not.
        // With it on, only tags found in value.attributeList are written. For example, a list of
        // [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes only sirenEnabled among them.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(SirenCapabilitiesStruct.Adapter).write(0x0u, value.sirenCapabilities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.sirenEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(SirenModeEnum.adapter).write(0x2u, value.sirenMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.sirenActive)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.sirenEndTimestampSeconds)
        }
        // The five fixed attributes below are written whatever the validation mode or attribute
        // list.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all ten tags. A default instance written with strict
   * validation on therefore still writes every trait-specific attribute, including null ones.
   */
  open class AttributesImpl(
    override val sirenCapabilities: SirenCapabilitiesStruct? = null,
    override val sirenEnabled: Boolean? = null,
    override val sirenMode: SirenModeEnum? = null,
    override val sirenActive: Boolean? = null,
    override val sirenEndTimestampSeconds: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the ten property values from any Attributes implementation through its getters.
     * MutableAttributes uses this to set its base values.
     */
    constructor(other: Attributes) : this(other.sirenCapabilities, other.sirenEnabled, other.sirenMode, other.sirenActive, other.sirenEndTimestampSeconds, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      sirenCapabilities: SirenCapabilitiesStruct? = this.sirenCapabilities,
      sirenEnabled: Boolean? = this.sirenEnabled,
      sirenMode: SirenModeEnum? = this.sirenMode,
      sirenActive: Boolean? = this.sirenActive,
      sirenEndTimestampSeconds: UInt? = this.sirenEndTimestampSeconds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(sirenCapabilities, sirenEnabled, sirenMode, sirenActive, sirenEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all ten properties through
     * their getters. Overridden getters in a subclass therefore take part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (sirenCapabilities != other.sirenCapabilities) return false
      if (sirenEnabled != other.sirenEnabled) return false
      if (sirenMode != other.sirenMode) return false
      if (sirenActive != other.sirenActive) return false
      if (sirenEndTimestampSeconds != other.sirenEndTimestampSeconds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values, in the same order, that equals compares, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(sirenCapabilities, sirenEnabled, sirenMode, sirenActive, sirenEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Siren(sirenCapabilities=$sirenCapabilities, sirenEnabled=$sirenEnabled, sirenMode=$sirenMode, sirenActive=$sirenActive, sirenEndTimestampSeconds=$sirenEndTimestampSeconds, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Keeps a base snapshot and lets callers set sirenEnabled and sirenMode. Each getter returns the
   * set value if there is one, otherwise the snapshot's value.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _sirenEnabled: Boolean? = null
    /**
     * Because the getter falls back with ?:, assigning null restores the snapshot value rather
     * than giving null. For example, with a snapshot value of true, setting false and then null
     * reads true again.
     */
    override var sirenEnabled: Boolean?
      get() = _sirenEnabled ?: super.sirenEnabled
      set(value) {
        _sirenEnabled = value
      }

    internal var _sirenMode: SirenModeEnum? = null
    override var sirenMode: SirenModeEnum?
      get() = _sirenMode ?: super.sirenMode
      set(value) {
        _sirenMode = value
      }

    /**
     * Only another MutableAttributes can be equal. The inherited comparison then sees set values
     * through the overridden getters.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Siren.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * The result has no values set, so writing it straight back emits no attribute fields.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Unlike Attributes.Adapter.write, this ignores strictOperationValidation and the
        // attribute list. A value set to non-null is written under tag 0x1 or 0x2. One never set,
        // or set to null, is skipped.
        writer.wrapPayload(id)
        value._sirenEnabled?.let { writer.boolean.write(0x1u, it) }
        value._sirenMode?.let { writer.enum(SirenModeEnum.adapter).write(0x2u, it) }
      }
    }
  }

  object StartSirenCommand {
    /**
     * Scopes command tag 0x0 under the cluster id, matching Siren.Command.startSiren.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    interface OptionalArgs {
      var durationSeconds: UInt
    }

    /**
     * durationSeconds is absent by default, and only a present value is put on the wire.
     */
    class Request(
      val durationSeconds: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        durationSeconds("durationSeconds", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> durationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && durationSeconds == other.durationSeconds

      override fun hashCode(): Int = listOf<Any?>(durationSeconds).hashCode()

      override fun toString(): String =
        "Request(durationSeconds=$durationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue under durationSeconds; an absent one is allowed.
            // A missing key makes the cast to a non-null type throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.durationSeconds] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            durationSeconds = clusterPayload.uint.getOptional(0x0u, "durationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // When durationSeconds is absent, tag 0x0 is left out entirely rather than written as
          // null.
          if (value.durationSeconds.isPresent) writer.uint.write(0x0u, value.durationSeconds.getOrNull())
        }
      }
    }
  }

  object StopSirenCommand {
    /**
     * The request has no fields: it is only the wrapper under this id with tag 0x1. read unwraps
     * it and returns an empty Request.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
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

      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Tags 0x0 to 0x2 line up with Siren.SirenStartedEventEvent.EventFields, whose descriptor this
   * returns.
   */
  interface SirenStartedEvent : ClusterStruct {
    val sirenMode: SirenModeEnum?
    val sirenStartTimestampSeconds: UInt?
    val sirenDurationSeconds: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Siren.SirenStartedEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sirenMode
        0x1u -> sirenStartTimestampSeconds
        0x2u -> sirenDurationSeconds
        else -> null
      }
  }

  class SirenStartedEventImpl(
    override val sirenMode: SirenModeEnum? = null,
    override val sirenStartTimestampSeconds: UInt? = null,
    override val sirenDurationSeconds: UInt? = null,
  ) : SirenStartedEvent {
    /**
     * Accepts any SirenStartedEvent, including the SirenStartedEventEvent wrapper, which exposes
     * the same three fields through delegation.
     */
    override fun equals(other: Any?): Boolean =
      other is SirenStartedEvent && sirenMode == other.sirenMode && sirenStartTimestampSeconds == other.sirenStartTimestampSeconds && sirenDurationSeconds == other.sirenDurationSeconds

    override fun hashCode(): Int = listOf<Any?>(sirenMode, sirenStartTimestampSeconds, sirenDurationSeconds).hashCode()

    override fun toString(): String = "SirenStartedEvent(sirenMode=$sirenMode, sirenStartTimestampSeconds=$sirenStartTimestampSeconds, sirenDurationSeconds=$sirenDurationSeconds)"

    companion object Adapter : StructAdapter<SirenStartedEvent> {
      /**
       * Event tag 0x0 under the cluster id. Siren's SirenStartedEventEvent derives its eventId
       * string from this.
       */
      val id: ScopedEventId = ScopedEventId(SirenTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): SirenStartedEvent {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // All three fields are read as nullable, to match write, which puts each field even when
        // it is null.
        return SirenStartedEventImpl(
          sirenMode = clusterPayload.enum(SirenModeEnum.adapter).getNullable(0x0u, "sirenMode"),
          sirenStartTimestampSeconds = clusterPayload.uint.getNullable(0x1u, "sirenStartTimestampSeconds"),
          sirenDurationSeconds = clusterPayload.uint.getNullable(0x2u, "sirenDurationSeconds"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SirenStartedEvent) {
        writer.wrapPayload(id)
        // Unlike StartSirenCommand's request, no field is skipped here. A null value is handed to
        // the writer as it is.
        writer.enum(SirenModeEnum.adapter).write(0x0u, value.sirenMode)
        writer.uint.write(0x1u, value.sirenStartTimestampSeconds)
        writer.uint.write(0x2u, value.sirenDurationSeconds)
      }
    }
  }
}
