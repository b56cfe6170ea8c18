/*
 * Defines the data model for cluster 0x3c: the CommissioningWindowStatusEnum and Feature bitmap
 * types with their adapters and descriptors, the Attributes interface with its AttributesImpl
 * value class, and one object per command holding its request id and Request type. Each
 * StructAdapter is where fields meet their tags: read unwraps with the cluster or request id and
 * then fetches fields by tag, and write wraps with the same id before writing them. The attribute
 * read also rebuilds attributeList from what the payload held. That list governs the supports()
 * checks and, under strict validation, which nullable attributes write emits.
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

/** Data model of the Matter cluster AdministratorCommissioning (0x003c): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object AdministratorCommissioningTrait {
  /**
   * Every request id and the enum and bitmap trait ids are built from this same 0x3c value, so
   * they all resolve to this cluster.
   */
  val id: ClusterId = ClusterId(0x3cu, "AdministratorCommissioning")

  /**
   * traitId and typeName have defaults, so each constant supplies only its numeric value.
   */
  enum class CommissioningWindowStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3cu).traitId,
    override val typeName: String = "CommissioningWindowStatusEnum",
  ) : ClusterEnum {
    WindowNotOpen(0x0UL),
    EnhancedWindowOpen(0x1UL),
    BasicWindowOpen(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CommissioningWindowStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all four constants, UnknownValue included; the attribute reader decodes
       * windowStatus through this adapter.
       */
      val adapter: EnumAdapter<CommissioningWindowStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * One Boolean per feature bit; Feature() with no arguments is the all-false value that
   * AttributesImpl uses as its default.
   */
  data class Feature(
    val basic: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x3cu).traitId, "Feature") {
    /**
     * Converts through the companion adapter and then Bitmap.toRaw, so the raw number agrees with
     * what the adapter writes for featureMap.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // basic maps to mask 0x1. A new feature needs its mask set here, read in toRuntime and
          // listed in bitmapDescriptor.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.basic)
            }

          // Only mask 0x1 is read, so any other set bits are dropped and do not survive a round
          // trip through Feature.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names mask 0x1 "Basic", the same mask the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Basic"))
        }
    }
  }

  /**
   * Property order follows tag order 0x0, 0x1, 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd, as in
   * the Attribute enum.
   */
  interface Attributes : ClusterStruct {
    /**
     * The first three are nullable and are returned through getOrNull on read. A null value alone
     * does not show whether the attribute was in the payload; attributeList records that.
     */
    val windowStatus: CommissioningWindowStatusEnum?
    val adminFabricIndex: UByte?
    val adminVendorId: UShort?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AdministratorCommissioning.Attribute.structDescriptor

    /**
     * Maps a tag to its property. A tag with no match also returns null, which cannot be told
     * apart from a nullable attribute holding null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> windowStatus
        0x1u -> adminFabricIndex
        0x2u -> adminVendorId
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Named Adapter, so AdministratorCommissioningTrait.Attributes.Adapter, which the trait
     * factory receives, is this reader and writer.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id given here mirrors wrapPayload(id) in write, and this call comes before
        // readPayload.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        val windowStatus: CommissioningWindowStatusEnum? = clusterPayload.enum(CommissioningWindowStatusEnum.adapter).getOptionalNullable(0x0u, "WindowStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // adminFabricIndex and adminVendorId are listed whenever the payload holds them, even as
        // null. Example: fabric index present as null and vendor id absent adds 0x1 but not 0x2.
        val adminFabricIndex: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "AdminFabricIndex").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val adminVendorId: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "AdminVendorId").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The list attributes are read with getList and their tags are added unconditionally, so
        // they always appear in attributeList.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own list under 0xfffb is not read. Its tag is added because the rebuilt
        // list stands in for it.
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, so only the Basic bit reaches the result.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Example: windowStatus BasicWindowOpen, adminFabricIndex absent and adminVendorId present
        // give attributeList [0x0, 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], so
        // supports(adminFabricIndex) is false.
        return AttributesImpl(windowStatus, adminFabricIndex, adminVendorId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation the three nullable attributes are always written, null
        // included. With it, only those whose tag is in attributeList are written, so a read
        // followed by a write keeps absent ones absent.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(CommissioningWindowStatusEnum.adapter).write(0x0u, value.windowStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.adminFabricIndex)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.adminVendorId)
        }
        // The remaining five are written unconditionally, and attributeList is written as held
        // rather than rebuilt.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults list all eight tags, so a trait built on a default instance reports every
   * attribute as supported until a read supplies a new list.
   */
  open class AttributesImpl(
    override val windowStatus: CommissioningWindowStatusEnum? = null,
    override val adminFabricIndex: UByte? = null,
    override val adminVendorId: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes implementation, passing on the same list
     * instances.
     */
    constructor(other: Attributes) : this(other.windowStatus, other.adminFabricIndex, other.adminVendorId, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: each omitted argument keeps this instance's value.
     */
    fun copy(
      windowStatus: CommissioningWindowStatusEnum? = this.windowStatus,
      adminFabricIndex: UByte? = this.adminFabricIndex,
      adminVendorId: UShort? = this.adminVendorId,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(windowStatus, adminFabricIndex, adminVendorId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation, so an AttributesImpl equals another implementation
      // holding the same eight values; lists compare by content.
      if (other !is Attributes) return false
      if (windowStatus != other.windowStatus) return false
      if (adminFabricIndex != other.adminFabricIndex) return false
      if (adminVendorId != other.adminVendorId) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values that equals compares, in tag order.
     */
    override fun hashCode(): Int = listOf<Any?>(windowStatus, adminFabricIndex, adminVendorId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "AdministratorCommissioning(windowStatus=$windowStatus, adminFabricIndex=$adminFabricIndex, adminVendorId=$adminVendorId, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Each command object pairs a request id with its Request type; the 0x0 in requestId matches
   * Command.openCommissioningWindow's tag, which supports(command) looks up.
   */
  object OpenCommissioningWindowCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Every parameter defaults to zero or an empty byte array, so Request() builds with no
     * arguments.
     */
    class Request(
      val commissioningTimeout: UShort = 0u,
      val pakePasscodeVerifier: ByteArray = ByteArray(0),
      val discriminator: UShort = 0u,
      val iterations: UInt = 0u,
      val salt: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      // Field tags 0x0 to 0x4 must agree with getFieldValueById, read and write; none is nullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        commissioningTimeout("commissioningTimeout", 0x0u, "UShort", Type.UShort, false, false),
        pakePasscodeVerifier("pakePasscodeVerifier", 0x1u, "ByteArray", Type.ByteArray, false, false),
        discriminator("discriminator", 0x2u, "UShort", Type.UShort, false, false),
        iterations("iterations", 0x3u, "UInt", Type.UInt, false, false),
        salt("salt", 0x4u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> commissioningTimeout
          0x1u -> pakePasscodeVerifier
          0x2u -> discriminator
          0x3u -> iterations
          0x4u -> salt
          else -> null
        }

      // Byte arrays compare by content, so two requests holding equal bytes in distinct arrays are
      // equal; hashCode uses contentHashCode to match.
      override fun equals(other: Any?): Boolean =
        other is Request && commissioningTimeout == other.commissioningTimeout && pakePasscodeVerifier.contentEquals(other.pakePasscodeVerifier) && discriminator == other.discriminator && iterations == other.iterations && salt.contentEquals(other.salt)

      override fun hashCode(): Int = listOf<Any?>(commissioningTimeout, pakePasscodeVerifier.contentHashCode(), discriminator, iterations, salt.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(commissioningTimeout=$commissioningTimeout, pakePasscodeVerifier=$pakePasscodeVerifier, discriminator=$discriminator, iterations=$iterations, salt=$salt)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each value is cast to its field type. A missing key yields null, and the cast to a
            // non-null type then throws, as does a value of the wrong type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.commissioningTimeout] as UShort, fields[CommandFields.pakePasscodeVerifier] as ByteArray, fields[CommandFields.discriminator] as UShort, fields[CommandFields.iterations] as UInt, fields[CommandFields.salt] as ByteArray)
          }

        /**
         * Unwraps with requestId, the same id write wraps with, then reads fields by tag from 0x0
         * to 0x4.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            commissioningTimeout = clusterPayload.ushort.get(0x0u, "CommissioningTimeout"),
            pakePasscodeVerifier = clusterPayload.bytearray.get(0x1u, "PakePasscodeVerifier"),
            discriminator = clusterPayload.ushort.get(0x2u, "Discriminator"),
            iterations = clusterPayload.uint.get(0x3u, "Iterations"),
            salt = clusterPayload.bytearray.get(0x4u, "Salt"),
          )
        }

        /**
         * Writes all five fields unconditionally, in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.commissioningTimeout)
          writer.bytearray.write(0x1u, value.pakePasscodeVerifier)
          writer.ushort.write(0x2u, value.discriminator)
          writer.uint.write(0x3u, value.iterations)
          writer.bytearray.write(0x4u, value.salt)
        }
      }
    }
  }

  /**
   * Command tag 0x1 with a single field, following the same pattern as
   * OpenCommissioningWindowCommand.
   */
  object OpenBasicCommissioningWindowCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val commissioningTimeout: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        commissioningTimeout("commissioningTimeout", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> commissioningTimeout
          else -> null
        }

      // Equality rests on the timeout alone: two requests with timeout 180 are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && commissioningTimeout == other.commissioningTimeout

      override fun hashCode(): Int = listOf<Any?>(commissioningTimeout).hashCode()

      override fun toString(): String =
        "Request(commissioningTimeout=$commissioningTimeout)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing commissioningTimeout entry makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.commissioningTimeout] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            commissioningTimeout = clusterPayload.ushort.get(0x0u, "CommissioningTimeout"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.commissioningTimeout)
        }
      }
    }
  }

  /**
   * Command tag 0x2, and its request carries no fields.
   */
  object RevokeCommissioningCommand {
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
        /**
         * The enum has no constants, so structDescriptor.fields is an empty map.
         */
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

      // With no fields, every Request equals every other, and hashCode is that of an empty list to
      // match.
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
         * The payload is unwrapped and read, but no field is taken from it; the result is always a
         * new empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Only the id is written; no field follows.
          writer.wrapPayload(requestId)
        }
      }
    }
  }
}
