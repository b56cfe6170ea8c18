/*
 * Implements ExtendedModeSelect over a MatterTraitClient and a fixed attribute snapshot, with
 * attribute getters forwarding to that snapshot by delegation. ChangeModeSettings is either sent
 * by the suspend method or built into a BatchableCommand, and both get their request from one
 * private builder. Support checks read the snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedModeSelect over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedModeSelectImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedModeSelectTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedModeSelect, ExtendedModeSelectTrait.Attributes by attributes {

  /**
   * Shared by both ChangeModeSettings forms so they carry the same list.
   */
  private fun changeModeSettingsRequest(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): ExtendedModeSelectTrait.ChangeModeSettingsCommand.Request {
    return ExtendedModeSelectTrait.ChangeModeSettingsCommand.Request(updateModeSettings)
  }

  override suspend fun changeModeSettings(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): Unit =
    sendCommand(ExtendedModeSelectTrait.ChangeModeSettingsCommand.requestId, changeModeSettingsRequest(updateModeSettings), ExtendedModeSelectTrait.ChangeModeSettingsCommand.Request.Adapter, false)

  override fun changeModeSettingsBatchable(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedModeSelectTrait.ChangeModeSettingsCommand.requestId, changeModeSettingsRequest(updateModeSettings), ExtendedModeSelectTrait.ChangeModeSettingsCommand.Request.Adapter, false)
    )

  /**
   * Only the two optional attributes can be missing: a snapshot from
   * ExtendedModeSelectTrait.Attributes.Adapter.read lists 0x0 or 0x1 only when that list arrived
   * present and non-null.
   */
  override fun supports(attribute: ExtendedModeSelect.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedModeSelect.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equal only when both the metadata and the snapshot are equal; the client takes no part.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedModeSelectImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Uses the same two values as equals, combined as 31 * metadata hash + attributes hash.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Shows the snapshot, for example "ExtendedModeSelect(supportedModes=null, ...)" when it is an
   * AttributesImpl.
   */
  override fun toString(): String = attributes.toString()
}
