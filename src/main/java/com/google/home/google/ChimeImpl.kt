/*
 * Wraps a Chime trait's attribute snapshot together with a MatterTraitClient, and answers
 * attribute reads by delegating to that snapshot. It sends the play-chime command either at once
 * or as a batchable command. Each instance never changes: update builds a replacement from edited
 * copies of the attributes and then writes those edits.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UInt

/** Google Chime implementation of the [Chime] trait. */
internal class ChimeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ChimeTrait.Attributes,
) :
  Chime,
  ChimeTrait.Attributes by attributes,
  Updatable<Chime, ChimeTrait.MutableAttributes>,
  MatterTraitImpl(metadata, client) {

  override suspend fun update(
    optimisticReturn: (Chime) -> Unit,
    init: ChimeTrait.MutableAttributes.() -> Unit,
  ): Chime {
    val mutableAttributes = ChimeTrait.MutableAttributes(attributes)
    mutableAttributes.apply(init)
    // The receiver is left untouched; the new object reuses metadata and client but holds the
    // edited attributes.
    val newTrait = ChimeImpl(metadata, client, mutableAttributes)
    // The callback sees the new trait before the write runs, so if write throws, the caller has
    // already observed values that were never stored.
    optimisticReturn(newTrait)
    write(ChimeTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return newTrait
  }

  override suspend fun playChimeSound() {
    sendCommand(
      ChimeTrait.PlayChimeSoundCommand.requestId,
      ChimeTrait.PlayChimeSoundCommand.Request(),
      ChimeTrait.PlayChimeSoundCommand.Request.Adapter,
      false,
    )
  }

  override fun playChimeSoundBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        ChimeTrait.PlayChimeSoundCommand.requestId,
        ChimeTrait.PlayChimeSoundCommand.Request(),
        ChimeTrait.PlayChimeSoundCommand.Request.Adapter,
        false,
      )
    )

  override fun supports(attribute: Chime.Attribute): Boolean {
    // An empty attributeList or acceptedCommandList makes every check here return false.
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun supports(command: Chime.Command): Boolean {
    @Suppress("USELESS_CAST")
    return attributes.acceptedCommandList.contains(command.tag as UInt)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChimeImpl) return false
    // The client is not compared, so instances over different clients with equal metadata and
    // attributes are equal, matching hashCode below.
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String {
    return attributes.toString()
  }
}
