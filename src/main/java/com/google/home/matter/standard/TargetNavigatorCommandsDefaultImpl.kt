package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Interface for the Target Navigator cluster commands.
 * <p>
 * This interface provides a default implementation that throws a "Not implemented" error.
 */
public interface TargetNavigatorCommandsDefaultImpl : TargetNavigatorCommands {

    /** Default implementation of {@link #navigateTarget} which throws a "Not implemented" error. */
    override public suspend fun navigateTarget(
        target: UByte,
        optionalArgs: (TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs) -> Unit,
    ): TargetNavigatorTrait.NavigateTargetCommand.Response {
        TODO("Not Implemented")
    }

    /** Default implementation of {@link #navigateTargetBatchable} which throws a "Not implemented" error. */
    override public fun navigateTargetBatchable(
        target: UByte,
        optionalArgs: (TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs) -> Unit,
    ): BatchableCommand<TargetNavigatorTrait.NavigateTargetCommand.Response> {
        // This throws when called, before any BatchableCommand exists that could be batched.
        TODO("Not Implemented")
    }
}
