/*
 * Holds the error details of a failed commissioning: a required Google error code plus an optional
 * Matter status type and value. The object travels as a safe parcel, written by writeToParcel and
 * read by CREATOR. The MatterStatusType enum lists status kinds with their numeric ids.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects
import kotlin.jvm.JvmField

@SafeParcelable.Class(creator = "MatterCommissioningErrorDetailsCreator")
class MatterCommissioningErrorDetails @SafeParcelable.Constructor constructor(
    @SafeParcelable.Field(getter = "getGoogleErrorCode", id = 1)
    @SafeParcelable.Param(id = 1)
    val googleErrorCode: Int,

    @SafeParcelable.Field(getter = "getMatterErrorType", id = 2)
    @SafeParcelable.Param(id = 2)
    val matterErrorType: Int?,

    @SafeParcelable.Field(getter = "getMatterErrorValue", id = 3)
    @SafeParcelable.Param(id = 3)
    val matterErrorValue: Int?
) : AbstractSafeParcelable() {

    /**
     * Constants are declared in ascending typeId order, so ordinal is typeId minus one; for
     * example, UDC_ERROR_CODE has ordinal 6 and typeId 7.
     */
    enum class MatterStatusType(val typeId: Int) {
        COMMISSIONING_ERROR(1),
        NETWORK_COMMISSIONING_STATUS(2),
        NODE_OPERATIONAL_CERT_STATUS(3),
        ICAC_RESPONSE_STATUS(4),
        TRANSFER_ANCHOR_RESPONSE_STATUS(5),
        SECURE_CHANNEL_PROTOCOL_CODE(6),
        UDC_ERROR_CODE(7)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatterCommissioningErrorDetails) return false
        // Int? values compare by value, so two null matterErrorType fields are equal while null
        // and 0 are not.
        return this.googleErrorCode == other.googleErrorCode &&
               this.matterErrorType == other.matterErrorType &&
               this.matterErrorValue == other.matterErrorValue
    }

    override fun hashCode(): Int = Objects.hash(
        googleErrorCode,
        matterErrorType,
        matterErrorValue
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val startPos = SafeParcelWriter.beginObjectHeader(dest)
        // googleErrorCode is a non-null Int, so it is always written with writeInt.
        SafeParcelWriter.writeInt(dest, 1, googleErrorCode)
        // writeIntegerObject with false omits a null matterErrorType or matterErrorValue from the
        // parcel, which keeps null distinct from a written 0.
        SafeParcelWriter.writeIntegerObject(dest, 2, matterErrorType, false)
        SafeParcelWriter.writeIntegerObject(dest, 3, matterErrorValue, false)
        SafeParcelWriter.finishObjectHeader(dest, startPos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatterCommissioningErrorDetails> = zzm() as Parcelable.Creator<MatterCommissioningErrorDetails>
    }
}
