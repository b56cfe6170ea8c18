/*
 * Holds the data model and wire format of the Chime cluster. It defines the cluster id, an enum
 * type with a single entry, a Feature bitmap with no bits, ten attributes with their adapters, one
 * command and one field-less struct. Attributes.Adapter turns a payload into an immutable
 * AttributesImpl, recording in attributeList which of the five chime attributes arrived non-null,
 * and writes values back under the writer's strictOperationValidation rule. MutableAttributes
 * wraps a read value and holds changes to the four writable attributes in internal fields that its
 * adapter writes alone, so an update carries only what was changed.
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
 * Data model of the Google trait Chime (0x6006fe0f). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ChimeTrait {
  /**
   * The same raw number is repeated in ExternalChimeType and Feature, so all three must change
   * together.
   */
  val id: ClusterId = ClusterId(0x6006fe0fu, "Chime")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class ExternalChimeType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0fu).traitId,
    override val typeName: String = "ExternalChimeType",
  ) : ClusterEnum {
    // The single entry, so both enumDescriptor's map and the adapter's value array hold only this
    // constant.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ExternalChimeType"
        // Built from entries, so it maps one raw value to this one constant.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Passes the one-entry array from values(), so every ExternalChimeType the adapter can
       * return is UnknownValue.
       */
      val adapter: EnumAdapter<ExternalChimeType> = EnumAdapter(values())
    }
  }

  /**
   * Has no bits: toRaw is always 0, all instances are equal, and every hash is 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe0fu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap; toRuntime drops whatever bits are read and returns Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The five chime attributes are nullable and the five global ones are not, matching isNullable
   * in Chime.Attribute.
   */
  interface Attributes : ClusterStruct {
    val installedChimeSounds: List<UInt>?
    val selectedChime: UByte?
    val enabled: Boolean?
    val externalChime: ExternalChimeType?
    val externalChimeDurationSeconds: UShort?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Chime.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> installedChimeSounds
        0x1u -> selectedChime
        0x2u -> enabled
        0x3u -> externalChime
        0x4u -> externalChimeDurationSeconds
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload(id) must run before readPayload. Example: a payload with selectedChime 2,
       * enabled null and the other chime attributes absent yields selectedChime 2 and enabled
       * null. Its attributeList becomes [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val installedChimeSounds: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x0u, "InstalledChimeSounds").let {
          // Tags go in only when present and non-null, so a value sent as null is left out just
          // like one not sent. The list keeps tag order because tags are appended in reading
          // order.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val selectedChime: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "SelectedChime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val enabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "Enabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Reads through ExternalChimeType.adapter, the same adapter the Chime companion registers
        // under "ExternalChimeType".
        val externalChime: ExternalChimeType? = clusterPayload.enum(ExternalChimeType.adapter).getOptionalNullable(0x3u, "ExternalChime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val externalChimeDurationSeconds: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "ExternalChimeDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading a list from the payload; the rebuilt list stands in for
        // it.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(installedChimeSounds, selectedChime, enabled, externalChime, externalChimeDurationSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every chime attribute is written and the writer is
       * called even for null values. With it on, only tags found in attributeList are written. A
       * value read with enabled null therefore omits tag 0x2 in strict mode, while a default-built
       * AttributesImpl lists all tags and writes all five.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.writeList(0x0u, value.installedChimeSounds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.selectedChime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.enabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(ExternalChimeType.adapter).write(0x3u, value.externalChime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.externalChimeDurationSeconds)
        }
        // The global attributes are written whatever the validation mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults list all ten tags in attributeList, even though the five chime values default to
   * null.
   */
  open class AttributesImpl(
    override val installedChimeSounds: List<UInt>? = null,
    override val selectedChime: UByte? = null,
    override val enabled: Boolean? = null,
    override val externalChime: ExternalChimeType? = null,
    override val externalChimeDurationSeconds: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Reads through the interface getters, so a MutableAttributes source contributes its changed
     * values.
     */
    constructor(other: Attributes) : this(other.installedChimeSounds, other.selectedChime, other.enabled, other.externalChime, other.externalChimeDurationSeconds, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Always returns a plain AttributesImpl, so pending changes of a MutableAttributes are folded
     * into ordinary values.
     */
    fun copy(
      installedChimeSounds: List<UInt>? = this.installedChimeSounds,
      selectedChime: UByte? = this.selectedChime,
      enabled: Boolean? = this.enabled,
      externalChime: ExternalChimeType? = this.externalChime,
      externalChimeDurationSeconds: UShort? = this.externalChimeDurationSeconds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(installedChimeSounds, selectedChime, enabled, externalChime, externalChimeDurationSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all ten properties in turn.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (installedChimeSounds != other.installedChimeSounds) return false
      if (selectedChime != other.selectedChime) return false
      if (enabled != other.enabled) return false
      if (externalChime != other.externalChime) return false
      if (externalChimeDurationSeconds != other.externalChimeDurationSeconds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals compares, so equal AttributesImpl values get equal
     * hash codes.
     */
    override fun hashCode(): Int = listOf<Any?>(installedChimeSounds, selectedChime, enabled, externalChime, externalChimeDurationSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Chime(installedChimeSounds=$installedChimeSounds, selectedChime=$selectedChime, enabled=$enabled, externalChime=$externalChime, externalChimeDurationSeconds=$externalChimeDurationSeconds, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * installedChimeSounds and the global attributes have no setter; only the four properties below
   * can change.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means unchanged: the getter falls back to the copied value, and the adapter skips tag
     * 0x1. Assigning null restores the copied value rather than clearing the attribute.
     */
    internal var _selectedChime: UByte? = null
    override var selectedChime: UByte?
      get() = _selectedChime ?: super.selectedChime
      set(value) {
        _selectedChime = value
      }

    /**
     * false counts as set because it is non-null. On a value read with enabled true, setting
     * enabled = false makes write emit only tag 0x2 with false.
     */
    internal var _enabled: Boolean? = null
    override var enabled: Boolean?
      get() = _enabled ?: super.enabled
      set(value) {
        _enabled = value
      }

    /**
     * Works like the fields above: a non-null value overrides the copied one and is written under
     * tag 0x3.
     */
    internal var _externalChime: ExternalChimeType? = null
    override var externalChime: ExternalChimeType?
      get() = _externalChime ?: super.externalChime
      set(value) {
        _externalChime = value
      }

    /**
     * A non-null value overrides the copied duration and is written under tag 0x4.
     */
    internal var _externalChimeDurationSeconds: UShort? = null
    override var externalChimeDurationSeconds: UShort?
      get() = _externalChimeDurationSeconds ?: super.externalChimeDurationSeconds
      set(value) {
        _externalChimeDurationSeconds = value
      }

    /**
     * Equal only to another MutableAttributes. super.equals reads through the getters, so changed
     * values count.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * super.hashCode reads the same getters, so it agrees with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Chime.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * The new wrapper starts with every change field null, so its getters show the values that
       * were read.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The envelope is written even when no change is set. Tags then follow in order 0x1 to
        // 0x4, and installedChimeSounds and the global attributes are never written.
        writer.wrapPayload(id)
        value._selectedChime?.let { writer.ubyte.write(0x1u, it) }
        value._enabled?.let { writer.boolean.write(0x2u, it) }
        value._externalChime?.let { writer.enum(ExternalChimeType.adapter).write(0x3u, it) }
        value._externalChimeDurationSeconds?.let { writer.ushort.write(0x4u, it) }
      }
    }
  }

  /**
   * The request id pairs this cluster's id with command 0x0u, the tag of
   * Chime.Command.playChimeSound.
   */
  object PlayChimeSoundCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Carries no fields, so every Request equals every other and all hash like an empty list.
     */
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
            // Built from an empty enum, so the fields map is empty.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Ignores its input and returns a fresh Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * unwrapPayload(requestId) runs first, then readPayload; nothing from the payload reaches
         * the returned Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes only the envelope for requestId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ChimeSoundStruct(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's fields map is empty and getFieldValueById returns null for
     * every tag.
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
     * Every ChimeSoundStruct equals every other and hashes like an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is ChimeSoundStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ChimeSoundStruct()"

    companion object Adapter : StructAdapter<ChimeSoundStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given fields and returns a fresh instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChimeSoundStruct()
        }

      /**
       * Unlike the command and attribute adapters, no unwrapPayload call comes before readPayload.
       */
      override fun read(reader: ClusterPayloadReader): ChimeSoundStruct {
        val clusterPayload = reader.readPayload()
        return ChimeSoundStruct(
        )
      }

      /**
       * Writes nothing, not even an envelope.
       */
      override fun write(writer: ClusterPayloadWriter, value: ChimeSoundStruct) {
      }
    }
  }
}
