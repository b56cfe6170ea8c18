/*
 * Holds the optional verificationKey for registerClient and records whether a caller ever assigned
 * it.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Kotlin class for optional args of the registerClient Matter command. */
class RegisterClientOptionalArgs : IcdManagementTrait.RegisterClientCommand.OptionalArgs {
  /**
   * This flag is set only by the setter. Reading the getter leaves it false, so the empty default
   * key reports absent.
   */
  private val _verificationKey: BooleanArray = booleanArrayOf(false)
  private var _verificationKeyValue: ByteArray = ByteArray(0)
  override var verificationKey: ByteArray
    get() = _verificationKeyValue
    set(value) {
      _verificationKey[0] = true
      _verificationKeyValue = value
    }

  fun verificationKeyAsOptional(): OptionalValue<ByteArray> =
    if (_verificationKey[0]) OptionalValue.present(this.verificationKey) else OptionalValue.absent()
}
