package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.home.matter.common.DeviceDescriptor

/**
 * The outcome of a commissioning through the platform's UI: the device, its room, name and ids.
 * Ids 5, 7 and 8 are carried as given (zzh reads them, nothing else does); id 2 is not used.
 */
@SafeParcelable.Class(creator = "CommissioningResultCreator")
class CommissioningResult @SafeParcelable.Constructor constructor(
  val commissionedDeviceDescriptor: DeviceDescriptor?,
  val room: Room?,
  val deviceName: String?,
  val option5: String?,
  val deviceIds: List<String>?,
  val option7: Boolean,
  val option8: String?,
) : AbstractSafeParcelable() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeParcelable(dest, 1, commissionedDeviceDescriptor, flags, false)
    SafeParcelWriter.writeParcelable(dest, 3, room, flags, false)
    SafeParcelWriter.writeString(dest, 4, deviceName, false)
    SafeParcelWriter.writeString(dest, 5, option5, false)
    SafeParcelWriter.writeStringList(dest, 6, deviceIds, false)
    SafeParcelWriter.writeBoolean(dest, 7, option7)
    SafeParcelWriter.writeString(dest, 8, option8, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<CommissioningResult> = zzh() as Parcelable.Creator<CommissioningResult>
  }
}
