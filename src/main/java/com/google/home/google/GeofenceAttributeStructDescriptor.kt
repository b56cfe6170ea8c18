/*
 * Turns a map of Geofence attribute fields into a GeofenceTrait.AttributesImpl struct. The fields
 * property exposes the attribute descriptors keyed by id, built from every Geofence.Attribute
 * entry. toStruct then looks up each attribute in the supplied map and casts the value to its
 * declared type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** Describes the attributes of the Geofence trait as a struct. */
internal class GeofenceAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per instance from all Geofence.Attribute entries through toDescriptorMap.
   */
  override val fields: Map<UInt, Field> =
    Geofence.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Geofence-specific values are cast as nullable, so a missing key simply yields null. The five
    // common fields (both command lists, attributeList, featureMap and clusterRevision) are cast
    // as non-null, so a missing or null entry throws. A value of the wrong class also throws, but
    // list element types are not checked by the cast.
    return GeofenceTrait.AttributesImpl(
      currentGeofenceRadius =
        fields[Geofence.Attribute.currentGeofenceRadius] as Double?,
      agentId =
        fields[Geofence.Attribute.agentId] as String?,
      structureId =
        fields[Geofence.Attribute.structureId] as String?,
      durationSinceRebootSeconds =
        fields[Geofence.Attribute.durationSinceRebootSeconds] as Long?,
      addressId =
        fields[Geofence.Attribute.addressId] as String?,
      supportedGeofenceRadii =
        fields[Geofence.Attribute.supportedGeofenceRadii] as List<Double>?,
      agentDeviceId =
        fields[Geofence.Attribute.agentDeviceId] as String?,
      clientEnvironment =
        fields[Geofence.Attribute.clientEnvironment] as GeofenceTrait.ClientEnvironment?,
      locationState =
        fields[Geofence.Attribute.locationState] as GeofenceTrait.LocationState?,
      observedTimestampSeconds =
        fields[Geofence.Attribute.observedTimestampSeconds] as Long?,
      localizedEventTime =
        fields[Geofence.Attribute.localizedEventTime] as String?,
      accuracyInMeters =
        fields[Geofence.Attribute.accuracyInMeters] as Double?,
      generatedCommandList =
        fields[Geofence.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[Geofence.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[Geofence.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Geofence.Attribute.featureMap] as GeofenceTrait.Feature,
      clusterRevision =
        fields[Geofence.Attribute.clusterRevision] as UShort,
    )
  }
}
