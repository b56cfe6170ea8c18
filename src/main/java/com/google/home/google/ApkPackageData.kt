/*
 * Holds an app package's metadata and converts it to and from proto message types. Each nested
 * type has a toProto that fills a builder and a companion toObject that reads it back. The outer
 * conversions delegate to the nested ones, so icon dimensions pass through AppIcon and then
 * Dimensions. Optional fields are written only when non-null and read back as null when their
 * Boolean check fails.
 */
package com.google.home.google

import com.google.android.gms.internal.home.SetupLocalizedTextProto
import com.google.android.gms.internal.home.SetupLinkProto
import com.google.android.gms.internal.home.ApkPublisherProto
import com.google.android.gms.internal.home.ApkPackageDataProto
import com.google.android.gms.internal.home.AppIconProto
import com.google.android.gms.internal.home.AppIconDimensionsProto

public data class ApkPackageData(
    public val applicationId: String,
    public val appName: String,
    public val icon: AppIcon?,
    public val tagline: SetupLocalizedTextProto?,
    public val publisher: Publisher,
    public val onlyShowIfInstalled: Boolean,
) {

    public data class AppIcon(
        public val url: SetupLinkProto?,
        public val darkThemeUrl: SetupLinkProto?,
        public val dimensions: Dimensions?,
    ) {

        public fun toProto(): AppIconProto {
            val builder = AppIconProto.zzh()
            // A null field is skipped, so the builder field stays unset instead of receiving null.
            url?.let(builder::zza)
            darkThemeUrl?.let(builder::zzb)
            dimensions?.let { builder.zzc(it.toProto()) }
            return builder.zzJ()
        }

        public companion object {
            /**
             * Each field is read only when the Boolean check before it returns true, so an empty
             * proto gives an AppIcon with all three fields null.
             */
            public fun toObject(proto: AppIconProto): AppIcon =
                AppIcon(
                    url = proto.takeIf { it.zza() }?.zzb(),
                    darkThemeUrl = proto.takeIf { it.zzc() }?.zzd(),
                    dimensions = proto.takeIf { it.zzf() }?.zzg()?.let(Dimensions::toObject),
                )
        }
    }

    public data class Dimensions(public val height: ULong, public val width: ULong) {
        public fun toProto(): AppIconDimensionsProto {
            val builder = AppIconDimensionsProto.zzc()
            // toLong keeps the bits and toObject's toULong restores them, so ULong.MAX_VALUE is
            // stored as -1 and comes back unchanged.
            builder.zza(height.toLong())
            builder.zzb(width.toLong())
            return builder.zzJ()
        }

        public companion object {
            public fun toObject(proto: AppIconDimensionsProto): Dimensions =
                Dimensions(
                    height = proto.zza().toULong(),
                    width = proto.zzb().toULong(),
                )
        }
    }

    public enum class Publisher(public val proto: ApkPublisherProto) {
        UNKNOWN(ApkPublisherProto.UNKNOWN),
        GOOGLE_HOME(ApkPublisherProto.GOOGLE_HOME),
        HANDSET_MANUFACTURER(ApkPublisherProto.HANDSET_MANUFACTURER),
        VENDOR_OWNED(ApkPublisherProto.VENDOR_OWNED),
        ;

        public fun toProto(): ApkPublisherProto = proto

        public companion object {
            /**
             * Any proto value with no matching entry maps to UNKNOWN instead of throwing.
             */
            public fun fromProto(proto: ApkPublisherProto): Publisher =
                Publisher.values().firstOrNull { it.proto == proto } ?: UNKNOWN
        }
    }

    public fun toProto(): ApkPackageDataProto {
        val builder = ApkPackageDataProto.zzj()
        builder.zza(applicationId)
        builder.zzb(appName)
        builder.zze(publisher.toProto())
        builder.zzf(onlyShowIfInstalled)
        icon?.let { builder.zzc(it.toProto()) }
        tagline?.let(builder::zzd)
        return builder.zzJ()
    }

    public companion object {
        /**
         * Mirrors toProto: the icon is rebuilt through AppIcon.toObject only when its check
         * passes, and the publisher goes through fromProto.
         */
        public fun toObject(proto: ApkPackageDataProto): ApkPackageData =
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
