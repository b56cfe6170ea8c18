/*
 * Exposes the MatterUpgradable trait over a Matter client. Attribute reads go to the supplied
 * attributes object through delegation, while the one command is either sent at once or wrapped
 * for later batching. Support checks look for a tag in attributeList or acceptedCommandList, so an
 * empty list reports nothing as supported. Equality and hashing use only metadata and attributes,
 * so the client plays no part.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Matter implementation of the MatterUpgradable Trait. */
public class MatterUpgradableImpl internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MatterUpgradableTrait.Attributes
) : MatterUpgradable, MatterUpgradableTrait.Attributes by attributes, MatterTraitImpl(
  metadata,
  client
) {
  /**
   * Suspends until the inherited sendCommand finishes; the request carries no fields, so only the
   * command id and its adapter distinguish it.
   */
  override suspend fun initiateMatterUpgrade(): Unit = sendCommand(
    MatterUpgradableTrait.InitiateMatterUpgradeCommand.requestId,
    MatterUpgradableTrait.InitiateMatterUpgradeCommand.Request(),
    MatterUpgradableTrait.InitiateMatterUpgradeCommand.Request.Adapter,
    false,
  )

  /**
   * Builds the same request as initiateMatterUpgrade but does not send it, returning it wrapped in
   * a BatchableCommand instead.
   */
  override fun initiateMatterUpgradeBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        MatterUpgradableTrait.InitiateMatterUpgradeCommand.requestId,
        MatterUpgradableTrait.InitiateMatterUpgradeCommand.Request(),
        MatterUpgradableTrait.InitiateMatterUpgradeCommand.Request.Adapter,
        false
      )
    )

  /** Whether or not this trait supports a particular MatterUpgradable attribute. */
  public override fun supports(attribute: MatterUpgradable.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  /** Whether or not this trait supports a particular MatterUpgradable command. */
  public override fun supports(command: MatterUpgradable.Command): Boolean =
    command.tag in attributes.acceptedCommandList

  /**
   * Two instances holding different clients still compare equal when metadata and attributes
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterUpgradableImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields that equals compares, using multiplier 31, so equal objects get
   * equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Shows only the attributes; metadata is left out of the text.
   */
  override fun toString(): String {
    return attributes.toString()
  }

}
