/*
 * Implements the DoorLock trait on top of a MatterTraitClient, and every attribute read is
 * delegated to the held attributes object. Each command has a private builder that turns its
 * arguments into a Request, and for commands with optional arguments it first applies the caller's
 * lambda to a fresh values object. The suspend method sends that Request at once through
 * sendCommand, while its Batchable twin hands the same Request to createObjectCommand and wraps
 * the result in a BatchableCommand. Commands with a reply also pass a Response adapter. Attribute
 * changes go through update, which builds an optimistic copy before it writes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** DoorLock over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class DoorLockImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DoorLockTrait.Attributes,
) : MatterTraitImpl(metadata, client), DoorLock, DoorLockTrait.Attributes by attributes {

  /**
   * Returns the optimistic copy built from the edited attributes, not state read back from the
   * device after the write.
   */
  override suspend fun update(
    optimisticReturn: (DoorLock) -> Unit,
    init: DoorLockTrait.MutableAttributes.() -> Unit,
  ): DoorLock {
    // Starts from the current attributes, so any field the init block leaves alone keeps its
    // present value in both the copy and the write.
    val mutableAttributes = DoorLockTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // A new impl over the same metadata and client that carries the edited attributes, so the
    // receiver itself is left unchanged.
    val optimisticState = DoorLockImpl(metadata, client, mutableAttributes)
    // The callback sees the expected state before the write is sent; if write then throws, the
    // callback has already run and no value is returned.
    optimisticReturn(optimisticState)
    // The Adapter encodes the mutable attributes for the write, and the final argument here is
    // false.
    write(DoorLockTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Applies the caller's lambda to a new LockDoorOptionalValues, so settings from one call never
   * carry into the next; a lambda that sets nothing still yields a Request built from that
   * object's defaults.
   */
  private fun lockDoorRequest(optionalArgs: DoorLockTrait.LockDoorCommand.OptionalArgs.() -> Unit): DoorLockTrait.LockDoorCommand.Request {
    val values = LockDoorOptionalValues().apply(optionalArgs)
    // pinCodeAsOptional turns the collected pin code into the form the Request constructor takes.
    return DoorLockTrait.LockDoorCommand.Request(values.pinCodeAsOptional())
  }

  /**
   * Builds the Request, then sends it right away. The final true is also passed by unlock,
   * unlock-with-timeout, unbolt, setUser, setCredential and setAliroReaderConfig, while the
   * schedule getters and setters, getUser and getCredentialStatus pass false.
   */
  override suspend fun lockDoor(optionalArgs: DoorLockTrait.LockDoorCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(DoorLockTrait.LockDoorCommand.requestId, lockDoorRequest(optionalArgs), DoorLockTrait.LockDoorCommand.Request.Adapter, true)

  /**
   * Builds exactly the same Request as lockDoor but does not send it; the returned
   * BatchableCommand holds the command made by createObjectCommand for the caller to run later.
   */
  override fun lockDoorBatchable(optionalArgs: DoorLockTrait.LockDoorCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.LockDoorCommand.requestId, lockDoorRequest(optionalArgs), DoorLockTrait.LockDoorCommand.Request.Adapter, true)
    )

  /**
   * Same pattern as lockDoorRequest, but with a new UnlockDoorOptionalValues on each call.
   */
  private fun unlockDoorRequest(optionalArgs: DoorLockTrait.UnlockDoorCommand.OptionalArgs.() -> Unit): DoorLockTrait.UnlockDoorCommand.Request {
    val values = UnlockDoorOptionalValues().apply(optionalArgs)
    return DoorLockTrait.UnlockDoorCommand.Request(values.pinCodeAsOptional())
  }

  /**
   * Sent with true, like lockDoor.
   */
  override suspend fun unlockDoor(optionalArgs: DoorLockTrait.UnlockDoorCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(DoorLockTrait.UnlockDoorCommand.requestId, unlockDoorRequest(optionalArgs), DoorLockTrait.UnlockDoorCommand.Request.Adapter, true)

  override fun unlockDoorBatchable(optionalArgs: DoorLockTrait.UnlockDoorCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.UnlockDoorCommand.requestId, unlockDoorRequest(optionalArgs), DoorLockTrait.UnlockDoorCommand.Request.Adapter, true)
    )

  /**
   * timeout is required and comes before the pin code; as a UShort it spans 0 to 65535 and is
   * forwarded without any check, so passing 30 puts 30 into the Request.
   */
  private fun unlockWithTimeoutRequest(timeout: UShort, optionalArgs: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs.() -> Unit): DoorLockTrait.UnlockWithTimeoutCommand.Request {
    val values = UnlockWithTimeoutOptionalValues().apply(optionalArgs)
    return DoorLockTrait.UnlockWithTimeoutCommand.Request(timeout, values.pinCodeAsOptional())
  }

  override suspend fun unlockWithTimeout(timeout: UShort, optionalArgs: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(DoorLockTrait.UnlockWithTimeoutCommand.requestId, unlockWithTimeoutRequest(timeout, optionalArgs), DoorLockTrait.UnlockWithTimeoutCommand.Request.Adapter, true)

  /**
   * Shares unlockWithTimeoutRequest with the suspend version, so both encode the same timeout and
   * pin code.
   */
  override fun unlockWithTimeoutBatchable(timeout: UShort, optionalArgs: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.UnlockWithTimeoutCommand.requestId, unlockWithTimeoutRequest(timeout, optionalArgs), DoorLockTrait.UnlockWithTimeoutCommand.Request.Adapter, true)
    )

  /**
   * All seven arguments go into the Request in order with no range check here, so a startHour of
   * 25 or an endMinute of 99 reaches the Request unchanged.
   */
  private fun setWeekDayScheduleRequest(weekDayIndex: UByte, userIndex: UShort, daysMask: DoorLockTrait.DaysMaskMap, startHour: UByte, startMinute: UByte, endHour: UByte, endMinute: UByte): DoorLockTrait.SetWeekDayScheduleCommand.Request {
    return DoorLockTrait.SetWeekDayScheduleCommand.Request(weekDayIndex, userIndex, daysMask, startHour, startMinute, endHour, endMinute)
  }

  /**
   * Sent with false, unlike the lock and unlock commands.
   */
  override suspend fun setWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort, daysMask: DoorLockTrait.DaysMaskMap, startHour: UByte, startMinute: UByte, endHour: UByte, endMinute: UByte): Unit =
    sendCommand(DoorLockTrait.SetWeekDayScheduleCommand.requestId, setWeekDayScheduleRequest(weekDayIndex, userIndex, daysMask, startHour, startMinute, endHour, endMinute), DoorLockTrait.SetWeekDayScheduleCommand.Request.Adapter, false)

  /**
   * Batchable form of setWeekDaySchedule; it keeps the same false argument.
   */
  override fun setWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort, daysMask: DoorLockTrait.DaysMaskMap, startHour: UByte, startMinute: UByte, endHour: UByte, endMinute: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetWeekDayScheduleCommand.requestId, setWeekDayScheduleRequest(weekDayIndex, userIndex, daysMask, startHour, startMinute, endHour, endMinute), DoorLockTrait.SetWeekDayScheduleCommand.Request.Adapter, false)
    )

  /**
   * Only the two indexes identify the entry; none of the time fields are needed to read it back.
   */
  private fun getWeekDayScheduleRequest(weekDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetWeekDayScheduleCommand.Request {
    return DoorLockTrait.GetWeekDayScheduleCommand.Request(weekDayIndex, userIndex)
  }

  /**
   * Unlike the commands that return Unit, this sendCommand call also takes the Response adapter,
   * which decodes the reply into GetWeekDayScheduleCommand.Response.
   */
  override suspend fun getWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetWeekDayScheduleCommand.Response =
    sendCommand(DoorLockTrait.GetWeekDayScheduleCommand.requestId, getWeekDayScheduleRequest(weekDayIndex, userIndex), DoorLockTrait.GetWeekDayScheduleCommand.Request.Adapter, DoorLockTrait.GetWeekDayScheduleCommand.Response.Adapter, false)

  /**
   * The Response adapter goes to the BatchableCommand constructor, while createObjectCommand gets
   * only the Request adapter.
   */
  override fun getWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort): BatchableCommand<DoorLockTrait.GetWeekDayScheduleCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.GetWeekDayScheduleCommand.requestId, getWeekDayScheduleRequest(weekDayIndex, userIndex), DoorLockTrait.GetWeekDayScheduleCommand.Request.Adapter, false), DoorLockTrait.GetWeekDayScheduleCommand.Response.Adapter
    )

  /**
   * Same two indexes as the getter, so a clear targets the entry that getWeekDaySchedule would
   * read.
   */
  private fun clearWeekDayScheduleRequest(weekDayIndex: UByte, userIndex: UShort): DoorLockTrait.ClearWeekDayScheduleCommand.Request {
    return DoorLockTrait.ClearWeekDayScheduleCommand.Request(weekDayIndex, userIndex)
  }

  override suspend fun clearWeekDaySchedule(weekDayIndex: UByte, userIndex: UShort): Unit =
    sendCommand(DoorLockTrait.ClearWeekDayScheduleCommand.requestId, clearWeekDayScheduleRequest(weekDayIndex, userIndex), DoorLockTrait.ClearWeekDayScheduleCommand.Request.Adapter, false)

  /**
   * Batchable form of clearWeekDaySchedule, with the same false argument.
   */
  override fun clearWeekDayScheduleBatchable(weekDayIndex: UByte, userIndex: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.ClearWeekDayScheduleCommand.requestId, clearWeekDayScheduleRequest(weekDayIndex, userIndex), DoorLockTrait.ClearWeekDayScheduleCommand.Request.Adapter, false)
    )

  /**
   * localStartTime and localEndTime are UInt values forwarded as given; nothing here checks that
   * the start comes before the end.
   */
  private fun setYearDayScheduleRequest(yearDayIndex: UByte, userIndex: UShort, localStartTime: UInt, localEndTime: UInt): DoorLockTrait.SetYearDayScheduleCommand.Request {
    return DoorLockTrait.SetYearDayScheduleCommand.Request(yearDayIndex, userIndex, localStartTime, localEndTime)
  }

  override suspend fun setYearDaySchedule(yearDayIndex: UByte, userIndex: UShort, localStartTime: UInt, localEndTime: UInt): Unit =
    sendCommand(DoorLockTrait.SetYearDayScheduleCommand.requestId, setYearDayScheduleRequest(yearDayIndex, userIndex, localStartTime, localEndTime), DoorLockTrait.SetYearDayScheduleCommand.Request.Adapter, false)

  /**
   * Reuses setYearDayScheduleRequest, so the batched and direct calls send identical fields.
   */
  override fun setYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort, localStartTime: UInt, localEndTime: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetYearDayScheduleCommand.requestId, setYearDayScheduleRequest(yearDayIndex, userIndex, localStartTime, localEndTime), DoorLockTrait.SetYearDayScheduleCommand.Request.Adapter, false)
    )

  /**
   * The year-day index and user index together pick the entry to read.
   */
  private fun getYearDayScheduleRequest(yearDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetYearDayScheduleCommand.Request {
    return DoorLockTrait.GetYearDayScheduleCommand.Request(yearDayIndex, userIndex)
  }

  /**
   * Decodes the reply with the GetYearDayScheduleCommand Response adapter and passes false.
   */
  override suspend fun getYearDaySchedule(yearDayIndex: UByte, userIndex: UShort): DoorLockTrait.GetYearDayScheduleCommand.Response =
    sendCommand(DoorLockTrait.GetYearDayScheduleCommand.requestId, getYearDayScheduleRequest(yearDayIndex, userIndex), DoorLockTrait.GetYearDayScheduleCommand.Request.Adapter, DoorLockTrait.GetYearDayScheduleCommand.Response.Adapter, false)

  /**
   * As with the other getters, the Response adapter is attached to the BatchableCommand rather
   * than to createObjectCommand.
   */
  override fun getYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort): BatchableCommand<DoorLockTrait.GetYearDayScheduleCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.GetYearDayScheduleCommand.requestId, getYearDayScheduleRequest(yearDayIndex, userIndex), DoorLockTrait.GetYearDayScheduleCommand.Request.Adapter, false), DoorLockTrait.GetYearDayScheduleCommand.Response.Adapter
    )

  /**
   * Mirrors getYearDayScheduleRequest, taking the same two indexes.
   */
  private fun clearYearDayScheduleRequest(yearDayIndex: UByte, userIndex: UShort): DoorLockTrait.ClearYearDayScheduleCommand.Request {
    return DoorLockTrait.ClearYearDayScheduleCommand.Request(yearDayIndex, userIndex)
  }

  override suspend fun clearYearDaySchedule(yearDayIndex: UByte, userIndex: UShort): Unit =
    sendCommand(DoorLockTrait.ClearYearDayScheduleCommand.requestId, clearYearDayScheduleRequest(yearDayIndex, userIndex), DoorLockTrait.ClearYearDayScheduleCommand.Request.Adapter, false)

  /**
   * Batchable form of clearYearDaySchedule, with the same false argument.
   */
  override fun clearYearDayScheduleBatchable(yearDayIndex: UByte, userIndex: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.ClearYearDayScheduleCommand.requestId, clearYearDayScheduleRequest(yearDayIndex, userIndex), DoorLockTrait.ClearYearDayScheduleCommand.Request.Adapter, false)
    )

  /**
   * Takes no user index, unlike the week-day and year-day setters; operatingMode is a required
   * OperatingModeEnum.
   */
  private fun setHolidayScheduleRequest(holidayIndex: UByte, localStartTime: UInt, localEndTime: UInt, operatingMode: DoorLockTrait.OperatingModeEnum): DoorLockTrait.SetHolidayScheduleCommand.Request {
    return DoorLockTrait.SetHolidayScheduleCommand.Request(holidayIndex, localStartTime, localEndTime, operatingMode)
  }

  /**
   * Sent with false, like the other schedule setters.
   */
  override suspend fun setHolidaySchedule(holidayIndex: UByte, localStartTime: UInt, localEndTime: UInt, operatingMode: DoorLockTrait.OperatingModeEnum): Unit =
    sendCommand(DoorLockTrait.SetHolidayScheduleCommand.requestId, setHolidayScheduleRequest(holidayIndex, localStartTime, localEndTime, operatingMode), DoorLockTrait.SetHolidayScheduleCommand.Request.Adapter, false)

  override fun setHolidayScheduleBatchable(holidayIndex: UByte, localStartTime: UInt, localEndTime: UInt, operatingMode: DoorLockTrait.OperatingModeEnum): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetHolidayScheduleCommand.requestId, setHolidayScheduleRequest(holidayIndex, localStartTime, localEndTime, operatingMode), DoorLockTrait.SetHolidayScheduleCommand.Request.Adapter, false)
    )

  /**
   * The holiday index alone picks the entry to read.
   */
  private fun getHolidayScheduleRequest(holidayIndex: UByte): DoorLockTrait.GetHolidayScheduleCommand.Request {
    return DoorLockTrait.GetHolidayScheduleCommand.Request(holidayIndex)
  }

  /**
   * Decodes the reply into GetHolidayScheduleCommand.Response and passes false.
   */
  override suspend fun getHolidaySchedule(holidayIndex: UByte): DoorLockTrait.GetHolidayScheduleCommand.Response =
    sendCommand(DoorLockTrait.GetHolidayScheduleCommand.requestId, getHolidayScheduleRequest(holidayIndex), DoorLockTrait.GetHolidayScheduleCommand.Request.Adapter, DoorLockTrait.GetHolidayScheduleCommand.Response.Adapter, false)

  /**
   * Batchable form of getHolidaySchedule, with its Response adapter given to BatchableCommand.
   */
  override fun getHolidayScheduleBatchable(holidayIndex: UByte): BatchableCommand<DoorLockTrait.GetHolidayScheduleCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.GetHolidayScheduleCommand.requestId, getHolidayScheduleRequest(holidayIndex), DoorLockTrait.GetHolidayScheduleCommand.Request.Adapter, false), DoorLockTrait.GetHolidayScheduleCommand.Response.Adapter
    )

  /**
   * Only operationType and userIndex are required; the other five arguments are nullable and are
   * put into the Request as given, null included.
   */
  private fun setUserRequest(operationType: DoorLockTrait.DataOperationTypeEnum, userIndex: UShort, userName: String?, userUniqueId: UInt?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?, credentialRule: DoorLockTrait.CredentialRuleEnum?): DoorLockTrait.SetUserCommand.Request {
    return DoorLockTrait.SetUserCommand.Request(operationType, userIndex, userName, userUniqueId, userStatus, userType, credentialRule)
  }

  /**
   * Sent with true, while the matching getUser passes false.
   */
  override suspend fun setUser(operationType: DoorLockTrait.DataOperationTypeEnum, userIndex: UShort, userName: String?, userUniqueId: UInt?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?, credentialRule: DoorLockTrait.CredentialRuleEnum?): Unit =
    sendCommand(DoorLockTrait.SetUserCommand.requestId, setUserRequest(operationType, userIndex, userName, userUniqueId, userStatus, userType, credentialRule), DoorLockTrait.SetUserCommand.Request.Adapter, true)

  /**
   * Builds its Request through setUserRequest, so the nullable fields are handled the same way as
   * in the direct call.
   */
  override fun setUserBatchable(operationType: DoorLockTrait.DataOperationTypeEnum, userIndex: UShort, userName: String?, userUniqueId: UInt?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?, credentialRule: DoorLockTrait.CredentialRuleEnum?): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetUserCommand.requestId, setUserRequest(operationType, userIndex, userName, userUniqueId, userStatus, userType, credentialRule), DoorLockTrait.SetUserCommand.Request.Adapter, true)
    )

  /**
   * The user index alone selects the user to read.
   */
  private fun getUserRequest(userIndex: UShort): DoorLockTrait.GetUserCommand.Request {
    return DoorLockTrait.GetUserCommand.Request(userIndex)
  }

  /**
   * Decodes the reply into GetUserCommand.Response.
   */
  override suspend fun getUser(userIndex: UShort): DoorLockTrait.GetUserCommand.Response =
    sendCommand(DoorLockTrait.GetUserCommand.requestId, getUserRequest(userIndex), DoorLockTrait.GetUserCommand.Request.Adapter, DoorLockTrait.GetUserCommand.Response.Adapter, false)

  override fun getUserBatchable(userIndex: UShort): BatchableCommand<DoorLockTrait.GetUserCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.GetUserCommand.requestId, getUserRequest(userIndex), DoorLockTrait.GetUserCommand.Request.Adapter, false), DoorLockTrait.GetUserCommand.Response.Adapter
    )

  /**
   * operationType, credential and credentialData are required, while userIndex, userStatus and
   * userType are nullable and are forwarded as given.
   */
  private fun setCredentialRequest(operationType: DoorLockTrait.DataOperationTypeEnum, credential: DoorLockTrait.CredentialStruct, credentialData: ByteArray, userIndex: UShort?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?): DoorLockTrait.SetCredentialCommand.Request {
    return DoorLockTrait.SetCredentialCommand.Request(operationType, credential, credentialData, userIndex, userStatus, userType)
  }

  /**
   * The only command that both expects a Response and passes true as its final argument.
   */
  override suspend fun setCredential(operationType: DoorLockTrait.DataOperationTypeEnum, credential: DoorLockTrait.CredentialStruct, credentialData: ByteArray, userIndex: UShort?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?): DoorLockTrait.SetCredentialCommand.Response =
    sendCommand(DoorLockTrait.SetCredentialCommand.requestId, setCredentialRequest(operationType, credential, credentialData, userIndex, userStatus, userType), DoorLockTrait.SetCredentialCommand.Request.Adapter, DoorLockTrait.SetCredentialCommand.Response.Adapter, true)

  /**
   * Carries the SetCredentialCommand Response adapter into the BatchableCommand, so the batched
   * form also yields a typed reply.
   */
  override fun setCredentialBatchable(operationType: DoorLockTrait.DataOperationTypeEnum, credential: DoorLockTrait.CredentialStruct, credentialData: ByteArray, userIndex: UShort?, userStatus: DoorLockTrait.UserStatusEnum?, userType: DoorLockTrait.UserTypeEnum?): BatchableCommand<DoorLockTrait.SetCredentialCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetCredentialCommand.requestId, setCredentialRequest(operationType, credential, credentialData, userIndex, userStatus, userType), DoorLockTrait.SetCredentialCommand.Request.Adapter, true), DoorLockTrait.SetCredentialCommand.Response.Adapter
    )

  /**
   * The credential struct alone identifies what to query.
   */
  private fun getCredentialStatusRequest(credential: DoorLockTrait.CredentialStruct): DoorLockTrait.GetCredentialStatusCommand.Request {
    return DoorLockTrait.GetCredentialStatusCommand.Request(credential)
  }

  /**
   * Decodes the reply into GetCredentialStatusCommand.Response and passes false.
   */
  override suspend fun getCredentialStatus(credential: DoorLockTrait.CredentialStruct): DoorLockTrait.GetCredentialStatusCommand.Response =
    sendCommand(DoorLockTrait.GetCredentialStatusCommand.requestId, getCredentialStatusRequest(credential), DoorLockTrait.GetCredentialStatusCommand.Request.Adapter, DoorLockTrait.GetCredentialStatusCommand.Response.Adapter, false)

  /**
   * Batchable form of getCredentialStatus, with its Response adapter given to BatchableCommand.
   */
  override fun getCredentialStatusBatchable(credential: DoorLockTrait.CredentialStruct): BatchableCommand<DoorLockTrait.GetCredentialStatusCommand.Response> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.GetCredentialStatusCommand.requestId, getCredentialStatusRequest(credential), DoorLockTrait.GetCredentialStatusCommand.Request.Adapter, false), DoorLockTrait.GetCredentialStatusCommand.Response.Adapter
    )

  /**
   * Same optional-pin pattern as lock and unlock, with a new UnboltDoorOptionalValues on each
   * call.
   */
  private fun unboltDoorRequest(optionalArgs: DoorLockTrait.UnboltDoorCommand.OptionalArgs.() -> Unit): DoorLockTrait.UnboltDoorCommand.Request {
    val values = UnboltDoorOptionalValues().apply(optionalArgs)
    return DoorLockTrait.UnboltDoorCommand.Request(values.pinCodeAsOptional())
  }

  /**
   * Sent with true, like the other commands that carry an optional pin code.
   */
  override suspend fun unboltDoor(optionalArgs: DoorLockTrait.UnboltDoorCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(DoorLockTrait.UnboltDoorCommand.requestId, unboltDoorRequest(optionalArgs), DoorLockTrait.UnboltDoorCommand.Request.Adapter, true)

  /**
   * Batchable form of unboltDoor, sharing unboltDoorRequest.
   */
  override fun unboltDoorBatchable(optionalArgs: DoorLockTrait.UnboltDoorCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.UnboltDoorCommand.requestId, unboltDoorRequest(optionalArgs), DoorLockTrait.UnboltDoorCommand.Request.Adapter, true)
    )

  /**
   * The three ByteArray arguments are required and come first; through the lambda the caller can
   * only add groupResolvingKey, which is read back with groupResolvingKeyAsOptional.
   */
  private fun setAliroReaderConfigRequest(signingKey: ByteArray, verificationKey: ByteArray, groupIdentifier: ByteArray, optionalArgs: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs.() -> Unit): DoorLockTrait.SetAliroReaderConfigCommand.Request {
    val values = SetAliroReaderConfigOptionalValues().apply(optionalArgs)
    return DoorLockTrait.SetAliroReaderConfigCommand.Request(signingKey, verificationKey, groupIdentifier, values.groupResolvingKeyAsOptional())
  }

  /**
   * Sent with true.
   */
  override suspend fun setAliroReaderConfig(signingKey: ByteArray, verificationKey: ByteArray, groupIdentifier: ByteArray, optionalArgs: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(DoorLockTrait.SetAliroReaderConfigCommand.requestId, setAliroReaderConfigRequest(signingKey, verificationKey, groupIdentifier, optionalArgs), DoorLockTrait.SetAliroReaderConfigCommand.Request.Adapter, true)

  /**
   * Batchable form of setAliroReaderConfig, sharing setAliroReaderConfigRequest so both calls
   * encode the same keys.
   */
  override fun setAliroReaderConfigBatchable(signingKey: ByteArray, verificationKey: ByteArray, groupIdentifier: ByteArray, optionalArgs: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DoorLockTrait.SetAliroReaderConfigCommand.requestId, setAliroReaderConfigRequest(signingKey, verificationKey, groupIdentifier, optionalArgs), DoorLockTrait.SetAliroReaderConfigCommand.Request.Adapter, true)
    )

  /**
   * True only when the attribute's tag appears in the attributeList held by the current
   * attributes; with an empty list, every attribute reports as unsupported.
   */
  override fun supports(attribute: DoorLock.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Same membership test against acceptedCommandList, using the command's tag.
   */
  override fun supports(command: DoorLock.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of the comparison, so two impls over different clients but with equal
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is DoorLockImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Hashes exactly the two fields that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Shows only the attributes and leaves out metadata.
   */
  override fun toString(): String = attributes.toString()
}
