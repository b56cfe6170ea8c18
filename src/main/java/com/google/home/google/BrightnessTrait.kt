/*
 * Models the Brightness trait's data: its cluster id, a step-mode enum and a Feature bitmap with
 * no known values, the Attributes interface with its payload Adapter and AttributesImpl value, and
 * a request type for each of two commands. Reading attributes unwraps under the cluster id, reads
 * currentBrightnessPercent as optional and nullable and the rest by tag, and rebuilds
 * attributeList from what was present. Writing wraps under the same id and, under strict operation
 * validation, writes currentBrightnessPercent only if attributeList names it. Each request is read
 * and written under its own scoped command id, with its fields at tags counting up from 0x0.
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
 * Data model of the Google trait Brightness. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object BrightnessTrait {
  /**
   * Wraps and unwraps attribute payloads and scopes both command ids. Feature and the enum take
   * their traitId from a ClusterId built from the same number.
   */
  val id: ClusterId = ClusterId(0x6006fd6cu, "Brightness")

  enum class BrightnessStepModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd6cu).traitId,
    override val typeName: String = "BrightnessStepModeEnum",
  ) : ClusterEnum {
    // The only entry, so BrightnessStep requests default to it and enumDescriptor holds one
    // mapping.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BrightnessStepModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<BrightnessStepModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no bits: toRaw is 0, any two instances are equal, and all hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd6cu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the incoming bits, so featureMap never carries a set bit after a read.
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

  interface Attributes : ClusterStruct {
    /**
     * Null when the payload lacks it or holds null; getFieldValueById then returns null for 0x0,
     * just as it does for an unknown tag.
     */
    val currentBrightnessPercent: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Brightness.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentBrightnessPercent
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
        // Example: a payload holding 40 at tag 0x0 gives 40 and attributeList [0x0, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd]. If the tag is absent or null, the value is null and the
        // list is the same without 0x0.
        val currentBrightnessPercent: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "CurrentBrightnessPercent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // These are read without an optional wrapper, and their tags are added whatever the
        // payload holds.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The tag is added without reading the payload's own list at 0xfffb.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(currentBrightnessPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation on, the value goes out only if attributeList holds 0x0;
        // with it off, it is always written, null included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.currentBrightnessPercent)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes value.attributeList as stored, not the list a read would rebuild.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList includes 0x0 while currentBrightnessPercent defaults to null, so a
   * default instance written strictly still writes 0x0 with a null value.
   */
  open class AttributesImpl(
    override val currentBrightnessPercent: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.currentBrightnessPercent, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy keeps attributeList unless one is given, so copy(currentBrightnessPercent = null) still
     * lists 0x0 and a strict write still writes that tag.
     */
    fun copy(
      currentBrightnessPercent: UByte? = this.currentBrightnessPercent,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentBrightnessPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares the six values one by one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentBrightnessPercent != other.currentBrightnessPercent) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the six values as one list, so AttributesImpl instances that are equal hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(currentBrightnessPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Brightness(currentBrightnessPercent=$currentBrightnessPercent, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object BrightnessStepCommand {
    /**
     * Command tag 0x0 scoped under the cluster id, matching Brightness.Command.brightnessStep.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Defaults are stepMode UnknownValue and step 0. As a UByte, step ranges from 0 to 255, and
     * nothing here narrows that.
     */
    class Request(
      val stepMode: BrightnessStepModeEnum = BrightnessStepModeEnum.UnknownValue,
      val step: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "BrightnessStepModeEnum", Type.Enum, false, false),
        step("step", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> step
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && step == other.step

      override fun hashCode(): Int = listOf<Any?>(stepMode, step).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, step=$step)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both entries must be present with these types; a missing one gives null, and the
            // cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as BrightnessStepModeEnum, fields[CommandFields.step] as UByte)
          }

        /**
         * Both fields are required on read. readPayload gets no adapter map because the request
         * holds no nested structs.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(BrightnessStepModeEnum.adapter).get(0x0u, "stepMode"),
            step = clusterPayload.ubyte.get(0x1u, "step"),
          )
        }

        /**
         * Writes the fields in tag order 0x0 then 0x1 under requestId, matching read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(BrightnessStepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ubyte.write(0x1u, value.step)
        }
      }
    }
  }

  object MoveToBrightnessCommand {
    /**
     * Command tag 0x1, matching Brightness.Command.moveToBrightness.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * brightnessPercent defaults to 0. As a UByte it ranges up to 255, and nothing here limits it
     * to 100.
     */
    class Request(
      val brightnessPercent: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        brightnessPercent("brightnessPercent", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> brightnessPercent
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && brightnessPercent == other.brightnessPercent

      override fun hashCode(): Int = listOf<Any?>(brightnessPercent).hashCode()

      override fun toString(): String =
        "Request(brightnessPercent=$brightnessPercent)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing or mistyped entry makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.brightnessPercent] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            brightnessPercent = clusterPayload.ubyte.get(0x0u, "brightnessPercent"),
          )
        }

        /**
         * Wraps under requestId, so the read side's unwrapPayload(requestId) matches.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.brightnessPercent)
        }
      }
    }
  }
}
