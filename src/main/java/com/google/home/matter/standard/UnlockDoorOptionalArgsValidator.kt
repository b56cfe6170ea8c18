package com.google.home.matter.standard

/**
 * An empty optional-arguments block for the UnlockDoor command.
 */
internal object UnlockDoorOptionalArgsValidator : Function1<DoorLockTrait.UnlockDoorCommand.OptionalArgs, Unit> {
    /**
     * Accepts any args and returns Unit; it never rejects or changes them.
     */
    override operator fun invoke(args: DoorLockTrait.UnlockDoorCommand.OptionalArgs) = Unit
}
