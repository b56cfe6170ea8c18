/*
 * Builds the GeneralDiagnostics trait on top of MatterTraitImpl. Every attribute property is
 * delegated to the attributes snapshot given at construction. Each of the three commands has one
 * private Request builder shared by its suspend form and its Batchable form, so both forms build
 * the same request. The supports checks, equals and toString all read that same snapshot, and
 * since it is a val, the snapshot stays fixed for the life of the instance.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** GeneralDiagnostics over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class GeneralDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: GeneralDiagnosticsTrait.Attributes,
) : MatterTraitImpl(metadata, client), GeneralDiagnostics, GeneralDiagnosticsTrait.Attributes by attributes {

  /**
   * The single place the request is built, so the sent and batched forms of TestEventTrigger fill
   * enableKey and eventTrigger the same way.
   */
  private fun testEventTriggerRequest(enableKey: ByteArray, eventTrigger: ULong): GeneralDiagnosticsTrait.TestEventTriggerCommand.Request {
    return GeneralDiagnosticsTrait.TestEventTriggerCommand.Request(enableKey, eventTrigger)
  }

  /**
   * Only a request adapter is passed, with no response adapter, so the call completes with Unit.
   * Every command call here passes false as the last argument.
   */
  override suspend fun testEventTrigger(enableKey: ByteArray, eventTrigger: ULong): Unit =
    sendCommand(GeneralDiagnosticsTrait.TestEventTriggerCommand.requestId, testEventTriggerRequest(enableKey, eventTrigger), GeneralDiagnosticsTrait.TestEventTriggerCommand.Request.Adapter, false)

  override fun testEventTriggerBatchable(enableKey: ByteArray, eventTrigger: ULong): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(GeneralDiagnosticsTrait.TestEventTriggerCommand.requestId, testEventTriggerRequest(enableKey, eventTrigger), GeneralDiagnosticsTrait.TestEventTriggerCommand.Request.Adapter, false)
    )

  private fun timeSnapshotRequest(): GeneralDiagnosticsTrait.TimeSnapshotCommand.Request {
    return GeneralDiagnosticsTrait.TimeSnapshotCommand.Request()
  }

  override suspend fun timeSnapshot(): GeneralDiagnosticsTrait.TimeSnapshotCommand.Response =
    sendCommand(GeneralDiagnosticsTrait.TimeSnapshotCommand.requestId, timeSnapshotRequest(), GeneralDiagnosticsTrait.TimeSnapshotCommand.Request.Adapter, GeneralDiagnosticsTrait.TimeSnapshotCommand.Response.Adapter, false)

  /**
   * createObjectCommand gets only the request adapter. The Response adapter goes separately to
   * BatchableCommand, which is typed by the response it yields.
   */
  override fun timeSnapshotBatchable(): BatchableCommand<GeneralDiagnosticsTrait.TimeSnapshotCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralDiagnosticsTrait.TimeSnapshotCommand.requestId, timeSnapshotRequest(), GeneralDiagnosticsTrait.TimeSnapshotCommand.Request.Adapter, false), GeneralDiagnosticsTrait.TimeSnapshotCommand.Response.Adapter
    )

  private fun payloadTestRequestRequest(enableKey: ByteArray, `value`: UByte, count: UShort): GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request {
    return GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request(enableKey, `value`, count)
  }

  override suspend fun payloadTestRequest(enableKey: ByteArray, `value`: UByte, count: UShort): GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response =
    sendCommand(GeneralDiagnosticsTrait.PayloadTestRequestCommand.requestId, payloadTestRequestRequest(enableKey, `value`, count), GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.Adapter, GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response.Adapter, false)

  override fun payloadTestRequestBatchable(enableKey: ByteArray, `value`: UByte, count: UShort): BatchableCommand<GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(GeneralDiagnosticsTrait.PayloadTestRequestCommand.requestId, payloadTestRequestRequest(enableKey, `value`, count), GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.Adapter, false), GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response.Adapter
    )

  /**
   * When the snapshot came from Attributes.read, attributeList holds only the cluster attributes
   * that were present and non-null, plus the five global tags. So if rebootCount arrived as null,
   * supports(rebootCount) is false while supports(clusterRevision) is true.
   */
  override fun supports(attribute: GeneralDiagnostics.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * An empty acceptedCommandList makes every command unsupported.
   */
  override fun supports(command: GeneralDiagnostics.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality: instances over different clients with equal metadata and
   * attributes compare equal, and hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is GeneralDiagnosticsImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
