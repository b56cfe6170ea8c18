/*
 * Turns a map of field values keyed by OperationalState attribute fields into the OperationalState
 * trait's attribute struct. The descriptor publishes its field set through fields, and toStruct
 * looks up each attribute in the given map and casts it to the Kotlin type the struct expects. The
 * map's values must already be decoded into those types, because no conversion happens here.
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

internal class OperationalStateAttributeStructDescriptor : StructDescriptor {
    /**
     * Built from every entry of OperationalState.Attribute, so the descriptor covers all
     * attributes of the cluster.
     */
    override val fields = OperationalState.Attribute.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // The first six casts are nullable, so a missing key yields null; the last five are
        // non-null casts, so a missing or null entry throws, as does a value of the wrong class.
        // For List types only the List itself is checked, not its element type.
        return OperationalStateTrait.AttributesImpl(
            phaseList = fields[OperationalState.Attribute.phaseList] as List<String>?,
            currentPhase = fields[OperationalState.Attribute.currentPhase] as UByte?,
            countdownTime = fields[OperationalState.Attribute.countdownTime] as UInt?,
            operationalStateList = fields[OperationalState.Attribute.operationalStateList] as List<OperationalStateTrait.OperationalStateStruct>?,
            operationalState = fields[OperationalState.Attribute.operationalState] as OperationalStateTrait.OperationalStateEnum?,
            operationalError = fields[OperationalState.Attribute.operationalError] as OperationalStateTrait.ErrorStateStruct?,
            generatedCommandList = fields[OperationalState.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[OperationalState.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[OperationalState.Attribute.attributeList] as List<UInt>,
            featureMap = fields[OperationalState.Attribute.featureMap] as OperationalStateTrait.Feature,
            clusterRevision = fields[OperationalState.Attribute.clusterRevision] as UShort,
        )
    }
}
