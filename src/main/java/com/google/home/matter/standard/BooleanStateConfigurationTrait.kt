/*
 * Defines the BooleanStateConfiguration cluster for the serialization layer: its id, three bitmaps
 * with their bit masks, the attribute set and the payloads of its two events. Attributes.Adapter
 * is the full read and write path: it unwraps the cluster payload, decodes each tag and rebuilds
 * attributeList from the values found, and on write it consults that list under strict validation.
 * AttributesImpl holds a snapshot, and MutableAttributes layers one editable field over it, which
 * its own adapter writes alone. Each event payload pairs an interface, an implementation and an
 * adapter keyed by a ScopedEventId under this cluster's id.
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

/** Data model of the Matter cluster BooleanStateConfiguration (0x0080): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object BooleanStateConfigurationTrait {
  /**
   * Cluster id 0x80; the bitmaps take its traitId, and the attribute adapters and event ids are
   * scoped by it.
   */
  val id: ClusterId = ClusterId(0x80u, "BooleanStateConfiguration")

  /**
   * Alarm mode flags; as a data class, its equality and hashing cover both booleans.
   */
  data class AlarmModeBitmap(
    val visual: Boolean = false,
    val audible: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x80u).traitId, "AlarmModeBitmap") {
    // Encodes through the adapter and flattens the result to an integer. With the masks OR-ed,
    // visual alone gives 0x1 and both flags give 0x3.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<AlarmModeBitmap> =
        object : BitmapAdapter<AlarmModeBitmap> {
          override fun toRaw(value: AlarmModeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.visual)
              set(0x2uL, value.audible)
            }

          // Decoding tests each mask on its own, so bits outside 0x1 and 0x2 are ignored.
          override fun toRuntime(value: Bitmap): AlarmModeBitmap =
            AlarmModeBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      // Names each mask for generic display; the keys must match the masks used in adapter.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "AlarmModeBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Visual"), 0x2uL to EnumEntry("Audible"))
        }
    }
  }

  /**
   * Sensor fault flags with a single mask, 0x1, for generalFault.
   */
  data class SensorFaultBitmap(
    val generalFault: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x80u).traitId, "SensorFaultBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<SensorFaultBitmap> =
        object : BitmapAdapter<SensorFaultBitmap> {
          override fun toRaw(value: SensorFaultBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.generalFault)
            }

          override fun toRuntime(value: Bitmap): SensorFaultBitmap =
            SensorFaultBitmap(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "SensorFaultBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("GeneralFault"))
        }
    }
  }

  /**
   * Feature flags of the cluster, with one mask per property.
   */
  data class Feature(
    val visual: Boolean = false,
    val audible: Boolean = false,
    val alarmSuppress: Boolean = false,
    val sensitivityLevel: Boolean = false,
    val faultEvents: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x80u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The masks are the powers of two from 0x1 to 0x10 in property order, so visual plus
          // sensitivityLevel encodes as 0x9.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.visual)
              set(0x2uL, value.audible)
              set(0x4uL, value.alarmSuppress)
              set(0x8uL, value.sensitivityLevel)
              set(0x10uL, value.faultEvents)
            }

          // The constructor arguments follow the same mask order as toRaw, so the two must change
          // together.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Visual"), 0x2uL to EnumEntry("Audible"), 0x4uL to EnumEntry("AlarmSuppress"), 0x8uL to EnumEntry("SensitivityLevel"), 0x10uL to EnumEntry("FaultEvents"))
        }
    }
  }

  /**
   * Read-only attribute view. The eight cluster-specific values are nullable because read leaves
   * them null when absent or null.
   */
  interface Attributes : ClusterStruct {
    val currentSensitivityLevel: UByte?
    val supportedSensitivityLevels: UByte?
    val defaultSensitivityLevel: UByte?
    val alarmsActive: AlarmModeBitmap?
    val alarmsSuppressed: AlarmModeBitmap?
    val alarmsEnabled: AlarmModeBitmap?
    val alarmsSupported: AlarmModeBitmap?
    val sensorFault: SensorFaultBitmap?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Resolves to the descriptor held by the trait's Attribute enum, so generic access uses the
     * same field set.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BooleanStateConfiguration.Attribute.structDescriptor

    /**
     * Tag-to-value lookup. 0x0 to 0x7 are the cluster attributes and 0xfff8 to 0xfffd the global
     * ones, so 0xfffa and any other tag give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentSensitivityLevel
        0x1u -> supportedSensitivityLevels
        0x2u -> defaultSensitivityLevel
        0x3u -> alarmsActive
        0x4u -> alarmsSuppressed
        0x5u -> alarmsEnabled
        0x6u -> alarmsSupported
        0x7u -> sensorFault
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The cluster wrapper must be removed before readPayload; the attributes are then read in
       * tag order.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag joins attributeList only when it is present with a non-null value. A present null
        // still sets the field to null but leaves the tag out. Example: 0x0 holding 2, 0x1 absent
        // and 0x2 holding null give the values 2, null and null, with the list so far just [0x0].
        val currentSensitivityLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "CurrentSensitivityLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val supportedSensitivityLevels: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "SupportedSensitivityLevels").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val defaultSensitivityLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "DefaultSensitivityLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The bitmap attributes decode through their adapters, so only the masks each adapter
        // knows survive.
        val alarmsActive: AlarmModeBitmap? = clusterPayload.bitmap(AlarmModeBitmap.adapter).getOptionalNullable(0x3u, "AlarmsActive").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val alarmsSuppressed: AlarmModeBitmap? = clusterPayload.bitmap(AlarmModeBitmap.adapter).getOptionalNullable(0x4u, "AlarmsSuppressed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val alarmsEnabled: AlarmModeBitmap? = clusterPayload.bitmap(AlarmModeBitmap.adapter).getOptionalNullable(0x5u, "AlarmsEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val alarmsSupported: AlarmModeBitmap? = clusterPayload.bitmap(AlarmModeBitmap.adapter).getOptionalNullable(0x6u, "AlarmsSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val sensorFault: SensorFaultBitmap? = clusterPayload.bitmap(SensorFaultBitmap.adapter).getOptionalNullable(0x7u, "SensorFault").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global attributes are always added to attributeList, in tag order after the
        // cluster-specific ones.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without a read, because the list is rebuilt here rather than taken from
        // the payload.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The positional arguments must follow the order of the AttributesImpl constructor.
        return AttributesImpl(currentSensitivityLevel, supportedSensitivityLevels, defaultSensitivityLevel, alarmsActive, alarmsSuppressed, alarmsEnabled, alarmsSupported, sensorFault, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes a full snapshot. With strictOperationValidation, a cluster-specific attribute is
       * written only if its tag is in attributeList; without it, all eight are written, nulls
       * included. Round trip: a value read with tag 0x3 absent has no 0x3 in its list, so a strict
       * write omits alarmsActive.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.currentSensitivityLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.supportedSensitivityLevels)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.defaultSensitivityLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.bitmap(AlarmModeBitmap.adapter).write(0x3u, value.alarmsActive)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.bitmap(AlarmModeBitmap.adapter).write(0x4u, value.alarmsSuppressed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.bitmap(AlarmModeBitmap.adapter).write(0x5u, value.alarmsEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.bitmap(AlarmModeBitmap.adapter).write(0x6u, value.alarmsSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.bitmap(SensorFaultBitmap.adapter).write(0x7u, value.sensorFault)
        }
        // The five global attributes are written unconditionally, with attributeList exactly as
        // stored.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Snapshot of all attributes. Defaults are null values, empty id lists, a Feature with no flags,
   * revision 0 and an attributeList naming all thirteen tags, so a default instance passes every
   * strict-validation check.
   */
  open class AttributesImpl(
    override val currentSensitivityLevel: UByte? = null,
    override val supportedSensitivityLevels: UByte? = null,
    override val defaultSensitivityLevel: UByte? = null,
    override val alarmsActive: AlarmModeBitmap? = null,
    override val alarmsSuppressed: AlarmModeBitmap? = null,
    override val alarmsEnabled: AlarmModeBitmap? = null,
    override val alarmsSupported: AlarmModeBitmap? = null,
    override val sensorFault: SensorFaultBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies through the other instance's getters, so a MutableAttributes source contributes its
     * pending value.
     */
    constructor(other: Attributes) : this(other.currentSensitivityLevel, other.supportedSensitivityLevels, other.defaultSensitivityLevel, other.alarmsActive, other.alarmsSuppressed, other.alarmsEnabled, other.alarmsSupported, other.sensorFault, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Always returns a plain AttributesImpl; any field not passed keeps the value of this
     * instance's getter.
     */
    fun copy(
      currentSensitivityLevel: UByte? = this.currentSensitivityLevel,
      supportedSensitivityLevels: UByte? = this.supportedSensitivityLevels,
      defaultSensitivityLevel: UByte? = this.defaultSensitivityLevel,
      alarmsActive: AlarmModeBitmap? = this.alarmsActive,
      alarmsSuppressed: AlarmModeBitmap? = this.alarmsSuppressed,
      alarmsEnabled: AlarmModeBitmap? = this.alarmsEnabled,
      alarmsSupported: AlarmModeBitmap? = this.alarmsSupported,
      sensorFault: SensorFaultBitmap? = this.sensorFault,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentSensitivityLevel, supportedSensitivityLevels, defaultSensitivityLevel, alarmsActive, alarmsSuppressed, alarmsEnabled, alarmsSupported, sensorFault, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes and compares all thirteen values through their getters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentSensitivityLevel != other.currentSensitivityLevel) return false
      if (supportedSensitivityLevels != other.supportedSensitivityLevels) return false
      if (defaultSensitivityLevel != other.defaultSensitivityLevel) return false
      if (alarmsActive != other.alarmsActive) return false
      if (alarmsSuppressed != other.alarmsSuppressed) return false
      if (alarmsEnabled != other.alarmsEnabled) return false
      if (alarmsSupported != other.alarmsSupported) return false
      if (sensorFault != other.sensorFault) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * List-based hash over the same thirteen values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(currentSensitivityLevel, supportedSensitivityLevels, defaultSensitivityLevel, alarmsActive, alarmsSuppressed, alarmsEnabled, alarmsSupported, sensorFault, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "BooleanStateConfiguration(currentSensitivityLevel=$currentSensitivityLevel, supportedSensitivityLevels=$supportedSensitivityLevels, defaultSensitivityLevel=$defaultSensitivityLevel, alarmsActive=$alarmsActive, alarmsSuppressed=$alarmsSuppressed, alarmsEnabled=$alarmsEnabled, alarmsSupported=$alarmsSupported, sensorFault=$sensorFault, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable layer over a snapshot. Only currentSensitivityLevel can be set; the rest stay as
   * read-only superclass values.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds the pending value. Null means not set, and this is the only field
     * MutableAttributes.Adapter.write sends.
     */
    internal var _currentSensitivityLevel: UByte? = null
    /**
     * Returns the pending value if there is one, else the snapshot's. Setting null clears the
     * pending value, so the getter shows the snapshot again and the next write omits tag 0x0.
     */
    override var currentSensitivityLevel: UByte?
      get() = _currentSensitivityLevel ?: super.currentSensitivityLevel
      set(value) {
        _currentSensitivityLevel = value
      }

    /**
     * Equal only to another MutableAttributes with the same effective values; the hash is the
     * superclass one.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "BooleanStateConfiguration.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot and wraps it with nothing pending.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Tag 0x0 is written only when a value is pending, and no global attribute is written
        // here, so an empty edit leaves only what wrapPayload produced.
        value._currentSensitivityLevel?.let { writer.ubyte.write(0x0u, it) }
      }
    }
  }

  /**
   * Payload of the AlarmsStateChanged event. Both bitmaps are nullable, and its descriptor is the
   * one in BooleanStateConfiguration.AlarmsStateChangedEvent.EventFields.
   */
  interface AlarmsStateChanged : ClusterStruct {
    val alarmsActive: AlarmModeBitmap?
    val alarmsSuppressed: AlarmModeBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BooleanStateConfiguration.AlarmsStateChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmsActive
        0x1u -> alarmsSuppressed
        else -> null
      }
  }

  /**
   * Plain payload holder; equality accepts any AlarmsStateChanged with equal bitmaps.
   */
  class AlarmsStateChangedImpl(
    override val alarmsActive: AlarmModeBitmap? = null,
    override val alarmsSuppressed: AlarmModeBitmap? = null,
  ) : AlarmsStateChanged {
    override fun equals(other: Any?): Boolean =
      other is AlarmsStateChanged && alarmsActive == other.alarmsActive && alarmsSuppressed == other.alarmsSuppressed

    override fun hashCode(): Int = listOf<Any?>(alarmsActive, alarmsSuppressed).hashCode()

    override fun toString(): String = "AlarmsStateChanged(alarmsActive=$alarmsActive, alarmsSuppressed=$alarmsSuppressed)"

    companion object Adapter : StructAdapter<AlarmsStateChanged> {
      /**
       * Event 0x0 of this cluster. It is used to unwrap on read and wrap on write, and its string
       * form becomes the event's eventId.
       */
      val id: ScopedEventId = ScopedEventId(BooleanStateConfigurationTrait.id, 0x0u)

      /**
       * Unwraps with the event id, then reads both tags with getNullable, so a null tag yields a
       * null field.
       */
      override fun read(reader: ClusterPayloadReader): AlarmsStateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AlarmsStateChangedImpl(
          alarmsActive = clusterPayload.bitmap(AlarmModeBitmap.adapter).getNullable(0x0u, "AlarmsActive"),
          alarmsSuppressed = clusterPayload.bitmap(AlarmModeBitmap.adapter).getNullable(0x1u, "AlarmsSuppressed"),
        )
      }

      /**
       * Both tags are always written, null values included; unlike the attribute adapter, nothing
       * here is checked.
       */
      override fun write(writer: ClusterPayloadWriter, value: AlarmsStateChanged) {
        writer.wrapPayload(id)
        writer.bitmap(AlarmModeBitmap.adapter).write(0x0u, value.alarmsActive)
        writer.bitmap(AlarmModeBitmap.adapter).write(0x1u, value.alarmsSuppressed)
      }
    }
  }

  /**
   * Payload of the SensorFault event, with a single nullable bitmap under tag 0x0.
   */
  interface SensorFault : ClusterStruct {
    val sensorFault: SensorFaultBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BooleanStateConfiguration.SensorFaultEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sensorFault
        else -> null
      }
  }

  /**
   * Plain payload holder, equal to any SensorFault with an equal bitmap.
   */
  class SensorFaultImpl(
    override val sensorFault: SensorFaultBitmap? = null,
  ) : SensorFault {
    override fun equals(other: Any?): Boolean =
      other is SensorFault && sensorFault == other.sensorFault

    override fun hashCode(): Int = listOf<Any?>(sensorFault).hashCode()

    override fun toString(): String = "SensorFault(sensorFault=$sensorFault)"

    companion object Adapter : StructAdapter<SensorFault> {
      /**
       * Event 0x1 of this cluster, used for unwrapping, wrapping and the event's eventId.
       */
      val id: ScopedEventId = ScopedEventId(BooleanStateConfigurationTrait.id, 0x1u)

      /**
       * Unwraps with the event id before reading tag 0x0 as a nullable bitmap.
       */
      override fun read(reader: ClusterPayloadReader): SensorFault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SensorFaultImpl(
          sensorFault = clusterPayload.bitmap(SensorFaultBitmap.adapter).getNullable(0x0u, "SensorFault"),
        )
      }

      /**
       * Writes the wrapper, then tag 0x0, even when the bitmap is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: SensorFault) {
        writer.wrapPayload(id)
        writer.bitmap(SensorFaultBitmap.adapter).write(0x0u, value.sensorFault)
      }
    }
  }
}
