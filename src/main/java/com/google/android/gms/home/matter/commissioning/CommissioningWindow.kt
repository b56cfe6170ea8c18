/*
 * Carries a device's commissioning window across processes as a SafeParcel. writeToParcel writes
 * the discriminator, passcode and duration as fields 1 to 3 inside one object header, and CREATOR
 * reads them back by id in any order. Equality and hashing cover the same three values, so a
 * window read from a parcel equals the one that was written.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

import java.util.Objects

/** An open commissioning window of a device: its discriminator, passcode and how long it stays open. */
@SafeParcelable.Class(creator = "CommissioningWindowCreator")
class CommissioningWindow @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getDiscriminator", id = 1) @SafeParcelable.Param(id = 1) val discriminator: Int,
  @field:SafeParcelable.Field(getter = "getPasscode", id = 2) @SafeParcelable.Param(id = 2) val passcode: Long,
  @field:SafeParcelable.Field(getter = "getDurationSeconds", id = 3) @SafeParcelable.Param(id = 3) val durationSeconds: Long,
) : AbstractSafeParcelable() {
  override fun equals(other: Any?): Boolean =
    other is CommissioningWindow && discriminator == other.discriminator && passcode == other.passcode && durationSeconds == other.durationSeconds

  override fun hashCode(): Int = Objects.hash(discriminator, passcode, durationSeconds)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeInt(dest, 1, discriminator)
    SafeParcelWriter.writeLong(dest, 2, passcode)
    SafeParcelWriter.writeLong(dest, 3, durationSeconds)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CommissioningWindow> = object : Parcelable.Creator<CommissioningWindow> {
      override fun createFromParcel(parcel: Parcel): CommissioningWindow {
        // validateObjectHeader returns the position where this object's bytes end. The loop reads
        // fields until it reaches that position, so data after this object in the same parcel is
        // left untouched.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // A field absent from the parcel keeps its zero default, so a parcel lacking field 3
        // yields durationSeconds 0.
        var discriminator: Int = 0
        var passcode: Long = 0L
        var durationSeconds: Long = 0L
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> discriminator = SafeParcelReader.readInt(parcel, header)
            2 -> passcode = SafeParcelReader.readLong(parcel, header)
            3 -> durationSeconds = SafeParcelReader.readLong(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        // Fails with a parse exception unless the reads stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end)
        return CommissioningWindow(discriminator, passcode, durationSeconds)
      }

      override fun newArray(size: Int): Array<CommissioningWindow?> = arrayOfNulls(size)
    }
  }
}
