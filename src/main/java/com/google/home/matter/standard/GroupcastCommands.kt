package com.google.home.matter.standard

import com.google.home.BatchableCommand
import kotlin.UShort

/**
 * Commands of the Groupcast cluster. Each command comes in two forms: a suspending call that sends
 * it at once, and a Batchable form that only wraps it in a BatchableCommand with the same result
 * type. Optional fields are set inside the optionalArgs lambda. Its default, an empty block,
 * assigns nothing, so no optional field is sent. Only leaveGroup returns a Response. The other
 * commands return Unit.
 */
interface GroupcastCommands {
  /**
   * Sends the ConfigureAuxiliaryAcl command for the group [groupId].
   *
   * @return [Unit]
   */
  suspend fun configureAuxiliaryAcl(groupId: UShort, useAuxiliaryAcl: Boolean): Unit

  /**
   * Same as [GroupcastCommands.configureAuxiliaryAcl] but batchable
   *
   * @return a [BatchableCommand] that wraps the command.
   * @see [BatchableCommand]
   */
  fun configureAuxiliaryAclBatchable(groupId: UShort, useAuxiliaryAcl: Boolean):
    BatchableCommand<Unit>

  /**
   * Sends the GroupcastTesting command with the given [testOperation].
   *
   * @return [Unit]
   */
  suspend fun groupcastTesting(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit = {},
  ): Unit

  /**
   * Same as [GroupcastCommands.groupcastTesting] but batchable
   *
   * @return a [BatchableCommand] that wraps the command.
   * @see [BatchableCommand]
   */
  fun groupcastTestingBatchable(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * Sends the JoinGroup command for the group [groupId] with the given [endpoints] and
   * [keySetId].
   *
   * @return [Unit]
   */
  suspend fun joinGroup(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit = {},
  ): Unit

  /**
   * Same as [GroupcastCommands.joinGroup] but batchable
   *
   * @return a [BatchableCommand] that wraps the command.
   * @see [BatchableCommand]
   */
  fun joinGroupBatchable(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * Sends the LeaveGroup command for the group [groupId].
   *
   * @return [GroupcastTrait.LeaveGroupCommand.Response]
   */
  suspend fun leaveGroup(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit = {},
  ):
    GroupcastTrait.LeaveGroupCommand.Response

  /**
   * Same as [GroupcastCommands.leaveGroup] but batchable
   *
   * @return a [BatchableCommand] that wraps the command.
   * @see [BatchableCommand]
   */
  fun leaveGroupBatchable(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit = {},
  ):
    BatchableCommand<GroupcastTrait.LeaveGroupCommand.Response>

  /**
   * Sends the UpdateGroupKey command for the group [groupId] and the given [keySetId].
   *
   * @return [Unit]
   */
  suspend fun updateGroupKey(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit = {},
  ): Unit

  /**
   * Same as [GroupcastCommands.updateGroupKey] but batchable
   *
   * @return a [BatchableCommand] that wraps the command.
   * @see [BatchableCommand]
   */
  fun updateGroupKeyBatchable(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>
}
