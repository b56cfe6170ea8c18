/*
 * Carries one token string across a Parcel as a SafeParcelable; equals and hashCode use only that
 * token. writeToParcel writes the token as field 1 inside an object header. CREATOR reads fields
 * until the header's end and skips ids it does not know, so a parcel with extra fields still
 * reads. A parcel without field 1 throws a NullPointerException on token!!.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

import java.util.Objects

/** What the app reports of a device it commissioned: the device's own token. */
@SafeParcelable.Class(creator = "CommissioningCompleteMetadataCreator")
class CommissioningCompleteMetadata @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getToken", id = 1) @SafeParcelable.Param(id = 1) val token: String,
) : AbstractSafeParcelable() {
  override fun equals(other: Any?): Boolean =
    other is CommissioningCompleteMetadata && token == other.token

  override fun hashCode(): Int = Objects.hash(token)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    // Id 1 here must match the id that createFromParcel looks for.
    SafeParcelWriter.writeString(dest, 1, token, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CommissioningCompleteMetadata> = object : Parcelable.Creator<CommissioningCompleteMetadata> {
      override fun createFromParcel(parcel: Parcel): CommissioningCompleteMetadata {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var token: String? = null
        // Fields may arrive in any order. Only id 1 is kept, and if id 1 appears twice the last
        // value wins.
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> token = SafeParcelReader.createString(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        // Throws if reading went past the end that the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end)
        return CommissioningCompleteMetadata(token!!)
      }

      override fun newArray(size: Int): Array<CommissioningCompleteMetadata?> = arrayOfNulls(size)
    }
  }
}
