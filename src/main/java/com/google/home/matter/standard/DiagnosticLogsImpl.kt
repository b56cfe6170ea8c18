/*
 * Binds the DiagnosticLogs interface to a MatterTraitClient. Attribute reads are forwarded to the
 * attributes snapshot through delegation. The command methods build a Request and either send it
 * at once or wrap it for a batch. The supports checks and equality also read that snapshot, so two
 * instances are equal only when their metadata and all five attribute values match.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** DiagnosticLogs over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class DiagnosticLogsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DiagnosticLogsTrait.Attributes,
) : MatterTraitImpl(metadata, client), DiagnosticLogs, DiagnosticLogsTrait.Attributes by attributes {

  /**
   * Runs the caller's lambda on a fresh RetrieveLogsRequestOptionalArgs, so each call starts from
   * its own optional values, then passes the designator as an OptionalValue beside the two
   * required arguments.
   */
  private fun retrieveLogsRequestRequest(intent: DiagnosticLogsTrait.IntentEnum, requestedProtocol: DiagnosticLogsTrait.TransferProtocolEnum, optionalArgs: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs.() -> Unit): DiagnosticLogsTrait.RetrieveLogsRequestCommand.Request {
    val values = RetrieveLogsRequestOptionalArgs().apply(optionalArgs)
    return DiagnosticLogsTrait.RetrieveLogsRequestCommand.Request(intent, requestedProtocol, values.transferFileDesignatorAsOptional())
  }

  /**
   * Suspends until the client answers, then decodes the reply with Response.Adapter for the
   * command sent under requestId 0x0.
   */
  override suspend fun retrieveLogsRequest(intent: DiagnosticLogsTrait.IntentEnum, requestedProtocol: DiagnosticLogsTrait.TransferProtocolEnum, optionalArgs: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs.() -> Unit): DiagnosticLogsTrait.RetrieveLogsRequestCommand.Response =
    sendCommand(DiagnosticLogsTrait.RetrieveLogsRequestCommand.requestId, retrieveLogsRequestRequest(intent, requestedProtocol, optionalArgs), DiagnosticLogsTrait.RetrieveLogsRequestCommand.Request.Adapter, DiagnosticLogsTrait.RetrieveLogsRequestCommand.Response.Adapter, false)

  /**
   * Builds the same Request but only creates the command object, pairing it with the response
   * adapter so the reply can be decoded when the batch runs.
   */
  override fun retrieveLogsRequestBatchable(intent: DiagnosticLogsTrait.IntentEnum, requestedProtocol: DiagnosticLogsTrait.TransferProtocolEnum, optionalArgs: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<DiagnosticLogsTrait.RetrieveLogsRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(DiagnosticLogsTrait.RetrieveLogsRequestCommand.requestId, retrieveLogsRequestRequest(intent, requestedProtocol, optionalArgs), DiagnosticLogsTrait.RetrieveLogsRequestCommand.Request.Adapter, false), DiagnosticLogsTrait.RetrieveLogsRequestCommand.Response.Adapter
    )

  /**
   * Answers from the device-reported list, so featureMap (tag 0xfffc) counts as supported only if
   * attributeList holds 0xfffc.
   */
  override fun supports(attribute: DiagnosticLogs.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * retrieveLogsRequest counts as supported only when acceptedCommandList holds 0x0.
   */
  override fun supports(command: DiagnosticLogs.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is DiagnosticLogsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Delegates to the attributes snapshot, so the text shows attribute values and not metadata.
   */
  override fun toString(): String = attributes.toString()
}
