/*
 * Implements the Actions trait on top of MatterTraitImpl, with twelve command pairs that turn
 * caller arguments into ActionsTrait Request structs. Each pair passes its Request, together with
 * that command's requestId and Request.Adapter, to the inherited sendCommand or
 * createObjectCommand. Both members of a pair call one private builder, so the suspend call and
 * its batchable twin encode the same Request. The builder runs the caller's optionalArgs block on
 * a fresh optional-values holder and reads invokeId from it. Attribute reads are delegated to the
 * attributes object given at construction, and supports, equals, hashCode and toString are all
 * derived from that object, with equality also using metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Actions over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ActionsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ActionsTrait.Attributes,
) : MatterTraitImpl(metadata, client), Actions, ActionsTrait.Attributes by attributes {

  /**
   * Runs the caller's block on a new InstantActionOptionalValues through apply, so any invokeId
   * the block assigns lands on that holder. The block runs here, once, at the moment the Request
   * is built.
   */
  private fun instantActionRequest(actionId: UShort, optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs.() -> Unit): ActionsTrait.InstantActionCommand.Request {
    val values = InstantActionOptionalValues().apply(optionalArgs)
    // invokeIdAsOptional turns what the block left on the holder into the Request's OptionalValue.
    // Request.Adapter.write emits tag 0x1 only when that value is present, so a block that never
    // sets invokeId sends actionId alone.
    return ActionsTrait.InstantActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  /**
   * Suspends in the inherited sendCommand. The requestId, Request and adapter passed together must
   * all come from InstantActionCommand, because the adapter wraps the payload with that same
   * requestId.
   */
  override suspend fun instantAction(actionId: UShort, optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.InstantActionCommand.requestId, instantActionRequest(actionId, optionalArgs), ActionsTrait.InstantActionCommand.Request.Adapter, false)

  /**
   * This is not a suspend function: the Request, and with it the optionalArgs block, is evaluated
   * now, when the batchable is created, and createObjectCommand's result is only wrapped and
   * returned.
   */
  override fun instantActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.InstantActionCommand.requestId, instantActionRequest(actionId, optionalArgs), ActionsTrait.InstantActionCommand.Request.Adapter, false)
    )

  private fun instantActionWithTransitionRequest(actionId: UShort, transitionTime: UShort, optionalArgs: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit): ActionsTrait.InstantActionWithTransitionCommand.Request {
    val values = InstantActionWithTransitionOptionalValues().apply(optionalArgs)
    // Arguments follow the Request constructor's order (actionId, invokeId, transitionTime), not
    // this method's order. actionId and transitionTime are both UShort, so swapping them would
    // still compile and put the values under the wrong tags.
    return ActionsTrait.InstantActionWithTransitionCommand.Request(actionId, values.invokeIdAsOptional(), transitionTime)
  }

  override suspend fun instantActionWithTransition(actionId: UShort, transitionTime: UShort, optionalArgs: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.InstantActionWithTransitionCommand.requestId, instantActionWithTransitionRequest(actionId, transitionTime, optionalArgs), ActionsTrait.InstantActionWithTransitionCommand.Request.Adapter, false)

  /**
   * Shares instantActionWithTransitionRequest with the suspend variant, so a change to the
   * argument order there affects both paths at once.
   */
  override fun instantActionWithTransitionBatchable(actionId: UShort, transitionTime: UShort, optionalArgs: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.InstantActionWithTransitionCommand.requestId, instantActionWithTransitionRequest(actionId, transitionTime, optionalArgs), ActionsTrait.InstantActionWithTransitionCommand.Request.Adapter, false)
    )

  private fun startActionRequest(actionId: UShort, optionalArgs: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit): ActionsTrait.StartActionCommand.Request {
    val values = StartActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.StartActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  override suspend fun startAction(actionId: UShort, optionalArgs: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.StartActionCommand.requestId, startActionRequest(actionId, optionalArgs), ActionsTrait.StartActionCommand.Request.Adapter, false)

  override fun startActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.StartActionCommand.requestId, startActionRequest(actionId, optionalArgs), ActionsTrait.StartActionCommand.Request.Adapter, false)
    )

  private fun startActionWithDurationRequest(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit): ActionsTrait.StartActionWithDurationCommand.Request {
    val values = StartActionWithDurationOptionalValues().apply(optionalArgs)
    // duration goes last, after the invokeId OptionalValue, which matches the Request constructor
    // and its tag 0x2. Its UInt type keeps it from being swapped silently with the UShort
    // actionId.
    return ActionsTrait.StartActionWithDurationCommand.Request(actionId, values.invokeIdAsOptional(), duration)
  }

  override suspend fun startActionWithDuration(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.StartActionWithDurationCommand.requestId, startActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.StartActionWithDurationCommand.Request.Adapter, false)

  override fun startActionWithDurationBatchable(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.StartActionWithDurationCommand.requestId, startActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.StartActionWithDurationCommand.Request.Adapter, false)
    )

  private fun stopActionRequest(actionId: UShort, optionalArgs: ActionsTrait.StopActionCommand.OptionalArgs.() -> Unit): ActionsTrait.StopActionCommand.Request {
    val values = StopActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.StopActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  override suspend fun stopAction(actionId: UShort, optionalArgs: ActionsTrait.StopActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.StopActionCommand.requestId, stopActionRequest(actionId, optionalArgs), ActionsTrait.StopActionCommand.Request.Adapter, false)

  override fun stopActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.StopActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.StopActionCommand.requestId, stopActionRequest(actionId, optionalArgs), ActionsTrait.StopActionCommand.Request.Adapter, false)
    )

  private fun pauseActionRequest(actionId: UShort, optionalArgs: ActionsTrait.PauseActionCommand.OptionalArgs.() -> Unit): ActionsTrait.PauseActionCommand.Request {
    val values = PauseActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.PauseActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  override suspend fun pauseAction(actionId: UShort, optionalArgs: ActionsTrait.PauseActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.PauseActionCommand.requestId, pauseActionRequest(actionId, optionalArgs), ActionsTrait.PauseActionCommand.Request.Adapter, false)

  override fun pauseActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.PauseActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.PauseActionCommand.requestId, pauseActionRequest(actionId, optionalArgs), ActionsTrait.PauseActionCommand.Request.Adapter, false)
    )

  private fun pauseActionWithDurationRequest(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs.() -> Unit): ActionsTrait.PauseActionWithDurationCommand.Request {
    val values = PauseActionWithDurationOptionalValues().apply(optionalArgs)
    // The with-duration builders for pause, enable and disable all use this three-argument order:
    // actionId, then the OptionalValue invokeId, then duration.
    return ActionsTrait.PauseActionWithDurationCommand.Request(actionId, values.invokeIdAsOptional(), duration)
  }

  override suspend fun pauseActionWithDuration(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.PauseActionWithDurationCommand.requestId, pauseActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.PauseActionWithDurationCommand.Request.Adapter, false)

  override fun pauseActionWithDurationBatchable(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.PauseActionWithDurationCommand.requestId, pauseActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.PauseActionWithDurationCommand.Request.Adapter, false)
    )

  private fun resumeActionRequest(actionId: UShort, optionalArgs: ActionsTrait.ResumeActionCommand.OptionalArgs.() -> Unit): ActionsTrait.ResumeActionCommand.Request {
    val values = ResumeActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.ResumeActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  override suspend fun resumeAction(actionId: UShort, optionalArgs: ActionsTrait.ResumeActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.ResumeActionCommand.requestId, resumeActionRequest(actionId, optionalArgs), ActionsTrait.ResumeActionCommand.Request.Adapter, false)

  override fun resumeActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.ResumeActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.ResumeActionCommand.requestId, resumeActionRequest(actionId, optionalArgs), ActionsTrait.ResumeActionCommand.Request.Adapter, false)
    )

  private fun enableActionRequest(actionId: UShort, optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs.() -> Unit): ActionsTrait.EnableActionCommand.Request {
    // apply accepts the block only because the holder is an EnableActionCommand.OptionalArgs. Each
    // command has its own holder class matching its own OptionalArgs interface.
    val values = EnableActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.EnableActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  override suspend fun enableAction(actionId: UShort, optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.EnableActionCommand.requestId, enableActionRequest(actionId, optionalArgs), ActionsTrait.EnableActionCommand.Request.Adapter, false)

  override fun enableActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.EnableActionCommand.requestId, enableActionRequest(actionId, optionalArgs), ActionsTrait.EnableActionCommand.Request.Adapter, false)
    )

  private fun enableActionWithDurationRequest(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit): ActionsTrait.EnableActionWithDurationCommand.Request {
    val values = EnableActionWithDurationOptionalValues().apply(optionalArgs)
    return ActionsTrait.EnableActionWithDurationCommand.Request(actionId, values.invokeIdAsOptional(), duration)
  }

  override suspend fun enableActionWithDuration(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.EnableActionWithDurationCommand.requestId, enableActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.EnableActionWithDurationCommand.Request.Adapter, false)

  override fun enableActionWithDurationBatchable(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.EnableActionWithDurationCommand.requestId, enableActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.EnableActionWithDurationCommand.Request.Adapter, false)
    )

  private fun disableActionRequest(actionId: UShort, optionalArgs: ActionsTrait.DisableActionCommand.OptionalArgs.() -> Unit): ActionsTrait.DisableActionCommand.Request {
    val values = DisableActionOptionalValues().apply(optionalArgs)
    return ActionsTrait.DisableActionCommand.Request(actionId, values.invokeIdAsOptional())
  }

  /**
   * Every suspend command here passes false as the last argument to sendCommand, and its batchable
   * twin passes the same value to createObjectCommand, so the two paths build matching commands.
   */
  override suspend fun disableAction(actionId: UShort, optionalArgs: ActionsTrait.DisableActionCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.DisableActionCommand.requestId, disableActionRequest(actionId, optionalArgs), ActionsTrait.DisableActionCommand.Request.Adapter, false)

  override fun disableActionBatchable(actionId: UShort, optionalArgs: ActionsTrait.DisableActionCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.DisableActionCommand.requestId, disableActionRequest(actionId, optionalArgs), ActionsTrait.DisableActionCommand.Request.Adapter, false)
    )

  private fun disableActionWithDurationRequest(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs.() -> Unit): ActionsTrait.DisableActionWithDurationCommand.Request {
    val values = DisableActionWithDurationOptionalValues().apply(optionalArgs)
    return ActionsTrait.DisableActionWithDurationCommand.Request(actionId, values.invokeIdAsOptional(), duration)
  }

  override suspend fun disableActionWithDuration(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ActionsTrait.DisableActionWithDurationCommand.requestId, disableActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.DisableActionWithDurationCommand.Request.Adapter, false)

  override fun disableActionWithDurationBatchable(actionId: UShort, duration: UInt, optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ActionsTrait.DisableActionWithDurationCommand.requestId, disableActionWithDurationRequest(actionId, duration, optionalArgs), ActionsTrait.DisableActionWithDurationCommand.Request.Adapter, false)
    )

  /**
   * Answers only from attributeList. Because ActionsTrait.Attributes.read rebuilds that list, an
   * absent or null setupUrl leaves tag 0x2 out, so an attribute whose tag is 0x2 reports false
   * while a global tag such as 0xfffd reports true.
   */
  override fun supports(attribute: Actions.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Uses acceptedCommandList, not the per-action supportedCommands bits in ActionStruct. For
   * example, a list of [0x0, 0x4] makes a command whose tag is 0x4 supported and one whose tag is
   * 0x2 unsupported.
   */
  override fun supports(command: Actions.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Compares metadata and the attributes object but not the client, so two instances over
   * different clients with equal metadata and attributes are equal. Only another ActionsImpl can
   * match.
   */
  override fun equals(other: Any?): Boolean =
    other is ActionsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares, so equal instances always get equal hash
   * codes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, so instances that differ only in metadata print the same text.
   */
  override fun toString(): String = attributes.toString()
}
