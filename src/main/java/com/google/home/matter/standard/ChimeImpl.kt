/*
 * Implements the Chime trait over a Matter trait client, answering attribute reads from a held
 * attributes snapshot. Writes go through update, which edits a copy, exposes it as an optimistic
 * instance and then writes it. The chime command builds one request either to send at once or to
 * wrap for batching.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ChimeTrait.MutableAttributes

public class ChimeImpl internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ChimeTrait.Attributes,
) : MatterTraitImpl(metadata, client),
  Chime,
  ChimeTrait.Attributes by attributes,
  Updatable<Chime, MutableAttributes> {

  override suspend fun update(
    optimisticReturn: (Chime) -> Unit,
    init: (MutableAttributes) -> Unit,
  ): Chime {
    // The copy starts from the current snapshot, so any fields that init leaves alone are written
    // with their current values.
    val mutableAttributeState = MutableAttributes(attributes)
    init(mutableAttributeState)
    val optimisticState = ChimeImpl(metadata, client, mutableAttributeState)
    // The callback gets the new state before the write runs. The instance returned is this same
    // optimistic state, not one read back after the write.
    optimisticReturn(optimisticState)
    write<MutableAttributes>(MutableAttributes.Adapter, mutableAttributeState, false)
    return optimisticState
  }

  override fun toString(): String = attributes.toString()

  override suspend fun playChimeSound(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit,
  ) {
    val optionalValues = object : ChimeTrait.PlayChimeSoundCommand.OptionalArgs {
      private val _chime_idSet = BooleanArray(1)

      // The initial 0u is a placeholder that reaches the request only if the caller assigns
      // chimeId. For example, assigning 0u sends present(0u), while leaving it unassigned sends
      // absent.
      override var chimeId: UByte = 0u
        set(value) {
          field = value
          _chime_idSet[0] = true
        }

      fun chimeIdAsOptional(): OptionalValue<UByte> = if (_chime_idSet[0]) {
        OptionalValue.present(chimeId)
      } else {
        OptionalValue.absent()
      }
    }
    optionalArgs(optionalValues)
    val requestId = ChimeTrait.PlayChimeSoundCommand.requestId
    val request = ChimeTrait.PlayChimeSoundCommand.Request(
      chimeId = optionalValues.chimeIdAsOptional(),
    )
    val inputDataAdapter = ChimeTrait.PlayChimeSoundCommand.Request.Adapter
    return super.sendCommand(
      requestId = requestId,
      request = request,
      requestAdapter = inputDataAdapter,
      timedRequest = false,
    )
  }

  override fun playChimeSoundBatchable(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<Unit?> {
    val optionalValues = object : ChimeTrait.PlayChimeSoundCommand.OptionalArgs {
      private val _chime_idSet = BooleanArray(1)

      override var chimeId: UByte = 0u
        set(value) {
          field = value
          _chime_idSet[0] = true
        }

      fun chimeIdAsOptional(): OptionalValue<UByte> = if (_chime_idSet[0]) {
        OptionalValue.present(chimeId)
      } else {
        OptionalValue.absent()
      }
    }
    optionalArgs(optionalValues)
    val requestId = ChimeTrait.PlayChimeSoundCommand.requestId
    val request = ChimeTrait.PlayChimeSoundCommand.Request(
      chimeId = optionalValues.chimeIdAsOptional(),
    )
    val inputDataAdapter = ChimeTrait.PlayChimeSoundCommand.Request.Adapter
    // This builds the same request as playChimeSound but does not send it. The command runs only
    // through the returned BatchableCommand.
    val command = super.createObjectCommand(
      requestId = requestId,
      request = request,
      requestAdapter = inputDataAdapter,
      timedRequest = false,
    )
    return BatchableCommand(command)
  }

  /**
   * A command counts as supported only if its tag is in the snapshot's acceptedCommandList.
   * Attribute support checks attributeList the same way.
   */
  override fun supports(command: Chime.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  override fun supports(attribute: Chime.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Equality ignores the client. Two instances with equal metadata and attribute snapshots are
   * equal even on different clients, and hashCode combines the same two fields so it stays
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChimeImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
