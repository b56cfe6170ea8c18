/*
 * Converts AccountInfoParcelable to and from a SafeParcel object. writeToParcel writes fields 1 to
 * 3 inside an object header. createFromParcel walks the fields up to the end the header declares,
 * and any field that is absent keeps its default of null or false. Both sides must keep the same
 * field ids for a parcel to round-trip.
 */
package com.google.home

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** Reads and writes [AccountInfoParcelable]: 1 Google account, 2 federated JWT, 3 communal flag. */
public class AccountInfoParcelableCreator : Parcelable.Creator<AccountInfoParcelable> {
  override fun createFromParcel(parcel: Parcel): AccountInfoParcelable {
    val end = SafeParcelReader.validateObjectHeader(parcel)
    var account: Account? = null
    var jwt: String? = null
    var communal = false
    // Fields are matched by id, so their order does not matter. Unknown ids are skipped, so a
    // writer that adds fields does not break this reader.
    while (parcel.dataPosition() < end) {
      val header = SafeParcelReader.readHeader(parcel)
      when (SafeParcelReader.getFieldId(header)) {
        1 -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
        2 -> jwt = SafeParcelReader.createString(parcel, header)
        3 -> communal = SafeParcelReader.readBoolean(parcel, header)
        else -> SafeParcelReader.skipUnknownField(parcel, header)
      }
    }
    // Throws if reading ended anywhere other than the length the header declared.
    SafeParcelReader.ensureAtEnd(parcel, end)
    return AccountInfoParcelable(account, jwt, communal)
  }

  override fun newArray(size: Int): Array<AccountInfoParcelable?> = arrayOfNulls(size)

  public companion object {
    public fun writeToParcel(info: AccountInfoParcelable, dest: Parcel, flags: Int) {
      val start = SafeParcelWriter.beginObjectHeader(dest)
      // With the false flag, a null account or JWT writes no field at all, and the reader keeps
      // its null default.
      SafeParcelWriter.writeParcelable(dest, 1, info.googleAccount, flags, false)
      SafeParcelWriter.writeString(dest, 2, info.federatedJwt, false)
      SafeParcelWriter.writeBoolean(dest, 3, info.isCommunal)
      SafeParcelWriter.finishObjectHeader(dest, start)
    }
  }
}
