package com.google.home.matter.standard

/**
 * The default optional-arguments block for the SetAliroReaderConfig command; it sets nothing.
 */
internal object SetAliroReaderConfigOptionalArgsAction : Function1<DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs, Unit> {
   /**
    * Empty body: the args object is left exactly as it was received.
    */
   override operator fun invoke(
       args: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs,
         ) {
      }
}
