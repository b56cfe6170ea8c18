/*
 * Defines the data model behind the WiFiNetworkDiagnostics trait: its enums and Feature bitmap,
 * the Attributes snapshot with a default implementation, the ResetCounts request and the three
 * event payloads. Each struct has a companion adapter that reads and writes it. Every adapter
 * first wraps or unwraps the payload under its own id, which is the cluster id for attributes, the
 * scoped command id for the request and a scoped event id for each event, and then handles the
 * fields by tag. Reading attributes rebuilds attributeList from what the payload holds. Writing
 * with strict validation emits only the attributes that list names, so a read followed by a write
 * keeps the same set of attributes.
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

/** Data model of the Matter cluster WiFiNetworkDiagnostics (0x0036): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object WiFiNetworkDiagnosticsTrait {
  /**
   * The cluster id 0x36. The attributes adapter wraps with it directly, and the command and event
   * ids are scoped under it.
   */
  val id: ClusterId = ClusterId(0x36u, "WiFiNetworkDiagnostics")

  /**
   * traitId defaults to the traitId of this same cluster. value is the wire number the adapter
   * maps to an entry: 0x0 to 0x3 for the named causes.
   */
  enum class AssociationFailureCauseEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x36u).traitId,
    override val typeName: String = "AssociationFailureCauseEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    AssociationFailed(0x1UL),
    AuthenticationFailed(0x2UL),
    SsidNotFound(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AssociationFailureCauseEnum"
        // Maps each wire value to its entry, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from every entry, including UnknownValue.
       */
      val adapter: EnumAdapter<AssociationFailureCauseEnum> = EnumAdapter(values())
    }
  }

  /**
   * Connected is 0x0 and NotConnected is 0x1. The event payload holds this as a nullable field.
   */
  enum class ConnectionStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x36u).traitId,
    override val typeName: String = "ConnectionStatusEnum",
  ) : ClusterEnum {
    Connected(0x0UL),
    NotConnected(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ConnectionStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Passed to the trait factory under the key ConnectionStatusEnum, which is the typeName of
       * these entries.
       */
      val adapter: EnumAdapter<ConnectionStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * The named security types run from 0x0 to 0x5. Attribute securityType, tag 0x1, is decoded with
   * this enum's adapter.
   */
  enum class SecurityTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x36u).traitId,
    override val typeName: String = "SecurityTypeEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    None(0x1UL),
    Wep(0x2UL),
    Wpa(0x3UL),
    Wpa2(0x4UL),
    Wpa3(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SecurityTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under SecurityTypeEnum, the typeName that
       * Attribute.securityType carries.
       */
      val adapter: EnumAdapter<SecurityTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * The named versions run from 0x0 to 0x6. Attribute wiFiVersion, tag 0x2, is decoded with this
   * adapter.
   */
  enum class WiFiVersionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x36u).traitId,
    override val typeName: String = "WiFiVersionEnum",
  ) : ClusterEnum {
    A(0x0UL),
    B(0x1UL),
    G(0x2UL),
    N(0x3UL),
    Ac(0x4UL),
    Ax(0x5UL),
    Ah(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "WiFiVersionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under WiFiVersionEnum.
       */
      val adapter: EnumAdapter<WiFiVersionEnum> = EnumAdapter(values())
    }
  }

  /**
   * packetCounts uses mask 0x1 and errorCounts uses mask 0x2. Both default to false, so Feature()
   * is the value a default AttributesImpl uses.
   */
  data class Feature(
    val packetCounts: Boolean = false,
    val errorCounts: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x36u).traitId, "Feature") {
    /**
     * Goes through the adapter, so Feature(packetCounts = true) sets only mask 0x1, and
     * Feature(true, true) sets both 0x1 and 0x2.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.packetCounts)
              set(0x2uL, value.errorCounts)
            }

          // Reads the same two masks back. Any other bit in the input is dropped, so a round trip
          // keeps only these two flags.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for generic access. The masks must stay equal to the ones the adapter
          // sets and reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PacketCounts"), 0x2uL to EnumEntry("ErrorCounts"))
        }
    }
  }

  /**
   * The diagnostic values are nullable. The three lists, featureMap and clusterRevision are always
   * present once decoded.
   */
  interface Attributes : ClusterStruct {
    val bssid: ByteArray?
    val securityType: SecurityTypeEnum?
    val wiFiVersion: WiFiVersionEnum?
    val channelNumber: UShort?
    val rssi: Byte?
    val beaconLostCount: UInt?
    val beaconRxCount: UInt?
    val packetMulticastRxCount: UInt?
    val packetMulticastTxCount: UInt?
    val packetUnicastRxCount: UInt?
    val packetUnicastTxCount: UInt?
    val currentMaxRate: ULong?
    val overrunCount: ULong?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Returns the shared descriptor from the Attribute enum, whatever the implementation.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WiFiNetworkDiagnostics.Attribute.structDescriptor

    /**
     * Maps wire tags to properties, matching the Attribute tags. An unknown tag returns null,
     * which is the same result as a diagnostic attribute holding null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> bssid
        0x1u -> securityType
        0x2u -> wiFiVersion
        0x3u -> channelNumber
        0x4u -> rssi
        0x5u -> beaconLostCount
        0x6u -> beaconRxCount
        0x7u -> packetMulticastRxCount
        0x8u -> packetMulticastTxCount
        0x9u -> packetUnicastRxCount
        0xau -> packetUnicastTxCount
        0xbu -> currentMaxRate
        0xcu -> overrunCount
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the attribute snapshot under the cluster id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For example, take a payload that holds bssid as null and rssi as -60, and none of the
        // other diagnostic tags. Both bssid and channelNumber come out null, but only tag 0x0 for
        // bssid and tag 0x4 for rssi enter the list.
        val bssid: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x0u, "Bssid").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val securityType: SecurityTypeEnum? = clusterPayload.enum(SecurityTypeEnum.adapter).getOptionalNullable(0x1u, "SecurityType").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val wiFiVersion: WiFiVersionEnum? = clusterPayload.enum(WiFiVersionEnum.adapter).getOptionalNullable(0x2u, "WiFiVersion").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val channelNumber: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "ChannelNumber").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val rssi: Byte? = clusterPayload.byte.getOptionalNullable(0x4u, "Rssi").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val beaconLostCount: UInt? = clusterPayload.uint.getOptionalNullable(0x5u, "BeaconLostCount").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val beaconRxCount: UInt? = clusterPayload.uint.getOptionalNullable(0x6u, "BeaconRxCount").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val packetMulticastRxCount: UInt? = clusterPayload.uint.getOptionalNullable(0x7u, "PacketMulticastRxCount").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val packetMulticastTxCount: UInt? = clusterPayload.uint.getOptionalNullable(0x8u, "PacketMulticastTxCount").let {
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val packetUnicastRxCount: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "PacketUnicastRxCount").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val packetUnicastTxCount: UInt? = clusterPayload.uint.getOptionalNullable(0xau, "PacketUnicastTxCount").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        val currentMaxRate: ULong? = clusterPayload.ulong.getOptionalNullable(0xbu, "CurrentMaxRate").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val overrunCount: ULong? = clusterPayload.ulong.getOptionalNullable(0xcu, "OverrunCount").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        // The two command lists are read as required lists, and their tags are added without any
        // check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading the payload's own attribute list. The snapshot
        // therefore carries the rebuilt list, in tag order.
        attributeList.add(0xfffbu)
        // featureMap and clusterRevision are read with get rather than as optional, unlike the
        // diagnostic attributes.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // In the example above, attributeList ends as [0x0, 0x4, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        return AttributesImpl(bssid, securityType, wiFiVersion, channelNumber, rssi, beaconLostCount, beaconRxCount, packetMulticastRxCount, packetMulticastTxCount, packetUnicastRxCount, packetUnicastTxCount, currentMaxRate, overrunCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * When strictOperationValidation is off, all thirteen diagnostic attributes are written,
       * nulls included. When it is on, only tags found in value.attributeList are written, so an
       * attribute that was absent on read stays absent on write.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bytearray.write(0x0u, value.bssid)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(SecurityTypeEnum.adapter).write(0x1u, value.securityType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(WiFiVersionEnum.adapter).write(0x2u, value.wiFiVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.channelNumber)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.byte.write(0x4u, value.rssi)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.uint.write(0x5u, value.beaconLostCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.uint.write(0x6u, value.beaconRxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.uint.write(0x7u, value.packetMulticastRxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.uint.write(0x8u, value.packetMulticastTxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.packetUnicastRxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.uint.write(0xau, value.packetUnicastTxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.ulong.write(0xbu, value.currentMaxRate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.ulong.write(0xcu, value.overrunCount)
        }
        // The global attributes are written whatever the validation mode, and attributeList goes
        // out exactly as the value holds it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default every property is null or empty and attributeList names all 18 tags. supports() is
   * therefore true for every Attribute on a default instance, even though the values are null.
   */
  open class AttributesImpl(
    override val bssid: ByteArray? = null,
    override val securityType: SecurityTypeEnum? = null,
    override val wiFiVersion: WiFiVersionEnum? = null,
    override val channelNumber: UShort? = null,
    override val rssi: Byte? = null,
    override val beaconLostCount: UInt? = null,
    override val beaconRxCount: UInt? = null,
    override val packetMulticastRxCount: UInt? = null,
    override val packetMulticastTxCount: UInt? = null,
    override val packetUnicastRxCount: UInt? = null,
    override val packetUnicastTxCount: UInt? = null,
    override val currentMaxRate: ULong? = null,
    override val overrunCount: ULong? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the 18 properties of any Attributes implementation. The bssid array and the lists are
     * shared by reference, not duplicated.
     */
    constructor(other: Attributes) : this(other.bssid, other.securityType, other.wiFiVersion, other.channelNumber, other.rssi, other.beaconLostCount, other.beaconRxCount, other.packetMulticastRxCount, other.packetMulticastTxCount, other.packetUnicastRxCount, other.packetUnicastTxCount, other.currentMaxRate, other.overrunCount, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Gives the same defaults a data class copy would. copy(rssi = -70) leaves attributeList as it
     * was, so a strict write still omits rssi unless that list holds 0x4.
     */
    fun copy(
      bssid: ByteArray? = this.bssid,
      securityType: SecurityTypeEnum? = this.securityType,
      wiFiVersion: WiFiVersionEnum? = this.wiFiVersion,
      channelNumber: UShort? = this.channelNumber,
      rssi: Byte? = this.rssi,
      beaconLostCount: UInt? = this.beaconLostCount,
      beaconRxCount: UInt? = this.beaconRxCount,
      packetMulticastRxCount: UInt? = this.packetMulticastRxCount,
      packetMulticastTxCount: UInt? = this.packetMulticastTxCount,
      packetUnicastRxCount: UInt? = this.packetUnicastRxCount,
      packetUnicastTxCount: UInt? = this.packetUnicastTxCount,
      currentMaxRate: ULong? = this.currentMaxRate,
      overrunCount: ULong? = this.overrunCount,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(bssid, securityType, wiFiVersion, channelNumber, rssi, beaconLostCount, beaconRxCount, packetMulticastRxCount, packetMulticastTxCount, packetUnicastRxCount, packetUnicastTxCount, currentMaxRate, overrunCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl. bssid is compared by content, so two
     * separate arrays with the same bytes are equal, and two nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (!bssid.contentEquals(other.bssid)) return false
      if (securityType != other.securityType) return false
      if (wiFiVersion != other.wiFiVersion) return false
      if (channelNumber != other.channelNumber) return false
      if (rssi != other.rssi) return false
      if (beaconLostCount != other.beaconLostCount) return false
      if (beaconRxCount != other.beaconRxCount) return false
      if (packetMulticastRxCount != other.packetMulticastRxCount) return false
      if (packetMulticastTxCount != other.packetMulticastTxCount) return false
      if (packetUnicastRxCount != other.packetUnicastRxCount) return false
      if (packetUnicastTxCount != other.packetUnicastTxCount) return false
      if (currentMaxRate != other.currentMaxRate) return false
      if (overrunCount != other.overrunCount) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes bssid by content, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(bssid.contentHashCode(), securityType, wiFiVersion, channelNumber, rssi, beaconLostCount, beaconRxCount, packetMulticastRxCount, packetMulticastTxCount, packetUnicastRxCount, packetUnicastTxCount, currentMaxRate, overrunCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "WiFiNetworkDiagnostics(bssid=$bssid, securityType=$securityType, wiFiVersion=$wiFiVersion, channelNumber=$channelNumber, rssi=$rssi, beaconLostCount=$beaconLostCount, beaconRxCount=$beaconRxCount, packetMulticastRxCount=$packetMulticastRxCount, packetMulticastTxCount=$packetMulticastTxCount, packetUnicastRxCount=$packetUnicastRxCount, packetUnicastTxCount=$packetUnicastTxCount, currentMaxRate=$currentMaxRate, overrunCount=$overrunCount, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 of the cluster. Its request carries no fields.
   */
  object ResetCountsCommand {
    /**
     * Used both when sending and when wrapping or unwrapping the request payload.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
    ) : ClusterStruct {
      // The field table is empty, so the struct descriptor's field map is empty too.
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

      // With no fields, every tag returns null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // All Request instances are equal and share the hash of an empty list.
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

            // Ignores the field map and always returns a new empty Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps under the command id and reads the payload, but takes no field from it, so the
         * result is always an empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only wraps under the command id, because there are no fields to write.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Uses tags 0x0 for the cause and 0x1 for the status. The descriptor is the one kept on the
   * event's EventFields.
   */
  interface AssociationFailure : ClusterStruct {
    val associationFailureCause: AssociationFailureCauseEnum?
    val status: UShort?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WiFiNetworkDiagnostics.AssociationFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> associationFailureCause
        0x1u -> status
        else -> null
      }
  }

  /**
   * Equality accepts any AssociationFailure and compares both fields, and the hash covers the same
   * two fields.
   */
  class AssociationFailureImpl(
    override val associationFailureCause: AssociationFailureCauseEnum? = null,
    override val status: UShort? = null,
  ) : AssociationFailure {
    override fun equals(other: Any?): Boolean =
      other is AssociationFailure && associationFailureCause == other.associationFailureCause && status == other.status

    override fun hashCode(): Int = listOf<Any?>(associationFailureCause, status).hashCode()

    override fun toString(): String = "AssociationFailure(associationFailureCause=$associationFailureCause, status=$status)"

    companion object Adapter : StructAdapter<AssociationFailure> {
      /**
       * Event 0x1. The event class uses this id's string form as its eventId.
       */
      val id: ScopedEventId = ScopedEventId(WiFiNetworkDiagnosticsTrait.id, 0x1u)

      /**
       * Both fields are read with getNullable, not with the optional reader used for attributes,
       * so absence is not tracked apart from null.
       */
      override fun read(reader: ClusterPayloadReader): AssociationFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AssociationFailureImpl(
          associationFailureCause = clusterPayload.enum(AssociationFailureCauseEnum.adapter).getNullable(0x0u, "AssociationFailureCause"),
          status = clusterPayload.ushort.getNullable(0x1u, "Status"),
        )
      }

      /**
       * Both fields are written every time, null values included.
       */
      override fun write(writer: ClusterPayloadWriter, value: AssociationFailure) {
        writer.wrapPayload(id)
        writer.enum(AssociationFailureCauseEnum.adapter).write(0x0u, value.associationFailureCause)
        writer.ushort.write(0x1u, value.status)
      }
    }
  }

  /**
   * A single field under tag 0x0. Other tags return null.
   */
  interface ConnectionStatus : ClusterStruct {
    val connectionStatus: ConnectionStatusEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WiFiNetworkDiagnostics.ConnectionStatusEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> connectionStatus
        else -> null
      }
  }

  /**
   * Equality accepts any ConnectionStatus and compares the single field.
   */
  class ConnectionStatusImpl(
    override val connectionStatus: ConnectionStatusEnum? = null,
  ) : ConnectionStatus {
    override fun equals(other: Any?): Boolean =
      other is ConnectionStatus && connectionStatus == other.connectionStatus

    override fun hashCode(): Int = listOf<Any?>(connectionStatus).hashCode()

    override fun toString(): String = "ConnectionStatus(connectionStatus=$connectionStatus)"

    companion object Adapter : StructAdapter<ConnectionStatus> {
      /**
       * Event 0x2, which ConnectionStatusEvent reports as its eventId.
       */
      val id: ScopedEventId = ScopedEventId(WiFiNetworkDiagnosticsTrait.id, 0x2u)

      /**
       * connectionStatus is read with getNullable through the ConnectionStatusEnum adapter.
       */
      override fun read(reader: ClusterPayloadReader): ConnectionStatus {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ConnectionStatusImpl(
          connectionStatus = clusterPayload.enum(ConnectionStatusEnum.adapter).getNullable(0x0u, "ConnectionStatus"),
        )
      }

      /**
       * The field is written even when it is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: ConnectionStatus) {
        writer.wrapPayload(id)
        writer.enum(ConnectionStatusEnum.adapter).write(0x0u, value.connectionStatus)
      }
    }
  }

  /**
   * A single field, reasonCode, under tag 0x0. Other tags return null.
   */
  interface Disconnection : ClusterStruct {
    val reasonCode: UShort?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WiFiNetworkDiagnostics.DisconnectionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> reasonCode
        else -> null
      }
  }

  /**
   * Equality accepts any Disconnection and compares reasonCode only.
   */
  class DisconnectionImpl(
    override val reasonCode: UShort? = null,
  ) : Disconnection {
    override fun equals(other: Any?): Boolean =
      other is Disconnection && reasonCode == other.reasonCode

    override fun hashCode(): Int = listOf<Any?>(reasonCode).hashCode()

    override fun toString(): String = "Disconnection(reasonCode=$reasonCode)"

    companion object Adapter : StructAdapter<Disconnection> {
      /**
       * Event 0x0, which DisconnectionEvent reports as its eventId.
       */
      val id: ScopedEventId = ScopedEventId(WiFiNetworkDiagnosticsTrait.id, 0x0u)

      /**
       * reasonCode is read as a nullable UShort under tag 0x0.
       */
      override fun read(reader: ClusterPayloadReader): Disconnection {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DisconnectionImpl(
          reasonCode = clusterPayload.ushort.getNullable(0x0u, "ReasonCode"),
        )
      }

      /**
       * reasonCode is written even when it is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: Disconnection) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.reasonCode)
      }
    }
  }
}
