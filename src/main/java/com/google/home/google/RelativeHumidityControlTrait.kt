/*
 * Defines the RelativeHumidityControl data model: the StepMode enum, a Feature bitmap with no
 * bits, the Attributes interface with its payload adapter, the value class AttributesImpl, and one
 * request type for each of the two commands. Attributes.Adapter.read unwraps the payload for this
 * cluster id, reads the three optional humidity values and the global attributes, and rebuilds
 * attributeList from what it found. write reverses this, checking attributeList under strict
 * validation. Each command request reads and writes its fields under its own ScopedCommandId, and
 * its descriptor can build the request back from a field map.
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
 * Data model of the Google trait RelativeHumidityControl (0x6006fe53). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object RelativeHumidityControlTrait {
  /**
   * Read and write use this id to unwrap and wrap attribute payloads, and both command requestIds
   * are built on it.
   */
  val id: ClusterId = ClusterId(0x6006fe53u, "RelativeHumidityControl")

  /**
   * Up and Down are numbered 0 and 1. Up is the default stepMode of
   * StepRelativeHumidityCommand.Request.
   */
  enum class StepMode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe53u).traitId,
    override val typeName: String = "StepMode",
  ) : ClusterEnum {
    Up(0x0UL),
    Down(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StepMode"
        // Built from all three entries.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used to read and write the stepMode field at tag 0x2u.
       */
      val adapter: EnumAdapter<StepMode> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no bits: toRaw is always 0, every instance is equal, and the hash is 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe53u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Both directions ignore the bitmap contents, so any bits read are dropped and Feature()
          // comes back.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The three humidity values are nullable because each is optional in the payload.
   */
  interface Attributes : ClusterStruct {
    val minRelativeHumidity: UInt?
    val maxRelativeHumidity: UInt?
    val relativeHumiditySetpoint: UInt?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = RelativeHumidityControl.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> minRelativeHumidity
        0x1u -> maxRelativeHumidity
        0x2u -> relativeHumiditySetpoint
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The unwrap must come before readPayload. The optional values are read first, so their tags
       * lead attributeList.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag is added only for a present, non-null value. For example, if only
        // MaxRelativeHumidity arrives, the list starts with 0x1u.
        val minRelativeHumidity: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "MinRelativeHumidity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val maxRelativeHumidity: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "MaxRelativeHumidity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val relativeHumiditySetpoint: UInt? = clusterPayload.uint.getOptionalNullable(0x2u, "RelativeHumiditySetpoint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Required reads, whose tags are always appended.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The list's own tag is added without reading it, because the list is being rebuilt here.
        // With all three values present there are eight tags, and with none there are five.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments must follow the AttributesImpl constructor order.
        return AttributesImpl(minRelativeHumidity, maxRelativeHumidity, relativeHumiditySetpoint, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The wrap comes first.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation each humidity value is written even when null; with it, only
        // values whose tag is in attributeList are written.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.minRelativeHumidity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.maxRelativeHumidity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.write(0x2u, value.relativeHumiditySetpoint)
        }
        // The global attributes are always written, and attributeList is emitted as supplied.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList lists all eight tags while the three values are null, so a strict
   * write still emits those tags with nulls.
   */
  open class AttributesImpl(
    override val minRelativeHumidity: UInt? = null,
    override val maxRelativeHumidity: UInt? = null,
    override val relativeHumiditySetpoint: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Passes the other object's list instances through unchanged.
     */
    constructor(other: Attributes) : this(other.minRelativeHumidity, other.maxRelativeHumidity, other.relativeHumiditySetpoint, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument defaults to the current value, and attributeList is not adjusted when a
     * humidity value changes.
     */
    fun copy(
      minRelativeHumidity: UInt? = this.minRelativeHumidity,
      maxRelativeHumidity: UInt? = this.maxRelativeHumidity,
      relativeHumiditySetpoint: UInt? = this.relativeHumiditySetpoint,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(minRelativeHumidity, maxRelativeHumidity, relativeHumiditySetpoint, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all eight properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (minRelativeHumidity != other.minRelativeHumidity) return false
      if (maxRelativeHumidity != other.maxRelativeHumidity) return false
      if (relativeHumiditySetpoint != other.relativeHumiditySetpoint) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(minRelativeHumidity, maxRelativeHumidity, relativeHumiditySetpoint, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "RelativeHumidityControl(minRelativeHumidity=$minRelativeHumidity, maxRelativeHumidity=$maxRelativeHumidity, relativeHumiditySetpoint=$relativeHumiditySetpoint, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The requestId pairs this cluster id with command 0x0u, the tag of Command.setRelativeHumidity.
   */
  object SetRelativeHumidityCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * humidity defaults to 0.
     */
    class Request(
      val humidity: UInt = 0u,
    ) : ClusterStruct {
      // The tag 0x0u must match getFieldValueById, read and write.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        humidity("humidity", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> humidity
          else -> null
        }

      // Only humidity is compared, in line with hashCode.
      override fun equals(other: Any?): Boolean =
        other is Request && humidity == other.humidity

      override fun hashCode(): Int = listOf<Any?>(humidity).hashCode()

      override fun toString(): String =
        "Request(humidity=$humidity)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the map value to UInt. A missing humidity entry makes the cast throw instead
            // of falling back to 0.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.humidity] as UInt)
          }

        /**
         * Unwraps with requestId, not the cluster id, then reads humidity as a required field.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            humidity = clusterPayload.uint.get(0x0u, "Humidity"),
          )
        }

        /**
         * The wrap with requestId must come before the field.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.humidity)
        }
      }
    }
  }

  /**
   * The requestId pairs this cluster id with command 0x1u, the tag of
   * Command.stepRelativeHumidity.
   */
  object StepRelativeHumidityCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * The defaults are 0, 0 and Up.
     */
    class Request(
      val relativeHumidityPercent: UInt = 0u,
      val relativeHumidityWeight: UInt = 0u,
      val stepMode: StepMode = StepMode.Up,
    ) : ClusterStruct {
      // The tags 0x0u, 0x1u and 0x2u must agree with getFieldValueById, read and write; stepMode
      // is the one enum-typed field.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        relativeHumidityPercent("relativeHumidityPercent", 0x0u, "UInt", Type.UInt, false, false),
        relativeHumidityWeight("relativeHumidityWeight", 0x1u, "UInt", Type.UInt, false, false),
        stepMode("stepMode", 0x2u, "StepMode", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> relativeHumidityPercent
          0x1u -> relativeHumidityWeight
          0x2u -> stepMode
          else -> null
        }

      // Compares all three fields, in line with hashCode.
      override fun equals(other: Any?): Boolean =
        other is Request && relativeHumidityPercent == other.relativeHumidityPercent && relativeHumidityWeight == other.relativeHumidityWeight && stepMode == other.stepMode

      override fun hashCode(): Int = listOf<Any?>(relativeHumidityPercent, relativeHumidityWeight, stepMode).hashCode()

      override fun toString(): String =
        "Request(relativeHumidityPercent=$relativeHumidityPercent, relativeHumidityWeight=$relativeHumidityWeight, stepMode=$stepMode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds the request positionally as percent, weight, stepMode. Each cast needs its
            // entry present and of the right type, or it throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.relativeHumidityPercent] as UInt, fields[CommandFields.relativeHumidityWeight] as UInt, fields[CommandFields.stepMode] as StepMode)
          }

        /**
         * Unwraps with requestId, then reads all three fields as required, using the StepMode
         * adapter for tag 0x2u.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            relativeHumidityPercent = clusterPayload.uint.get(0x0u, "RelativeHumidityPercent"),
            relativeHumidityWeight = clusterPayload.uint.get(0x1u, "RelativeHumidityWeight"),
            stepMode = clusterPayload.enum(StepMode.adapter).get(0x2u, "StepMode"),
          )
        }

        /**
         * Writes in tag order after the requestId wrap.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.relativeHumidityPercent)
          writer.uint.write(0x1u, value.relativeHumidityWeight)
          writer.enum(StepMode.adapter).write(0x2u, value.stepMode)
        }
      }
    }
  }
}
