/*
 * Implements the WiFiNetworkDiagnostics trait over a MatterTraitClient. Attribute reads come from
 * a decoded Attributes snapshot through delegation, and ResetCounts is either sent at once or
 * packaged for a batch. Support checks look tags up in the snapshot's lists, and equality and
 * hashing use only the metadata and the snapshot.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** WiFiNetworkDiagnostics over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class WiFiNetworkDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: WiFiNetworkDiagnosticsTrait.Attributes,
) : MatterTraitImpl(metadata, client), WiFiNetworkDiagnostics, WiFiNetworkDiagnosticsTrait.Attributes by attributes {

  private fun resetCountsRequest(): WiFiNetworkDiagnosticsTrait.ResetCountsCommand.Request {
    return WiFiNetworkDiagnosticsTrait.ResetCountsCommand.Request()
  }

  /**
   * Builds a fresh empty Request on each call and suspends in sendCommand using command id 0x0 of
   * the cluster.
   */
  override suspend fun resetCounts(): Unit =
    sendCommand(WiFiNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), WiFiNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)

  /**
   * Builds the same request but only creates the command object, without sending it here.
   */
  override fun resetCountsBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(WiFiNetworkDiagnosticsTrait.ResetCountsCommand.requestId, resetCountsRequest(), WiFiNetworkDiagnosticsTrait.ResetCountsCommand.Request.Adapter, false)
    )

  /**
   * Returns true only when the snapshot's attributeList holds the tag. For example, a list without
   * 0x4 makes supports(rssi) false.
   */
  override fun supports(attribute: WiFiNetworkDiagnostics.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: WiFiNetworkDiagnostics.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared. hashCode combines the same two values, so equal instances hash
   * alike.
   */
  override fun equals(other: Any?): Boolean =
    other is WiFiNetworkDiagnosticsImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
