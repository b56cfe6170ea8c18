/*
 * Implements ThreadNetworkDiagnostics over a MatterTraitClient. Attribute reads delegate to the
 * attributes object it holds. resetCounts builds an empty request and sends it at once, or wraps
 * it for batching. Equality covers metadata and attributes but not the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ThreadNetworkDiagnostics over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ThreadNetworkDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThreadNetworkDiagnosticsTrait.Attributes,
) : MatterTraitImpl(metadata, client), ThreadNetworkDiagnostics, ThreadNetworkDiagnosticsTrait.Attributes by attributes {

  private fun resetCountsRequest(): ThreadNetworkDiagnosticsTrait.ResetCountsCommand.Request {
    return ThreadNetworkDiagnosticsTrait.ResetCountsCommand.Request()
  }

  override suspend fun resetCounts(): Unit =
    sendCommand(ThreadNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), ThreadNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)

  /**
   * Builds the same request, but wraps the created command instead of sending it.
   */
  override fun resetCountsBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ThreadNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), ThreadNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)
    )

  /**
   * True only if the tag is in attributeList. After Adapter.read, a counter reported as null is
   * left out of that list, so this returns false for it.
   */
  override fun supports(attribute: ThreadNetworkDiagnostics.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ThreadNetworkDiagnostics.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so instances over different clients with equal metadata and
   * attributes are equal, as hashCode also assumes.
   */
  override fun equals(other: Any?): Boolean =
    other is ThreadNetworkDiagnosticsImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
