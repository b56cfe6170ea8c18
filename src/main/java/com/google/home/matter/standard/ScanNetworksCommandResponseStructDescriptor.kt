/*
 * Turns a map of field values into a ScanNetworksCommand Response, and exposes that response's
 * field table, built once from the CommandFields entries. toStruct reads the status, the debug
 * text and the two lists of scan results by Field key. It casts each one and builds the Response.
 * Only networkingStatus must be present. The lists and the text become null when their keys are
 * absent.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for ScanNetworksCommand.Response */
public class ScanNetworksCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Evaluated once for each instance, so every read of fields shares this map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ScanNetworksCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The parameter named fields hides the property, so reads go by Field key.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null enum cast: a missing or null status throws.
    val networkingStatus =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Response.CommandFields.networkingStatus]
        as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // Nullable casts follow. For the lists, only the List class is checked: the element types are
    // erased, so a list holding other objects passes here and fails only when an element is later
    // used as a scan result struct.
    val debugText =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Response.CommandFields.debugText]
        as String?
    val wiFiScanResults =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Response.CommandFields.wiFiScanResults]
        as List<NetworkCommissioningTrait.WiFiInterfaceScanResultStruct>?
    val threadScanResults =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Response.CommandFields.threadScanResults]
        as List<NetworkCommissioningTrait.ThreadInterfaceScanResultStruct>?
    return NetworkCommissioningTrait.ScanNetworksCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      wiFiScanResults = wiFiScanResults,
      threadScanResults = threadScanResults,
    )
  }
}
