/*
 * Holds the wire model of the TemperatureControl cluster: its id, the Feature bitmap, the
 * attribute struct with its reader and writer, and the SetTemperature command request.
 * Attributes.Adapter reads a payload under the cluster id and builds an AttributesImpl whose
 * attributeList it rebuilds itself, and it writes the attributes back under the same id, gated by
 * that list when the writer is strict. SetTemperatureCommand.Request keeps both arguments as
 * OptionalValue, and its adapter writes only the arguments that are present.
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

/** Data model of the Matter cluster TemperatureControl (0x0056): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TemperatureControlTrait {
  /**
   * The adapters use this id to unwrap and wrap the attribute payloads, and requestId scopes the
   * command tag to it.
   */
  val id: ClusterId = ClusterId(0x56u, "TemperatureControl")

  /**
   * Each flag is one bit of the feature map: temperatureNumber is 0x1, temperatureLevel is 0x2 and
   * temperatureStep is 0x4.
   */
  data class Feature(
    val temperatureNumber: Boolean = false,
    val temperatureLevel: Boolean = false,
    val temperatureStep: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x56u).traitId, "Feature") {
    // Feature(temperatureNumber = true, temperatureStep = true) sets bits 0x1 and 0x4, so the raw
    // value is 0x5.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.temperatureNumber)
              set(0x2uL, value.temperatureLevel)
              set(0x4uL, value.temperatureStep)
            }

          // Each flag reads back the same mask it was written with, so a raw value of 0x5 gives
          // Feature(true, false, true), and bits outside 0x7 are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // These are the same three masks as the adapter, keyed to display names.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TemperatureNumber"), 0x2uL to EnumEntry("TemperatureLevel"), 0x4uL to EnumEntry("TemperatureStep"))
        }
    }
  }

  /**
   * The six cluster-specific attributes are nullable because a device may lack them or report
   * null; the five global ones always hold a value after a read.
   */
  interface Attributes : ClusterStruct {
    val temperatureSetpoint: Short?
    val minTemperature: Short?
    val maxTemperature: Short?
    val step: Short?
    val selectedTemperatureLevel: UByte?
    val supportedTemperatureLevels: List<UByte>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TemperatureControl.Attribute.structDescriptor

    /**
     * This returns null both for an unknown tag and for an attribute whose value is null, so the
     * two cases cannot be told apart from the result.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> temperatureSetpoint
        0x1u -> minTemperature
        0x2u -> maxTemperature
        0x3u -> step
        0x4u -> selectedTemperatureLevel
        0x5u -> supportedTemperatureLevels
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The tag is recorded only when the value is both present and non-null; an attribute sent
        // as an explicit null still yields null but is left out of the list.
        val temperatureSetpoint: Short? = clusterPayload.short.getOptionalNullable(0x0u, "TemperatureSetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val minTemperature: Short? = clusterPayload.short.getOptionalNullable(0x1u, "MinTemperature").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val maxTemperature: Short? = clusterPayload.short.getOptionalNullable(0x2u, "MaxTemperature").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val step: Short? = clusterPayload.short.getOptionalNullable(0x3u, "Step").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val selectedTemperatureLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "SelectedTemperatureLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The level list follows the same rule, so an absent list and a null list both read as
        // null and neither adds 0x5.
        val supportedTemperatureLevels: List<UByte>? = clusterPayload.ubyte.getOptionalNullableList(0x5u, "SupportedTemperatureLevels").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes use get and getList rather than the optional forms, so each of
        // them is expected in the payload, and every one of their tags is added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is never read from the payload; the list being built replaces whatever
        // attribute list the device sent.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // For example, a payload with setpoint 2500 and the other five optional attributes absent
        // gives attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        return AttributesImpl(temperatureSetpoint, minTemperature, maxTemperature, step, selectedTemperatureLevel, supportedTemperatureLevels, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The write order follows the tags, and the attribute list written out is the value's own
       * list, not one rebuilt here.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // A strict writer emits an optional attribute only when its tag is in attributeList; a
        // non-strict writer emits all six, including null values.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.short.write(0x0u, value.temperatureSetpoint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.short.write(0x1u, value.minTemperature)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.short.write(0x2u, value.maxTemperature)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.short.write(0x3u, value.step)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.selectedTemperatureLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ubyte.writeList(0x5u, value.supportedTemperatureLevels)
        }
        // The global attributes are written in every mode, whatever attributeList holds.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults list all eleven tags, so a default-built instance reports every attribute as
   * supported even though its optional values are null.
   */
  open class AttributesImpl(
    override val temperatureSetpoint: Short? = null,
    override val minTemperature: Short? = null,
    override val maxTemperature: Short? = null,
    override val step: Short? = null,
    override val selectedTemperatureLevel: UByte? = null,
    override val supportedTemperatureLevels: List<UByte>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * This copies the eleven values across one by one, so any Attributes implementation can be
     * turned into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.temperatureSetpoint, other.minTemperature, other.maxTemperature, other.step, other.selectedTemperatureLevel, other.supportedTemperatureLevels, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(step = 5) changes only step and keeps
     * the existing attributeList.
     */
    fun copy(
      temperatureSetpoint: Short? = this.temperatureSetpoint,
      minTemperature: Short? = this.minTemperature,
      maxTemperature: Short? = this.maxTemperature,
      step: Short? = this.step,
      selectedTemperatureLevel: UByte? = this.selectedTemperatureLevel,
      supportedTemperatureLevels: List<UByte>? = this.supportedTemperatureLevels,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(temperatureSetpoint, minTemperature, maxTemperature, step, selectedTemperatureLevel, supportedTemperatureLevels, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Any Attributes implementation can compare equal to this one, since the check is on the
     * interface and on all eleven values, attributeList included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (temperatureSetpoint != other.temperatureSetpoint) return false
      if (minTemperature != other.minTemperature) return false
      if (maxTemperature != other.maxTemperature) return false
      if (step != other.step) return false
      if (selectedTemperatureLevel != other.selectedTemperatureLevel) return false
      if (supportedTemperatureLevels != other.supportedTemperatureLevels) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * The hash is taken over the same eleven values in the same order that equals compares, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(temperatureSetpoint, minTemperature, maxTemperature, step, selectedTemperatureLevel, supportedTemperatureLevels, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "TemperatureControl(temperatureSetpoint=$temperatureSetpoint, minTemperature=$minTemperature, maxTemperature=$maxTemperature, step=$step, selectedTemperatureLevel=$selectedTemperatureLevel, supportedTemperatureLevels=$supportedTemperatureLevels, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object SetTemperatureCommand {
    /**
     * The command tag 0x0 within the cluster id; the Request adapter wraps and unwraps its payload
     * under this id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Both arguments are optional, and only the ones the caller assigns in the builder block reach
     * the Request as present values.
     */
    interface OptionalArgs {
      var targetTemperature: Short
      var targetTemperatureLevel: UByte
    }

    class Request(
      val targetTemperature: OptionalValue<Short> = OptionalValue.absent(),
      val targetTemperatureLevel: OptionalValue<UByte> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * The fields are not nullable: an argument is either absent or holds a value.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        targetTemperature("targetTemperature", 0x0u, "Short", Type.Short, false, false),
        targetTemperatureLevel("targetTemperatureLevel", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Unlike the attribute struct, this returns the OptionalValue wrapper rather than the bare
       * value.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> targetTemperature
          0x1u -> targetTemperatureLevel
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && targetTemperature == other.targetTemperature && targetTemperatureLevel == other.targetTemperatureLevel

      override fun hashCode(): Int = listOf<Any?>(targetTemperature, targetTemperatureLevel).hashCode()

      override fun toString(): String =
        "Request(targetTemperature=$targetTemperature, targetTemperatureLevel=$targetTemperatureLevel)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each entry in the map is expected to be an OptionalValue of the field's type, keyed
            // by the CommandFields entry.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.targetTemperature] as OptionalValue<Short>, fields[CommandFields.targetTemperatureLevel] as OptionalValue<UByte>)
          }

        /**
         * Each tag that is missing from the payload reads as an absent OptionalValue.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            targetTemperature = clusterPayload.short.getOptional(0x0u, "TargetTemperature"),
            targetTemperatureLevel = clusterPayload.ubyte.getOptional(0x1u, "TargetTemperatureLevel"),
          )
        }

        /**
         * Absent arguments produce no field, so a Request whose only present argument is a level
         * of 2 writes tag 0x1 alone.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.targetTemperature.isPresent) writer.short.write(0x0u, value.targetTemperature.getOrNull())
          if (value.targetTemperatureLevel.isPresent) writer.ubyte.write(0x1u, value.targetTemperatureLevel.getOrNull())
        }
      }
    }
  }
}
