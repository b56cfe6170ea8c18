/*
 * Implements AdministratorCommissioning on top of MatterTraitImpl. Attribute reads are delegated
 * to the attributes snapshot passed in. Each command has a private builder for its Request, shared
 * by a suspending sender and a batchable variant. The suspending form passes the request id, the
 * request and its adapter to sendCommand, while the batchable form passes the same three to
 * createObjectCommand and wraps the result in BatchableCommand. supports() and equality both
 * depend on the snapshot, so two instances with equal metadata and attribute values compare equal.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** AdministratorCommissioning over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class AdministratorCommissioningImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: AdministratorCommissioningTrait.Attributes,
) : MatterTraitImpl(metadata, client), AdministratorCommissioning, AdministratorCommissioningTrait.Attributes by attributes {

  /**
   * Shared by openCommissioningWindow and its batchable form so both build an identical request;
   * arguments pass through in Request field order (timeout, verifier, discriminator, iterations,
   * salt).
   */
  private fun openCommissioningWindowRequest(commissioningTimeout: UShort, pakePasscodeVerifier: ByteArray, discriminator: UShort, iterations: UInt, salt: ByteArray): AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request {
    return AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request(commissioningTimeout, pakePasscodeVerifier, discriminator, iterations, salt)
  }

  /**
   * Suspends until sendCommand returns; the request id carries command tag 0x0, and
   * Request.Adapter writes the five fields under tags 0x0 to 0x4.
   */
  override suspend fun openCommissioningWindow(commissioningTimeout: UShort, pakePasscodeVerifier: ByteArray, discriminator: UShort, iterations: UInt, salt: ByteArray): Unit =
    sendCommand(AdministratorCommissioningTrait.OpenCommissioningWindowCommand.requestId, openCommissioningWindowRequest(commissioningTimeout, pakePasscodeVerifier, discriminator, iterations, salt), AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.Adapter, true)

  /**
   * Builds the same command as openCommissioningWindow but does not call sendCommand; the
   * BatchableCommand holds whatever createObjectCommand returns.
   */
  override fun openCommissioningWindowBatchable(commissioningTimeout: UShort, pakePasscodeVerifier: ByteArray, discriminator: UShort, iterations: UInt, salt: ByteArray): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AdministratorCommissioningTrait.OpenCommissioningWindowCommand.requestId, openCommissioningWindowRequest(commissioningTimeout, pakePasscodeVerifier, discriminator, iterations, salt), AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.Adapter, true)
    )

  /**
   * Only the timeout is carried, under command tag 0x1 in the request id.
   */
  private fun openBasicCommissioningWindowRequest(commissioningTimeout: UShort): AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.Request {
    return AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.Request(commissioningTimeout)
  }

  override suspend fun openBasicCommissioningWindow(commissioningTimeout: UShort): Unit =
    sendCommand(AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.requestId, openBasicCommissioningWindowRequest(commissioningTimeout), AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.Request.Adapter, true)

  /**
   * Same id, request and adapter as openBasicCommissioningWindow, wrapped in a BatchableCommand
   * instead of sent.
   */
  override fun openBasicCommissioningWindowBatchable(commissioningTimeout: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.requestId, openBasicCommissioningWindowRequest(commissioningTimeout), AdministratorCommissioningTrait.OpenBasicCommissioningWindowCommand.Request.Adapter, true)
    )

  /**
   * The request has no fields, so every call builds an equal Request, and its adapter writes
   * nothing beyond wrapPayload(requestId).
   */
  private fun revokeCommissioningRequest(): AdministratorCommissioningTrait.RevokeCommissioningCommand.Request {
    return AdministratorCommissioningTrait.RevokeCommissioningCommand.Request()
  }

  override suspend fun revokeCommissioning(): Unit =
    sendCommand(AdministratorCommissioningTrait.RevokeCommissioningCommand.requestId, revokeCommissioningRequest(), AdministratorCommissioningTrait.RevokeCommissioningCommand.Request.Adapter, true)

  /**
   * Wraps the field-less revoke command built by createObjectCommand.
   */
  override fun revokeCommissioningBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AdministratorCommissioningTrait.RevokeCommissioningCommand.requestId, revokeCommissioningRequest(), AdministratorCommissioningTrait.RevokeCommissioningCommand.Request.Adapter, true)
    )

  /**
   * Checks the attribute's tag against attributeList. After Adapter.read, tags 0xfff8, 0xfff9,
   * 0xfffb, 0xfffc and 0xfffd are always listed, so those attributes always report true, while the
   * first three depend on the payload.
   */
  override fun supports(attribute: AdministratorCommissioning.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * acceptedCommandList is taken as read from the payload, so a command counts as supported only
   * if its tag is listed, for example 0x2 for revokeCommissioning; an empty list makes all three
   * false.
   */
  override fun supports(command: AdministratorCommissioning.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so instances on different clients with the same metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is AdministratorCommissioningImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Uses the same two values as equals, so equal instances get equal hash codes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute values, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
