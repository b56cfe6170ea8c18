/*
 * Binds one device's decoded SoftwareDiagnostics attributes to a MatterTraitClient. Attribute
 * reads are delegated to the attributes object, and the supports checks consult its attributeList
 * and acceptedCommandList. resetWatermarks goes out through the client. Equality and hashing
 * depend on metadata and attributes only, not on the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SoftwareDiagnostics over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SoftwareDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SoftwareDiagnosticsTrait.Attributes,
) : MatterTraitImpl(metadata, client), SoftwareDiagnostics, SoftwareDiagnosticsTrait.Attributes by attributes {

  /**
   * ResetWatermarks carries no fields, so each call builds a fresh empty Request.
   */
  private fun resetWatermarksRequest(): SoftwareDiagnosticsTrait.ResetWatermarksCommand.Request {
    return SoftwareDiagnosticsTrait.ResetWatermarksCommand.Request()
  }

  override suspend fun resetWatermarks(): Unit =
    sendCommand(SoftwareDiagnosticsTrait.ResetWatermarksCommand.requestId, resetWatermarksRequest(), SoftwareDiagnosticsTrait.ResetWatermarksCommand.Request.Adapter, false)

  /**
   * Uses the same id, request and adapter as resetWatermarks, but passes them to
   * createObjectCommand and wraps the result for batching instead of calling sendCommand.
   */
  override fun resetWatermarksBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SoftwareDiagnosticsTrait.ResetWatermarksCommand.requestId, resetWatermarksRequest(), SoftwareDiagnosticsTrait.ResetWatermarksCommand.Request.Adapter, false)
    )

  /**
   * Looks up the tag in the reported list: with attributeList [0x1, 0xfffb], currentHeapFree
   * counts as supported and threadMetrics does not.
   */
  override fun supports(attribute: SoftwareDiagnostics.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SoftwareDiagnostics.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is SoftwareDiagnosticsImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
