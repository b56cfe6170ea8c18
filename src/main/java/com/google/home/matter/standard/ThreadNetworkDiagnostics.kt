/*
 * Exposes the Thread network diagnostics cluster as a trait. The interface combines the attribute
 * properties with the resetCounts command. Its nested enums give generic code the tag, type, list
 * and nullability of every attribute, and the tag of the one command. Two event classes wrap
 * decoded ConnectionStatus and NetworkFaultChange payloads with their metadata and pass payload
 * fields through by delegation. The companion is the trait factory: it hands MatterTraitFactory
 * the cluster id, the Attributes adapter, the attribute entries, the enum and bitmap adapters, the
 * ThreadNetworkDiagnosticsImpl constructor and the event factories, and it answers attribute
 * lookups by tag or name.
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
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster ThreadNetworkDiagnostics as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ThreadNetworkDiagnostics : MatterTrait, ThreadNetworkDiagnosticsTrait.Attributes, ThreadNetworkDiagnosticsCommands {
  /**
   * Returns the companion object, so every instance reports the same factory, the one that knows
   * the Attribute entries and both event factories.
   */
  override val factory: TraitFactory<ThreadNetworkDiagnostics>
    get() = Companion

  /**
   * In ThreadNetworkDiagnosticsImpl this looks up attribute.tag in attributeList, so the answer
   * depends on how that list was filled when the attributes were read.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * ThreadNetworkDiagnosticsImpl checks command.tag against acceptedCommandList, so for
   * resetCounts it looks for 0x0.
   */
  fun supports(command: Command): Boolean

  /**
   * tag is the id carried in payloads and matched by getAttributeById. typeName is the string that
   * the companion's enum and bitmap adapter maps use as keys. isList marks list-valued attributes.
   * isNullable is true for the 65 cluster attributes and false for the five global ones. Every
   * entry uses NoOpDescriptor.
   */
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
     * Tags run without gaps from 0x0 to 0x40 in declaration order, and
     * Attributes.getFieldValueById maps the same numbers to the same properties. A new entry needs
     * a matching case there, in Attributes.Adapter read and write, and in the attribute struct
     * descriptor.
     */
    channel("channel", 0x0u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    routingRole("routingRole", 0x1u, "RoutingRoleEnum", Type.Enum, false, NoOpDescriptor, true),
    networkName("networkName", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    panId("panId", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    extendedPanId("extendedPanId", 0x4u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    meshLocalPrefix("meshLocalPrefix", 0x5u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    overrunCount("overrunCount", 0x6u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    /**
     * neighborTable and routeTable are Type.Struct with isList true, so the value is a list of
     * NeighborTableStruct or RouteTableStruct, not a single struct.
     */
    neighborTable("neighborTable", 0x7u, "NeighborTableStruct", Type.Struct, true, NoOpDescriptor, true),
    routeTable("routeTable", 0x8u, "RouteTableStruct", Type.Struct, true, NoOpDescriptor, true),
    partitionId("partitionId", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    weighting("weighting", 0xau, "UShort", Type.UShort, false, NoOpDescriptor, true),
    dataVersion("dataVersion", 0xbu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    stableDataVersion("stableDataVersion", 0xcu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    leaderRouterId("leaderRouterId", 0xdu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    detachedRoleCount("detachedRoleCount", 0xeu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    childRoleCount("childRoleCount", 0xfu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    routerRoleCount("routerRoleCount", 0x10u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    leaderRoleCount("leaderRoleCount", 0x11u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    attachAttemptCount("attachAttemptCount", 0x12u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    partitionIdChangeCount("partitionIdChangeCount", 0x13u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    betterPartitionAttachAttemptCount("betterPartitionAttachAttemptCount", 0x14u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    parentChangeCount("parentChangeCount", 0x15u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    txTotalCount("txTotalCount", 0x16u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txUnicastCount("txUnicastCount", 0x17u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txBroadcastCount("txBroadcastCount", 0x18u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txAckRequestedCount("txAckRequestedCount", 0x19u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txAckedCount("txAckedCount", 0x1au, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txNoAckRequestedCount("txNoAckRequestedCount", 0x1bu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txDataCount("txDataCount", 0x1cu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txDataPollCount("txDataPollCount", 0x1du, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txBeaconCount("txBeaconCount", 0x1eu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txBeaconRequestCount("txBeaconRequestCount", 0x1fu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txOtherCount("txOtherCount", 0x20u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txRetryCount("txRetryCount", 0x21u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txDirectMaxRetryExpiryCount("txDirectMaxRetryExpiryCount", 0x22u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txIndirectMaxRetryExpiryCount("txIndirectMaxRetryExpiryCount", 0x23u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txErrCcaCount("txErrCcaCount", 0x24u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txErrAbortCount("txErrAbortCount", 0x25u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    txErrBusyChannelCount("txErrBusyChannelCount", 0x26u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxTotalCount("rxTotalCount", 0x27u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxUnicastCount("rxUnicastCount", 0x28u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxBroadcastCount("rxBroadcastCount", 0x29u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxDataCount("rxDataCount", 0x2au, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxDataPollCount("rxDataPollCount", 0x2bu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxBeaconCount("rxBeaconCount", 0x2cu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxBeaconRequestCount("rxBeaconRequestCount", 0x2du, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxOtherCount("rxOtherCount", 0x2eu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxAddressFilteredCount("rxAddressFilteredCount", 0x2fu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxDestAddrFilteredCount("rxDestAddrFilteredCount", 0x30u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxDuplicatedCount("rxDuplicatedCount", 0x31u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrNoFrameCount("rxErrNoFrameCount", 0x32u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrUnknownNeighborCount("rxErrUnknownNeighborCount", 0x33u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrInvalidSrcAddrCount("rxErrInvalidSrcAddrCount", 0x34u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrSecCount("rxErrSecCount", 0x35u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrFcsCount("rxErrFcsCount", 0x36u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    rxErrOtherCount("rxErrOtherCount", 0x37u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    activeTimestamp("activeTimestamp", 0x38u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    pendingTimestamp("pendingTimestamp", 0x39u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    delay("delay", 0x3au, "UInt", Type.UInt, false, NoOpDescriptor, true),
    /**
     * securityPolicy and operationalDatasetComponents are single structs, so isList is false here,
     * unlike the two table attributes.
     */
    securityPolicy("securityPolicy", 0x3bu, "SecurityPolicy", Type.Struct, false, NoOpDescriptor, true),
    channelPage0Mask("channelPage0Mask", 0x3cu, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    operationalDatasetComponents("operationalDatasetComponents", 0x3du, "OperationalDatasetComponents", Type.Struct, false, NoOpDescriptor, true),
    /**
     * typeName NetworkFaultEnum equals the key of that enum's adapter in the companion's map, and
     * isList true makes the value a list of faults.
     */
    activeNetworkFaultsList("activeNetworkFaultsList", 0x3eu, "NetworkFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    extAddress("extAddress", 0x3fu, "ULong", Type.ULong, false, NoOpDescriptor, true),
    rloc16("rloc16", 0x40u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * From here the tags jump to the 0xfff8 range and isNullable turns false. No entry has tag
     * 0xfffa, so getAttributeById(0xfffau) returns null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * typeName Feature equals the single key of the bitmap adapter map passed to
     * MatterTraitFactory.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * One ThreadNetworkDiagnosticsAttributeStructDescriptor is created here and shared.
     * ThreadNetworkDiagnosticsTrait.Attributes returns it as its descriptor.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ThreadNetworkDiagnosticsAttributeStructDescriptor()
    }
  }

  /**
   * tag is the command id that supports(command) looks for in acceptedCommandList.
   * ResetCountsCommand.requestId is built with the same 0x0.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    resetCounts("ResetCounts", 0x0u);
  }

  /**
   * Implements ConnectionStatus by delegating to data, so event.connectionStatus reads straight
   * from the decoded payload.
   */
  class ConnectionStatusEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThreadNetworkDiagnosticsTrait.ConnectionStatus,
  ) : Event, ThreadNetworkDiagnosticsTrait.ConnectionStatus by data {
    /**
     * Set once per event from the scoped id with tag 0x0 under cluster 0x35, so every
     * ConnectionStatusEvent carries the same eventId.
     */
    override val eventId: String = ThreadNetworkDiagnosticsTrait.ConnectionStatusImpl.id.toString()

    /**
     * The constructor takes milliseconds since the epoch; for example, 1500 becomes an Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the data object itself, so generic code sees the ConnectionStatus struct and,
     * through it, the EventFields descriptor.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ConnectionStatusEvent($eventName, $timestamp, $data)"

    /**
     * The single field has tag 0x0 and is nullable, which matches
     * ConnectionStatusImpl.Adapter.read reading it with getNullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      connectionStatus("connectionStatus", 0x0u, "ConnectionStatusEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by tag through toDescriptorMap, and built once when the descriptor object is
            // created.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The cast is to a nullable enum, so a missing key and an explicit null both give
            // ConnectionStatusImpl(null). A value of another type throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThreadNetworkDiagnosticsTrait.ConnectionStatusImpl(fields[connectionStatus] as ThreadNetworkDiagnosticsTrait.ConnectionStatusEnum?)
          }
      }
    }

    /**
     * MatterEventFactory receives the scoped id, the event name, the payload adapter and this
     * constructor. The constructor's parameters are event name, epoch milliseconds, importance,
     * event number and payload.
     */
    companion object :
      EventFactory<ConnectionStatusEvent>(
        MatterEventFactory(ThreadNetworkDiagnosticsTrait.ConnectionStatusImpl.id, "ConnectionStatus", ThreadNetworkDiagnosticsTrait.ConnectionStatusImpl.Adapter, ::ConnectionStatusEvent)
      )
  }

  /**
   * Same shape as ConnectionStatusEvent. Delegation to data exposes current and previous directly
   * on the event.
   */
  class NetworkFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThreadNetworkDiagnosticsTrait.NetworkFaultChange,
  ) : Event, ThreadNetworkDiagnosticsTrait.NetworkFaultChange by data {
    /**
     * Uses the scoped event id with tag 0x1, distinct from ConnectionStatus's 0x0.
     */
    override val eventId: String = ThreadNetworkDiagnosticsTrait.NetworkFaultChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "NetworkFaultChangeEvent($eventName, $timestamp, $data)"

    /**
     * Both fields are nullable NetworkFaultEnum lists: tag 0x0 is current and tag 0x1 is previous,
     * as NetworkFaultChangeImpl.Adapter reads and writes them.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      current("current", 0x0u, "NetworkFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "NetworkFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The List casts are unchecked because of type erasure. A list of other element types
            // passes here and fails only when an element is used as NetworkFaultEnum. Absent keys
            // give null lists.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThreadNetworkDiagnosticsTrait.NetworkFaultChangeImpl(fields[current] as List<ThreadNetworkDiagnosticsTrait.NetworkFaultEnum>?, fields[previous] as List<ThreadNetworkDiagnosticsTrait.NetworkFaultEnum>?)
          }
      }
    }

    /**
     * The name NetworkFaultChange is also the key for this factory in the trait factory's event
     * map.
     */
    companion object :
      EventFactory<NetworkFaultChangeEvent>(
        MatterEventFactory(ThreadNetworkDiagnosticsTrait.NetworkFaultChangeImpl.id, "NetworkFaultChange", ThreadNetworkDiagnosticsTrait.NetworkFaultChangeImpl.Adapter, ::NetworkFaultChangeEvent)
      )
  }

  /**
   * The enum map keys are the typeName strings used by Attribute and EventFields entries. The
   * bitmap key is featureMap's typeName. The event map keys are the names given to each
   * MatterEventFactory. A rename has to change both places.
   */
  companion object :
    TraitFactory<ThreadNetworkDiagnostics>(
      MatterTraitFactory(
        ThreadNetworkDiagnosticsTrait.id,
        ThreadNetworkDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ConnectionStatusEnum" to ThreadNetworkDiagnosticsTrait.ConnectionStatusEnum.adapter, "NetworkFaultEnum" to ThreadNetworkDiagnosticsTrait.NetworkFaultEnum.adapter, "RoutingRoleEnum" to ThreadNetworkDiagnosticsTrait.RoutingRoleEnum.adapter),
        mapOf("Feature" to ThreadNetworkDiagnosticsTrait.Feature.adapter),
        ::ThreadNetworkDiagnosticsImpl,
        mapOf("ConnectionStatus" to ConnectionStatusEvent, "NetworkFaultChange" to NetworkFaultChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans the 70 entries in order and returns the first whose tag matches, or null when none
     * does, for example 0xfffau. No two entries share a tag.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "channel" is found but "Channel" is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    /**
     * Prints the trait name only, with no attribute values.
     */
    override fun toString(): String = "ThreadNetworkDiagnostics"
  }
}
