/*
 * Binds an Assistant trait to a Matter client. Attribute reads are delegated to the supplied
 * attributes object, and commands go out through MatterTraitImpl helpers. supports checks a tag
 * against the device-reported attributeList or acceptedCommandList. Equality and hashing use only
 * metadata and attributes, so the client takes no part in identity.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.AssistantTrait.ActivateAssistantDiscoverabilityCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class AssistantImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: AssistantTrait.Attributes,
) : MatterTraitImpl(metadata, client), Assistant, AssistantTrait.Attributes by attributes {

  /**
   * Support is decided only by the reported list, so an attribute whose tag is absent from
   * attributeList counts as unsupported.
   */
  override fun supports(attribute: Assistant.Attribute): Boolean = attributeList.contains(attribute.tag)

  override fun supports(command: Assistant.Command): Boolean =
      acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssistantImpl) return false
    return metadata == other.metadata && attributes == other.attributes
  }

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()

  /**
   * Sends an empty Request, with the Request and Response companions passed for encoding the
   * request and decoding the reply.
   */
  override suspend fun activateAssistantDiscoverability():
      AssistantTrait.ActivateAssistantDiscoverabilityCommand.Response =
      sendCommand(
          ActivateAssistantDiscoverabilityCommand.requestId,
          ActivateAssistantDiscoverabilityCommand.Request(),
          ActivateAssistantDiscoverabilityCommand.Request,
          ActivateAssistantDiscoverabilityCommand.Response,
          false,
      )

  /**
   * Builds the same command without sending it, pairing it with the Response companion for its
   * result.
   */
  override fun activateAssistantDiscoverabilityBatchable():
      BatchableCommand<AssistantTrait.ActivateAssistantDiscoverabilityCommand.Response> =
      BatchableCommand(
          createObjectCommand(
              ActivateAssistantDiscoverabilityCommand.requestId,
              ActivateAssistantDiscoverabilityCommand.Request(),
              ActivateAssistantDiscoverabilityCommand.Request,
              false,
          ),
          ActivateAssistantDiscoverabilityCommand.Response,
      )
}
