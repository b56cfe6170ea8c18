/*
 * Describes how each part of the Groupcast cluster is encoded: three enums, the Feature bitmap,
 * the MembershipStruct list entry, the attribute set, five command payloads and the
 * GroupcastTesting event. Each struct pairs a Field enum of tags with a StructDescriptor that
 * rebuilds it from a field map, and with a companion StructAdapter whose read and write go through
 * ClusterPayloadReader and ClusterPayloadWriter. Top-level adapters wrap or unwrap their cluster,
 * command or event id before touching fields, while MembershipStruct is handled inside the
 * attribute payload. Optional fields use OptionalValue and are written only when present.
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

/** Data model of the Matter cluster Groupcast (0x0065): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object GroupcastTrait {
  /**
   * Every request, response and event id below is scoped to this cluster id, and the attribute
   * adapter wraps and unwraps its payload with it, so the whole file keys off this one value.
   */
  val id: ClusterId = ClusterId(0x65u, "Groupcast")

  /**
   * Result codes carried by the GroupcastTesting event; the traitId and typeName defaults are the
   * same for every entry, so only the wire value is given per entry.
   */
  enum class GroupcastTestResultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x65u).traitId,
    override val typeName: String = "GroupcastTestResultEnum",
  ) : ClusterEnum {
    // Known results take values 0x0 to 0x5; UnknownValue uses the largest ULong, which no listed
    // code can equal.
    Success(0x0UL),
    GeneralError(0x1UL),
    MessageReplay(0x2UL),
    FailedAuth(0x3UL),
    NoAvailableKey(0x4UL),
    SendFailure(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * Built from entries through toEnumDescriptor into a map keyed by wire value.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "GroupcastTestResultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter gets all seven entries from values(), UnknownValue included; the event's read
       * and write use it for tag 0x7.
       */
      val adapter: EnumAdapter<GroupcastTestResultEnum> = EnumAdapter(values())
    }
  }

  /**
   * Operation requested by the GroupcastTesting command; DisableTesting, value 0x0, is the Request
   * default, so a Request built without arguments asks to disable testing.
   */
  enum class GroupcastTestingEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x65u).traitId,
    override val typeName: String = "GroupcastTestingEnum",
  ) : ClusterEnum {
    DisableTesting(0x0UL),
    EnableListenerTesting(0x1UL),
    EnableSenderTesting(0x2UL),
    /**
     * As in the other enums here, UnknownValue sits at the largest ULong, outside the 0x0 to 0x2
     * range.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "GroupcastTestingEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for tag 0x0 of the GroupcastTesting request on both read and write.
       */
      val adapter: EnumAdapter<GroupcastTestingEnum> = EnumAdapter(values())
    }
  }

  /**
   * Address policy of a membership entry and of a JoinGroup request; MembershipStruct defaults to
   * IanaAddr, value 0x0.
   */
  enum class MulticastAddrPolicyEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x65u).traitId,
    override val typeName: String = "MulticastAddrPolicyEnum",
  ) : ClusterEnum {
    IanaAddr(0x0UL),
    PerGroup(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MulticastAddrPolicyEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by MembershipStruct tag 0x4 and JoinGroup request tag 0x6, so both encode the
       * policy the same way.
       */
      val adapter: EnumAdapter<MulticastAddrPolicyEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature flags of the cluster as three booleans; the no-argument constructor has every flag
   * off, which is also the featureMap default of AttributesImpl.
   */
  data class Feature(
    val listener: Boolean = false,
    val sender: Boolean = false,
    val perGroup: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x65u).traitId, "Feature") {
    /**
     * The adapter builds a Bitmap from the flags and Bitmap.toRaw turns it into a number; listener
     * and perGroup set with sender off gives masks 0x1 and 0x4, together 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag owns one single-bit mask, so the three set calls never touch the same bit
          // and their order does not matter.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.listener)
              set(0x2uL, value.sender)
              set(0x4uL, value.perGroup)
            }

          // Arguments are positional in the constructor order listener, sender, perGroup;
          // reordering the masks here would swap flags on decode.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for generic display and uses the same three masks as the adapter
          // above.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Listener"), 0x2uL to EnumEntry("Sender"), 0x4uL to EnumEntry("PerGroup"))
        }
    }
  }

  /**
   * One entry of the membership attribute. endpoints and hasAuxiliaryAcl are OptionalValue so an
   * absent field stays distinct from a present one, while the other four fields are always carried
   * and default to zero or IanaAddr.
   */
  class MembershipStruct(
    val groupId: UShort = 0u,
    val endpoints: OptionalValue<List<UShort>> = OptionalValue.absent(),
    val keySetId: UShort = 0u,
    val hasAuxiliaryAcl: OptionalValue<Boolean> = OptionalValue.absent(),
    val mcastAddrPolicy: MulticastAddrPolicyEnum = MulticastAddrPolicyEnum.IanaAddr,
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * endpoints is marked isList with element type UShort, so its descriptor describes a list of
     * UShort values rather than a single one.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
      endpoints("endpoints", 0x1u, "UShort", Type.UShort, true, false),
      keySetId("keySetId", 0x2u, "UShort", Type.UShort, false, false),
      hasAuxiliaryAcl("hasAuxiliaryAcl", 0x3u, "Boolean", Type.Boolean, false, false),
      mcastAddrPolicy("mcastAddrPolicy", 0x4u, "MulticastAddrPolicyEnum", Type.Enum, false, false),
      /**
       * fabricIndex uses tag 0xfe rather than following 0x4, and read and write use that same tag.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    /**
     * Every entry shares the single descriptor held by the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns optional fields as their OptionalValue wrapper, not the unwrapped value, and null
     * for any tag other than the six listed.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> groupId
        0x1u -> endpoints
        0x2u -> keySetId
        0x3u -> hasAuxiliaryAcl
        0x4u -> mcastAddrPolicy
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Compares the same six fields that hashCode hashes, so equal entries share a hash code.
     */
    override fun equals(other: Any?): Boolean =
      other is MembershipStruct && groupId == other.groupId && endpoints == other.endpoints && keySetId == other.keySetId && hasAuxiliaryAcl == other.hasAuxiliaryAcl && mcastAddrPolicy == other.mcastAddrPolicy && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(groupId, endpoints, keySetId, hasAuxiliaryAcl, mcastAddrPolicy, fabricIndex).hashCode()

    override fun toString(): String =
      "MembershipStruct(groupId=$groupId, endpoints=$endpoints, keySetId=$keySetId, hasAuxiliaryAcl=$hasAuxiliaryAcl, mcastAddrPolicy=$mcastAddrPolicy, fabricIndex=$fabricIndex)"

    /**
     * The companion is the adapter, so both MembershipStruct.Adapter and the bare class name reach
     * read and write.
     */
    companion object Adapter : StructAdapter<MembershipStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts are non-null, so a missing groupId, keySetId, mcastAddrPolicy or fabricIndex
          // throws, and the two optional fields must be present as OptionalValue wrappers, not raw
          // values or null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MembershipStruct(fields[StructFields.groupId] as UShort, fields[StructFields.endpoints] as OptionalValue<List<UShort>>, fields[StructFields.keySetId] as UShort, fields[StructFields.hasAuxiliaryAcl] as OptionalValue<Boolean>, fields[StructFields.mcastAddrPolicy] as MulticastAddrPolicyEnum, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Unlike the top-level adapters, read does not unwrap and write does not wrap an id: entries
       * are read inside the membership list of the attribute payload, whose adapter has already
       * unwrapped the cluster id.
       */
      override fun read(reader: ClusterPayloadReader): MembershipStruct {
        val clusterPayload = reader.readPayload()
        return MembershipStruct(
          groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
          endpoints = clusterPayload.ushort.getOptionalList(0x1u, "Endpoints"),
          keySetId = clusterPayload.ushort.get(0x2u, "KeySetId"),
          hasAuxiliaryAcl = clusterPayload.boolean.getOptional(0x3u, "HasAuxiliaryAcl"),
          mcastAddrPolicy = clusterPayload.enum(MulticastAddrPolicyEnum.adapter).get(0x4u, "McastAddrPolicy"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Mandatory fields are always written; an absent optional field writes no tag at all, so the
       * payload then has no 0x1 or 0x3 entry.
       */
      override fun write(writer: ClusterPayloadWriter, value: MembershipStruct) {
        writer.ushort.write(0x0u, value.groupId)
        if (value.endpoints.isPresent) writer.ushort.writeList(0x1u, value.endpoints.getOrNull())
        writer.ushort.write(0x2u, value.keySetId)
        if (value.hasAuxiliaryAcl.isPresent) writer.boolean.write(0x3u, value.hasAuxiliaryAcl.getOrNull())
        writer.enum(MulticastAddrPolicyEnum.adapter).write(0x4u, value.mcastAddrPolicy)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Read-only view of the attribute set; the first five attributes are nullable and the global
   * ones at 0xfff8 and up are not, matching the isNullable flags of Groupcast.Attribute.
   */
  interface Attributes : ClusterStruct {
    val membership: List<MembershipStruct>?
    val maxMembershipCount: UShort?
    val maxMcastAddrCount: UShort?
    val usedMcastAddrCount: UShort?
    val fabricUnderTest: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * All implementations share the descriptor from Groupcast.Attribute, which rebuilds an
     * AttributesImpl from a field map.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Groupcast.Attribute.structDescriptor

    /**
     * Tags match the Attribute enum; 0xfffb returns attributeList itself and any unknown tag gives
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> membership
        0x1u -> maxMembershipCount
        0x2u -> maxMcastAddrCount
        0x3u -> usedMcastAddrCount
        0x4u -> fabricUnderTest
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * The companion is the adapter, and its read and write go through the cluster id rather than a
     * command id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads the attribute payload and builds attributeList from what was found; tag 0xfffb is
       * never read, so any list carried in the payload plays no part.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before readPayload, and the map passed next tells the reader
        // to decode tag 0x0 entries with MembershipStruct.Adapter.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to MembershipStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An absent attribute and an explicit null both come out as null through getOrNull, but
        // only a present non-null value records its id; the four reads below follow the same
        // pattern.
        val membership: List<MembershipStruct>? = clusterPayload.struct(MembershipStruct.Adapter) { MembershipStruct() }.getOptionalNullableList(0x0u, "Membership").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val maxMembershipCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "MaxMembershipCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val maxMcastAddrCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "MaxMcastAddrCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val usedMcastAddrCount: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "UsedMcastAddrCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val fabricUnderTest: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "FabricUnderTest").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The global attributes use get and getList, which have no optional form, and their ids
        // are recorded unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is recorded without a read, since the list being built is that attribute's own
        // value.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // For a payload holding only membership and maxMembershipCount besides the globals,
        // attributeList ends as 0x0, 0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd, in that order.
        return AttributesImpl(membership, maxMembershipCount, maxMcastAddrCount, usedMcastAddrCount, fabricUnderTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the payload in the cluster id, then writes the five optional attributes only when
       * allowed and the five global ones always.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation every optional attribute is written, null included; with it,
        // only ids in value.attributeList are written. An attributeList holding 0x1 and the
        // globals writes maxMembershipCount and skips membership even when membership is non-null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MembershipStruct.Adapter).writeList(0x0u, value.membership)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.maxMembershipCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.maxMcastAddrCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.usedMcastAddrCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.fabricUnderTest)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written as stored, not recomputed from the values, so an AttributesImpl
        // built with defaults writes its list of all ten ids here.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Defaults give null optional attributes, empty command lists, no features, revision 0 and an
   * attributeList naming all ten attributes, so a strict writer writes all five optional
   * attributes of a default instance, nulls included.
   */
  open class AttributesImpl(
    override val membership: List<MembershipStruct>? = null,
    override val maxMembershipCount: UShort? = null,
    override val maxMcastAddrCount: UShort? = null,
    override val usedMcastAddrCount: UShort? = null,
    override val fabricUnderTest: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property from any Attributes implementation, attributeList included as it
     * stands.
     */
    constructor(other: Attributes) : this(other.membership, other.maxMembershipCount, other.maxMcastAddrCount, other.usedMcastAddrCount, other.fabricUnderTest, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy keeps attributeList unless it is passed too, so giving a null optional attribute a
     * value does not add its id, and a strict writer still skips that attribute if its id was not
     * listed.
     */
    fun copy(
      membership: List<MembershipStruct>? = this.membership,
      maxMembershipCount: UShort? = this.maxMembershipCount,
      maxMcastAddrCount: UShort? = this.maxMcastAddrCount,
      usedMcastAddrCount: UShort? = this.usedMcastAddrCount,
      fabricUnderTest: UByte? = this.fabricUnderTest,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(membership, maxMembershipCount, maxMcastAddrCount, usedMcastAddrCount, fabricUnderTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, so an instance equals another
     * implementation holding the same ten values; the identity check first is a shortcut.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (membership != other.membership) return false
      if (maxMembershipCount != other.maxMembershipCount) return false
      if (maxMcastAddrCount != other.maxMcastAddrCount) return false
      if (usedMcastAddrCount != other.usedMcastAddrCount) return false
      if (fabricUnderTest != other.fabricUnderTest) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(membership, maxMembershipCount, maxMcastAddrCount, usedMcastAddrCount, fabricUnderTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Groupcast(membership=$membership, maxMembershipCount=$maxMembershipCount, maxMcastAddrCount=$maxMcastAddrCount, usedMcastAddrCount=$usedMcastAddrCount, fabricUnderTest=$fabricUnderTest, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the JoinGroup command, sent under request id 0x0 of this cluster; no response type
   * is defined for it here.
   */
  object JoinGroupCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Mutable mirror of the four OptionalValue fields of Request, with plain types instead of
     * wrappers.
     */
    interface OptionalArgs {
      var key: ByteArray
      var useAuxiliaryAcl: Boolean
      var replaceEndpoints: Boolean
      var mcastAddrPolicy: MulticastAddrPolicyEnum
    }

    /**
     * groupId, endpoints and keySetId are always carried; the other four are OptionalValue and
     * default to absent, so a default Request sends only the three mandatory fields.
     */
    class Request(
      val groupId: UShort = 0u,
      val endpoints: List<UShort> = listOf(),
      val keySetId: UShort = 0u,
      val key: OptionalValue<ByteArray> = OptionalValue.absent(),
      val useAuxiliaryAcl: OptionalValue<Boolean> = OptionalValue.absent(),
      val replaceEndpoints: OptionalValue<Boolean> = OptionalValue.absent(),
      val mcastAddrPolicy: OptionalValue<MulticastAddrPolicyEnum> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0x6 follow the constructor order, and none of the fields is flagged nullable.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        endpoints("endpoints", 0x1u, "UShort", Type.UShort, true, false),
        keySetId("keySetId", 0x2u, "UShort", Type.UShort, false, false),
        key("key", 0x3u, "ByteArray", Type.ByteArray, false, false),
        useAuxiliaryAcl("useAuxiliaryAcl", 0x4u, "Boolean", Type.Boolean, false, false),
        replaceEndpoints("replaceEndpoints", 0x5u, "Boolean", Type.Boolean, false, false),
        mcastAddrPolicy("mcastAddrPolicy", 0x6u, "MulticastAddrPolicyEnum", Type.Enum, false, false);
      }

      /**
       * descriptor returns the companion's structDescriptor, so every Request shares one
       * descriptor instance.
       */
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns the OptionalValue wrappers themselves for tags 0x3 to 0x6.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> endpoints
          0x2u -> keySetId
          0x3u -> key
          0x4u -> useAuxiliaryAcl
          0x5u -> replaceEndpoints
          0x6u -> mcastAddrPolicy
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && endpoints == other.endpoints && keySetId == other.keySetId && key == other.key && useAuxiliaryAcl == other.useAuxiliaryAcl && replaceEndpoints == other.replaceEndpoints && mcastAddrPolicy == other.mcastAddrPolicy

      override fun hashCode(): Int = listOf<Any?>(groupId, endpoints, keySetId, key, useAuxiliaryAcl, replaceEndpoints, mcastAddrPolicy).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, endpoints=$endpoints, keySetId=$keySetId, key=$key, useAuxiliaryAcl=$useAuxiliaryAcl, replaceEndpoints=$replaceEndpoints, mcastAddrPolicy=$mcastAddrPolicy)"

      /**
       * structDescriptor serves the generic field-map path while read and write serve the payload
       * path; both use the same tags.
       */
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All casts are non-null, so each of the seven fields must be in the map, the optional
            // ones as OptionalValue wrappers.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.endpoints] as List<UShort>, fields[CommandFields.keySetId] as UShort, fields[CommandFields.key] as OptionalValue<ByteArray>, fields[CommandFields.useAuxiliaryAcl] as OptionalValue<Boolean>, fields[CommandFields.replaceEndpoints] as OptionalValue<Boolean>, fields[CommandFields.mcastAddrPolicy] as OptionalValue<MulticastAddrPolicyEnum>)
          }

        /**
         * The request id is unwrapped first; mandatory fields use get or getList and optional ones
         * getOptional, mirroring write below.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            endpoints = clusterPayload.ushort.getList(0x1u, "Endpoints"),
            keySetId = clusterPayload.ushort.get(0x2u, "KeySetId"),
            key = clusterPayload.bytearray.getOptional(0x3u, "Key"),
            useAuxiliaryAcl = clusterPayload.boolean.getOptional(0x4u, "UseAuxiliaryAcl"),
            replaceEndpoints = clusterPayload.boolean.getOptional(0x5u, "ReplaceEndpoints"),
            mcastAddrPolicy = clusterPayload.enum(MulticastAddrPolicyEnum.adapter).getOptional(0x6u, "McastAddrPolicy"),
          )
        }

        /**
         * A field whose OptionalValue is absent writes no tag; a Request with only key present
         * among the optional fields writes tags 0x0, 0x1, 0x2 and 0x3.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ushort.writeList(0x1u, value.endpoints)
          writer.ushort.write(0x2u, value.keySetId)
          if (value.key.isPresent) writer.bytearray.write(0x3u, value.key.getOrNull())
          if (value.useAuxiliaryAcl.isPresent) writer.boolean.write(0x4u, value.useAuxiliaryAcl.getOrNull())
          if (value.replaceEndpoints.isPresent) writer.boolean.write(0x5u, value.replaceEndpoints.getOrNull())
          if (value.mcastAddrPolicy.isPresent) writer.enum(MulticastAddrPolicyEnum.adapter).write(0x6u, value.mcastAddrPolicy.getOrNull())
        }
      }
    }
  }

  /**
   * LeaveGroup has request id 0x1 and response id 0x2, and each of its adapters wraps or unwraps
   * with its own id.
   */
  object LeaveGroupCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Plain mirror of the optional endpoints field of Request.
     */
    interface OptionalArgs {
      var endpoints: List<UShort>
    }

    /**
     * Leaving endpoints absent sends only groupId, while the Response below always carries an
     * endpoints list.
     */
    class Request(
      val groupId: UShort = 0u,
      val endpoints: OptionalValue<List<UShort>> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        endpoints("endpoints", 0x1u, "UShort", Type.UShort, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> endpoints
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && endpoints == other.endpoints

      override fun hashCode(): Int = listOf<Any?>(groupId, endpoints).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, endpoints=$endpoints)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are non-null, so endpoints must be supplied as an OptionalValue even when
            // absent.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.endpoints] as OptionalValue<List<UShort>>)
          }

        /**
         * Reads groupId as mandatory and endpoints with getOptionalList, matching the conditional
         * write below.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            endpoints = clusterPayload.ushort.getOptionalList(0x1u, "Endpoints"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          if (value.endpoints.isPresent) writer.ushort.writeList(0x1u, value.endpoints.getOrNull())
        }
      }
    }

    /**
     * The response carries groupId and a mandatory endpoints list that defaults to empty.
     */
    class Response(
      val groupId: UShort = 0u,
      val endpoints: List<UShort> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        endpoints("endpoints", 0x1u, "UShort", Type.UShort, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> endpoints
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && groupId == other.groupId && endpoints == other.endpoints

      override fun hashCode(): Int = listOf<Any?>(groupId, endpoints).hashCode()

      override fun toString(): String =
        "Response(groupId=$groupId, endpoints=$endpoints)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.groupId] as UShort, fields[CommandFields.endpoints] as List<UShort>)
          }

        /**
         * Uses responseId rather than requestId, the same id write wraps with.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            endpoints = clusterPayload.ushort.getList(0x1u, "Endpoints"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ushort.writeList(0x1u, value.endpoints)
        }
      }
    }
  }

  /**
   * UpdateGroupKey uses request id 0x3, matching Groupcast.Command.updateGroupKey.
   */
  object UpdateGroupKeyCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var key: ByteArray
    }

    /**
     * groupId and keySetId are mandatory; key is optional and defaults to absent, in which case
     * tag 0x2 is not written.
     */
    class Request(
      val groupId: UShort = 0u,
      val keySetId: UShort = 0u,
      val key: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        keySetId("keySetId", 0x1u, "UShort", Type.UShort, false, false),
        key("key", 0x2u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> keySetId
          0x2u -> key
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && keySetId == other.keySetId && key == other.key

      override fun hashCode(): Int = listOf<Any?>(groupId, keySetId, key).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, keySetId=$keySetId, key=$key)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.keySetId] as UShort, fields[CommandFields.key] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            keySetId = clusterPayload.ushort.get(0x1u, "KeySetId"),
            key = clusterPayload.bytearray.getOptional(0x2u, "Key"),
          )
        }

        /**
         * Writes tag 0x0, then 0x1, then 0x2 only when key is present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ushort.write(0x1u, value.keySetId)
          if (value.key.isPresent) writer.bytearray.write(0x2u, value.key.getOrNull())
        }
      }
    }
  }

  /**
   * ConfigureAuxiliaryAcl uses request id 0x4; both its fields are mandatory, so it has no
   * OptionalArgs.
   */
  object ConfigureAuxiliaryAclCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * useAuxiliaryAcl defaults to false, so a default Request configures group 0 with the flag
     * off.
     */
    class Request(
      val groupId: UShort = 0u,
      val useAuxiliaryAcl: Boolean = false,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        useAuxiliaryAcl("useAuxiliaryAcl", 0x1u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> useAuxiliaryAcl
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && useAuxiliaryAcl == other.useAuxiliaryAcl

      override fun hashCode(): Int = listOf<Any?>(groupId, useAuxiliaryAcl).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, useAuxiliaryAcl=$useAuxiliaryAcl)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.useAuxiliaryAcl] as Boolean)
          }

        /**
         * Both fields use get, with no optional form, and write below always writes both tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            useAuxiliaryAcl = clusterPayload.boolean.get(0x1u, "UseAuxiliaryAcl"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.boolean.write(0x1u, value.useAuxiliaryAcl)
        }
      }
    }
  }

  /**
   * GroupcastTesting uses request id 0x5; only durationSeconds is optional.
   */
  object GroupcastTestingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var durationSeconds: UShort
    }

    /**
     * The default Request disables testing and leaves durationSeconds absent, so only tag 0x0 is
     * written.
     */
    class Request(
      val testOperation: GroupcastTestingEnum = GroupcastTestingEnum.DisableTesting,
      val durationSeconds: OptionalValue<UShort> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        testOperation("testOperation", 0x0u, "GroupcastTestingEnum", Type.Enum, false, false),
        durationSeconds("durationSeconds", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> testOperation
          0x1u -> durationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && testOperation == other.testOperation && durationSeconds == other.durationSeconds

      override fun hashCode(): Int = listOf<Any?>(testOperation, durationSeconds).hashCode()

      override fun toString(): String =
        "Request(testOperation=$testOperation, durationSeconds=$durationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.testOperation] as GroupcastTestingEnum, fields[CommandFields.durationSeconds] as OptionalValue<UShort>)
          }

        /**
         * testOperation is decoded through the GroupcastTestingEnum adapter and durationSeconds
         * with getOptional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            testOperation = clusterPayload.enum(GroupcastTestingEnum.adapter).get(0x0u, "TestOperation"),
            durationSeconds = clusterPayload.ushort.getOptional(0x1u, "DurationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(GroupcastTestingEnum.adapter).write(0x0u, value.testOperation)
          if (value.durationSeconds.isPresent) writer.ushort.write(0x1u, value.durationSeconds.getOrNull())
        }
      }
    }
  }

  /**
   * Payload of the GroupcastTesting event; every field is nullable, and the descriptor comes from
   * Groupcast.GroupcastTestingEvent.EventFields.
   */
  interface GroupcastTesting : ClusterStruct {
    val sourceIpAddress: ByteArray?
    val destinationIpAddress: ByteArray?
    val groupId: UShort?
    val endpointId: UShort?
    val clusterId: UInt?
    val elementId: UInt?
    val accessAllowed: Boolean?
    val groupcastTestResult: GroupcastTestResultEnum?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Groupcast.GroupcastTestingEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x7 and 0xfe match EventFields; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sourceIpAddress
        0x1u -> destinationIpAddress
        0x2u -> groupId
        0x3u -> endpointId
        0x4u -> clusterId
        0x5u -> elementId
        0x6u -> accessAllowed
        0x7u -> groupcastTestResult
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Implementation of the event payload, with every field null by default.
   */
  class GroupcastTestingImpl(
    override val sourceIpAddress: ByteArray? = null,
    override val destinationIpAddress: ByteArray? = null,
    override val groupId: UShort? = null,
    override val endpointId: UShort? = null,
    override val clusterId: UInt? = null,
    override val elementId: UInt? = null,
    override val accessAllowed: Boolean? = null,
    override val groupcastTestResult: GroupcastTestResultEnum? = null,
    override val fabricIndex: UByte? = null,
  ) : GroupcastTesting {
    /**
     * The two byte arrays compare by content through the nullable contentEquals, which treats two
     * nulls as equal; the other fields use ==.
     */
    override fun equals(other: Any?): Boolean =
      other is GroupcastTesting && sourceIpAddress.contentEquals(other.sourceIpAddress) && destinationIpAddress.contentEquals(other.destinationIpAddress) && groupId == other.groupId && endpointId == other.endpointId && clusterId == other.clusterId && elementId == other.elementId && accessAllowed == other.accessAllowed && groupcastTestResult == other.groupcastTestResult && fabricIndex == other.fabricIndex

    /**
     * Array fields enter the hash through contentHashCode, so instances equal by content share a
     * hash code.
     */
    override fun hashCode(): Int = listOf<Any?>(sourceIpAddress.contentHashCode(), destinationIpAddress.contentHashCode(), groupId, endpointId, clusterId, elementId, accessAllowed, groupcastTestResult, fabricIndex).hashCode()

    override fun toString(): String = "GroupcastTesting(sourceIpAddress=$sourceIpAddress, destinationIpAddress=$destinationIpAddress, groupId=$groupId, endpointId=$endpointId, clusterId=$clusterId, elementId=$elementId, accessAllowed=$accessAllowed, groupcastTestResult=$groupcastTestResult, fabricIndex=$fabricIndex)"

    /**
     * The companion doubles as the adapter passed to GroupcastTestingEvent's factory.
     */
    companion object Adapter : StructAdapter<GroupcastTesting> {
      /**
       * Event id 0x0 of this cluster; GroupcastTestingEvent takes its eventId from this value.
       */
      val id: ScopedEventId = ScopedEventId(GroupcastTrait.id, 0x0u)

      /**
       * Every field is read with getNullable, matching the nullable properties of
       * GroupcastTesting.
       */
      override fun read(reader: ClusterPayloadReader): GroupcastTesting {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GroupcastTestingImpl(
          sourceIpAddress = clusterPayload.bytearray.getNullable(0x0u, "SourceIpAddress"),
          destinationIpAddress = clusterPayload.bytearray.getNullable(0x1u, "DestinationIpAddress"),
          groupId = clusterPayload.ushort.getNullable(0x2u, "GroupId"),
          endpointId = clusterPayload.ushort.getNullable(0x3u, "EndpointId"),
          clusterId = clusterPayload.uint.getNullable(0x4u, "ClusterId"),
          elementId = clusterPayload.uint.getNullable(0x5u, "ElementId"),
          accessAllowed = clusterPayload.boolean.getNullable(0x6u, "AccessAllowed"),
          groupcastTestResult = clusterPayload.enum(GroupcastTestResultEnum.adapter).getNullable(0x7u, "GroupcastTestResult"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Every field is written, null ones included, with no presence check as in the request
       * adapters, since the event has no OptionalValue fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: GroupcastTesting) {
        writer.wrapPayload(id)
        // Tags go out in the same order read uses, 0x0 through 0x7 and then 0xfe.
        writer.bytearray.write(0x0u, value.sourceIpAddress)
        writer.bytearray.write(0x1u, value.destinationIpAddress)
        writer.ushort.write(0x2u, value.groupId)
        writer.ushort.write(0x3u, value.endpointId)
        writer.uint.write(0x4u, value.clusterId)
        writer.uint.write(0x5u, value.elementId)
        writer.boolean.write(0x6u, value.accessAllowed)
        writer.enum(GroupcastTestResultEnum.adapter).write(0x7u, value.groupcastTestResult)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
