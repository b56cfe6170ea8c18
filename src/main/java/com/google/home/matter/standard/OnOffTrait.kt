/*
 * Models the OnOff cluster's data: bitmap and enum types with their raw adapters, the attribute
 * struct, and one request struct per command. Incoming attribute payloads pass through
 * Attributes.Adapter.read into an immutable AttributesImpl snapshot. MutableAttributes layers
 * three writable fields over such a snapshot, and its Adapter writes back only the fields that
 * were set. Each command object pairs a requestId with a Request whose Adapter wraps the payload
 * under that id on write and unwraps it under the same id on read.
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

/** Data model of the Matter cluster OnOff (0x0006): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object OnOffTrait {
  /**
   * Cluster number 0x6. The bitmaps and the enum below build ClusterId(0x6u) without the name and
   * use only its traitId.
   */
  val id: ClusterId = ClusterId(0x6u, "OnOff")

  /**
   * Option flags for OnWithTimedOff, with acceptOnlyWhenOn stored under mask 0x1.
   */
  data class OnOffControlBitmap(
    val acceptOnlyWhenOn: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6u).traitId, "OnOffControlBitmap") {
    // Converts through the adapter to a Bitmap and then to its ULong form. With acceptOnlyWhenOn
    // true the raw value carries mask 0x1; with it false that mask is clear.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OnOffControlBitmap> =
        object : BitmapAdapter<OnOffControlBitmap> {
          override fun toRaw(value: OnOffControlBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.acceptOnlyWhenOn)
            }

          // Only mask 0x1 is read and any other incoming bits are dropped, so a round trip through
          // toRuntime and toRaw keeps just that bit.
          override fun toRuntime(value: Bitmap): OnOffControlBitmap =
            OnOffControlBitmap(value.get(0x1uL))
        }

      // Display names are keyed by the same masks as the adapter, so a new flag belongs in both
      // places.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OnOffControlBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("AcceptOnlyWhenOn"))
        }
    }
  }

  /**
   * traitId and typeName default to the cluster's trait id and to the name used as the key in the
   * companion factory's enum adapter map.
   */
  enum class StartUpOnOffEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6u).traitId,
    override val typeName: String = "StartUpOnOffEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    On(0x1UL),
    Toggle(0x2UL),
    /**
     * UnknownValue carries ULong.MAX_VALUE, which lies outside the range 0x0..0x2 of the defined
     * values.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StartUpOnOffEnum"
        // Built from entries, so UnknownValue also appears in the descriptor.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built over all four constants, UnknownValue included.
       */
      val adapter: EnumAdapter<StartUpOnOffEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature flags of the cluster, one Boolean per mask: lighting 0x1, deadFrontBehavior 0x2,
   * offOnly 0x4.
   */
  data class Feature(
    val lighting: Boolean = false,
    val deadFrontBehavior: Boolean = false,
    val offOnly: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Example: Feature(lighting = true, offOnly = true) sets masks 0x1 and 0x4 and leaves
          // 0x2 clear, so toRaw gives 0x5.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.lighting)
              set(0x2uL, value.deadFrontBehavior)
              set(0x4uL, value.offOnly)
            }

          // The constructor order lighting, deadFrontBehavior, offOnly matches masks 0x1, 0x2,
          // 0x4. Bits outside these three are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      // Same masks as the adapter above, so both change together when a flag is added.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Lighting"), 0x2uL to EnumEntry("DeadFrontBehavior"), 0x4uL to EnumEntry("OffOnly"))
        }
    }
  }

  /**
   * Read-only view of the cluster state. The five cluster attributes are nullable, while the
   * global lists, featureMap and clusterRevision are not.
   */
  interface Attributes : ClusterStruct {
    val onOff: Boolean?
    val globalSceneControl: Boolean?
    val onTime: UShort?
    val offWaitTime: UShort?
    val startUpOnOff: StartUpOnOffEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Field metadata comes from OnOff.Attribute, whose tags match the branches of
     * getFieldValueById.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OnOff.Attribute.structDescriptor

    /**
     * Returns null both for an unknown tag and for a known nullable attribute holding null, so the
     * result alone cannot tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> onOff
        0x4000u -> globalSceneControl
        0x4001u -> onTime
        0x4002u -> offWaitTime
        0x4003u -> startUpOnOff
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is unwrapped under the cluster id before any field is read.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For OnOff and the next three attributes, a missing value and one sent as null both leave
        // the field null, and neither case lists the tag.
        val onOff: Boolean? = clusterPayload.boolean.getOptionalNullable(0x0u, "OnOff").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val globalSceneControl: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4000u, "GlobalSceneControl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4000u)
          it.getOrNull()
        }
        val onTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x4001u, "OnTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4001u)
          it.getOrNull()
        }
        val offWaitTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x4002u, "OffWaitTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4002u)
          it.getOrNull()
        }
        // Unlike the four attributes above, StartUpOnOff is listed whenever it is present, even
        // when its value is null.
        val startUpOnOff: StartUpOnOffEnum? = clusterPayload.enum(StartUpOnOffEnum.adapter).getOptionalNullable(0x4003u, "StartUpOnOff").let {
          if (it.isPresent) attributeList.add(0x4003u)
          it.getOrNull()
        }
        // Global attributes use get and getList rather than the optional readers, and their tags
        // are appended unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attribute list is not read; 0xfffb is listed because attributeList
        // itself is rebuilt here. Example: a payload with only OnOff = true and OnTime = 10
        // besides the globals yields [0x0, 0x4001, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Tags appear in read order, cluster attributes first and then the globals.
        return AttributesImpl(onOff, globalSceneControl, onTime, offWaitTime, startUpOnOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, each of the five cluster attributes is written,
        // nulls included. With it on, only attributes whose tag is in value.attributeList are
        // written. Example: in strict mode, an attributeList lacking 0x4001 skips onTime even if
        // it holds a value.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.boolean.write(0x0u, value.onOff)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4000u)) {
          writer.boolean.write(0x4000u, value.globalSceneControl)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4001u)) {
          writer.ushort.write(0x4001u, value.onTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4002u)) {
          writer.ushort.write(0x4002u, value.offWaitTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4003u)) {
          writer.enum(StartUpOnOffEnum.adapter).write(0x4003u, value.startUpOnOff)
        }
        // The global attributes are written regardless of strictOperationValidation, and
        // attributeList goes out exactly as value holds it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable snapshot, open so that MutableAttributes can override the writable fields. The
   * default attributeList names all ten tags while acceptedCommandList defaults to empty, so a
   * default instance reports every attribute as supported and no command.
   */
  open class AttributesImpl(
    override val onOff: Boolean? = null,
    override val globalSceneControl: Boolean? = null,
    override val onTime: UShort? = null,
    override val offWaitTime: UShort? = null,
    override val startUpOnOff: StartUpOnOffEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x4000u,0x4001u,0x4002u,0x4003u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the ten values through other's getters. The list references are passed on, not copied,
     * so the new snapshot shares them with other.
     */
    constructor(other: Attributes) : this(other.onOff, other.globalSceneControl, other.onTime, other.offWaitTime, other.startUpOnOff, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Defaults read through this instance's getters, so copy on a MutableAttributes carries its
     * set values into a plain AttributesImpl. The result no longer records which fields were set.
     */
    fun copy(
      onOff: Boolean? = this.onOff,
      globalSceneControl: Boolean? = this.globalSceneControl,
      onTime: UShort? = this.onTime,
      offWaitTime: UShort? = this.offWaitTime,
      startUpOnOff: StartUpOnOffEnum? = this.startUpOnOff,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(onOff, globalSceneControl, onTime, offWaitTime, startUpOnOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all ten values through their getters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (onOff != other.onOff) return false
      if (globalSceneControl != other.globalSceneControl) return false
      if (onTime != other.onTime) return false
      if (offWaitTime != other.offWaitTime) return false
      if (startUpOnOff != other.startUpOnOff) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = listOf<Any?>(onOff, globalSceneControl, onTime, offWaitTime, startUpOnOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OnOff(onOff=$onOff, globalSceneControl=$globalSceneControl, onTime=$onTime, offWaitTime=$offWaitTime, startUpOnOff=$startUpOnOff, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Overlay on a snapshot in which only onTime, offWaitTime and startUpOnOff are writable. Each
   * one has a backing field where null means unset, and the getter then falls back to the snapshot
   * value.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Example: with snapshot onTime 5, setting onTime = 20 makes the getter return 20 and the
     * adapter write 20. Setting it back to null returns the getter to 5 and writes nothing, so a
     * null cannot be sent this way.
     */
    internal var _onTime: UShort? = null
    override var onTime: UShort?
      get() = _onTime ?: super.onTime
      set(value) {
        _onTime = value
      }

    internal var _offWaitTime: UShort? = null
    override var offWaitTime: UShort?
      get() = _offWaitTime ?: super.offWaitTime
      set(value) {
        _offWaitTime = value
      }

    /**
     * Same unset rule as onTime: a null backing field falls back to the snapshot and is skipped on
     * write.
     */
    internal var _startUpOnOff: StartUpOnOffEnum? = null
    override var startUpOnOff: StartUpOnOffEnum?
      get() = _startUpOnOff ?: super.startUpOnOff
      set(value) {
        _startUpOnOff = value
      }

    /**
     * Requires other to be a MutableAttributes as well. Values still compare through the getters,
     * so set fields count and unset ones fall back to the snapshot.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Reuses the snapshot hash, which reads through the overridden getters and so follows set
     * values too.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "OnOff.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot and wraps it with no field set, so writing the result straight back
       * emits no attributes.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Ignores strictOperationValidation and attributeList; the backing fields alone decide,
        // each written under its attribute tag.
        writer.wrapPayload(id)
        value._onTime?.let { writer.ushort.write(0x4001u, it) }
        value._offWaitTime?.let { writer.ushort.write(0x4002u, it) }
        value._startUpOnOff?.let { writer.enum(StartUpOnOffEnum.adapter).write(0x4003u, it) }
      }
    }
  }

  /**
   * Off carries no fields, and its requestId tag 0x0 matches OnOff.Command.off.
   */
  object OffCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
    ) : ClusterStruct {
      // Empty, so the descriptor's field map is empty too.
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

      // With no fields, every tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // Any two Off requests are equal and share the hash of an empty list.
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

        /**
         * Unwraps under requestId and returns a fresh Request; no field is taken from the payload.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only wraps the payload under requestId, with nothing inside.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Same shape as OffCommand, with tag 0x1 matching OnOff.Command.on.
   */
  object OnCommand {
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

      // As with Off, any two On requests are equal.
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
   * Same shape as OffCommand, with tag 0x2 matching OnOff.Command.toggle.
   */
  object ToggleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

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
   * Tag 0x42 matches OnOff.Command.onWithTimedOff; this is the only command here with fields.
   */
  object OnWithTimedOffCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x42u)

    /**
     * Defaults are a control bitmap with every flag clear and zero for both times. UShort bounds
     * both times to 0..65535.
     */
    class Request(
      val onOffControl: OnOffControlBitmap = OnOffControlBitmap(),
      val onTime: UShort = 0u,
      val offWaitTime: UShort = 0u,
    ) : ClusterStruct {
      // Field tags 0x0, 0x1 and 0x2 match getFieldValueById, read and write; none is nullable or a
      // list.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        onOffControl("onOffControl", 0x0u, "OnOffControlBitmap", Type.Bitmap, false, false),
        onTime("onTime", 0x1u, "UShort", Type.UShort, false, false),
        offWaitTime("offWaitTime", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> onOffControl
          0x1u -> onTime
          0x2u -> offWaitTime
          else -> null
        }

      // Compares all three fields, and hashCode hashes the same three, so equal requests hash
      // alike.
      override fun equals(other: Any?): Boolean =
        other is Request && onOffControl == other.onOffControl && onTime == other.onTime && offWaitTime == other.offWaitTime

      override fun hashCode(): Int = listOf<Any?>(onOffControl, onTime, offWaitTime).hashCode()

      override fun toString(): String =
        "Request(onOffControl=$onOffControl, onTime=$onTime, offWaitTime=$offWaitTime)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each of the three fields must be in the map with its declared type. A missing key
            // yields null, and casting that null to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.onOffControl] as OnOffControlBitmap, fields[CommandFields.onTime] as UShort, fields[CommandFields.offWaitTime] as UShort)
          }

        /**
         * All three fields are required reads by tag; the name strings are passed alongside each
         * tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            onOffControl = clusterPayload.bitmap(OnOffControlBitmap.adapter).get(0x0u, "OnOffControl"),
            onTime = clusterPayload.ushort.get(0x1u, "OnTime"),
            offWaitTime = clusterPayload.ushort.get(0x2u, "OffWaitTime"),
          )
        }

        /**
         * After wrapping under requestId, writes the fields in tag order 0x0, 0x1, 0x2.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(OnOffControlBitmap.adapter).write(0x0u, value.onOffControl)
          writer.ushort.write(0x1u, value.onTime)
          writer.ushort.write(0x2u, value.offWaitTime)
        }
      }
    }
  }
}
