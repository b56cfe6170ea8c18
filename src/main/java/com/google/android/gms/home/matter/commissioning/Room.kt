/*
 * Wraps a room name for parcelling as a single SafeParcel field with id 1. CREATOR reads it back,
 * and two rooms are equal exactly when their names are.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

import java.util.Objects

/** The room of the home a commissioned device is put in. */
@SafeParcelable.Class(creator = "RoomCreator")
class Room @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getName", id = 1) @SafeParcelable.Param(id = 1) val name: String,
) : AbstractSafeParcelable() {
  /**
   * Equality ignores identity: two Room objects read from separate parcels with the same name
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean =
    other is Room && name == other.name

  override fun hashCode(): Int = Objects.hash(name)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    // name is non-null in Kotlin, so field 1 is always written here.
    SafeParcelWriter.writeString(dest, 1, name, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
      override fun createFromParcel(parcel: Parcel): Room {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // Nullable while reading because the field might not appear; any other id is skipped.
        var name: String? = null
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> name = SafeParcelReader.createString(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        // A parcel without field 1 makes name!! throw NullPointerException rather than building a
        // room with no name.
        return Room(name!!)
      }

      override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
    }
  }
}
