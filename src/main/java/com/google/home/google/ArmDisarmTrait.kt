/*
 * Defines the ArmDisarm cluster's data and how each part is read from and written to a tagged
 * payload: three enums, the Feature bitmap, field-less structs, the attribute set, the ArmDisarm
 * command request and two event structs. Each adapter that has an id unwraps with it on read and
 * wraps with it on write, then uses the numeric tags that ArmDisarm.Attribute, ArmDisarm.Command
 * and the EventFields enums also carry, so those tables and these adapters must stay in step.
 * Attributes.Adapter.read rebuilds attributeList from the optional attributes that arrive with a
 * value, and write uses that list to pick which optional attributes to emit under strict
 * validation.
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
 * Data model of the Google trait ArmDisarm (0x6006fe01). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ArmDisarmTrait {
  /**
   * Cluster id; ArmDisarmCommand.requestId and both event ids scope it, and the enums and Feature
   * take their traitId from a ClusterId built from the same number.
   */
  val id: ClusterId = ClusterId(0x6006fe01u, "ArmDisarm")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class ArmState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe01u).traitId,
    override val typeName: String = "ArmState",
  ) : ClusterEnum {
    // The sole entry; its value is ULong.MAX_VALUE, all 64 bits set.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ArmState"
        // Built from entries, so the descriptor lists only UnknownValue.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter ArmDisarm's factory registers under "ArmState"; it serves attribute 0x4 and
       * the armState field of both events.
       */
      val adapter: EnumAdapter<ArmState> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class ErrorCode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe01u).traitId,
    override val typeName: String = "ErrorCode",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ErrorCode"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Serves only the arm-state event's errorCode at tag 0x7; the follow-up event carries
       * errorCode as a String.
       */
      val adapter: EnumAdapter<ErrorCode> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe01u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Serves only the follow-up event's status at tag 0x0.
       */
      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * No bits: toRaw is 0 and all instances are equal and hash to 0, so featureMap always holds this
   * one empty value.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe01u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * toRuntime drops whatever Bitmap arrives and toRaw writes an empty one, so bits set in a
       * payload are lost on a round trip.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * Empty values, so generic code finds no named bits.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class AvailableArmLevels(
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
     * All instances are equal and share the empty list's hash.
     */
    override fun equals(other: Any?): Boolean =
      other is AvailableArmLevels

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AvailableArmLevels()"

    companion object Adapter : StructAdapter<AvailableArmLevels> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores fields and returns a new empty instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AvailableArmLevels()
        }

      /**
       * Attributes.Adapter.read passes this adapter for tag 0x0; it takes the nested payload
       * without unwrapping an id and keeps nothing from it.
       */
      override fun read(reader: ClusterPayloadReader): AvailableArmLevels {
        val clusterPayload = reader.readPayload()
        return AvailableArmLevels(
        )
      }

      /**
       * Emits no fields, so availableArmLevels written at tag 0x0 carries none of its own.
       */
      override fun write(writer: ClusterPayloadWriter, value: AvailableArmLevels) {
      }
    }
  }

  /**
   * Eight nullable attributes at tags 0x0 to 0x7, which read treats as optional, then five
   * required cluster-wide attributes at 0xfff8 to 0xfffd.
   */
  interface Attributes : ClusterStruct {
    val availableArmLevels: AvailableArmLevels?
    val isArmed: Boolean?
    val currentArmLevel: String?
    val exitAllowanceSeconds: UInt?
    val armState: ArmState?
    val targetArmLevel: String?
    val exitAllowanceEndTimeSeconds: Long?
    val entryAllowanceEndTimeSeconds: Long?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ArmDisarm.Attribute.structDescriptor

    /**
     * Maps tags to properties: 0x4 gives armState, while 0x8 or 0xfffa gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> availableArmLevels
        0x1u -> isArmed
        0x2u -> currentArmLevel
        0x3u -> exitAllowanceSeconds
        0x4u -> armState
        0x5u -> targetArmLevel
        0x6u -> exitAllowanceEndTimeSeconds
        0x7u -> entryAllowanceEndTimeSeconds
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps by the cluster id before readPayload, the reverse of write's wrap; readPayload
       * gets AvailableArmLevels.Adapter for tag 0x0, the only nested struct among the attributes.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to AvailableArmLevels.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps absence apart from an explicit null, but both end as null
        // here, and the tag joins attributeList only when present with a non-null value. Example:
        // a payload with isArmed true and armState sent as null yields attributeList [0x1, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val availableArmLevels: AvailableArmLevels? = clusterPayload.struct(AvailableArmLevels.Adapter) { AvailableArmLevels() }.getOptionalNullable(0x0u, "AvailableArmLevels").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // The same presence rule holds for tags 0x1 to 0x7, taken in tag order, so the rebuilt
        // attributeList stays in ascending order.
        val isArmed: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "IsArmed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentArmLevel: String? = clusterPayload.string.getOptionalNullable(0x2u, "CurrentArmLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val exitAllowanceSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "ExitAllowanceSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val armState: ArmState? = clusterPayload.enum(ArmState.adapter).getOptionalNullable(0x4u, "ArmState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val targetArmLevel: String? = clusterPayload.string.getOptionalNullable(0x5u, "TargetArmLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val exitAllowanceEndTimeSeconds: Long? = clusterPayload.long.getOptionalNullable(0x6u, "ExitAllowanceEndTimeSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val entryAllowanceEndTimeSeconds: Long? = clusterPayload.long.getOptionalNullable(0x7u, "EntryAllowanceEndTimeSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // Required attributes use get and getList with no presence test, so their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added though the payload's own attribute list is never read, so the rebuilt
        // list replaces it.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow the constructor's order exactly.
        return AttributesImpl(availableArmLevels, isArmed, currentArmLevel, exitAllowanceSeconds, armState, targetArmLevel, exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Optional attributes: with strictOperationValidation off, all eight are passed to the
       * writer, nulls included; with it on, only those whose tag is in attributeList. Example:
       * attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] under strict validation writes
       * only isArmed among them.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(AvailableArmLevels.Adapter).write(0x0u, value.availableArmLevels)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.isArmed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.currentArmLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.exitAllowanceSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(ArmState.adapter).write(0x4u, value.armState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.string.write(0x5u, value.targetArmLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.long.write(0x6u, value.exitAllowanceEndTimeSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.long.write(0x7u, value.entryAllowanceEndTimeSeconds)
        }
        // Required attributes go out unconditionally, attributeList as given, though read rebuilds
        // it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Optional attributes default to null, while the default attributeList names all 13 tags, so
   * under strict validation a default instance passes all eight optional attributes to the writer
   * as null.
   */
  open class AttributesImpl(
    override val availableArmLevels: AvailableArmLevels? = null,
    override val isArmed: Boolean? = null,
    override val currentArmLevel: String? = null,
    override val exitAllowanceSeconds: UInt? = null,
    override val armState: ArmState? = null,
    override val targetArmLevel: String? = null,
    override val exitAllowanceEndTimeSeconds: Long? = null,
    override val entryAllowanceEndTimeSeconds: Long? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each property of any Attributes implementation as is, e.g. to gain copy.
     */
    constructor(other: Attributes) : this(other.availableArmLevels, other.isArmed, other.currentArmLevel, other.exitAllowanceSeconds, other.armState, other.targetArmLevel, other.exitAllowanceEndTimeSeconds, other.entryAllowanceEndTimeSeconds, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy leaves attributeList alone: copy(isArmed = true) on an instance whose list lacks 0x1
     * keeps it out, so a strict write skips the new value unless attributeList is passed too.
     */
    fun copy(
      availableArmLevels: AvailableArmLevels? = this.availableArmLevels,
      isArmed: Boolean? = this.isArmed,
      currentArmLevel: String? = this.currentArmLevel,
      exitAllowanceSeconds: UInt? = this.exitAllowanceSeconds,
      armState: ArmState? = this.armState,
      targetArmLevel: String? = this.targetArmLevel,
      exitAllowanceEndTimeSeconds: Long? = this.exitAllowanceEndTimeSeconds,
      entryAllowanceEndTimeSeconds: Long? = this.entryAllowanceEndTimeSeconds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(availableArmLevels, isArmed, currentArmLevel, exitAllowanceSeconds, armState, targetArmLevel, exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all 13 properties in tag order; hashCode
     * hashes the same 13, so equal values hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (availableArmLevels != other.availableArmLevels) return false
      if (isArmed != other.isArmed) return false
      if (currentArmLevel != other.currentArmLevel) return false
      if (exitAllowanceSeconds != other.exitAllowanceSeconds) return false
      if (armState != other.armState) return false
      if (targetArmLevel != other.targetArmLevel) return false
      if (exitAllowanceEndTimeSeconds != other.exitAllowanceEndTimeSeconds) return false
      if (entryAllowanceEndTimeSeconds != other.entryAllowanceEndTimeSeconds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(availableArmLevels, isArmed, currentArmLevel, exitAllowanceSeconds, armState, targetArmLevel, exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is the cluster name, not the class name.
     */
    override fun toString(): String =
      "ArmDisarm(availableArmLevels=$availableArmLevels, isArmed=$isArmed, currentArmLevel=$currentArmLevel, exitAllowanceSeconds=$exitAllowanceSeconds, armState=$armState, targetArmLevel=$targetArmLevel, exitAllowanceEndTimeSeconds=$exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds=$entryAllowanceEndTimeSeconds, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 scoped by the cluster id, the number ArmDisarm.Command.armDisarm carries and
   * supports(command) looks up.
   */
  object ArmDisarmCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver of the lambda given to armDisarm and armDisarmBatchable; its two properties feed
     * the Request's optional fields.
     */
    interface OptionalArgs {
      var armLevel: String
      var cancel: Boolean
    }

    /**
     * arm is always sent; armLevel and cancel default to absent, which write skips, unlike the
     * nulls the event structs write.
     */
    class Request(
      val arm: Boolean = false,
      val armLevel: OptionalValue<String> = OptionalValue.absent(),
      val cancel: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * All three flagged non-nullable; tags match those read and write use.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        arm("arm", 0x0u, "Boolean", Type.Boolean, false, false),
        armLevel("armLevel", 0x1u, "String", Type.String, false, false),
        cancel("cancel", 0x2u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns the OptionalValue wrappers for 0x1 and 0x2, not their contents.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arm
          0x1u -> armLevel
          0x2u -> cancel
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arm == other.arm && armLevel == other.armLevel && cancel == other.cancel

      override fun hashCode(): Int = listOf<Any?>(arm, armLevel, cancel).hashCode()

      override fun toString(): String =
        "Request(arm=$arm, armLevel=$armLevel, cancel=$cancel)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Non-null casts: a missing arm throws, and armLevel and cancel must already be
            // OptionalValue instances, not raw values.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arm] as Boolean, fields[CommandFields.armLevel] as OptionalValue<String>, fields[CommandFields.cancel] as OptionalValue<Boolean>)
          }

        /**
         * Unwraps by requestId, then reads arm with get and the other two with getOptional, so
         * their absence survives as an absent OptionalValue.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            arm = clusterPayload.boolean.get(0x0u, "Arm"),
            armLevel = clusterPayload.string.getOptional(0x1u, "ArmLevel"),
            cancel = clusterPayload.boolean.getOptional(0x2u, "Cancel"),
          )
        }

        /**
         * arm is always written; armLevel and cancel only when present, so Request(arm = true)
         * writes tag 0x0 alone, and a present armLevel adds 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.boolean.write(0x0u, value.arm)
          if (value.armLevel.isPresent) writer.string.write(0x1u, value.armLevel.getOrNull())
          if (value.cancel.isPresent) writer.boolean.write(0x2u, value.cancel.getOrNull())
        }
      }
    }
  }

  /**
   * Eight nullable fields at tags 0x0 to 0x7, described by ArmDisarmArmStateEvent.EventFields.
   */
  interface ArmDisarmArmState : ClusterStruct {
    val priority: UInt?
    val armState: ArmState?
    val exitAllowanceEndTimeSeconds: Long?
    val entryAllowanceEndTimeSeconds: Long?
    val currentArmLevel: String?
    val targetArmLevel: String?
    val triggeredDeviceId: String?
    val errorCode: ErrorCode?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ArmDisarm.ArmDisarmArmStateEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> armState
        0x2u -> exitAllowanceEndTimeSeconds
        0x3u -> entryAllowanceEndTimeSeconds
        0x4u -> currentArmLevel
        0x5u -> targetArmLevel
        0x6u -> triggeredDeviceId
        0x7u -> errorCode
        else -> null
      }
  }

  /**
   * Every field defaults to null; equals accepts any ArmDisarmArmState with equal fields, and
   * hashCode hashes the same eight in order.
   */
  class ArmDisarmArmStateImpl(
    override val priority: UInt? = null,
    override val armState: ArmState? = null,
    override val exitAllowanceEndTimeSeconds: Long? = null,
    override val entryAllowanceEndTimeSeconds: Long? = null,
    override val currentArmLevel: String? = null,
    override val targetArmLevel: String? = null,
    override val triggeredDeviceId: String? = null,
    override val errorCode: ErrorCode? = null,
  ) : ArmDisarmArmState {
    override fun equals(other: Any?): Boolean =
      other is ArmDisarmArmState && priority == other.priority && armState == other.armState && exitAllowanceEndTimeSeconds == other.exitAllowanceEndTimeSeconds && entryAllowanceEndTimeSeconds == other.entryAllowanceEndTimeSeconds && currentArmLevel == other.currentArmLevel && targetArmLevel == other.targetArmLevel && triggeredDeviceId == other.triggeredDeviceId && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(priority, armState, exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds, currentArmLevel, targetArmLevel, triggeredDeviceId, errorCode).hashCode()

    override fun toString(): String = "ArmDisarmArmState(priority=$priority, armState=$armState, exitAllowanceEndTimeSeconds=$exitAllowanceEndTimeSeconds, entryAllowanceEndTimeSeconds=$entryAllowanceEndTimeSeconds, currentArmLevel=$currentArmLevel, targetArmLevel=$targetArmLevel, triggeredDeviceId=$triggeredDeviceId, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<ArmDisarmArmState> {
      /**
       * Event number 0x0 under the cluster id; the follow-up event uses 0x1, so the two ids
       * differ.
       */
      val id: ScopedEventId = ScopedEventId(ArmDisarmTrait.id, 0x0u)

      /**
       * After unwrapping by the event id, every field is read with getNullable, enums through
       * their adapters.
       */
      override fun read(reader: ClusterPayloadReader): ArmDisarmArmState {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ArmDisarmArmStateImpl(
          priority = clusterPayload.uint.getNullable(0x0u, "Priority"),
          armState = clusterPayload.enum(ArmState.adapter).getNullable(0x1u, "ArmState"),
          exitAllowanceEndTimeSeconds = clusterPayload.long.getNullable(0x2u, "ExitAllowanceEndTimeSeconds"),
          entryAllowanceEndTimeSeconds = clusterPayload.long.getNullable(0x3u, "EntryAllowanceEndTimeSeconds"),
          currentArmLevel = clusterPayload.string.getNullable(0x4u, "CurrentArmLevel"),
          targetArmLevel = clusterPayload.string.getNullable(0x5u, "TargetArmLevel"),
          triggeredDeviceId = clusterPayload.string.getNullable(0x6u, "TriggeredDeviceId"),
          errorCode = clusterPayload.enum(ErrorCode.adapter).getNullable(0x7u, "ErrorCode"),
        )
      }

      /**
       * All eight tags are written every time, nulls included, with no strictOperationValidation
       * check as in Attributes.write.
       */
      override fun write(writer: ClusterPayloadWriter, value: ArmDisarmArmState) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.priority)
        writer.enum(ArmState.adapter).write(0x1u, value.armState)
        writer.long.write(0x2u, value.exitAllowanceEndTimeSeconds)
        writer.long.write(0x3u, value.entryAllowanceEndTimeSeconds)
        writer.string.write(0x4u, value.currentArmLevel)
        writer.string.write(0x5u, value.targetArmLevel)
        writer.string.write(0x6u, value.triggeredDeviceId)
        writer.enum(ErrorCode.adapter).write(0x7u, value.errorCode)
      }
    }
  }

  /**
   * Three nullable fields at tags 0x0 to 0x2; errorCode is a String here, not the ErrorCode enum.
   */
  interface ArmDisarmFollowUp : ClusterStruct {
    val status: StatusEnum?
    val armState: ArmState?
    val errorCode: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ArmDisarm.ArmDisarmFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> status
        0x1u -> armState
        0x2u -> errorCode
        else -> null
      }
  }

  /**
   * Every field defaults to null; equals accepts any ArmDisarmFollowUp with equal fields.
   */
  class ArmDisarmFollowUpImpl(
    override val status: StatusEnum? = null,
    override val armState: ArmState? = null,
    override val errorCode: String? = null,
  ) : ArmDisarmFollowUp {
    override fun equals(other: Any?): Boolean =
      other is ArmDisarmFollowUp && status == other.status && armState == other.armState && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(status, armState, errorCode).hashCode()

    override fun toString(): String = "ArmDisarmFollowUp(status=$status, armState=$armState, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<ArmDisarmFollowUp> {
      /**
       * Event number 0x1 under the cluster id.
       */
      val id: ScopedEventId = ScopedEventId(ArmDisarmTrait.id, 0x1u)

      /**
       * After unwrapping by the event id, fields are read in tag order with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): ArmDisarmFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ArmDisarmFollowUpImpl(
          status = clusterPayload.enum(StatusEnum.adapter).getNullable(0x0u, "Status"),
          armState = clusterPayload.enum(ArmState.adapter).getNullable(0x1u, "ArmState"),
          errorCode = clusterPayload.string.getNullable(0x2u, "ErrorCode"),
        )
      }

      /**
       * Writes all three tags, nulls included.
       */
      override fun write(writer: ClusterPayloadWriter, value: ArmDisarmFollowUp) {
        writer.wrapPayload(id)
        writer.enum(StatusEnum.adapter).write(0x0u, value.status)
        writer.enum(ArmState.adapter).write(0x1u, value.armState)
        writer.string.write(0x2u, value.errorCode)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Levels(
  ) : ClusterStruct {
    /**
     * No entries: structDescriptor's map is empty and every tag lookup returns null.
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
     * All instances are equal and share one hash.
     */
    override fun equals(other: Any?): Boolean =
      other is Levels

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Levels()"

    companion object Adapter : StructAdapter<Levels> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Levels()
        }

      /**
       * Takes the nested payload without unwrapping an id and returns a new empty Levels.
       */
      override fun read(reader: ClusterPayloadReader): Levels {
        val clusterPayload = reader.readPayload()
        return Levels(
        )
      }

      /**
       * Emits no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: Levels) {
      }
    }
  }
}
