package com.google.home.matter.standard

/**
 * The default optional-arguments block for the LockDoor command; it sets nothing.
 */
internal object LockDoorOptionalArgsAction : Function1<DoorLockTrait.LockDoorCommand.OptionalArgs, Unit> {
   /**
    * Empty body: the args object is left exactly as received.
    */
   override operator fun invoke(
       args: DoorLockTrait.LockDoorCommand.OptionalArgs,
         ) {
      }
}
