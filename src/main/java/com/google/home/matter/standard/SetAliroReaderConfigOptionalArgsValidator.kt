package com.google.home.matter.standard

/**
 * An empty optional-arguments block for the SetAliroReaderConfig command.
 */
internal object SetAliroReaderConfigOptionalArgsValidator : Function1<DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs, Unit> {
    /**
     * Accepts any args and returns Unit; it never rejects or changes them.
     */
    override operator fun invoke(args: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs) = Unit
}
