/*
 * Holds the IP address string and port at which a device answers, and parcels them as SafeParcel
 * fields 1 and 2. CREATOR reads them back by id, and equality covers both.
 */
package com.google.android.gms.home.matter.common

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects

/** Where a Matter device answers on the network. */
@SafeParcelable.Class(creator = "NetworkLocationCreator")
class NetworkLocation @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getIpAddress", id = 1) @SafeParcelable.Param(id = 1) val ipAddress: String,
  @field:SafeParcelable.Field(getter = "getPort", id = 2) @SafeParcelable.Param(id = 2) val port: Int,
) : AbstractSafeParcelable() {
  /**
   * Addresses are compared as strings, so two different spellings of the same address are not
   * equal.
   */
  override fun equals(other: Any?): Boolean =
    other is NetworkLocation && ipAddress == other.ipAddress && port == other.port

  override fun hashCode(): Int = Objects.hash(ipAddress, port)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, ipAddress, false)
    // The port is written as a plain int with no range check, so any value the constructor
    // accepted round-trips unchanged.
    SafeParcelWriter.writeInt(dest, 2, port)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NetworkLocation> = object : Parcelable.Creator<NetworkLocation> {
      override fun createFromParcel(parcel: Parcel): NetworkLocation {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var ipAddress: String? = null
        // A parcel lacking field 2 yields port 0.
        var port = 0
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> ipAddress = SafeParcelReader.createString(parcel, header)
            2 -> port = SafeParcelReader.readInt(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        // A parcel lacking field 1 makes ipAddress!! throw NullPointerException. The address text
        // is kept as written and never parsed.
        return NetworkLocation(ipAddress!!, port)
      }

      override fun newArray(size: Int): Array<NetworkLocation?> = arrayOfNulls(size)
    }
  }
}
