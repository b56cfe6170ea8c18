/*
 * Builds a Closure Control AttributesImpl struct from values keyed by attribute field, using a
 * field table made from every ClosureControl.Attribute entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ClosureControlAttributeDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    ClosureControl.Attribute.entries.toDescriptorMap<ClosureControl.Attribute>()

  /**
   * The first six values use nullable casts, so a missing key becomes null. The last five use
   * non-null casts, so the map must hold a value for each or the cast throws. The list casts check
   * only that a value is a List, not its element type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ClosureControlTrait.AttributesImpl(
      countdownTime =
        fields[ClosureControl.Attribute.countdownTime] as UInt?,
      mainState =
        fields[ClosureControl.Attribute.mainState] as ClosureControlTrait.MainStateEnum?,
      currentErrorList =
        fields[ClosureControl.Attribute.currentErrorList] as List<@JvmSuppressWildcards
        ClosureControlTrait.ClosureErrorEnum>?,
      overallCurrentState = fields[ClosureControl.Attribute.overallCurrentState] as
        ClosureControlTrait.OverallCurrentStateStruct?,
      overallTargetState =
        fields[ClosureControl.Attribute.overallTargetState] as
          ClosureControlTrait.OverallTargetStateStruct?,
      latchControlModes = fields[ClosureControl.Attribute.latchControlModes] as
        ClosureControlTrait.LatchControlModesBitmap?,
      generatedCommandList =
        fields[ClosureControl.Attribute.generatedCommandList] as List<@JvmSuppressWildcards UInt>,
      acceptedCommandList =
        fields[ClosureControl.Attribute.acceptedCommandList] as List<@JvmSuppressWildcards UInt>,
      attributeList =
        fields[ClosureControl.Attribute.attributeList] as List<@JvmSuppressWildcards UInt>,
      featureMap = fields[ClosureControl.Attribute.featureMap] as ClosureControlTrait.Feature,
      clusterRevision = fields[ClosureControl.Attribute.clusterRevision] as UShort,
    )
}
