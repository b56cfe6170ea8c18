/*
 * Implements EthernetNetworkDiagnostics over a MatterTraitClient and delegates every attribute
 * getter to the attributes value it is given. resetCounts sends the empty request at once, while
 * resetCountsBatchable wraps the same command for later sending. The supports methods consult the
 * attribute list and the accepted-command list.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** EthernetNetworkDiagnostics over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class EthernetNetworkDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EthernetNetworkDiagnosticsTrait.Attributes,
) : MatterTraitImpl(metadata, client), EthernetNetworkDiagnostics, EthernetNetworkDiagnosticsTrait.Attributes by attributes {

  /**
   * Both command paths build a new empty Request here.
   */
  private fun resetCountsRequest(): EthernetNetworkDiagnosticsTrait.ResetCountsCommand.Request {
    return EthernetNetworkDiagnosticsTrait.ResetCountsCommand.Request()
  }

  override suspend fun resetCounts(): Unit =
    sendCommand(EthernetNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), EthernetNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)

  override fun resetCountsBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EthernetNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), EthernetNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)
    )

  /**
   * Example: supports(Attribute.packetRxCount) is true only if 0x2 is in attributeList, and
   * Attributes.Adapter.read adds 0x2 only when it reads a non-null count.
   */
  override fun supports(attribute: EthernetNetworkDiagnostics.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: EthernetNetworkDiagnostics.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is EthernetNetworkDiagnosticsImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
