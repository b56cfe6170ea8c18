/*
 * Rebuilds the RVC operational state attribute set from decoded field values. The descriptor map
 * comes from the Attribute entries, and toStruct casts each of the eleven values and passes them
 * in order to RvcOperationalStateTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** <code>StructDescriptor</code> for the `RvcOperationalStateTrait.Attributes` struct. */
public class RvcOperationalStateAttributeStructDescriptor : StructDescriptor {

  private val descriptorMap = RvcOperationalState.Attribute.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override public fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {

    // The six nullable casts, from phaseList through operationalError, give null for a missing
    // field. A present value of the wrong class throws ClassCastException, and list element types
    // are erased, so they are not checked here.
    val phaseList: List<String>? =
      fields[RvcOperationalState.Attribute.phaseList] as List<String>?
    val currentPhase: UByte? = fields[RvcOperationalState.Attribute.currentPhase] as UByte?
    val countdownTime: UInt? = fields[RvcOperationalState.Attribute.countdownTime] as UInt?
    val operationalStateList: List<RvcOperationalStateTrait.OperationalStateStruct>? =
      fields[RvcOperationalState.Attribute.operationalStateList]
        as List<RvcOperationalStateTrait.OperationalStateStruct>?
    val operationalState: UByte? = fields[RvcOperationalState.Attribute.operationalState] as UByte?
    val operationalError: RvcOperationalStateTrait.ErrorStateStruct? =
      fields[RvcOperationalState.Attribute.operationalError]
        as RvcOperationalStateTrait.ErrorStateStruct?
    val generatedCommandList: List<UInt> =
      fields[RvcOperationalState.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList, this cast and every one after it is non-null. A missing command
    // list, attributeList, featureMap or clusterRevision makes toStruct throw instead of returning
    // a partial struct.
    val acceptedCommandList: List<UInt> =
      fields[RvcOperationalState.Attribute.acceptedCommandList] as List<UInt>
    val attributeList: List<UInt> = fields[RvcOperationalState.Attribute.attributeList] as List<UInt>
    val featureMap: RvcOperationalStateTrait.Feature =
      fields[RvcOperationalState.Attribute.featureMap] as RvcOperationalStateTrait.Feature
    val clusterRevision: UShort = fields[RvcOperationalState.Attribute.clusterRevision] as UShort

    // Values are passed by position, so their order must match the AttributesImpl constructor
    // parameters.
    return RvcOperationalStateTrait.AttributesImpl(
      phaseList,
      currentPhase,
      countdownTime,
      operationalStateList,
      operationalState,
      operationalError,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
