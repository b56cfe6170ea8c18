/*
 * Describes the Actions cluster as Kotlin types with wire adapters: enums and a bitmap for field
 * values, two structs held in list attributes, the attribute set itself, twelve command Request
 * types and two event payloads. Each struct pairs a descriptor with a StructAdapter. The
 * descriptor supplies field tags, names and a toStruct factory for generic access through
 * getFieldValueById, and the adapter's read and write move the same tags through
 * ClusterPayloadReader and ClusterPayloadWriter. Top-level payloads (attributes, requests and
 * events) are wrapped with their cluster, command or event id on write and unwrapped with it on
 * read, while nested structs are not. ActionsImpl builds the Request objects and consults
 * Attributes.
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

/** Data model of the Matter cluster Actions (0x0025): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ActionsTrait {
  /**
   * Cluster id 0x25 with its display name. Every command requestId, event id and the Attributes
   * adapter is scoped with it, while the enum and bitmap types build ClusterId(0x25u) without a
   * name only to take its traitId.
   */
  val id: ClusterId = ClusterId(0x25u, "Actions")

  /**
   * Each entry carries its numeric value plus, by default, the cluster's traitId and this type
   * name, so code that holds only a ClusterEnum can still read which cluster and type the value
   * belongs to.
   */
  enum class ActionErrorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x25u).traitId,
    override val typeName: String = "ActionErrorEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    Interrupted(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * The descriptor maps each entry's value to an EnumEntry by running toEnumDescriptor over
       * entries, so a new entry appears in it with no further edit.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ActionErrorEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * This EnumAdapter over all values() is what the struct, request and event adapters pass to
       * enum(...) to convert this type while reading and writing payloads.
       */
      val adapter: EnumAdapter<ActionErrorEnum> = EnumAdapter(values())
    }
  }

  /**
   * State of an action, carried in ActionStruct.state and in the newState field of both events.
   */
  enum class ActionStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x25u).traitId,
    override val typeName: String = "ActionStateEnum",
  ) : ClusterEnum {
    Inactive(0x0UL),
    Active(0x1UL),
    Paused(0x2UL),
    Disabled(0x3UL),
    /**
     * UnknownValue is ULong.MAX_VALUE, apart from the contiguous states 0x0 to 0x3. The same value
     * closes every enum in this file.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ActionStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ActionStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Kind of an action, held in ActionStruct.type, with values 0x0 to 0x6. Its companion has the
   * same shape as the other enums' companions, under its own descriptor name.
   */
  enum class ActionTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x25u).traitId,
    override val typeName: String = "ActionTypeEnum",
  ) : ClusterEnum {
    Other(0x0UL),
    Scene(0x1UL),
    Sequence(0x2UL),
    Automation(0x3UL),
    Exception(0x4UL),
    Notification(0x5UL),
    Alarm(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ActionTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ActionTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Twelve flags, one per command of this cluster, used as ActionStruct.supportedCommands. Bit n
   * belongs to the command whose requestId is n: InstantActionCommand (0x0) has mask 0x1,
   * StopActionCommand (0x4) has 0x10 and DisableActionWithDurationCommand (0xb) has 0x800. As a
   * data class it gets equals, hashCode and copy from these fields, all of which default to false.
   */
  data class CommandBits(
    val instantAction: Boolean = false,
    val instantActionWithTransition: Boolean = false,
    val startAction: Boolean = false,
    val startActionWithDuration: Boolean = false,
    val stopAction: Boolean = false,
    val pauseAction: Boolean = false,
    val pauseActionWithDuration: Boolean = false,
    val resumeAction: Boolean = false,
    val enableAction: Boolean = false,
    val enableActionWithDuration: Boolean = false,
    val disableAction: Boolean = false,
    val disableActionWithDuration: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x25u).traitId, "CommandBits") {
    /**
     * Goes through the companion adapter to a Bitmap and then to its raw number, so the bit layout
     * is defined in one place. For CommandBits(startAction = true, stopAction = true), the masks
     * 0x4 and 0x10 give 0x14.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<CommandBits> =
        object : BitmapAdapter<CommandBits> {
          // Each set call pairs a mask with one flag. The masks are the powers of two from 0x1 to
          // 0x800 in command-id order, so ResumeActionCommand at 0x7 uses 0x80. Keep this table,
          // toRuntime and bitmapDescriptor in step when a bit changes.
          override fun toRaw(value: CommandBits): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.instantAction)
              set(0x2uL, value.instantActionWithTransition)
              set(0x4uL, value.startAction)
              set(0x8uL, value.startActionWithDuration)
              set(0x10uL, value.stopAction)
              set(0x20uL, value.pauseAction)
              set(0x40uL, value.pauseActionWithDuration)
              set(0x80uL, value.resumeAction)
              set(0x100uL, value.enableAction)
              set(0x200uL, value.enableActionWithDuration)
              set(0x400uL, value.disableAction)
              set(0x800uL, value.disableActionWithDuration)
            }

          // Builds CommandBits by position, so the masks must follow the constructor's field
          // order. Bits above 0x800 have no flag and are lost, so a raw 0x1014 reads back as
          // startAction and stopAction only.
          override fun toRuntime(value: Bitmap): CommandBits =
            CommandBits(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL), value.get(0x800uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "CommandBits"
          // Names each mask for generic display. The keys are the same masks the adapter uses, and
          // the names are the field names in upper camel case.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("InstantAction"), 0x2uL to EnumEntry("InstantActionWithTransition"), 0x4uL to EnumEntry("StartAction"), 0x8uL to EnumEntry("StartActionWithDuration"), 0x10uL to EnumEntry("StopAction"), 0x20uL to EnumEntry("PauseAction"), 0x40uL to EnumEntry("PauseActionWithDuration"), 0x80uL to EnumEntry("ResumeAction"), 0x100uL to EnumEntry("EnableAction"), 0x200uL to EnumEntry("EnableActionWithDuration"), 0x400uL to EnumEntry("DisableAction"), 0x800uL to EnumEntry("DisableActionWithDuration"))
        }
    }
  }

  /**
   * Kind of an endpoint list, held in EndpointListStruct.type.
   */
  enum class EndpointListTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x25u).traitId,
    override val typeName: String = "EndpointListTypeEnum",
  ) : ClusterEnum {
    Other(0x0UL),
    Room(0x1UL),
    Zone(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EndpointListTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EndpointListTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A feature bitmap with no defined bits. toRaw is always 0, the adapter writes an empty
   * MutableBitmap and reads any input as a fresh Feature, and the descriptor lists no entries.
   */
  class Feature : ClusterBitmap(ClusterId(0x25u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    /**
     * Having no fields, any two Feature instances are equal and share hash code 0, so the
     * featureMap never makes two Attributes values differ.
     */
    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the bits it is given, so a FeatureMap of 0x3 on the wire reads back as
          // Feature() and is written out again as an empty bitmap.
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
   * One entry of the actionList attribute. Attributes.read passes { ActionStruct() } to
   * struct(...), which builds an instance from these defaults: id 0, empty name, Other, no
   * supported commands and Inactive.
   */
  class ActionStruct(
    val actionId: UShort = 0u,
    val name: String = "",
    val `type`: ActionTypeEnum = ActionTypeEnum.Other,
    val endpointListId: UShort = 0u,
    val supportedCommands: CommandBits = CommandBits(),
    val state: ActionStateEnum = ActionStateEnum.Inactive,
  ) : ClusterStruct {
    /**
     * Field metadata for the generic API: wire tag, type name, Type, and list and nullable flags.
     * All six fields are scalar and non-nullable, and their tags must match the ones used in read,
     * write and getFieldValueById.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
      /**
       * Unlike its neighbours, this entry is named Name with a capital letter, and toStruct looks
       * it up by that name.
       */
      Name("name", 0x1u, "String", Type.String, false, false),
      `type`("type", 0x2u, "ActionTypeEnum", Type.Enum, false, false),
      endpointListId("endpointListId", 0x3u, "UShort", Type.UShort, false, false),
      supportedCommands("supportedCommands", 0x4u, "CommandBits", Type.Bitmap, false, false),
      state("state", 0x5u, "ActionStateEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Maps a wire tag to the field value and returns null for any tag outside 0x0 to 0x5. Tag 0x4
     * yields the CommandBits object, not its raw number.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> actionId
        0x1u -> name
        0x2u -> `type`
        0x3u -> endpointListId
        0x4u -> supportedCommands
        0x5u -> state
        else -> null
      }

    /**
     * Compares all six fields. Because CommandBits is a data class, supportedCommands is compared
     * flag by flag.
     */
    override fun equals(other: Any?): Boolean =
      other is ActionStruct && actionId == other.actionId && name == other.name && `type` == other.`type` && endpointListId == other.endpointListId && supportedCommands == other.supportedCommands && state == other.state

    override fun hashCode(): Int = listOf<Any?>(actionId, name, `type`, endpointListId, supportedCommands, state).hashCode()

    override fun toString(): String =
      "ActionStruct(actionId=$actionId, name=$name, type=${`type`}, endpointListId=$endpointListId, supportedCommands=$supportedCommands, state=$state)"

    companion object Adapter : StructAdapter<ActionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Rebuilds the struct from a map keyed by StructFields. Every cast is to a non-null
          // type, so a missing key (null) or a value of another type throws instead of falling
          // back to the defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ActionStruct(fields[StructFields.actionId] as UShort, fields[StructFields.Name] as String, fields[StructFields.`type`] as ActionTypeEnum, fields[StructFields.endpointListId] as UShort, fields[StructFields.supportedCommands] as CommandBits, fields[StructFields.state] as ActionStateEnum)
        }

      /**
       * Unlike the top-level adapters, this one neither unwraps nor wraps a payload, since
       * ActionStruct is read as an element of actionList. Each get takes the tag and a name, and
       * none of the six fields is read as optional or nullable.
       */
      override fun read(reader: ClusterPayloadReader): ActionStruct {
        val clusterPayload = reader.readPayload()
        return ActionStruct(
          actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
          name = clusterPayload.string.get(0x1u, "Name"),
          `type` = clusterPayload.enum(ActionTypeEnum.adapter).get(0x2u, "Type"),
          endpointListId = clusterPayload.ushort.get(0x3u, "EndpointListId"),
          supportedCommands = clusterPayload.bitmap(CommandBits.adapter).get(0x4u, "SupportedCommands"),
          state = clusterPayload.enum(ActionStateEnum.adapter).get(0x5u, "State"),
        )
      }

      /**
       * Writes tags 0x0 to 0x5 in ascending order, the same tags read expects, with the enums and
       * the bitmap going through their companion adapters.
       */
      override fun write(writer: ClusterPayloadWriter, value: ActionStruct) {
        writer.ushort.write(0x0u, value.actionId)
        writer.string.write(0x1u, value.name)
        writer.enum(ActionTypeEnum.adapter).write(0x2u, value.`type`)
        writer.ushort.write(0x3u, value.endpointListId)
        writer.bitmap(CommandBits.adapter).write(0x4u, value.supportedCommands)
        writer.enum(ActionStateEnum.adapter).write(0x5u, value.state)
      }
    }
  }

  /**
   * One entry of the endpointLists attribute: an id, a name, a kind and a list of UShort
   * endpoints, all with empty or zero defaults.
   */
  class EndpointListStruct(
    val endpointListId: UShort = 0u,
    val name: String = "",
    val `type`: EndpointListTypeEnum = EndpointListTypeEnum.Other,
    val endpoints: List<UShort> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      endpointListId("endpointListId", 0x0u, "UShort", Type.UShort, false, false),
      Name("name", 0x1u, "String", Type.String, false, false),
      `type`("type", 0x2u, "EndpointListTypeEnum", Type.Enum, false, false),
      /**
       * For a list field, typeName and typeEnum describe the element, so endpoints is declared as
       * UShort with isList set to true.
       */
      endpoints("endpoints", 0x3u, "UShort", Type.UShort, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> endpointListId
        0x1u -> name
        0x2u -> `type`
        0x3u -> endpoints
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is EndpointListStruct && endpointListId == other.endpointListId && name == other.name && `type` == other.`type` && endpoints == other.endpoints

    override fun hashCode(): Int = listOf<Any?>(endpointListId, name, `type`, endpoints).hashCode()

    override fun toString(): String =
      "EndpointListStruct(endpointListId=$endpointListId, name=$name, type=${`type`}, endpoints=$endpoints)"

    companion object Adapter : StructAdapter<EndpointListStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EndpointListStruct(fields[StructFields.endpointListId] as UShort, fields[StructFields.Name] as String, fields[StructFields.`type`] as EndpointListTypeEnum, fields[StructFields.endpoints] as List<UShort>)
        }

      /**
       * Uses the same unwrapped form as ActionStruct. endpoints is read with getList, and write
       * pairs it with writeList on the same tag 0x3.
       */
      override fun read(reader: ClusterPayloadReader): EndpointListStruct {
        val clusterPayload = reader.readPayload()
        return EndpointListStruct(
          endpointListId = clusterPayload.ushort.get(0x0u, "EndpointListId"),
          name = clusterPayload.string.get(0x1u, "Name"),
          `type` = clusterPayload.enum(EndpointListTypeEnum.adapter).get(0x2u, "Type"),
          endpoints = clusterPayload.ushort.getList(0x3u, "Endpoints"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EndpointListStruct) {
        writer.ushort.write(0x0u, value.endpointListId)
        writer.string.write(0x1u, value.name)
        writer.enum(EndpointListTypeEnum.adapter).write(0x2u, value.`type`)
        writer.ushort.writeList(0x3u, value.endpoints)
      }
    }
  }

  /**
   * The cluster's attribute set, read and written as one struct. Tags 0x0 to 0x2 are cluster
   * attributes that may be absent or null, and 0xfff8 to 0xfffd are global attributes that read
   * requires. ActionsImpl delegates to an instance of this interface and consults attributeList
   * and acceptedCommandList in its supports methods.
   */
  interface Attributes : ClusterStruct {
    val actionList: List<ActionStruct>?
    val endpointLists: List<EndpointListStruct>?
    val setupUrl: String?
    val generatedCommandList: List<UInt>
    /**
     * Command ids the server accepts; ActionsImpl.supports(command) checks membership in this
     * list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * Tags of the attributes present. After read, it holds only the tags found with a value, plus
     * the global ones.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Actions.Attribute.structDescriptor

    /**
     * Resolves the global tags as well as 0x0 to 0x2, and returns null for any other tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> actionList
        0x1u -> endpointLists
        0x2u -> setupUrl
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the cluster envelope with id before reading, which mirrors write's
       * wrapPayload(id), so the two must stay paired.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // The map tells readPayload which StructAdapter decodes the struct elements found at tags
        // 0x0 and 0x1.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ActionStruct.Adapter, 0x1u to EndpointListStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList separates three cases: absent, present but null, and present
        // with a value, and only the last one adds tag 0x0. A payload with ActionList set to null
        // therefore yields a null actionList and no 0x0 in attributeList, the same as a payload
        // without ActionList.
        val actionList: List<ActionStruct>? = clusterPayload.struct(ActionStruct.Adapter) { ActionStruct() }.getOptionalNullableList(0x0u, "ActionList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val endpointLists: List<EndpointListStruct>? = clusterPayload.struct(EndpointListStruct.Adapter) { EndpointListStruct() }.getOptionalNullableList(0x1u, "EndpointLists").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // setupUrl follows the same three-way rule for tag 0x2, so an empty but non-null string
        // still counts as present.
        val setupUrl: String? = clusterPayload.string.getOptionalNullable(0x2u, "SetupUrl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global lists are read with getList, which has no optional form, and their tags are
        // added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload; its own tag is simply appended. For a
        // payload with actionList present and the other two absent, the rebuilt list is [0x0,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments must follow AttributesImpl's constructor order. attributeList is
        // the rebuilt list, not a value carried at 0xfffb.
        return AttributesImpl(actionList, endpointLists, setupUrl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Emits the envelope and tags that read consumes.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, all three optional attributes are written, even when
        // null or missing from attributeList. With it on, only those whose tag is in attributeList
        // are written, so an attributeList of [0x2 and the global tags] writes setupUrl but
        // neither list.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ActionStruct.Adapter).writeList(0x0u, value.actionList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(EndpointListStruct.Adapter).writeList(0x1u, value.endpointLists)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.setupUrl)
        }
        // The global attributes from 0xfff8 to 0xfffd are written in every mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as held. A value from read carries exactly the tags found present,
        // while an AttributesImpl built with the default argument lists all eight.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value holder behind Attributes. The optional attributes default to null, the global
   * lists to empty and clusterRevision to 0, while the default attributeList still names all eight
   * tags.
   */
  open class AttributesImpl(
    override val actionList: List<ActionStruct>? = null,
    override val endpointLists: List<EndpointListStruct>? = null,
    override val setupUrl: String? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the eight values from any Attributes implementation, including one reached through
     * ActionsImpl's delegation. The lists are passed by reference, so the new instance shares them
     * with its source.
     */
    constructor(other: Attributes) : this(other.actionList, other.endpointLists, other.setupUrl, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value. Changing an optional attribute does not update
     * attributeList, so a caller that sets a value that was null must also add its tag for strict
     * writes and supports to see it.
     */
    fun copy(
      actionList: List<ActionStruct>? = this.actionList,
      endpointLists: List<EndpointListStruct>? = this.endpointLists,
      setupUrl: String? = this.setupUrl,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(actionList, endpointLists, setupUrl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only an AttributesImpl, and compares all eight values in
     * declaration order, returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (actionList != other.actionList) return false
      if (endpointLists != other.endpointLists) return false
      if (setupUrl != other.setupUrl) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values as equals through a list, so equal instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(actionList, endpointLists, setupUrl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Actions(actionList=$actionList, endpointLists=$endpointLists, setupUrl=$setupUrl, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0, with CommandBits mask 0x1. Its requestId combines ActionsTrait.id with the
   * command number; ActionsImpl passes it to sendCommand, and Request.Adapter wraps and unwraps
   * payloads with it.
   */
  object InstantActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver type of the optionalArgs block in ActionsImpl.instantAction. invokeId is the only
     * optional argument, and the holder class implementing this interface turns it into the
     * Request's OptionalValue.
     */
    interface OptionalArgs {
      var invokeId: UInt
    }

    /**
     * actionId is required, and invokeId is an OptionalValue that defaults to absent, so Request()
     * carries action 0 and no invokeId.
     */
    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Field metadata for the generic API. invokeId is marked non-nullable; its absence is
       * carried by the OptionalValue instead.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns invokeId still wrapped in its OptionalValue, the same form toStruct casts back
       * from, so generic readers see absence explicitly rather than as null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Rebuilds a Request from generic fields. invokeId must arrive as an OptionalValue,
            // not as a bare UInt, or the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        /**
         * Unwraps with requestId first. actionId is read as required and invokeId with
         * getOptional, so a payload without tag 0x1 gives an absent value.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          // Tag 0x1 is emitted only when invokeId is present, so an absent value comes back
          // through read as absent rather than as 0.
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x1, with mask 0x2. It has the same shape as InstantActionCommand plus a required
   * transitionTime at tag 0x2.
   */
  object InstantActionWithTransitionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
      val transitionTime: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false),
        /**
         * transitionTime takes tag 0x2, after the optional invokeId. Tags identify fields on the
         * wire, but toStruct and ActionsImpl still depend on the constructor order.
         */
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          0x2u -> transitionTime
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId && transitionTime == other.transitionTime

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, transitionTime).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId, transitionTime=$transitionTime)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>, fields[CommandFields.transitionTime] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
          // transitionTime is always written, even when 0, after invokeId's tag has been written
          // or skipped.
          writer.ushort.write(0x2u, value.transitionTime)
        }
      }
    }
  }

  /**
   * Command 0x2, with mask 0x4. Its Request has the same two-field layout as
   * InstantActionCommand's and differs only in the requestId its adapter wraps with.
   */
  object StartActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x3, with mask 0x8. duration is a UInt at tag 0x2, required on read and always
   * written.
   */
  object StartActionWithDurationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
      val duration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false),
        /**
         * duration is a 32-bit UInt, unlike the UShort transitionTime of command 0x1, so the
         * adapters use the uint reader and writer for it.
         */
        duration("duration", 0x2u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          0x2u -> duration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId && duration == other.duration

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, duration).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId, duration=$duration)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>, fields[CommandFields.duration] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
            duration = clusterPayload.uint.get(0x2u, "Duration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
          writer.uint.write(0x2u, value.duration)
        }
      }
    }
  }

  /**
   * Command 0x4, with mask 0x10, using the two-field layout: actionId at tag 0x0 and an optional
   * invokeId at tag 0x1.
   */
  object StopActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x5, with mask 0x20. Its layout matches command 0x4, so only requestId tells the two
   * payloads apart.
   */
  object PauseActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x6, with mask 0x40. It is the duration form of command 0x5, adding a UInt duration at
   * tag 0x2.
   */
  object PauseActionWithDurationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
      val duration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false),
        duration("duration", 0x2u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          0x2u -> duration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId && duration == other.duration

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, duration).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId, duration=$duration)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>, fields[CommandFields.duration] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
            duration = clusterPayload.uint.get(0x2u, "Duration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
          // As in every duration request, duration is written after the optional tag 0x1, keeping
          // the tags in ascending order.
          writer.uint.write(0x2u, value.duration)
        }
      }
    }
  }

  /**
   * Command 0x7, with mask 0x80, using the two-field layout with no duration.
   */
  object ResumeActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x8, with mask 0x100. From here on, the masks sit in the second byte of CommandBits.
   */
  object EnableActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x9, with mask 0x200. It is the duration form of command 0x8.
   */
  object EnableActionWithDurationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
      val duration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false),
        duration("duration", 0x2u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          0x2u -> duration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId && duration == other.duration

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, duration).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId, duration=$duration)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>, fields[CommandFields.duration] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
            duration = clusterPayload.uint.get(0x2u, "Duration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
          writer.uint.write(0x2u, value.duration)
        }
      }
    }
  }

  /**
   * Command 0xa, with mask 0x400, using the two-field layout.
   */
  object DisableActionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xau)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0xb, with mask 0x800, the highest bit that CommandBits defines. It is the duration
   * form of command 0xa.
   */
  object DisableActionWithDurationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xbu)

    interface OptionalArgs {
      var invokeId: UInt
    }

    class Request(
      val actionId: UShort = 0u,
      val invokeId: OptionalValue<UInt> = OptionalValue.absent(),
      val duration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        actionId("actionId", 0x0u, "UShort", Type.UShort, false, false),
        invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, false),
        duration("duration", 0x2u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> actionId
          0x1u -> invokeId
          0x2u -> duration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && actionId == other.actionId && invokeId == other.invokeId && duration == other.duration

      override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, duration).hashCode()

      override fun toString(): String =
        "Request(actionId=$actionId, invokeId=$invokeId, duration=$duration)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.actionId] as UShort, fields[CommandFields.invokeId] as OptionalValue<UInt>, fields[CommandFields.duration] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            actionId = clusterPayload.ushort.get(0x0u, "ActionId"),
            invokeId = clusterPayload.uint.getOptional(0x1u, "InvokeId"),
            duration = clusterPayload.uint.get(0x2u, "Duration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.actionId)
          if (value.invokeId.isPresent) writer.uint.write(0x1u, value.invokeId.getOrNull())
          writer.uint.write(0x2u, value.duration)
        }
      }
    }
  }

  /**
   * Payload of event 0x1, in which every field is nullable. Its descriptor is taken from
   * Actions.ActionFailedEvent.EventFields.
   */
  interface ActionFailed : ClusterStruct {
    val actionId: UShort?
    val invokeId: UInt?
    val newState: ActionStateEnum?
    val error: ActionErrorEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Actions.ActionFailedEvent.EventFields.structDescriptor

    /**
     * Maps tags 0x0 to 0x3 in field order. Any other tag returns null, and so does a field whose
     * value is null, so the two cases look alike here.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> actionId
        0x1u -> invokeId
        0x2u -> newState
        0x3u -> error
        else -> null
      }
  }

  /**
   * Default implementation, with every field null unless given.
   */
  class ActionFailedImpl(
    override val actionId: UShort? = null,
    override val invokeId: UInt? = null,
    override val newState: ActionStateEnum? = null,
    override val error: ActionErrorEnum? = null,
  ) : ActionFailed {
    /**
     * Matches any ActionFailed implementation by its four values, not only ActionFailedImpl.
     */
    override fun equals(other: Any?): Boolean =
      other is ActionFailed && actionId == other.actionId && invokeId == other.invokeId && newState == other.newState && error == other.error

    override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, newState, error).hashCode()

    override fun toString(): String = "ActionFailed(actionId=$actionId, invokeId=$invokeId, newState=$newState, error=$error)"

    companion object Adapter : StructAdapter<ActionFailed> {
      /**
       * Event id 0x1, scoped to the cluster. ActionsTrait.id is written out in full because inside
       * this companion the bare name id refers to this property itself.
       */
      val id: ScopedEventId = ScopedEventId(ActionsTrait.id, 0x1u)

      /**
       * Unwraps with the event id, then reads each tag with getNullable, so a null value comes
       * back as null. The result is an ActionFailedImpl behind the ActionFailed interface.
       */
      override fun read(reader: ClusterPayloadReader): ActionFailed {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ActionFailedImpl(
          actionId = clusterPayload.ushort.getNullable(0x0u, "ActionId"),
          invokeId = clusterPayload.uint.getNullable(0x1u, "InvokeId"),
          newState = clusterPayload.enum(ActionStateEnum.adapter).getNullable(0x2u, "NewState"),
          error = clusterPayload.enum(ActionErrorEnum.adapter).getNullable(0x3u, "Error"),
        )
      }

      /**
       * Writes all four tags after wrapping with the event id, passing null values through to the
       * writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: ActionFailed) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.actionId)
        writer.uint.write(0x1u, value.invokeId)
        writer.enum(ActionStateEnum.adapter).write(0x2u, value.newState)
        writer.enum(ActionErrorEnum.adapter).write(0x3u, value.error)
      }
    }
  }

  /**
   * Payload of event 0x0: the same first three fields as ActionFailed, without error.
   */
  interface StateChanged : ClusterStruct {
    val actionId: UShort?
    val invokeId: UInt?
    val newState: ActionStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Actions.StateChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> actionId
        0x1u -> invokeId
        0x2u -> newState
        else -> null
      }
  }

  /**
   * Default implementation, with all three fields null unless given.
   */
  class StateChangedImpl(
    override val actionId: UShort? = null,
    override val invokeId: UInt? = null,
    override val newState: ActionStateEnum? = null,
  ) : StateChanged {
    override fun equals(other: Any?): Boolean =
      other is StateChanged && actionId == other.actionId && invokeId == other.invokeId && newState == other.newState

    override fun hashCode(): Int = listOf<Any?>(actionId, invokeId, newState).hashCode()

    override fun toString(): String = "StateChanged(actionId=$actionId, invokeId=$invokeId, newState=$newState)"

    companion object Adapter : StructAdapter<StateChanged> {
      /**
       * Event id 0x0, one below ActionFailedImpl's 0x1. As there, the fully written
       * ActionsTrait.id avoids this companion's own id.
       */
      val id: ScopedEventId = ScopedEventId(ActionsTrait.id, 0x0u)

      /**
       * Reads the same way as ActionFailedImpl's adapter, with the three tags 0x0 to 0x2 each read
       * as nullable.
       */
      override fun read(reader: ClusterPayloadReader): StateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StateChangedImpl(
          actionId = clusterPayload.ushort.getNullable(0x0u, "ActionId"),
          invokeId = clusterPayload.uint.getNullable(0x1u, "InvokeId"),
          newState = clusterPayload.enum(ActionStateEnum.adapter).getNullable(0x2u, "NewState"),
        )
      }

      /**
       * Writes tags 0x0 to 0x2 after wrapping with the event id, passing nulls through as
       * ActionFailedImpl's write does.
       */
      override fun write(writer: ClusterPayloadWriter, value: StateChanged) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.actionId)
        writer.uint.write(0x1u, value.invokeId)
        writer.enum(ActionStateEnum.adapter).write(0x2u, value.newState)
      }
    }
  }
}
