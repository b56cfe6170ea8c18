package com.google.home.matter.standard

/**
 * Puts the pinCode field of the UnlockDoor command request into the given parameter map.
 */
internal class UnlockDoorPinCodeSetter(
    private val params: MutableMap<Any, Any>,
) : Function1<ByteArray, Unit> {

  /**
   * Calling again overwrites the previous pinCode entry, because the key is always the same field.
   */
  override operator fun invoke(pinCode: ByteArray) {
    params[DoorLockTrait.UnlockDoorCommand.Request.CommandFields.pinCode] = pinCode
  }
}
