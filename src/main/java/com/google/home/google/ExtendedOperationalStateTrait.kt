/*
 * Holds the wire model of the trait and the adapters that move it to and from Matter cluster
 * payloads. Each struct's Adapter first wraps or unwraps the payload under its scoped id (cluster,
 * command or event), then reads or writes fields by numeric tag. Attributes is the interface that
 * ExtendedOperationalStateImpl forwards to, and AttributesImpl holds its values. The two command
 * objects define the Request bodies the Impl sends. The three event payloads have no fields, so
 * only their ids tell them apart. Feature is a bitmap with no defined bits.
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
 * Data model of the Google trait ExtendedOperationalState (0x6006fe2f). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedOperationalStateTrait {
  /**
   * This cluster id is used by every scoped command and event id below, and by the wrap and unwrap
   * in the Attributes adapter.
   */
  val id: ClusterId = ClusterId(0x6006fe2fu, "ExtendedOperationalState")

  /**
   * With no bits defined, every Feature equals every other, hashes to 0 and reports a raw value of
   * 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe2fu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes a new MutableBitmap, and on read returns a new Feature whatever bits arrive, so
          // any incoming bits are dropped.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty because no feature bits are named.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view of all eleven attributes; the six trait attributes are nullable and the global
   * ones are not.
   */
  interface Attributes : ClusterStruct {
    val operationZones: List<String>?
    val activeOperationZones: List<String>?
    val currentPhaseCountdownTimeSeconds: UInt?
    val minOperationDurationSeconds: UInt?
    val maxOperationDurationSeconds: UInt?
    val operationCompletionTimestamp: Long?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * attributeList is what supports(Attribute) checks, and what Adapter.write checks in strict
     * mode.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedOperationalState.Attribute.structDescriptor

    /**
     * Maps a tag to its property. An unknown tag and an attribute whose value is null both give
     * null, so the result alone cannot tell the two cases apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> operationZones
        0x1u -> activeOperationZones
        0x2u -> currentPhaseCountdownTimeSeconds
        0x3u -> minOperationDurationSeconds
        0x4u -> maxOperationDurationSeconds
        0x5u -> operationCompletionTimestamp
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Builds an AttributesImpl from one cluster payload. It reads the six optional attributes
       * first, then the required global ones, and builds attributeList along the way.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps under the cluster id, which matches the wrapPayload(id) call in write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An absent value and an explicit null both become null, but only a present, non-null
        // value adds tag 0x0 to attributeList.
        val operationZones: List<String>? = clusterPayload.string.getOptionalNullableList(0x0u, "OperationZones").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val activeOperationZones: List<String>? = clusterPayload.string.getOptionalNullableList(0x1u, "ActiveOperationZones").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentPhaseCountdownTimeSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x2u, "CurrentPhaseCountdownTimeSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val minOperationDurationSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "MinOperationDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val maxOperationDurationSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "MaxOperationDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val operationCompletionTimestamp: Long? = clusterPayload.long.getOptionalNullable(0x5u, "OperationCompletionTimestamp").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // Required fields are read with get or getList, and their tags are added to attributeList
        // every time.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading any value at that tag.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Example: a payload with operationZones set, activeOperationZones explicitly null and the
        // other four trait attributes absent gives attributeList [0x0, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        return AttributesImpl(operationZones, activeOperationZones, currentPhaseCountdownTimeSeconds, minOperationDurationSeconds, maxOperationDurationSeconds, operationCompletionTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, all six trait attributes are written, null ones included;
        // with it, only those whose tag is in value.attributeList. An AttributesImpl built with
        // defaults lists all eleven tags, so strict mode still writes its six nulls.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.writeList(0x0u, value.operationZones)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.writeList(0x1u, value.activeOperationZones)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.write(0x2u, value.currentPhaseCountdownTimeSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.minOperationDurationSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.maxOperationDurationSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.long.write(0x5u, value.operationCompletionTimestamp)
        }
        // The global attributes are always written, and tag 0xfffb writes value.attributeList
        // exactly as given, not a list rebuilt the way read does.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value holder. The defaults are null trait attributes, empty command lists,
   * clusterRevision 0 and an attributeList naming every tag, so a default instance reports support
   * for all attributes.
   */
  open class AttributesImpl(
    override val operationZones: List<String>? = null,
    override val activeOperationZones: List<String>? = null,
    override val currentPhaseCountdownTimeSeconds: UInt? = null,
    override val minOperationDurationSeconds: UInt? = null,
    override val maxOperationDurationSeconds: UInt? = null,
    override val operationCompletionTimestamp: Long? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property from another Attributes, turning any implementation into an
     * AttributesImpl.
     */
    constructor(other: Attributes) : this(other.operationZones, other.activeOperationZones, other.currentPhaseCountdownTimeSeconds, other.minOperationDurationSeconds, other.maxOperationDurationSeconds, other.operationCompletionTimestamp, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data-class copy: arguments you leave out keep this instance's values, so
     * copy(clusterRevision = 2u) changes only the revision.
     */
    fun copy(
      operationZones: List<String>? = this.operationZones,
      activeOperationZones: List<String>? = this.activeOperationZones,
      currentPhaseCountdownTimeSeconds: UInt? = this.currentPhaseCountdownTimeSeconds,
      minOperationDurationSeconds: UInt? = this.minOperationDurationSeconds,
      maxOperationDurationSeconds: UInt? = this.maxOperationDurationSeconds,
      operationCompletionTimestamp: Long? = this.operationCompletionTimestamp,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(operationZones, activeOperationZones, currentPhaseCountdownTimeSeconds, minOperationDurationSeconds, maxOperationDurationSeconds, operationCompletionTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eleven properties in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (operationZones != other.operationZones) return false
      if (activeOperationZones != other.activeOperationZones) return false
      if (currentPhaseCountdownTimeSeconds != other.currentPhaseCountdownTimeSeconds) return false
      if (minOperationDurationSeconds != other.minOperationDurationSeconds) return false
      if (maxOperationDurationSeconds != other.maxOperationDurationSeconds) return false
      if (operationCompletionTimestamp != other.operationCompletionTimestamp) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eleven values that equals compares, so equal AttributesImpl instances get
     * equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(operationZones, activeOperationZones, currentPhaseCountdownTimeSeconds, minOperationDurationSeconds, maxOperationDurationSeconds, operationCompletionTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedOperationalState(operationZones=$operationZones, activeOperationZones=$activeOperationZones, currentPhaseCountdownTimeSeconds=$currentPhaseCountdownTimeSeconds, minOperationDurationSeconds=$minOperationDurationSeconds, maxOperationDurationSeconds=$maxOperationDurationSeconds, operationCompletionTimestamp=$operationCompletionTimestamp, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0; its Request carries only the list of zone names.
   */
  object StartWithOperationZonesCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val operationZones: List<String> = listOf(),
    ) : ClusterStruct {
      // Describes the single field for the generic descriptor API; operationZones is a
      // non-nullable list.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationZones("operationZones", 0x0u, "String", Type.String, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationZones
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && operationZones == other.operationZones

      override fun hashCode(): Int = listOf<Any?>(operationZones).hashCode()

      override fun toString(): String =
        "Request(operationZones=$operationZones)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a Request from a map keyed by CommandFields; because the field is
            // non-nullable, a missing or null entry fails the cast and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationZones] as List<String>)
          }

        /**
         * Unwraps under requestId, then reads the zone list at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationZones = clusterPayload.string.getList(0x0u, "OperationZones"),
          )
        }

        /**
         * Mirrors read: wraps under requestId, then writes the list at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.writeList(0x0u, value.operationZones)
        }
      }
    }
  }

  /**
   * Command 0x1: the zone list at tag 0x0 plus durationSeconds at tag 0x1.
   */
  object StartWithDurationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Defaults to an empty list and 0 seconds.
     */
    class Request(
      val operationZones: List<String> = listOf(),
      val durationSeconds: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationZones("operationZones", 0x0u, "String", Type.String, true, false),
        durationSeconds("durationSeconds", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationZones
          0x1u -> durationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && operationZones == other.operationZones && durationSeconds == other.durationSeconds

      override fun hashCode(): Int = listOf<Any?>(operationZones, durationSeconds).hashCode()

      override fun toString(): String =
        "Request(operationZones=$operationZones, durationSeconds=$durationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both entries must be present and of the right type; durationSeconds must be a UInt,
            // so a boxed Int in the map throws on the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationZones] as List<String>, fields[CommandFields.durationSeconds] as UInt)
          }

        /**
         * Reads both fields under requestId; neither is optional in this adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationZones = clusterPayload.string.getList(0x0u, "OperationZones"),
            durationSeconds = clusterPayload.uint.get(0x1u, "DurationSeconds"),
          )
        }

        /**
         * Writes tag 0x0 before tag 0x1, following the CommandFields order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.writeList(0x0u, value.operationZones)
          writer.uint.write(0x1u, value.durationSeconds)
        }
      }
    }
  }

  /**
   * Payload interface with no fields: getFieldValueById returns null for every tag, and the
   * descriptor is the event's empty EventFields descriptor.
   */
  interface PauseUnpauseFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedOperationalState.PauseUnpauseFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class PauseUnpauseFollowUpImpl(
  ) : PauseUnpauseFollowUp {
    /**
     * Any PauseUnpauseFollowUp equals any other, which fits the constant hash of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is PauseUnpauseFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PauseUnpauseFollowUp()"

    companion object Adapter : StructAdapter<PauseUnpauseFollowUp> {
      /**
       * Event id 0x0 within the cluster; the event class uses it both for its eventId and in its
       * MatterEventFactory.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedOperationalStateTrait.id, 0x0u)

      /**
       * Unwraps under the event id and reads the payload, but takes no field from it and returns a
       * new empty Impl.
       */
      override fun read(reader: ClusterPayloadReader): PauseUnpauseFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PauseUnpauseFollowUpImpl(
        )
      }

      /**
       * Only the wrapper is written, since there are no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: PauseUnpauseFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Same empty shape as PauseUnpauseFollowUp, for event id 0x1.
   */
  interface StartStopErrorFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedOperationalState.StartStopErrorFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class StartStopErrorFollowUpImpl(
  ) : StartStopErrorFollowUp {
    override fun equals(other: Any?): Boolean =
      other is StartStopErrorFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "StartStopErrorFollowUp()"

    companion object Adapter : StructAdapter<StartStopErrorFollowUp> {
      /**
       * Event id 0x1; read and write work the same way as for PauseUnpauseFollowUp.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedOperationalStateTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): StartStopErrorFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StartStopErrorFollowUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: StartStopErrorFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * The third empty payload, for event id 0x2.
   */
  interface StartStopFollowUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedOperationalState.StartStopFollowUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class StartStopFollowUpImpl(
  ) : StartStopFollowUp {
    override fun equals(other: Any?): Boolean =
      other is StartStopFollowUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "StartStopFollowUp()"

    companion object Adapter : StructAdapter<StartStopFollowUp> {
      /**
       * Event id 0x2, used for StartStopFollowUpEvent's eventId and in its factory.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedOperationalStateTrait.id, 0x2u)

      /**
       * As with the other two events, the payload is read after unwrapping, but no field is taken
       * from it.
       */
      override fun read(reader: ClusterPayloadReader): StartStopFollowUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StartStopFollowUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: StartStopFollowUp) {
        writer.wrapPayload(id)
      }
    }
  }
}
