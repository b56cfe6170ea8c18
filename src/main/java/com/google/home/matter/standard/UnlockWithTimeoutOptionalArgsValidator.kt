package com.google.home.matter.standard

/**
 * An empty optional-arguments block for the UnlockWithTimeout command.
 */
internal object UnlockWithTimeoutOptionalArgsValidator : Function1<DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs, Unit> {
    /**
     * Accepts any args and returns Unit; it never rejects or changes them.
     */
    override operator fun invoke(args: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs) = Unit
}
