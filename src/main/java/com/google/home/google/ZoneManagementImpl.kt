/*
 * Implements the ZoneManagement trait over a MatterTraitClient. Each zone command is either sent
 * at once through sendCommand or wrapped as a BatchableCommand via createObjectCommand, in both
 * cases using the command's request id and request adapter. Attribute reads are delegated to the
 * attributes snapshot given at construction. That snapshot, together with the metadata, also
 * drives the supports checks, toString, equality and hashing.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class ZoneManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ZoneManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client),
  ZoneManagement,
  ZoneManagementTrait.Attributes by attributes {

  /**
   * Only the create command passes a response adapter, so it alone returns a decoded Response;
   * remove and update use the sendCommand overload without one.
   */
  override suspend fun createTwoDCartesianZone(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response = sendCommand(
    ZoneManagementTrait.CreateTwoDCartesianZoneCommand.requestId,
    ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request(zone = zone),
    ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request.Adapter,
    ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response.Adapter,
    false
  )

  /**
   * Nothing is sent here; the request is encoded into a command object, and the response adapter
   * is stored alongside it for decoding the reply.
   */
  override fun createTwoDCartesianZoneBatchable(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ZoneManagementTrait.CreateTwoDCartesianZoneCommand.requestId,
        ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request(zone = zone),
        ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Request.Adapter,
        false
      ),
      responseAdapter = ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response.Adapter
    )
  }

  override suspend fun removeZone(
    zoneId: UShort
  ) = sendCommand(
    ZoneManagementTrait.RemoveZoneCommand.requestId,
    ZoneManagementTrait.RemoveZoneCommand.Request(zoneId = zoneId),
    ZoneManagementTrait.RemoveZoneCommand.Request.Adapter,
    false
  )

  override fun removeZoneBatchable(
    zoneId: UShort
  ): BatchableCommand<Unit> {
    return BatchableCommand(
      createObjectCommand(
        ZoneManagementTrait.RemoveZoneCommand.requestId,
        ZoneManagementTrait.RemoveZoneCommand.Request(zoneId = zoneId),
        ZoneManagementTrait.RemoveZoneCommand.Request.Adapter,
        false
      )
    )
  }

  override suspend fun updateTwoDCartesianZone(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ) = sendCommand(
    ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.requestId,
    ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request(zoneId = zoneId, zone = zone),
    ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request.Adapter,
    false
  )

  override fun updateTwoDCartesianZoneBatchable(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<Unit> {
    return BatchableCommand(
      createObjectCommand(
        ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.requestId,
        ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request(zoneId = zoneId, zone = zone),
        ZoneManagementTrait.UpdateTwoDCartesianZoneCommand.Request.Adapter,
        false
      )
    )
  }

  /**
   * Checks the command's tag against acceptedCommandList from the snapshot, so the answer reflects
   * the attributes captured at construction rather than a live query.
   */
  override fun supports(command: ZoneManagement.Command): Boolean {
    return this.attributes.acceptedCommandList.contains(command.tag)
  }

  /**
   * Applies the same membership test against attributeList; an empty list makes every attribute
   * unsupported.
   */
  override fun supports(attribute: ZoneManagement.Attribute): Boolean {
    return this.attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String {
    return attributes.toString()
  }

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * when they use different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZoneManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares: for example, a metadata hash of 2 and an
   * attributes hash of 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
