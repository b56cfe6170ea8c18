/*
 * Binds the Brightness trait to a Matter client and delegates attribute reads to the supplied
 * attributes snapshot. Each of its two commands has a suspending variant that calls sendCommand
 * directly. Each also has a batchable variant that builds the identical request via
 * createObjectCommand and wraps it in a BatchableCommand. Support checks, equality and toString
 * all read that snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait.TraitMetadata
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.BrightnessTrait.Attributes
import com.google.home.google.BrightnessTrait.BrightnessStepCommand
import com.google.home.google.BrightnessTrait.BrightnessStepModeEnum
import com.google.home.google.BrightnessTrait.MoveToBrightnessCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

@OptIn(HomeExperimentalGenericApi::class)
public class BrightnessImpl
internal constructor(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), Brightness, Attributes by attributes {

  override suspend fun moveToBrightness(brightnessPercent: UByte): Unit {
    sendCommand(
        MoveToBrightnessCommand.requestId,
        MoveToBrightnessCommand.Request(brightnessPercent),
        MoveToBrightnessCommand.Request.Adapter,
      )
  }

  override fun moveToBrightnessBatchable(brightnessPercent: UByte): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        MoveToBrightnessCommand.requestId,
        MoveToBrightnessCommand.Request(brightnessPercent),
        MoveToBrightnessCommand.Request.Adapter,
      )
    return BatchableCommand(command)
  }

  // Passes stepMode and step into the request unchanged with no range check. Because step is a
  // UByte, its values run from 0 to 255.
  override suspend fun brightnessStep(stepMode: BrightnessStepModeEnum, step: UByte): Unit {
    sendCommand(
        BrightnessStepCommand.requestId,
        BrightnessStepCommand.Request(stepMode, step),
        BrightnessStepCommand.Request.Adapter,
      )
  }

  override fun brightnessStepBatchable(
    stepMode: BrightnessStepModeEnum,
    step: UByte,
  ): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        BrightnessStepCommand.requestId,
        BrightnessStepCommand.Request(stepMode, step),
        BrightnessStepCommand.Request.Adapter,
      )
    return BatchableCommand(command)
  }

  override fun supports(attribute: Brightness.Attribute): Boolean {
    return attributeList.contains(attribute.tag)
  }

  // Checks the command's tag against acceptedCommandList, not generatedCommandList. Only commands
  // the snapshot lists as accepted count as supported.
  override fun supports(command: Brightness.Command):
    Boolean {
    return acceptedCommandList.contains(command.tag)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrightnessImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields that equals compares, using the usual 31 multiplier, so equal
  // instances hash alike.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // Prints only the attribute snapshot and leaves out metadata.
  override fun toString(): String {
    return attributes.toString()
  }
}
