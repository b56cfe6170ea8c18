/*
 * Carries an optional account, intent sender and client session id across a Parcel. writeToParcel
 * stores them as safe-parcel fields 1 to 3. The annotated constructor and the getters named in
 * each field annotation tie those ids back to the properties. CREATOR comes from zze(), cast
 * without a check.
 */
package com.google.android.gms.home.permissions

import android.accounts.Account
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

@SafeParcelable.Class(creator = "HomeAccountResultCreator")
class HomeAccountResult @SafeParcelable.Constructor constructor(
    @SafeParcelable.Field(getter = "getAccount", id = 1) private val account: Account?,
    @SafeParcelable.Field(getter = "getIntentSender", id = 2) private val intentSender: IntentSender?,
    @SafeParcelable.Field(getter = "getClientSessionId", id = 3) private val clientSessionId: String?,
) : AbstractSafeParcelable() {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<HomeAccountResult> = zze() as Parcelable.Creator<HomeAccountResult>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // finishObjectHeader needs this start position to record the object's length, so every
        // field write must come between the two calls.
        val beginHeader = SafeParcelWriter.beginObjectHeader(dest)
        // Passing false skips a null value instead of writing a null marker.
        SafeParcelWriter.writeParcelable(dest, 1, account, flags, false)
        SafeParcelWriter.writeParcelable(dest, 2, intentSender, flags, false)
        SafeParcelWriter.writeString(dest, 3, clientSessionId, false)
        SafeParcelWriter.finishObjectHeader(dest, beginHeader)
    }

    fun getAccount(): Account? {
        return account
    }

    fun getIntentSender(): IntentSender? {
        return intentSender
    }

    fun getClientSessionId(): String? {
        return clientSessionId
    }

}
