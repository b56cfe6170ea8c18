/*
 * Defines the data model for cluster 0x61: the cluster id, two enums, an empty Feature bitmap, two
 * structs, the attribute set, and the two event payloads. Each companion Adapter reads fields by
 * tag through ClusterPayloadReader and writes them through ClusterPayloadWriter, and each
 * descriptor gives the generic tag-to-Field view of the same fields. Attributes.Adapter.read
 * rebuilds attributeList from which tags arrived, and write consults that list, when strict
 * validation is on, to choose which cluster attributes to emit. Payload structs nest inside
 * attributes and events by tag, and their adapters are passed to readPayload so the nested values
 * can be decoded.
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

/** Data model of the Matter cluster RvcOperationalState (0x0061): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object RvcOperationalStateTrait {
  /**
   * This cluster id is used to wrap and unwrap attribute payloads, and it scopes both event ids.
   */
  val id: ClusterId = ClusterId(0x61u, "RvcOperationalState")

  /**
   * The values jump from 0x3 to 0x48-range entries starting at 0x40; UnknownValue takes the
   * all-ones 64-bit value, which lies outside the range of every other entry.
   */
  enum class ErrorStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x61u).traitId,
    override val typeName: String = "ErrorStateEnum",
  ) : ClusterEnum {
    NoError(0x0UL),
    UnableToStartOrResume(0x1UL),
    UnableToCompleteOperation(0x2UL),
    CommandInvalidInState(0x3UL),
    FailedToFindChargingDock(0x40UL),
    Stuck(0x41UL),
    DustBinMissing(0x42UL),
    DustBinFull(0x43UL),
    WaterTankEmpty(0x44UL),
    WaterTankMissing(0x45UL),
    WaterTankLidOpen(0x46UL),
    MopCleaningPadMissing(0x47UL),
    LowBattery(0x48UL),
    CannotReachTargetArea(0x49UL),
    DirtyWaterTankFull(0x4aUL),
    DirtyWaterTankMissing(0x4bUL),
    WheelsJammed(0x4cUL),
    BrushJammed(0x4dUL),
    NavigationSensorObscured(0x4eUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ErrorStateEnum"
        // Builds the value-to-entry map from all entries, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by ErrorStateStruct to read and write errorStateId, and registered under
       * "ErrorStateEnum" in the trait factory.
       */
      val adapter: EnumAdapter<ErrorStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only inside OperationalStateStruct; the operationalState attribute itself is decoded as a
   * raw UByte, not as this enum.
   */
  enum class OperationalStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x61u).traitId,
    override val typeName: String = "OperationalStateEnum",
  ) : ClusterEnum {
    Stopped(0x0UL),
    Running(0x1UL),
    Paused(0x2UL),
    Error(0x3UL),
    SeekingCharger(0x40UL),
    Charging(0x41UL),
    Docked(0x42UL),
    EmptyingDustBin(0x43UL),
    CleaningMop(0x44UL),
    FillingWaterTank(0x45UL),
    UpdatingMaps(0x46UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperationalStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<OperationalStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Declares no bits: toRaw always returns 0, every instance equals every other, and hashCode is
   * the constant 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x61u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Both directions ignore their input: writing always produces a fresh empty bitmap, and
          // reading drops any bits that arrived in the featureMap.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Left empty because the bitmap names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The defaults are NoError, an empty label and absent details; the reader fallbacks in
   * Attributes.Adapter and OperationalErrorImpl.Adapter build this default instance.
   */
  class ErrorStateStruct(
    val errorStateId: ErrorStateEnum = ErrorStateEnum.NoError,
    val errorStateLabel: String = "",
    val errorStateDetails: OptionalValue<String> = OptionalValue.absent(),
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
       * Tags 0x0 to 0x2 match getFieldValueById and the Adapter's read and write.
       */
      errorStateId("errorStateId", 0x0u, "ErrorStateEnum", Type.Enum, false, false),
      errorStateLabel("errorStateLabel", 0x1u, "String", Type.String, false, false),
      errorStateDetails("errorStateDetails", 0x2u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns errorStateDetails as the OptionalValue wrapper rather than the unwrapped string; any
     * other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> errorStateId
        0x1u -> errorStateLabel
        0x2u -> errorStateDetails
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ErrorStateStruct && errorStateId == other.errorStateId && errorStateLabel == other.errorStateLabel && errorStateDetails == other.errorStateDetails

    /**
     * Hashes the same three fields that equals compares, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(errorStateId, errorStateLabel, errorStateDetails).hashCode()

    override fun toString(): String =
      "ErrorStateStruct(errorStateId=$errorStateId, errorStateLabel=$errorStateLabel, errorStateDetails=$errorStateDetails)"

    companion object Adapter : StructAdapter<ErrorStateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map must hold non-null values for errorStateId and errorStateLabel, because a
          // missing one fails its non-null cast; details must be an OptionalValue.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ErrorStateStruct(fields[StructFields.errorStateId] as ErrorStateEnum, fields[StructFields.errorStateLabel] as String, fields[StructFields.errorStateDetails] as OptionalValue<String>)
        }

      /**
       * The id and label are read as required fields, while the details are read as optional and
       * come back as an OptionalValue.
       */
      override fun read(reader: ClusterPayloadReader): ErrorStateStruct {
        val clusterPayload = reader.readPayload()
        return ErrorStateStruct(
          errorStateId = clusterPayload.enum(ErrorStateEnum.adapter).get(0x0u, "ErrorStateId"),
          errorStateLabel = clusterPayload.string.get(0x1u, "ErrorStateLabel"),
          errorStateDetails = clusterPayload.string.getOptional(0x2u, "ErrorStateDetails"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ErrorStateStruct) {
        writer.enum(ErrorStateEnum.adapter).write(0x0u, value.errorStateId)
        writer.string.write(0x1u, value.errorStateLabel)
        // Tag 0x2 is emitted only when the details are present, so absent details leave the tag
        // out of the payload instead of writing a null.
        if (value.errorStateDetails.isPresent) writer.string.write(0x2u, value.errorStateDetails.getOrNull())
      }
    }
  }

  /**
   * The defaults are Stopped with an absent label; the reader fallback in Attributes.Adapter
   * builds this default instance.
   */
  class OperationalStateStruct(
    val operationalStateId: OperationalStateEnum = OperationalStateEnum.Stopped,
    val operationalStateLabel: OptionalValue<String> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      operationalStateId("operationalStateId", 0x0u, "OperationalStateEnum", Type.Enum, false, false),
      /**
       * Although operationalStateLabel is typed as an OptionalValue, it is flagged non-nullable;
       * its absence is expressed through the OptionalValue, not through null.
       */
      operationalStateLabel("operationalStateLabel", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> operationalStateId
        0x1u -> operationalStateLabel
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is OperationalStateStruct && operationalStateId == other.operationalStateId && operationalStateLabel == other.operationalStateLabel

    override fun hashCode(): Int = listOf<Any?>(operationalStateId, operationalStateLabel).hashCode()

    override fun toString(): String =
      "OperationalStateStruct(operationalStateId=$operationalStateId, operationalStateLabel=$operationalStateLabel)"

    companion object Adapter : StructAdapter<OperationalStateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OperationalStateStruct(fields[StructFields.operationalStateId] as OperationalStateEnum, fields[StructFields.operationalStateLabel] as OptionalValue<String>)
        }

      /**
       * The state id is required, and the label is read as optional.
       */
      override fun read(reader: ClusterPayloadReader): OperationalStateStruct {
        val clusterPayload = reader.readPayload()
        return OperationalStateStruct(
          operationalStateId = clusterPayload.enum(OperationalStateEnum.adapter).get(0x0u, "OperationalStateId"),
          operationalStateLabel = clusterPayload.string.getOptional(0x1u, "OperationalStateLabel"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OperationalStateStruct) {
        writer.enum(OperationalStateEnum.adapter).write(0x0u, value.operationalStateId)
        // Tag 0x1 is emitted only when a label is present, so writing the default instance emits
        // only tag 0x0 with the value Stopped.
        if (value.operationalStateLabel.isPresent) writer.string.write(0x1u, value.operationalStateLabel.getOrNull())
      }
    }
  }

  /**
   * The six cluster attributes are nullable, while the five global attributes from 0xfff8 up are
   * always non-null.
   */
  interface Attributes : ClusterStruct {
    val phaseList: List<String>?
    val currentPhase: UByte?
    val countdownTime: UInt?
    val operationalStateList: List<OperationalStateStruct>?
    val operationalState: UByte?
    val operationalError: ErrorStateStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor held on RvcOperationalState.Attribute, so the tags here and in that
     * enum must stay aligned.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = RvcOperationalState.Attribute.structDescriptor

    /**
     * Any tag outside the eleven listed, such as 0xfffa, returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> phaseList
        0x1u -> currentPhase
        0x2u -> countdownTime
        0x3u -> operationalStateList
        0x4u -> operationalState
        0x5u -> operationalError
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is unwrapped against the cluster id before any field is read, mirroring
        // wrapPayload in write.
        reader.unwrapPayload(id)
        // The struct adapters for tags 0x3 and 0x5 let the payload decode operationalStateList and
        // operationalError.
        val clusterPayload = reader.readPayload(mapOf(0x3u to OperationalStateStruct.Adapter, 0x5u to ErrorStateStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For tags 0x0 to 0x2, presence alone adds the tag, so a phaseList that arrives as null is
        // still listed in attributeList.
        val phaseList: List<String>? = clusterPayload.string.getOptionalNullableList(0x0u, "PhaseList").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentPhase: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentPhase").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val countdownTime: UInt? = clusterPayload.uint.getOptionalNullable(0x2u, "CountdownTime").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val operationalStateList: List<OperationalStateStruct>? = clusterPayload.struct(OperationalStateStruct.Adapter) { OperationalStateStruct() }.getOptionalNullableList(0x3u, "OperationalStateList").let {
          // For tags 0x3 to 0x5, both presence and a non-null value are needed; for example,
          // operationalState arriving as null leaves 0x4 out, whereas currentPhase arriving as
          // null still adds 0x1.
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val operationalState: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "OperationalState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val operationalError: ErrorStateStruct? = clusterPayload.struct(ErrorStateStruct.Adapter) { ErrorStateStruct() }.getOptionalNullable(0x5u, "OperationalError").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes are read as required values, and each tag is appended once its
        // read returns.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The tag 0xfffb is listed without being read, because attributeList is the very list
        // being rebuilt here; any attributeList in the payload is ignored.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Tags are appended in read order, so the list is ascending; a payload with every
        // attribute present and non-null gives all eleven tags.
        return AttributesImpl(phaseList, currentPhase, countdownTime, operationalStateList, operationalState, operationalError, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // The payload is wrapped with the cluster id before any field is written, so that read can
        // unwrap it.
        writer.wrapPayload(id)
        // With strict validation off, all six cluster attributes are written, nulls included; with
        // it on, a tag is written only if it is listed. For example, the list [0x4, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd] emits only operationalState among 0x0 to 0x5.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.writeList(0x0u, value.phaseList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentPhase)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.write(0x2u, value.countdownTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(OperationalStateStruct.Adapter).writeList(0x3u, value.operationalStateList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.operationalState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(ErrorStateStruct.Adapter).write(0x5u, value.operationalError)
        }
        // The five global attributes are written in every mode, whatever attributeList holds.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default every value is null or empty and attributeList names all eleven tags, so supports
   * reports true for every attribute of a default instance.
   */
  open class AttributesImpl(
    override val phaseList: List<String>? = null,
    override val currentPhase: UByte? = null,
    override val countdownTime: UInt? = null,
    override val operationalStateList: List<OperationalStateStruct>? = null,
    override val operationalState: UByte? = null,
    override val operationalError: ErrorStateStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an instance from any Attributes implementation, taking all eleven values in
     * declaration order.
     */
    constructor(other: Attributes) : this(other.phaseList, other.currentPhase, other.countdownTime, other.operationalStateList, other.operationalState, other.operationalError, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Any argument left out keeps this instance's current value, and the result is a new
     * AttributesImpl.
     */
    fun copy(
      phaseList: List<String>? = this.phaseList,
      currentPhase: UByte? = this.currentPhase,
      countdownTime: UInt? = this.countdownTime,
      operationalStateList: List<OperationalStateStruct>? = this.operationalStateList,
      operationalState: UByte? = this.operationalState,
      operationalError: ErrorStateStruct? = this.operationalError,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(phaseList, currentPhase, countdownTime, operationalStateList, operationalState, operationalError, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation, not only AttributesImpl, and then compares all
      // eleven values.
      if (other !is Attributes) return false
      if (phaseList != other.phaseList) return false
      if (currentPhase != other.currentPhase) return false
      if (countdownTime != other.countdownTime) return false
      if (operationalStateList != other.operationalStateList) return false
      if (operationalState != other.operationalState) return false
      if (operationalError != other.operationalError) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eleven values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(phaseList, currentPhase, countdownTime, operationalStateList, operationalState, operationalError, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "RvcOperationalState(phaseList=$phaseList, currentPhase=$currentPhase, countdownTime=$countdownTime, operationalStateList=$operationalStateList, operationalState=$operationalState, operationalError=$operationalError, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Holds the payload of event tag 0x1; all three fields are nullable and are reached through the
   * tags 0x0 to 0x2.
   */
  interface OperationCompletion : ClusterStruct {
    val completionErrorCode: UByte?
    val totalOperationalTime: UInt?
    val pausedTime: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = RvcOperationalState.OperationCompletionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> completionErrorCode
        0x1u -> totalOperationalTime
        0x2u -> pausedTime
        else -> null
      }
  }

  class OperationCompletionImpl(
    override val completionErrorCode: UByte? = null,
    override val totalOperationalTime: UInt? = null,
    override val pausedTime: UInt? = null,
  ) : OperationCompletion {
    /**
     * Compares against any OperationCompletion implementation, field by field.
     */
    override fun equals(other: Any?): Boolean =
      other is OperationCompletion && completionErrorCode == other.completionErrorCode && totalOperationalTime == other.totalOperationalTime && pausedTime == other.pausedTime

    override fun hashCode(): Int = listOf<Any?>(completionErrorCode, totalOperationalTime, pausedTime).hashCode()

    override fun toString(): String = "OperationCompletion(completionErrorCode=$completionErrorCode, totalOperationalTime=$totalOperationalTime, pausedTime=$pausedTime)"

    companion object Adapter : StructAdapter<OperationCompletion> {
      /**
       * Scopes event tag 0x1 to the cluster id; read and write wrap the payload with it.
       */
      val id: ScopedEventId = ScopedEventId(RvcOperationalStateTrait.id, 0x1u)

      /**
       * Unwraps with the event id, then reads each field as nullable, so a field with no value
       * decodes to null.
       */
      override fun read(reader: ClusterPayloadReader): OperationCompletion {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return OperationCompletionImpl(
          completionErrorCode = clusterPayload.ubyte.getNullable(0x0u, "CompletionErrorCode"),
          totalOperationalTime = clusterPayload.uint.getNullable(0x1u, "TotalOperationalTime"),
          pausedTime = clusterPayload.uint.getNullable(0x2u, "PausedTime"),
        )
      }

      /**
       * All three tags are written even when a value is null, with no presence check.
       */
      override fun write(writer: ClusterPayloadWriter, value: OperationCompletion) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.completionErrorCode)
        writer.uint.write(0x1u, value.totalOperationalTime)
        writer.uint.write(0x2u, value.pausedTime)
      }
    }
  }

  /**
   * Holds the payload of event tag 0x0: a single nullable ErrorStateStruct.
   */
  interface OperationalError : ClusterStruct {
    val errorState: ErrorStateStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = RvcOperationalState.OperationalErrorEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> errorState
        else -> null
      }
  }

  class OperationalErrorImpl(
    override val errorState: ErrorStateStruct? = null,
  ) : OperationalError {
    override fun equals(other: Any?): Boolean =
      other is OperationalError && errorState == other.errorState

    override fun hashCode(): Int = listOf<Any?>(errorState).hashCode()

    override fun toString(): String = "OperationalError(errorState=$errorState)"

    companion object Adapter : StructAdapter<OperationalError> {
      /**
       * Scopes event tag 0x0 to the cluster id.
       */
      val id: ScopedEventId = ScopedEventId(RvcOperationalStateTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): OperationalError {
        reader.unwrapPayload(id)
        // The ErrorStateStruct adapter for tag 0x0 lets the nested struct decode before
        // getNullable reads it.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ErrorStateStruct.Adapter))
        return OperationalErrorImpl(
          errorState = clusterPayload.struct(ErrorStateStruct.Adapter) { ErrorStateStruct() }.getNullable(0x0u, "ErrorState"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: OperationalError) {
        writer.wrapPayload(id)
        // The errorState is written even when it is null, with no presence check.
        writer.struct(ErrorStateStruct.Adapter).write(0x0u, value.errorState)
      }
    }
  }
}
