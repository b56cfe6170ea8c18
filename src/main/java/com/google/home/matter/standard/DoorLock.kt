/*
 * Declares the DoorLock trait. Callers read the lock's attributes through
 * DoorLockTrait.Attributes, and the trait is Updatable with DoorLockTrait.MutableAttributes as its
 * mutable form. Commands are sent either as suspend calls or as BatchableCommand values. Commands
 * with optional fields take a lambda that runs against the command's OptionalArgs and does nothing
 * by default. The Attribute and Command enums map names to wire tags. Five event classes wrap
 * decoded event payloads together with their name, importance, sequence number and time. The
 * companion registers all of this with a MatterTraitFactory, including the enum and bitmap
 * adapters and the event factories keyed by event name.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster DoorLock as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface DoorLock : MatterTrait, DoorLockTrait.Attributes, Updatable<DoorLock, DoorLockTrait.MutableAttributes> {
  /**
   * Each suspend command below is paired with a Batchable variant that takes the same arguments.
   * The suspend form returns the command's result, and the Batchable form returns a
   * BatchableCommand with the same result type. optionalArgs sets fields on the command's
   * OptionalArgs.
   */
  suspend fun lockDoor(optionalArgs: DoorLockTrait.LockDoorCommand.OptionalArgs.() -> Unit = {}): Unit

  fun lockDoorBatchable(optionalArgs: DoorLockTrait.LockDoorCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  suspend fun unlockDoor(optionalArgs: DoorLockTrait.UnlockDoorCommand.OptionalArgs.() -> Unit = {}): Unit

  fun unlockDoorBatchable(optionalArgs: DoorLockTrait.UnlockDoorCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * timeout is a required argument here, unlike lockDoor and unlockDoor, whose arguments are all
   * optional.
   */
  suspend fun unlockWithTimeout(timeout: UShort, optionalArgs: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs.() -> Unit = {}): Unit

  fun unlockWithTimeoutBatchable(timeout: UShort, optionalArgs: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * Start and end are passed as separate hour and minute bytes, and daysMask is a DaysMaskMap, one
   * of the bitmap types that the companion registers an adapter for.
   */
  suspend fun setWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort, daysMask: DoorLockTrait.DaysMaskMap, startHour: UByte, startMinute: UByte, endHour: UByte, endMinute: UByte): Unit

  fun setWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort, daysMask: DoorLockTrait.DaysMaskMap, startHour: UByte, startMinute: UByte, endHour: UByte, endMinute: UByte): BatchableCommand<Unit>

  /**
   * Returns a Response rather than Unit; the year-day and holiday getters below have the same
   * shape.
   */
  suspend fun getWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetWeekDayScheduleCommand.Response

  fun getWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort): BatchableCommand<DoorLockTrait.GetWeekDayScheduleCommand.Response>

  suspend fun clearWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort): Unit

  fun clearWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort): BatchableCommand<Unit>

  /**
   * The start and end times are plain UInt values with no conversion on this side.
   */
  suspend fun setYearDaySchedule(yearDayIndex: UByte, userIndex: UShort, localStartTime: UInt, localEndTime: UInt): Unit

  fun setYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort, localStartTime: UInt, localEndTime: UInt): BatchableCommand<Unit>

  suspend fun getYearDaySchedule(yearDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetYearDayScheduleCommand.Response

  fun getYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort): BatchableCommand<DoorLockTrait.GetYearDayScheduleCommand.Response>

  suspend fun clearYearDaySchedule(yearDayIndex: UByte, userIndex: UShort): Unit

  fun clearYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort): BatchableCommand<Unit>

  /**
   * operatingMode is an OperatingModeEnum, whose adapter the companion registers under that name.
   */
  suspend fun setHolidaySchedule(holidayIndex: UByte, localStartTime: UInt, localEndTime: UInt, operatingMode: DoorLockTrait.OperatingModeEnum): Unit

  fun setHolidayScheduleBatchable(holidayIndex: UByte, localStartTime: UInt, localEndTime: UInt, operatingMode: DoorLockTrait.OperatingModeEnum): BatchableCommand<Unit>

  suspend fun getHolidaySchedule(holidayIndex: UByte): DoorLockTrait.GetHolidayScheduleCommand.Response

  fun getHolidayScheduleBatchable(holidayIndex: UByte): BatchableCommand<DoorLockTrait.GetHolidayScheduleCommand.Response>

  /**
   * Every argument after userIndex is nullable, so null can be passed for each of them.
   */
  suspend fun setUser(operationType: DoorLockTrait.DataOperationTypeEnum, userIndex: UShort, userName: String?, userUniqueId: UInt?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?, credentialRule: DoorLockTrait.CredentialRuleEnum?): Unit

  fun setUserBatchable(operationType: DoorLockTrait.DataOperationTypeEnum, userIndex: UShort, userName: String?, userUniqueId: UInt?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?, credentialRule: DoorLockTrait.CredentialRuleEnum?): BatchableCommand<Unit>

  suspend fun getUser(userIndex: UShort): DoorLockTrait.GetUserCommand.Response

  fun getUserBatchable(userIndex: UShort): BatchableCommand<DoorLockTrait.GetUserCommand.Response>

  /**
   * The only set command here that returns a Response; credentialData is raw bytes, and userIndex,
   * userStatus and userType may be null.
   */
  suspend fun setCredential(operationType: DoorLockTrait.DataOperationTypeEnum, credential: DoorLockTrait.CredentialStruct, credentialData: ByteArray, userIndex: UShort?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?): DoorLockTrait.SetCredentialCommand.Response

  fun setCredentialBatchable(operationType: DoorLockTrait.DataOperationTypeEnum, credential: DoorLockTrait.CredentialStruct, credentialData: ByteArray, userIndex: UShort?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?): BatchableCommand<DoorLockTrait.SetCredentialCommand.Response>

  /**
   * Takes the same CredentialStruct type that setCredential takes.
   */
  suspend fun getCredentialStatus(credential: DoorLockTrait.CredentialStruct): DoorLockTrait.GetCredentialStatusCommand.Response

  fun getCredentialStatusBatchable(credential: DoorLockTrait.CredentialStruct): BatchableCommand<DoorLockTrait.GetCredentialStatusCommand.Response>

  suspend fun unboltDoor(optionalArgs: DoorLockTrait.UnboltDoorCommand.OptionalArgs.() -> Unit = {}): Unit

  fun unboltDoorBatchable(optionalArgs: DoorLockTrait.UnboltDoorCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * The three byte-array arguments are required, and all other fields go through optionalArgs.
   */
  suspend fun setAliroReaderConfig(signingKey: ByteArray, verificationKey: ByteArray, groupIdentifier: ByteArray, optionalArgs: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs.() -> Unit = {}): Unit

  fun setAliroReaderConfigBatchable(signingKey: ByteArray, verificationKey: ByteArray, groupIdentifier: ByteArray, optionalArgs: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * Resolves to the companion, which is both the trait factory and the attribute lookup.
   */
  override val factory: TraitFactory<DoorLock>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Every cluster-specific entry is nullable, while the five global entries are not. The tags have
   * gaps, such as from 0x7 to 0x10, so lookups match on the tag rather than on the position.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    lockState("lockState", 0x0u, "DlLockState", Type.Enum, false, NoOpDescriptor, true),
    lockType("lockType", 0x1u, "DlLockType", Type.Enum, false, NoOpDescriptor, true),
    actuatorEnabled("actuatorEnabled", 0x2u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    doorState("doorState", 0x3u, "DoorStateEnum", Type.Enum, false, NoOpDescriptor, true),
    doorOpenEvents("doorOpenEvents", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    doorClosedEvents("doorClosedEvents", 0x5u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    openPeriod("openPeriod", 0x6u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    numberOfTotalUsersSupported("numberOfTotalUsersSupported", 0x11u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    numberOfPinUsersSupported("numberOfPinUsersSupported", 0x12u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    numberOfRfidUsersSupported("numberOfRfidUsersSupported", 0x13u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    numberOfWeekDaySchedulesSupportedPerUser("numberOfWeekDaySchedulesSupportedPerUser", 0x14u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfYearDaySchedulesSupportedPerUser("numberOfYearDaySchedulesSupportedPerUser", 0x15u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfHolidaySchedulesSupported("numberOfHolidaySchedulesSupported", 0x16u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    maxPinCodeLength("maxPinCodeLength", 0x17u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    minPinCodeLength("minPinCodeLength", 0x18u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    maxRfidCodeLength("maxRfidCodeLength", 0x19u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    minRfidCodeLength("minRfidCodeLength", 0x1au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    credentialRulesSupport("credentialRulesSupport", 0x1bu, "DlCredentialRuleMask", Type.Bitmap, false, NoOpDescriptor, true),
    numberOfCredentialsSupportedPerUser("numberOfCredentialsSupportedPerUser", 0x1cu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    language("language", 0x21u, "String", Type.String, false, NoOpDescriptor, true),
    ledSettings("ledSettings", 0x22u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    autoRelockTime("autoRelockTime", 0x23u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    soundVolume("soundVolume", 0x24u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    operatingMode("operatingMode", 0x25u, "OperatingModeEnum", Type.Enum, false, NoOpDescriptor, true),
    supportedOperatingModes("supportedOperatingModes", 0x26u, "DlSupportedOperatingModes", Type.Bitmap, false, NoOpDescriptor, true),
    defaultConfigurationRegister("defaultConfigurationRegister", 0x27u, "DlDefaultConfigurationRegister", Type.Bitmap, false, NoOpDescriptor, true),
    enableLocalProgramming("enableLocalProgramming", 0x28u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    enableOneTouchLocking("enableOneTouchLocking", 0x29u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    enableInsideStatusLed("enableInsideStatusLed", 0x2au, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    enablePrivacyModeButton("enablePrivacyModeButton", 0x2bu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    localProgrammingFeatures("localProgrammingFeatures", 0x2cu, "DlLocalProgrammingFeatures", Type.Bitmap, false, NoOpDescriptor, true),
    wrongCodeEntryLimit("wrongCodeEntryLimit", 0x30u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    userCodeTemporaryDisableTime("userCodeTemporaryDisableTime", 0x31u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    sendPinOverTheAir("sendPinOverTheAir", 0x32u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    requirePinforRemoteOperation("requirePinforRemoteOperation", 0x33u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    expiringUserTimeout("expiringUserTimeout", 0x35u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    aliroReaderVerificationKey("aliroReaderVerificationKey", 0x80u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    aliroReaderGroupIdentifier("aliroReaderGroupIdentifier", 0x81u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    aliroReaderGroupSubIdentifier("aliroReaderGroupSubIdentifier", 0x82u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    /**
     * Besides the global lists, only this entry and aliroSupportedBleUwbProtocolVersions are
     * lists; every other cluster attribute is a single value.
     */
    aliroExpeditedTransactionSupportedProtocolVersions("aliroExpeditedTransactionSupportedProtocolVersions", 0x83u, "ByteArray", Type.ByteArray, true, NoOpDescriptor, true),
    aliroGroupResolvingKey("aliroGroupResolvingKey", 0x84u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    aliroSupportedBleUwbProtocolVersions("aliroSupportedBleUwbProtocolVersions", 0x85u, "ByteArray", Type.ByteArray, true, NoOpDescriptor, true),
    aliroBleAdvertisingVersion("aliroBleAdvertisingVersion", 0x86u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfAliroCredentialIssuerKeysSupported("numberOfAliroCredentialIssuerKeysSupported", 0x87u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    numberOfAliroEndpointKeysSupported("numberOfAliroEndpointKeysSupported", 0x88u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Built once, from a separate DoorLockAttributeStructDescriptor class rather than an inline
       * object as in DishwasherMode.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = DoorLockAttributeStructDescriptor()
    }
  }

  /**
   * Tags are not contiguous (0x3 is followed by 0xb, and 0x12 by 0x1a), so callers must use each
   * entry's tag, not its ordinal.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    lockDoor("LockDoor", 0x0u),
    unlockDoor("UnlockDoor", 0x1u),
    unlockWithTimeout("UnlockWithTimeout", 0x3u),
    setWeekDaySchedule("SetWeekDaySchedule", 0xbu),
    getWeekDaySchedule("GetWeekDaySchedule", 0xcu),
    clearWeekDaySchedule("ClearWeekDaySchedule", 0xdu),
    setYearDaySchedule("SetYearDaySchedule", 0xeu),
    getYearDaySchedule("GetYearDaySchedule", 0xfu),
    clearYearDaySchedule("ClearYearDaySchedule", 0x10u),
    setHolidaySchedule("SetHolidaySchedule", 0x11u),
    getHolidaySchedule("GetHolidaySchedule", 0x12u),
    setUser("SetUser", 0x1au),
    getUser("GetUser", 0x1bu),
    setCredential("SetCredential", 0x22u),
    getCredentialStatus("GetCredentialStatus", 0x24u),
    unboltDoor("UnboltDoor", 0x27u),
    setAliroReaderConfig("SetAliroReaderConfig", 0x28u);
  }

  /**
   * Wraps a decoded DoorLockAlarm payload. The payload interface is delegated to data, so the
   * fields read straight through, and payload returns the same object. The four event classes
   * below repeat this shape with their own payload type.
   */
  class DoorLockAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DoorLockTrait.DoorLockAlarm,
  ) : Event, DoorLockTrait.DoorLockAlarm by data {
    /**
     * Every instance reports the id of DoorLockAlarmImpl, which is the same id passed to its
     * MatterEventFactory.
     */
    override val eventId: String = DoorLockTrait.DoorLockAlarmImpl.id.toString()

    /**
     * The raw timestamp is in milliseconds since the Unix epoch; for example, 1500 becomes an
     * Instant 1.5 seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Inside this method, timestamp refers to the Instant property, since the constructor
     * parameter is visible only in initializers.
     */
    override fun toString(): String = "DoorLockAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The field is nullable, so toStruct below accepts a map without alarmCode and passes null.
       */
      alarmCode("alarmCode", 0x0u, "AlarmCodeEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DoorLockTrait.DoorLockAlarmImpl(fields[alarmCode] as DoorLockTrait.AlarmCodeEnum?)
          }
      }
    }

    /**
     * The constructor reference matches the five constructor parameters, which lets the event
     * factory build instances from decoded payloads.
     */
    companion object :
      EventFactory<DoorLockAlarmEvent>(
        MatterEventFactory(DoorLockTrait.DoorLockAlarmImpl.id, "DoorLockAlarm", DoorLockTrait.DoorLockAlarmImpl.Adapter, ::DoorLockAlarmEvent)
      )
  }

  /**
   * Has the same shape as DoorLockAlarmEvent, carrying a DoorStateChange payload instead.
   */
  class DoorStateChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DoorLockTrait.DoorStateChange,
  ) : Event, DoorLockTrait.DoorStateChange by data {
    override val eventId: String = DoorLockTrait.DoorStateChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DoorStateChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      doorState("doorState", 0x0u, "DoorStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing doorState becomes null through the nullable cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DoorLockTrait.DoorStateChangeImpl(fields[doorState] as DoorLockTrait.DoorStateEnum?)
          }
      }
    }

    companion object :
      EventFactory<DoorStateChangeEvent>(
        MatterEventFactory(DoorLockTrait.DoorStateChangeImpl.id, "DoorStateChange", DoorLockTrait.DoorStateChangeImpl.Adapter, ::DoorStateChangeEvent)
      )
  }

  /**
   * Has the same shape again; its payload has seven fields, all of them nullable.
   */
  class LockOperationErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DoorLockTrait.LockOperationError,
  ) : Event, DoorLockTrait.LockOperationError by data {
    override val eventId: String = DoorLockTrait.LockOperationErrorImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LockOperationErrorEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      lockOperationType("lockOperationType", 0x0u, "LockOperationTypeEnum", Type.Enum, false, true),
      operationSource("operationSource", 0x1u, "OperationSourceEnum", Type.Enum, false, true),
      /**
       * operationError sits at tag 0x2 here, which puts userIndex, fabricIndex, sourceNode and
       * credentials one tag higher than in LockOperationEvent.
       */
      operationError("operationError", 0x2u, "OperationErrorEnum", Type.Enum, false, true),
      userIndex("userIndex", 0x3u, "UShort", Type.UShort, false, true),
      fabricIndex("fabricIndex", 0x4u, "UByte", Type.UByte, false, true),
      sourceNode("sourceNode", 0x5u, "ULong", Type.ULong, false, true),
      /**
       * credentials is a nullable list of CredentialStruct, and the cast in toStruct keeps a
       * missing list as null.
       */
      credentials("credentials", 0x6u, "CredentialStruct", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Every cast is to a nullable type, so any missing field yields null instead of
            // failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DoorLockTrait.LockOperationErrorImpl(fields[lockOperationType] as DoorLockTrait.LockOperationTypeEnum?, fields[operationSource] as DoorLockTrait.OperationSourceEnum?, fields[operationError] as DoorLockTrait.OperationErrorEnum?, fields[userIndex] as UShort?, fields[fabricIndex] as UByte?, fields[sourceNode] as ULong?, fields[credentials] as List<DoorLockTrait.CredentialStruct>?)
          }
      }
    }

    companion object :
      EventFactory<LockOperationErrorEvent>(
        MatterEventFactory(DoorLockTrait.LockOperationErrorImpl.id, "LockOperationError", DoorLockTrait.LockOperationErrorImpl.Adapter, ::LockOperationErrorEvent)
      )
  }

  /**
   * Has the same shape, with a LockOperation payload that lacks operationError.
   */
  class LockOperationEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DoorLockTrait.LockOperation,
  ) : Event, DoorLockTrait.LockOperation by data {
    override val eventId: String = DoorLockTrait.LockOperationImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LockOperationEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      lockOperationType("lockOperationType", 0x0u, "LockOperationTypeEnum", Type.Enum, false, true),
      operationSource("operationSource", 0x1u, "OperationSourceEnum", Type.Enum, false, true),
      userIndex("userIndex", 0x2u, "UShort", Type.UShort, false, true),
      fabricIndex("fabricIndex", 0x3u, "UByte", Type.UByte, false, true),
      sourceNode("sourceNode", 0x4u, "ULong", Type.ULong, false, true),
      credentials("credentials", 0x5u, "CredentialStruct", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DoorLockTrait.LockOperationImpl(fields[lockOperationType] as DoorLockTrait.LockOperationTypeEnum?, fields[operationSource] as DoorLockTrait.OperationSourceEnum?, fields[userIndex] as UShort?, fields[fabricIndex] as UByte?, fields[sourceNode] as ULong?, fields[credentials] as List<DoorLockTrait.CredentialStruct>?)
          }
      }
    }

    /**
     * Registered under the name LockOperation, which is the same key the trait companion uses for
     * this event.
     */
    companion object :
      EventFactory<LockOperationEvent>(
        MatterEventFactory(DoorLockTrait.LockOperationImpl.id, "LockOperation", DoorLockTrait.LockOperationImpl.Adapter, ::LockOperationEvent)
      )
  }

  /**
   * Has the same shape for LockUserChange; lockDataType, dataOperationType and dataIndex appear
   * only in this event's fields.
   */
  class LockUserChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DoorLockTrait.LockUserChange,
  ) : Event, DoorLockTrait.LockUserChange by data {
    override val eventId: String = DoorLockTrait.LockUserChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LockUserChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      lockDataType("lockDataType", 0x0u, "LockDataTypeEnum", Type.Enum, false, true),
      dataOperationType("dataOperationType", 0x1u, "DataOperationTypeEnum", Type.Enum, false, true),
      operationSource("operationSource", 0x2u, "OperationSourceEnum", Type.Enum, false, true),
      userIndex("userIndex", 0x3u, "UShort", Type.UShort, false, true),
      fabricIndex("fabricIndex", 0x4u, "UByte", Type.UByte, false, true),
      sourceNode("sourceNode", 0x5u, "ULong", Type.ULong, false, true),
      dataIndex("dataIndex", 0x6u, "UShort", Type.UShort, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The fields are all nullable, so the cast to the nullable dataIndex type at tag 0x6
            // leaves a missing index as null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DoorLockTrait.LockUserChangeImpl(fields[lockDataType] as DoorLockTrait.LockDataTypeEnum?, fields[dataOperationType] as DoorLockTrait.DataOperationTypeEnum?, fields[operationSource] as DoorLockTrait.OperationSourceEnum?, fields[userIndex] as UShort?, fields[fabricIndex] as UByte?, fields[sourceNode] as ULong?, fields[dataIndex] as UShort?)
          }
      }
    }

    companion object :
      EventFactory<LockUserChangeEvent>(
        MatterEventFactory(DoorLockTrait.LockUserChangeImpl.id, "LockUserChange", DoorLockTrait.LockUserChangeImpl.Adapter, ::LockUserChangeEvent)
      )
  }

  /**
   * The enum adapters (15) and bitmap adapters (6) are keyed by the typeName strings used in
   * Attribute entries and payload fields, for example DlLockState for lockState. The event map
   * keys repeat the names given to each MatterEventFactory, so both places must change together
   * when an event is added.
   */
  companion object :
    TraitFactory<DoorLock>(
      MatterTraitFactory(
        DoorLockTrait.id,
        DoorLockTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AlarmCodeEnum" to DoorLockTrait.AlarmCodeEnum.adapter, "CredentialRuleEnum" to DoorLockTrait.CredentialRuleEnum.adapter, "CredentialTypeEnum" to DoorLockTrait.CredentialTypeEnum.adapter, "DataOperationTypeEnum" to DoorLockTrait.DataOperationTypeEnum.adapter, "DlLockState" to DoorLockTrait.DlLockState.adapter, "DlLockType" to DoorLockTrait.DlLockType.adapter, "DlStatus" to DoorLockTrait.DlStatus.adapter, "DoorStateEnum" to DoorLockTrait.DoorStateEnum.adapter, "LockDataTypeEnum" to DoorLockTrait.LockDataTypeEnum.adapter, "LockOperationTypeEnum" to DoorLockTrait.LockOperationTypeEnum.adapter, "OperatingModeEnum" to DoorLockTrait.OperatingModeEnum.adapter, "OperationErrorEnum" to DoorLockTrait.OperationErrorEnum.adapter, "OperationSourceEnum" to DoorLockTrait.OperationSourceEnum.adapter, "UserStatusEnum" to DoorLockTrait.UserStatusEnum.adapter, "UserTypeEnum" to DoorLockTrait.UserTypeEnum.adapter),
        mapOf("DaysMaskMap" to DoorLockTrait.DaysMaskMap.adapter, "DlCredentialRuleMask" to DoorLockTrait.DlCredentialRuleMask.adapter, "DlDefaultConfigurationRegister" to DoorLockTrait.DlDefaultConfigurationRegister.adapter, "DlLocalProgrammingFeatures" to DoorLockTrait.DlLocalProgrammingFeatures.adapter, "DlSupportedOperatingModes" to DoorLockTrait.DlSupportedOperatingModes.adapter, "Feature" to DoorLockTrait.Feature.adapter),
        ::DoorLockImpl,
        mapOf("DoorLockAlarm" to DoorLockAlarmEvent, "DoorStateChange" to DoorStateChangeEvent, "LockOperationError" to LockOperationErrorEvent, "LockOperation" to LockOperationEvent, "LockUserChange" to LockUserChangeEvent),
        emptyMap(),
      )
    ) {
    // Scans the Attribute entries in order. Tags and names are unique there, so the first match is
    // the only one, and an unknown tag or name gives null.
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    // This short name is all that printing the companion shows.
    override fun toString(): String = "DoorLock"
  }
}
