/*
 * Holds the wire model of the Chime cluster: attribute, struct, command and event types, together
 * with StructAdapter objects that read and write them through ClusterPayloadReader and
 * ClusterPayloadWriter. Each adapter read of an attribute, command or event payload first unwraps
 * it with the matching cluster, command or event id, and each write wraps it with the same id.
 * ChimeSoundStruct is the exception, because it sits inside the attributes payload.
 * Attributes.Adapter decodes into AttributesImpl, and MutableAttributes lays pending changes to
 * selectedChime and enabled over a decoded snapshot; its adapter writes only those changes. The
 * attribute and event descriptors come from Chime's enums.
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

/** Data model of the Matter cluster Chime (0x0556): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ChimeTrait {
  val id: ClusterId = ClusterId(0x556u, "Chime")

  /**
   * No feature bits are defined, so toRaw is always zero and all instances are equal with hash 0.
   * The adapter writes an empty bitmap and ignores any bits it reads.
   */
  class Feature : ClusterBitmap(ClusterId(0x556u).traitId, "Feature") {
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
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  class ChimeSoundStruct(
    val chimeId: UByte = 0u,
    val name: String = "",
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      chimeId("chimeId", 0x0u, "UByte", Type.UByte, false, false),
      Name("name", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags 0x0 and 0x1 match StructFields; any other tag gives null rather than an error.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> chimeId
        0x1u -> name
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ChimeSoundStruct && chimeId == other.chimeId && name == other.name

    override fun hashCode(): Int = listOf<Any?>(chimeId, name).hashCode()

    override fun toString(): String =
      "ChimeSoundStruct(chimeId=$chimeId, name=$name)"

    companion object Adapter : StructAdapter<ChimeSoundStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null types, so toStruct throws if either field is missing from
          // the map or holds a value of another type.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChimeSoundStruct(fields[StructFields.chimeId] as UByte, fields[StructFields.Name] as String)
        }

      /**
       * Unlike the top-level adapters, this one does not unwrap a payload, because it is read as
       * an element of the installedChimeSounds list. Both fields use get, not the optional
       * getters.
       */
      override fun read(reader: ClusterPayloadReader): ChimeSoundStruct {
        val clusterPayload = reader.readPayload()
        return ChimeSoundStruct(
          chimeId = clusterPayload.ubyte.get(0x0u, "ChimeId"),
          name = clusterPayload.string.get(0x1u, "Name"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ChimeSoundStruct) {
        writer.ubyte.write(0x0u, value.chimeId)
        writer.string.write(0x1u, value.name)
      }
    }
  }

  interface Attributes : ClusterStruct {
    /**
     * The three cluster attributes are nullable, while the global ones from 0xfff8 up are always
     * present.
     */
    val installedChimeSounds: List<ChimeSoundStruct>?
    val selectedChime: UByte?
    val enabled: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Chime.Attribute.structDescriptor

    /**
     * Maps each tag of Chime.Attribute to its property; unknown tags give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> installedChimeSounds
        0x1u -> selectedChime
        0x2u -> enabled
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
        // The tag-to-adapter map tells the reader how to decode the struct elements of the list at
        // tag 0x0.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ChimeSoundStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An attribute that is present but null is treated like an absent one: its property is
        // null and its tag is not listed. For example, selectedChime 3, enabled absent and
        // installedChimeSounds null give attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        val installedChimeSounds: List<ChimeSoundStruct>? = clusterPayload.struct(ChimeSoundStruct.Adapter) { ChimeSoundStruct() }.getOptionalNullableList(0x0u, "InstalledChimeSounds").let {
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
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attribute list is not read from the payload. Its own tag is always listed, and it is
        // added here so the list stays in ascending tag order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(installedChimeSounds, selectedChime, enabled, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, every optional attribute is written, even when null. With it
        // on, only tags named in the value's attributeList are written. The mandatory attributes
        // below are always written, and attributeList is written as given.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ChimeSoundStruct.Adapter).writeList(0x0u, value.installedChimeSounds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.selectedChime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.enabled)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give null optional attributes, empty command lists and revision 0. Yet the
   * default attributeList names all eight tags, so a strict write of a default instance still
   * emits the three null optionals.
   */
  open class AttributesImpl(
    override val installedChimeSounds: List<ChimeSoundStruct>? = null,
    override val selectedChime: UByte? = null,
    override val enabled: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the eight properties through their getters, so a MutableAttributes source passes on
     * its pending overrides.
     */
    constructor(other: Attributes) : this(other.installedChimeSounds, other.selectedChime, other.enabled, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      installedChimeSounds: List<ChimeSoundStruct>? = this.installedChimeSounds,
      selectedChime: UByte? = this.selectedChime,
      enabled: Boolean? = this.enabled,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(installedChimeSounds, selectedChime, enabled, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Equality compares the eight properties against any Attributes implementation, not only
     * AttributesImpl.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (installedChimeSounds != other.installedChimeSounds) return false
      if (selectedChime != other.selectedChime) return false
      if (enabled != other.enabled) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(installedChimeSounds, selectedChime, enabled, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Chime(installedChimeSounds=$installedChimeSounds, selectedChime=$selectedChime, enabled=$enabled, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only selectedChime and enabled can change; every other property stays as read from the wrapped
   * attributes.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _selectedChime: UByte? = null
    /**
     * The getter prefers the pending value, so assigning null drops the change and shows the
     * wrapped value again instead of clearing the attribute. For example, wrapped 2 with a pending
     * 5 reads 5; after setting null it reads 2.
     */
    override var selectedChime: UByte?
      get() = _selectedChime ?: super.selectedChime
      set(value) {
        _selectedChime = value
      }

    internal var _enabled: Boolean? = null
    /**
     * Follows the same override-then-fallback rule as selectedChime.
     */
    override var enabled: Boolean?
      get() = _enabled ?: super.enabled
      set(value) {
        _enabled = value
      }

    /**
     * The other side must also be MutableAttributes. The comparison goes through the getters, so
     * pending values count.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Chime.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Starts with no pending changes, so the result reads exactly as the decoded attributes.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // A null pending value means unchanged and is skipped. With only enabled set to true, the
        // payload carries just tag 0x2.
        value._selectedChime?.let { writer.ubyte.write(0x1u, it) }
        value._enabled?.let { writer.boolean.write(0x2u, it) }
      }
    }
  }

  object PlayChimeSoundCommand {
    /**
     * Command tag 0x0 scoped to this cluster; the same id wraps and unwraps request payloads.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    interface OptionalArgs {
      var chimeId: UByte
    }

    class Request(
      val chimeId: OptionalValue<UByte> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        chimeId("chimeId", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> chimeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && chimeId == other.chimeId

      override fun hashCode(): Int = listOf<Any?>(chimeId).hashCode()

      override fun toString(): String =
        "Request(chimeId=$chimeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue for chimeId, not a bare UByte; a missing entry
            // makes the non-null cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.chimeId] as OptionalValue<UByte>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // getOptional keeps an absent chimeId distinct from a present one, matching the write
          // side.
          return Request(
            chimeId = clusterPayload.ubyte.getOptional(0x0u, "ChimeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // An absent chimeId writes no field at tag 0x0, so a default request carries only the
          // wrapping.
          if (value.chimeId.isPresent) writer.ubyte.write(0x0u, value.chimeId.getOrNull())
        }
      }
    }
  }

  /**
   * Its descriptor comes from Chime's EventFields, so generic access sees chimeId at tag 0x0 as
   * nullable.
   */
  interface ChimeStartedPlaying : ClusterStruct {
    val chimeId: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Chime.ChimeStartedPlayingEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> chimeId
        else -> null
      }
  }

  class ChimeStartedPlayingImpl(
    override val chimeId: UByte? = null,
  ) : ChimeStartedPlaying {
    /**
     * Accepts any ChimeStartedPlaying implementation and compares only chimeId.
     */
    override fun equals(other: Any?): Boolean =
      other is ChimeStartedPlaying && chimeId == other.chimeId

    override fun hashCode(): Int = listOf<Any?>(chimeId).hashCode()

    override fun toString(): String = "ChimeStartedPlaying(chimeId=$chimeId)"

    companion object Adapter : StructAdapter<ChimeStartedPlaying> {
      /**
       * Event tag 0x0 in this cluster; Chime.ChimeStartedPlayingEvent uses its string form as
       * eventId.
       */
      val id: ScopedEventId = ScopedEventId(ChimeTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): ChimeStartedPlaying {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // A null chimeId on the wire stays null instead of failing the read.
        return ChimeStartedPlayingImpl(
          chimeId = clusterPayload.ubyte.getNullable(0x0u, "ChimeId"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ChimeStartedPlaying) {
        writer.wrapPayload(id)
        // chimeId is written even when null, matching the nullable read above.
        writer.ubyte.write(0x0u, value.chimeId)
      }
    }
  }
}
