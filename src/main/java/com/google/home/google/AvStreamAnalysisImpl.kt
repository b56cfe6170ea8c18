/*
 * Binds the AvStreamAnalysis trait to a Matter client and delegates attribute reads to the
 * supplied attributes snapshot. The single command is either sent directly through sendCommand, or
 * built through createObjectCommand and wrapped for batching. Support checks and equality both
 * read the snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait.TraitMetadata
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.AvStreamAnalysisTrait.Attributes
import com.google.home.google.AvStreamAnalysisTrait.EventTriggerEnablement
import com.google.home.google.AvStreamAnalysisTrait.SetOrUpdateEventDetectionTriggersCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

@OptIn(HomeExperimentalGenericApi::class)
public class AvStreamAnalysisImpl
internal constructor(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), AvStreamAnalysis, Attributes by attributes {

  override suspend fun setOrUpdateEventDetectionTriggers(
    eventTriggerEnablements: List<EventTriggerEnablement>,
  ): Unit {
    sendCommand(
        SetOrUpdateEventDetectionTriggersCommand.requestId,
        SetOrUpdateEventDetectionTriggersCommand.Request(eventTriggerEnablements),
        SetOrUpdateEventDetectionTriggersCommand.Request.Adapter,
        false,
      )
  }

  // Builds the same request as setOrUpdateEventDetectionTriggers, but through createObjectCommand
  // instead of sendCommand, and returns it wrapped so it can join a batch.
  override fun setOrUpdateEventDetectionTriggersBatchable(
    eventTriggerEnablements: List<EventTriggerEnablement>,
  ): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        SetOrUpdateEventDetectionTriggersCommand.requestId,
        SetOrUpdateEventDetectionTriggersCommand.Request(eventTriggerEnablements),
        SetOrUpdateEventDetectionTriggersCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command)
  }

  // Reports support by tag membership in the snapshot's attributeList, so an attribute the enum
  // declares but the list lacks yields false.
  override fun supports(attribute: AvStreamAnalysis.Attribute): Boolean {
    return attributeList.contains(attribute.tag)
  }

  override fun supports(
    command: AvStreamAnalysis.Command
  ): Boolean {
    return acceptedCommandList.contains(command.tag)
  }

  // Equality compares metadata and the attribute snapshot only and ignores the client, so two
  // instances over different clients with equal data are equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvStreamAnalysisImpl) return false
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
