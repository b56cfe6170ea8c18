/*
 * Implements AccessControl on top of MatterTraitImpl. Attribute reads are delegated to the
 * attributes object, and the one command goes through either sendCommand or createObjectCommand
 * with its request and response adapters. Attribute writes go through update, which returns a new
 * instance built from an edited copy and leaves this one's attributes as they were.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** AccessControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class AccessControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: AccessControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), AccessControl, AccessControlTrait.Attributes by attributes {

  /**
   * Copies the current attributes into MutableAttributes and runs init on the copy. The resulting
   * instance goes to optimisticReturn before the write, and the write then uses the
   * MutableAttributes adapter, which covers only acl and extension when set. If write throws, the
   * callback has already run and nothing is returned.
   */
  override suspend fun update(
    optimisticReturn: (AccessControl) -> Unit,
    init: AccessControlTrait.MutableAttributes.() -> Unit,
  ): AccessControl {
    val mutableAttributes = AccessControlTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = AccessControlImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(AccessControlTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Shared by the direct and batchable paths, so both build the same request from arl.
   */
  private fun reviewFabricRestrictionsRequest(arl: List<AccessControlTrait.CommissioningAccessRestrictionEntryStruct>): AccessControlTrait.ReviewFabricRestrictionsCommand.Request {
    return AccessControlTrait.ReviewFabricRestrictionsCommand.Request(arl)
  }

  override suspend fun reviewFabricRestrictions(arl: List<AccessControlTrait.CommissioningAccessRestrictionEntryStruct>): AccessControlTrait.ReviewFabricRestrictionsCommand.Response =
    sendCommand(AccessControlTrait.ReviewFabricRestrictionsCommand.requestId, reviewFabricRestrictionsRequest(arl), AccessControlTrait.ReviewFabricRestrictionsCommand.Request.Adapter, AccessControlTrait.ReviewFabricRestrictionsCommand.Response.Adapter, false)

  /**
   * Builds the command object without calling sendCommand and pairs it with the response adapter
   * in a BatchableCommand.
   */
  override fun reviewFabricRestrictionsBatchable(arl: List<AccessControlTrait.CommissioningAccessRestrictionEntryStruct>): BatchableCommand<AccessControlTrait.ReviewFabricRestrictionsCommand.Response> =
    BatchableCommand(
      createObjectCommand(AccessControlTrait.ReviewFabricRestrictionsCommand.requestId, reviewFabricRestrictionsRequest(arl), AccessControlTrait.ReviewFabricRestrictionsCommand.Request.Adapter, false), AccessControlTrait.ReviewFabricRestrictionsCommand.Response.Adapter
    )

  /**
   * Attributes.read rebuilds attributeList from the values present and non-null, so an attribute
   * read as null reports as unsupported.
   */
  override fun supports(attribute: AccessControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: AccessControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of equality, and hashCode combines the same two fields, metadata times
   * 31 plus attributes.
   */
  override fun equals(other: Any?): Boolean =
    other is AccessControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
