/*
 * Declares the data model and wire codec of the ZoneManagement trait: the Feature bitmap, three
 * field-less structs, the attribute set, requests for three commands and one response. Each type
 * pairs a Field enum naming its tags with a companion StructAdapter, whose read and write move
 * values through ClusterPayloadReader and ClusterPayloadWriter, and a StructDescriptor that
 * rebuilds the value from a map keyed by those fields. Top-level payloads are framed by
 * wrapPayload and unwrapPayload with the trait id or a scoped command id, so writer and reader
 * must agree on that id. Attributes.read returns an AttributesImpl.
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
 * Data model of the Google trait ZoneManagement. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ZoneManagementTrait {
  /**
   * Every scoped command id below is built from this value, and Feature passes the same literal
   * through ClusterId(...).traitId, so the two literals must stay equal.
   */
  val id: ClusterId = ClusterId(0x6006fd6bu, "ZoneManagement")

  /**
   * Feature declares no bits: toRaw is always zero, every instance equals every other and hashes
   * to 0, so featureMap carries nothing beyond its presence.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd6bu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing emits an empty bitmap and reading discards whatever bits arrive, so a round
          // trip of any raw value yields Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty map: a generic reader finds no named flag for any raw bit value.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Has no fields, so all instances are equal, share the hash of an empty list and print the same;
   * the same holds for TwoDCartesianZoneStruct and ZoneInformationStruct below.
   */
  class TwoDCartesianVertexStruct(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon ends an empty entry list; StructFields has no entries, so the
       * descriptor's field map is empty.
       */
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * With no field tags, every id, 0x0 included, falls to the else branch and yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TwoDCartesianVertexStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TwoDCartesianVertexStruct()"

    companion object Adapter : StructAdapter<TwoDCartesianVertexStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TwoDCartesianVertexStruct()
        }

      /**
       * The payload is read and its result left unused; the returned struct is always empty.
       */
      override fun read(reader: ClusterPayloadReader): TwoDCartesianVertexStruct {
        val clusterPayload = reader.readPayload()
        return TwoDCartesianVertexStruct(
        )
      }

      /**
       * Writes no fields, matching read, which keeps none.
       */
      override fun write(writer: ClusterPayloadWriter, value: TwoDCartesianVertexStruct) {
      }
    }
  }

  /**
   * Used as the zone argument of the create and update command requests; its adapter behaves like
   * TwoDCartesianVertexStruct's, reading a payload it ignores and writing nothing.
   */
  class TwoDCartesianZoneStruct(
  ) : ClusterStruct {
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

    override fun equals(other: Any?): Boolean =
      other is TwoDCartesianZoneStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TwoDCartesianZoneStruct()"

    companion object Adapter : StructAdapter<TwoDCartesianZoneStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TwoDCartesianZoneStruct()
        }

      override fun read(reader: ClusterPayloadReader): TwoDCartesianZoneStruct {
        val clusterPayload = reader.readPayload()
        return TwoDCartesianZoneStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TwoDCartesianZoneStruct) {
      }
    }
  }

  /**
   * Element type of the zones attribute list; like the other two structs it has no fields, so
   * decoded elements cannot be told apart.
   */
  class ZoneInformationStruct(
  ) : ClusterStruct {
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

    override fun equals(other: Any?): Boolean =
      other is ZoneInformationStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ZoneInformationStruct()"

    companion object Adapter : StructAdapter<ZoneInformationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ZoneInformationStruct()
        }

      override fun read(reader: ClusterPayloadReader): ZoneInformationStruct {
        val clusterPayload = reader.readPayload()
        return ZoneInformationStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ZoneInformationStruct) {
      }
    }
  }

  /**
   * getFieldValueById maps the same tags as ZoneManagement.Attribute, so a new attribute needs a
   * property here, a branch below, an enum entry and handling in read, write and AttributesImpl.
   */
  interface Attributes : ClusterStruct {
    val zones: List<ZoneInformationStruct>?
    val twoDCartesianMax: TwoDCartesianVertexStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor declared on the Attribute enum rather than defining its own.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ZoneManagement.Attribute.structDescriptor

    /**
     * Tags 0xfffa and 0xfffe, which have no attribute, return null like any other unknown id.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zones
        0x1u -> twoDCartesianMax
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads in tag order. zones and twoDCartesianMax count toward the rebuilt list only when
       * present with a non-null value, while the five global tags are added unconditionally,
       * 0xfffb included although its payload value is never read. Example: a payload with
       * twoDCartesianMax set and zones absent yields attributeList [0x1, 0xfff8, 0xfff9, 0xfffb,
       * 0xfffc, 0xfffd].
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Strips the framing that write adds with wrapPayload(id), so read and write must use the
        // same id.
        reader.unwrapPayload(id)
        // Passes the adapters for the struct-valued tags 0x0 and 0x1; no other tag in this payload
        // holds a struct.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ZoneInformationStruct.Adapter, 0x1u to TwoDCartesianVertexStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList tells an absent field from one present as null; both end as null
        // through getOrNull, but only a present non-null list counts toward attributeList.
        val zones: List<ZoneInformationStruct>? = clusterPayload.struct(ZoneInformationStruct.Adapter) { ZoneInformationStruct() }.getOptionalNullableList(0x0u, "Zones").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val twoDCartesianMax: TwoDCartesianVertexStruct? = clusterPayload.struct(TwoDCartesianVertexStruct.Adapter) { TwoDCartesianVertexStruct() }.getOptionalNullable(0x1u, "TwoDCartesianMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList rather than the optional getters
        // used above, so their results are non-null.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList lists itself without reading tag 0xfffb from the payload; the list being
        // built is what the result carries.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the constructor's parameter order, which matches tag order.
        return AttributesImpl(zones, twoDCartesianMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, both optional attributes are written even when absent
       * from attributeList, possibly as null; with it on, only tags listed there are written. The
       * global attributes are written every time.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ZoneInformationStruct.Adapter).writeList(0x0u, value.zones)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(TwoDCartesianVertexStruct.Adapter).write(0x1u, value.twoDCartesianMax)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the value's attributeList as held, whether supplied by a caller or rebuilt by
        // read.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Defaults give both optional attributes null, empty command lists, revision 0 and an
   * attributeList naming all seven tags, so strict writing includes zones and twoDCartesianMax
   * unless the caller trims that list.
   */
  open class AttributesImpl(
    override val zones: List<ZoneInformationStruct>? = null,
    override val twoDCartesianMax: TwoDCartesianVertexStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the seven values from any Attributes implementation, such as one returned by the
     * adapter's read.
     */
    constructor(other: Attributes) : this(other.zones, other.twoDCartesianMax, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument defaults to the current value, so copy(clusterRevision = 2u) changes only the
     * revision.
     */
    fun copy(
      zones: List<ZoneInformationStruct>? = this.zones,
      twoDCartesianMax: TwoDCartesianVertexStruct? = this.twoDCartesianMax,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(zones, twoDCartesianMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the seven values in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (zones != other.zones) return false
      if (twoDCartesianMax != other.twoDCartesianMax) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the seven values in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(zones, twoDCartesianMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ZoneManagement(zones=$zones, twoDCartesianMax=$twoDCartesianMax, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id 0x0 and response id 0x3 share the trait id; 0x3 differs from every request id used
   * by the three commands.
   */
  object CreateTwoDCartesianZoneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * The zone defaults to an empty TwoDCartesianZoneStruct, which carries no fields.
     */
    class Request(
      val zone: TwoDCartesianZoneStruct = TwoDCartesianZoneStruct(),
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
         * zone is neither nullable nor a list, matching the plain cast in toStruct.
         */
        zone("zone", 0x0u, "TwoDCartesianZoneStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zone
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zone == other.zone

      override fun hashCode(): Int = listOf<Any?>(zone).hashCode()

      override fun toString(): String =
        "Request(zone=$zone)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the zone entry without a null check, so the field map must contain it.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zone] as TwoDCartesianZoneStruct)
          }

        /**
         * The adapter map covers tag 0x0 because zone is the struct-valued field; it is read with
         * get, not an optional getter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to TwoDCartesianZoneStruct.Adapter))
          return Request(
            zone = clusterPayload.struct(TwoDCartesianZoneStruct.Adapter) { TwoDCartesianZoneStruct() }.get(0x0u, "zone"),
          )
        }

        /**
         * Frames with requestId so that read, which unwraps the same id, accepts the payload.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(TwoDCartesianZoneStruct.Adapter).write(0x0u, value.zone)
        }
      }
    }

    /**
     * Empty response: write emits only the responseId framing, and read returns Response() after
     * reading a payload it does not use.
     */
    class Response(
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
        other is Response

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  /**
   * Has a request only; no response id is declared for this command.
   */
  object RemoveZoneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * zoneId is an unsigned 16-bit value, 0 to 65535, defaulting to 0.
     */
    class Request(
      val zoneId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zoneId == other.zoneId

      override fun hashCode(): Int = listOf<Any?>(zoneId).hashCode()

      override fun toString(): String =
        "Request(zoneId=$zoneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zoneId] as UShort)
          }

        /**
         * No adapter map is passed because the only field, zoneId at tag 0x0, is a UShort, not a
         * struct.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            zoneId = clusterPayload.ushort.get(0x0u, "zoneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.zoneId)
        }
      }
    }
  }

  /**
   * Like RemoveZoneCommand, declares only a request id, 0x2.
   */
  object UpdateTwoDCartesianZoneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val zoneId: UShort = 0u,
      val zone: TwoDCartesianZoneStruct = TwoDCartesianZoneStruct(),
    ) : ClusterStruct {
      // zone sits at tag 0x1 here because zoneId takes 0x0, unlike the create request, where zone
      // is at 0x0.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false),
        zone("zone", 0x1u, "TwoDCartesianZoneStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          0x1u -> zone
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zoneId == other.zoneId && zone == other.zone

      override fun hashCode(): Int = listOf<Any?>(zoneId, zone).hashCode()

      override fun toString(): String =
        "Request(zoneId=$zoneId, zone=$zone)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zoneId] as UShort, fields[CommandFields.zone] as TwoDCartesianZoneStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Only tag 0x1 needs a struct adapter; tag 0x0 is the UShort zoneId.
          val clusterPayload = reader.readPayload(mapOf(0x1u to TwoDCartesianZoneStruct.Adapter))
          return Request(
            zoneId = clusterPayload.ushort.get(0x0u, "zoneId"),
            zone = clusterPayload.struct(TwoDCartesianZoneStruct.Adapter) { TwoDCartesianZoneStruct() }.get(0x1u, "zone"),
          )
        }

        /**
         * Writes zoneId then zone in tag order, the same order read takes them.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.zoneId)
          writer.struct(TwoDCartesianZoneStruct.Adapter).write(0x1u, value.zone)
        }
      }
    }
  }
}
