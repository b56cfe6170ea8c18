/*
 * Carries a device descriptor, an optional network location and a passcode across a Parcel. equals
 * compares all three values. Fields are written with ids 1 to 3, and CREATOR reads them back by id
 * in any order, skipping ids it does not know. When reading, a missing descriptor throws on
 * deviceDescriptor!!, a missing location stays null, and a missing passcode reads as 0.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.home.matter.common.DeviceDescriptor
import com.google.android.gms.home.matter.common.NetworkLocation
import java.util.Objects

/** What the platform knows of a device it asks the app to commission. */
@SafeParcelable.Class(creator = "CommissioningRequestMetadataCreator")
class CommissioningRequestMetadata @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getDeviceDescriptor", id = 1) @SafeParcelable.Param(id = 1) val deviceDescriptor: DeviceDescriptor,
  @field:SafeParcelable.Field(getter = "getNetworkLocation", id = 2) @SafeParcelable.Param(id = 2) val networkLocation: NetworkLocation?,
  @field:SafeParcelable.Field(getter = "getPasscode", id = 3) @SafeParcelable.Param(id = 3) val passcode: Long,
) : AbstractSafeParcelable() {
  override fun equals(other: Any?): Boolean =
    other is CommissioningRequestMetadata && deviceDescriptor == other.deviceDescriptor && networkLocation == other.networkLocation && passcode == other.passcode

  /**
   * Hashes the same three values that equals compares, so equal objects get equal hashes.
   */
  override fun hashCode(): Int = Objects.hash(deviceDescriptor, networkLocation, passcode)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeParcelable(dest, 1, deviceDescriptor, flags, false)
    // A null location is left out of the parcel and reads back as null.
    SafeParcelWriter.writeParcelable(dest, 2, networkLocation, flags, false)
    // Always written, so a parcel produced by writeToParcel always has id 3, even when the
    // passcode is 0.
    SafeParcelWriter.writeLong(dest, 3, passcode)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CommissioningRequestMetadata> = object : Parcelable.Creator<CommissioningRequestMetadata> {
      override fun createFromParcel(parcel: Parcel): CommissioningRequestMetadata {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var deviceDescriptor: DeviceDescriptor? = null
        var networkLocation: NetworkLocation? = null
        // Starts at 0 so that a parcel without id 3 still builds an object.
        var passcode: Long = 0L
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            // Each nested value is read through its own CREATOR. A repeated id replaces the
            // earlier value.
            1 -> deviceDescriptor = SafeParcelReader.createParcelable(parcel, header, DeviceDescriptor.CREATOR)
            2 -> networkLocation = SafeParcelReader.createParcelable(parcel, header, NetworkLocation.CREATOR)
            3 -> passcode = SafeParcelReader.readLong(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        // Throws if reading went past the header's end, before any object is built.
        SafeParcelReader.ensureAtEnd(parcel, end)
        return CommissioningRequestMetadata(deviceDescriptor!!, networkLocation, passcode)
      }

      override fun newArray(size: Int): Array<CommissioningRequestMetadata?> = arrayOfNulls(size)
    }
  }
}
