package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Batch command operations for the [ActionsTrait] */
public interface ActionsCommands {
  /**
   * This command disables an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be disabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun disableActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.DisableActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command disables an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be disabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun disableAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.DisableActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command disables an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be disabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be disabled.
   *   The server will return an InvalidCommand status response to the client if this value is equal
   *   to 0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun disableActionWithDurationBatchable(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command disables an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be disabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be disabled.
   *   The server will return an InvalidCommand status response to the client if this value is equal
   *   to 0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun disableActionWithDuration(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command enables an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be enabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun enableActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command enables an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be enabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun enableAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command enables an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be enabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be enabled. The
   *   server will return an InvalidCommand status response to the client if this value is equal to
   *   0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun enableActionWithDurationBatchable(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command enables an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be enabled. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be enabled. The
   *   server will return an InvalidCommand status response to the client if this value is equal to
   *   0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun enableActionWithDuration(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command initiates the instant action with the specified ActionID.
   *
   * @param actionId Indicates the identifier of the action that SHALL be initiated. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun instantActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command initiates the instant action with the specified ActionID.
   *
   * @param actionId Indicates the identifier of the action that SHALL be initiated. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun instantAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command initiates an instant action with the specified ActionID and a transition time.
   *
   * @param actionId Indicates the identifier of the action that SHALL be initiated. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param transitionTime Indicates the value of transition time field that SHALL be used by the
   *   action initiated by this command. This field contains a single value for overriding the
   *   transition time of the action initiated by this command. The SameField shall be part of the
   *   metadata of the action.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun instantActionWithTransitionBatchable(
    actionId: UShort,
    transitionTime: UShort,
    optionalArgs: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command initiates an instant action with the specified ActionID and a transition time.
   *
   * @param actionId Indicates the identifier of the action that SHALL be initiated. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param transitionTime Indicates the value of transition time field that SHALL be used by the
   *   action initiated by this command. This field contains a single value for overriding the
   *   transition time of the action initiated by this command. The SameField shall be part of the
   *   metadata of the action.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun instantActionWithTransition(
    actionId: UShort,
    transitionTime: UShort,
    optionalArgs: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command pauses an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be paused. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun pauseActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.PauseActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command pauses an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be paused. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun pauseAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.PauseActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command pauses an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be paused. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be paused. The
   *   server will return an InvalidCommand status response to the client if this value is equal to
   *   0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun pauseActionWithDurationBatchable(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command pauses an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be paused. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be paused. The
   *   server will return an InvalidCommand status response to the client if this value is equal to
   *   0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun pauseActionWithDuration(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command resumes an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be resumed. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun resumeActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.ResumeActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command resumes an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be resumed. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun resumeAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.ResumeActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command triggers the execution of an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be started. The server will
   *   return an INVALID_COMMAND status response to the client if this field contains a value that
   *   does not correspond to any action supported by the server.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun startActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command triggers the execution of an action.
   *
   * @param actionId Indicates the identifier of the action that SHALL be started. The server will
   *   return an INVALID_COMMAND status response to the client if this field contains a value that
   *   does not correspond to any action supported by the server.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun startAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command triggers the execution of an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be started. The server will
   *   return an INVALID_COMMAND status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be executed.
   *   The server will return an INVALID_COMMAND status response to the client if this value is
   *   equal to 0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun startActionWithDurationBatchable(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command triggers the execution of an action for a specific duration.
   *
   * @param actionId Indicates the identifier of the action that SHALL be started. The server will
   *   return an INVALID_COMMAND status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param duration Indicates the duration in seconds for which the action needs to be executed.
   *   The server will return an INVALID_COMMAND status response to the client if this value is
   *   equal to 0.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun startActionWithDuration(
    actionId: UShort,
    duration: UInt,
    optionalArgs: ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit = {},
  )

  /**
   * This command halts an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be stopped. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public fun stopActionBatchable(
    actionId: UShort,
    optionalArgs: ActionsTrait.StopActionCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * This command halts an action being executed on the server.
   *
   * @param actionId Indicates the identifier of the action that SHALL be stopped. The server will
   *   return an InvalidCommand status response to the client if this field is out-of-bounds, i.e.,
   *   there is no action that corresponds to the value represented by this field.
   * @param optionalArgs Additional optional arguments to configure the command
   */
  public suspend fun stopAction(
    actionId: UShort,
    optionalArgs: ActionsTrait.StopActionCommand.OptionalArgs.() -> Unit = {},
  )
}
