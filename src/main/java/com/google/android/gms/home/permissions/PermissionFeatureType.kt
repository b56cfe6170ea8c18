package com.google.android.gms.home.permissions

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.home.FeatureProto

/**
 * Represents a type of feature associated with a permission request.
 */
@SafeParcelable.Class(creator = "FeatureTypeCreator")
class PermissionFeatureType @SafeParcelable.Constructor constructor(
    @SafeParcelable.Field(getter = "getFeatureType", id = 1) private val featureType: String,
    @SafeParcelable.Field(getter = "getFeatureId", id = 2) private val featureId: Int,
) : AbstractSafeParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionFeatureType> = FeatureTypeCreator()

        /**
         * Feature associated with the permission request is unspecified.
         */
        private val unspecified = PermissionFeatureType(
            featureType = "FEATURE_UNSPECIFIED",
            featureId = FeatureProto.FEATURE_UNSPECIFIED.number,
        )

        private val faceLibrary = PermissionFeatureType(
            featureType = "FEATURE_FACE_LIBRARY",
            featureId = FeatureProto.FEATURE_FACE_LIBRARY.number,
        )

        private val professionalMonitoring = PermissionFeatureType(
            featureType = "FEATURE_PROFESSIONAL_MONITORING",
            featureId = FeatureProto.FEATURE_PROFESSIONAL_MONITORING.number,
        )

        private val presenceSensing = PermissionFeatureType(
            featureType = "FEATURE_PRESENCE_SENSING",
            featureId = FeatureProto.FEATURE_PRESENCE_SENSING.number,
        )

        /**
         * Each FeatureProto value except UNRECOGNIZED maps to one of the shared instances above, so those
         * must be declared before this list or they would still be null here. A value with no
         * branch of its own falls back to unspecified.
         */
        private val allFeatures = FeatureProto.values()
            .filterNot { it == FeatureProto.UNRECOGNIZED }
            .map { zzansValue ->
                when (zzansValue) {
                    FeatureProto.FEATURE_UNSPECIFIED -> unspecified
                    FeatureProto.FEATURE_FACE_LIBRARY -> faceLibrary
                    FeatureProto.FEATURE_PROFESSIONAL_MONITORING -> professionalMonitoring
                    FeatureProto.FEATURE_PRESENCE_SENSING -> presenceSensing
                    else -> unspecified
                }
            }

        init {
            // The id lookup is built but not kept.
            allFeatures.associateBy { it.featureId }
        }
    }

    /**
     * Two instances are equal when both featureType and featureId match, even if neither is one of
     * the shared instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionFeatureType) return false

        return featureType == other.featureType &&
            featureId == other.featureId
    }

    override fun hashCode(): Int {
        var result = featureType.hashCode()
        // Combines the string hash with the id. For example, an id of 2 gives 31 times the string
        // hash plus 2; the int arithmetic wraps on overflow.
        result = 31 * result + featureId
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginHeader = SafeParcelWriter.beginObjectHeader(dest)
        // Field ids 1 and 2 must match the ids in the field annotations, because the creator reads
        // the values back by id.
        SafeParcelWriter.writeString(dest, 1, featureType, false)
        SafeParcelWriter.writeInt(dest, 2, featureId)
        SafeParcelWriter.finishObjectHeader(dest, beginHeader)
    }
}
