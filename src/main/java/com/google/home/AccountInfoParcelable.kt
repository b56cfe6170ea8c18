package com.google.home

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** Parcelable form of a user's account information. */
@SafeParcelable.Class(creator = "AccountInfoParcelableCreator")
public data class AccountInfoParcelable
/**
 * Field and Param ids must match and stay fixed, because they identify each value in the parcel.
 */
@SafeParcelable.Constructor
constructor(
  /** The Google account associated with the AccountInfo. */
  @SafeParcelable.Field(id = 1, getter = "getGoogleAccount")
  @SafeParcelable.Param(id = 1)
  val googleAccount: Account?,
  /** The JWT of the federated account associated with the AccountInfo. */
  @SafeParcelable.Field(id = 2, getter = "getFederatedJwt")
  @SafeParcelable.Param(id = 2)
  val federatedJwt: String?,
  /** Whether the account is a communal one. */
  @SafeParcelable.Field(id = 3, getter = "isCommunal")
  @SafeParcelable.Param(id = 3)
  val isCommunal: Boolean,
) : AbstractSafeParcelable() {

  // Serialization is done by the creator, so the field ids stay in one place.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    AccountInfoParcelableCreator.writeToParcel(this, dest, flags)
  }

  // fromUserAccount fills only the field for the account's kind: at most one of googleAccount and
  // federatedJwt is non-null, and isCommunal is true only for CommunalAccount.
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AccountInfoParcelable> = AccountInfoParcelableCreator()

    /** Creates an AccountInfoParcelable from a [UserAccount]. */
    fun fromUserAccount(userAccount: UserAccount): AccountInfoParcelable =
      when (userAccount) {
        is UserAccount.GoogleAccount ->
          AccountInfoParcelable(googleAccount = userAccount.account, federatedJwt = null, isCommunal = false)
        is UserAccount.FederatedAccount ->
          AccountInfoParcelable(googleAccount = null, federatedJwt = userAccount.jwt, isCommunal = false)
        is UserAccount.CommunalAccount ->
          AccountInfoParcelable(googleAccount = null, federatedJwt = null, isCommunal = true)
      }
  }
}
