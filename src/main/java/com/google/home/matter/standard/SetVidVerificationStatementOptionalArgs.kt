/*
 * Holds three optional command arguments, each with a default, and records in a flag array whether
 * each setter has run, so the AsOptional accessors report a field as present or absent. Assigning
 * a value equal to the default still marks it present, and no flag is cleared once set.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional arguments for instances and invocations of this command. */
public class SetVidVerificationStatementOptionalArgs : OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs {
  /** Internal flags for tracking the presence of optional fields. */
  private val presentFlags = BooleanArray(3)

  /**
   * Flag index 0 belongs to vendorId, 1 to vidVerificationStatement and 2 to vvsc; each setter and
   * its accessor must use the same index.
   */
  override var vendorId: UShort = 0u
    set(value) {
      presentFlags[0] = true
      field = value
    }

  override var vidVerificationStatement: ByteArray = ByteArray(0)
    set(value) {
      presentFlags[1] = true
      field = value
    }

  override var vvsc: ByteArray = ByteArray(0)
    set(value) {
      presentFlags[2] = true
      field = value
    }

  /**
   * If vendorId was never assigned, this returns absent even though vendorId reads 0; after
   * vendorId = 0u it returns present(0).
   */
  fun vendorIdAsOptional(): OptionalValue<UShort> =
    when (presentFlags[0]) {
      true -> OptionalValue.present(vendorId)
      false -> OptionalValue.absent()
    }

  fun vidVerificationStatementAsOptional(): OptionalValue<ByteArray> =
    when (presentFlags[1]) {
      true -> OptionalValue.present(vidVerificationStatement)
      false -> OptionalValue.absent()
    }

  fun vvscAsOptional(): OptionalValue<ByteArray> =
    when (presentFlags[2]) {
      true -> OptionalValue.present(vvsc)
      false -> OptionalValue.absent()
    }
}
