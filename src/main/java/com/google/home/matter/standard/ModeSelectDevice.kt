/*
 * Models the Matter mode-select device type as a DeviceType whose only standard trait, ModeSelect,
 * is looked up lazily from the TraitProvider. The companion object is the DeviceTypeFactory for
 * this type. It hands construction to ModeSelectDeviceFactory and carries the type id, and each
 * instance reports that companion as its factory. Two devices are equal when the base DeviceType
 * check, the trait holder and the metadata all match.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class ModeSelectDevice internal constructor(
    private val deviceMetadata: Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
    companion object : DeviceTypeFactory<ModeSelectDevice>(ModeSelectDeviceFactory) {
        const val TYPE_ID: String = "home.matter.0000.types.0027"
        const val IS_UTILITY_TYPE: Boolean = false

        override fun toString(): String {
            return "matter.standard.type.ModeSelectDevice"
        }
    }

    override val metadata: Metadata
        get() = deviceMetadata

    override val factory: DeviceTypeFactory<ModeSelectDevice> = Companion

    class StandardTraits internal constructor(traitProvider: TraitProvider) {
        /**
         * The trait is requested from traitProvider only on the first read of modeSelect and then
         * cached. The result is nullable, so callers must handle a device that has no ModeSelect.
         */
        private val modeSelectLazy: Lazy<ModeSelect?> = lazy { traitProvider.trait(ModeSelect) }
        val modeSelect: ModeSelect? by modeSelectLazy

        override fun equals(other: Any?): Boolean {
            // Check for self-comparison
            if (this === other) return true

            if (other !is com.google.home.matter.standard.ModeSelectDevice.StandardTraits) return false

            if (modeSelect != other.modeSelect) {
                return false
            }

            return true
        }

        /**
         * Kotlin's hashCode on a nullable value gives 0 for null, so a holder with no ModeSelect
         * hashes to 1. Reading modeSelect here forces the lazy lookup.
         */
        override fun hashCode(): Int  = 1 + modeSelect.hashCode()

        override fun toString(): String = "" + "StandardTraits(" +
          "modeSelect=" + modeSelect + "," +
          ")"
    }

    override fun equals(other: Any?): Boolean {
        // Check for self-comparison
        if (!super.equals(other)) return false
        if (this === other) return true

        if (other !is com.google.home.matter.standard.ModeSelectDevice) return false

        if (standardTraits != other.standardTraits) {
            return false
        }

        if (other.metadata != metadata) {
            return false
        }

        return true
    }

    /**
     * Metadata is left out of the hash. This stays consistent with equals, because equal devices
     * must already have equal standardTraits.
     */
    override fun hashCode(): Int  = 1 + standardTraits.hashCode()

    override fun toString(): String = "" + "ModeSelectDevice(" +
      "metadata=" + metadata + "," +
      "standardTraits=StandardTraits(" +
      "modeSelect=" + standardTraits.modeSelect + "," +
      ")," +
      ")"
}
