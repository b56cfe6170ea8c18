/*
 * Models the GeneralCommissioning cluster's data: its three enums, its Feature bitmap, the
 * BasicCommissioningInfo struct, the attribute set and four commands, each with adapters to and
 * from cluster payloads. Attributes.Adapter.read unwraps under the cluster id, reads the thirteen
 * optional attributes and the global attributes, and rebuilds the attribute list from what it
 * found. Attributes.Adapter.write writes the same tags, and may skip optional ones under strict
 * validation. MutableAttributes lets only breadcrumb be overridden, and its adapter writes nothing
 * else. Each command object pairs a requestId and a responseId built from the cluster id; its
 * Request and Response adapters wrap and unwrap under those ids.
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

/** Data model of the Matter cluster GeneralCommissioning (0x0030): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object GeneralCommissioningTrait {
  /**
   * Attributes.Adapter wraps and unwraps with this id, and every ScopedCommandId below is built
   * from it. The enums and Feature repeat the 0x30 number in their own ClusterId.
   */
  val id: ClusterId = ClusterId(0x30u, "GeneralCommissioning")

  /**
   * value is the code carried on the wire. traitId and typeName take their defaults for every
   * entry, so all entries share one traitId and one typeName.
   */
  enum class CommissioningErrorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x30u).traitId,
    override val typeName: String = "CommissioningErrorEnum",
  ) : ClusterEnum {
    // Ok has code 0 and is the default errorCode of every command Response below. UnknownValue
    // holds the largest ULong, which differs from every listed code.
    Ok(0x0UL),
    ValueOutsideRange(0x1UL),
    InvalidAuthentication(0x2UL),
    NoFailSafe(0x3UL),
    BusyWithOtherAdmin(0x4UL),
    RequiredTcNotAccepted(0x5UL),
    TcAcknowledgementsNotReceived(0x6UL),
    TcMinVersionNotMet(0x7UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // Built once from all entries through toEnumDescriptor.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CommissioningErrorEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() returns the same constants as entries, so the adapter and the descriptor cover
       * the same set.
       */
      val adapter: EnumAdapter<CommissioningErrorEnum> = EnumAdapter(values())
    }
  }

  /**
   * Codes 0x0 through 0x2 for the listed reasons, plus UnknownValue at the largest ULong. Entries
   * share one traitId and typeName through the defaults.
   */
  enum class NetworkRecoveryReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x30u).traitId,
    override val typeName: String = "NetworkRecoveryReasonEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Auth(0x1UL),
    Visibility(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "NetworkRecoveryReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from every constant, UnknownValue included.
       */
      val adapter: EnumAdapter<NetworkRecoveryReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used by regulatoryConfig, locationCapability and SetRegulatoryConfigCommand.Request, where
   * Indoor with code 0 is the default.
   */
  enum class RegulatoryLocationTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x30u).traitId,
    override val typeName: String = "RegulatoryLocationTypeEnum",
  ) : ClusterEnum {
    Indoor(0x0UL),
    Outdoor(0x1UL),
    IndoorOutdoor(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "RegulatoryLocationTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Serves both the attribute reads and writes and the SetRegulatoryConfig request.
       */
      val adapter: EnumAdapter<RegulatoryLocationTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * As a data class, Feature gets equals, hashCode and copy over its two flags. Feature(true,
   * false) and Feature(true, false) are therefore equal, while Feature() differs from both.
   */
  data class Feature(
    val termsAndConditions: Boolean = false,
    val networkRecovery: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x30u).traitId, "Feature") {
    /**
     * Goes through the adapter below, so the flag-to-key mapping is defined in one place.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // termsAndConditions sets key 0x1 and networkRecovery sets key 0x2. For example,
          // Feature(termsAndConditions = true) sets only key 0x1 to true.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.termsAndConditions)
              set(0x2uL, value.networkRecovery)
            }

          // The arguments are positional: key 0x1 fills termsAndConditions and key 0x2 fills
          // networkRecovery. Keys other than these two are not kept.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      // Names the same two keys, 0x1 and 0x2, that the adapter sets and reads.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TermsAndConditions"), 0x2uL to EnumEntry("NetworkRecovery"))
        }
    }
  }

  /**
   * Both fields default to 0, so BasicCommissioningInfo() is a valid placeholder;
   * Attributes.Adapter.read passes it as the default for attribute 0x1.
   */
  class BasicCommissioningInfo(
    val failSafeExpiryLengthSeconds: UShort = 0u,
    val maxCumulativeFailsafeSeconds: UShort = 0u,
  ) : ClusterStruct {
    /**
     * The tags 0x0 and 0x1 here must match getFieldValueById, read, write and toStruct.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      failSafeExpiryLengthSeconds("failSafeExpiryLengthSeconds", 0x0u, "UShort", Type.UShort, false, false),
      maxCumulativeFailsafeSeconds("maxCumulativeFailsafeSeconds", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Any tag other than 0x0 or 0x1 gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> failSafeExpiryLengthSeconds
        0x1u -> maxCumulativeFailsafeSeconds
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is BasicCommissioningInfo && failSafeExpiryLengthSeconds == other.failSafeExpiryLengthSeconds && maxCumulativeFailsafeSeconds == other.maxCumulativeFailsafeSeconds

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(failSafeExpiryLengthSeconds, maxCumulativeFailsafeSeconds).hashCode()

    override fun toString(): String =
      "BasicCommissioningInfo(failSafeExpiryLengthSeconds=$failSafeExpiryLengthSeconds, maxCumulativeFailsafeSeconds=$maxCumulativeFailsafeSeconds)"

    /**
     * This adapter does not wrap or unwrap with an id. In this file it handles only the value of
     * attribute 0x1, inside the cluster payload.
     */
    companion object Adapter : StructAdapter<BasicCommissioningInfo> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null UShort, so a missing or null entry makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            BasicCommissioningInfo(fields[StructFields.failSafeExpiryLengthSeconds] as UShort, fields[StructFields.maxCumulativeFailsafeSeconds] as UShort)
        }

      /**
       * Both fields are read with get rather than an optional getter, so the struct is expected to
       * carry both tags.
       */
      override fun read(reader: ClusterPayloadReader): BasicCommissioningInfo {
        val clusterPayload = reader.readPayload()
        return BasicCommissioningInfo(
          failSafeExpiryLengthSeconds = clusterPayload.ushort.get(0x0u, "FailSafeExpiryLengthSeconds"),
          maxCumulativeFailsafeSeconds = clusterPayload.ushort.get(0x1u, "MaxCumulativeFailsafeSeconds"),
        )
      }

      /**
       * Writes tag 0x0 and then tag 0x1, the order that read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: BasicCommissioningInfo) {
        writer.ushort.write(0x0u, value.failSafeExpiryLengthSeconds)
        writer.ushort.write(0x1u, value.maxCumulativeFailsafeSeconds)
      }
    }
  }

  /**
   * Every cluster attribute from 0x0 through 0xc is nullable, and null stands for one that was
   * absent or null in the payload. The five global attributes are non-null.
   */
  interface Attributes : ClusterStruct {
    val breadcrumb: ULong?
    val basicCommissioningInfo: BasicCommissioningInfo?
    val regulatoryConfig: RegulatoryLocationTypeEnum?
    val locationCapability: RegulatoryLocationTypeEnum?
    val supportsConcurrentConnection: Boolean?
    val tcAcceptedVersion: UShort?
    val tcMinRequiredVersion: UShort?
    val tcAcknowledgements: UShort?
    val tcAcknowledgementsRequired: Boolean?
    val tcUpdateDeadline: UInt?
    val recoveryIdentifier: ByteArray?
    val networkRecoveryReason: NetworkRecoveryReasonEnum?
    val isCommissioningWithoutPower: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Resolves to the single descriptor created in GeneralCommissioning's Attribute companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GeneralCommissioning.Attribute.structDescriptor

    /**
     * Uses the same tags as read and write. recoveryIdentifier is returned as the array itself,
     * and an unknown tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> breadcrumb
        0x1u -> basicCommissioningInfo
        0x2u -> regulatoryConfig
        0x3u -> locationCapability
        0x4u -> supportsConcurrentConnection
        0x5u -> tcAcceptedVersion
        0x6u -> tcMinRequiredVersion
        0x7u -> tcAcknowledgements
        0x8u -> tcAcknowledgementsRequired
        0x9u -> tcUpdateDeadline
        0xau -> recoveryIdentifier
        0xbu -> networkRecoveryReason
        0xcu -> isCommissioningWithoutPower
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped under the cluster id before readPayload is called.
        reader.unwrapPayload(id)
        // Registers BasicCommissioningInfo.Adapter for tag 0x1, so that attribute decodes as the
        // struct.
        val clusterPayload = reader.readPayload(mapOf(0x1u to BasicCommissioningInfo.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Absent and present-as-null both give null and leave 0x0 out of the list. Only a real
        // value adds the tag; the attributes down to 0xc follow this pattern unless noted
        // otherwise.
        val breadcrumb: ULong? = clusterPayload.ulong.getOptionalNullable(0x0u, "Breadcrumb").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // BasicCommissioningInfo() is the default the struct reader is given for this tag.
        val basicCommissioningInfo: BasicCommissioningInfo? = clusterPayload.struct(BasicCommissioningInfo.Adapter) { BasicCommissioningInfo() }.getOptionalNullable(0x1u, "BasicCommissioningInfo").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val regulatoryConfig: RegulatoryLocationTypeEnum? = clusterPayload.enum(RegulatoryLocationTypeEnum.adapter).getOptionalNullable(0x2u, "RegulatoryConfig").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val locationCapability: RegulatoryLocationTypeEnum? = clusterPayload.enum(RegulatoryLocationTypeEnum.adapter).getOptionalNullable(0x3u, "LocationCapability").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val supportsConcurrentConnection: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "SupportsConcurrentConnection").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val tcAcceptedVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0x5u, "TcAcceptedVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val tcMinRequiredVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0x6u, "TcMinRequiredVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val tcAcknowledgements: UShort? = clusterPayload.ushort.getOptionalNullable(0x7u, "TcAcknowledgements").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val tcAcknowledgementsRequired: Boolean? = clusterPayload.boolean.getOptionalNullable(0x8u, "TcAcknowledgementsRequired").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // Unlike most attributes here, this one adds its tag whenever it is present, even if null.
        // A payload with 0x9 set to null gives tcUpdateDeadline null but still lists 0x9.
        val tcUpdateDeadline: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "TcUpdateDeadline").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val recoveryIdentifier: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0xau, "RecoveryIdentifier").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Like tcUpdateDeadline, this attribute is listed whenever it is present, so a null value
        // still adds 0xb.
        val networkRecoveryReason: NetworkRecoveryReasonEnum? = clusterPayload.enum(NetworkRecoveryReasonEnum.adapter).getOptionalNullable(0xbu, "NetworkRecoveryReason").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val isCommissioningWithoutPower: Boolean? = clusterPayload.boolean.getOptionalNullable(0xcu, "IsCommissioningWithoutPower").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        // The command lists, the feature map and the revision are read with get or getList rather
        // than optional getters, so they are expected in every payload.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is listed without being read, so any attribute list carried in the payload is
        // ignored in favour of the rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The eighteen arguments are positional and must follow the AttributesImpl constructor
        // order exactly.
        return AttributesImpl(breadcrumb, basicCommissioningInfo, regulatoryConfig, locationCapability, supportsConcurrentConnection, tcAcceptedVersion, tcMinRequiredVersion, tcAcknowledgements, tcAcknowledgementsRequired, tcUpdateDeadline, recoveryIdentifier, networkRecoveryReason, isCommissioningWithoutPower, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapping under the cluster id comes first, so the read side's unwrapPayload(id) finds
        // it.
        writer.wrapPayload(id)
        // With strict validation off, each optional attribute is written even when null. With it
        // on, an attribute is written only if its tag is in the value's attributeList. For
        // example, a list without 0x0 skips breadcrumb; the same rule applies to every tag down to
        // 0xc.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ulong.write(0x0u, value.breadcrumb)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(BasicCommissioningInfo.Adapter).write(0x1u, value.basicCommissioningInfo)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(RegulatoryLocationTypeEnum.adapter).write(0x2u, value.regulatoryConfig)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(RegulatoryLocationTypeEnum.adapter).write(0x3u, value.locationCapability)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.supportsConcurrentConnection)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ushort.write(0x5u, value.tcAcceptedVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ushort.write(0x6u, value.tcMinRequiredVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ushort.write(0x7u, value.tcAcknowledgements)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.boolean.write(0x8u, value.tcAcknowledgementsRequired)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.tcUpdateDeadline)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.bytearray.write(0xau, value.recoveryIdentifier)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.enum(NetworkRecoveryReasonEnum.adapter).write(0xbu, value.networkRecoveryReason)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.boolean.write(0xcu, value.isCommissioningWithoutPower)
        }
        // The five global attributes are written unconditionally and in tag order, whatever the
        // validation mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * All cluster attributes default to null, yet the default attributeList names all eighteen tags.
   * An instance built from defaults therefore reports every attribute as supported while holding
   * no values.
   */
  open class AttributesImpl(
    override val breadcrumb: ULong? = null,
    override val basicCommissioningInfo: BasicCommissioningInfo? = null,
    override val regulatoryConfig: RegulatoryLocationTypeEnum? = null,
    override val locationCapability: RegulatoryLocationTypeEnum? = null,
    override val supportsConcurrentConnection: Boolean? = null,
    override val tcAcceptedVersion: UShort? = null,
    override val tcMinRequiredVersion: UShort? = null,
    override val tcAcknowledgements: UShort? = null,
    override val tcAcknowledgementsRequired: Boolean? = null,
    override val tcUpdateDeadline: UInt? = null,
    override val recoveryIdentifier: ByteArray? = null,
    override val networkRecoveryReason: NetworkRecoveryReasonEnum? = null,
    override val isCommissioningWithoutPower: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all eighteen values from any Attributes. MutableAttributes uses this to take its
     * starting values.
     */
    constructor(other: Attributes) : this(other.breadcrumb, other.basicCommissioningInfo, other.regulatoryConfig, other.locationCapability, other.supportsConcurrentConnection, other.tcAcceptedVersion, other.tcMinRequiredVersion, other.tcAcknowledgements, other.tcAcknowledgementsRequired, other.tcUpdateDeadline, other.recoveryIdentifier, other.networkRecoveryReason, other.isCommissioningWithoutPower, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Any argument left out keeps this instance's value. The result is always a new
     * AttributesImpl, and recoveryIdentifier is passed as the same array object.
     */
    fun copy(
      breadcrumb: ULong? = this.breadcrumb,
      basicCommissioningInfo: BasicCommissioningInfo? = this.basicCommissioningInfo,
      regulatoryConfig: RegulatoryLocationTypeEnum? = this.regulatoryConfig,
      locationCapability: RegulatoryLocationTypeEnum? = this.locationCapability,
      supportsConcurrentConnection: Boolean? = this.supportsConcurrentConnection,
      tcAcceptedVersion: UShort? = this.tcAcceptedVersion,
      tcMinRequiredVersion: UShort? = this.tcMinRequiredVersion,
      tcAcknowledgements: UShort? = this.tcAcknowledgements,
      tcAcknowledgementsRequired: Boolean? = this.tcAcknowledgementsRequired,
      tcUpdateDeadline: UInt? = this.tcUpdateDeadline,
      recoveryIdentifier: ByteArray? = this.recoveryIdentifier,
      networkRecoveryReason: NetworkRecoveryReasonEnum? = this.networkRecoveryReason,
      isCommissioningWithoutPower: Boolean? = this.isCommissioningWithoutPower,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(breadcrumb, basicCommissioningInfo, regulatoryConfig, locationCapability, supportsConcurrentConnection, tcAcceptedVersion, tcMinRequiredVersion, tcAcknowledgements, tcAcknowledgementsRequired, tcUpdateDeadline, recoveryIdentifier, networkRecoveryReason, isCommissioningWithoutPower, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all eighteen values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (breadcrumb != other.breadcrumb) return false
      if (basicCommissioningInfo != other.basicCommissioningInfo) return false
      if (regulatoryConfig != other.regulatoryConfig) return false
      if (locationCapability != other.locationCapability) return false
      if (supportsConcurrentConnection != other.supportsConcurrentConnection) return false
      if (tcAcceptedVersion != other.tcAcceptedVersion) return false
      if (tcMinRequiredVersion != other.tcMinRequiredVersion) return false
      if (tcAcknowledgements != other.tcAcknowledgements) return false
      if (tcAcknowledgementsRequired != other.tcAcknowledgementsRequired) return false
      if (tcUpdateDeadline != other.tcUpdateDeadline) return false
      // Compares the bytes rather than the array objects, so two separate arrays with equal bytes
      // count as equal, and two nulls are equal as well.
      if (!recoveryIdentifier.contentEquals(other.recoveryIdentifier)) return false
      if (networkRecoveryReason != other.networkRecoveryReason) return false
      if (isCommissioningWithoutPower != other.isCommissioningWithoutPower) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Uses contentHashCode for recoveryIdentifier so the hash agrees with the byte comparison in
     * equals; a null array contributes 0.
     */
    override fun hashCode(): Int = listOf<Any?>(breadcrumb, basicCommissioningInfo, regulatoryConfig, locationCapability, supportsConcurrentConnection, tcAcceptedVersion, tcMinRequiredVersion, tcAcknowledgements, tcAcknowledgementsRequired, tcUpdateDeadline, recoveryIdentifier.contentHashCode(), networkRecoveryReason, isCommissioningWithoutPower, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "GeneralCommissioning(breadcrumb=$breadcrumb, basicCommissioningInfo=$basicCommissioningInfo, regulatoryConfig=$regulatoryConfig, locationCapability=$locationCapability, supportsConcurrentConnection=$supportsConcurrentConnection, tcAcceptedVersion=$tcAcceptedVersion, tcMinRequiredVersion=$tcMinRequiredVersion, tcAcknowledgements=$tcAcknowledgements, tcAcknowledgementsRequired=$tcAcknowledgementsRequired, tcUpdateDeadline=$tcUpdateDeadline, recoveryIdentifier=$recoveryIdentifier, networkRecoveryReason=$networkRecoveryReason, isCommissioningWithoutPower=$isCommissioningWithoutPower, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Starts from a full copy of the given attributes; only breadcrumb can be overridden on top of
   * it.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * null means breadcrumb has not been set, and only a non-null value here is written by the
     * adapter below.
     */
    internal var _breadcrumb: ULong? = null
    /**
     * A set value wins over the copied one. For example, copied 5 and set 9 reads 9. Setting null
     * falls back to the copied value instead of clearing it.
     */
    override var breadcrumb: ULong?
      get() = _breadcrumb ?: super.breadcrumb
      set(value) {
        _breadcrumb = value
      }

    /**
     * Only another MutableAttributes can be equal. The comparison uses the effective breadcrumb,
     * because super.equals reads the overridden getter.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "GeneralCommissioning.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes a full Attributes through Attributes.Adapter and wraps it, so _breadcrumb starts
       * unset.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The wrapper is written even when nothing else is.
        writer.wrapPayload(id)
        // Only a set, non-null breadcrumb goes out at tag 0x0, so this adapter can never write
        // breadcrumb as null.
        value._breadcrumb?.let { writer.ulong.write(0x0u, it) }
      }
    }
  }

  /**
   * Request id 0x0 and response id 0x1, both scoped to the cluster id; the request id matches
   * GeneralCommissioning.Command.armFailSafe's tag.
   */
  object ArmFailSafeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Both fields default to 0 and neither is nullable.
     */
    class Request(
      val expiryLengthSeconds: UShort = 0u,
      val breadcrumb: ULong = 0uL,
    ) : ClusterStruct {
      // The tags 0x0 and 0x1 here must match getFieldValueById, read, write and toStruct.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        expiryLengthSeconds("expiryLengthSeconds", 0x0u, "UShort", Type.UShort, false, false),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> expiryLengthSeconds
          0x1u -> breadcrumb
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && expiryLengthSeconds == other.expiryLengthSeconds && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(expiryLengthSeconds, breadcrumb).hashCode()

      override fun toString(): String =
        "Request(expiryLengthSeconds=$expiryLengthSeconds, breadcrumb=$breadcrumb)"

      // Unlike the struct adapters above, this one wraps and unwraps under requestId, so a Request
      // is encoded as a whole command payload.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are to non-null types, so a missing field makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.expiryLengthSeconds] as UShort, fields[CommandFields.breadcrumb] as ULong)
          }

        /**
         * The payload must be unwrapped under requestId before readPayload is called; both fields
         * are then read with get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            expiryLengthSeconds = clusterPayload.ushort.get(0x0u, "ExpiryLengthSeconds"),
            breadcrumb = clusterPayload.ulong.get(0x1u, "Breadcrumb"),
          )
        }

        /**
         * Writes the wrapper, then tag 0x0 and tag 0x1, which mirrors read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.expiryLengthSeconds)
          writer.ulong.write(0x1u, value.breadcrumb)
        }
      }
    }

    /**
     * errorCode defaults to Ok and debugText to "". The three Responses below with errorCode and
     * debugText repeat this shape as separate classes.
     */
    class Response(
      val errorCode: CommissioningErrorEnum = CommissioningErrorEnum.Ok,
      val debugText: String = "",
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
         * errorCode is an enum and is decoded through CommissioningErrorEnum.adapter in read.
         */
        errorCode("errorCode", 0x0u, "CommissioningErrorEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> errorCode
          0x1u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && errorCode == other.errorCode && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(errorCode, debugText).hashCode()

      override fun toString(): String =
        "Response(errorCode=$errorCode, debugText=$debugText)"

      /**
       * Wraps and unwraps under responseId (0x1), not under requestId.
       */
      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are to non-null types, so a missing field makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.errorCode] as CommissioningErrorEnum, fields[CommandFields.debugText] as String)
          }

        /**
         * Unwraps under responseId, then reads errorCode through the enum adapter and debugText as
         * a string, both with get.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            errorCode = clusterPayload.enum(CommissioningErrorEnum.adapter).get(0x0u, "ErrorCode"),
            debugText = clusterPayload.string.get(0x1u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(CommissioningErrorEnum.adapter).write(0x0u, value.errorCode)
          writer.string.write(0x1u, value.debugText)
        }
      }
    }
  }

  /**
   * Request id 0x2 and response id 0x3, both scoped to the cluster id.
   */
  object SetRegulatoryConfigCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Defaults to Indoor, an empty country code and breadcrumb 0; countryCode is stored as given.
     */
    class Request(
      val newRegulatoryConfig: RegulatoryLocationTypeEnum = RegulatoryLocationTypeEnum.Indoor,
      val countryCode: String = "",
      val breadcrumb: ULong = 0uL,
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
         * The tags run 0x0 through 0x2 in constructor order; read, write, toStruct and
         * getFieldValueById all follow them.
         */
        newRegulatoryConfig("newRegulatoryConfig", 0x0u, "RegulatoryLocationTypeEnum", Type.Enum, false, false),
        countryCode("countryCode", 0x1u, "String", Type.String, false, false),
        breadcrumb("breadcrumb", 0x2u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> newRegulatoryConfig
          0x1u -> countryCode
          0x2u -> breadcrumb
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && newRegulatoryConfig == other.newRegulatoryConfig && countryCode == other.countryCode && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(newRegulatoryConfig, countryCode, breadcrumb).hashCode()

      override fun toString(): String =
        "Request(newRegulatoryConfig=$newRegulatoryConfig, countryCode=$countryCode, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All three casts are to non-null types, so a missing field makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.newRegulatoryConfig] as RegulatoryLocationTypeEnum, fields[CommandFields.countryCode] as String, fields[CommandFields.breadcrumb] as ULong)
          }

        /**
         * Unwraps under requestId, then reads the enum, the string and the ULong with get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            newRegulatoryConfig = clusterPayload.enum(RegulatoryLocationTypeEnum.adapter).get(0x0u, "NewRegulatoryConfig"),
            countryCode = clusterPayload.string.get(0x1u, "CountryCode"),
            breadcrumb = clusterPayload.ulong.get(0x2u, "Breadcrumb"),
          )
        }

        /**
         * Writes the three fields in tag order after the wrapper, which mirrors read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(RegulatoryLocationTypeEnum.adapter).write(0x0u, value.newRegulatoryConfig)
          writer.string.write(0x1u, value.countryCode)
          writer.ulong.write(0x2u, value.breadcrumb)
        }
      }
    }

    /**
     * Has the same fields as ArmFailSafeCommand.Response, but equals checks for this class only,
     * so responses of the two commands never compare equal.
     */
    class Response(
      val errorCode: CommissioningErrorEnum = CommissioningErrorEnum.Ok,
      val debugText: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        errorCode("errorCode", 0x0u, "CommissioningErrorEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> errorCode
          0x1u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && errorCode == other.errorCode && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(errorCode, debugText).hashCode()

      override fun toString(): String =
        "Response(errorCode=$errorCode, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.errorCode] as CommissioningErrorEnum, fields[CommandFields.debugText] as String)
          }

        /**
         * Unwraps under responseId 0x3 before reading errorCode and debugText.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            errorCode = clusterPayload.enum(CommissioningErrorEnum.adapter).get(0x0u, "ErrorCode"),
            debugText = clusterPayload.string.get(0x1u, "DebugText"),
          )
        }

        /**
         * Writes the wrapper under responseId, then errorCode and debugText.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(CommissioningErrorEnum.adapter).write(0x0u, value.errorCode)
          writer.string.write(0x1u, value.debugText)
        }
      }
    }
  }

  /**
   * Request id 0x4 and response id 0x5, both scoped to the cluster id.
   */
  object CommissioningCompleteCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * The request carries no fields.
     */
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
         * The enum has no entries, so the descriptor's fields map is empty and getFieldValueById
         * gives null for every tag.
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

      // Every Request equals every other. The hash is that of an empty list, which is 1.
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

            // Ignores the map and always returns a new empty Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps under requestId like the other commands, but takes no fields from the payload.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes only the wrapper under requestId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }

    /**
     * Same fields and defaults as the other error responses, as a separate class with its own
     * responseId 0x5.
     */
    class Response(
      val errorCode: CommissioningErrorEnum = CommissioningErrorEnum.Ok,
      val debugText: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        errorCode("errorCode", 0x0u, "CommissioningErrorEnum", Type.Enum, false, false),
        debugText("debugText", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> errorCode
          0x1u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && errorCode == other.errorCode && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(errorCode, debugText).hashCode()

      override fun toString(): String =
        "Response(errorCode=$errorCode, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.errorCode] as CommissioningErrorEnum, fields[CommandFields.debugText] as String)
          }

        /**
         * Unwraps under responseId 0x5, then reads errorCode and debugText with get.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            errorCode = clusterPayload.enum(CommissioningErrorEnum.adapter).get(0x0u, "ErrorCode"),
            debugText = clusterPayload.string.get(0x1u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(CommissioningErrorEnum.adapter).write(0x0u, value.errorCode)
          writer.string.write(0x1u, value.debugText)
        }
      }
    }
  }

  /**
   * Request id 0x6 and response id 0x7, both scoped to the cluster id.
   */
  object SetTcAcknowledgementsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    /**
     * Both fields default to 0 and neither is nullable.
     */
    class Request(
      val tcVersion: UShort = 0u,
      val tcUserResponse: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        tcVersion("tcVersion", 0x0u, "UShort", Type.UShort, false, false),
        tcUserResponse("tcUserResponse", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> tcVersion
          0x1u -> tcUserResponse
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && tcVersion == other.tcVersion && tcUserResponse == other.tcUserResponse

      override fun hashCode(): Int = listOf<Any?>(tcVersion, tcUserResponse).hashCode()

      override fun toString(): String =
        "Request(tcVersion=$tcVersion, tcUserResponse=$tcUserResponse)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are to non-null UShort, so a missing field makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.tcVersion] as UShort, fields[CommandFields.tcUserResponse] as UShort)
          }

        /**
         * Unwraps under requestId, then reads tcVersion at 0x0 and tcUserResponse at 0x1 with get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            tcVersion = clusterPayload.ushort.get(0x0u, "TcVersion"),
            tcUserResponse = clusterPayload.ushort.get(0x1u, "TcUserResponse"),
          )
        }

        /**
         * Writes the wrapper and then both fields in tag order, which mirrors read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.tcVersion)
          writer.ushort.write(0x1u, value.tcUserResponse)
        }
      }
    }

    /**
     * Unlike the other three responses, this one has no debugText; errorCode alone defaults to Ok.
     */
    class Response(
      val errorCode: CommissioningErrorEnum = CommissioningErrorEnum.Ok,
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
         * The single tag 0x0 must match getFieldValueById, read, write and toStruct.
         */
        errorCode("errorCode", 0x0u, "CommissioningErrorEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> errorCode
          else -> null
        }

      /**
       * Equality and the hash cover errorCode only, because it is the sole field.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && errorCode == other.errorCode

      override fun hashCode(): Int = listOf<Any?>(errorCode).hashCode()

      override fun toString(): String =
        "Response(errorCode=$errorCode)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast is to non-null CommissioningErrorEnum, so a missing errorCode makes the
            // cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.errorCode] as CommissioningErrorEnum)
          }

        /**
         * Unwraps under responseId 0x7 and reads only errorCode.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            errorCode = clusterPayload.enum(CommissioningErrorEnum.adapter).get(0x0u, "ErrorCode"),
          )
        }

        /**
         * Writes the wrapper under responseId, then errorCode through the enum adapter.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(CommissioningErrorEnum.adapter).write(0x0u, value.errorCode)
        }
      }
    }
  }
}
