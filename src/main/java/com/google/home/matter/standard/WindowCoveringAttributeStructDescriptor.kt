/*
 * Turns a map of Window Covering attribute fields into an attribute struct. The descriptor map
 * built from Attribute.entries is exposed as fields, and toStruct reads each value back by its
 * Attribute key, casts it to the expected Kotlin type and passes it to
 * WindowCoveringTrait.AttributesImpl. Most attributes are optional and may be absent. The three
 * command and attribute lists, the feature map and the cluster revision must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.WindowCovering.Attribute
import com.google.home.matter.standard.WindowCoveringTrait.ConfigStatus
import com.google.home.matter.standard.WindowCoveringTrait.EndProductType
import com.google.home.matter.standard.WindowCoveringTrait.Feature
import com.google.home.matter.standard.WindowCoveringTrait.Mode
import com.google.home.matter.standard.WindowCoveringTrait.OperationalStatus
import com.google.home.matter.standard.WindowCoveringTrait.SafetyStatus
import com.google.home.matter.standard.WindowCoveringTrait.Type
import com.google.home.toDescriptorMap

/**
 * Has no state beyond the descriptor map, so one instance can serve any number of conversions.
 */
class WindowCoveringAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance at construction. Each read of fields returns this same map rather than
   * rebuilding it.
   */
  private val descriptorMap: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Callers must opt in to the experimental API to call this. Any cast below that fails aborts the
   * whole conversion, and no partial struct is returned.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Nullable casts turn an absent key or a null value into null. A value of a different type
    // still throws ClassCastException.
    val type = fields[Attribute.type] as Type?
    val physicalClosedLimitLift = fields[Attribute.physicalClosedLimitLift] as UShort?
    val physicalClosedLimitTilt = fields[Attribute.physicalClosedLimitTilt] as UShort?
    val currentPositionLift = fields[Attribute.currentPositionLift] as UShort?
    val currentPositionTilt = fields[Attribute.currentPositionTilt] as UShort?
    val numberOfActuationsLift = fields[Attribute.numberOfActuationsLift] as UShort?
    val numberOfActuationsTilt = fields[Attribute.numberOfActuationsTilt] as UShort?
    val configStatus = fields[Attribute.configStatus] as ConfigStatus?
    val currentPositionLiftPercentage = fields[Attribute.currentPositionLiftPercentage] as UByte?
    val currentPositionTiltPercentage = fields[Attribute.currentPositionTiltPercentage] as UByte?
    val operationalStatus = fields[Attribute.operationalStatus] as OperationalStatus?
    val targetPositionLiftPercent100ths =
      fields[Attribute.targetPositionLiftPercent100ths] as UShort?
    val targetPositionTiltPercent100ths =
      fields[Attribute.targetPositionTiltPercent100ths] as UShort?
    val endProductType = fields[Attribute.endProductType] as EndProductType?
    val currentPositionLiftPercent100ths =
      fields[Attribute.currentPositionLiftPercent100ths] as UShort?
    val currentPositionTiltPercent100ths =
      fields[Attribute.currentPositionTiltPercent100ths] as UShort?
    val installedOpenLimitLift = fields[Attribute.installedOpenLimitLift] as UShort?
    val installedClosedLimitLift = fields[Attribute.installedClosedLimitLift] as UShort?
    val installedOpenLimitTilt = fields[Attribute.installedOpenLimitTilt] as UShort?
    val installedClosedLimitTilt = fields[Attribute.installedClosedLimitTilt] as UShort?
    val mode = fields[Attribute.mode] as Mode?
    val safetyStatus = fields[Attribute.safetyStatus] as SafetyStatus?
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    // The list casts only check for a List, because generics are erased. Non-UInt elements would
    // fail later, when an element is used.
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    // Like the other required fields, a missing key here makes the non-null cast throw a
    // NullPointerException.
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    // featureMap is cast to Feature directly, so it must already be a decoded Feature and not a
    // raw number.
    val featureMap = fields[Attribute.featureMap] as Feature
    // clusterRevision has no default. An absent value throws here instead of producing a struct.
    val clusterRevision = fields[Attribute.clusterRevision] as UShort

    // Named arguments tie each value to its parameter, so the order of the reads above does not
    // matter.
    return WindowCoveringTrait.AttributesImpl(
      type = type,
      physicalClosedLimitLift = physicalClosedLimitLift,
      physicalClosedLimitTilt = physicalClosedLimitTilt,
      currentPositionLift = currentPositionLift,
      currentPositionTilt = currentPositionTilt,
      numberOfActuationsLift = numberOfActuationsLift,
      numberOfActuationsTilt = numberOfActuationsTilt,
      configStatus = configStatus,
      currentPositionLiftPercentage = currentPositionLiftPercentage,
      currentPositionTiltPercentage = currentPositionTiltPercentage,
      operationalStatus = operationalStatus,
      targetPositionLiftPercent100ths = targetPositionLiftPercent100ths,
      targetPositionTiltPercent100ths = targetPositionTiltPercent100ths,
      endProductType = endProductType,
      currentPositionLiftPercent100ths = currentPositionLiftPercent100ths,
      currentPositionTiltPercent100ths = currentPositionTiltPercent100ths,
      installedOpenLimitLift = installedOpenLimitLift,
      installedClosedLimitLift = installedClosedLimitLift,
      installedOpenLimitTilt = installedOpenLimitTilt,
      installedClosedLimitTilt = installedClosedLimitTilt,
      mode = mode,
      safetyStatus = safetyStatus,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
