/*
 * Holds the AccountLogin data model and its wire encoding: the cluster id, an empty Feature
 * bitmap, the attribute struct, request structs for Login and Logout, and the LoggedOut event
 * struct. Each struct pairs an interface or class with a companion StructAdapter. Its read unwraps
 * the payload against the struct's scoped id and reads fields by tag, and its write wraps with the
 * same id and writes the fields in tag order. Each struct also exposes a StructDescriptor and
 * getFieldValueById keyed by the same tags, which AccountLogin's enums repeat, so a tag changed in
 * one place has to change in all of them.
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

/** Data model of the Matter cluster AccountLogin (0x050e): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object AccountLoginTrait {
  /**
   * Every scoped id below is built on this one: requests at command ids 0x2 and 0x3, and LoggedOut
   * at event id 0x0.
   */
  val id: ClusterId = ClusterId(0x50eu, "AccountLogin")

  /**
   * Defines no bits: every Feature encodes to raw 0, all instances are equal with hash 0, and the
   * adapter maps any Bitmap to a new Feature and writes an empty MutableBitmap.
   */
  class Feature : ClusterBitmap(ClusterId(0x50eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The map is empty because Feature has no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccountLogin.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Fields are read by tag from the payload returned after unwrapPayload(id); the
       * attributeList stored in the payload is never read.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without any read, so a read that completes returns [0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd] in that order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the attributeList it is given, so a value written with an empty list reads back
       * with the five rebuilt tags.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe a cluster with no commands: empty command lists, all five global tags in
   * attributeList (as read rebuilds it), an empty Feature and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares the five fields in declaration order;
     * hashCode hashes the same five as a list, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "AccountLogin(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object LoginCommand {
    /**
     * Command id 0x2 within cluster 0x50e; AccountLoginImpl sends it together with the Login
     * request adapter.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    interface OptionalArgs {
      var node: ULong
    }

    /**
     * Defaults allow an empty Request; node stays an OptionalValue, so an absent value differs
     * from a present 0.
     */
    class Request(
      val tempAccountIdentifier: String = "",
      val setupPin: String = "",
      val node: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        tempAccountIdentifier("tempAccountIdentifier", 0x0u, "String", Type.String, false, false),
        setupPin("setupPin", 0x1u, "String", Type.String, false, false),
        /**
         * node is flagged as not nullable; whether it is present is carried by OptionalValue
         * instead.
         */
        node("node", 0x2u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * For node this returns the OptionalValue wrapper itself, not the ULong inside it.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> tempAccountIdentifier
          0x1u -> setupPin
          0x2u -> node
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && tempAccountIdentifier == other.tempAccountIdentifier && setupPin == other.setupPin && node == other.node

      override fun hashCode(): Int = listOf<Any?>(tempAccountIdentifier, setupPin, node).hashCode()

      override fun toString(): String =
        "Request(tempAccountIdentifier=$tempAccountIdentifier, setupPin=$setupPin, node=$node)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The casts are unchecked: a missing string key makes the non-null String cast throw,
            // and the node entry must already be an OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.tempAccountIdentifier] as String, fields[CommandFields.setupPin] as String, fields[CommandFields.node] as OptionalValue<ULong>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            tempAccountIdentifier = clusterPayload.string.get(0x0u, "TempAccountIdentifier"),
            setupPin = clusterPayload.string.get(0x1u, "SetupPin"),
            node = clusterPayload.ulong.getOptional(0x2u, "Node"),
          )
        }

        /**
         * When node is absent, tag 0x2 is not written at all; read uses getOptional for that tag.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.tempAccountIdentifier)
          writer.string.write(0x1u, value.setupPin)
          if (value.node.isPresent) writer.ulong.write(0x2u, value.node.getOrNull())
        }
      }
    }
  }

  object LogoutCommand {
    /**
     * Command id 0x3 within the same cluster.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var node: ULong
    }

    class Request(
      val node: OptionalValue<ULong> = OptionalValue.absent(),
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
         * Logout's only field, node, uses tag 0x0, whereas in Login the same field uses 0x2.
         */
        node("node", 0x0u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> node
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && node == other.node

      override fun hashCode(): Int = listOf<Any?>(node).hashCode()

      override fun toString(): String =
        "Request(node=$node)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.node] as OptionalValue<ULong>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            node = clusterPayload.ulong.getOptional(0x0u, "Node"),
          )
        }

        /**
         * As in Login, an absent node leaves nothing written after wrapPayload.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.node.isPresent) writer.ulong.write(0x0u, value.node.getOrNull())
        }
      }
    }
  }

  /**
   * Both fields are nullable, unlike the request fields, which use OptionalValue.
   */
  interface LoggedOut : ClusterStruct {
    val node: ULong?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccountLogin.LoggedOutEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 and 0xfe match LoggedOutEvent.EventFields; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> node
        0xfeu -> fabricIndex
        else -> null
      }
  }

  class LoggedOutImpl(
    override val node: ULong? = null,
    override val fabricIndex: UByte? = null,
  ) : LoggedOut {
    /**
     * Accepts any LoggedOut, not only LoggedOutImpl, and compares both fields; hashCode hashes the
     * same two values.
     */
    override fun equals(other: Any?): Boolean =
      other is LoggedOut && node == other.node && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(node, fabricIndex).hashCode()

    override fun toString(): String = "LoggedOut(node=$node, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<LoggedOut> {
      /**
       * Event id 0x0 in this cluster; AccountLogin.LoggedOutEvent uses it for its eventId and its
       * event factory.
       */
      val id: ScopedEventId = ScopedEventId(AccountLoginTrait.id, 0x0u)

      /**
       * Each field is read through getNullable, so either one may come back null.
       */
      override fun read(reader: ClusterPayloadReader): LoggedOut {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LoggedOutImpl(
          node = clusterPayload.ulong.getNullable(0x0u, "Node"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Calls write for both tags every time and passes null values through, unlike the request
       * adapters, which skip an absent node.
       */
      override fun write(writer: ClusterPayloadWriter, value: LoggedOut) {
        writer.wrapPayload(id)
        writer.ulong.write(0x0u, value.node)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
