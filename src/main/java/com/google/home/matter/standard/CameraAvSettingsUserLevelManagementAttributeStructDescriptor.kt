/*
 * Turns a map of decoded values for the camera AV settings user-level management attributes into
 * one typed attributes struct. The fields property lists the Field keys this descriptor covers.
 * toStruct reads each of those keys back out of the value map and casts it to the type the struct
 * constructor expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort
import kotlin.UByte

internal class CameraAvSettingsUserLevelManagementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built from every Attribute entry, keyed by UInt. This includes the command lists, attribute
   * list, feature map and revision that toStruct later reads.
   */
  override val fields: Map<UInt, Field> =
    CameraAvSettingsUserLevelManagement.Attribute.entries.toDescriptorMap()

  /**
   * A key with no entry yields null, so optional attributes such as zoomMax just end up null. The
   * last five casts are to non-null types, so a missing generatedCommandList, acceptedCommandList,
   * attributeList, featureMap or clusterRevision makes the cast throw. A wrong runtime class
   * throws ClassCastException. The List casts check only that the value is a List, not its element
   * type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct =
      CameraAvSettingsUserLevelManagementTrait.AttributesImpl(
        mptzPosition = fields[CameraAvSettingsUserLevelManagement.Attribute.mptzPosition]
          as CameraAvSettingsUserLevelManagementTrait.MptzStruct?,
        maxPresets = fields[CameraAvSettingsUserLevelManagement.Attribute.maxPresets]
          as UByte?,
        mptzPresets = fields[CameraAvSettingsUserLevelManagement.Attribute.mptzPresets]
          as List<CameraAvSettingsUserLevelManagementTrait.MptzPresetStruct>?,
        dptzStreams = fields[CameraAvSettingsUserLevelManagement.Attribute.dptzStreams]
          as List<CameraAvSettingsUserLevelManagementTrait.DptzStruct>?,
        zoomMax = fields[CameraAvSettingsUserLevelManagement.Attribute.zoomMax] as UByte?,
        tiltMin = fields[CameraAvSettingsUserLevelManagement.Attribute.tiltMin] as Short?,
        tiltMax = fields[CameraAvSettingsUserLevelManagement.Attribute.tiltMax] as Short?,
        panMin = fields[CameraAvSettingsUserLevelManagement.Attribute.panMin] as Short?,
        panMax = fields[CameraAvSettingsUserLevelManagement.Attribute.panMax] as Short?,
        movementState = fields[CameraAvSettingsUserLevelManagement.Attribute.movementState]
          as CameraAvSettingsUserLevelManagementTrait.PhysicalMovementEnum?,
        generatedCommandList = fields[CameraAvSettingsUserLevelManagement.Attribute.generatedCommandList]
          as List<UInt>,
        acceptedCommandList = fields[CameraAvSettingsUserLevelManagement.Attribute.acceptedCommandList]
          as List<UInt>,
        attributeList = fields[CameraAvSettingsUserLevelManagement.Attribute.attributeList]
          as List<UInt>,
        featureMap = fields[CameraAvSettingsUserLevelManagement.Attribute.featureMap]
          as CameraAvSettingsUserLevelManagementTrait.Feature,
        clusterRevision = fields[CameraAvSettingsUserLevelManagement.Attribute.clusterRevision]
            as UShort
      )
}
