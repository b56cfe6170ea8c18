/*
 * Describes a device to share through an open commissioning window and writes it as a SafeParcel
 * with ids 1 to 5: window, descriptor, name, optional room name and optional network location. The
 * nested window and descriptor write their own headers inside this object's header. Callers
 * outside the module cannot call the internal constructor and get a Builder from builder()
 * instead.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.home.matter.common.DeviceDescriptor
import com.google.android.gms.home.matter.common.NetworkLocation

/** A request to share a commissioned device with the platform through an open window. */
@SafeParcelable.Class(creator = "ShareDeviceRequestCreator")
class ShareDeviceRequest @SafeParcelable.Constructor internal constructor(
  val commissioningWindow: CommissioningWindow,
  val deviceDescriptor: DeviceDescriptor,
  val deviceName: String,
  val roomName: String?,
  val networkLocation: NetworkLocation?,
) : AbstractSafeParcelable() {
  /**
   * The two nullable setters match the two fields that writeToParcel may omit.
   */
  interface Builder {
    fun setCommissioningWindow(commissioningWindow: CommissioningWindow): Builder

    fun setDeviceDescriptor(deviceDescriptor: DeviceDescriptor): Builder

    fun setDeviceName(deviceName: String): Builder

    fun setRoomName(roomName: String?): Builder

    fun setNetworkLocation(networkLocation: NetworkLocation?): Builder

    fun build(): ShareDeviceRequest
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeParcelable(dest, 1, commissioningWindow, flags, false)
    SafeParcelWriter.writeParcelable(dest, 2, deviceDescriptor, flags, false)
    SafeParcelWriter.writeString(dest, 3, deviceName, false)
    // With writeNull false, a null roomName or networkLocation is left out of the parcel, so a
    // reader sees the field as absent rather than as a written null.
    SafeParcelWriter.writeString(dest, 4, roomName, false)
    SafeParcelWriter.writeParcelable(dest, 5, networkLocation, flags, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<ShareDeviceRequest> = zzo() as Parcelable.Creator<ShareDeviceRequest>

    @JvmStatic fun builder(): Builder = zzd()
  }
}
