package com.google.home.matter.standard

/**
 * Puts the pinCode field of the LockDoor command request into the given parameter map.
 */
internal class LockDoorPinCodeSetter(
    private val params: MutableMap<Any, Any>,
) : Function1<ByteArray, Unit> {

  /**
   * Each call writes under the same field key, so only the latest pinCode remains.
   */
  override operator fun invoke(pinCode: ByteArray) {
    params[DoorLockTrait.LockDoorCommand.Request.CommandFields.pinCode] = pinCode
  }
}
