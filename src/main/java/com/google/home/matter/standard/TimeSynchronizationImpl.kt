/*
 * Implements TimeSynchronization over a MatterTraitClient. Attribute getters come by delegation
 * from the supplied Attributes snapshot. SetUtcTime builds a Request and either sends it at once
 * or wraps it for a batch. Support checks consult the snapshot's attributeList and
 * acceptedCommandList. Equality uses only metadata and attributes, never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** TimeSynchronization over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class TimeSynchronizationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TimeSynchronizationTrait.Attributes,
) : MatterTraitImpl(metadata, client), TimeSynchronization, TimeSynchronizationTrait.Attributes by attributes {

  /**
   * Applies the caller's optionalArgs lambda to a new SetUtcTimeOptionalArgs, so no settings carry
   * over from one call to the next.
   */
  private fun setUtcTimeRequest(utcTime: ULong, granularity: TimeSynchronizationTrait.GranularityEnum, optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs.() -> Unit): TimeSynchronizationTrait.SetUtcTimeCommand.Request {
    val values = SetUtcTimeOptionalArgs().apply(optionalArgs)
    return TimeSynchronizationTrait.SetUtcTimeCommand.Request(utcTime, granularity, values.timeSourceAsOptional())
  }

  override suspend fun setUtcTime(utcTime: ULong, granularity: TimeSynchronizationTrait.GranularityEnum, optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(TimeSynchronizationTrait.SetUtcTimeCommand.requestId, setUtcTimeRequest(utcTime, granularity, optionalArgs), TimeSynchronizationTrait.SetUtcTimeCommand.Request.Adapter, false)

  /**
   * The Request is built here, when the batchable command is created, so the optionalArgs lambda
   * runs now and not when the batch is sent.
   */
  override fun setUtcTimeBatchable(utcTime: ULong, granularity: TimeSynchronizationTrait.GranularityEnum, optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(TimeSynchronizationTrait.SetUtcTimeCommand.requestId, setUtcTimeRequest(utcTime, granularity, optionalArgs), TimeSynchronizationTrait.SetUtcTimeCommand.Request.Adapter, false)
    )

  /**
   * Uses the snapshot's attributeList. After Attributes.read, a nullable attribute such as
   * granularity that arrived as null is missing from that list, so this returns false for it.
   */
  override fun supports(attribute: TimeSynchronization.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: TimeSynchronization.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of equals and hashCode, so instances with equal metadata and attributes
   * are equal even over different clients.
   */
  override fun equals(other: Any?): Boolean =
    other is TimeSynchronizationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
