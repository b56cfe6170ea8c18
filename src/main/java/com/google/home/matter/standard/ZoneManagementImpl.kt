/*
 * Implements the zone management trait by turning each command call into a request sent through
 * the inherited command machinery, and exposes the trait's attribute values by delegating to an
 * attributes object. Each command comes in two forms. The suspend method sends the request and
 * awaits it. The Batchable method builds an ObjectCommand and wraps it in a BatchableCommand. Both
 * forms of a command use the same request id, request type and request adapter. Instances act as
 * snapshots: update builds a new instance from edited attributes instead of reassigning this
 * one's.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.ScopedCommandId
import com.google.nest.platform.mesh.interaction.ObjectCommand

/**
 * The client goes to the base class and is reused by update for the new instance, while attributes
 * serve both the delegated getters and equality.
 */
class ZoneManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ZoneManagementTrait.Attributes
) : MatterTraitImpl(metadata, client),
  ZoneManagement,
  ZoneManagementTrait.Attributes by attributes,
  Updatable<ZoneManagement, ZoneManagementTrait.MutableAttributes> {

  /**
   * Only create returns data, so among the suspend methods it alone passes a response adapter; the
   * reply is decoded with it into the Response.
   */
  override suspend fun createTwoDCartesianZone(zone: ZoneManagementTrait.TwoDCartesianZoneStruct):
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response {
    return sendCommand(
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.requestId,
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request(zone),
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request.Adapter,
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response.Adapter,
      false
    )
  }

  /**
   * Builds the same request as createTwoDCartesianZone but returns it wrapped instead of awaiting
   * a reply; the response adapter is stored with the command so the result can still be decoded.
   */
  override fun createTwoDCartesianZoneBatchable(zone: ZoneManagementTrait.TwoDCartesianZoneStruct):
      BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response> {
    val requestId: ScopedCommandId = ZoneManagementTrait.CreateTwoDCartesianZoneCommand.requestId
    val command: ObjectCommand = createObjectCommand(
      requestId,
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request(zone),
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request.Adapter,
      false
    )
    return BatchableCommand(command, ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response.Adapter)
  }

  /**
   * Sends the zone id and the new zone together in one request; no response adapter is given,
   * matching the Unit result.
   */
  override suspend fun updateTwoDCartesianZone(zoneId: UShort,
      zone: ZoneManagementTrait.TwoDCartesianZoneStruct) {
    sendCommand(
      ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.requestId,
      ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request(zoneId, zone),
      ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request.Adapter,
      false
    )
  }

  override fun updateTwoDCartesianZoneBatchable(zoneId: UShort,
      zone: ZoneManagementTrait.TwoDCartesianZoneStruct): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.requestId
    val command: ObjectCommand = createObjectCommand(
      requestId,
      ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request(zoneId, zone),
      ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request.Adapter,
      false
    )
    // Wrapped without a response adapter, which fits the Unit type argument.
    return BatchableCommand(command)
  }

  override suspend fun removeZone(zoneId: UShort) {
    sendCommand(
      ZoneManagementTrait.RemoveZoneCommand.requestId,
      ZoneManagementTrait.RemoveZoneCommand.Request(zoneId),
      ZoneManagementTrait.RemoveZoneCommand.Request.Adapter,
      false
    )
  }

  override fun removeZoneBatchable(zoneId: UShort): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = ZoneManagementTrait.RemoveZoneCommand.requestId
    val command: ObjectCommand = createObjectCommand(
      requestId,
      ZoneManagementTrait.RemoveZoneCommand.Request(zoneId),
      ZoneManagementTrait.RemoveZoneCommand.Request.Adapter,
      false
    )
    return BatchableCommand(command)
  }

  /**
   * One command covers both creating and updating a trigger; the request carries only the trigger
   * struct.
   */
  override suspend fun createOrUpdateTrigger(trigger: ZoneManagementTrait.ZoneTriggerControlStruct) {
    sendCommand(
      ZoneManagementTrait.CreateOrUpdateTriggerCommand.requestId,
      ZoneManagementTrait.CreateOrUpdateTriggerCommand.Request(trigger),
      ZoneManagementTrait.CreateOrUpdateTriggerCommand.Request.Adapter,
      false
    )
  }

  override fun createOrUpdateTriggerBatchable(trigger:
      ZoneManagementTrait.ZoneTriggerControlStruct): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = ZoneManagementTrait.CreateOrUpdateTriggerCommand.requestId
    val command: ObjectCommand = createObjectCommand(
      requestId,
      ZoneManagementTrait.CreateOrUpdateTriggerCommand.Request(trigger),
      ZoneManagementTrait.CreateOrUpdateTriggerCommand.Request.Adapter,
      false
    )
    return BatchableCommand(command)
  }

  /**
   * The trigger is named by zone id alone, the same key removeZone uses.
   */
  override suspend fun removeTrigger(zoneId: UShort) {
    sendCommand(
      ZoneManagementTrait.RemoveTriggerCommand.requestId,
      ZoneManagementTrait.RemoveTriggerCommand.Request(zoneId),
      ZoneManagementTrait.RemoveTriggerCommand.Request.Adapter,
      false
    )
  }

  override fun removeTriggerBatchable(zoneId: UShort): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = ZoneManagementTrait.RemoveTriggerCommand.requestId
    val command: ObjectCommand = createObjectCommand(
      requestId,
      ZoneManagementTrait.RemoveTriggerCommand.Request(zoneId),
      ZoneManagementTrait.RemoveTriggerCommand.Request.Adapter,
      false
    )
    return BatchableCommand(command)
  }

  /**
   * Descriptor and field lookup forward to the attributes, so generic reads see the same values as
   * the delegated typed getters.
   */
  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt) = attributes.getFieldValueById(tagId)

  /**
   * Compares metadata and attributes only; two instances with different clients but equal metadata
   * and attributes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ZoneManagementImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }
    return true
  }

  /**
   * Combines the same two fields equals compares, with the usual 31 multiplier, so equal instances
   * get equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute counts as supported only when its tag appears in the attribute list held by the
   * attributes.
   */
  override fun supports(attribute: ZoneManagement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Prints only the attributes, so metadata does not appear in the string.
   */
  override fun toString(): String {
    return attributes.toString()
  }

  override suspend fun update(
    optimisticReturn: (ZoneManagement) -> Unit,
    init: ZoneManagementTrait.MutableAttributes.() -> Unit
  ): ZoneManagement {
    // The init block runs against a MutableAttributes built from the current attributes, and the
    // result becomes the new instance's attributes.
    val newAttributes = ZoneManagementTrait.MutableAttributes(attributes).apply { init(this) }
    val newInstance = ZoneManagementImpl(metadata, client, newAttributes)
    // The caller receives the new instance before the write is sent. If the write then fails, the
    // caller has already seen values the device may not hold.
    optimisticReturn(newInstance)
    write(ZoneManagementTrait.MutableAttributes.Adapter, newAttributes, false)
    // Returns the new instance rather than this; the receiver still refers to its original
    // attributes object.
    return newInstance
  }

  /**
   * Mirrors the attribute check above but reads the accepted command list instead.
   */
  override fun supports(command: ZoneManagement.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)
}
