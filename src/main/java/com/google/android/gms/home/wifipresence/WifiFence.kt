/*
 * Models a Wi-Fi fence as a fence id and an SSID. It moves either as a SafeParcel with string
 * fields 1 and 2 or as a raw byte array. toByteArray and fromByteArray go through a pooled Parcel
 * and CREATOR, so a fence converted to bytes and back equals the original.
 */
package com.google.android.gms.home.wifipresence

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects

/**
 * A fence around one Wi-Fi network: the device is inside while it is on the network named ssid.
 */
@SafeParcelable.Class(creator = "WifiFenceCreator")
class WifiFence @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getFenceId", id = 1) @SafeParcelable.Param(id = 1) val fenceId: String,
  @field:SafeParcelable.Field(getter = "getSsid", id = 2) @SafeParcelable.Param(id = 2) val ssid: String,
) : AbstractSafeParcelable() {

  /** The parcel bytes of this fence, as WifiFencingEvent puts them in an intent. */
  fun toByteArray(): ByteArray {
    val parcel = Parcel.obtain()
    try {
      writeToParcel(parcel, 0)
      return parcel.marshall()
    } finally {
      // Recycled in finally so the pooled parcel goes back to the pool even when writing throws.
      parcel.recycle()
    }
  }

  override fun equals(other: Any?): Boolean =
    other is WifiFence && fenceId == other.fenceId && ssid == other.ssid

  override fun hashCode(): Int = Objects.hash(fenceId, ssid)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, fenceId, false)
    SafeParcelWriter.writeString(dest, 2, ssid, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WifiFence> = WifiFenceCreator()

    @JvmStatic
    fun fromByteArray(bytes: ByteArray): WifiFence {
      val parcel = Parcel.obtain()
      try {
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the copied data. Without rewinding to 0,
        // the creator would start reading past the data.
        parcel.setDataPosition(0)
        return CREATOR.createFromParcel(parcel)
      } finally {
        parcel.recycle()
      }
    }
  }
}
