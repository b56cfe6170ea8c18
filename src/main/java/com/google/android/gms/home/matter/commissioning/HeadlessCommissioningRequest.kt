/*
 * Describes a device-commissioning request: a structure id and device name, an optional room given
 * by id, name or both, and commissioning metadata. builder() hands out a
 * HeadlessCommissioningRequestBuilder behind the Builder interface. The finished object crosses
 * process boundaries as a safe parcel, written by writeToParcel and read back by CREATOR. Each id
 * passed to SafeParcelWriter must equal the matching @SafeParcelable.Field id, since those ids
 * link writing and reading.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@SafeParcelable.Class(creator = "HeadlessCommissioningRequestCreator")
class HeadlessCommissioningRequest @SafeParcelable.Constructor constructor(
    @SafeParcelable.Field(getter = "getStructureId", id = 1)
    @SafeParcelable.Param(id = 1)
    val structureId: String,

    @SafeParcelable.Field(getter = "getRoomId", id = 2)
    @SafeParcelable.Param(id = 2)
    val roomId: String?,

    @SafeParcelable.Field(getter = "getRoomName", id = 3)
    @SafeParcelable.Param(id = 3)
    val roomName: String?,

    @SafeParcelable.Field(getter = "getDeviceName", id = 4)
    @SafeParcelable.Param(id = 4)
    val deviceName: String,

    @SafeParcelable.Field(getter = "getCommissioningRequestMetadata", id = 5)
    @SafeParcelable.Param(id = 5)
    val commissioningRequestMetadata: CommissioningRequestMetadata
) : AbstractSafeParcelable() {

    interface Builder {
        fun setStructureId(structureId: String): Builder
        fun setRoomId(roomId: String?): Builder
        fun setRoomName(roomName: String?): Builder
        fun setDeviceName(deviceName: String): Builder
        fun setCommissioningRequestMetadata(commissioningRequestMetadata: CommissioningRequestMetadata): Builder
        fun build(): HeadlessCommissioningRequest
    }

    /**
     * Equal when all five fields are equal; two null roomId values (or two null roomName values)
     * match, but a null against a non-null does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadlessCommissioningRequest) return false
        return this.structureId == other.structureId &&
               this.roomId == other.roomId &&
               this.roomName == other.roomName &&
               this.deviceName == other.deviceName &&
               this.commissioningRequestMetadata == other.commissioningRequestMetadata
    }

    /**
     * Covers exactly the fields that equals compares, so equal requests hash alike; change both
     * together when adding a field.
     */
    override fun hashCode(): Int = Objects.hash(
        structureId,
        roomId,
        roomName,
        deviceName,
        commissioningRequestMetadata
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned position marks the header that finishObjectHeader later fills in with the
        // total length, so every field write must come between these two calls.
        val startPos = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeString(dest, 1, structureId, false)
        // Passing false means a null roomId or roomName is left out of the parcel rather than
        // stored as an explicit null.
        SafeParcelWriter.writeString(dest, 2, roomId, false)
        SafeParcelWriter.writeString(dest, 3, roomName, false)
        SafeParcelWriter.writeString(dest, 4, deviceName, false)
        SafeParcelWriter.writeParcelable(dest, 5, commissioningRequestMetadata, flags, false)
        SafeParcelWriter.finishObjectHeader(dest, startPos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadlessCommissioningRequest> = HeadlessCommissioningRequestCreator()

        @JvmStatic
        fun builder(): Builder = HeadlessCommissioningRequestBuilder()
    }
}
