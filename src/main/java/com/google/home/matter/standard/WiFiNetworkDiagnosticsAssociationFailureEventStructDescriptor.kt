/*
 * Turns a decoded field map for the Wi-Fi diagnostics AssociationFailure event into its struct.
 * `fields` exposes a descriptor map built once from the event's field entries, and `toStruct`
 * reads each value back with that entry as the Field key.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Builds AssociationFailure event structs from their field values. */
internal class WiFiNetworkDiagnosticsAssociationFailureEventStructDescriptor @OptIn(HomeExperimentalApi::class) constructor() :
  StructDescriptor {
  private val eventFieldMap: Map<UInt, Field> =
    WiFiNetworkDiagnostics.AssociationFailureEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = eventFieldMap

  /**
   * Both values use nullable casts, so a missing key or a null value becomes null; a value of any
   * other type throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    WiFiNetworkDiagnosticsTrait.AssociationFailureImpl(
      associationFailureCause =
        fields[WiFiNetworkDiagnostics.AssociationFailureEvent.EventFields.associationFailureCause]
          as WiFiNetworkDiagnosticsTrait.AssociationFailureCauseEnum?,
      status = fields[WiFiNetworkDiagnostics.AssociationFailureEvent.EventFields.status] as UShort?,
    )
}
