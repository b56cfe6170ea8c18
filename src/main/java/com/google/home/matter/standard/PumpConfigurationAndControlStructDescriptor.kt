package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A struct descriptor for converting a collection of attributes of the
 * [PumpConfigurationAndControl] cluster into a [PumpConfigurationAndControlTrait.Attributes] instance.
 */
public class PumpConfigurationAndControlStructDescriptor : StructDescriptor {
    /** The fields of the cluster's attributes, keyed off their field/tag ids. */
    override val fields: Map<UInt, Field> =
        PumpConfigurationAndControl.Attribute.entries.toDescriptorMap()

    /** Creates a struct instance from a collection of fields, keyed off their fields. */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        PumpConfigurationAndControlTrait.AttributesImpl(
            maxPressure =
                fields[PumpConfigurationAndControl.Attribute.maxPressure] as Short?,
            maxSpeed = fields[PumpConfigurationAndControl.Attribute.maxSpeed] as UShort?,
            maxFlow = fields[PumpConfigurationAndControl.Attribute.maxFlow] as UShort?,
            minConstPressure =
                fields[PumpConfigurationAndControl.Attribute.minConstPressure] as Short?,
            maxConstPressure =
                fields[PumpConfigurationAndControl.Attribute.maxConstPressure] as Short?,
            minCompPressure =
                fields[PumpConfigurationAndControl.Attribute.minCompPressure] as Short?,
            maxCompPressure =
                fields[PumpConfigurationAndControl.Attribute.maxCompPressure] as Short?,
            minConstSpeed =
                fields[PumpConfigurationAndControl.Attribute.minConstSpeed] as UShort?,
            maxConstSpeed =
                fields[PumpConfigurationAndControl.Attribute.maxConstSpeed] as UShort?,
            minConstFlow =
                fields[PumpConfigurationAndControl.Attribute.minConstFlow] as UShort?,
            maxConstFlow =
                fields[PumpConfigurationAndControl.Attribute.maxConstFlow] as UShort?,
            minConstTemp =
                fields[PumpConfigurationAndControl.Attribute.minConstTemp] as Short?,
            maxConstTemp =
                fields[PumpConfigurationAndControl.Attribute.maxConstTemp] as Short?,
            pumpStatus =
                fields[PumpConfigurationAndControl.Attribute.pumpStatus] as
                    PumpConfigurationAndControlTrait.PumpStatusBitmap?,
            effectiveOperationMode =
                fields[PumpConfigurationAndControl.Attribute.effectiveOperationMode] as
                    PumpConfigurationAndControlTrait.OperationModeEnum?,
            effectiveControlMode =
                fields[PumpConfigurationAndControl.Attribute.effectiveControlMode] as
                    PumpConfigurationAndControlTrait.ControlModeEnum?,
            capacity = fields[PumpConfigurationAndControl.Attribute.capacity] as Short?,
            speed = fields[PumpConfigurationAndControl.Attribute.speed] as UShort?,
            lifetimeRunningHours =
                fields[PumpConfigurationAndControl.Attribute.lifetimeRunningHours] as UInt?,
            power = fields[PumpConfigurationAndControl.Attribute.power] as UInt?,
            lifetimeEnergyConsumed =
                fields[PumpConfigurationAndControl.Attribute.lifetimeEnergyConsumed] as UInt?,
            operationMode =
                fields[PumpConfigurationAndControl.Attribute.operationMode] as
                    PumpConfigurationAndControlTrait.OperationModeEnum?,
            controlMode =
                fields[PumpConfigurationAndControl.Attribute.controlMode] as
                    PumpConfigurationAndControlTrait.ControlModeEnum?,
            generatedCommandList =
                fields[PumpConfigurationAndControl.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList =
                fields[PumpConfigurationAndControl.Attribute.acceptedCommandList] as List<UInt>,
            attributeList =
                fields[PumpConfigurationAndControl.Attribute.attributeList] as List<UInt>,
            featureMap =
                fields[PumpConfigurationAndControl.Attribute.featureMap] as
                    PumpConfigurationAndControlTrait.Feature,
            clusterRevision =
                fields[PumpConfigurationAndControl.Attribute.clusterRevision] as UShort,
        )
}
