/*
 * Implements MeterState over a MatterTraitClient and one MeterStateTrait.Attributes snapshot.
 * Attribute getters go to the snapshot, and support checks read its attributeList and
 * acceptedCommandList. The single command can be sent at once or packaged as a BatchableCommand.
 * Both command paths build their Request through one private helper, so they produce identical
 * payloads.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** MeterState over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class MeterStateImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MeterStateTrait.Attributes,
) : MatterTraitImpl(metadata, client), MeterState, MeterStateTrait.Attributes by attributes {

  /**
   * Passes the three arguments into the Request in the same order; the values go in as given, with
   * no checks on them.
   */
  private fun fetchMeterStateHistoryRequest(startTimeUnixTimestampSeconds: Long, endTimeUnixTimestampSeconds: Long, meterStates: List<MeterStateTrait.MeterStates>): MeterStateTrait.FetchMeterStateHistoryCommand.Request {
    return MeterStateTrait.FetchMeterStateHistoryCommand.Request(startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds, meterStates)
  }

  /**
   * Suspends while sendCommand delivers the request under requestId using the Request adapter, and
   * returns Unit.
   */
  override suspend fun fetchMeterStateHistory(startTimeUnixTimestampSeconds: Long, endTimeUnixTimestampSeconds: Long, meterStates: List<MeterStateTrait.MeterStates>): Unit =
    sendCommand(MeterStateTrait.FetchMeterStateHistoryCommand.requestId, fetchMeterStateHistoryRequest(startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds, meterStates), MeterStateTrait.FetchMeterStateHistoryCommand.Request.Adapter, false)

  /**
   * Nothing is sent here: the command object from createObjectCommand is only wrapped in a
   * BatchableCommand for the caller.
   */
  override fun fetchMeterStateHistoryBatchable(startTimeUnixTimestampSeconds: Long, endTimeUnixTimestampSeconds: Long, meterStates: List<MeterStateTrait.MeterStates>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MeterStateTrait.FetchMeterStateHistoryCommand.requestId, fetchMeterStateHistoryRequest(startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds, meterStates), MeterStateTrait.FetchMeterStateHistoryCommand.Request.Adapter, false)
    )

  override fun supports(attribute: MeterState.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * fetchMeterStateHistory is reported unsupported whenever acceptedCommandList lacks 0x0u, as
   * with the empty default list in AttributesImpl.
   */
  override fun supports(command: MeterState.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is MeterStateImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
