/*
 * Rebuilds an Occupancy Sensing attributes object from a map of field values keyed by
 * OccupancySensing.Attribute. The field map comes from the Attribute enum entries. toStruct reads
 * each entry and casts it to the attribute's Kotlin type, such as the occupancy bitmap, the
 * hold-time limits struct or the UByte thresholds. It then passes the results by position to
 * OccupancySensingTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class OccupancySensingAttributeStructDescriptor : StructDescriptor {
  /**
   * Derived from all entries of the OccupancySensing Attribute enum rather than listed by hand.
   */
  override val fields = OccupancySensing.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi // StructDescriptor
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {

    // Argument order must follow the AttributesImpl constructor, because the values are passed by
    // position. The fourteen sensor attributes are cast to nullable types, so a key absent from
    // the map simply yields null. The command lists, attribute list, feature map and cluster
    // revision are cast to non-null types and throw when missing or null. A value of the wrong
    // type throws ClassCastException.
    return OccupancySensingTrait.AttributesImpl(
        fields[OccupancySensing.Attribute.occupancy] as OccupancySensingTrait.OccupancyBitmap?, // occupancy
        fields[OccupancySensing.Attribute.occupancySensorType] as OccupancySensingTrait.OccupancySensorTypeEnum?, // occupancySensorType
        fields[OccupancySensing.Attribute.occupancySensorTypeBitmap] as OccupancySensingTrait.OccupancySensorTypeBitmap?, // occupancySensorTypeBitmap
        fields[OccupancySensing.Attribute.holdTime] as UShort?, // holdTime
        fields[OccupancySensing.Attribute.holdTimeLimits] as OccupancySensingTrait.HoldTimeLimitsStruct?, // holdTimeLimits
        fields[OccupancySensing.Attribute.pirOccupiedToUnoccupiedDelay] as UShort?, // pirOccupiedToUnoccupiedDelay
        fields[OccupancySensing.Attribute.pirUnoccupiedToOccupiedDelay] as UShort?, // pirUnoccupiedToOccupiedDelay
        fields[OccupancySensing.Attribute.pirUnoccupiedToOccupiedThreshold] as UByte?, // pirUnoccupiedToOccupiedThreshold
        fields[OccupancySensing.Attribute.ultrasonicOccupiedToUnoccupiedDelay] as UShort?, // ultrasonicOccupiedToUnoccupiedDelay
        fields[OccupancySensing.Attribute.ultrasonicUnoccupiedToOccupiedDelay] as UShort?, // ultrasonicUnoccupiedToOccupiedDelay
        fields[OccupancySensing.Attribute.ultrasonicUnoccupiedToOccupiedThreshold] as UByte?, // ultrasonicUnoccupiedToOccupiedThreshold
        fields[OccupancySensing.Attribute.physicalContactOccupiedToUnoccupiedDelay] as UShort?, // physicalContactOccupiedToUnoccupiedDelay
        fields[OccupancySensing.Attribute.physicalContactUnoccupiedToOccupiedDelay] as UShort?, // physicalContactUnoccupiedToOccupiedDelay
        fields[OccupancySensing.Attribute.physicalContactUnoccupiedToOccupiedThreshold] as UByte?, // physicalContactUnoccupiedToOccupiedThreshold
        fields[OccupancySensing.Attribute.generatedCommandList] as List<UInt>, // generatedCommandList
        fields[OccupancySensing.Attribute.acceptedCommandList] as List<UInt>, // acceptedCommandList
        fields[OccupancySensing.Attribute.attributeList] as List<UInt>, // attributeList
        fields[OccupancySensing.Attribute.featureMap] as OccupancySensingTrait.Feature, // featureMap
        fields[OccupancySensing.Attribute.clusterRevision] as UShort, // clusterRevision
      )
  }
}
