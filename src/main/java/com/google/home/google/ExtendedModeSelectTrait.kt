/*
 * Defines the wire model of the ExtendedModeSelect cluster: its id, a Feature bitmap with no bits,
 * the attribute snapshot with its adapter and default implementation, the ChangeModeSettings
 * request, and several struct types with no fields. Attribute reads register ModeSetting.Adapter
 * for the two struct-list tags, read those lists as optional and nullable, and rebuild
 * attributeList from what arrived. Writes can leave those lists out when the writer validates
 * strictly and attributeList omits them. ExtendedModeSelectImpl sends ChangeModeSettings through
 * the request adapter here, and ExtendedModeSelect's factory reads attributes with
 * Attributes.Adapter.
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
 * Data model of the Google trait ExtendedModeSelect (0x6006fe2e). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedModeSelectTrait {
  /**
   * Used by Attributes.Adapter to wrap and unwrap, and as the scope of
   * ChangeModeSettingsCommand.requestId.
   */
  val id: ClusterId = ClusterId(0x6006fe2eu, "ExtendedModeSelect")

  /**
   * Has no bits: toRaw is always 0, every instance is equal to every other and hashes to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe2eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap, and read returns a new Feature whatever bits arrive.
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
   * Has no fields, so every ModeSetting equals every other, and two lists of them compare equal
   * exactly when their sizes match.
   */
  class ModeSetting(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No entries, so getFieldValueById returns null for every tag and toStruct ignores its map.
       */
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
      other is ModeSetting

    /**
     * The hash of an empty list is 1, so every ModeSetting hashes to 1, in line with equals.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ModeSetting()"

    companion object Adapter : StructAdapter<ModeSetting> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ModeSetting()
        }

      /**
       * Whatever payload is read, the result is a fresh ModeSetting().
       */
      override fun read(reader: ClusterPayloadReader): ModeSetting {
        val clusterPayload = reader.readPayload()
        return ModeSetting(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ModeSetting) {
      }
    }
  }

  interface Attributes : ClusterStruct {
    /**
     * Nullable because the adapter reads both lists as optional and nullable; null stands both for
     * a missing tag and for an explicit null.
     */
    val supportedModes: List<ModeSetting>?
    val currentModeSettings: List<ModeSetting>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedModeSelect.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedModes
        0x1u -> currentModeSettings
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
        // Registers ModeSetting.Adapter for 0x0 and 0x1, the two tags holding ModeSetting lists,
        // before any value is taken.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ModeSetting.Adapter, 0x1u to ModeSetting.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: if tag 0x0 arrives with two ModeSettings, supportedModes holds two and 0x0
        // joins attributeList; if it is absent or null, supportedModes is null and 0x0 is left
        // out.
        val supportedModes: List<ModeSetting>? = clusterPayload.struct(ModeSetting.Adapter) { ModeSetting() }.getOptionalNullableList(0x0u, "SupportedModes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentModeSettings: List<ModeSetting>? = clusterPayload.struct(ModeSetting.Adapter) { ModeSetting() }.getOptionalNullableList(0x1u, "CurrentModeSettings").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // From here on the values are required, so the same five tags are added on every read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Listed without reading the payload's own attributeList. With both optional lists present
        // the result is [0x0, 0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedModes, currentModeSettings, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, both lists are always written, even when null. With it on, a
        // list is written only if its tag is in attributeList, so a snapshot read without
        // currentModeSettings writes back without tag 0x1.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ModeSetting.Adapter).writeList(0x0u, value.supportedModes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(ModeSetting.Adapter).writeList(0x1u, value.currentModeSettings)
        }
        // The required values follow in ascending tag order, with attributeList written as value
        // holds it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults list all seven tags while both ModeSetting lists are null, so a default instance
   * reports supportedModes and currentModeSettings as supported.
   */
  open class AttributesImpl(
    override val supportedModes: List<ModeSetting>? = null,
    override val currentModeSettings: List<ModeSetting>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each of the seven values from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.supportedModes, other.currentModeSettings, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not recomputed: copy(supportedModes = null) keeps 0x0 listed, so under
     * strict validation write still writes tag 0x0, now with a null list.
     */
    fun copy(
      supportedModes: List<ModeSetting>? = this.supportedModes,
      currentModeSettings: List<ModeSetting>? = this.currentModeSettings,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedModes, currentModeSettings, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation and then compares all seven values in declaration
      // order.
      if (other !is Attributes) return false
      if (supportedModes != other.supportedModes) return false
      if (currentModeSettings != other.currentModeSettings) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the seven values in the order equals checks them, so equal snapshots hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedModes, currentModeSettings, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedModeSelect(supportedModes=$supportedModes, currentModeSettings=$currentModeSettings, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object ChangeModeSettingsCommand {
    /**
     * ChangeModeSettings is command 0x0, the tag that
     * ExtendedModeSelect.Command.changeModeSettings also carries.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * updateModeSettings is required and non-null, and read uses getList rather than an optional
     * getter.
     */
    class Request(
      val updateModeSettings: List<ModeSetting> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * isList with Type.Struct: the single tag 0x0 holds a list of ModeSetting.
         */
        updateModeSettings("updateModeSettings", 0x0u, "ModeSetting", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          // The only field; every other tag yields null.
          0x0u -> updateModeSettings
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && updateModeSettings == other.updateModeSettings

      // Hash of a one-element list, 31 * 1 + updateModeSettings.hashCode(). An empty list gives 31
      // + 1 = 32, and one ModeSetting gives 31 + (31 + 1) = 63.
      override fun hashCode(): Int = listOf<Any?>(updateModeSettings).hashCode()

      override fun toString(): String =
        "Request(updateModeSettings=$updateModeSettings)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast checks only that the value is a List, because element types are erased at
            // runtime; a missing key throws on the null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.updateModeSettings] as List<ModeSetting>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Registers ModeSetting.Adapter for tag 0x0, the one struct-list field, after unwrapping
          // with requestId.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ModeSetting.Adapter))
          return Request(
            updateModeSettings = clusterPayload.struct(ModeSetting.Adapter) { ModeSetting() }.getList(0x0u, "UpdateModeSettings"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Written through ModeSetting.Adapter, whose write adds no fields for any element.
          writer.struct(ModeSetting.Adapter).writeList(0x0u, value.updateModeSettings)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Mode(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor built from them has no fields.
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

    /**
     * No tag matches, so every lookup falls through to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Mode equals every other, and hashCode returns the empty-list hash 1 for all of them,
     * so the two agree.
     */
    override fun equals(other: Any?): Boolean =
      other is Mode

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Mode()"

    companion object Adapter : StructAdapter<Mode> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map and always builds Mode().
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Mode()
        }

      /**
       * Whatever payload is read, the result is a fresh Mode().
       */
      override fun read(reader: ClusterPayloadReader): Mode {
        val clusterPayload = reader.readPayload()
        return Mode(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Mode) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ModeSynonyms(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor has no fields and toStruct has nothing to read.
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
     * Every ModeSynonyms equals every other, and each hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is ModeSynonyms

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ModeSynonyms()"

    companion object Adapter : StructAdapter<ModeSynonyms> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map and always builds ModeSynonyms().
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ModeSynonyms()
        }

      /**
       * Whatever payload is read, the result is a fresh ModeSynonyms().
       */
      override fun read(reader: ClusterPayloadReader): ModeSynonyms {
        val clusterPayload = reader.readPayload()
        return ModeSynonyms(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ModeSynonyms) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Setting(
  ) : ClusterStruct {
    /**
     * No entries, so getFieldValueById below returns null for every tag.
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
     * Every Setting equals every other, and each hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is Setting

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Setting()"

    companion object Adapter : StructAdapter<Setting> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map and always builds Setting().
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Setting()
        }

      /**
       * Whatever payload is read, the result is a fresh Setting().
       */
      override fun read(reader: ClusterPayloadReader): Setting {
        val clusterPayload = reader.readPayload()
        return Setting(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Setting) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class SettingSynonyms(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor built from them has no fields.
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
     * Every SettingSynonyms equals every other, and each hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is SettingSynonyms

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SettingSynonyms()"

    companion object Adapter : StructAdapter<SettingSynonyms> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map and always builds SettingSynonyms().
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SettingSynonyms()
        }

      /**
       * Whatever payload is read, the result is a fresh SettingSynonyms().
       */
      override fun read(reader: ClusterPayloadReader): SettingSynonyms {
        val clusterPayload = reader.readPayload()
        return SettingSynonyms(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SettingSynonyms) {
      }
    }
  }
}
