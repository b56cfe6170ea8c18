/*
 * Describes the IcdManagement cluster for serialization: its enums, bitmaps, the RegisteredClient
 * struct, the attribute set and three commands. Each type has a StructAdapter or bitmap adapter
 * that reads and writes tagged fields. Within each type, the Fields enum, getFieldValueById, read
 * and write use the same tag numbers, so a changed tag must be changed in all of them. Attribute
 * and command payloads are wrapped with the cluster id or a ScopedCommandId before writing and
 * unwrapped before reading. RegisteredClient is read and written bare, as an element of the
 * attribute payload. AttributesImpl is the value that Attributes.read returns and that
 * IcdManagementImpl delegates its properties to.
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

/** Data model of the Matter cluster IcdManagement (0x0046): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object IcdManagementTrait {
  /**
   * Cluster id shared by every ScopedCommandId below and by Attributes.read and write. The enums
   * and bitmaps build their own ClusterId(0x46u) only to get its traitId.
   */
  val id: ClusterId = ClusterId(0x46u, "IcdManagement")

  /**
   * Each constant carries its raw wire value. traitId and typeName default to this cluster and
   * this enum's name, so constants pass only the value.
   */
  enum class ClientTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x46u).traitId,
    override val typeName: String = "ClientTypeEnum",
  ) : ClusterEnum {
    // Permanent is also the default clientType of RegisteredClient and
    // RegisterClientCommand.Request.
    Permanent(0x0UL),
    Ephemeral(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ClientTypeEnum"
        // Built from entries, so every constant appears in the descriptor, keyed by its value.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter that read and write use for the clientType field at tag 0x4 of both
       * RegisteredClient and RegisterClientCommand.Request.
       */
      val adapter: EnumAdapter<ClientTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used only for the operatingMode attribute at tag 0x8, through its adapter.
   */
  enum class OperatingModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x46u).traitId,
    override val typeName: String = "OperatingModeEnum",
  ) : ClusterEnum {
    Sit(0x0UL),
    Lit(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperatingModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Read and written by Attributes.read and write at tag 0x8.
       */
      val adapter: EnumAdapter<OperatingModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Seventeen independent flags, each at its own single-bit mask from 0x1 up to 0x10000, in
   * declaration order. All flags default to false, so UserActiveModeTriggerBitmap() has no flag
   * set.
   */
  data class UserActiveModeTriggerBitmap(
    val powerCycle: Boolean = false,
    val settingsMenu: Boolean = false,
    val customInstruction: Boolean = false,
    val deviceManual: Boolean = false,
    val actuateSensor: Boolean = false,
    val actuateSensorSeconds: Boolean = false,
    val actuateSensorTimes: Boolean = false,
    val actuateSensorLightsBlink: Boolean = false,
    val resetButton: Boolean = false,
    val resetButtonLightsBlink: Boolean = false,
    val resetButtonSeconds: Boolean = false,
    val resetButtonTimes: Boolean = false,
    val setupButton: Boolean = false,
    val setupButtonSeconds: Boolean = false,
    val setupButtonLightsBlink: Boolean = false,
    val setupButtonTimes: Boolean = false,
    val appDefinedButton: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x46u).traitId, "UserActiveModeTriggerBitmap") {
    /**
     * Goes through the companion adapter, so the raw value always uses the same masks as there.
     * For example, powerCycle and deviceManual map to masks 0x1 and 0x8, which combine to 0x9.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<UserActiveModeTriggerBitmap> =
        object : BitmapAdapter<UserActiveModeTriggerBitmap> {
          // Each set call pairs one mask with one property. The masks must stay distinct single
          // bits, or two flags would share a bit and overwrite each other.
          override fun toRaw(value: UserActiveModeTriggerBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.powerCycle)
              set(0x2uL, value.settingsMenu)
              set(0x4uL, value.customInstruction)
              set(0x8uL, value.deviceManual)
              set(0x10uL, value.actuateSensor)
              set(0x20uL, value.actuateSensorSeconds)
              set(0x40uL, value.actuateSensorTimes)
              set(0x80uL, value.actuateSensorLightsBlink)
              set(0x100uL, value.resetButton)
              set(0x200uL, value.resetButtonLightsBlink)
              set(0x400uL, value.resetButtonSeconds)
              set(0x800uL, value.resetButtonTimes)
              set(0x1000uL, value.setupButton)
              set(0x2000uL, value.setupButtonSeconds)
              set(0x4000uL, value.setupButtonLightsBlink)
              set(0x8000uL, value.setupButtonTimes)
              set(0x10000uL, value.appDefinedButton)
            }

          // Arguments are positional and follow the constructor order, so the n-th get must use
          // the mask that toRaw gives the n-th property. Adding a property in the middle means
          // updating toRaw, toRuntime and the descriptor together, or every later flag shifts.
          override fun toRuntime(value: Bitmap): UserActiveModeTriggerBitmap =
            UserActiveModeTriggerBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL), value.get(0x800uL), value.get(0x1000uL), value.get(0x2000uL), value.get(0x4000uL), value.get(0x8000uL), value.get(0x10000uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "UserActiveModeTriggerBitmap"
          // Display names for the same masks, for generic descriptor consumers. This map must list
          // the same masks as toRaw and toRuntime.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PowerCycle"), 0x2uL to EnumEntry("SettingsMenu"), 0x4uL to EnumEntry("CustomInstruction"), 0x8uL to EnumEntry("DeviceManual"), 0x10uL to EnumEntry("ActuateSensor"), 0x20uL to EnumEntry("ActuateSensorSeconds"), 0x40uL to EnumEntry("ActuateSensorTimes"), 0x80uL to EnumEntry("ActuateSensorLightsBlink"), 0x100uL to EnumEntry("ResetButton"), 0x200uL to EnumEntry("ResetButtonLightsBlink"), 0x400uL to EnumEntry("ResetButtonSeconds"), 0x800uL to EnumEntry("ResetButtonTimes"), 0x1000uL to EnumEntry("SetupButton"), 0x2000uL to EnumEntry("SetupButtonSeconds"), 0x4000uL to EnumEntry("SetupButtonLightsBlink"), 0x8000uL to EnumEntry("SetupButtonTimes"), 0x10000uL to EnumEntry("AppDefinedButton"))
        }
    }
  }

  /**
   * Decoded from the featureMap attribute at tag 0xfffc. Its four flags sit at masks 0x1, 0x2, 0x4
   * and 0x8.
   */
  data class Feature(
    val checkInProtocolSupport: Boolean = false,
    val userActiveModeTrigger: Boolean = false,
    val longIdleTimeSupport: Boolean = false,
    val dynamicSitLitSupport: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x46u).traitId, "Feature") {
    /**
     * For example, checkInProtocolSupport together with longIdleTimeSupport maps to masks 0x1 and
     * 0x4, combined 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.checkInProtocolSupport)
              set(0x2uL, value.userActiveModeTrigger)
              set(0x4uL, value.longIdleTimeSupport)
              set(0x8uL, value.dynamicSitLitSupport)
            }

          // Positional like UserActiveModeTriggerBitmap.toRuntime: the get order must match the
          // constructor order.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("CheckInProtocolSupport"), 0x2uL to EnumEntry("UserActiveModeTrigger"), 0x4uL to EnumEntry("LongIdleTimeSupport"), 0x8uL to EnumEntry("DynamicSitLitSupport"))
        }
    }
  }

  /**
   * Element type of the registeredClients attribute. It is a plain class with hand-written equals
   * and hashCode because key is a ByteArray, which needs content comparison.
   */
  class RegisteredClient(
    val checkInNodeId: ULong = 0uL,
    val monitoredSubject: ULong = 0uL,
    val key: ByteArray = ByteArray(0),
    val clientType: ClientTypeEnum = ClientTypeEnum.Permanent,
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Field metadata for generic access. Each entry's tag must match getFieldValueById, read and
     * write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      checkInNodeId("checkInNodeId", 0x1u, "ULong", Type.ULong, false, false),
      monitoredSubject("monitoredSubject", 0x2u, "ULong", Type.ULong, false, false),
      key("key", 0x3u, "ByteArray", Type.ByteArray, false, false),
      clientType("clientType", 0x4u, "ClientTypeEnum", Type.Enum, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    /**
     * Resolves to the companion's structDescriptor, so all instances share one descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every property is non-null, so a null result here always means the tag is not one of the
     * five handled ones.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> checkInNodeId
        0x2u -> monitoredSubject
        0x3u -> key
        0x4u -> clientType
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * key uses contentEquals, so two clients holding equal bytes in different arrays compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RegisteredClient && checkInNodeId == other.checkInNodeId && monitoredSubject == other.monitoredSubject && key.contentEquals(other.key) && clientType == other.clientType && fabricIndex == other.fabricIndex

    /**
     * contentHashCode keeps the hash consistent with the content-based equals. The other fields
     * hash by value.
     */
    override fun hashCode(): Int = listOf<Any?>(checkInNodeId, monitoredSubject, key.contentHashCode(), clientType, fabricIndex).hashCode()

    override fun toString(): String =
      "RegisteredClient(checkInNodeId=$checkInNodeId, monitoredSubject=$monitoredSubject, key=$key, clientType=$clientType, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<RegisteredClient> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Keyed by tag through toDescriptorMap over all StructFields entries.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each entry to a non-null type, so a missing entry or one of another type throws
          // instead of falling back to the constructor defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RegisteredClient(fields[StructFields.checkInNodeId] as ULong, fields[StructFields.monitoredSubject] as ULong, fields[StructFields.key] as ByteArray, fields[StructFields.clientType] as ClientTypeEnum, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Reads the fields directly, with no unwrapPayload, because this struct is decoded inside
       * the attribute payload through the map that Attributes.read passes for tag 0x3.
       */
      override fun read(reader: ClusterPayloadReader): RegisteredClient {
        val clusterPayload = reader.readPayload()
        return RegisteredClient(
          checkInNodeId = clusterPayload.ulong.get(0x1u, "CheckInNodeId"),
          monitoredSubject = clusterPayload.ulong.get(0x2u, "MonitoredSubject"),
          key = clusterPayload.bytearray.get(0x3u, "Key"),
          clientType = clusterPayload.enum(ClientTypeEnum.adapter).get(0x4u, "ClientType"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all five fields in tag order with no wrapping, matching read.
       */
      override fun write(writer: ClusterPayloadWriter, value: RegisteredClient) {
        writer.ulong.write(0x1u, value.checkInNodeId)
        writer.ulong.write(0x2u, value.monitoredSubject)
        writer.bytearray.write(0x3u, value.key)
        writer.enum(ClientTypeEnum.adapter).write(0x4u, value.clientType)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Snapshot of the cluster's attributes. The ten cluster attributes are nullable because a
   * payload may omit them or carry null. The five global lists and values are always set.
   */
  interface Attributes : ClusterStruct {
    val idleModeDuration: UInt?
    val activeModeDuration: UInt?
    val activeModeThreshold: UShort?
    val registeredClients: List<RegisteredClient>?
    val icdCounter: UInt?
    val clientsSupportedPerFabric: UShort?
    val userActiveModeTriggerHint: UserActiveModeTriggerBitmap?
    val userActiveModeTriggerInstruction: String?
    val operatingMode: OperatingModeEnum?
    val maximumCheckInBackOff: UInt?
    val generatedCommandList: List<UInt>
    /**
     * IcdManagementImpl.supports(command) checks for a command's tag in this list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * IcdManagementImpl.supports(attribute) checks for an attribute's tag in this list. After
     * Attributes.read, it reflects what the payload carried.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Uses the descriptor declared on IcdManagement.Attribute rather than one declared here.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = IcdManagement.Attribute.structDescriptor

    /**
     * Maps the same tags that read and write use. Any other tag returns null, as does an attribute
     * whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> idleModeDuration
        0x1u -> activeModeDuration
        0x2u -> activeModeThreshold
        0x3u -> registeredClients
        0x4u -> icdCounter
        0x5u -> clientsSupportedPerFabric
        0x6u -> userActiveModeTriggerHint
        0x7u -> userActiveModeTriggerInstruction
        0x8u -> operatingMode
        0x9u -> maximumCheckInBackOff
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts between a cluster-wrapped payload and an Attributes value. read always produces an
     * AttributesImpl.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the fields are read from inside the wrapper that write
        // adds with this cluster id.
        reader.unwrapPayload(id)
        // The map tells the reader to decode tag 0x3 with RegisteredClient.Adapter, since that
        // attribute holds structs rather than scalars.
        val clusterPayload = reader.readPayload(mapOf(0x3u to RegisteredClient.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each of the ten optional attributes follows this pattern: its tag is added only if it is
        // present with a non-null value. An absent value and a present null both give null and
        // leave the tag out.
        val idleModeDuration: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "IdleModeDuration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val activeModeDuration: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "ActiveModeDuration").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val activeModeThreshold: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "ActiveModeThreshold").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The lambda supplies a default RegisteredClient to the struct reader, and the attribute
        // is read as an optional, nullable list.
        val registeredClients: List<RegisteredClient>? = clusterPayload.struct(RegisteredClient.Adapter) { RegisteredClient() }.getOptionalNullableList(0x3u, "RegisteredClients").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val icdCounter: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "IcdCounter").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val clientsSupportedPerFabric: UShort? = clusterPayload.ushort.getOptionalNullable(0x5u, "ClientsSupportedPerFabric").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val userActiveModeTriggerHint: UserActiveModeTriggerBitmap? = clusterPayload.bitmap(UserActiveModeTriggerBitmap.adapter).getOptionalNullable(0x6u, "UserActiveModeTriggerHint").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val userActiveModeTriggerInstruction: String? = clusterPayload.string.getOptionalNullable(0x7u, "UserActiveModeTriggerInstruction").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val operatingMode: OperatingModeEnum? = clusterPayload.enum(OperatingModeEnum.adapter).getOptionalNullable(0x8u, "OperatingMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val maximumCheckInBackOff: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "MaximumCheckInBackoff").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        // The global attributes are read with get or getList, not the optional getters, and their
        // tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading anything. For example, a payload with only
        // idleModeDuration 300 besides the globals yields attributeList [0x0, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Argument order must match the AttributesImpl constructor. Tags were appended in
        // ascending order, so attributeList comes out sorted.
        return AttributesImpl(idleModeDuration, activeModeDuration, activeModeThreshold, registeredClients, icdCounter, clientsSupportedPerFabric, userActiveModeTriggerHint, userActiveModeTriggerInstruction, operatingMode, maximumCheckInBackOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps first so that read's unwrapPayload(id) finds this payload.
        writer.wrapPayload(id)
        // Without strictOperationValidation, every optional attribute is written, null values
        // included. With it, only attributes whose tag is in attributeList are written. For
        // example, strict mode with attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd]
        // writes idleModeDuration but none of the other nine.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.idleModeDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.activeModeDuration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.activeModeThreshold)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(RegisteredClient.Adapter).writeList(0x3u, value.registeredClients)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.icdCounter)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ushort.write(0x5u, value.clientsSupportedPerFabric)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.bitmap(UserActiveModeTriggerBitmap.adapter).write(0x6u, value.userActiveModeTriggerHint)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.string.write(0x7u, value.userActiveModeTriggerInstruction)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(OperatingModeEnum.adapter).write(0x8u, value.operatingMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.maximumCheckInBackOff)
        }
        // The five global attributes are written whatever strictOperationValidation says.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // The stored list is written as given, although read ignores it and rebuilds its own.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open value implementation of Attributes. Every optional attribute defaults to null, yet the
   * default attributeList names all fifteen tags. A default instance therefore reports support for
   * every attribute, and in strict mode write still emits all ten optional attributes as null.
   */
  open class AttributesImpl(
    override val idleModeDuration: UInt? = null,
    override val activeModeDuration: UInt? = null,
    override val activeModeThreshold: UShort? = null,
    override val registeredClients: List<RegisteredClient>? = null,
    override val icdCounter: UInt? = null,
    override val clientsSupportedPerFabric: UShort? = null,
    override val userActiveModeTriggerHint: UserActiveModeTriggerBitmap? = null,
    override val userActiveModeTriggerInstruction: String? = null,
    override val operatingMode: OperatingModeEnum? = null,
    override val maximumCheckInBackOff: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every property from any Attributes implementation, so the result supports copy, equals
     * and toString as defined here.
     */
    constructor(other: Attributes) : this(other.idleModeDuration, other.activeModeDuration, other.activeModeThreshold, other.registeredClients, other.icdCounter, other.clientsSupportedPerFabric, other.userActiveModeTriggerHint, other.userActiveModeTriggerInstruction, other.operatingMode, other.maximumCheckInBackOff, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Copy in the style of a data class: omitted arguments keep the current values. Lists and
     * bitmaps are passed by reference, so the new instance shares them with this one.
     */
    fun copy(
      idleModeDuration: UInt? = this.idleModeDuration,
      activeModeDuration: UInt? = this.activeModeDuration,
      activeModeThreshold: UShort? = this.activeModeThreshold,
      registeredClients: List<RegisteredClient>? = this.registeredClients,
      icdCounter: UInt? = this.icdCounter,
      clientsSupportedPerFabric: UShort? = this.clientsSupportedPerFabric,
      userActiveModeTriggerHint: UserActiveModeTriggerBitmap? = this.userActiveModeTriggerHint,
      userActiveModeTriggerInstruction: String? = this.userActiveModeTriggerInstruction,
      operatingMode: OperatingModeEnum? = this.operatingMode,
      maximumCheckInBackOff: UInt? = this.maximumCheckInBackOff,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(idleModeDuration, activeModeDuration, activeModeThreshold, registeredClients, icdCounter, clientsSupportedPerFabric, userActiveModeTriggerHint, userActiveModeTriggerInstruction, operatingMode, maximumCheckInBackOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all fifteen
     * properties. registeredClients is compared element by element through
     * RegisteredClient.equals, which compares key by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (idleModeDuration != other.idleModeDuration) return false
      if (activeModeDuration != other.activeModeDuration) return false
      if (activeModeThreshold != other.activeModeThreshold) return false
      if (registeredClients != other.registeredClients) return false
      if (icdCounter != other.icdCounter) return false
      if (clientsSupportedPerFabric != other.clientsSupportedPerFabric) return false
      if (userActiveModeTriggerHint != other.userActiveModeTriggerHint) return false
      if (userActiveModeTriggerInstruction != other.userActiveModeTriggerInstruction) return false
      if (operatingMode != other.operatingMode) return false
      if (maximumCheckInBackOff != other.maximumCheckInBackOff) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same fifteen properties, in the same order, as equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(idleModeDuration, activeModeDuration, activeModeThreshold, registeredClients, icdCounter, clientsSupportedPerFabric, userActiveModeTriggerHint, userActiveModeTriggerInstruction, operatingMode, maximumCheckInBackOff, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Uses the IcdManagement prefix; IcdManagementImpl.toString returns this text unchanged.
     */
    override fun toString(): String =
      "IcdManagement(idleModeDuration=$idleModeDuration, activeModeDuration=$activeModeDuration, activeModeThreshold=$activeModeThreshold, registeredClients=$registeredClients, icdCounter=$icdCounter, clientsSupportedPerFabric=$clientsSupportedPerFabric, userActiveModeTriggerHint=$userActiveModeTriggerHint, userActiveModeTriggerInstruction=$userActiveModeTriggerInstruction, operatingMode=$operatingMode, maximumCheckInBackOff=$maximumCheckInBackOff, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Both ids are scoped to the cluster id. Request read and write wrap with requestId (0x0), and
   * Response read and write wrap with responseId (0x1).
   */
  object RegisterClientCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Receiver of the optionalArgs block passed to registerClient; verificationKey is the only
     * optional argument.
     */
    interface OptionalArgs {
      var verificationKey: ByteArray
    }

    /**
     * Constructor order places verificationKey between key and clientType, and IcdManagementImpl
     * builds the Request in that order. verificationKey defaults to absent.
     */
    class Request(
      val checkInNodeId: ULong = 0uL,
      val monitoredSubject: ULong = 0uL,
      val key: ByteArray = ByteArray(0),
      val verificationKey: OptionalValue<ByteArray> = OptionalValue.absent(),
      val clientType: ClientTypeEnum = ClientTypeEnum.Permanent,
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
         * Tags here start at 0x0, unlike RegisteredClient's, which start at 0x1; each type keeps
         * its own numbering.
         */
        checkInNodeId("checkInNodeId", 0x0u, "ULong", Type.ULong, false, false),
        monitoredSubject("monitoredSubject", 0x1u, "ULong", Type.ULong, false, false),
        key("key", 0x2u, "ByteArray", Type.ByteArray, false, false),
        verificationKey("verificationKey", 0x3u, "ByteArray", Type.ByteArray, false, false),
        clientType("clientType", 0x4u, "ClientTypeEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * verificationKey is returned as its OptionalValue wrapper, not as the bytes.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> checkInNodeId
          0x1u -> monitoredSubject
          0x2u -> key
          0x3u -> verificationKey
          0x4u -> clientType
          else -> null
        }

      /**
       * key is compared by content; verificationKey is compared through OptionalValue equality.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && checkInNodeId == other.checkInNodeId && monitoredSubject == other.monitoredSubject && key.contentEquals(other.key) && verificationKey == other.verificationKey && clientType == other.clientType

      /**
       * Uses contentHashCode for key, in line with the contentEquals in equals.
       */
      override fun hashCode(): Int = listOf<Any?>(checkInNodeId, monitoredSubject, key.contentHashCode(), verificationKey, clientType).hashCode()

      override fun toString(): String =
        "Request(checkInNodeId=$checkInNodeId, monitoredSubject=$monitoredSubject, key=$key, verificationKey=$verificationKey, clientType=$clientType)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast to OptionalValue<ByteArray> cannot check the element type at runtime. The
            // non-null casts throw when an entry is missing, as in RegisteredClient.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.checkInNodeId] as ULong, fields[CommandFields.monitoredSubject] as ULong, fields[CommandFields.key] as ByteArray, fields[CommandFields.verificationKey] as OptionalValue<ByteArray>, fields[CommandFields.clientType] as ClientTypeEnum)
          }

        /**
         * Unwraps by requestId, then reads tags 0x0 to 0x4. Tag 0x3 is read with getOptional to
         * mirror write's conditional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            checkInNodeId = clusterPayload.ulong.get(0x0u, "CheckInNodeId"),
            monitoredSubject = clusterPayload.ulong.get(0x1u, "MonitoredSubject"),
            key = clusterPayload.bytearray.get(0x2u, "Key"),
            verificationKey = clusterPayload.bytearray.getOptional(0x3u, "VerificationKey"),
            clientType = clusterPayload.enum(ClientTypeEnum.adapter).get(0x4u, "ClientType"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.checkInNodeId)
          writer.ulong.write(0x1u, value.monitoredSubject)
          writer.bytearray.write(0x2u, value.key)
          // When verificationKey is absent, tag 0x3 is left out entirely rather than written as
          // null.
          if (value.verificationKey.isPresent) writer.bytearray.write(0x3u, value.verificationKey.getOrNull())
          writer.enum(ClientTypeEnum.adapter).write(0x4u, value.clientType)
        }
      }
    }

    /**
     * Decoded under responseId 0x1. Its icdCounter is what registerClient returns to the caller.
     */
    class Response(
      val icdCounter: UInt = 0u,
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
         * The single response field, at tag 0x0.
         */
        icdCounter("icdCounter", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> icdCounter
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && icdCounter == other.icdCounter

      override fun hashCode(): Int = listOf<Any?>(icdCounter).hashCode()

      override fun toString(): String =
        "Response(icdCounter=$icdCounter)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.icdCounter] as UInt)
          }

        /**
         * Unwraps by responseId, not requestId, so each adapter reads only the payload shape it
         * writes.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            icdCounter = clusterPayload.uint.get(0x0u, "IcdCounter"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.uint.write(0x0u, value.icdCounter)
        }
      }
    }
  }

  /**
   * Has only a requestId and no Response type, which matches unregisterClient returning Unit.
   */
  object UnregisterClientCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    interface OptionalArgs {
      var verificationKey: ByteArray
    }

    /**
     * checkInNodeId sits at tag 0x0, and the optional verificationKey at tag 0x1.
     */
    class Request(
      val checkInNodeId: ULong = 0uL,
      val verificationKey: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        checkInNodeId("checkInNodeId", 0x0u, "ULong", Type.ULong, false, false),
        verificationKey("verificationKey", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> checkInNodeId
          0x1u -> verificationKey
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && checkInNodeId == other.checkInNodeId && verificationKey == other.verificationKey

      override fun hashCode(): Int = listOf<Any?>(checkInNodeId, verificationKey).hashCode()

      override fun toString(): String =
        "Request(checkInNodeId=$checkInNodeId, verificationKey=$verificationKey)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.checkInNodeId] as ULong, fields[CommandFields.verificationKey] as OptionalValue<ByteArray>)
          }

        /**
         * Mirrors write: unwraps by requestId, then reads tag 0x1 with getOptional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            checkInNodeId = clusterPayload.ulong.get(0x0u, "CheckInNodeId"),
            verificationKey = clusterPayload.bytearray.getOptional(0x1u, "VerificationKey"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.checkInNodeId)
          // As in RegisterClient, an absent verificationKey leaves tag 0x1 out instead of writing
          // null.
          if (value.verificationKey.isPresent) writer.bytearray.write(0x1u, value.verificationKey.getOrNull())
        }
      }
    }
  }

  /**
   * The request is scoped as 0x3 and the response as 0x4, both under the cluster id.
   */
  object StayActiveRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * One field, stayActiveDuration at tag 0x0, which IcdManagementImpl passes through unchanged.
     */
    class Request(
      val stayActiveDuration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stayActiveDuration("stayActiveDuration", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stayActiveDuration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stayActiveDuration == other.stayActiveDuration

      override fun hashCode(): Int = listOf<Any?>(stayActiveDuration).hashCode()

      override fun toString(): String =
        "Request(stayActiveDuration=$stayActiveDuration)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stayActiveDuration] as UInt)
          }

        /**
         * Unwraps by requestId before reading tag 0x0, the reverse of write.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stayActiveDuration = clusterPayload.uint.get(0x0u, "StayActiveDuration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.stayActiveDuration)
        }
      }
    }

    /**
     * Decoded under responseId 0x4. Its promisedActiveDuration is what stayActiveRequest returns.
     */
    class Response(
      val promisedActiveDuration: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        promisedActiveDuration("promisedActiveDuration", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> promisedActiveDuration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && promisedActiveDuration == other.promisedActiveDuration

      override fun hashCode(): Int = listOf<Any?>(promisedActiveDuration).hashCode()

      override fun toString(): String =
        "Response(promisedActiveDuration=$promisedActiveDuration)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.promisedActiveDuration] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            promisedActiveDuration = clusterPayload.uint.get(0x0u, "PromisedActiveDuration"),
          )
        }

        /**
         * Mirror of read: wraps with responseId, then writes tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.uint.write(0x0u, value.promisedActiveDuration)
        }
      }
    }
  }
}
