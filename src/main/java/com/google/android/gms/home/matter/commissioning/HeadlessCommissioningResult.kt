/*
 * Carries the outcome of a commissioning: the descriptor of the commissioned device, an optional
 * room, the device name and a list of device ids. It is built through the Builder interface, whose
 * instance comes from zzc(). writeToParcel marshals it field by field and CREATOR rebuilds it,
 * with ids 1 to 4 shared by both directions.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.home.matter.common.DeviceDescriptor
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@SafeParcelable.Class(creator = "HeadlessCommissioningResultCreator")
class HeadlessCommissioningResult @SafeParcelable.Constructor constructor(
    @SafeParcelable.Field(getter = "getCommissionedDeviceDescriptor", id = 1)
    @SafeParcelable.Param(id = 1)
    val commissionedDeviceDescriptor: DeviceDescriptor,

    @SafeParcelable.Field(getter = "getRoom", id = 2)
    @SafeParcelable.Param(id = 2)
    val room: Room?,

    @SafeParcelable.Field(getter = "getDeviceName", id = 3)
    @SafeParcelable.Param(id = 3)
    val deviceName: String,

    @SafeParcelable.Field(getter = "getDeviceIds", id = 4)
    @SafeParcelable.Param(id = 4)
    val deviceIds: List<String>
) : AbstractSafeParcelable() {

    interface Builder {
        fun setCommissionedDeviceDescriptor(commissionedDeviceDescriptor: DeviceDescriptor): Builder
        fun setRoom(room: Room?): Builder
        fun setDeviceName(deviceName: String): Builder
        fun setDeviceIds(deviceIds: List<String>): Builder
        fun build(): HeadlessCommissioningResult
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadlessCommissioningResult) return false
        // deviceIds are compared as lists, so the same ids in a different order make two results
        // unequal; a null room only matches another null room.
        return this.commissionedDeviceDescriptor == other.commissionedDeviceDescriptor &&
               this.room == other.room &&
               this.deviceName == other.deviceName &&
               this.deviceIds == other.deviceIds
    }

    /**
     * Uses the same four fields as equals, so equal results produce equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(
        commissionedDeviceDescriptor,
        room,
        deviceName,
        deviceIds
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val startPos = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeParcelable(dest, 1, commissionedDeviceDescriptor, flags, false)
        // room is the only nullable field here; with false as the last argument, a null room is
        // not written at all.
        SafeParcelWriter.writeParcelable(dest, 2, room, flags, false)
        SafeParcelWriter.writeString(dest, 3, deviceName, false)
        // Writes the ids as a string list under id 4, keeping their order.
        SafeParcelWriter.writeStringList(dest, 4, deviceIds, false)
        SafeParcelWriter.finishObjectHeader(dest, startPos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadlessCommissioningResult> = HeadlessCommissioningResultCreator()

        @JvmStatic
        fun builder(): Builder = zzc()
    }
}
