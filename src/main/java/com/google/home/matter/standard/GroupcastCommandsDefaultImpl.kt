package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default implementation of [GroupcastCommands] whose commands are not implemented. */
internal interface GroupcastCommandsDefaultImpl : GroupcastCommands {

  /**
   * All arguments, including the optionalArgs builder, are ignored, and nothing is sent before the
   * error is thrown.
   */
  override suspend fun joinGroup(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  /**
   * Throws before returning, so a caller assembling a batch fails at this call rather than later
   * when the batch is used.
   */
  override fun joinGroupBatchable(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun updateGroupKey(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  override fun updateGroupKeyBatchable(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * The declared Response is never produced; a caller expecting one gets the exception instead.
   */
  override suspend fun leaveGroup(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit,
  ): GroupcastTrait.LeaveGroupCommand.Response {
    TODO("Not Implemented")
  }

  override fun leaveGroupBatchable(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<GroupcastTrait.LeaveGroupCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun configureAuxiliaryAcl(groupId: UShort, useAuxiliaryAcl: Boolean) {
    TODO("Not Implemented")
  }

  override fun configureAuxiliaryAclBatchable(
    groupId: UShort,
    useAuxiliaryAcl: Boolean,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * The testOperation value is never read.
   */
  override suspend fun groupcastTesting(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  override fun groupcastTestingBatchable(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
