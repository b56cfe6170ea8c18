/*
 * Holds the PressureMeasurement data model and its payload codec. Attributes.Adapter.read unwraps
 * a payload under the cluster id, reads the nine measurement attributes as optional nullable
 * scalars and the five global ones as required values, and rebuilds attributeList from what
 * arrived. write wraps under the same id and writes the snapshot back, gated by that list when the
 * writer validates strictly. Feature converts its single flag to and from a bitmap. AttributesImpl
 * is the immutable value type, with hand-written copy, equality and hashing.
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

/** Data model of the Matter cluster PressureMeasurement (0x0403): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object PressureMeasurementTrait {
  /**
   * Feature builds ClusterId(0x403u) separately for its trait id, so that number must stay equal
   * to this one.
   */
  val id: ClusterId = ClusterId(0x403u, "PressureMeasurement")

  /**
   * A single flag, false by default; as a data class its equality depends only on that flag.
   */
  data class Feature(
    val extended: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x403u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // extended maps to mask 0x1, so Feature(extended = true) gives 0x1 and Feature() gives
          // no bits.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.extended)
            }

          // Reads only mask 0x1; any other bit in the incoming bitmap is not kept.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The mask named here must stay the one the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Extended"))
        }
    }
  }

  /**
   * The nine measurement values are nullable; the five global attributes, tags 0xfff8 to 0xfffd,
   * are not.
   */
  interface Attributes : ClusterStruct {
    val measuredValue: Short?
    val minMeasuredValue: Short?
    val maxMeasuredValue: Short?
    val tolerance: UShort?
    val scaledValue: Short?
    val minScaledValue: Short?
    val maxScaledValue: Short?
    val scaledTolerance: UShort?
    val scale: Byte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PressureMeasurement.Attribute.structDescriptor

    /**
     * Null comes back both for an unknown tag and for a measurement holding null, so a null result
     * does not tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> measuredValue
        0x1u -> minMeasuredValue
        0x2u -> maxMeasuredValue
        0x3u -> tolerance
        0x10u -> scaledValue
        0x11u -> minScaledValue
        0x12u -> maxScaledValue
        0x13u -> scaledTolerance
        0x14u -> scale
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the wrapper under id before fields are read, mirroring the wrapPayload(id) call
        // that starts write.
        reader.unwrapPayload(id)
        // No struct adapters are passed, since every attribute here is a scalar or a UInt list.
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // measuredValue, its min and max, and the three scaled values record their tag whenever
        // present, even as null. For example, MeasuredValue sent as null still puts 0x0 in the
        // list while getOrNull yields null.
        val measuredValue: Short? = clusterPayload.short.getOptionalNullable(0x0u, "MeasuredValue").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val minMeasuredValue: Short? = clusterPayload.short.getOptionalNullable(0x1u, "MinMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val maxMeasuredValue: Short? = clusterPayload.short.getOptionalNullable(0x2u, "MaxMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        // tolerance, scaledTolerance and scale record their tag only with a non-null value, so
        // Tolerance sent as null leaves 0x3 out of the list.
        val tolerance: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "Tolerance").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val scaledValue: Short? = clusterPayload.short.getOptionalNullable(0x10u, "ScaledValue").let {
          if (it.isPresent) attributeList.add(0x10u)
          it.getOrNull()
        }
        val minScaledValue: Short? = clusterPayload.short.getOptionalNullable(0x11u, "MinScaledValue").let {
          if (it.isPresent) attributeList.add(0x11u)
          it.getOrNull()
        }
        val maxScaledValue: Short? = clusterPayload.short.getOptionalNullable(0x12u, "MaxScaledValue").let {
          if (it.isPresent) attributeList.add(0x12u)
          it.getOrNull()
        }
        val scaledTolerance: UShort? = clusterPayload.ushort.getOptionalNullable(0x13u, "ScaledTolerance").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val scale: Byte? = clusterPayload.byte.getOptionalNullable(0x14u, "Scale").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        // Global attributes use get and getList rather than the optional forms, and their tags are
        // added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added although no attributeList is read from the payload; the list the device
        // sent is replaced by this rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, tolerance, scaledValue, minScaledValue, maxScaledValue, scaledTolerance, scale, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation every optional attribute is written, nulls included. With it,
        // only tags in attributeList go out, so a snapshot read with MeasuredValue null and
        // Tolerance null writes 0x0 as null and omits 0x3.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.short.write(0x0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.short.write(0x1u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.short.write(0x2u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.tolerance)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.short.write(0x10u, value.scaledValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.short.write(0x11u, value.minScaledValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.short.write(0x12u, value.maxScaledValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.ushort.write(0x13u, value.scaledTolerance)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.byte.write(0x14u, value.scale)
        }
        // Global attributes are written unconditionally, and attributeList goes out as held,
        // meaning the list rebuilt by read.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give every value null, an attributeList naming all fourteen tags, no feature
   * flags and clusterRevision 0. A strict write of such an instance still writes all nine optional
   * attributes, as nulls.
   */
  open class AttributesImpl(
    override val measuredValue: Short? = null,
    override val minMeasuredValue: Short? = null,
    override val maxMeasuredValue: Short? = null,
    override val tolerance: UShort? = null,
    override val scaledValue: Short? = null,
    override val minScaledValue: Short? = null,
    override val maxScaledValue: Short? = null,
    override val scaledTolerance: UShort? = null,
    override val scale: Byte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x10u,0x11u,0x12u,0x13u,0x14u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the values of any Attributes implementation, attributeList included.
     */
    constructor(other: Attributes) : this(other.measuredValue, other.minMeasuredValue, other.maxMeasuredValue, other.tolerance, other.scaledValue, other.minScaledValue, other.maxScaledValue, other.scaledTolerance, other.scale, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is kept unless it is passed too. For example, copy(tolerance = 5u) on a
     * snapshot whose list lacks 0x3 still lacks it, and a strict write drops the new value.
     */
    fun copy(
      measuredValue: Short? = this.measuredValue,
      minMeasuredValue: Short? = this.minMeasuredValue,
      maxMeasuredValue: Short? = this.maxMeasuredValue,
      tolerance: UShort? = this.tolerance,
      scaledValue: Short? = this.scaledValue,
      minScaledValue: Short? = this.minScaledValue,
      maxScaledValue: Short? = this.maxScaledValue,
      scaledTolerance: UShort? = this.scaledTolerance,
      scale: Byte? = this.scale,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, tolerance, scaledValue, minScaledValue, maxScaledValue, scaledTolerance, scale, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all fourteen values, so snapshots with
     * equal readings but different attributeList values are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (measuredValue != other.measuredValue) return false
      if (minMeasuredValue != other.minMeasuredValue) return false
      if (maxMeasuredValue != other.maxMeasuredValue) return false
      if (tolerance != other.tolerance) return false
      if (scaledValue != other.scaledValue) return false
      if (minScaledValue != other.minScaledValue) return false
      if (maxScaledValue != other.maxScaledValue) return false
      if (scaledTolerance != other.scaledTolerance) return false
      if (scale != other.scale) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same fourteen values that equals compares, in the same order, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(measuredValue, minMeasuredValue, maxMeasuredValue, tolerance, scaledValue, minScaledValue, maxScaledValue, scaledTolerance, scale, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "PressureMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, scaledValue=$scaledValue, minScaledValue=$minScaledValue, maxScaledValue=$maxScaledValue, scaledTolerance=$scaledTolerance, scale=$scale, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
