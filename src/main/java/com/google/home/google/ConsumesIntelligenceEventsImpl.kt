/*
 * Client for the ConsumesIntelligenceEvents trait that answers attribute reads from a held
 * Attributes object and sends commands through the MatterTraitClient passed to MatterTraitImpl.
 * Every attribute getter, the descriptor, getFieldValueById and toString delegate to attributes.
 * The supports checks compare a tag against attributeList or acceptedCommandList from that same
 * object. updateHomeAwayState sends the request and suspends until the response is decoded, while
 * the batchable form only builds the command and pairs it with the response adapter. Equality and
 * hashing use metadata and attributes only, so the client instance plays no part.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.ConsumesIntelligenceEvents.Attribute
import com.google.home.google.ConsumesIntelligenceEvents.Command
import com.google.home.google.ConsumesIntelligenceEventsTrait.Feature
import com.google.home.google.ConsumesIntelligenceEventsTrait.UpdateHomeAwayStateCommand
import com.google.home.google.ConsumesIntelligenceEventsTrait.UserPresenceState
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Generated client implementation. */
public class ConsumesIntelligenceEventsImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ConsumesIntelligenceEventsTrait.Attributes,
) : ConsumesIntelligenceEvents, ConsumesIntelligenceEventsTrait.Attributes, MatterTraitImpl(metadata, client){

  override val consumesHomeAwayEvents: Boolean?
    get() = attributes.consumesHomeAwayEvents

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val featureMap: Feature
    get() = attributes.featureMap

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  // An attribute counts as supported only when its tag appears in attributeList. An absent tag
  // yields false even though the getter still returns a value.
  override fun supports(attribute: Attribute): Boolean =
    attribute.tag in attributeList

  override fun supports(command: Command): Boolean =
    command.tag in acceptedCommandList

  override fun toString(): String = attributes.toString()

  public override suspend fun updateHomeAwayState(userPresenceState: UserPresenceState): UpdateHomeAwayStateCommand.Response {
    // Sends the request under the command's requestId, encoding userPresenceState with the request
    // adapter and decoding the reply with the response adapter.
    return sendCommand(UpdateHomeAwayStateCommand.requestId, UpdateHomeAwayStateCommand.Request(userPresenceState), UpdateHomeAwayStateCommand.Request.Adapter, UpdateHomeAwayStateCommand.Response.Adapter, false)
  }

  public override fun updateHomeAwayStateBatchable(userPresenceState: UserPresenceState): BatchableCommand<UpdateHomeAwayStateCommand.Response> = BatchableCommand(createObjectCommand(UpdateHomeAwayStateCommand.requestId, UpdateHomeAwayStateCommand.Request(userPresenceState), UpdateHomeAwayStateCommand.Request.Adapter, false), UpdateHomeAwayStateCommand.Response.Adapter)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConsumesIntelligenceEventsImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields that equals compares, using the usual 31 multiplier, so equal
  // objects hash alike.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
