package com.google.home.matter.standard

/**
 * Puts the pinCode field of the UnboltDoor command request into the given parameter map.
 */
internal class UnboltDoorPinCodeSetter(
    private val params: MutableMap<Any, Any>,
) : Function1<ByteArray, Unit> {

  /**
   * Each call writes under the same field key, so only the latest pinCode is kept.
   */
  override operator fun invoke(pinCode: ByteArray) {
    params[DoorLockTrait.UnboltDoorCommand.Request.CommandFields.pinCode] = pinCode
  }
}
