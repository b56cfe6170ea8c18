/*
 * Binds the Toggles trait to a Matter trait client. Attribute reads are delegated to the given
 * attributes. changeToggleSettings wraps its list in a Request and either sends it now or returns
 * it as a BatchableCommand to run later. The supports methods check tags against the attributeList
 * and acceptedCommandList held in those attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Toggles over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class TogglesImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TogglesTrait.Attributes,
) : MatterTraitImpl(metadata, client), Toggles, TogglesTrait.Attributes by attributes {

  /**
   * Shared by the direct and batchable paths, so both produce the same Request for the same list.
   */
  private fun changeToggleSettingsRequest(updatedToggleSettings: List<TogglesTrait.ToggleSetting>): TogglesTrait.ChangeToggleSettingsCommand.Request {
    return TogglesTrait.ChangeToggleSettingsCommand.Request(updatedToggleSettings)
  }

  /**
   * Suspends until sendCommand returns, passing the command's requestId and the Request adapter
   * that serializes the payload.
   */
  override suspend fun changeToggleSettings(updatedToggleSettings: List<TogglesTrait.ToggleSetting>): Unit =
    sendCommand(TogglesTrait.ChangeToggleSettingsCommand.requestId, changeToggleSettingsRequest(updatedToggleSettings), TogglesTrait.ChangeToggleSettingsCommand.Request.Adapter, false)

  /**
   * Builds the command object without sending it, so the caller can run it together with other
   * batched commands.
   */
  override fun changeToggleSettingsBatchable(updatedToggleSettings: List<TogglesTrait.ToggleSetting>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(TogglesTrait.ChangeToggleSettingsCommand.requestId, changeToggleSettingsRequest(updatedToggleSettings), TogglesTrait.ChangeToggleSettingsCommand.Request.Adapter, false)
    )

  /**
   * True when the attribute's tag is in attributeList. When the attributes come from
   * Attributes.Adapter.read, global tags such as clusterRevision's 0xfffdu are always listed.
   */
  override fun supports(attribute: Toggles.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks the command's tag against acceptedCommandList as held in the attributes.
   */
  override fun supports(command: Toggles.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equal when metadata and attributes both match; the client takes no part in the comparison.
   */
  override fun equals(other: Any?): Boolean =
    other is TogglesImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
