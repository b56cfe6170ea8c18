/*
 * Rebuilds an InteractionOptions from its SafeParcel form. The object header gives the end offset,
 * and a loop reads tagged fields in whatever order they arrive. The collected values then go to
 * the ten-argument constructor in one call. The creator keeps no state, so one instance can serve
 * any number of parcels.
 */
package com.google.android.gms.home.interaction;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.home.AccountInfoParcelable;

/**
 * Reverse of InteractionOptions.writeToParcel, fields 1 to 10. Absent fields keep null (0 for the
 * type and the SDK session id).
 */
public final class InteractionOptionsCreator implements Parcelable.Creator<InteractionOptions> {
    /**
     * Backs Parcel array reads; every slot starts null.
     */
    @Override
    public InteractionOptions[] newArray(int size) {
        return new InteractionOptions[size];
    }

    @Override
    public InteractionOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        GoogleSignInAccount account = null;
        String oauthToken = null;
        String clientSessionId = null;
        long sdkSessionId = 0;
        String semanticApiVersion = null;
        String sdkBuildVersion = null;
        Account providedAccount = null;
        String providedJwt = null;
        AccountInfoParcelable accountInfo = null;
        // Reads until the object's end offset, so field order doesn't matter. A field id seen
        // twice keeps the last value: two field-3 strings leave the second one as oauthToken.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: type = SafeParcelReader.readInt(parcel, header); break;
                case 2: account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR); break;
                case 3: oauthToken = SafeParcelReader.createString(parcel, header); break;
                case 4: clientSessionId = SafeParcelReader.createString(parcel, header); break;
                case 5: sdkSessionId = SafeParcelReader.readLong(parcel, header); break;
                case 6: semanticApiVersion = SafeParcelReader.createString(parcel, header); break;
                case 7: sdkBuildVersion = SafeParcelReader.createString(parcel, header); break;
                case 8: providedAccount = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 9: providedJwt = SafeParcelReader.createString(parcel, header); break;
                case 10: accountInfo = SafeParcelReader.createParcelable(parcel, header, AccountInfoParcelable.CREATOR); break;
                // An unknown id is skipped by its stored size, so a parcel that also carries a
                // field 11 still yields its first ten.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the read position is not exactly at the end offset, so a malformed length
        // never passes silently.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 10 in order.
        return new InteractionOptions(type, account, oauthToken, clientSessionId, sdkSessionId, semanticApiVersion,
                sdkBuildVersion, providedAccount, providedJwt, accountInfo);
    }
}
