/*
 * Implements AccountLogin over a MatterTraitClient: attribute reads are delegated to the
 * attributes object passed in, and each command first turns its optionalArgs block into a Request,
 * then either sends it through sendCommand or wraps it with createObjectCommand for batching. The
 * suspending and batchable forms share one request builder per command, so both encode optional
 * fields the same way.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** AccountLogin over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class AccountLoginImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: AccountLoginTrait.Attributes,
) : MatterTraitImpl(metadata, client), AccountLogin, AccountLoginTrait.Attributes by attributes {

  /**
   * Records which optional setters ran: the block's assignments go to an anonymous OptionalArgs
   * whose node setter also adds "node" to set. So { node = 0uL } gives present(0), while an empty
   * block gives absent, even though the getter reads 0 in both cases.
   */
  private fun loginRequest(tempAccountIdentifier: String, setupPin: String, optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs.() -> Unit): AccountLoginTrait.LoginCommand.Request {
    val set = mutableSetOf<String>()
    val values = object : AccountLoginTrait.LoginCommand.OptionalArgs {
      override var node: ULong = 0uL
        set(value) {
          field = value
          set.add("node")
        }
    }
    values.optionalArgs()
    return AccountLoginTrait.LoginCommand.Request(tempAccountIdentifier, setupPin, if ("node" in set) OptionalValue.present(values.node) else OptionalValue.absent())
  }

  override suspend fun login(tempAccountIdentifier: String, setupPin: String, optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(AccountLoginTrait.LoginCommand.requestId, loginRequest(tempAccountIdentifier, setupPin, optionalArgs), AccountLoginTrait.LoginCommand.Request.Adapter, true)

  override fun loginBatchable(tempAccountIdentifier: String, setupPin: String, optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AccountLoginTrait.LoginCommand.requestId, loginRequest(tempAccountIdentifier, setupPin, optionalArgs), AccountLoginTrait.LoginCommand.Request.Adapter, true)
    )

  /**
   * Uses the same setter tracking as loginRequest; node is Logout's only field.
   */
  private fun logoutRequest(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs.() -> Unit): AccountLoginTrait.LogoutCommand.Request {
    val set = mutableSetOf<String>()
    val values = object : AccountLoginTrait.LogoutCommand.OptionalArgs {
      override var node: ULong = 0uL
        set(value) {
          field = value
          set.add("node")
        }
    }
    values.optionalArgs()
    return AccountLoginTrait.LogoutCommand.Request(if ("node" in set) OptionalValue.present(values.node) else OptionalValue.absent())
  }

  override suspend fun logout(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(AccountLoginTrait.LogoutCommand.requestId, logoutRequest(optionalArgs), AccountLoginTrait.LogoutCommand.Request.Adapter, true)

  override fun logoutBatchable(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AccountLoginTrait.LogoutCommand.requestId, logoutRequest(optionalArgs), AccountLoginTrait.LogoutCommand.Request.Adapter, true)
    )

  override fun supports(attribute: AccountLogin.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: AccountLogin.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equality uses only metadata and attributes, so two instances with different clients but equal
   * data are equal; hashCode combines the same two values with a factor of 31.
   */
  override fun equals(other: Any?): Boolean =
    other is AccountLoginImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, so the metadata does not appear.
   */
  override fun toString(): String = attributes.toString()
}
