package com.google.home.google

import com.google.android.gms.internal.home.zzhv
import com.google.android.gms.internal.home.zzhx
import com.google.android.gms.internal.home.zzrb
import com.google.android.gms.internal.home.zzrc
import com.google.android.gms.internal.home.zzre
import com.google.android.gms.internal.home.zzrh

public data class ApkPackageData(
    public val applicationId: String,
    public val appName: String,
    public val icon: AppIcon?,
    public val tagline: zzhv?,
    public val publisher: Publisher,
    public val onlyShowIfInstalled: Boolean,
) {

    public data class AppIcon(
        public val url: zzhx?,
        public val darkThemeUrl: zzhx?,
        public val dimensions: Dimensions?,
    ) {

        public fun toProto(): zzre {
            val builder = zzre.zzh()
            url?.let(builder::zza)
            darkThemeUrl?.let(builder::zzb)
            dimensions?.let { builder.zzc(it.toProto()) }
            return builder.zzJ()
        }

        public companion object {
            public fun toObject(proto: zzre): AppIcon =
                AppIcon(
                    url = proto.takeIf { it.zza() }?.zzb(),
                    darkThemeUrl = proto.takeIf { it.zzc() }?.zzd(),
                    dimensions = proto.takeIf { it.zzf() }?.zzg()?.let(Dimensions::toObject),
                )
        }
    }

    public data class Dimensions(public val height: ULong, public val width: ULong) {
        public fun toProto(): zzrh {
            val builder = zzrh.zzc()
            // toLong keeps the bits, so a value above Long.MAX_VALUE is stored as a negative
            // number, and toULong in toObject turns it back: ULong.MAX_VALUE goes out as -1 and
            // returns unchanged.
            builder.zza(height.toLong())
            builder.zzb(width.toLong())
            return builder.zzJ()
        }

        public companion object {
            public fun toObject(proto: zzrh): Dimensions =
                Dimensions(
                    height = proto.zza().toULong(),
                    width = proto.zzb().toULong(),
                )
        }
    }

    public enum class Publisher(public val proto: zzrb) {
        UNKNOWN(zzrb.UNKNOWN),
        GOOGLE_HOME(zzrb.GOOGLE_HOME),
        HANDSET_MANUFACTURER(zzrb.HANDSET_MANUFACTURER),
        VENDOR_OWNED(zzrb.VENDOR_OWNED),
        ;

        public fun toProto(): zzrb = proto

        public companion object {
            /**
             * Any proto value that no entry carries becomes UNKNOWN, so such a value does not
             * survive a round trip.
             */
            public fun fromProto(proto: zzrb): Publisher =
                Publisher.values().firstOrNull { it.proto == proto } ?: UNKNOWN
        }
    }

    public fun toProto(): zzrc {
        val builder = zzrc.zzj()
        builder.zza(applicationId)
        builder.zzb(appName)
        builder.zze(publisher.toProto())
        builder.zzf(onlyShowIfInstalled)
        // A null icon or tagline leaves its field unset, so toObject gives null back.
        icon?.let { builder.zzc(it.toProto()) }
        tagline?.let(builder::zzd)
        return builder.zzJ()
    }

    public companion object {
        /**
         * Each optional field is read only when its check on the proto passes; otherwise it stays
         * null.
         */
        public fun toObject(proto: zzrc): ApkPackageData =
            ApkPackageData(
                applicationId = proto.zza(),
                appName = proto.zzb(),
                icon = proto.takeIf { it.zzc() }?.zzd()?.let(AppIcon::toObject),
                tagline = proto.takeIf { it.zzf() }?.zzg(),
                publisher = Publisher.fromProto(proto.zzh()),
                onlyShowIfInstalled = proto.zzi(),
            )
    }
}
