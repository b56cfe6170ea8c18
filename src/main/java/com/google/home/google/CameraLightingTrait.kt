/*
 * Defines the data model for the CameraLighting trait and the adapters that move it to and from
 * cluster payloads. The enums, the Feature bitmap and the two structs each pair a runtime type
 * with an adapter and a descriptor. Attributes.Adapter.read unwraps the trait payload, reads each
 * attribute by tag, rebuilds attributeList from the values found and returns an AttributesImpl.
 * Attributes.Adapter.write mirrors read and, under strict validation, uses attributeList to choose
 * which trait attributes to emit. MutableAttributes wraps such a snapshot, keeps local edits to
 * seven attributes in internal fields and has its own adapter that writes only those edits.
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
 * Data model of the Google trait CameraLighting (0x6006fe0b). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CameraLightingTrait {
  /**
   * Holds the numeric cluster id with its name; the unwrapPayload and wrapPayload calls in the
   * adapters below take this value.
   */
  val id: ClusterId = ClusterId(0x6006fe0bu, "CameraLighting")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class AmbientLightSensitivityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0bu).traitId,
    override val typeName: String = "AmbientLightSensitivityEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AmbientLightSensitivityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from values(), which here holds only UnknownValue, and the descriptor
       * is built from the same entries, so an added entry reaches both.
       */
      val adapter: EnumAdapter<AmbientLightSensitivityEnum> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class LightTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0bu).traitId,
    override val typeName: String = "LightTypeEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LightTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<LightTypeEnum> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class MountCapabilityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0bu).traitId,
    override val typeName: String = "MountCapabilityEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MountCapabilityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MountCapabilityEnum> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class PirSensitivityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0bu).traitId,
    override val typeName: String = "PirSensitivityEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PirSensitivityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PirSensitivityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit: ambientLightSensor 0x1, alsSensitivityConfig 0x2, cameraTriggers 0x4,
   * inbuiltPirTrigger 0x8, deviceInfo 0x10. All default to false, so Feature() sets no bit.
   */
  data class Feature(
    val ambientLightSensor: Boolean = false,
    val alsSensitivityConfig: Boolean = false,
    val cameraTriggers: Boolean = false,
    val inbuiltPirTrigger: Boolean = false,
    val deviceInfo: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe0bu).traitId, "Feature") {
    /**
     * The raw value goes through the adapter, so it matches toRaw there. For example,
     * cameraTriggers and deviceInfo set give bits 0x4 and 0x10, that is 0x14.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each of the five masks is set from its flag, true or false, on a fresh MutableBitmap.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.ambientLightSensor)
              set(0x2uL, value.alsSensitivityConfig)
              set(0x4uL, value.cameraTriggers)
              set(0x8uL, value.inbuiltPirTrigger)
              set(0x10uL, value.deviceInfo)
            }

          // This reads the same five masks in constructor order. Any other bit in the incoming
          // bitmap, such as 0x20, has no field and is dropped on the way to Feature.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // This names the same masks the adapter uses, so a new feature bit needs an entry both
          // here and in the adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("AmbientLightSensor"), 0x2uL to EnumEntry("AlsSensitivityConfig"), 0x4uL to EnumEntry("CameraTriggers"), 0x8uL to EnumEntry("InbuiltPirTrigger"), 0x10uL to EnumEntry("DeviceInfo"))
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class TriggerContextStruct(
  ) : ClusterStruct {
    /**
     * The enum is declared with no entries, so the descriptor's fields map is empty and toStruct
     * ignores the map it is given.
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
     * No tag is known, so every lookup returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any two instances are equal, since the struct carries no data.
     */
    override fun equals(other: Any?): Boolean =
      other is TriggerContextStruct

    /**
     * hashCode returns the hash of an empty list, a constant, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TriggerContextStruct()"

    /**
     * Attributes.Adapter.read passes this object for tag 0x9, and Attributes.Adapter.write uses it
     * for the same tag.
     */
    companion object Adapter : StructAdapter<TriggerContextStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TriggerContextStruct()
        }

      /**
       * The payload is read but its content is not used. The result is a new empty struct whatever
       * the payload holds.
       */
      override fun read(reader: ClusterPayloadReader): TriggerContextStruct {
        val clusterPayload = reader.readPayload()
        return TriggerContextStruct(
        )
      }

      /**
       * Nothing is written for the struct's content.
       */
      override fun write(writer: ClusterPayloadWriter, value: TriggerContextStruct) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class TriggerEditableStruct(
  ) : ClusterStruct {
    /**
     * Same empty field table as TriggerContextStruct.StructFields, so the descriptor below has no
     * fields either.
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
     * Equality and hashing follow the same rule as TriggerContextStruct: all instances are equal
     * and share one constant hash.
     */
    override fun equals(other: Any?): Boolean =
      other is TriggerEditableStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TriggerEditableStruct()"

    /**
     * Attributes.Adapter.read and write use this object for tag 0xa.
     */
    companion object Adapter : StructAdapter<TriggerEditableStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TriggerEditableStruct()
        }

      /**
       * The payload is read and ignored, as in TriggerContextStruct.Adapter, and an empty instance
       * is returned.
       */
      override fun read(reader: ClusterPayloadReader): TriggerEditableStruct {
        val clusterPayload = reader.readPayload()
        return TriggerEditableStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TriggerEditableStruct) {
      }
    }
  }

  /**
   * This is a read-only view of every attribute. The eleven trait attributes are nullable, while
   * the command lists, attributeList, featureMap and clusterRevision always hold a value.
   */
  interface Attributes : ClusterStruct {
    val lightType: LightTypeEnum?
    val mountCapability: MountCapabilityEnum?
    val ambientLightSensitivity: AmbientLightSensitivityEnum?
    val cameraRecordingEventTriggerEnabled: Boolean?
    val cameraLiveviewTriggerEnabled: Boolean?
    val lightPirTriggerEnabled: Boolean?
    val pirSensitivity: PirSensitivityEnum?
    val pirTriggerDurationSeconds: UInt?
    val snoozeAutoTriggers: Boolean?
    val triggerContext: TriggerContextStruct?
    val triggerEditable: TriggerEditableStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the struct descriptor kept on CameraLighting.Attribute, so generic code sees the
     * same field table as the factory.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraLighting.Attribute.structDescriptor

    /**
     * Each wire tag maps to its property, using the tags of CameraLighting.Attribute. Unlisted
     * tags such as 0xfffa give null, as does a listed nullable attribute that has no value.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> lightType
        0x1u -> mountCapability
        0x2u -> ambientLightSensitivity
        0x3u -> cameraRecordingEventTriggerEnabled
        0x4u -> cameraLiveviewTriggerEnabled
        0x5u -> lightPirTriggerEnabled
        0x6u -> pirSensitivity
        0x7u -> pirTriggerDurationSeconds
        0x8u -> snoozeAutoTriggers
        0x9u -> triggerContext
        0xau -> triggerEditable
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The trait wrapper must be removed with unwrapPayload before readPayload can see the
        // attribute fields.
        reader.unwrapPayload(id)
        // The struct adapters are registered for tags 0x9 and 0xa so that those two fields can be
        // decoded as structs.
        val clusterPayload = reader.readPayload(mapOf(0x9u to TriggerContextStruct.Adapter, 0xau to TriggerEditableStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each nullable attribute goes through getOptionalNullable. Its tag joins attributeList
        // only when the field is present and non-null, and getOrNull yields the value or null. For
        // a payload holding lightType and a null pirSensitivity, the list ends as 0x0, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        val lightType: LightTypeEnum? = clusterPayload.enum(LightTypeEnum.adapter).getOptionalNullable(0x0u, "LightType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val mountCapability: MountCapabilityEnum? = clusterPayload.enum(MountCapabilityEnum.adapter).getOptionalNullable(0x1u, "MountCapability").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val ambientLightSensitivity: AmbientLightSensitivityEnum? = clusterPayload.enum(AmbientLightSensitivityEnum.adapter).getOptionalNullable(0x2u, "AmbientLightSensitivity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val cameraRecordingEventTriggerEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "CameraRecordingEventTriggerEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val cameraLiveviewTriggerEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "CameraLiveviewTriggerEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val lightPirTriggerEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x5u, "LightPirTriggerEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val pirSensitivity: PirSensitivityEnum? = clusterPayload.enum(PirSensitivityEnum.adapter).getOptionalNullable(0x6u, "PirSensitivity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val pirTriggerDurationSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x7u, "PirTriggerDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val snoozeAutoTriggers: Boolean? = clusterPayload.boolean.getOptionalNullable(0x8u, "SnoozeAutoTriggers").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // The struct reader gets the adapter and a lambda that builds an empty instance. Either
        // way, a value found here is an empty struct, since the struct has no fields.
        val triggerContext: TriggerContextStruct? = clusterPayload.struct(TriggerContextStruct.Adapter) { TriggerContextStruct() }.getOptionalNullable(0x9u, "TriggerContext").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val triggerEditable: TriggerEditableStruct? = clusterPayload.struct(TriggerEditableStruct.Adapter) { TriggerEditableStruct() }.getOptionalNullable(0xau, "TriggerEditable").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Global attributes are read with getList and get rather than the optional getters. Each
        // tag is added to attributeList once its read returns.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload. Its tag is added directly, and the list
        // built in this method replaces whatever the payload held, with tags in ascending order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The rebuilt list becomes the instance's attributeList, which write consults later under
        // strict validation.
        return AttributesImpl(lightType, mountCapability, ambientLightSensitivity, cameraRecordingEventTriggerEnabled, cameraLiveviewTriggerEnabled, lightPirTriggerEnabled, pirSensitivity, pirTriggerDurationSeconds, snoozeAutoTriggers, triggerContext, triggerEditable, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * wrapPayload must come first, mirroring the unwrapPayload call at the start of read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every trait attribute is written, null values
        // included. With it on, only tags listed in value.attributeList are written. So a value
        // read from a payload where snoozeAutoTriggers was null leaves out tag 0x8 under strict
        // validation.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(LightTypeEnum.adapter).write(0x0u, value.lightType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(MountCapabilityEnum.adapter).write(0x1u, value.mountCapability)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(AmbientLightSensitivityEnum.adapter).write(0x2u, value.ambientLightSensitivity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.cameraRecordingEventTriggerEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.cameraLiveviewTriggerEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.boolean.write(0x5u, value.lightPirTriggerEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.enum(PirSensitivityEnum.adapter).write(0x6u, value.pirSensitivity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.uint.write(0x7u, value.pirTriggerDurationSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.boolean.write(0x8u, value.snoozeAutoTriggers)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.struct(TriggerContextStruct.Adapter).write(0x9u, value.triggerContext)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.struct(TriggerEditableStruct.Adapter).write(0xau, value.triggerEditable)
        }
        // The five global attributes are written without any attributeList check.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written as held, so a list rebuilt by read goes back out unchanged.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * A plain value holder for Attributes. Trait attributes default to null and the command lists to
   * empty. attributeList defaults to all sixteen tags, so a default instance passes every strict
   * check in write. clusterRevision defaults to 0.
   */
  open class AttributesImpl(
    override val lightType: LightTypeEnum? = null,
    override val mountCapability: MountCapabilityEnum? = null,
    override val ambientLightSensitivity: AmbientLightSensitivityEnum? = null,
    override val cameraRecordingEventTriggerEnabled: Boolean? = null,
    override val cameraLiveviewTriggerEnabled: Boolean? = null,
    override val lightPirTriggerEnabled: Boolean? = null,
    override val pirSensitivity: PirSensitivityEnum? = null,
    override val pirTriggerDurationSeconds: UInt? = null,
    override val snoozeAutoTriggers: Boolean? = null,
    override val triggerContext: TriggerContextStruct? = null,
    override val triggerEditable: TriggerEditableStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Each value is copied out through the getters of other, so a MutableAttributes source
     * contributes its edited values.
     */
    constructor(other: Attributes) : this(other.lightType, other.mountCapability, other.ambientLightSensitivity, other.cameraRecordingEventTriggerEnabled, other.cameraLiveviewTriggerEnabled, other.lightPirTriggerEnabled, other.pirSensitivity, other.pirTriggerDurationSeconds, other.snoozeAutoTriggers, other.triggerContext, other.triggerEditable, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Defaults are read through this object's getters, and the result is a new AttributesImpl even
     * when copy is called on a MutableAttributes.
     */
    fun copy(
      lightType: LightTypeEnum? = this.lightType,
      mountCapability: MountCapabilityEnum? = this.mountCapability,
      ambientLightSensitivity: AmbientLightSensitivityEnum? = this.ambientLightSensitivity,
      cameraRecordingEventTriggerEnabled: Boolean? = this.cameraRecordingEventTriggerEnabled,
      cameraLiveviewTriggerEnabled: Boolean? = this.cameraLiveviewTriggerEnabled,
      lightPirTriggerEnabled: Boolean? = this.lightPirTriggerEnabled,
      pirSensitivity: PirSensitivityEnum? = this.pirSensitivity,
      pirTriggerDurationSeconds: UInt? = this.pirTriggerDurationSeconds,
      snoozeAutoTriggers: Boolean? = this.snoozeAutoTriggers,
      triggerContext: TriggerContextStruct? = this.triggerContext,
      triggerEditable: TriggerEditableStruct? = this.triggerEditable,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(lightType, mountCapability, ambientLightSensitivity, cameraRecordingEventTriggerEnabled, cameraLiveviewTriggerEnabled, lightPirTriggerEnabled, pirSensitivity, pirTriggerDurationSeconds, snoozeAutoTriggers, triggerContext, triggerEditable, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Any Attributes is accepted, not only AttributesImpl, and all sixteen properties are compared
     * through their getters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (lightType != other.lightType) return false
      if (mountCapability != other.mountCapability) return false
      if (ambientLightSensitivity != other.ambientLightSensitivity) return false
      if (cameraRecordingEventTriggerEnabled != other.cameraRecordingEventTriggerEnabled) return false
      if (cameraLiveviewTriggerEnabled != other.cameraLiveviewTriggerEnabled) return false
      if (lightPirTriggerEnabled != other.lightPirTriggerEnabled) return false
      if (pirSensitivity != other.pirSensitivity) return false
      if (pirTriggerDurationSeconds != other.pirTriggerDurationSeconds) return false
      if (snoozeAutoTriggers != other.snoozeAutoTriggers) return false
      if (triggerContext != other.triggerContext) return false
      if (triggerEditable != other.triggerEditable) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * This hashes the same sixteen values that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(lightType, mountCapability, ambientLightSensitivity, cameraRecordingEventTriggerEnabled, cameraLiveviewTriggerEnabled, lightPirTriggerEnabled, pirSensitivity, pirTriggerDurationSeconds, snoozeAutoTriggers, triggerContext, triggerEditable, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The label is CameraLighting, not AttributesImpl; MutableAttributes wraps this text in its
     * own prefix.
     */
    override fun toString(): String =
      "CameraLighting(lightType=$lightType, mountCapability=$mountCapability, ambientLightSensitivity=$ambientLightSensitivity, cameraRecordingEventTriggerEnabled=$cameraRecordingEventTriggerEnabled, cameraLiveviewTriggerEnabled=$cameraLiveviewTriggerEnabled, lightPirTriggerEnabled=$lightPirTriggerEnabled, pirSensitivity=$pirSensitivity, pirTriggerDurationSeconds=$pirTriggerDurationSeconds, snoozeAutoTriggers=$snoozeAutoTriggers, triggerContext=$triggerContext, triggerEditable=$triggerEditable, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Starts from a copy of the given attributes and lays seven writable ones over it, tags 0x2 to
   * 0x8. lightType, mountCapability, triggerContext, triggerEditable and the global attributes
   * stay read-only.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * A null backing field means unset: the getter then returns the base value. Assigning null
     * makes the getter return the base value again and leaves the attribute out of the adapter's
     * write. The adapter below writes these internal fields directly.
     */
    internal var _ambientLightSensitivity: AmbientLightSensitivityEnum? = null
    override var ambientLightSensitivity: AmbientLightSensitivityEnum?
      get() = _ambientLightSensitivity ?: super.ambientLightSensitivity
      set(value) {
        _ambientLightSensitivity = value
      }

    internal var _cameraRecordingEventTriggerEnabled: Boolean? = null
    override var cameraRecordingEventTriggerEnabled: Boolean?
      get() = _cameraRecordingEventTriggerEnabled ?: super.cameraRecordingEventTriggerEnabled
      set(value) {
        _cameraRecordingEventTriggerEnabled = value
      }

    internal var _cameraLiveviewTriggerEnabled: Boolean? = null
    override var cameraLiveviewTriggerEnabled: Boolean?
      get() = _cameraLiveviewTriggerEnabled ?: super.cameraLiveviewTriggerEnabled
      set(value) {
        _cameraLiveviewTriggerEnabled = value
      }

    internal var _lightPirTriggerEnabled: Boolean? = null
    override var lightPirTriggerEnabled: Boolean?
      get() = _lightPirTriggerEnabled ?: super.lightPirTriggerEnabled
      set(value) {
        _lightPirTriggerEnabled = value
      }

    internal var _pirSensitivity: PirSensitivityEnum? = null
    override var pirSensitivity: PirSensitivityEnum?
      get() = _pirSensitivity ?: super.pirSensitivity
      set(value) {
        _pirSensitivity = value
      }

    internal var _pirTriggerDurationSeconds: UInt? = null
    override var pirTriggerDurationSeconds: UInt?
      get() = _pirTriggerDurationSeconds ?: super.pirTriggerDurationSeconds
      set(value) {
        _pirTriggerDurationSeconds = value
      }

    internal var _snoozeAutoTriggers: Boolean? = null
    override var snoozeAutoTriggers: Boolean?
      get() = _snoozeAutoTriggers ?: super.snoozeAutoTriggers
      set(value) {
        _snoozeAutoTriggers = value
      }

    /**
     * Only another MutableAttributes can be equal. The values are then compared by
     * AttributesImpl.equals, which reads the overridden getters.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The base hash already covers the edited values, because it reads them through the getters.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "CameraLighting.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * A full Attributes is read first and then wrapped, so every backing field starts null and
       * nothing counts as set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The payload is wrapped with the trait id, as in Attributes.Adapter.write. Only the
        // backing fields are consulted, not the getters, so base values never reach the payload.
        writer.wrapPayload(id)
        // Each set field is written under its own tag and unset ones are skipped. For example,
        // after setting only pirTriggerDurationSeconds to 30, the payload holds just tag 0x7 with
        // value 30. Neither attributeList nor any global attribute is written here.
        value._ambientLightSensitivity?.let { writer.enum(AmbientLightSensitivityEnum.adapter).write(0x2u, it) }
        value._cameraRecordingEventTriggerEnabled?.let { writer.boolean.write(0x3u, it) }
        value._cameraLiveviewTriggerEnabled?.let { writer.boolean.write(0x4u, it) }
        value._lightPirTriggerEnabled?.let { writer.boolean.write(0x5u, it) }
        value._pirSensitivity?.let { writer.enum(PirSensitivityEnum.adapter).write(0x6u, it) }
        value._pirTriggerDurationSeconds?.let { writer.uint.write(0x7u, it) }
        value._snoozeAutoTriggers?.let { writer.boolean.write(0x8u, it) }
      }
    }
  }
}
