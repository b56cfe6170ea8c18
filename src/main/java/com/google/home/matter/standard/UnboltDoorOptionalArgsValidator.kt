package com.google.home.matter.standard

/**
 * An empty optional-arguments block for the UnboltDoor command.
 */
internal object UnboltDoorOptionalArgsValidator : Function1<DoorLockTrait.UnboltDoorCommand.OptionalArgs, Unit> {
    /**
     * Accepts any args and returns Unit; it never rejects or changes them.
     */
    override operator fun invoke(args: DoorLockTrait.UnboltDoorCommand.OptionalArgs) = Unit
}
