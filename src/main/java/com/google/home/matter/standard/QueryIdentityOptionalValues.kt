/*
 * Holds the optional possession nonce for a query-identity command and reports it present only
 * once assigned, so the default empty array is omitted unless it is set explicitly.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class QueryIdentityOptionalValues : NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs {
  private val presentFlags = BooleanArray(1)

  override var possessionNonce: ByteArray = byteArrayOf()
    set(`value`) {
      presentFlags[0] = true
      field = value
    }

  public fun possessionNonceAsOptional(): OptionalValue<ByteArray> =
    if (presentFlags[0]) OptionalValue.present(possessionNonce)
    else OptionalValue.absent()
}
