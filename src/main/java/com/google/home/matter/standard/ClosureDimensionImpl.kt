/*
 * Implements the closure-dimension trait by delegating the attribute interface to the supplied
 * attributes object and turning the SetTarget and Step commands into requests sent through the
 * inherited client. Each command method builds a throwaway OptionalArgs object, runs the caller's
 * lambda on it, then reads which fields the lambda assigned, so unassigned ones go out as absent
 * rather than as their defaults. The suspend variants send at once with sendCommand, while the
 * Batchable variants only wrap createObjectCommand in a BatchableCommand. Support checks,
 * equality, hashing and toString all read the same attributes object.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * metadata and attributes together decide equality and hashing; client is only handed to the
 * superclass.
 */
class ClosureDimensionImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ClosureDimensionTrait.Attributes,
) : MatterTraitImpl(metadata, client), ClosureDimension, ClosureDimensionTrait.Attributes by attributes {
  /**
   * For example, a lambda that only sets position = 50u yields a request with position present and
   * latch and speed absent, even though those fields still hold false and Auto.
   */
  override suspend fun setTarget(optionalArgs: com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.OptionalArgs.() -> Unit) {
    val optionalValues = object : com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set
      private val presenceFlags = BooleanArray(3)
      // The stored value alone can't tell an unset 0u from an explicit 0u, so the flag decides
      // presence.
      fun positionAsOptional(): OptionalValue<kotlin.UShort> {
        if (presenceFlags[0]) return OptionalValue.present(position)
        return OptionalValue.absent()
      }
      override var position: kotlin.UShort = 0u
        get() = field
        set(value) {
          field = value
          presenceFlags[0] = true
        }
      fun latchAsOptional(): OptionalValue<kotlin.Boolean> {
        if (presenceFlags[1]) return OptionalValue.present(latch)
        return OptionalValue.absent()
      }
      override var latch: kotlin.Boolean = false
        get() = field
        set(value) {
          field = value
          presenceFlags[1] = true
        }
      fun speedAsOptional(): OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum> {
        if (presenceFlags[2]) return OptionalValue.present(speed)
        return OptionalValue.absent()
      }
      override var speed: com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum =
        com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum.Auto
        get() = field
        set(value) {
          // Assigning a value equal to the default still marks it present, so setting speed = Auto
          // sends Auto explicitly.
          field = value
          presenceFlags[2] = true
        }
    }
    // The lambda must run before the request is built, because the AsOptional calls read the flags
    // it sets; building first would send every field as absent.
    optionalArgs.invoke(optionalValues)
    // setTargetBatchable uses the same request id, adapter and final flag, so both paths encode
    // identical requests.
    sendCommand(
      com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.requestId,
      com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request(
        optionalValues.positionAsOptional(),
        optionalValues.latchAsOptional(),
        optionalValues.speedAsOptional()
      ),
      com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.Adapter,
      true
    )
  }

  /**
   * Nothing is sent here; the lambda runs now, so argument values are fixed when this returns, and
   * only the prepared command is handed back for the caller to run later.
   */
  override fun setTargetBatchable(optionalArgs: com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    val optionalValues = object : com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set
      private val presenceFlags = BooleanArray(3)
      fun positionAsOptional(): OptionalValue<kotlin.UShort> {
        if (presenceFlags[0]) return OptionalValue.present(position)
        return OptionalValue.absent()
      }
      override var position: kotlin.UShort = 0u
        get() = field
        set(value) {
          field = value
          presenceFlags[0] = true
        }
      fun latchAsOptional(): OptionalValue<kotlin.Boolean> {
        if (presenceFlags[1]) return OptionalValue.present(latch)
        return OptionalValue.absent()
      }
      override var latch: kotlin.Boolean = false
        get() = field
        set(value) {
          field = value
          presenceFlags[1] = true
        }
      fun speedAsOptional(): OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum> {
        if (presenceFlags[2]) return OptionalValue.present(speed)
        return OptionalValue.absent()
      }
      override var speed: com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum =
        com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum.Auto
        get() = field
        set(value) {
          field = value
          presenceFlags[2] = true
        }
    }
    // Must run before createObjectCommand for the same reason as in setTarget.
    optionalArgs.invoke(optionalValues)

    return BatchableCommand(
      createObjectCommand(
        com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.requestId,
        com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request(
          optionalValues.positionAsOptional(),
          optionalValues.latchAsOptional(),
          optionalValues.speedAsOptional()
        ),
        com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.Adapter,
        true
      )
    )
  }
  /**
   * direction and numberOfSteps are always sent, while speed is sent only when assigned in
   * optionalArgs.
   */
  override suspend fun step(direction: com.google.home.matter.standard.ClosureDimensionTrait.StepDirectionEnum, numberOfSteps: UShort, optionalArgs: com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.OptionalArgs.() -> Unit) {
    // One flag suffices because speed is the only optional argument; direction and numberOfSteps
    // come straight from the parameters.
    val optionalValues = object : com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set
      private val presenceFlags = BooleanArray(1)
      fun speedAsOptional(): OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum> {
        if (presenceFlags[0]) return OptionalValue.present(speed)
        return OptionalValue.absent()
      }
      override var speed: com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum =
        com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum.Auto
        get() = field
        set(value) {
          field = value
          presenceFlags[0] = true
        }
    }
    // An empty lambda leaves speed absent, e.g. step(direction, 3u) {} sends the direction and 3
    // steps with no speed.
    optionalArgs.invoke(optionalValues)
    sendCommand(
      com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.requestId,
      com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request(
        direction,
        numberOfSteps,
        optionalValues.speedAsOptional()
      ),
      com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.Adapter,
      true
    )
  }

  /**
   * Builds the same Step request as step but defers sending to the returned BatchableCommand.
   */
  override fun stepBatchable(direction: com.google.home.matter.standard.ClosureDimensionTrait.StepDirectionEnum, numberOfSteps: UShort, optionalArgs: com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    val optionalValues = object : com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set
      private val presenceFlags = BooleanArray(1)
      fun speedAsOptional(): OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum> {
        if (presenceFlags[0]) return OptionalValue.present(speed)
        return OptionalValue.absent()
      }
      override var speed: com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum =
        com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum.Auto
        get() = field
        set(value) {
          field = value
          presenceFlags[0] = true
        }
    }
    optionalArgs.invoke(optionalValues)

    return BatchableCommand(
      createObjectCommand(
        com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.requestId,
        com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request(
          direction,
          numberOfSteps,
          optionalValues.speedAsOptional()
        ),
        com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.Adapter,
        true
      )
    )
  }

  /**
   * Decided by the tags listed in the attributes' attributeList, so an attribute the interface
   * exposes still reports false when its tag is missing there.
   */
  override fun supports(attribute: ClosureDimension.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * A command counts as supported only when its tag appears in acceptedCommandList.
   */
  override fun supports(command: ClosureDimension.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Prints only the attribute values; metadata and the client are left out.
   */
  override fun toString(): String {
      return attributes.toString()
  }

  /**
   * The client is not compared, so two instances over different clients with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClosureDimensionImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields as equals with the usual 31 multiplier, keeping hashes of equal
   * objects equal.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
