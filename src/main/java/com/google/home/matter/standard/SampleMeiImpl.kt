/*
 * Implements the SampleMei trait on top of a MatterTraitClient. Attribute reads are delegated to
 * the wrapped Attributes snapshot. Each command builds a Request that the inherited sendCommand or
 * createObjectCommand serialises with that Request's Adapter. update layers a MutableAttributes
 * over the snapshot, passes an optimistic copy to the caller, and then writes only the fields that
 * changed. Both supports overloads answer from the wrapped snapshot, so their answers change only
 * when a new instance wraps new attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SampleMei over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SampleMeiImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SampleMeiTrait.Attributes,
) : MatterTraitImpl(metadata, client), SampleMei, SampleMeiTrait.Attributes by attributes {

  /**
   * Order matters: optimisticReturn gets the new state before write runs, so if write throws, the
   * caller has already seen values the device may not hold.
   */
  override suspend fun update(
    optimisticReturn: (SampleMei) -> Unit,
    init: SampleMeiTrait.MutableAttributes.() -> Unit,
  ): SampleMei {
    val mutableAttributes = SampleMeiTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // The optimistic copy keeps this instance's metadata and client but wraps the overlay, so its
    // flipFlop reads the value assigned in init.
    val optimisticState = SampleMeiImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter is used instead of Attributes.Adapter so that only fields assigned
    // inside init are written; with no assignment the payload holds just the envelope.
    write(SampleMeiTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun pingRequest(): SampleMeiTrait.PingCommand.Request {
    return SampleMeiTrait.PingCommand.Request()
  }

  /**
   * Ping has no response type, so the call completes with Unit once sendCommand returns.
   */
  override suspend fun ping(): Unit =
    sendCommand(SampleMeiTrait.PingCommand.requestId, pingRequest(), SampleMeiTrait.PingCommand.Request.Adapter, false)

  /**
   * Same request as ping, wrapped for batching instead of being sent at once.
   */
  override fun pingBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SampleMeiTrait.PingCommand.requestId, pingRequest(), SampleMeiTrait.PingCommand.Request.Adapter, false)
    )

  private fun addArgumentsRequest(arg1: UByte, arg2: UByte): SampleMeiTrait.AddArgumentsCommand.Request {
    return SampleMeiTrait.AddArgumentsCommand.Request(arg1, arg2)
  }

  /**
   * The response adapter decodes the reply under AddArgumentsCommand's own response id, 0x1, not
   * the request id 0x2.
   */
  override suspend fun addArguments(arg1: UByte, arg2: UByte): SampleMeiTrait.AddArgumentsCommand.Response =
    sendCommand(SampleMeiTrait.AddArgumentsCommand.requestId, addArgumentsRequest(arg1, arg2), SampleMeiTrait.AddArgumentsCommand.Request.Adapter, SampleMeiTrait.AddArgumentsCommand.Response.Adapter, false)

  /**
   * The response adapter travels with the BatchableCommand so that the batched result can still be
   * decoded as a Response.
   */
  override fun addArgumentsBatchable(arg1: UByte, arg2: UByte): BatchableCommand<SampleMeiTrait.AddArgumentsCommand.Response> =
    BatchableCommand(
      createObjectCommand(SampleMeiTrait.AddArgumentsCommand.requestId, addArgumentsRequest(arg1, arg2), SampleMeiTrait.AddArgumentsCommand.Request.Adapter, false), SampleMeiTrait.AddArgumentsCommand.Response.Adapter
    )

  /**
   * Example: a snapshot read without FlipFlop has no 0x0 in attributeList, so supports for that
   * attribute returns false.
   */
  override fun supports(attribute: SampleMei.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SampleMei.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality, so two instances over different clients with equal
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is SampleMeiImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Hashes the same two parts that equals compares, so equal instances hash equally.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
