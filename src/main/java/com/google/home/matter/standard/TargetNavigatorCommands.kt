package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Interface for the Target Navigator cluster commands. */
public interface TargetNavigatorCommands {
  /**
   * Navigate to the specified target.
   *
   * @param target The identifier of the target to navigate to.
   * @param optionalArgs An anonymous function that sets optional arguments. Arguments can be set in
   *   any order, duplicate arguments will overwrite, and arguments not set in this initializer
   *   maintain their default values.
   */
  public suspend fun navigateTarget(
    target: UByte,
    optionalArgs: (TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs) -> Unit = {},
  ): TargetNavigatorTrait.NavigateTargetCommand.Response

  /**
   * Batchable version of {@link #navigateTarget}.
   *
   * @param target The identifier of the target to navigate to.
   * @param optionalArgs An anonymous function that sets optional arguments. Arguments can be set in
   *   any order, duplicate arguments will overwrite, and arguments not set in this initializer
   *   maintain their default values.
   */
  public fun navigateTargetBatchable(
    target: UByte,
    optionalArgs: (TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs) -> Unit = {},
  ): BatchableCommand<TargetNavigatorTrait.NavigateTargetCommand.Response>
}
