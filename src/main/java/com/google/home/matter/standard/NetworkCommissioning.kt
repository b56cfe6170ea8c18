/*
 * Declares the NetworkCommissioning cluster as an updatable trait with seven commands. Each
 * command comes both as a suspend call returning a typed Response and as a Batchable variant
 * returning a BatchableCommand of that Response. Required bytes and numbers are passed as
 * parameters, while optional fields are set through a lambda run on an OptionalArgs receiver,
 * which defaults to an empty lambda. The Attribute enum lists eleven cluster attributes at tags
 * 0x0 to 0xa plus the five global ones, and the Command enum supplies the tags checked by
 * supports. The companion factory registers enum and bitmap adapters by type name, together with
 * the attribute adapter and the NetworkCommissioningImpl constructor.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster NetworkCommissioning as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface NetworkCommissioning : MatterTrait, NetworkCommissioningTrait.Attributes, Updatable<NetworkCommissioning, NetworkCommissioningTrait.MutableAttributes> {
  /**
   * Calling with no argument uses the empty default lambda, which leaves the OptionalArgs receiver
   * as constructed.
   */
  suspend fun scanNetworks(optionalArgs: NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.ScanNetworksCommand.Response

  /**
   * Takes the same arguments as scanNetworks but returns the command inside a BatchableCommand
   * whose result type is the same Response.
   */
  fun scanNetworksBatchable(optionalArgs: NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.ScanNetworksCommand.Response>

  /**
   * ssid and credentials are required and are passed as raw ByteArrays ahead of the optional
   * lambda.
   */
  suspend fun addOrUpdateWiFiNetwork(ssid: ByteArray, credentials: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response

  fun addOrUpdateWiFiNetworkBatchable(ssid: ByteArray, credentials: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response>

  suspend fun addOrUpdateThreadNetwork(operationalDataset: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response

  fun addOrUpdateThreadNetworkBatchable(operationalDataset: ByteArray, optionalArgs: NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response>

  suspend fun removeNetwork(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.RemoveNetworkCommand.Response

  fun removeNetworkBatchable(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.RemoveNetworkCommand.Response>

  suspend fun connectNetwork(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.ConnectNetworkCommand.Response

  fun connectNetworkBatchable(networkId: ByteArray, optionalArgs: NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.ConnectNetworkCommand.Response>

  /**
   * networkIndex is a UByte, so it ranges from 0 to 255.
   */
  suspend fun reorderNetwork(networkId: ByteArray, networkIndex: UByte, optionalArgs: NetworkCommissioningTrait.ReorderNetworkCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.ReorderNetworkCommand.Response

  fun reorderNetworkBatchable(networkId: ByteArray, networkIndex: UByte, optionalArgs: NetworkCommissioningTrait.ReorderNetworkCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.ReorderNetworkCommand.Response>

  suspend fun queryIdentity(keyIdentifier: ByteArray, optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs.() -> Unit = {}): NetworkCommissioningTrait.QueryIdentityCommand.Response

  fun queryIdentityBatchable(keyIdentifier: ByteArray, optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<NetworkCommissioningTrait.QueryIdentityCommand.Response>

  override val factory: TraitFactory<NetworkCommissioning>
    get() = Companion

  /**
   * Answered by looking the attribute's tag up in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Answered from acceptedCommandList: a list of [0u, 4u] supports scanNetworks and removeNetwork
   * and no other command.
   */
  fun supports(command: Command): Boolean

  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * The eleven cluster attributes from here to threadVersion are marked nullable, while the five
     * global ones below are not.
     */
    maxNetworks("maxNetworks", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * A list of NetworkInfoStruct values, typed Struct with isList set to true.
     */
    networks("networks", 0x1u, "NetworkInfoStruct", Type.Struct, true, NoOpDescriptor, true),
    scanMaxTimeSeconds("scanMaxTimeSeconds", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    connectMaxTimeSeconds("connectMaxTimeSeconds", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    interfaceEnabled("interfaceEnabled", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    lastNetworkingStatus("lastNetworkingStatus", 0x5u, "NetworkCommissioningStatusEnum", Type.Enum, false, NoOpDescriptor, true),
    lastNetworkId("lastNetworkId", 0x6u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    lastConnectErrorValue("lastConnectErrorValue", 0x7u, "Int", Type.Int, false, NoOpDescriptor, true),
    /**
     * A list whose elements are decoded through the "WiFiBandEnum" enum adapter that the factory
     * registers.
     */
    supportedWiFiBands("supportedWiFiBands", 0x8u, "WiFiBandEnum", Type.Enum, true, NoOpDescriptor, true),
    /**
     * Resolved through the "ThreadCapabilitiesBitmap" entry of the factory's bitmap adapter map.
     */
    supportedThreadFeatures("supportedThreadFeatures", 0x9u, "ThreadCapabilitiesBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    threadVersion("threadVersion", 0xau, "UShort", Type.UShort, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Supplied by NetworkCommissioningAttributeStructDescriptor rather than by an inline object
       * as in the smaller traits.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = NetworkCommissioningAttributeStructDescriptor()
    }
  }

  /**
   * The tags are not contiguous (0, 2, 3, 4, 6, 8, 9), so lookups must go by tag, never by
   * ordinal.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    scanNetworks("ScanNetworks", 0x0u),
    addOrUpdateWiFiNetwork("AddOrUpdateWiFiNetwork", 0x2u),
    addOrUpdateThreadNetwork("AddOrUpdateThreadNetwork", 0x3u),
    removeNetwork("RemoveNetwork", 0x4u),
    connectNetwork("ConnectNetwork", 0x6u),
    reorderNetwork("ReorderNetwork", 0x8u),
    queryIdentity("QueryIdentity", 0x9u);
  }

  /**
   * The adapter maps are keyed by the typeName strings used in Attribute: lastNetworkingStatus
   * resolves through "NetworkCommissioningStatusEnum" and featureMap through "Feature".
   */
  companion object :
    TraitFactory<NetworkCommissioning>(
      MatterTraitFactory(
        NetworkCommissioningTrait.id,
        NetworkCommissioningTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("NetworkCommissioningStatusEnum" to NetworkCommissioningTrait.NetworkCommissioningStatusEnum.adapter, "WiFiBandEnum" to NetworkCommissioningTrait.WiFiBandEnum.adapter),
        mapOf("ThreadCapabilitiesBitmap" to NetworkCommissioningTrait.ThreadCapabilitiesBitmap.adapter, "WiFiSecurityBitmap" to NetworkCommissioningTrait.WiFiSecurityBitmap.adapter, "Feature" to NetworkCommissioningTrait.Feature.adapter),
        ::NetworkCommissioningImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan over distinct tags, so at most one entry matches: 0xau gives threadVersion and
     * 0xbu gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName: "lastNetworkId" is found, "LastNetworkId" is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "NetworkCommissioning"
  }
}
