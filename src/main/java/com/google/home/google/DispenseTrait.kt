/*
 * Holds the Dispense data model and its payload encoding: each struct pairs a ClusterStruct value
 * with a StructAdapter companion that reads and writes it by tag, and with a StructDescriptor that
 * maps tags to fields. Attributes.Adapter reads the whole attribute payload into AttributesImpl,
 * rebuilding attributeList as it goes, and writes it back, skipping absent nullable attributes
 * when the writer validates strictly. DispenseCommand pairs a four-field Request with an empty
 * Response, each wrapped in the command's scoped id. Unit, Feature and the item, preset and name
 * structs carry no known values, so they read and write as empty.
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
 * Data model of the Google trait Dispense (0x6006fe1a). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object DispenseTrait {
  /**
   * The command ids and the wrap and unwrap calls in Attributes.Adapter derive from this value;
   * Unit and Feature build their own ClusterId from the same number, so a change must be made in
   * both places.
   */
  val id: ClusterId = ClusterId(0x6006fe1au, "Dispense")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class Unit(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe1au).traitId,
    override val typeName: String = "Unit",
  ) : ClusterEnum {
    // Request defaults its unit to this entry, so an untouched Request sends this all-ones value.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "Unit"
        // Built from entries, so the descriptor maps only the all-ones value, to UnknownValue.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter maps raw values onto this array's entries; both Request.Adapter's read and its
       * write go through it.
       */
      val adapter: EnumAdapter<Unit> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no known flags: every instance equals every other, hashes to 0 and converts to
   * raw 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe1au).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Both directions discard content: writing gives an empty MutableBitmap, and reading any
          // bitmap gives a fresh Feature, so bits set by a device are not kept.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, matching the lack of flags in Feature.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class DispensableItem(
  ) : ClusterStruct {
    /**
     * Has no entries, so the descriptor's field map is empty and getFieldValueById gives null for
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

    override fun equals(other: Any?): Boolean =
      other is DispensableItem

    /**
     * Every instance hashes the same as an empty list, consistent with equals treating all
     * instances as equal.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "DispensableItem()"

    companion object Adapter : StructAdapter<DispensableItem> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the fields map, since the struct has no fields to fill.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DispensableItem()
        }

      override fun read(reader: ClusterPayloadReader): DispensableItem {
        val clusterPayload = reader.readPayload()
        return DispensableItem(
        )
      }

      /**
       * Writes no fields for the item.
       */
      override fun write(writer: ClusterPayloadWriter, value: DispensableItem) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class DispenseItem(
  ) : ClusterStruct {
    /**
     * Same shape as DispensableItem: no field entries, so lookups by tag find nothing.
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
     * Any two DispenseItem values are equal, so two lists of them compare equal whenever their
     * lengths match.
     */
    override fun equals(other: Any?): Boolean =
      other is DispenseItem

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "DispenseItem()"

    companion object Adapter : StructAdapter<DispenseItem> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DispenseItem()
        }

      override fun read(reader: ClusterPayloadReader): DispenseItem {
        val clusterPayload = reader.readPayload()
        return DispenseItem(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DispenseItem) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class Preset(
  ) : ClusterStruct {
    /**
     * No entries, so a Preset carries nothing that a descriptor lookup can find.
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
     * Every Preset equals every other, so supportedDispensePresets lists compare by length alone.
     */
    override fun equals(other: Any?): Boolean =
      other is Preset

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Preset()"

    companion object Adapter : StructAdapter<Preset> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds a fresh Preset whatever the map holds.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Preset()
        }

      override fun read(reader: ClusterPayloadReader): Preset {
        val clusterPayload = reader.readPayload()
        return Preset(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Preset) {
      }
    }
  }

  /**
   * The three nullable lists are the optional attributes; the list and scalar attributes below are
   * always set after a read.
   */
  interface Attributes : ClusterStruct {
    val supportedDispenseItems: List<DispensableItem>?
    val supportedDispensePresets: List<Preset>?
    val dispenseItems: List<DispenseItem>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * After a read this holds the rebuilt tags, not a value stored at 0xfffb; write sends it back
     * out under 0xfffb.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Dispense.Attribute.structDescriptor

    /**
     * Maps tags the same way Dispense.Attribute numbers them; any other tag gives null, as does a
     * nullable attribute left unset.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedDispenseItems
        0x1u -> supportedDispensePresets
        0x2u -> dispenseItems
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * A write followed by a read keeps the five fixed values but replaces attributeList with the
     * rebuilt one.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // Passes readPayload an adapter for each of the three struct-list tags; the other tags are
        // read by type below.
        val clusterPayload = reader.readPayload(mapOf(0x0u to DispensableItem.Adapter, 0x1u to Preset.Adapter, 0x2u to DispenseItem.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList separates an absent tag from one present with null; only a
        // present, non-null value adds 0x0 to the rebuilt list, and either other case leaves the
        // property null.
        val supportedDispenseItems: List<DispensableItem>? = clusterPayload.struct(DispensableItem.Adapter) { DispensableItem() }.getOptionalNullableList(0x0u, "SupportedDispenseItems").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Same rule for 0x1: a present null leaves supportedDispensePresets null and 0x1 unlisted.
        val supportedDispensePresets: List<Preset>? = clusterPayload.struct(Preset.Adapter) { Preset() }.getOptionalNullableList(0x1u, "SupportedDispensePresets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val dispenseItems: List<DispenseItem>? = clusterPayload.struct(DispenseItem.Adapter) { DispenseItem() }.getOptionalNullableList(0x2u, "DispenseItems").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Read with getList rather than the optional form, so unlike the three above its tag is
        // always added.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without being read, since the list itself is the value being built.
        attributeList.add(0xfffbu)
        // Feature.adapter yields an empty Feature for any stored bits, so featureMap after a read
        // always equals Feature().
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Example: a payload with presets at 0x1, nothing at 0x0 or 0x2, and the fixed tags gives
        // attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], with supportedDispenseItems
        // and dispenseItems null.
        return AttributesImpl(supportedDispenseItems, supportedDispensePresets, dispenseItems, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation, a nullable attribute is written only when attributeList names
        // it; without it, all three are written and null values are passed as they are.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(DispensableItem.Adapter).writeList(0x0u, value.supportedDispenseItems)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(Preset.Adapter).writeList(0x1u, value.supportedDispensePresets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(DispenseItem.Adapter).writeList(0x2u, value.dispenseItems)
        }
        // The five fixed attributes are written whatever attributeList holds.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all eight tags, so a hand-built AttributesImpl passes the
   * strict write checks for the three nullable attributes even when they are null.
   */
  open class AttributesImpl(
    override val supportedDispenseItems: List<DispensableItem>? = null,
    override val supportedDispensePresets: List<Preset>? = null,
    override val dispenseItems: List<DispenseItem>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of any Attributes, such as one read by Adapter, into a concrete
     * instance.
     */
    constructor(other: Attributes) : this(other.supportedDispenseItems, other.supportedDispensePresets, other.dispenseItems, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance; any argument left out keeps this instance's value.
     */
    fun copy(
      supportedDispenseItems: List<DispensableItem>? = this.supportedDispenseItems,
      supportedDispensePresets: List<Preset>? = this.supportedDispensePresets,
      dispenseItems: List<DispenseItem>? = this.dispenseItems,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedDispenseItems, supportedDispensePresets, dispenseItems, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares against any Attributes, not only AttributesImpl, property by property; since the
     * item structs are all equal, lists of them differ here only in length or nullness.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedDispenseItems != other.supportedDispenseItems) return false
      if (supportedDispensePresets != other.supportedDispensePresets) return false
      if (dispenseItems != other.dispenseItems) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedDispenseItems, supportedDispensePresets, dispenseItems, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Prints under the name Dispense; DispenseImpl's toString returns this text when its
     * attributes are an AttributesImpl.
     */
    override fun toString(): String =
      "Dispense(supportedDispenseItems=$supportedDispenseItems, supportedDispensePresets=$supportedDispensePresets, dispenseItems=$dispenseItems, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object DispenseCommand {
    /**
     * Request and response share command tag 0x0 under this cluster; Request.Adapter wraps with
     * requestId and Response.Adapter with responseId.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The defaults give an empty item and preset name, amount 0 and Unit.UnknownValue, so
     * Request() is a complete value.
     */
    class Request(
      val item: String = "",
      val amount: Float = 0.0f,
      val unit: Unit = Unit.UnknownValue,
      val presetName: String = "",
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
         * Tags 0x0 to 0x3 follow the order that read and write use below; none is a list or
         * nullable.
         */
        item("item", 0x0u, "String", Type.String, false, false),
        amount("amount", 0x1u, "Float", Type.Float, false, false),
        unit("unit", 0x2u, "Unit", Type.Enum, false, false),
        presetName("presetName", 0x3u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> item
          0x1u -> amount
          0x2u -> unit
          0x3u -> presetName
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && item == other.item && amount == other.amount && unit == other.unit && presetName == other.presetName

      override fun hashCode(): Int = listOf<Any?>(item, amount, unit, presetName).hashCode()

      override fun toString(): String =
        "Request(item=$item, amount=$amount, unit=$unit, presetName=$presetName)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by tag and built from CommandFields, so a lookup of tag 0x2 yields the unit
            // field.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts each value to its Kotlin type, so the map must hold all four entries with
            // matching types; a missing entry fails its cast to a non-null type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.item] as String, fields[CommandFields.amount] as Float, fields[CommandFields.unit] as Unit, fields[CommandFields.presetName] as String)
          }

        /**
         * Unwraps with requestId before reading, mirroring write, which wraps with the same id;
         * the four fields are then read by tags 0x0 to 0x3.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            item = clusterPayload.string.get(0x0u, "Item"),
            amount = clusterPayload.float.get(0x1u, "Amount"),
            unit = clusterPayload.enum(Unit.adapter).get(0x2u, "Unit"),
            presetName = clusterPayload.string.get(0x3u, "PresetName"),
          )
        }

        /**
         * Writes every field, defaults included, in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.item)
          writer.float.write(0x1u, value.amount)
          writer.enum(Unit.adapter).write(0x2u, value.unit)
          writer.string.write(0x3u, value.presetName)
        }
      }
    }

    /**
     * Has no fields, so reading and writing handle only the wrapper under responseId.
     */
    class Response(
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
        other is Response

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // An empty map: Response has no tags to describe.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * Unwraps with responseId and takes nothing else from the payload, so every decoded reply
         * is an equal, empty Response.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Amount(
  ) : ClusterStruct {
    /**
     * No entries: Amount has no fields to describe or look up.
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
     * All Amount values are equal, matching the hash that every instance shares.
     */
    override fun equals(other: Any?): Boolean =
      other is Amount

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Amount()"

    companion object Adapter : StructAdapter<Amount> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Amount()
        }

      override fun read(reader: ClusterPayloadReader): Amount {
        val clusterPayload = reader.readPayload()
        return Amount(
        )
      }

      /**
       * Unlike Request.Adapter, the field-less structs here neither wrap nor write anything.
       */
      override fun write(writer: ClusterPayloadWriter, value: Amount) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ItemNameSynonym(
  ) : ClusterStruct {
    /**
     * No entries, as for the other empty structs.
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

    override fun equals(other: Any?): Boolean =
      other is ItemNameSynonym

    /**
     * Hashes like an empty list, the same for every instance.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ItemNameSynonym()"

    companion object Adapter : StructAdapter<ItemNameSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds a fresh instance whatever the map holds.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ItemNameSynonym()
        }

      override fun read(reader: ClusterPayloadReader): ItemNameSynonym {
        val clusterPayload = reader.readPayload()
        return ItemNameSynonym(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ItemNameSynonym) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class PresetNameSynonym(
  ) : ClusterStruct {
    /**
     * Like ItemNameSynonym, there are no field entries.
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
     * Any two PresetNameSynonym values compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is PresetNameSynonym

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "PresetNameSynonym()"

    companion object Adapter : StructAdapter<PresetNameSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The fields map is not consulted.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PresetNameSynonym()
        }

      override fun read(reader: ClusterPayloadReader): PresetNameSynonym {
        val clusterPayload = reader.readPayload()
        return PresetNameSynonym(
        )
      }

      /**
       * Writing adds nothing for this struct.
       */
      override fun write(writer: ClusterPayloadWriter, value: PresetNameSynonym) {
      }
    }
  }
}
