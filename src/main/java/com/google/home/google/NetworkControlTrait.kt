/*
 * Describes the NetworkControl cluster's data model and converts it to and from cluster payloads.
 * Attributes.Adapter.read unwraps a payload under the cluster id, reads each optional attribute,
 * records the ones that carried a value in a rebuilt attributeList, and returns an AttributesImpl.
 * Its write wraps the payload under the same id and, under strict validation, emits only the
 * attributes named in that list, then the global attributes. The five field-less structs and the
 * Feature bitmap are decoded through their own adapters, which are passed in by tag or used
 * inline. The TestNetworkSpeedFollowUp event has its own adapter, keyed by a ScopedEventId built
 * from the same cluster id.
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
 * Data model of the Google trait NetworkControl (0x6006fe45). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object NetworkControlTrait {
  /**
   * This is the main copy of the cluster number: attribute payloads are wrapped and unwrapped with
   * it, and the event id is scoped by it. The enum and bitmap below repeat the same number in
   * ClusterId(0x6006fe45u), so a change here must be made there too.
   */
  val id: ClusterId = ClusterId(0x6006fe45u, "NetworkControl")

  /**
   * Status carried by the speed test follow-up event. traitId defaults to the same cluster's
   * traitId, so every entry reports the NetworkControl trait.
   */
  enum class SpeedTestStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe45u).traitId,
    override val typeName: String = "SpeedTestStatus",
  ) : ClusterEnum {
    // Only entry, so the adapter and the descriptor know of just this one value.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SpeedTestStatus"
        // Built from entries, so the descriptor map gains a value each time a constant is added.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by TestNetworkSpeedFollowUp.Adapter to read and write the status field at tag 0x0.
       */
      val adapter: EnumAdapter<SpeedTestStatus> = EnumAdapter(values())
    }
  }

  /**
   * Decoded form of the FeatureMap attribute (tag 0xfffc), with one flag per bit. Every flag
   * defaults to false, and that all-false value is also the featureMap an AttributesImpl gets when
   * none is given.
   */
  data class NetworkControlFeature(
    val supportsEnablingNetworkProfile: Boolean = false,
    val supportsDisablingNetworkProfile: Boolean = false,
    val supportsEnablingGuestNetwork: Boolean = false,
    val supportsDisablingGuestNetwork: Boolean = false,
    val supportsGettingGuestNetworkPassword: Boolean = false,
    val supportsNetworkDownloadSpeedTest: Boolean = false,
    val supportsNetworkUploadSpeedTest: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe45u).traitId, "Feature") {
    /**
     * Goes through the adapter, so toRaw and the adapter's masks cannot disagree. For example,
     * with only supportsEnablingGuestNetwork and supportsNetworkDownloadSpeedTest set, masks 0x4
     * and 0x20 are set, giving raw 0x24.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<NetworkControlFeature> =
        object : BitmapAdapter<NetworkControlFeature> {
          // Each flag maps to one mask, in declaration order from 0x1 up to 0x40; a false flag is
          // written as false, not skipped.
          override fun toRaw(value: NetworkControlFeature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.supportsEnablingNetworkProfile)
              set(0x2uL, value.supportsDisablingNetworkProfile)
              set(0x4uL, value.supportsEnablingGuestNetwork)
              set(0x8uL, value.supportsDisablingGuestNetwork)
              set(0x10uL, value.supportsGettingGuestNetworkPassword)
              set(0x20uL, value.supportsNetworkDownloadSpeedTest)
              set(0x40uL, value.supportsNetworkUploadSpeedTest)
            }

          // Arguments are positional and must follow the constructor's parameter order. For
          // example, raw 0x41 decodes to supportsEnablingNetworkProfile and
          // supportsNetworkUploadSpeedTest true and all others false. Bits above 0x40 are never
          // queried.
          override fun toRuntime(value: Bitmap): NetworkControlFeature =
            NetworkControlFeature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names for each mask, for generic tooling; the keys must stay in step with the masks
          // the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SupportsEnablingNetworkProfile"), 0x2uL to EnumEntry("SupportsDisablingNetworkProfile"), 0x4uL to EnumEntry("SupportsEnablingGuestNetwork"), 0x8uL to EnumEntry("SupportsDisablingGuestNetwork"), 0x10uL to EnumEntry("SupportsGettingGuestNetworkPassword"), 0x20uL to EnumEntry("SupportsNetworkDownloadSpeedTest"), 0x40uL to EnumEntry("SupportsNetworkUploadSpeedTest"))
        }
    }
  }

  /**
   * Value of the GuestNetworkSettings attribute, tag 0xa. With no fields, every instance equals
   * every other, so AttributesImpl.equals treats two snapshots alike at this tag whenever both
   * hold an instance or both hold null.
   */
  class GuestNetworkSettings(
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
       * Empty entry list, so the descriptor built from it has no fields and no tag resolves to a
       * field.
       */
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag resolves to a value, since the struct has no fields.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Only a type check, since there is no state to compare.
     */
    override fun equals(other: Any?): Boolean =
      other is GuestNetworkSettings

    /**
     * Hash of an empty list: the same constant for every instance, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "GuestNetworkSettings()"

    /**
     * Attributes.read registers this companion adapter for tag 0xa.
     */
    companion object Adapter : StructAdapter<GuestNetworkSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map, since no field can be set.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            GuestNetworkSettings()
        }

      /**
       * Reads the struct's payload from the reader and then drops it, returning a new empty
       * instance.
       */
      override fun read(reader: ClusterPayloadReader): GuestNetworkSettings {
        val clusterPayload = reader.readPayload()
        return GuestNetworkSettings(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GuestNetworkSettings) {
      }
    }
  }

  /**
   * Value of lastNetworkDownloadSpeedTest, tag 0xc. It is built like GuestNetworkSettings, so all
   * instances are equal and hash alike.
   */
  class LastNetworkDownloadSpeedTest(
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
      other is LastNetworkDownloadSpeedTest

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "LastNetworkDownloadSpeedTest()"

    /**
     * Attributes.read registers this adapter for tag 0xc.
     */
    companion object Adapter : StructAdapter<LastNetworkDownloadSpeedTest> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LastNetworkDownloadSpeedTest()
        }

      /**
       * The payload read here is dropped; nothing from it reaches the returned instance.
       */
      override fun read(reader: ClusterPayloadReader): LastNetworkDownloadSpeedTest {
        val clusterPayload = reader.readPayload()
        return LastNetworkDownloadSpeedTest(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LastNetworkDownloadSpeedTest) {
      }
    }
  }

  /**
   * Value of lastNetworkUploadSpeedTest, tag 0x8. As with the other field-less structs, any two
   * instances compare equal.
   */
  class LastNetworkUploadSpeedTest(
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
      other is LastNetworkUploadSpeedTest

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "LastNetworkUploadSpeedTest()"

    /**
     * Attributes.read registers this adapter for tag 0x8.
     */
    companion object Adapter : StructAdapter<LastNetworkUploadSpeedTest> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LastNetworkUploadSpeedTest()
        }

      override fun read(reader: ClusterPayloadReader): LastNetworkUploadSpeedTest {
        val clusterPayload = reader.readPayload()
        return LastNetworkUploadSpeedTest(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LastNetworkUploadSpeedTest) {
      }
    }
  }

  /**
   * Element type of the networkProfileStates list at tag 0x7. Since all instances are equal, a
   * list of three equals any other list of three, and only lists of different lengths compare
   * unequal.
   */
  class NetworkProfileState(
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
      other is NetworkProfileState

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "NetworkProfileState()"

    /**
     * Attributes.read uses this adapter for each element of the list at tag 0x7.
     */
    companion object Adapter : StructAdapter<NetworkProfileState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NetworkProfileState()
        }

      override fun read(reader: ClusterPayloadReader): NetworkProfileState {
        val clusterPayload = reader.readPayload()
        return NetworkProfileState(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: NetworkProfileState) {
      }
    }
  }

  /**
   * Value of networkSettings, tag 0x3. It has no fields, so equality and hashing never depend on
   * the instance.
   */
  class NetworkSettings(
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
      other is NetworkSettings

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "NetworkSettings()"

    /**
     * Attributes.read registers this adapter for tag 0x3.
     */
    companion object Adapter : StructAdapter<NetworkSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NetworkSettings()
        }

      override fun read(reader: ClusterPayloadReader): NetworkSettings {
        val clusterPayload = reader.readPayload()
        return NetworkSettings(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: NetworkSettings) {
      }
    }
  }

  /**
   * Read-side view of one attribute snapshot. The thirteen nullable properties are the cluster's
   * own attributes at tags 0x0 to 0xc, where null means absent or reported as null. The five
   * non-null ones are the global attributes, which read always fills in.
   */
  interface Attributes : ClusterStruct {
    val networkProfiles: List<String>?
    val networkEnabled: Boolean?
    val guestNetworkEnabled: Boolean?
    val networkSettings: NetworkSettings?
    val networkUsageUnlimited: Boolean?
    val networkUsageLimitMb: Float?
    val networkUsageMb: Float?
    val networkProfileStates: List<NetworkProfileState>?
    val lastNetworkUploadSpeedTest: LastNetworkUploadSpeedTest?
    val networkSpeedTestInProgress: Boolean?
    val guestNetworkSettings: GuestNetworkSettings?
    val numConnectedDevices: UInt?
    val lastNetworkDownloadSpeedTest: LastNetworkDownloadSpeedTest?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Tags this snapshot claims to hold. NetworkControlImpl.supports and strict writes both
     * consult it.
     */
    val attributeList: List<UInt>
    val featureMap: NetworkControlFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = NetworkControl.Attribute.structDescriptor

    /**
     * Tag-to-property lookup for generic access; the tags match the ones the Adapter reads and
     * writes. Any other tag, for example 0xd or 0xfffa, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> networkProfiles
        0x1u -> networkEnabled
        0x2u -> guestNetworkEnabled
        0x3u -> networkSettings
        0x4u -> networkUsageUnlimited
        0x5u -> networkUsageLimitMb
        0x6u -> networkUsageMb
        0x7u -> networkProfileStates
        0x8u -> lastNetworkUploadSpeedTest
        0x9u -> networkSpeedTestInProgress
        0xau -> guestNetworkSettings
        0xbu -> numConnectedDevices
        0xcu -> lastNetworkDownloadSpeedTest
        // Global attributes use tags from 0xfff8 up, apart from the cluster's own tags 0x0 to 0xc.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Companion adapter that converts between a wrapped cluster payload and an Attributes
     * snapshot.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload, because it strips the wrapper that write adds under the
        // same cluster id.
        reader.unwrapPayload(id)
        // The map gives the reader an adapter for each struct-valued tag (0x3, 0x7, 0x8, 0xa,
        // 0xc). A new struct attribute needs an entry here as well as its own read below.
        val clusterPayload = reader.readPayload(mapOf(0x3u to NetworkSettings.Adapter, 0x7u to NetworkProfileState.Adapter, 0x8u to LastNetworkUploadSpeedTest.Adapter, 0xau to GuestNetworkSettings.Adapter, 0xcu to LastNetworkDownloadSpeedTest.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute follows the same pattern: read it as optional and nullable, add
        // its tag only when it is present with a non-null value, then keep the value or null. For
        // example, a payload with 0x1 = true and 0x2 = null gives networkEnabled true and
        // guestNetworkEnabled null, and attributeList gains 0x1 but not 0x2.
        val networkProfiles: List<String>? = clusterPayload.string.getOptionalNullableList(0x0u, "NetworkProfiles").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val networkEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "NetworkEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val guestNetworkEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "GuestNetworkEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Struct-valued attributes hand the struct reader both the adapter and a factory for an
        // empty instance.
        val networkSettings: NetworkSettings? = clusterPayload.struct(NetworkSettings.Adapter) { NetworkSettings() }.getOptionalNullable(0x3u, "NetworkSettings").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val networkUsageUnlimited: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "NetworkUsageUnlimited").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val networkUsageLimitMb: Float? = clusterPayload.float.getOptionalNullable(0x5u, "NetworkUsageLimitMb").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val networkUsageMb: Float? = clusterPayload.float.getOptionalNullable(0x6u, "NetworkUsageMb").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // An empty list is still non-null, so it adds 0x7 to attributeList; only an absent or null
        // value leaves the tag out.
        val networkProfileStates: List<NetworkProfileState>? = clusterPayload.struct(NetworkProfileState.Adapter) { NetworkProfileState() }.getOptionalNullableList(0x7u, "NetworkProfileStates").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val lastNetworkUploadSpeedTest: LastNetworkUploadSpeedTest? = clusterPayload.struct(LastNetworkUploadSpeedTest.Adapter) { LastNetworkUploadSpeedTest() }.getOptionalNullable(0x8u, "LastNetworkUploadSpeedTest").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val networkSpeedTestInProgress: Boolean? = clusterPayload.boolean.getOptionalNullable(0x9u, "NetworkSpeedTestInProgress").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val guestNetworkSettings: GuestNetworkSettings? = clusterPayload.struct(GuestNetworkSettings.Adapter) { GuestNetworkSettings() }.getOptionalNullable(0xau, "GuestNetworkSettings").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val numConnectedDevices: UInt? = clusterPayload.uint.getOptionalNullable(0xbu, "NumConnectedDevices").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val lastNetworkDownloadSpeedTest: LastNetworkDownloadSpeedTest? = clusterPayload.struct(LastNetworkDownloadSpeedTest.Adapter) { LastNetworkDownloadSpeedTest() }.getOptionalNullable(0xcu, "LastNetworkDownloadSpeedTest").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        // The global lists are read with plain getList rather than the optional reads, and their
        // tags are added with no presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without reading anything: the incoming attribute list is not decoded,
        // and only the list rebuilt here is kept.
        attributeList.add(0xfffbu)
        // Decoded with NetworkControlFeature.adapter, so only the seven known masks reach
        // featureMap.
        val featureMap: NetworkControlFeature = clusterPayload.bitmap(NetworkControlFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in AttributesImpl's constructor order. The rebuilt list is in
        // ascending tag order; for the payload traced above it is [0x1, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        return AttributesImpl(networkProfiles, networkEnabled, guestNetworkEnabled, networkSettings, networkUsageUnlimited, networkUsageLimitMb, networkUsageMb, networkProfileStates, lastNetworkUploadSpeedTest, networkSpeedTestInProgress, guestNetworkSettings, numConnectedDevices, lastNetworkDownloadSpeedTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps the payload under the cluster id before any field is written; this is the
        // counterpart of unwrapPayload in read.
        writer.wrapPayload(id)
        // Without strict validation, every optional tag is written, nulls included. With it, only
        // tags found in value.attributeList are written. An attributeList of [0x1, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd] therefore writes 0x1 and skips 0x0 and 0x2 to 0xc, even when
        // they hold values.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.writeList(0x0u, value.networkProfiles)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.networkEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.guestNetworkEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(NetworkSettings.Adapter).write(0x3u, value.networkSettings)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.networkUsageUnlimited)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.float.write(0x5u, value.networkUsageLimitMb)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.float.write(0x6u, value.networkUsageMb)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(NetworkProfileState.Adapter).writeList(0x7u, value.networkProfileStates)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.struct(LastNetworkUploadSpeedTest.Adapter).write(0x8u, value.lastNetworkUploadSpeedTest)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.boolean.write(0x9u, value.networkSpeedTestInProgress)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.struct(GuestNetworkSettings.Adapter).write(0xau, value.guestNetworkSettings)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.uint.write(0xbu, value.numConnectedDevices)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.struct(LastNetworkDownloadSpeedTest.Adapter).write(0xcu, value.lastNetworkDownloadSpeedTest)
        }
        // Global attributes are written whatever strictOperationValidation says.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes value.attributeList as given, although read ignores this tag and rebuilds its own
        // list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(NetworkControlFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for a snapshot. Every optional attribute defaults to null, while attributeList
   * defaults to all eighteen tags, so a default instance claims support for everything and strict
   * writes emit every tag, nulls included.
   */
  open class AttributesImpl(
    override val networkProfiles: List<String>? = null,
    override val networkEnabled: Boolean? = null,
    override val guestNetworkEnabled: Boolean? = null,
    override val networkSettings: NetworkSettings? = null,
    override val networkUsageUnlimited: Boolean? = null,
    override val networkUsageLimitMb: Float? = null,
    override val networkUsageMb: Float? = null,
    override val networkProfileStates: List<NetworkProfileState>? = null,
    override val lastNetworkUploadSpeedTest: LastNetworkUploadSpeedTest? = null,
    override val networkSpeedTestInProgress: Boolean? = null,
    override val guestNetworkSettings: GuestNetworkSettings? = null,
    override val numConnectedDevices: UInt? = null,
    override val lastNetworkDownloadSpeedTest: LastNetworkDownloadSpeedTest? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: NetworkControlFeature = NetworkControlFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property of any Attributes implementation, including its attributeList
     * unchanged.
     */
    constructor(other: Attributes) : this(other.networkProfiles, other.networkEnabled, other.guestNetworkEnabled, other.networkSettings, other.networkUsageUnlimited, other.networkUsageLimitMb, other.networkUsageMb, other.networkProfileStates, other.lastNetworkUploadSpeedTest, other.networkSpeedTestInProgress, other.guestNetworkSettings, other.numConnectedDevices, other.lastNetworkDownloadSpeedTest, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Hand-written copy, because this is not a data class. attributeList is not recomputed:
     * setting networkEnabled on a snapshot whose list lacks 0x1 leaves it out of strict writes,
     * and supports stays false for it.
     */
    fun copy(
      networkProfiles: List<String>? = this.networkProfiles,
      networkEnabled: Boolean? = this.networkEnabled,
      guestNetworkEnabled: Boolean? = this.guestNetworkEnabled,
      networkSettings: NetworkSettings? = this.networkSettings,
      networkUsageUnlimited: Boolean? = this.networkUsageUnlimited,
      networkUsageLimitMb: Float? = this.networkUsageLimitMb,
      networkUsageMb: Float? = this.networkUsageMb,
      networkProfileStates: List<NetworkProfileState>? = this.networkProfileStates,
      lastNetworkUploadSpeedTest: LastNetworkUploadSpeedTest? = this.lastNetworkUploadSpeedTest,
      networkSpeedTestInProgress: Boolean? = this.networkSpeedTestInProgress,
      guestNetworkSettings: GuestNetworkSettings? = this.guestNetworkSettings,
      numConnectedDevices: UInt? = this.numConnectedDevices,
      lastNetworkDownloadSpeedTest: LastNetworkDownloadSpeedTest? = this.lastNetworkDownloadSpeedTest,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: NetworkControlFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(networkProfiles, networkEnabled, guestNetworkEnabled, networkSettings, networkUsageUnlimited, networkUsageLimitMb, networkUsageMb, networkProfileStates, lastNetworkUploadSpeedTest, networkSpeedTestInProgress, guestNetworkSettings, numConnectedDevices, lastNetworkDownloadSpeedTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares against any Attributes implementation, property by property, so an AttributesImpl
     * can equal an instance of another class that holds the same values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (networkProfiles != other.networkProfiles) return false
      if (networkEnabled != other.networkEnabled) return false
      if (guestNetworkEnabled != other.guestNetworkEnabled) return false
      if (networkSettings != other.networkSettings) return false
      if (networkUsageUnlimited != other.networkUsageUnlimited) return false
      if (networkUsageLimitMb != other.networkUsageLimitMb) return false
      if (networkUsageMb != other.networkUsageMb) return false
      if (networkProfileStates != other.networkProfileStates) return false
      if (lastNetworkUploadSpeedTest != other.lastNetworkUploadSpeedTest) return false
      if (networkSpeedTestInProgress != other.networkSpeedTestInProgress) return false
      if (guestNetworkSettings != other.guestNetworkSettings) return false
      if (numConnectedDevices != other.numConnectedDevices) return false
      if (lastNetworkDownloadSpeedTest != other.lastNetworkDownloadSpeedTest) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eighteen properties that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(networkProfiles, networkEnabled, guestNetworkEnabled, networkSettings, networkUsageUnlimited, networkUsageLimitMb, networkUsageMb, networkProfileStates, lastNetworkUploadSpeedTest, networkSpeedTestInProgress, guestNetworkSettings, numConnectedDevices, lastNetworkDownloadSpeedTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text starts with the trait name rather than the class name.
     */
    override fun toString(): String =
      "NetworkControl(networkProfiles=$networkProfiles, networkEnabled=$networkEnabled, guestNetworkEnabled=$guestNetworkEnabled, networkSettings=$networkSettings, networkUsageUnlimited=$networkUsageUnlimited, networkUsageLimitMb=$networkUsageLimitMb, networkUsageMb=$networkUsageMb, networkProfileStates=$networkProfileStates, lastNetworkUploadSpeedTest=$lastNetworkUploadSpeedTest, networkSpeedTestInProgress=$networkSpeedTestInProgress, guestNetworkSettings=$guestNetworkSettings, numConnectedDevices=$numConnectedDevices, lastNetworkDownloadSpeedTest=$lastNetworkDownloadSpeedTest, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the TestNetworkSpeedFollowUp event: four nullable fields at tags 0x0 to 0x3.
   */
  interface TestNetworkSpeedFollowUp : ClusterStruct {
    val status: SpeedTestStatus?
    val networkUploadSpeedMbps: Float?
    val networkDownloadSpeedMbps: Float?
    val errorCode: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.structDescriptor

    /**
     * Lookup by field tag; any tag above 0x3 gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> status
        0x1u -> networkUploadSpeedMbps
        0x2u -> networkDownloadSpeedMbps
        0x3u -> errorCode
        else -> null
      }
  }

  /**
   * Every field defaults to null, so an instance built with no arguments holds no data.
   */
  class TestNetworkSpeedFollowUpImpl(
    override val status: SpeedTestStatus? = null,
    override val networkUploadSpeedMbps: Float? = null,
    override val networkDownloadSpeedMbps: Float? = null,
    override val errorCode: String? = null,
  ) : TestNetworkSpeedFollowUp {
    /**
     * Like AttributesImpl.equals, this accepts any TestNetworkSpeedFollowUp implementation.
     */
    override fun equals(other: Any?): Boolean =
      other is TestNetworkSpeedFollowUp && status == other.status && networkUploadSpeedMbps == other.networkUploadSpeedMbps && networkDownloadSpeedMbps == other.networkDownloadSpeedMbps && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(status, networkUploadSpeedMbps, networkDownloadSpeedMbps, errorCode).hashCode()

    override fun toString(): String = "TestNetworkSpeedFollowUp(status=$status, networkUploadSpeedMbps=$networkUploadSpeedMbps, networkDownloadSpeedMbps=$networkDownloadSpeedMbps, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<TestNetworkSpeedFollowUp> {
      /**
       * Event 0x0 of this cluster. Event payloads are wrapped with this id rather than the bare
       * cluster id used for attributes.
       */
      val id: ScopedEventId = ScopedEventId(NetworkControlTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): TestNetworkSpeedFollowUp {
        // Must precede readPayload, to undo the wrapPayload(id) done in write.
        reader.unwrapPayload(id)
        // No struct adapters are passed, because every field is an enum, a float or a string.
        val clusterPayload = reader.readPayload()
        // Fields are read by tag with getNullable rather than the optional reads used for
        // attributes, and no presence list is kept.
        return TestNetworkSpeedFollowUpImpl(
          status = clusterPayload.enum(SpeedTestStatus.adapter).getNullable(0x0u, "Status"),
          networkUploadSpeedMbps = clusterPayload.float.getNullable(0x1u, "NetworkUploadSpeedMbps"),
          networkDownloadSpeedMbps = clusterPayload.float.getNullable(0x2u, "NetworkDownloadSpeedMbps"),
          errorCode = clusterPayload.string.getNullable(0x3u, "ErrorCode"),
        )
      }

      /**
       * Writes all four tags, nulls included, with no strictOperationValidation check, unlike
       * Attributes.Adapter.write.
       */
      override fun write(writer: ClusterPayloadWriter, value: TestNetworkSpeedFollowUp) {
        writer.wrapPayload(id)
        writer.enum(SpeedTestStatus.adapter).write(0x0u, value.status)
        writer.float.write(0x1u, value.networkUploadSpeedMbps)
        writer.float.write(0x2u, value.networkDownloadSpeedMbps)
        writer.string.write(0x3u, value.errorCode)
      }
    }
  }
}
