/*
 * Binds a water tank level monitoring trait's attribute values to a Matter client. Attributes are
 * read through delegation to the attributes object, while commands and writes go through
 * MatterTraitImpl. The attribute snapshot is never changed in place; update builds a new instance
 * instead. The support checks consult the trait's own attributeList and acceptedCommandList.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class WaterTankLevelMonitoringImpl(
    public override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: WaterTankLevelMonitoringTrait.Attributes,
) : MatterTraitImpl(metadata, client),
    WaterTankLevelMonitoring,
    WaterTankLevelMonitoringTrait.Attributes by attributes,
    Updatable<
        WaterTankLevelMonitoring,
        WaterTankLevelMonitoringTrait.MutableAttributes,
        > {

  /**
   * The client is not compared, so two instances over different clients with the same metadata and
   * attribute values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WaterTankLevelMonitoringImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun supports(attribute: WaterTankLevelMonitoring.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override suspend fun update(
      optimisticReturn: (newState: WaterTankLevelMonitoring) -> Unit,
      init: WaterTankLevelMonitoringTrait.MutableAttributes.() -> Unit,
  ): WaterTankLevelMonitoring {
    // Copies the current values, applies the caller's changes to the copy, and hands the resulting
    // state to optimisticReturn before the write is sent. Callers therefore see the new state
    // before the device has taken the write.
    val tentativeValues = WaterTankLevelMonitoringTrait.MutableAttributes(attributes)
    init(tentativeValues)
    val tentativeState = WaterTankLevelMonitoringImpl(metadata, client, tentativeValues)
    optimisticReturn(tentativeState)

    write(WaterTankLevelMonitoringTrait.MutableAttributes.Adapter, tentativeValues, false)
    return tentativeState
  }

  override suspend fun resetCondition() {
    sendCommand(
        WaterTankLevelMonitoringTrait.ResetConditionCommand.requestId,
        WaterTankLevelMonitoringTrait.ResetConditionCommand.Request(),
        WaterTankLevelMonitoringTrait.ResetConditionCommand.Request.Adapter,
        false,
    )
  }

  override fun resetConditionBatchable(): BatchableCommand<Unit> {
    val command = createObjectCommand(
        WaterTankLevelMonitoringTrait.ResetConditionCommand.requestId,
        WaterTankLevelMonitoringTrait.ResetConditionCommand.Request(),
        WaterTankLevelMonitoringTrait.ResetConditionCommand.Request.Adapter,
        false,
    )
    return BatchableCommand(command)
  }

  override fun toString(): String = attributes.toString()

  /**
   * A command is supported only when its tag appears in acceptedCommandList; with an empty list,
   * no command is supported.
   */
  override fun supports(command: WaterTankLevelMonitoring.Command) =
          attributes.acceptedCommandList
              .contains(command.tag)
}
