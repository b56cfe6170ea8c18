/*
 * Describes the Geofence trait to the generic layer. The Attribute enum gives each attribute's
 * property name, tag, type name, kind and nullability. The companion factory joins the cluster id,
 * the attribute adapter, the enum and bitmap adapters keyed by type name, and GeofenceImpl's
 * constructor. Tag and name lookups search Attribute.entries, so every tag here pairs with a case
 * in GeofenceTrait.Attributes.getFieldValueById and a step in its Adapter.
 */
package com.google.home.google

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

/** The Google trait Geofence: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Geofence : MatterTrait, GeofenceTrait.Attributes {
  /**
   * Every instance returns the one companion, so all Geofence objects share a factory.
   */
  override val factory: TraitFactory<Geofence>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * The type names "LocationState" and "Feature" are the keys the companion registers their
   * adapters under. isNullable mirrors the property types: it is true for the twelve trait
   * attributes and false for the five list, bitmap and revision attributes.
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
    currentGeofenceRadius("currentGeofenceRadius", 0x0u, "Double", Type.Double, false, NoOpDescriptor, true),
    agentId("agentId", 0x1u, "String", Type.String, false, NoOpDescriptor, true),
    structureId("structureId", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    durationSinceRebootSeconds("durationSinceRebootSeconds", 0x3u, "Long", Type.Long, false, NoOpDescriptor, true),
    addressId("addressId", 0x4u, "String", Type.String, false, NoOpDescriptor, true),
    /**
     * isList makes this a list of Double, matching the List<Double>? property.
     */
    supportedGeofenceRadii("supportedGeofenceRadii", 0x5u, "Double", Type.Double, true, NoOpDescriptor, true),
    agentDeviceId("agentDeviceId", 0x6u, "String", Type.String, false, NoOpDescriptor, true),
    clientEnvironment("clientEnvironment", 0x7u, "ClientEnvironment", Type.Struct, false, NoOpDescriptor, true),
    locationState("locationState", 0x8u, "LocationState", Type.Enum, false, NoOpDescriptor, true),
    observedTimestampSeconds("observedTimestampSeconds", 0x9u, "Long", Type.Long, false, NoOpDescriptor, true),
    localizedEventTime("localizedEventTime", 0xau, "String", Type.String, false, NoOpDescriptor, true),
    accuracyInMeters("accuracyInMeters", 0xbu, "Double", Type.Double, false, NoOpDescriptor, true),
    /**
     * No entry uses 0xfffa, so looking that tag up gives null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = GeofenceAttributeStructDescriptor()
    }
  }


  companion object :
    TraitFactory<Geofence>(
      MatterTraitFactory(
        GeofenceTrait.id,
        GeofenceTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("LocationState" to GeofenceTrait.LocationState.adapter),
        mapOf("Feature" to GeofenceTrait.Feature.adapter),
        ::GeofenceImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the 17 entries: 0x8u gives locationState, and an unlisted tag such as
     * 0xcu gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "locationState" is found but the payload name "LocationState"
     * is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Geofence"
  }
}
