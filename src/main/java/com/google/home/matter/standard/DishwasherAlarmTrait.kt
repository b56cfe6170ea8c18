/*
 * Models the DishwasherAlarm cluster data: two bitmap types with adapters between their Boolean
 * fields and raw bits, the attribute structure with a StructAdapter that reads and writes it
 * through a cluster payload, and the Notify event structure with its own adapter. Reading an
 * attribute payload builds an AttributesImpl whose attribute list records which tags actually
 * arrived. That list later drives supports in DishwasherAlarmImpl, and under strict validation it
 * also decides which optional attributes write emits. The descriptors here are what the enums in
 * DishwasherAlarm expose for tag-based generic access.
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

/** Data model of the Matter cluster DishwasherAlarm (0x005d): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object DishwasherAlarmTrait {
  /**
   * Cluster id 0x5d. The adapters wrap and unwrap payloads with this id, and the bitmaps build
   * their trait id from the same number.
   */
  val id: ClusterId = ClusterId(0x5du, "DishwasherAlarm")

  data class AlarmBitmap(
    val inflowError: Boolean = false,
    val drainError: Boolean = false,
    val doorError: Boolean = false,
    val tempTooLow: Boolean = false,
    val tempTooHigh: Boolean = false,
    val waterLevelError: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x5du).traitId, "AlarmBitmap") {
    // Converts through the adapter into a Bitmap and then into its raw number; for example,
    // doorError and tempTooHigh set gives 0x4 or 0x10, which is 0x14.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<AlarmBitmap> =
        object : BitmapAdapter<AlarmBitmap> {
          // Sets one bit per flag, from 0x1 for inflowError up to 0x20 for waterLevelError.
          override fun toRaw(value: AlarmBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.inflowError)
              set(0x2uL, value.drainError)
              set(0x4uL, value.doorError)
              set(0x8uL, value.tempTooLow)
              set(0x10uL, value.tempTooHigh)
              set(0x20uL, value.waterLevelError)
            }

          // Each field reads only its own bit, so any bits outside 0x1 to 0x20 in the input are
          // dropped.
          override fun toRuntime(value: Bitmap): AlarmBitmap =
            AlarmBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "AlarmBitmap"
          // Maps each bit to its display name, using the same masks as the adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("InflowError"), 0x2uL to EnumEntry("DrainError"), 0x4uL to EnumEntry("DoorError"), 0x8uL to EnumEntry("TempTooLow"), 0x10uL to EnumEntry("TempTooHigh"), 0x20uL to EnumEntry("WaterLevelError"))
        }
    }
  }

  data class Feature(
    val reset: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x5du).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Only bit 0x1 is used, so reset true gives raw value 1 and reset false gives 0.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.reset)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Reset"))
        }
    }
  }

  /**
   * The nullable members are the optional alarm bitmaps, which a device may lack; the lists,
   * feature map and revision are always filled.
   */
  interface Attributes : ClusterStruct {
    val mask: AlarmBitmap?
    val latch: AlarmBitmap?
    val state: AlarmBitmap?
    val supported: AlarmBitmap?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DishwasherAlarm.Attribute.structDescriptor

    /**
     * Uses the same tags as DishwasherAlarm.Attribute; any other tag returns null, which cannot be
     * told apart from an attribute that holds null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> mask
        0x1u -> latch
        0x2u -> state
        0x3u -> supported
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The wrapper carrying the cluster id is removed before any field is read, mirroring
        // wrapPayload in write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An optional attribute is recorded only when it is present with a non-null value. Present
        // but null yields null and no list entry, the same as absent.
        val mask: AlarmBitmap? = clusterPayload.bitmap(AlarmBitmap.adapter).getOptionalNullable(0x0u, "Mask").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val latch: AlarmBitmap? = clusterPayload.bitmap(AlarmBitmap.adapter).getOptionalNullable(0x1u, "Latch").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val state: AlarmBitmap? = clusterPayload.bitmap(AlarmBitmap.adapter).getOptionalNullable(0x2u, "State").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val supported: AlarmBitmap? = clusterPayload.bitmap(AlarmBitmap.adapter).getOptionalNullable(0x3u, "Supported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The required attributes are read without an optional wrapper and are always recorded.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attribute list is not read from the payload: its own tag is added and the list built
        // here takes its place. For example, a payload with only mask and state gives 0x0, 0x2,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(mask, latch, state, supported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation on, an optional attribute is written only when its tag is in the
        // value's attribute list; with it off, every optional attribute is written, nulls
        // included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bitmap(AlarmBitmap.adapter).write(0x0u, value.mask)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.bitmap(AlarmBitmap.adapter).write(0x1u, value.latch)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.bitmap(AlarmBitmap.adapter).write(0x2u, value.state)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.bitmap(AlarmBitmap.adapter).write(0x3u, value.supported)
        }
        // The required attributes are written unconditionally, in ascending tag order, after the
        // optional ones.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults list every attribute, so supports returns true for all nine even though the four
   * bitmaps are null and the revision is 0.
   */
  open class AttributesImpl(
    override val mask: AlarmBitmap? = null,
    override val latch: AlarmBitmap? = null,
    override val state: AlarmBitmap? = null,
    override val supported: AlarmBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes member values from any Attributes implementation; the lists are passed as they are,
     * not duplicated.
     */
    constructor(other: Attributes) : this(other.mask, other.latch, other.state, other.supported, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: any argument not given keeps this instance's value.
     */
    fun copy(
      mask: AlarmBitmap? = this.mask,
      latch: AlarmBitmap? = this.latch,
      state: AlarmBitmap? = this.state,
      supported: AlarmBitmap? = this.supported,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(mask, latch, state, supported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, so an AttributesImpl can equal another implementation that holds
      // the same nine values.
      if (other !is Attributes) return false
      if (mask != other.mask) return false
      if (latch != other.latch) return false
      if (state != other.state) return false
      if (supported != other.supported) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the nine values in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(mask, latch, state, supported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "DishwasherAlarm(mask=$mask, latch=$latch, state=$state, supported=$supported, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Member tags 0x0 to 0x3 match the EventFields entries in DishwasherAlarm.NotifyEvent.
   */
  interface Notify : ClusterStruct {
    val active: AlarmBitmap?
    val inactive: AlarmBitmap?
    val state: AlarmBitmap?
    val mask: AlarmBitmap?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DishwasherAlarm.NotifyEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> active
        0x1u -> inactive
        0x2u -> state
        0x3u -> mask
        else -> null
      }
  }

  class NotifyImpl(
    override val active: AlarmBitmap? = null,
    override val inactive: AlarmBitmap? = null,
    override val state: AlarmBitmap? = null,
    override val mask: AlarmBitmap? = null,
  ) : Notify {
    override fun equals(other: Any?): Boolean =
      other is Notify && active == other.active && inactive == other.inactive && state == other.state && mask == other.mask

    /**
     * Hashes the four fields in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(active, inactive, state, mask).hashCode()

    override fun toString(): String = "Notify(active=$active, inactive=$inactive, state=$state, mask=$mask)"

    companion object Adapter : StructAdapter<Notify> {
      /**
       * Event 0x0 scoped to this cluster; NotifyEvent also takes its eventId string from this id.
       */
      val id: ScopedEventId = ScopedEventId(DishwasherAlarmTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): Notify {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // Each of the four fields is read with getNullable rather than the optional form used for
        // attributes, so no presence flag is kept.
        return NotifyImpl(
          active = clusterPayload.bitmap(AlarmBitmap.adapter).getNullable(0x0u, "Active"),
          inactive = clusterPayload.bitmap(AlarmBitmap.adapter).getNullable(0x1u, "Inactive"),
          state = clusterPayload.bitmap(AlarmBitmap.adapter).getNullable(0x2u, "State"),
          mask = clusterPayload.bitmap(AlarmBitmap.adapter).getNullable(0x3u, "Mask"),
        )
      }

      /**
       * All four fields are written every time, in tag order, null ones included.
       */
      override fun write(writer: ClusterPayloadWriter, value: Notify) {
        writer.wrapPayload(id)
        writer.bitmap(AlarmBitmap.adapter).write(0x0u, value.active)
        writer.bitmap(AlarmBitmap.adapter).write(0x1u, value.inactive)
        writer.bitmap(AlarmBitmap.adapter).write(0x2u, value.state)
        writer.bitmap(AlarmBitmap.adapter).write(0x3u, value.mask)
      }
    }
  }
}
