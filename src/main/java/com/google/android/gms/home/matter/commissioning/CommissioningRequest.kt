/*
 * Writes a commissioning request into a Parcel as SafeParcelable fields 1 to 15, in the same order
 * as the constructor parameters; reading is done by the zzf creator. Nullable strings and
 * parcelables are written with writeNull set to false, so a null value leaves its field out of the
 * parcel entirely. option8 is also skipped when null, while booleans are always present. The class
 * defines no equals or hashCode of its own.
 */
package com.google.android.gms.home.matter.commissioning

import android.accounts.Account
import android.content.ComponentName
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/**
 * A request to commission a device through the platform's UI. Ids 1 to 6 are the account, the
 * onboarding payload, the device, name and room hints and the app's CommissioningService; ids 7
 * to 15 are carried as given (zzf reads them, nothing else does).
 */
@SafeParcelable.Class(creator = "CommissioningRequestCreator")
class CommissioningRequest @SafeParcelable.Constructor constructor(
  val account: Account?,
  val onboardingPayload: String?,
  val deviceInfo: DeviceInfo?,
  val deviceNameHint: String?,
  val roomNameHint: String?,
  val commissioningService: ComponentName?,
  val option7: Boolean,
  val option8: Long?,
  val option9: Boolean,
  val option10: String?,
  val option11: Boolean,
  val option12: String?,
  val option13: String?,
  val option14: Boolean,
  val option15: String?,
) : AbstractSafeParcelable() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    // Each id here must be the one zzf reads for that value, or the value will land in the wrong
    // property when read back.
    SafeParcelWriter.writeParcelable(dest, 1, account, flags, false)
    SafeParcelWriter.writeString(dest, 2, onboardingPayload, false)
    SafeParcelWriter.writeParcelable(dest, 3, deviceInfo, flags, false)
    SafeParcelWriter.writeString(dest, 4, deviceNameHint, false)
    SafeParcelWriter.writeString(dest, 5, roomNameHint, false)
    SafeParcelWriter.writeParcelable(dest, 6, commissioningService, flags, false)
    // Booleans are always written, even when false, so none of ids 7, 9, 11 or 14 is ever missing
    // from a written parcel.
    SafeParcelWriter.writeBoolean(dest, 7, option7)
    // writeLong has no null flag, so a null option8 is simply not written, and id 8 is absent from
    // the parcel.
    if (option8 != null) SafeParcelWriter.writeLong(dest, 8, option8)
    SafeParcelWriter.writeBoolean(dest, 9, option9)
    SafeParcelWriter.writeString(dest, 10, option10, false)
    SafeParcelWriter.writeBoolean(dest, 11, option11)
    SafeParcelWriter.writeString(dest, 12, option12, false)
    SafeParcelWriter.writeString(dest, 13, option13, false)
    SafeParcelWriter.writeBoolean(dest, 14, option14)
    SafeParcelWriter.writeString(dest, 15, option15, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    /**
     * Reading uses zzf; this class itself only writes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<CommissioningRequest> = zzf() as Parcelable.Creator<CommissioningRequest>
  }
}
