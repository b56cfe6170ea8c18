/*
 * Implements HepaFilterMonitoring on MatterTraitImpl. Attribute reads forward to the held
 * attributes object, and commands go out through the client. update() returns a new instance built
 * from edited attributes rather than editing this one.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** HepaFilterMonitoring over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class HepaFilterMonitoringImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: HepaFilterMonitoringTrait.Attributes,
) : MatterTraitImpl(metadata, client), HepaFilterMonitoring, HepaFilterMonitoringTrait.Attributes by attributes {

  /**
   * The callback gets the new state before the write is awaited. The returned value is that same
   * optimistic state, not one read back from the device. Only lastChangedTime reaches the payload,
   * because MutableAttributes.Adapter writes nothing else.
   */
  override suspend fun update(
    optimisticReturn: (HepaFilterMonitoring) -> Unit,
    init: HepaFilterMonitoringTrait.MutableAttributes.() -> Unit,
  ): HepaFilterMonitoring {
    val mutableAttributes = HepaFilterMonitoringTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = HepaFilterMonitoringImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(HepaFilterMonitoringTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Request has no fields, so the suspending form and the batchable form both send the same empty
   * payload under command tag 0x0.
   */
  private fun resetConditionRequest(): HepaFilterMonitoringTrait.ResetConditionCommand.Request {
    return HepaFilterMonitoringTrait.ResetConditionCommand.Request()
  }

  override suspend fun resetCondition(): Unit =
    sendCommand(HepaFilterMonitoringTrait.ResetConditionCommand.requestId, resetConditionRequest(), HepaFilterMonitoringTrait.ResetConditionCommand.Request.Adapter, false)

  override fun resetConditionBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(HepaFilterMonitoringTrait.ResetConditionCommand.requestId, resetConditionRequest(), HepaFilterMonitoringTrait.ResetConditionCommand.Request.Adapter, false)
    )

  /**
   * For attributes decoded by Attributes.Adapter.read, attributeList holds only the tags found in
   * the payload, so an attribute missing from that payload reports false.
   */
  override fun supports(attribute: HepaFilterMonitoring.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: HepaFilterMonitoring.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * client is left out, so two instances over different clients with equal metadata and attributes
   * are equal; hashCode uses the same two fields.
   */
  override fun equals(other: Any?): Boolean =
    other is HepaFilterMonitoringImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
