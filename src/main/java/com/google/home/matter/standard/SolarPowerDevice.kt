/*
 * SolarPowerDevice is a device type built from the given trait, event and parts providers, with
 * its metadata and its single standard trait, Identify, held in StandardTraits. Identify is looked
 * up lazily from the trait provider the first time it is read. Equality combines the base
 * DeviceType check with standardTraits and metadata, and the companion object serves as the
 * factory.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Class for SolarPowerDevice DeviceType. */
class SolarPowerDevice(metadata: DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
        public
        val standardTraits: StandardTraits) : DeviceType(traitProvider, eventProvider,
        partsProvider) {
    override val factory: DeviceTypeFactory<SolarPowerDevice> = Companion
    override val metadata: DeviceType.Metadata = metadata

    class StandardTraits(
        traitProvider: TraitProvider) {
        /** Trait implementation for Identify. */
        public val identify: Identify? by lazy { traitProvider.trait(Identify) }
        override fun equals(other: Any?):
            Boolean {
            if (this ===
                other) {
                return true
            }
            if (other !is StandardTraits) {
                return false
            }
            if (identify != other.identify) {
                return false
            }
            return true
        }
        override fun hashCode():
            Int = (identify?.hashCode() ?: 0) + 1
        override fun toString():
            String = "StandardTraits(identify=$identify,)"
    }
    override fun equals(other: Any?):
        Boolean {
        // The base check runs before the identity shortcut, so base inequality rejects first.
        if (!super.equals(other)) {
            return false
        }
        if (this ===
            other) {
            return true
        }
        if (other !is SolarPowerDevice) {
            return false
        }
        if (standardTraits != other.standardTraits) {
            return false
        }
        if (other.metadata != metadata) {
            return false
        }
        return true
    }
    override fun hashCode():
        Int {
        // Hash uses only standardTraits, which equals also compares, so equal devices hash alike.
        var result = standardTraits.hashCode()
        result = result + 1
        return result
    }
    /**
     * Reading identify here triggers its lazy lookup.
     */
    override fun toString() = "SolarPowerDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},),)"
    companion object : DeviceTypeFactory<SolarPowerDevice>(
        SolarPowerDeviceFactory) {
        const val IS_UTILITY_TYPE = false
        const val TYPE_ID = "home.matter.0000.types.0017"
        override
        fun toString(): String = "matter.standard.type.SolarPowerDevice"
    }
}
