/*
 * Implements the Pairable trait over a Matter trait client, serving attribute values by delegating
 * to a supplied attribute snapshot. OpenForPairing is either sent directly as a suspending call or
 * wrapped as a batchable command. Both forms use an empty request, its adapter and a non-timed
 * request. Support checks look up tags in the snapshot's attribute and accepted-command lists.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Pairable Diverged Implementation */
@OptIn(TraitDraft::class)
internal class PairableImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: PairableTrait.Attributes,
) :
  MatterTraitImpl(metadata, client), Pairable, PairableTrait.Attributes by attributes {

  /**
   * This keeps the same snapshot that backs the delegated properties, so that equality, hashing,
   * toString and the support checks all read it.
   */
  internal val attributes: PairableTrait.Attributes = attributes

  override suspend fun openForPairing() {
    return sendCommand(
      PairableTrait.OpenForPairingCommand.requestId,
      request = PairableTrait.OpenForPairingCommand.Request(),
      requestAdapter = PairableTrait.OpenForPairingCommand.Request.Adapter,
      timedRequest = false,
    )
  }

  override fun openForPairingBatchable(): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        PairableTrait.OpenForPairingCommand.requestId,
        PairableTrait.OpenForPairingCommand.Request(),
        PairableTrait.OpenForPairingCommand.Request.Adapter,
        timedRequest = false,
      )
    return BatchableCommand(command)
  }

  override fun supports(attribute: Pairable.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun supports(command: Pairable.Command): Boolean {
    return attributes.acceptedCommandList.contains(command.tag)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PairableImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * This hashes the same two fields that equals compares, so equal instances get equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
