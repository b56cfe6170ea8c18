/*
 * Holds the wire model for ElevatorControl: the cluster id, a feature bitmap with no flags, the
 * attribute set with its reader and writer, the CallElevator request, and two structs without
 * fields. Attributes.Adapter decodes a cluster payload into an AttributesImpl and writes one back
 * under the same cluster id. Request.Adapter does the same under the scoped command id. Callers
 * see the attribute list rebuilt during read, not a value taken from the payload, so support
 * checks depend on which optional attributes arrived non-null.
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
 * Data model of the Google trait ElevatorControl (0x6006fe1e). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ElevatorControlTrait {
  /**
   * The attribute adapter wraps and unwraps with this id, and requestId is scoped to it.
   */
  val id: ClusterId = ClusterId(0x6006fe1eu, "ElevatorControl")

  /**
   * Defines no flags: toRaw is always zero, every instance equals every other and hashes to 0, so
   * any two feature maps of this trait compare equal.
   */
  class ElevatorControlFeature : ClusterBitmap(ClusterId(0x6006fe1eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is ElevatorControlFeature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<ElevatorControlFeature> =
        object : BitmapAdapter<ElevatorControlFeature> {
          // Both directions ignore their input: writing produces an empty bitmap, and reading
          // returns a fresh instance whatever bits are set.
          override fun toRaw(value: ElevatorControlFeature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): ElevatorControlFeature = ElevatorControlFeature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, because the bitmap names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read side of the attribute set. The mandatory attributes are non-null; only
   * supportedElevatorFloors can be null, when it was absent or null in the payload.
   */
  interface Attributes : ClusterStruct {
    val supportedElevatorFloors: List<UInt>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: ElevatorControlFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElevatorControl.Attribute.structDescriptor

    /**
     * Maps a wire tag to its value. An unknown tag and a null supportedElevatorFloors both return
     * null, so null alone does not show whether the tag exists.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedElevatorFloors
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps with the cluster id before decoding, the counterpart of write, which wraps with
        // the same id before any field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Adds 0x0 to attributeList only when the value is present and non-null. Both an absent
        // value and an explicit null leave the tag out and produce null.
        val supportedElevatorFloors: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x0u, "SupportedElevatorFloors").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Mandatory attributes are always recorded, each right after its value is read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is not read from the payload; its own tag is added unconditionally. For a
        // payload without SupportedElevatorFloors the result is [0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: ElevatorControlFeature = clusterPayload.bitmap(ElevatorControlFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedElevatorFloors, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation the optional attribute is written only if attributeList names
        // it; otherwise it is written even when null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.writeList(0x0u, value.supportedElevatorFloors)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the caller's attributeList as given; it is not recomputed from which values are
        // non-null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(ElevatorControlFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names every tag, so a default instance claims
   * supportedElevatorFloors even though that field is null, and a strict writer still emits it.
   */
  open class AttributesImpl(
    override val supportedElevatorFloors: List<UInt>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: ElevatorControlFeature = ElevatorControlFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the field references of any Attributes, which turns adapter results or other
     * implementations into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.supportedElevatorFloors, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Named arguments replace single fields, and the rest keep their current values, including the
     * same list instances.
     */
    fun copy(
      supportedElevatorFloors: List<UInt>? = this.supportedElevatorFloors,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: ElevatorControlFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedElevatorFloors, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation and compares all six values through their getters.
      if (other !is Attributes) return false
      if (supportedElevatorFloors != other.supportedElevatorFloors) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same six values that equals compares, in declaration order, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedElevatorFloors, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ElevatorControl(supportedElevatorFloors=$supportedElevatorFloors, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object CallElevatorCommand {
    /**
     * Command 0x0 within this cluster. It shares its tag with
     * ElevatorControl.Command.callElevator, which supports(command) looks for in
     * acceptedCommandList.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val floorName: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Tag 0x0 is both the descriptor key for this field and the wire tag the adapter reads and
         * writes.
         */
        floorName("floorName", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> floorName
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && floorName == other.floorName

      override fun hashCode(): Int = listOf<Any?>(floorName).hashCode()

      override fun toString(): String =
        "Request(floorName=$floorName)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold a String under CommandFields.floorName; a missing entry or a value
            // of another type makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.floorName] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The request payload is scoped by requestId rather than by the cluster id, and write
          // wraps with the same requestId.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            floorName = clusterPayload.string.get(0x0u, "FloorName"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.floorName)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ElevatorFloor(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty and every tag lookup falls through to the
     * else branch.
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
     * With no state, every ElevatorFloor equals every other. hashCode is the empty list's hash,
     * which is 1.
     */
    override fun equals(other: Any?): Boolean =
      other is ElevatorFloor

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ElevatorFloor()"

    companion object Adapter : StructAdapter<ElevatorFloor> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ElevatorFloor()
        }

      /**
       * Consumes the payload through readPayload but takes no field from it. Unlike the attribute
       * and request adapters, it unwraps no scoped id first.
       */
      override fun read(reader: ClusterPayloadReader): ElevatorFloor {
        val clusterPayload = reader.readPayload()
        return ElevatorFloor(
        )
      }

      /**
       * Writes nothing, not even a wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: ElevatorFloor) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class FloorNameSynonym(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty, as for ElevatorFloor.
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
     * Every instance equals every other; the hash is 1, the empty list's hash.
     */
    override fun equals(other: Any?): Boolean =
      other is FloorNameSynonym

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "FloorNameSynonym()"

    companion object Adapter : StructAdapter<FloorNameSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FloorNameSynonym()
        }

      /**
       * Takes no field; the decoded payload is discarded and a new instance is returned.
       */
      override fun read(reader: ClusterPayloadReader): FloorNameSynonym {
        val clusterPayload = reader.readPayload()
        return FloorNameSynonym(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: FloorNameSynonym) {
      }
    }
  }
}
