package com.google.home.matter.standard

/**
 * The default optional-arguments block for the UnboltDoor command; it sets nothing.
 */
internal object UnboltDoorOptionalArgsAction : Function1<DoorLockTrait.UnboltDoorCommand.OptionalArgs, Unit> {
   /**
    * Empty body: no optional argument is set or changed here.
    */
   override operator fun invoke(
       args: DoorLockTrait.UnboltDoorCommand.OptionalArgs,
         ) {
      }
}
