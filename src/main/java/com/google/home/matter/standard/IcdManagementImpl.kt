/*
 * Implements the IcdManagement trait by pairing a fixed attribute snapshot with a
 * MatterTraitClient. Attribute reads are delegated to the attributes object. Each of the three
 * commands goes through a private builder that turns its arguments into the trait's Request. The
 * suspend variant hands that Request and its adapters to sendCommand. The Batchable variant wraps
 * the same Request, built by createObjectCommand, in a BatchableCommand, so both paths encode the
 * same payload. The supports checks, equality and toString read only the snapshot and metadata,
 * never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** IcdManagement over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class IcdManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: IcdManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), IcdManagement, IcdManagementTrait.Attributes by attributes {

  /**
   * Runs the caller's optionalArgs block on a new RegisterClientOptionalArgs and turns its
   * verification key into an OptionalValue. That value goes fourth, between key and clientType,
   * because it follows the Request constructor order rather than this method's parameter order.
   */
  private fun registerClientRequest(checkInNodeId: ULong, monitoredSubject: ULong, key: ByteArray, clientType: IcdManagementTrait.ClientTypeEnum, optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs.() -> Unit): IcdManagementTrait.RegisterClientCommand.Request {
    val values = RegisterClientOptionalArgs().apply(optionalArgs)
    return IcdManagementTrait.RegisterClientCommand.Request(checkInNodeId, monitoredSubject, key, values.verificationKeyAsOptional(), clientType)
  }

  /**
   * Returns the decoded Response, which carries icdCounter. The trailing false is passed
   * unchanged, as in every other command path here.
   */
  override suspend fun registerClient(checkInNodeId: ULong, monitoredSubject: ULong, key: ByteArray, clientType: IcdManagementTrait.ClientTypeEnum, optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs.() -> Unit): IcdManagementTrait.RegisterClientCommand.Response =
    sendCommand(IcdManagementTrait.RegisterClientCommand.requestId, registerClientRequest(checkInNodeId, monitoredSubject, key, clientType, optionalArgs), IcdManagementTrait.RegisterClientCommand.Request.Adapter, IcdManagementTrait.RegisterClientCommand.Response.Adapter, false)

  /**
   * Builds the same Request as registerClient, so sending this batchable yields the same payload,
   * decoded later with the Response adapter.
   */
  override fun registerClientBatchable(checkInNodeId: ULong, monitoredSubject: ULong, key: ByteArray, clientType: IcdManagementTrait.ClientTypeEnum, optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs.() -> Unit): BatchableCommand<IcdManagementTrait.RegisterClientCommand.Response> =
    BatchableCommand(
      createObjectCommand(IcdManagementTrait.RegisterClientCommand.requestId, registerClientRequest(checkInNodeId, monitoredSubject, key, clientType, optionalArgs), IcdManagementTrait.RegisterClientCommand.Request.Adapter, false), IcdManagementTrait.RegisterClientCommand.Response.Adapter
    )

  /**
   * Same pattern as registerClientRequest: checkInNodeId is the only required value, and the
   * verification key stays absent unless the block sets it.
   */
  private fun unregisterClientRequest(checkInNodeId: ULong, optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs.() -> Unit): IcdManagementTrait.UnregisterClientCommand.Request {
    val values = UnregisterClientOptionalArgs().apply(optionalArgs)
    return IcdManagementTrait.UnregisterClientCommand.Request(checkInNodeId, values.verificationKeyAsOptional())
  }

  /**
   * Passes no response adapter, so the call yields Unit and only the send outcome reaches the
   * caller.
   */
  override suspend fun unregisterClient(checkInNodeId: ULong, optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(IcdManagementTrait.UnregisterClientCommand.requestId, unregisterClientRequest(checkInNodeId, optionalArgs), IcdManagementTrait.UnregisterClientCommand.Request.Adapter, false)

  override fun unregisterClientBatchable(checkInNodeId: ULong, optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(IcdManagementTrait.UnregisterClientCommand.requestId, unregisterClientRequest(checkInNodeId, optionalArgs), IcdManagementTrait.UnregisterClientCommand.Request.Adapter, false)
    )

  /**
   * No optional arguments exist for this command, so the builder just wraps the duration.
   */
  private fun stayActiveRequestRequest(stayActiveDuration: UInt): IcdManagementTrait.StayActiveRequestCommand.Request {
    return IcdManagementTrait.StayActiveRequestCommand.Request(stayActiveDuration)
  }

  override suspend fun stayActiveRequest(stayActiveDuration: UInt): IcdManagementTrait.StayActiveRequestCommand.Response =
    sendCommand(IcdManagementTrait.StayActiveRequestCommand.requestId, stayActiveRequestRequest(stayActiveDuration), IcdManagementTrait.StayActiveRequestCommand.Request.Adapter, IcdManagementTrait.StayActiveRequestCommand.Response.Adapter, false)

  override fun stayActiveRequestBatchable(stayActiveDuration: UInt): BatchableCommand<IcdManagementTrait.StayActiveRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(IcdManagementTrait.StayActiveRequestCommand.requestId, stayActiveRequestRequest(stayActiveDuration), IcdManagementTrait.StayActiveRequestCommand.Request.Adapter, false), IcdManagementTrait.StayActiveRequestCommand.Response.Adapter
    )

  /**
   * Looks up the tag in the snapshot's attributeList. A snapshot decoded by
   * IcdManagementTrait.Attributes.read lists only those optional attributes that arrived with a
   * non-null value, so an attribute reported as null gives false here.
   */
  override fun supports(attribute: IcdManagement.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Command support comes from acceptedCommandList; for example RegisterClient counts as supported
   * only if that list contains its tag 0x0.
   */
  override fun supports(command: IcdManagement.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients are equal when metadata
   * and attributes match. hashCode combines the same two values with factor 31.
   */
  override fun equals(other: Any?): Boolean =
    other is IcdManagementImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
