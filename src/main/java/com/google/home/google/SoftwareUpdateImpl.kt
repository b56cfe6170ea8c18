/*
 * Backs SoftwareUpdate with a metadata record, a MatterTraitClient and an attribute snapshot.
 * Every attribute getter is delegated to that snapshot, and the support checks look tags up in its
 * lists. The one command is built as an empty Request, then either sent at once through
 * sendCommand or wrapped as a BatchableCommand for later sending.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SoftwareUpdate over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SoftwareUpdateImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SoftwareUpdateTrait.Attributes,
) : MatterTraitImpl(metadata, client), SoftwareUpdate, SoftwareUpdateTrait.Attributes by attributes {

  /**
   * Request carries no fields, so a fresh one per call is all either send path needs.
   */
  private fun softwareUpdateRequest(): SoftwareUpdateTrait.SoftwareUpdateCommand.Request {
    return SoftwareUpdateTrait.SoftwareUpdateCommand.Request()
  }

  override suspend fun softwareUpdate(): Unit =
    sendCommand(SoftwareUpdateTrait.SoftwareUpdateCommand.requestId, softwareUpdateRequest(), SoftwareUpdateTrait.SoftwareUpdateCommand.Request.Adapter, false)

  override fun softwareUpdateBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SoftwareUpdateTrait.SoftwareUpdateCommand.requestId, softwareUpdateRequest(), SoftwareUpdateTrait.SoftwareUpdateCommand.Request.Adapter, false)
    )

  /**
   * Only the tag is compared. An attribute missing from attributeList reports false even if its
   * getter returns a value.
   */
  override fun supports(attribute: SoftwareUpdate.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SoftwareUpdate.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of equality, so two instances over different clients with equal
   * metadata and snapshots are equal. hashCode uses the same two parts.
   */
  override fun equals(other: Any?): Boolean =
    other is SoftwareUpdateImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
