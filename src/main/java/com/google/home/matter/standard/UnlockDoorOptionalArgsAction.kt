package com.google.home.matter.standard

/**
 * The default optional-arguments block for the UnlockDoor command; it sets nothing.
 */
internal object UnlockDoorOptionalArgsAction : Function1<DoorLockTrait.UnlockDoorCommand.OptionalArgs, Unit> {
   /**
    * Empty body: no optional argument is set or changed here.
    */
   override operator fun invoke(
       args: DoorLockTrait.UnlockDoorCommand.OptionalArgs,
         ) {
      }
}
