/*
 * Models a device whose parts are exposed as three standard traits, built on DeviceType with
 * metadata, trait, event and parts providers passed in. The nested StandardTraits looks up each
 * trait from the TraitProvider when it is first read and keeps the result. Device equality,
 * hashing and string output all go through these traits, so calling them triggers the lookups. The
 * companion object acts as the type's factory and holds its type id.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class TemperatureSensorDevice(
    override val metadata: DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

    /** Standard traits exposed by this device type */
    class StandardTraits(traitProvider: TraitProvider) {
        /**
         * Each lazy property asks traitProvider once, on first read, then returns the stored value
         * on later reads.
         */
        val identify by lazy { traitProvider.trait(Identify) }
        val temperatureMeasurement by lazy { traitProvider.trait(TemperatureMeasurement) }
        val thermostatUserInterfaceConfiguration by lazy {
            traitProvider.trait(ThermostatUserInterfaceConfiguration)
        }

        override fun toString(): String =
            "StandardTraits(identify=${identify},temperatureMeasurement=${temperatureMeasurement},thermostatUserInterfaceConfiguration=${thermostatUserInterfaceConfiguration},)"

        /**
         * Starts at 1 and adds each trait's hash. For example, hashes 2, 3 and 4 give 10. Because
         * addition ignores order, traits with swapped hashes give the same result.
         */
        override fun hashCode(): Int {
            var acc = 1
            acc += identify.hashCode()
            acc += temperatureMeasurement.hashCode()
            acc += thermostatUserInterfaceConfiguration.hashCode()
            return acc
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is StandardTraits -> return false
            }
            return identify == other.identify &&
                temperatureMeasurement == other.temperatureMeasurement &&
                thermostatUserInterfaceConfiguration == other.thermostatUserInterfaceConfiguration
        }
    }

    override val factory: DeviceTypeFactory<TemperatureSensorDevice>
        get() = Companion

    /**
     * Returns true only when DeviceType.equals passes and both standardTraits and metadata also
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            when {
                this === other -> return true
                other !is TemperatureSensorDevice -> return false
            }
            return standardTraits == other.standardTraits && other.metadata == metadata
        }

        return false
    }

    /**
     * Leaves metadata out, so devices that differ only in metadata share a hash. Equal devices
     * still hash alike because their standardTraits are equal.
     */
    override fun hashCode(): Int {
        var acc = 1
        acc += standardTraits.hashCode()
        return acc
    }

    override fun toString(): String =
        "TemperatureSensorDevice(" +
            "metadata=$metadata," +
            "standardTraits=StandardTraits" +
            "(" +
            "identify=${standardTraits.identify}," +
            "temperatureMeasurement=${standardTraits.temperatureMeasurement}," +
            "thermostatUserInterfaceConfiguration=${standardTraits.thermostatUserInterfaceConfiguration}," +
            ")," +
            ")"

    /**
     * The companion is what factory returns, so every instance shares this one factory object.
     */
    companion object : DeviceTypeFactory<TemperatureSensorDevice>(TemperatureSensorDeviceFactory) {
        const val IS_UTILITY_TYPE: Boolean = false
        const val TYPE_ID: String = "home.matter.0000.types.0302"

        override fun toString(): String = "matter.standard.type.TemperatureSensorDevice"
    }
}
