/*
 * Implements LevelControl on top of MatterTraitImpl. Attribute getters are delegated to the
 * attributes snapshot given at construction. Each command has a private builder that packs its
 * arguments into that command's Request. Both the suspend path (sendCommand) and the batchable
 * path (createObjectCommand) call the same builder, so the two forms carry identical payloads.
 * update() builds a new instance over edited attributes, hands it to the caller, then writes.
 * supports(), equals, hashCode and toString all read the same attributes snapshot.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** LevelControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class LevelControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: LevelControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), LevelControl, LevelControlTrait.Attributes by attributes {

  /**
   * The order is: build the mutable attributes, apply init, wrap them in a new instance, pass it
   * to optimisticReturn, write, then return that same instance. Because the callback runs before
   * write, the caller sees the new values even if the write later throws. The returned object is
   * built from the edited values, not read back from the device.
   */
  override suspend fun update(
    optimisticReturn: (LevelControl) -> Unit,
    init: LevelControlTrait.MutableAttributes.() -> Unit,
  ): LevelControl {
    // init below works on mutableAttributes, never on this instance's attributes field, so this
    // object keeps reporting its own values.
    val mutableAttributes = LevelControlTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // The optimistic instance reuses this instance's metadata and client. Only its attribute
    // source differs, so its supports() and equals answer from the edited values.
    val optimisticState = LevelControlImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter serializes the edited attributes for the write.
    write(LevelControlTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * The builder does no checks: any UByte level, say 254, and a null transitionTime go into the
   * Request exactly as passed. Any range checking happens outside this class.
   */
  private fun moveToLevelRequest(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.MoveToLevelCommand.Request {
    return LevelControlTrait.MoveToLevelCommand.Request(level, transitionTime, optionsMask, optionsOverride)
  }

  /**
   * The suspend form hands the requestId, the built Request and its Adapter to sendCommand, which
   * is the inherited MatterTraitImpl call.
   */
  override suspend fun moveToLevel(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.MoveToLevelCommand.requestId, moveToLevelRequest(level, transitionTime, optionsMask, optionsOverride), LevelControlTrait.MoveToLevelCommand.Request.Adapter, false)

  /**
   * This is not a suspend function, so it can be called outside a coroutine. It builds the same
   * Request through the shared builder and wraps the result of createObjectCommand in a
   * BatchableCommand.
   */
  override fun moveToLevelBatchable(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.MoveToLevelCommand.requestId, moveToLevelRequest(level, transitionTime, optionsMask, optionsOverride), LevelControlTrait.MoveToLevelCommand.Request.Adapter, false)
    )

  /**
   * A null rate is kept as null in MoveCommand.Request.
   */
  private fun moveRequest(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.MoveCommand.Request {
    return LevelControlTrait.MoveCommand.Request(moveMode, rate, optionsMask, optionsOverride)
  }

  override suspend fun move(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.MoveCommand.requestId, moveRequest(moveMode, rate, optionsMask, optionsOverride), LevelControlTrait.MoveCommand.Request.Adapter, false)

  override fun moveBatchable(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.MoveCommand.requestId, moveRequest(moveMode, rate, optionsMask, optionsOverride), LevelControlTrait.MoveCommand.Request.Adapter, false)
    )

  /**
   * The argument order here must match StepCommand.Request: stepMode, stepSize, transitionTime,
   * then the two bitmaps.
   */
  private fun stepRequest(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.StepCommand.Request {
    return LevelControlTrait.StepCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride)
  }

  override suspend fun step(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.StepCommand.requestId, stepRequest(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), LevelControlTrait.StepCommand.Request.Adapter, false)

  override fun stepBatchable(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.StepCommand.requestId, stepRequest(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), LevelControlTrait.StepCommand.Request.Adapter, false)
    )

  /**
   * StopCommand.Request holds only the two bitmaps, so this is the smallest payload in the class.
   */
  private fun stopRequest(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.StopCommand.Request {
    return LevelControlTrait.StopCommand.Request(optionsMask, optionsOverride)
  }

  override suspend fun stop(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.StopCommand.requestId, stopRequest(optionsMask, optionsOverride), LevelControlTrait.StopCommand.Request.Adapter, false)

  override fun stopBatchable(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.StopCommand.requestId, stopRequest(optionsMask, optionsOverride), LevelControlTrait.StopCommand.Request.Adapter, false)
    )

  /**
   * The WithOnOff builders mirror the plain ones argument for argument but construct their own
   * Request types. Each is sent with its matching requestId and Adapter, so changing one pair does
   * not change the other.
   */
  private fun moveToLevelWithOnOffRequest(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.MoveToLevelWithOnOffCommand.Request {
    return LevelControlTrait.MoveToLevelWithOnOffCommand.Request(level, transitionTime, optionsMask, optionsOverride)
  }

  override suspend fun moveToLevelWithOnOff(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.MoveToLevelWithOnOffCommand.requestId, moveToLevelWithOnOffRequest(level, transitionTime, optionsMask, optionsOverride), LevelControlTrait.MoveToLevelWithOnOffCommand.Request.Adapter, false)

  override fun moveToLevelWithOnOffBatchable(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.MoveToLevelWithOnOffCommand.requestId, moveToLevelWithOnOffRequest(level, transitionTime, optionsMask, optionsOverride), LevelControlTrait.MoveToLevelWithOnOffCommand.Request.Adapter, false)
    )

  private fun moveWithOnOffRequest(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.MoveWithOnOffCommand.Request {
    return LevelControlTrait.MoveWithOnOffCommand.Request(moveMode, rate, optionsMask, optionsOverride)
  }

  override suspend fun moveWithOnOff(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.MoveWithOnOffCommand.requestId, moveWithOnOffRequest(moveMode, rate, optionsMask, optionsOverride), LevelControlTrait.MoveWithOnOffCommand.Request.Adapter, false)

  override fun moveWithOnOffBatchable(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.MoveWithOnOffCommand.requestId, moveWithOnOffRequest(moveMode, rate, optionsMask, optionsOverride), LevelControlTrait.MoveWithOnOffCommand.Request.Adapter, false)
    )

  /**
   * This keeps the same argument order as stepRequest, but builds StepWithOnOffCommand.Request.
   */
  private fun stepWithOnOffRequest(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.StepWithOnOffCommand.Request {
    return LevelControlTrait.StepWithOnOffCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride)
  }

  override suspend fun stepWithOnOff(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.StepWithOnOffCommand.requestId, stepWithOnOffRequest(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), LevelControlTrait.StepWithOnOffCommand.Request.Adapter, false)

  override fun stepWithOnOffBatchable(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.StepWithOnOffCommand.requestId, stepWithOnOffRequest(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), LevelControlTrait.StepWithOnOffCommand.Request.Adapter, false)
    )

  /**
   * This carries the same two bitmaps as stopRequest, but in StopWithOnOffCommand.Request.
   */
  private fun stopWithOnOffRequest(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): LevelControlTrait.StopWithOnOffCommand.Request {
    return LevelControlTrait.StopWithOnOffCommand.Request(optionsMask, optionsOverride)
  }

  override suspend fun stopWithOnOff(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit =
    sendCommand(LevelControlTrait.StopWithOnOffCommand.requestId, stopWithOnOffRequest(optionsMask, optionsOverride), LevelControlTrait.StopWithOnOffCommand.Request.Adapter, false)

  override fun stopWithOnOffBatchable(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LevelControlTrait.StopWithOnOffCommand.requestId, stopWithOnOffRequest(optionsMask, optionsOverride), LevelControlTrait.StopWithOnOffCommand.Request.Adapter, false)
    )

  /**
   * The answer is true only if attributeList contains the entry's tag. For example, if a device
   * lists no 0x4u, supports(currentFrequency) is false. The answer comes from this instance's
   * snapshot, so it can differ between an instance and the one update() returns.
   */
  override fun supports(attribute: LevelControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * This works the same way against acceptedCommandList. For example, stepWithOnOff is supported
   * only if 0x6u is in that list.
   */
  override fun supports(command: LevelControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * if they were built over different clients.
   */
  override fun equals(other: Any?): Boolean =
    other is LevelControlImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * This combines the same two fields that equals compares, as 31 times the metadata hash plus the
   * attributes hash, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Only the attribute values appear in the string; metadata is left out.
   */
  override fun toString(): String = attributes.toString()
}
