/*
 * Implements the closure control trait on top of the shared Matter trait base: attribute reads go
 * to the held attributes object, and each of the three commands becomes a request. The request
 * goes either to sendCommand, which sends it now and suspends, or to createObjectCommand, whose
 * result is wrapped in a BatchableCommand to run later. MoveTo's optional arguments are gathered
 * through a caller lambda into a private args object that records which fields were assigned, so
 * only those go out as present values. Equality, hashing and toString use metadata and attributes
 * only, never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Every attribute member of ClosureControlTrait.Attributes is forwarded to the attributes argument
 * through Kotlin interface delegation.
 */
internal class ClosureControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ClosureControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ClosureControl, ClosureControlTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClosureControlImpl) return false

    // The client is not compared, so two instances over different clients with equal metadata and
    // attributes are equal.
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Combines the same two values equals compares, so equal instances always hash alike.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Optional parameters for MoveTo command. */
  private class MoveToCommandOptionalArgs : ClosureControlTrait.MoveToCommand.OptionalArgs {
    /**
     * The setter marks slot 0 present, so the default is sent only if the caller assigns position,
     * even when it assigns the default value itself.
     */
    override var position: ClosureControlTrait.TargetPositionEnum =
      ClosureControlTrait.TargetPositionEnum.MoveToFullyClosed
      set(value) {
        this.presentFlags[0] = true
        field = value
      }

    override var latch: Boolean = false
      set(value) {
        this.presentFlags[1] = true
        field = value
      }

    override var speed: ClosureControlTrait.ThreeLevelAutoEnum =
      ClosureControlTrait.ThreeLevelAutoEnum.Auto
      set(value) {
        this.presentFlags[2] = true
        field = value
      }

    /**
     * Slot order is position, latch, speed. Property initializers write the backing fields
     * directly, so all three slots start false.
     */
    private val presentFlags = BooleanArray(3)

    /**
     * Turns each field into present(value) only when its setter ran, else absent(), leaving unset
     * fields out of the request.
     */
    fun positionAsOptional() =
      if (presentFlags[0]) OptionalValue.present(position) else OptionalValue.absent()
    fun latchAsOptional() =
      if (presentFlags[1]) OptionalValue.present(latch) else OptionalValue.absent()
    fun speedAsOptional() =
      if (presentFlags[2]) OptionalValue.present(speed) else OptionalValue.absent()
  }

  override suspend fun moveTo(optionalArgs: ClosureControlTrait.MoveToCommand.OptionalArgs.() -> Unit) {
    // A fresh args object per call means no flag carries over between calls; for example moveTo {
    // latch = true } sends position absent, latch present(true), speed absent.
    val optionalArgs = MoveToCommandOptionalArgs().apply { optionalArgs.invoke(this) }
    // Sent as a timed request, as is calibrate.
    sendCommand(
      requestId = ClosureControlTrait.MoveToCommand.requestId,
      request =
        ClosureControlTrait.MoveToCommand.Request(
          optionalArgs.positionAsOptional(),
          optionalArgs.latchAsOptional(),
          optionalArgs.speedAsOptional(),
        ),
      requestAdapter = ClosureControlTrait.MoveToCommand.Request.Adapter,
      timedRequest = true,
    )
  }

  override fun moveToBatchable(
    optionalArgs: ClosureControlTrait.MoveToCommand.OptionalArgs.() -> Unit
  ): BatchableCommand<Unit> {
    // The lambda runs here, when the batchable command is built, so the request content is fixed
    // at that point and not when the batch runs.
    val optionalArgs = MoveToCommandOptionalArgs().apply { optionalArgs.invoke(this) }
    return BatchableCommand(
      createObjectCommand(
        requestId = ClosureControlTrait.MoveToCommand.requestId,
        request =
          ClosureControlTrait.MoveToCommand.Request(
            optionalArgs.positionAsOptional(),
            optionalArgs.latchAsOptional(),
            optionalArgs.speedAsOptional(),
          ),
        requestAdapter = ClosureControlTrait.MoveToCommand.Request.Adapter,
        timedRequest = true,
      )
    )
  }

  override suspend fun calibrate() {
    // Calibrate takes no arguments, so it sends an empty request.
    sendCommand(
      requestId = ClosureControlTrait.CalibrateCommand.requestId,
      request = ClosureControlTrait.CalibrateCommand.Request(),
      requestAdapter = ClosureControlTrait.CalibrateCommand.Request.Adapter,
      timedRequest = true,
    )
  }

  override fun calibrateBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        requestId = ClosureControlTrait.CalibrateCommand.requestId,
        request = ClosureControlTrait.CalibrateCommand.Request(),
        requestAdapter = ClosureControlTrait.CalibrateCommand.Request.Adapter,
        timedRequest = true,
      )
    )

  /**
   * Unlike moveTo and calibrate, this command is sent with timedRequest = false.
   */
  override suspend fun stop() {
    sendCommand(
      requestId = ClosureControlTrait.StopCommand.requestId,
      request = ClosureControlTrait.StopCommand.Request(),
      requestAdapter = ClosureControlTrait.StopCommand.Request.Adapter,
      timedRequest = false,
    )
  }

  override fun stopBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        requestId = ClosureControlTrait.StopCommand.requestId,
        request = ClosureControlTrait.StopCommand.Request(),
        requestAdapter = ClosureControlTrait.StopCommand.Request.Adapter,
        timedRequest = false,
      )
    )

  /**
   * True only when the attribute's tag appears in the device-reported attribute list; an empty
   * list means nothing is supported.
   */
  override fun supports(attribute: ClosureControl.Attribute) =
    attribute.tag in attributes.attributeList

  /**
   * Checked against the accepted-command list, the same way attributes are checked.
   */
  override fun supports(command: ClosureControl.Command) =
    command.tag in attributes.acceptedCommandList

  override fun toString() = attributes.toString()
}
