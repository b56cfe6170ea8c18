/*
 * Wraps a ChimeThemes attribute snapshot together with a MatterTraitClient, and answers attribute
 * reads by delegating to that snapshot. It issues the get-available-themes command, which returns
 * a decoded Response either directly or through a batchable command. Updates follow the same copy,
 * edit, report and write order as the Chime trait. Support checks, equality and toString all read
 * that snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UInt

internal class ChimeThemesImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ChimeThemesTrait.Attributes,
) :
  ChimeThemes,
  ChimeThemesTrait.Attributes by attributes,
  Updatable<ChimeThemes, ChimeThemesTrait.MutableAttributes>,
  MatterTraitImpl(metadata, client) {

  override suspend fun getAvailableThemes():
    ChimeThemesTrait.GetAvailableThemesCommand.Response {
    // Unlike the Chime command, this call passes a response adapter as well, so the returned value
    // is a typed Response rather than Unit.
    return sendCommand(
      ChimeThemesTrait.GetAvailableThemesCommand.requestId,
      ChimeThemesTrait.GetAvailableThemesCommand.Request(),
      ChimeThemesTrait.GetAvailableThemesCommand.Request.Adapter,
      ChimeThemesTrait.GetAvailableThemesCommand.Response.Adapter,
      false,
    )
  }

  override fun getAvailableThemesBatchable():
    BatchableCommand<ChimeThemesTrait.GetAvailableThemesCommand.Response> {
    // The built command carries only the request adapter; the response adapter is handed to
    // BatchableCommand alongside it.
    return BatchableCommand(
      createObjectCommand(
        ChimeThemesTrait.GetAvailableThemesCommand.requestId,
        ChimeThemesTrait.GetAvailableThemesCommand.Request(),
        ChimeThemesTrait.GetAvailableThemesCommand.Request.Adapter,
        false,
      ),
      ChimeThemesTrait.GetAvailableThemesCommand.Response.Adapter,
    )
  }

  override suspend fun update(
    optimisticReturn: (ChimeThemes) -> Unit,
    init: ChimeThemesTrait.MutableAttributes.() -> Unit,
  ): ChimeThemes {
    val mutableAttributes = ChimeThemesTrait.MutableAttributes(attributes)
    mutableAttributes.apply(init)
    val newTrait = ChimeThemesImpl(metadata, client, mutableAttributes)
    // The callback runs before write, so a failing write still leaves the caller holding the
    // optimistic trait.
    optimisticReturn(newTrait)
    write(ChimeThemesTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return newTrait
  }

  override fun supports(attribute: ChimeThemes.Attribute): Boolean {
    // An empty attributeList or acceptedCommandList makes every check here return false.
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun supports(command: ChimeThemes.Command): Boolean {
    @Suppress("USELESS_CAST")
    return attributes.acceptedCommandList.contains(command.tag as UInt)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChimeThemesImpl) return false
    // The client takes no part in equality or in hashCode, and toString shows only the attributes.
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
