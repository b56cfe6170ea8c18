/*
 * Implements GeneralCommissioning on a MatterTraitClient. Attribute getters delegate to the
 * attributes object given at construction. update layers changes over those attributes, builds a
 * new instance from them, reports it through a callback, writes only the changed attributes and
 * returns that new instance. Each command has three pieces: a private builder for its Request, a
 * suspend method that sends the request and decodes the reply, and a batchable variant that builds
 * the same command through createObjectCommand. The supports methods check tags against the lists
 * held in the attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** GeneralCommissioning over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class GeneralCommissioningImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: GeneralCommissioningTrait.Attributes,
) : MatterTraitImpl(metadata, client), GeneralCommissioning, GeneralCommissioningTrait.Attributes by attributes {

  /**
   * The returned instance is built locally from the requested changes; nothing here reads the
   * attributes back after the write.
   */
  override suspend fun update(
    optimisticReturn: (GeneralCommissioning) -> Unit,
    init: GeneralCommissioningTrait.MutableAttributes.() -> Unit,
  ): GeneralCommissioning {
    // Copies the current values into a fresh MutableAttributes, so init changes the copy and this
    // instance's attributes stay as they were.
    val mutableAttributes = GeneralCommissioningTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // The new instance reuses this instance's metadata and client and reads its values from the
    // mutated copy.
    val optimisticState = GeneralCommissioningImpl(metadata, client, mutableAttributes)
    // The callback runs before the write, so it has already received the new state if write
    // throws.
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter writes only a breadcrumb that init set. If init set nothing, only
    // the wrapper under the cluster id is written.
    write(GeneralCommissioningTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Shared by the suspend and batchable forms, so both encode the same Request.
   */
  private fun armFailSafeRequest(expiryLengthSeconds: UShort, breadcrumb: ULong): GeneralCommissioningTrait.ArmFailSafeCommand.Request {
    return GeneralCommissioningTrait.ArmFailSafeCommand.Request(expiryLengthSeconds, breadcrumb)
  }

  /**
   * Encodes the request with Request.Adapter, sends it under requestId and decodes the reply with
   * Response.Adapter.
   */
  override suspend fun armFailSafe(expiryLengthSeconds: UShort, breadcrumb: ULong): GeneralCommissioningTrait.ArmFailSafeCommand.Response =
    sendCommand(GeneralCommissioningTrait.ArmFailSafeCommand.requestId, armFailSafeRequest(expiryLengthSeconds, breadcrumb), GeneralCommissioningTrait.ArmFailSafeCommand.Request.Adapter, GeneralCommissioningTrait.ArmFailSafeCommand.Response.Adapter, false)

  /**
   * Builds the command with createObjectCommand instead of sendCommand and pairs it with the
   * response adapter that will decode its reply; nothing in this method sends it.
   */
  override fun armFailSafeBatchable(expiryLengthSeconds: UShort, breadcrumb: ULong): BatchableCommand<GeneralCommissioningTrait.ArmFailSafeCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralCommissioningTrait.ArmFailSafeCommand.requestId, armFailSafeRequest(expiryLengthSeconds, breadcrumb), GeneralCommissioningTrait.ArmFailSafeCommand.Request.Adapter, false), GeneralCommissioningTrait.ArmFailSafeCommand.Response.Adapter
    )

  /**
   * Passes its arguments to the Request constructor unchanged, with no check on countryCode.
   */
  private fun setRegulatoryConfigRequest(newRegulatoryConfig: GeneralCommissioningTrait.RegulatoryLocationTypeEnum, countryCode: String, breadcrumb: ULong): GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request {
    return GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request(newRegulatoryConfig, countryCode, breadcrumb)
  }

  /**
   * Sends under SetRegulatoryConfigCommand.requestId and decodes the reply with its
   * Response.Adapter.
   */
  override suspend fun setRegulatoryConfig(newRegulatoryConfig: GeneralCommissioningTrait.RegulatoryLocationTypeEnum, countryCode: String, breadcrumb: ULong): GeneralCommissioningTrait.SetRegulatoryConfigCommand.Response =
    sendCommand(GeneralCommissioningTrait.SetRegulatoryConfigCommand.requestId, setRegulatoryConfigRequest(newRegulatoryConfig, countryCode, breadcrumb), GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.Adapter, GeneralCommissioningTrait.SetRegulatoryConfigCommand.Response.Adapter, false)

  /**
   * Uses the same request builder and response adapter as setRegulatoryConfig, but goes through
   * createObjectCommand.
   */
  override fun setRegulatoryConfigBatchable(newRegulatoryConfig: GeneralCommissioningTrait.RegulatoryLocationTypeEnum, countryCode: String, breadcrumb: ULong): BatchableCommand<GeneralCommissioningTrait.SetRegulatoryConfigCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralCommissioningTrait.SetRegulatoryConfigCommand.requestId, setRegulatoryConfigRequest(newRegulatoryConfig, countryCode, breadcrumb), GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.Adapter, false), GeneralCommissioningTrait.SetRegulatoryConfigCommand.Response.Adapter
    )

  /**
   * The request has no fields, so every call builds an equal Request.
   */
  private fun commissioningCompleteRequest(): GeneralCommissioningTrait.CommissioningCompleteCommand.Request {
    return GeneralCommissioningTrait.CommissioningCompleteCommand.Request()
  }

  /**
   * Sends the empty request under CommissioningCompleteCommand.requestId and decodes the reply's
   * errorCode and debugText.
   */
  override suspend fun commissioningComplete(): GeneralCommissioningTrait.CommissioningCompleteCommand.Response =
    sendCommand(GeneralCommissioningTrait.CommissioningCompleteCommand.requestId, commissioningCompleteRequest(), GeneralCommissioningTrait.CommissioningCompleteCommand.Request.Adapter, GeneralCommissioningTrait.CommissioningCompleteCommand.Response.Adapter, false)

  override fun commissioningCompleteBatchable(): BatchableCommand<GeneralCommissioningTrait.CommissioningCompleteCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralCommissioningTrait.CommissioningCompleteCommand.requestId, commissioningCompleteRequest(), GeneralCommissioningTrait.CommissioningCompleteCommand.Request.Adapter, false), GeneralCommissioningTrait.CommissioningCompleteCommand.Response.Adapter
    )

  /**
   * Passes tcVersion and tcUserResponse to the Request constructor unchanged.
   */
  private fun setTcAcknowledgementsRequest(tcVersion: UShort, tcUserResponse: UShort): GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request {
    return GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request(tcVersion, tcUserResponse)
  }

  /**
   * Sends under SetTcAcknowledgementsCommand.requestId; that command's Response carries only an
   * errorCode.
   */
  override suspend fun setTcAcknowledgements(tcVersion: UShort, tcUserResponse: UShort): GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Response =
    sendCommand(GeneralCommissioningTrait.SetTcAcknowledgementsCommand.requestId, setTcAcknowledgementsRequest(tcVersion, tcUserResponse), GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request.Adapter, GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Response.Adapter, false)

  /**
   * Uses the same request builder and response adapter as setTcAcknowledgements, but goes through
   * createObjectCommand.
   */
  override fun setTcAcknowledgementsBatchable(tcVersion: UShort, tcUserResponse: UShort): BatchableCommand<GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralCommissioningTrait.SetTcAcknowledgementsCommand.requestId, setTcAcknowledgementsRequest(tcVersion, tcUserResponse), GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request.Adapter, false), GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Response.Adapter
    )

  /**
   * True only when the attribute's tag is in attributeList. An AttributesImpl built with default
   * arguments lists every tag, so it reports every attribute as supported.
   */
  override fun supports(attribute: GeneralCommissioning.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * True only when the command's request tag is in acceptedCommandList, which defaults to empty.
   * With the default, no command is reported as supported.
   */
  override fun supports(command: GeneralCommissioning.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Two instances are equal only when both their metadata and their attributes are equal; the
   * client is not compared.
   */
  override fun equals(other: Any?): Boolean =
    other is GeneralCommissioningImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints whichever attributes object backs this instance, so the text begins with
   * "GeneralCommissioning(" or "GeneralCommissioning.MutableAttributes(".
   */
  override fun toString(): String = attributes.toString()
}
