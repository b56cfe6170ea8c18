/*
 * Implements the trait over MatterTraitImpl. Attribute reads are delegated to the attributes
 * snapshot passed in, while commands and writes go out through the client. An instance never
 * changes; update returns a new one.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ActivatedCarbonFilterMonitoring over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ActivatedCarbonFilterMonitoringImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ActivatedCarbonFilterMonitoringTrait.Attributes,
) : MatterTraitImpl(metadata, client), ActivatedCarbonFilterMonitoring, ActivatedCarbonFilterMonitoringTrait.Attributes by attributes {

  /**
   * Builds MutableAttributes from the current snapshot, applies init, and gives optimisticReturn
   * the new state before anything is sent. It then writes through MutableAttributes.Adapter, which
   * sends only lastChangedTime and only when it was set. The result is that optimistic state, not
   * one read back from the device.
   */
  override suspend fun update(
    optimisticReturn: (ActivatedCarbonFilterMonitoring) -> Unit,
    init: ActivatedCarbonFilterMonitoringTrait.MutableAttributes.() -> Unit,
  ): ActivatedCarbonFilterMonitoring {
    val mutableAttributes = ActivatedCarbonFilterMonitoringTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = ActivatedCarbonFilterMonitoringImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(ActivatedCarbonFilterMonitoringTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun resetConditionRequest(): ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.Request {
    return ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.Request()
  }

  /**
   * Sends at once and suspends until the call returns; the request carries no fields.
   */
  override suspend fun resetCondition(): Unit =
    sendCommand(ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.requestId, resetConditionRequest(), ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.Request.Adapter, false)

  /**
   * Builds the same command but does not send it, so it can be run as part of a batch.
   */
  override fun resetConditionBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.requestId, resetConditionRequest(), ActivatedCarbonFilterMonitoringTrait.ResetConditionCommand.Request.Adapter, false)
    )

  /**
   * A default AttributesImpl lists all eleven tags, so it supports every attribute.
   */
  override fun supports(attribute: ActivatedCarbonFilterMonitoring.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ActivatedCarbonFilterMonitoring.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so equality rests only on metadata and attribute values.
   */
  override fun equals(other: Any?): Boolean =
    other is ActivatedCarbonFilterMonitoringImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
