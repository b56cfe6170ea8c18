/*
 * Builds the Ethernet diagnostics attribute struct from a map of field values keyed by attribute
 * descriptors. The field table comes from the attribute enum entries through toDescriptorMap.
 * toStruct reads each value back with those same enum keys, casts it to its Kotlin type, and
 * passes all fourteen values in order to AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

@OptIn(HomeExperimentalApi::class)
internal class EthernetNetworkDiagnosticsStructDescriptor : StructDescriptor {
  /**
   * Built once per instance; the fields getter returns this same map on every read.
   */
  private val fieldDescriptors =
    EthernetNetworkDiagnostics.Attribute.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These nine casts are to nullable types, so a missing key or a null value gives null, while a
    // value of another type throws ClassCastException; the five casts from generatedCommandList on
    // are non-null, so those keys must hold values or toStruct throws.
    val phyRate = fields[EthernetNetworkDiagnostics.Attribute.phyRate] as EthernetNetworkDiagnosticsTrait.PhyRateEnum?
    val fullDuplex = fields[EthernetNetworkDiagnostics.Attribute.fullDuplex] as Boolean?
    val packetRxCount = fields[EthernetNetworkDiagnostics.Attribute.packetRxCount] as ULong?
    val packetTxCount = fields[EthernetNetworkDiagnostics.Attribute.packetTxCount] as ULong?
    val txErrCount = fields[EthernetNetworkDiagnostics.Attribute.txErrCount] as ULong?
    val collisionCount = fields[EthernetNetworkDiagnostics.Attribute.collisionCount] as ULong?
    val overrunCount = fields[EthernetNetworkDiagnostics.Attribute.overrunCount] as ULong?
    val carrierDetect = fields[EthernetNetworkDiagnostics.Attribute.carrierDetect] as Boolean?
    val timeSinceReset = fields[EthernetNetworkDiagnostics.Attribute.timeSinceReset] as ULong?
    val generatedCommandList = fields[EthernetNetworkDiagnostics.Attribute.generatedCommandList] as List<UInt>
    // A List cast checks only that the value is a List; element types are erased, so a wrong
    // element type fails later, when an element is read as UInt.
    val acceptedCommandList = fields[EthernetNetworkDiagnostics.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[EthernetNetworkDiagnostics.Attribute.attributeList] as List<UInt>
    val featureMap = fields[EthernetNetworkDiagnostics.Attribute.featureMap] as EthernetNetworkDiagnosticsTrait.Feature
    val clusterRevision = fields[EthernetNetworkDiagnostics.Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must match AttributesImpl's parameters; swapping
    // two ULong counts would still compile but would label them wrongly.
    return EthernetNetworkDiagnosticsTrait.AttributesImpl(
      phyRate,
      fullDuplex,
      packetRxCount,
      packetTxCount,
      txErrCount,
      collisionCount,
      overrunCount,
      carrierDetect,
      timeSinceReset,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )
  }
}
