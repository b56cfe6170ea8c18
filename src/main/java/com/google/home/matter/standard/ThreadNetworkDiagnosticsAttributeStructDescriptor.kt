/*
 * Turns a map of decoded Thread network diagnostics attribute values into an AttributesImpl
 * struct, and exposes the attribute field table used to look those values up. The table is built
 * once per descriptor from the ThreadNetworkDiagnostics.Attribute entries, and fields hands it out
 * unchanged. toStruct then reads every attribute by its Field key and casts it to the matching
 * AttributesImpl property type. Cluster-specific attributes are cast to nullable types, so an
 * absent key yields null. The five global attributes at the end are cast to non-null types, so
 * they must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

/** StructDescriptor for the Attribute class. */
public class ThreadNetworkDiagnosticsAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once, when the descriptor is constructed: toDescriptorMap turns the Attribute entries
   * into a map keyed by UInt, one lookup per entry, and reading fields never rebuilds it.
   */
  private val descriptorMap: Map<UInt, Field> = ThreadNetworkDiagnostics.Attribute.entries.toDescriptorMap()

  /**
   * Returns the one map built at construction rather than building a new one, so repeated reads
   * are cheap and all return the same instance.
   */
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each property is fetched with fields[key], so keys that AttributesImpl does not use are
   * ignored and a missing key reads as null. The nullable casts accept that null. The casts on
   * generatedCommandList, acceptedCommandList, attributeList, featureMap and clusterRevision do
   * not, so a map lacking any of those makes toStruct throw. For example, a map holding only those
   * five entries builds a struct whose channel, networkName and every other cluster attribute are
   * null. A value of the wrong runtime type, such as an Int stored under channel instead of a
   * UShort, fails its cast with ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Arguments are passed by name, so their order here need not match the constructor's parameter
    // order. The List casts check only that the value is a List. Element types such as
    // NeighborTableStruct, RouteTableStruct or NetworkFaultEnum are erased at run time, so a list
    // holding the wrong elements passes here and fails only when an element is later read as that
    // type. The ByteArray, enum and struct casts, by contrast, check the full runtime type at this
    // point.
    return ThreadNetworkDiagnosticsTrait.AttributesImpl(
      channel = fields[ThreadNetworkDiagnostics.Attribute.channel] as UShort?,
      routingRole = fields[ThreadNetworkDiagnostics.Attribute.routingRole] as ThreadNetworkDiagnosticsTrait.RoutingRoleEnum?,
      networkName = fields[ThreadNetworkDiagnostics.Attribute.networkName] as String?,
      panId = fields[ThreadNetworkDiagnostics.Attribute.panId] as UShort?,
      extendedPanId = fields[ThreadNetworkDiagnostics.Attribute.extendedPanId] as ULong?,
      meshLocalPrefix = fields[ThreadNetworkDiagnostics.Attribute.meshLocalPrefix] as ByteArray?,
      overrunCount = fields[ThreadNetworkDiagnostics.Attribute.overrunCount] as ULong?,
      neighborTable = fields[ThreadNetworkDiagnostics.Attribute.neighborTable] as List<ThreadNetworkDiagnosticsTrait.NeighborTableStruct>?,
      routeTable = fields[ThreadNetworkDiagnostics.Attribute.routeTable] as List<ThreadNetworkDiagnosticsTrait.RouteTableStruct>?,
      partitionId = fields[ThreadNetworkDiagnostics.Attribute.partitionId] as UInt?,
      weighting = fields[ThreadNetworkDiagnostics.Attribute.weighting] as UShort?,
      dataVersion = fields[ThreadNetworkDiagnostics.Attribute.dataVersion] as UShort?,
      stableDataVersion = fields[ThreadNetworkDiagnostics.Attribute.stableDataVersion] as UShort?,
      leaderRouterId = fields[ThreadNetworkDiagnostics.Attribute.leaderRouterId] as UByte?,
      detachedRoleCount = fields[ThreadNetworkDiagnostics.Attribute.detachedRoleCount] as UShort?,
      childRoleCount = fields[ThreadNetworkDiagnostics.Attribute.childRoleCount] as UShort?,
      routerRoleCount = fields[ThreadNetworkDiagnostics.Attribute.routerRoleCount] as UShort?,
      leaderRoleCount = fields[ThreadNetworkDiagnostics.Attribute.leaderRoleCount] as UShort?,
      attachAttemptCount = fields[ThreadNetworkDiagnostics.Attribute.attachAttemptCount] as UShort?,
      partitionIdChangeCount = fields[ThreadNetworkDiagnostics.Attribute.partitionIdChangeCount] as UShort?,
      betterPartitionAttachAttemptCount =
        fields[ThreadNetworkDiagnostics.Attribute.betterPartitionAttachAttemptCount] as UShort?,
      parentChangeCount = fields[ThreadNetworkDiagnostics.Attribute.parentChangeCount] as UShort?,
      txTotalCount = fields[ThreadNetworkDiagnostics.Attribute.txTotalCount] as UInt?,
      txUnicastCount = fields[ThreadNetworkDiagnostics.Attribute.txUnicastCount] as UInt?,
      txBroadcastCount = fields[ThreadNetworkDiagnostics.Attribute.txBroadcastCount] as UInt?,
      txAckRequestedCount = fields[ThreadNetworkDiagnostics.Attribute.txAckRequestedCount] as UInt?,
      txAckedCount = fields[ThreadNetworkDiagnostics.Attribute.txAckedCount] as UInt?,
      txNoAckRequestedCount = fields[ThreadNetworkDiagnostics.Attribute.txNoAckRequestedCount] as UInt?,
      txDataCount = fields[ThreadNetworkDiagnostics.Attribute.txDataCount] as UInt?,
      txDataPollCount = fields[ThreadNetworkDiagnostics.Attribute.txDataPollCount] as UInt?,
      txBeaconCount = fields[ThreadNetworkDiagnostics.Attribute.txBeaconCount] as UInt?,
      txBeaconRequestCount = fields[ThreadNetworkDiagnostics.Attribute.txBeaconRequestCount] as UInt?,
      txOtherCount = fields[ThreadNetworkDiagnostics.Attribute.txOtherCount] as UInt?,
      txRetryCount = fields[ThreadNetworkDiagnostics.Attribute.txRetryCount] as UInt?,
      txDirectMaxRetryExpiryCount =
        fields[ThreadNetworkDiagnostics.Attribute.txDirectMaxRetryExpiryCount] as UInt?,
      txIndirectMaxRetryExpiryCount =
        fields[ThreadNetworkDiagnostics.Attribute.txIndirectMaxRetryExpiryCount] as UInt?,
      txErrCcaCount = fields[ThreadNetworkDiagnostics.Attribute.txErrCcaCount] as UInt?,
      txErrAbortCount = fields[ThreadNetworkDiagnostics.Attribute.txErrAbortCount] as UInt?,
      txErrBusyChannelCount = fields[ThreadNetworkDiagnostics.Attribute.txErrBusyChannelCount] as UInt?,
      rxTotalCount = fields[ThreadNetworkDiagnostics.Attribute.rxTotalCount] as UInt?,
      rxUnicastCount = fields[ThreadNetworkDiagnostics.Attribute.rxUnicastCount] as UInt?,
      rxBroadcastCount = fields[ThreadNetworkDiagnostics.Attribute.rxBroadcastCount] as UInt?,
      rxDataCount = fields[ThreadNetworkDiagnostics.Attribute.rxDataCount] as UInt?,
      rxDataPollCount = fields[ThreadNetworkDiagnostics.Attribute.rxDataPollCount] as UInt?,
      rxBeaconCount = fields[ThreadNetworkDiagnostics.Attribute.rxBeaconCount] as UInt?,
      rxBeaconRequestCount = fields[ThreadNetworkDiagnostics.Attribute.rxBeaconRequestCount] as UInt?,
      rxOtherCount = fields[ThreadNetworkDiagnostics.Attribute.rxOtherCount] as UInt?,
      rxAddressFilteredCount = fields[ThreadNetworkDiagnostics.Attribute.rxAddressFilteredCount] as UInt?,
      rxDestAddrFilteredCount = fields[ThreadNetworkDiagnostics.Attribute.rxDestAddrFilteredCount] as UInt?,
      rxDuplicatedCount = fields[ThreadNetworkDiagnostics.Attribute.rxDuplicatedCount] as UInt?,
      rxErrNoFrameCount = fields[ThreadNetworkDiagnostics.Attribute.rxErrNoFrameCount] as UInt?,
      rxErrUnknownNeighborCount =
        fields[ThreadNetworkDiagnostics.Attribute.rxErrUnknownNeighborCount] as UInt?,
      rxErrInvalidSrcAddrCount =
        fields[ThreadNetworkDiagnostics.Attribute.rxErrInvalidSrcAddrCount] as UInt?,
      rxErrSecCount = fields[ThreadNetworkDiagnostics.Attribute.rxErrSecCount] as UInt?,
      rxErrFcsCount = fields[ThreadNetworkDiagnostics.Attribute.rxErrFcsCount] as UInt?,
      rxErrOtherCount = fields[ThreadNetworkDiagnostics.Attribute.rxErrOtherCount] as UInt?,
      activeTimestamp = fields[ThreadNetworkDiagnostics.Attribute.activeTimestamp] as ULong?,
      pendingTimestamp = fields[ThreadNetworkDiagnostics.Attribute.pendingTimestamp] as ULong?,
      delay = fields[ThreadNetworkDiagnostics.Attribute.delay] as UInt?,
      securityPolicy = fields[ThreadNetworkDiagnostics.Attribute.securityPolicy] as ThreadNetworkDiagnosticsTrait.SecurityPolicy?,
      channelPage0Mask = fields[ThreadNetworkDiagnostics.Attribute.channelPage0Mask] as ByteArray?,
      operationalDatasetComponents =
        fields[ThreadNetworkDiagnostics.Attribute.operationalDatasetComponents] as ThreadNetworkDiagnosticsTrait.OperationalDatasetComponents?,
      activeNetworkFaultsList =
        fields[ThreadNetworkDiagnostics.Attribute.activeNetworkFaultsList] as List<ThreadNetworkDiagnosticsTrait.NetworkFaultEnum>?,
      extAddress = fields[ThreadNetworkDiagnostics.Attribute.extAddress] as ULong?,
      rloc16 = fields[ThreadNetworkDiagnostics.Attribute.rloc16] as UShort?,
      generatedCommandList = fields[ThreadNetworkDiagnostics.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ThreadNetworkDiagnostics.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ThreadNetworkDiagnostics.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ThreadNetworkDiagnostics.Attribute.featureMap] as ThreadNetworkDiagnosticsTrait.Feature,
      clusterRevision = fields[ThreadNetworkDiagnostics.Attribute.clusterRevision] as UShort,
    )
  }
}
