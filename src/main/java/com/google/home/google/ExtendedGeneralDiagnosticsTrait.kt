/*
 * Holds the wire model of the ExtendedGeneralDiagnostics cluster. It defines two enums and a
 * Feature bitmap with no known members, the Attributes interface with its reading and writing
 * Adapter, an immutable AttributesImpl, and a MutableAttributes that overlays two writable
 * booleans. It also defines the ExtendedHardwareFaultChange event struct with its own Adapter.
 * Reading unwraps the payload under the cluster id, pulls each field by tag and builds an
 * AttributesImpl; writing wraps under the same id and emits fields by tag. The Attributes adapter
 * tracks which optional attributes arrived, and the writer consults that list when strict
 * validation is on.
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
 * Data model of the Google trait ExtendedGeneralDiagnostics (0x6006fe29). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedGeneralDiagnosticsTrait {
  /**
   * Used by every wrapPayload and unwrapPayload call in the adapters below and by the event's
   * ScopedEventId, so all of them tag payloads with this one cluster.
   */
  val id: ClusterId = ClusterId(0x6006fe29u, "ExtendedGeneralDiagnostics")

  /**
   * UnknownValue is the only entry, so the adapter built from values() and the enum descriptor
   * each know a single value. The traitId default is computed from a new ClusterId for each entry.
   */
  enum class ExtendedHardwareFault(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe29u).traitId,
    override val typeName: String = "ExtendedHardwareFault",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ExtendedHardwareFault"
        // Keyed by each entry's value through toEnumDescriptor, so this map holds one key.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ExtendedHardwareFault> = EnumAdapter(values())
    }
  }

  /**
   * Same shape as ExtendedHardwareFault: one UnknownValue entry, its own typeName, and a
   * descriptor and adapter built from the entries.
   */
  enum class SensorFaultType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe29u).traitId,
    override val typeName: String = "SensorFaultType",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SensorFaultType"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SensorFaultType> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no defined bits. toRaw is always 0, all instances are equal with hash 0, and any
   * featureMap read back compares equal to Feature().
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe29u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty MutableBitmap whatever the value, and toRuntime drops every bit it is
          // given, so a round trip always yields Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, because the bitmap declares no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Common view of the attributes, implemented by AttributesImpl and MutableAttributes and
   * extended by the ExtendedGeneralDiagnostics trait. The first five properties are nullable and
   * may be missing from a payload; the last five are read by the Adapter as required.
   */
  interface Attributes : ClusterStruct {
    val extendedActiveHardwareFaults: List<ExtendedHardwareFault>?
    val sensorFaults: List<SensorFaultType>?
    val analyticsEnabled: Boolean?
    val logUploadEnabled: Boolean?
    val lastContactTimestamp: UInt?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the Attribute enum's descriptor, so generic field access resolves through that
     * enum.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedGeneralDiagnostics.Attribute.structDescriptor

    /**
     * Maps each tag back to its property. An unknown tag and an absent nullable attribute both
     * give null, so null alone does not tell them apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> extendedActiveHardwareFaults
        0x1u -> sensorFaults
        0x2u -> analyticsEnabled
        0x3u -> logUploadEnabled
        0x4u -> lastContactTimestamp
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the payload under the cluster id before any field is read. The five optional
       * attributes are read with getOptionalNullable or getOptionalNullableList, which report
       * presence and value separately.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: take a payload with analyticsEnabled true, no logUploadEnabled, a null
        // lastContactTimestamp and neither fault list. It yields attributeList [0x2, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd], with the absent and null attributes both read as null.
        val extendedActiveHardwareFaults: List<ExtendedHardwareFault>? = clusterPayload.enum(ExtendedHardwareFault.adapter).getOptionalNullableList(0x0u, "ExtendedActiveHardwareFaults").let {
          // A tag is listed only when the attribute is both present and non-null, so a present
          // null is read as null but left out of the list.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val sensorFaults: List<SensorFaultType>? = clusterPayload.enum(SensorFaultType.adapter).getOptionalNullableList(0x1u, "SensorFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val analyticsEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "AnalyticsEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val logUploadEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "LogUploadEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val lastContactTimestamp: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "LastContactTimestamp").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // From here on the fields are required: get and getList are used instead of the optional
        // readers, and each tag is added to attributeList without a presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading anything from the payload, because attributeList is the
        // list built in this method.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow constructor order, and the rebuilt attributeList takes the place of the
        // default list that lists every tag.
        return AttributesImpl(extendedActiveHardwareFaults, sensorFaults, analyticsEnabled, logUploadEnabled, lastContactTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps under the cluster id. Without strictOperationValidation, each optional attribute is
       * passed to the writer even when null; with it, only those whose tag is in
       * value.attributeList are written. For example, under strict validation with attributeList
       * [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], analyticsEnabled is the only optional
       * attribute written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(ExtendedHardwareFault.adapter).writeList(0x0u, value.extendedActiveHardwareFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(SensorFaultType.adapter).writeList(0x1u, value.sensorFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.analyticsEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.logUploadEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.lastContactTimestamp)
        }
        // These five fields are written in every case, whatever the validation setting.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable holder. Built directly, its attributeList defaults to every tag, unlike the list
   * Adapter.read builds from what actually arrived.
   */
  open class AttributesImpl(
    override val extendedActiveHardwareFaults: List<ExtendedHardwareFault>? = null,
    override val sensorFaults: List<SensorFaultType>? = null,
    override val analyticsEnabled: Boolean? = null,
    override val logUploadEnabled: Boolean? = null,
    override val lastContactTimestamp: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes; MutableAttributes takes over a read result this
     * way.
     */
    constructor(other: Attributes) : this(other.extendedActiveHardwareFaults, other.sensorFaults, other.analyticsEnabled, other.logUploadEnabled, other.lastContactTimestamp, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is kept unless passed, so setting an optional attribute through copy without
     * adding its tag leaves it unwritten by a strict writer.
     */
    fun copy(
      extendedActiveHardwareFaults: List<ExtendedHardwareFault>? = this.extendedActiveHardwareFaults,
      sensorFaults: List<SensorFaultType>? = this.sensorFaults,
      analyticsEnabled: Boolean? = this.analyticsEnabled,
      logUploadEnabled: Boolean? = this.logUploadEnabled,
      lastContactTimestamp: UInt? = this.lastContactTimestamp,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(extendedActiveHardwareFaults, sensorFaults, analyticsEnabled, logUploadEnabled, lastContactTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares through the interface
     * properties, so overridden getters in a subclass take part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (extendedActiveHardwareFaults != other.extendedActiveHardwareFaults) return false
      if (sensorFaults != other.sensorFaults) return false
      if (analyticsEnabled != other.analyticsEnabled) return false
      if (logUploadEnabled != other.logUploadEnabled) return false
      if (lastContactTimestamp != other.lastContactTimestamp) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values equals compares, held in a list, so equal objects hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(extendedActiveHardwareFaults, sensorFaults, analyticsEnabled, logUploadEnabled, lastContactTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedGeneralDiagnostics(extendedActiveHardwareFaults=$extendedActiveHardwareFaults, sensorFaults=$sensorFaults, analyticsEnabled=$analyticsEnabled, logUploadEnabled=$logUploadEnabled, lastContactTimestamp=$lastContactTimestamp, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Starts from a snapshot of the given attributes and overlays the two writable booleans; no
   * other attribute can change.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds the local change, where null means unchanged and the getter falls back to the base
     * value. Assigning null therefore reverts to the base value instead of clearing it.
     */
    internal var _analyticsEnabled: Boolean? = null
    override var analyticsEnabled: Boolean?
      get() = _analyticsEnabled ?: super.analyticsEnabled
      set(value) {
        _analyticsEnabled = value
      }

    /**
     * Same overlay scheme as analyticsEnabled, for logUploadEnabled.
     */
    internal var _logUploadEnabled: Boolean? = null
    override var logUploadEnabled: Boolean?
      get() = _logUploadEnabled ?: super.logUploadEnabled
      set(value) {
        _logUploadEnabled = value
      }

    /**
     * Requires both sides to be MutableAttributes. It then compares effective values, overrides
     * included, through AttributesImpl.equals.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * AttributesImpl.hashCode reads the overridden getters, so the hash follows the overlaid
     * values as well.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ExtendedGeneralDiagnostics.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes and wraps it with no overrides set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Base values from the read are never written, only the non-null overrides under tags 0x2
        // and 0x3. For example, after analyticsEnabled = false and no other change, the payload
        // holds just tag 0x2 with false; with nothing set, it holds only the cluster wrapper.
        writer.wrapPayload(id)
        value._analyticsEnabled?.let { writer.boolean.write(0x2u, it) }
        value._logUploadEnabled?.let { writer.boolean.write(0x3u, it) }
      }
    }
  }

  /**
   * Payload of the trait's single event. Every field is nullable, and EventFields describes the
   * same tags 0x0 to 0x4.
   */
  interface ExtendedHardwareFaultChange : ClusterStruct {
    val priority: UInt?
    val current: List<ExtendedHardwareFault>?
    val currentSensorFaults: List<SensorFaultType>?
    val previous: List<ExtendedHardwareFault>?
    val previousSensorFaults: List<SensorFaultType>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.structDescriptor

    /**
     * Unknown tags return null, as do fields whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> current
        0x2u -> currentSensorFaults
        0x3u -> previous
        0x4u -> previousSensorFaults
        else -> null
      }
  }

  /**
   * Immutable event struct. All fields default to null, so ExtendedHardwareFaultChangeImpl() is an
   * event with nothing set.
   */
  class ExtendedHardwareFaultChangeImpl(
    override val priority: UInt? = null,
    override val current: List<ExtendedHardwareFault>? = null,
    override val currentSensorFaults: List<SensorFaultType>? = null,
    override val previous: List<ExtendedHardwareFault>? = null,
    override val previousSensorFaults: List<SensorFaultType>? = null,
  ) : ExtendedHardwareFaultChange {
    /**
     * Equal to any ExtendedHardwareFaultChange with the same five values, including an event
     * object whose delegated fields match.
     */
    override fun equals(other: Any?): Boolean =
      other is ExtendedHardwareFaultChange && priority == other.priority && current == other.current && currentSensorFaults == other.currentSensorFaults && previous == other.previous && previousSensorFaults == other.previousSensorFaults

    override fun hashCode(): Int = listOf<Any?>(priority, current, currentSensorFaults, previous, previousSensorFaults).hashCode()

    override fun toString(): String = "ExtendedHardwareFaultChange(priority=$priority, current=$current, currentSensorFaults=$currentSensorFaults, previous=$previous, previousSensorFaults=$previousSensorFaults)"

    companion object Adapter : StructAdapter<ExtendedHardwareFaultChange> {
      /**
       * Event 0x0 within this cluster. ExtendedHardwareFaultChangeEvent reports it as its eventId,
       * and MatterEventFactory registers under it.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedGeneralDiagnosticsTrait.id, 0x0u)

      /**
       * Fields are read with getNullable and getNullableList rather than the optional readers, so
       * no presence is tracked, unlike the Attributes read.
       */
      override fun read(reader: ClusterPayloadReader): ExtendedHardwareFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ExtendedHardwareFaultChangeImpl(
          priority = clusterPayload.uint.getNullable(0x0u, "Priority"),
          current = clusterPayload.enum(ExtendedHardwareFault.adapter).getNullableList(0x1u, "Current"),
          currentSensorFaults = clusterPayload.enum(SensorFaultType.adapter).getNullableList(0x2u, "CurrentSensorFaults"),
          previous = clusterPayload.enum(ExtendedHardwareFault.adapter).getNullableList(0x3u, "Previous"),
          previousSensorFaults = clusterPayload.enum(SensorFaultType.adapter).getNullableList(0x4u, "PreviousSensorFaults"),
        )
      }

      /**
       * Writes all five fields in tag order and passes nulls to the writer unchanged.
       */
      override fun write(writer: ClusterPayloadWriter, value: ExtendedHardwareFaultChange) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.priority)
        writer.enum(ExtendedHardwareFault.adapter).writeList(0x1u, value.current)
        writer.enum(SensorFaultType.adapter).writeList(0x2u, value.currentSensorFaults)
        writer.enum(ExtendedHardwareFault.adapter).writeList(0x3u, value.previous)
        writer.enum(SensorFaultType.adapter).writeList(0x4u, value.previousSensorFaults)
      }
    }
  }
}
