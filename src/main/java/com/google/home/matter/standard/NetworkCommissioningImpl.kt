/*
 * Binds the NetworkCommissioning trait to a MatterTraitClient. Attribute reads come from the
 * immutable attribute snapshot passed in at construction, by interface delegation, and every
 * outgoing operation goes through the helpers inherited from MatterTraitImpl. Each of the seven
 * commands has the same three-part shape: a private builder runs the caller's optional-argument
 * lambda and packs the Request; a suspending method passes that Request to sendCommand and returns
 * the decoded Response; a Batchable method wraps the same Request with createObjectCommand. update
 * is the only member that writes attributes, and it returns a new instance instead of changing
 * this one. Equality, hashing and both supports overloads depend only on the snapshot and
 * metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** NetworkCommissioning over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class NetworkCommissioningImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: NetworkCommissioningTrait.Attributes,
) : MatterTraitImpl(metadata, client), NetworkCommissioning, NetworkCommissioningTrait.Attributes by attributes {

  /**
   * Runs init on a mutable copy of the current snapshot and builds a new instance over that copy.
   * That instance goes to optimisticReturn, then the copy is written, and the same instance is
   * returned. This object keeps its old attributes, so callers must use the returned value to see
   * the change. The callback runs before write, so it has already fired if write throws, and it
   * cannot assume the device accepted the values.
   */
  override suspend fun update(
    optimisticReturn: (NetworkCommissioning) -> Unit,
    init: NetworkCommissioningTrait.MutableAttributes.() -> Unit,
  ): NetworkCommissioning {
    // The copy starts with every value of the current snapshot. Only the fields that init assigns
    // differ, and interfaceEnabled is the only writable attribute in MutableAttributes.
    val mutableAttributes = NetworkCommissioningTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // Shares metadata and client with this instance but reads attributes from the edited copy. For
    // example, after init sets interfaceEnabled = false, optimisticState.interfaceEnabled is false
    // at once while this.interfaceEnabled keeps its old value.
    val optimisticState = NetworkCommissioningImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter encodes only the fields that init set. Untouched attributes are
    // not sent, and if init sets nothing the payload holds only the cluster framing.
    write(NetworkCommissioningTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Shared by scanNetworks and scanNetworksBatchable so both encode the same request. The lambda
   * runs against a fresh ScanNetworksOptionalValues on each call, so values set in one call never
   * carry into the next. ssid and breadcrumb reach the Request as whatever OptionalValue the
   * holder's accessors return.
   */
  private fun scanNetworksRequest(optionalArgs: NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ScanNetworksCommand.Request {
    val values = ScanNetworksOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.ScanNetworksCommand.Request(values.ssidAsOptional(), values.breadcrumbAsOptional())
  }

  /**
   * Suspends until sendCommand returns and yields the Response decoded by
   * ScanNetworksCommand.Response.Adapter. Nothing here catches exceptions, so failures from
   * sendCommand reach the caller.
   */
  override suspend fun scanNetworks(optionalArgs: NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ScanNetworksCommand.Response =
    sendCommand(NetworkCommissioningTrait.ScanNetworksCommand.requestId, scanNetworksRequest(optionalArgs), NetworkCommissioningTrait.ScanNetworksCommand.Request.Adapter, NetworkCommissioningTrait.ScanNetworksCommand.Response.Adapter, false)

  /**
   * Builds the Request at this call, so the optionalArgs lambda runs now and not when the batch
   * runs. The BatchableCommand pairs the created command object with the Response adapter used to
   * decode the result.
   */
  override fun scanNetworksBatchable(optionalArgs: NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.ScanNetworksCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.ScanNetworksCommand.requestId, scanNetworksRequest(optionalArgs), NetworkCommissioningTrait.ScanNetworksCommand.Request.Adapter, false), NetworkCommissioningTrait.ScanNetworksCommand.Response.Adapter
    )

  /**
   * ssid and credentials are required and go through as given. breadcrumb, networkIdentity,
   * clientIdentifier and possessionNonce come from the lambda. The arguments are positional, so
   * their order must follow the Request constructor (tags 0x2 to 0x5).
   */
  private fun addOrUpdateWiFiNetworkRequest(ssid: ByteArray, credentials: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request {
    val values = AddOrUpdateWiFiNetworkOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request(ssid, credentials, values.breadcrumbAsOptional(), values.networkIdentityAsOptional(), values.clientIdentifierAsOptional(), values.possessionNonceAsOptional())
  }

  /**
   * Decodes with AddOrUpdateWiFiNetworkCommand.Response.Adapter. That Response has the same fields
   * as those of AddOrUpdateThreadNetwork, RemoveNetwork and ReorderNetwork, and all four use
   * response id 0x5.
   */
  override suspend fun addOrUpdateWiFiNetwork(ssid: ByteArray, credentials: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response =
    sendCommand(NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.requestId, addOrUpdateWiFiNetworkRequest(ssid, credentials, optionalArgs), NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.Adapter, NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.Adapter, false)

  /**
   * The request is built eagerly, as in the other Batchable variants, so the ssid and credentials
   * arrays are captured when this is called.
   */
  override fun addOrUpdateWiFiNetworkBatchable(ssid: ByteArray, credentials: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.requestId, addOrUpdateWiFiNetworkRequest(ssid, credentials, optionalArgs), NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.Adapter, false), NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.Adapter
    )

  /**
   * Only breadcrumb is optional. operationalDataset is passed through without being inspected.
   */
  private fun addOrUpdateThreadNetworkRequest(operationalDataset: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request {
    val values = AddOrUpdateThreadNetworkOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request(operationalDataset, values.breadcrumbAsOptional())
  }

  /**
   * Same send path as the other suspending commands, using the AddOrUpdateThreadNetwork request id
   * and adapters.
   */
  override suspend fun addOrUpdateThreadNetwork(operationalDataset: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response =
    sendCommand(NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.requestId, addOrUpdateThreadNetworkRequest(operationalDataset, optionalArgs), NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.Adapter, NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.Adapter, false)

  /**
   * Wraps the same Request that addOrUpdateThreadNetwork would send into a BatchableCommand.
   */
  override fun addOrUpdateThreadNetworkBatchable(operationalDataset: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.requestId, addOrUpdateThreadNetworkRequest(operationalDataset, optionalArgs), NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.Adapter, false), NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.Adapter
    )

  /**
   * networkId names the entry to remove. No check against the current networks attribute happens
   * here, and breadcrumb is the only optional field.
   */
  private fun removeNetworkRequest(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.RemoveNetworkCommand.Request {
    val values = RemoveNetworkOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.RemoveNetworkCommand.Request(networkId, values.breadcrumbAsOptional())
  }

  /**
   * Suspends until the response arrives and returns the network-config Response, decoded with
   * RemoveNetworkCommand.Response.Adapter.
   */
  override suspend fun removeNetwork(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.RemoveNetworkCommand.Response =
    sendCommand(NetworkCommissioningTrait.RemoveNetworkCommand.requestId, removeNetworkRequest(networkId, optionalArgs), NetworkCommissioningTrait.RemoveNetworkCommand.Request.Adapter, NetworkCommissioningTrait.RemoveNetworkCommand.Response.Adapter, false)

  /**
   * Batchable form of removeNetwork, built from the same request builder.
   */
  override fun removeNetworkBatchable(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.RemoveNetworkCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.RemoveNetworkCommand.requestId, removeNetworkRequest(networkId, optionalArgs), NetworkCommissioningTrait.RemoveNetworkCommand.Request.Adapter, false), NetworkCommissioningTrait.RemoveNetworkCommand.Response.Adapter
    )

  /**
   * Packs networkId and the optional breadcrumb. ConnectNetwork is the only command here whose
   * Response comes from a different shape, with errorValue in place of the network index and
   * identity fields.
   */
  private fun connectNetworkRequest(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ConnectNetworkCommand.Request {
    val values = ConnectNetworkOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.ConnectNetworkCommand.Request(networkId, values.breadcrumbAsOptional())
  }

  /**
   * Returns ConnectNetworkCommand.Response, so the outcome is read from networkingStatus and
   * errorValue.
   */
  override suspend fun connectNetwork(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ConnectNetworkCommand.Response =
    sendCommand(NetworkCommissioningTrait.ConnectNetworkCommand.requestId, connectNetworkRequest(networkId, optionalArgs), NetworkCommissioningTrait.ConnectNetworkCommand.Request.Adapter, NetworkCommissioningTrait.ConnectNetworkCommand.Response.Adapter, false)

  /**
   * Batchable form of connectNetwork, sharing connectNetworkRequest.
   */
  override fun connectNetworkBatchable(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.ConnectNetworkCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.ConnectNetworkCommand.requestId, connectNetworkRequest(networkId, optionalArgs), NetworkCommissioningTrait.ConnectNetworkCommand.Request.Adapter, false), NetworkCommissioningTrait.ConnectNetworkCommand.Response.Adapter
    )

  /**
   * networkIndex is a UByte, so any value from 0 to 255 is accepted. It is passed on without being
   * compared to maxNetworks or to the size of networks.
   */
  private fun reorderNetworkRequest(networkId: ByteArray, networkIndex: UByte, optionalArgs: NetworkCommissioningTrait.ReorderNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ReorderNetworkCommand.Request {
    val values = ReorderNetworkOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.ReorderNetworkCommand.Request(networkId, networkIndex, values.breadcrumbAsOptional())
  }

  /**
   * Sends the reorder request and returns the network-config Response decoded by
   * ReorderNetworkCommand.Response.Adapter.
   */
  override suspend fun reorderNetwork(networkId: ByteArray, networkIndex: UByte, optionalArgs: NetworkCommissioningTrait.ReorderNetworkCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.ReorderNetworkCommand.Response =
    sendCommand(NetworkCommissioningTrait.ReorderNetworkCommand.requestId, reorderNetworkRequest(networkId, networkIndex, optionalArgs), NetworkCommissioningTrait.ReorderNetworkCommand.Request.Adapter, NetworkCommissioningTrait.ReorderNetworkCommand.Response.Adapter, false)

  /**
   * Batchable form of reorderNetwork.
   */
  override fun reorderNetworkBatchable(networkId: ByteArray, networkIndex: UByte, optionalArgs: NetworkCommissioningTrait.ReorderNetworkCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.ReorderNetworkCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.ReorderNetworkCommand.requestId, reorderNetworkRequest(networkId, networkIndex, optionalArgs), NetworkCommissioningTrait.ReorderNetworkCommand.Request.Adapter, false), NetworkCommissioningTrait.ReorderNetworkCommand.Response.Adapter
    )

  /**
   * QueryIdentity takes no breadcrumb. keyIdentifier is required, and possessionNonce is the only
   * field the lambda can supply.
   */
  private fun queryIdentityRequest(keyIdentifier: ByteArray, optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.QueryIdentityCommand.Request {
    val values = QueryIdentityOptionalValues().apply(optionalArgs)
    return NetworkCommissioningTrait.QueryIdentityCommand.Request(keyIdentifier, values.possessionNonceAsOptional())
  }

  /**
   * Returns QueryIdentityCommand.Response, whose identity is always set and whose
   * possessionSignature may be null.
   */
  override suspend fun queryIdentity(keyIdentifier: ByteArray, optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs.() -> Unit): NetworkCommissioningTrait.QueryIdentityCommand.Response =
    sendCommand(NetworkCommissioningTrait.QueryIdentityCommand.requestId, queryIdentityRequest(keyIdentifier, optionalArgs), NetworkCommissioningTrait.QueryIdentityCommand.Request.Adapter, NetworkCommissioningTrait.QueryIdentityCommand.Response.Adapter, false)

  /**
   * Batchable form of queryIdentity, built from the same request builder.
   */
  override fun queryIdentityBatchable(keyIdentifier: ByteArray, optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs.() -> Unit): BatchableCommand<NetworkCommissioningTrait.QueryIdentityCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkCommissioningTrait.QueryIdentityCommand.requestId, queryIdentityRequest(keyIdentifier, optionalArgs), NetworkCommissioningTrait.QueryIdentityCommand.Request.Adapter, false), NetworkCommissioningTrait.QueryIdentityCommand.Response.Adapter
    )

  /**
   * Answers from the snapshot's attributeList. Attributes.Adapter.read rebuilds that list from the
   * fields present in the payload, so an attribute absent from the last read reports false even
   * when the cluster defines it.
   */
  override fun supports(attribute: NetworkCommissioning.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks acceptedCommandList exactly as it was read. An empty list makes every command report
   * unsupported.
   */
  override fun supports(command: NetworkCommissioning.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients are equal when their
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is NetworkCommissioningImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Hashes the same two values that equals compares, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes and leaves metadata out.
   */
  override fun toString(): String = attributes.toString()
}
