package com.google.home.matter.standard

/**
 * Puts the pinCode field of the UnlockWithTimeout command request into the given parameter map.
 */
internal class UnlockWithTimeoutPinCodeSetter(
    private val params: MutableMap<Any, Any>,
) : Function1<ByteArray, Unit> {

  /**
   * Each call writes under the same field key, so the last pinCode given wins.
   */
  override operator fun invoke(pinCode: ByteArray) {
    params[DoorLockTrait.UnlockWithTimeoutCommand.Request.CommandFields.pinCode] = pinCode
  }
}
