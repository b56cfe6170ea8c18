package com.google.home.matter.standard

/**
 * The default optional-arguments block for the UnlockWithTimeout command; it sets nothing.
 */
internal object UnlockWithTimeoutOptionalArgsAction : Function1<DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs, Unit> {
   /**
    * Empty body: the args object is returned to the caller untouched.
    */
   override operator fun invoke(
       args: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs,
         ) {
      }
}
