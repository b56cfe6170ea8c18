/*
 * Converts a product's setup details between the ChipSetup data class and the ChipSetupProto
 * message, in both directions. toProto always copies the six string properties, converts the
 * nested images and instructions only when they are non-null, and lets the chosen DeviceType
 * object write its own device-type message into the same builder. The companion extension toObject
 * reverses this: it reads nested messages only behind their presence checks and resolves the
 * device type through DeviceType.fromProto.
 */
package com.google.home.google

import com.google.android.gms.internal.home.BlindsDeviceTypeProto
import com.google.android.gms.internal.home.BridgeDeviceTypeProto
import com.google.android.gms.internal.home.ChipSetupProtoBuilder
import com.google.android.gms.internal.home.EntertainmentDeviceTypeProto
import com.google.android.gms.internal.home.HubDeviceTypeProto
import com.google.android.gms.internal.home.HvacDeviceTypeProto
import com.google.android.gms.internal.home.LightDeviceTypeProto
import com.google.android.gms.internal.home.LockDeviceTypeProto
import com.google.android.gms.internal.home.MiscDeviceTypeProto
import com.google.android.gms.internal.home.PlugDeviceTypeProto
import com.google.android.gms.internal.home.PumpDeviceTypeProto
import com.google.android.gms.internal.home.SensorDeviceTypeProto
import com.google.android.gms.internal.home.SwitchDeviceTypeProto
import com.google.android.gms.internal.home.ThermostatDeviceTypeProto
import com.google.android.gms.internal.home.ChipSetupProto

/**
 * The four nullable properties are the only optional parts; the six strings are always written to
 * and read from the message.
 */
data class ChipSetup(
    val productName: String,
    val productDescription: String,
    val androidPackageName: String,
    val productBeforeImage: Resource?,
    val productAfterImage: Resource?,
    val instructionalVideo: String,
    val customerSupportUrl: String,
    val privacyPolicyUrl: String,
    val customInstructions: CustomInstructions?,
    val deviceType: DeviceType?,
) {
    sealed class DeviceType {
        /**
         * Each implementation below calls one builder setter of its own with a message from its
         * own device-type proto.
         */
        abstract fun setToProto(builder: ChipSetupProtoBuilder)

        companion object {
            // Subtracts one from the message's case number and maps the result onto the thirteen
            // objects in declaration order. For example, a case of 6 gives index 5 and so Light,
            // while a case of 14 or more falls to else and returns null.
            fun fromProto(proto: ChipSetupProto): DeviceType? {
                val deviceTypeCase = proto.zzM()
                // A case of 0 is not treated like an unmapped case: instead of returning null it
                // throws NullPointerException, which also escapes through toObject.
                if (deviceTypeCase == 0) {
                    throw NullPointerException()
                }
                // Case numbers start at 1
                return when (deviceTypeCase - 1) {
                    0 -> Blinds
                    1 -> Bridge
                    2 -> Entertainment
                    3 -> Hub
                    4 -> Hvac
                    5 -> Light
                    6 -> Lock
                    7 -> Misc
                    8 -> Plug
                    9 -> Pump
                    10 -> Sensor
                    11 -> Switch
                    12 -> Thermostat
                    else -> null
                }
            }
        }
    }

    object Blinds : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzj(BlindsDeviceTypeProto.zza())
        }
    }

    object Bridge : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzk(BridgeDeviceTypeProto.zza())
        }
    }

    object Entertainment : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzl(EntertainmentDeviceTypeProto.zza())
        }
    }

    object Hub : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzm(HubDeviceTypeProto.zza())
        }
    }

    object Hvac : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzn(HvacDeviceTypeProto.zza())
        }
    }

    object Light : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzo(LightDeviceTypeProto.zza())
        }
    }

    object Lock : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzp(LockDeviceTypeProto.zza())
        }
    }

    object Misc : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzq(MiscDeviceTypeProto.zza())
        }
    }

    object Plug : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzr(PlugDeviceTypeProto.zza())
        }
    }

    object Pump : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzs(PumpDeviceTypeProto.zza())
        }
    }

    object Sensor : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzt(SensorDeviceTypeProto.zza())
        }
    }

    object Switch : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzu(SwitchDeviceTypeProto.zza())
        }
    }

    object Thermostat : DeviceType() {
        override fun setToProto(builder: ChipSetupProtoBuilder) {
            builder.zzv(ThermostatDeviceTypeProto.zza())
        }
    }

    /**
     * Builds a fresh message from this instance, setting the string properties first and then the
     * optional parts.
     */
    fun toProto(): ChipSetupProto {
        val builder = ChipSetupProto.zzn()
        builder.zza(productName)
        builder.zzb(productDescription)
        builder.zzc(androidPackageName)
        builder.zzf(instructionalVideo)
        builder.zzg(customerSupportUrl)
        builder.zzh(privacyPolicyUrl)

        // A null optional property is skipped entirely, so no setter is called for it rather than
        // an empty value being written.
        productBeforeImage?.let { builder.zzd(it.toProto()) }
        productAfterImage?.let { builder.zze(it.toProto()) }
        customInstructions?.let { builder.zzi(it.toProto()) }
        // The DeviceType object chooses which setter to call on the shared builder.
        deviceType?.let { it.setToProto(builder) }

        return builder.zzJ() as ChipSetupProto
    }

    companion object {
        /**
         * Because this extension is declared inside the companion, callers need ChipSetup's
         * companion in scope, as in with(ChipSetup) { proto.toObject() }. Resource and
         * CustomInstructions are called the same way below.
         */
        fun ChipSetupProto.toObject(): ChipSetup {
            val productName = zza()
            val productDescription = zzb()
            val androidPackageName = zzc()
            // zzd guards the read of zzf, so the before image stays null when that check is false.
            // zzg and zzl guard the after image and the custom instructions in the same way.
            val productBeforeImage = if (zzd()) with(Resource) { zzf().toObject() } else null
            val productAfterImage = if (zzg()) with(Resource) { zzh().toObject() } else null
            val instructionalVideo = zzi()
            val customerSupportUrl = zzj()
            val privacyPolicyUrl = zzk()
            val customInstructions = if (zzl()) with(CustomInstructions) { zzm().toObject() } else null
            // Reads the case number from the whole message, so this line can throw as described in
            // fromProto.
            val deviceType = DeviceType.fromProto(this)

            return ChipSetup(
                productName,
                productDescription,
                androidPackageName,
                productBeforeImage,
                productAfterImage,
                instructionalVideo,
                customerSupportUrl,
                privacyPolicyUrl,
                customInstructions,
                deviceType,
            )
        }
    }
}
