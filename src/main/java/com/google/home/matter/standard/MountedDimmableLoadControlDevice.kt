/*
 * Models the Matter mounted dimmable load control device type as a DeviceType exposing the
 * Identify, OnOff and LevelControl traits. Each trait is resolved lazily from the TraitProvider
 * and cached. The companion object is the DeviceTypeFactory for this type and hands construction
 * to MountedDimmableLoadControlDeviceFactory. Every instance reports that companion as its
 * factory. Equality requires the base check, a matching trait holder and matching metadata.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class MountedDimmableLoadControlDevice internal constructor(
    private val deviceMetadata: Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
    companion object : DeviceTypeFactory<MountedDimmableLoadControlDevice>(MountedDimmableLoadControlDeviceFactory) {
        const val TYPE_ID: String = "home.matter.0000.types.0110"
        const val IS_UTILITY_TYPE: Boolean = false

        override fun toString(): String {
            return "matter.standard.type.MountedDimmableLoadControlDevice"
        }
    }

    override val metadata: Metadata
        get() = deviceMetadata

    override val factory: DeviceTypeFactory<MountedDimmableLoadControlDevice> = Companion

    class StandardTraits internal constructor(traitProvider: TraitProvider) {
        /**
         * Each trait below is requested from traitProvider only when its property is first read,
         * then reused. Any of them may be null, and the three lookups do not depend on one
         * another.
         */
        private val identifyLazy: Lazy<Identify?> = lazy { traitProvider.trait(Identify) }
        val identify: Identify? by identifyLazy

        private val onOffLazy: Lazy<OnOff?> = lazy { traitProvider.trait(OnOff) }
        val onOff: OnOff? by onOffLazy

        private val levelControlLazy: Lazy<LevelControl?> = lazy { traitProvider.trait(LevelControl) }
        val levelControl: LevelControl? by levelControlLazy

        /**
         * Comparing the three properties triggers every pending lazy lookup on both holders. The
         * first mismatch returns false.
         */
        override fun equals(other: Any?): Boolean {
            // Check for self-comparison
            if (this === other) return true

            if (other !is com.google.home.matter.standard.MountedDimmableLoadControlDevice.StandardTraits) return false

            if (identify != other.identify) {
                return false
            }

            if (onOff != other.onOff) {
                return false
            }

            if (levelControl != other.levelControl) {
                return false
            }

            return true
        }

        /**
         * Adds the three trait hashes to 1, with each null trait counting as 0. For example, all
         * three absent gives 1. The sum does not depend on order and wraps silently on Int
         * overflow.
         */
        override fun hashCode(): Int  = 1 + identify.hashCode().plus(onOff.hashCode()).plus(levelControl.hashCode())

        override fun toString(): String = "" + "StandardTraits(" +
          "identify=" + identify + "," +
          "onOff=" + onOff + "," +
          "levelControl=" + levelControl + "," +
          ")"
    }

    /**
     * super.equals runs first, so two devices that differ in base DeviceType state are unequal
     * even if their traits and metadata match.
     */
    override fun equals(other: Any?): Boolean {
        // Check for self-comparison
        if (!super.equals(other)) return false
        if (this === other) return true

        if (other !is com.google.home.matter.standard.MountedDimmableLoadControlDevice) return false

        if (standardTraits != other.standardTraits) {
            return false
        }

        if (other.metadata != metadata) {
            return false
        }

        return true
    }

    /**
     * As in ModeSelectDevice, metadata does not feed the hash; only the trait holder does, which
     * keeps equal devices hashing alike.
     */
    override fun hashCode(): Int  = 1 + standardTraits.hashCode()

    /**
     * Reads the traits straight from standardTraits instead of calling its toString, so printing
     * also resolves all three lazy lookups.
     */
    override fun toString(): String = "" + "MountedDimmableLoadControlDevice(" +
      "metadata=" + metadata + "," +
      "standardTraits=StandardTraits(" +
      "identify=" + standardTraits.identify + "," +
      "onOff=" + standardTraits.onOff + "," +
      "levelControl=" + standardTraits.levelControl + "," +
      ")," +
      ")"
}
