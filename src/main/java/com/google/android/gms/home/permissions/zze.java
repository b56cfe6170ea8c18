/*
 * Rebuilds a HomeAccountResult from a SafeParcel stream. It reads an Account from id 1, an
 * IntentSender from id 2 and a string from id 3, decoding each nested object through its platform
 * CREATOR.
 */
package com.google.android.gms.home.permissions;

import android.accounts.Account;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zze implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The element type is HomeAccountResult, matching what createFromParcel returns.
        return new HomeAccountResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each value stays null if its id is absent. A repeated id overwrites the earlier value,
        // since the loop assigns on every match.
        Account account = null;
        IntentSender intentSender = null;
        String field3 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
            } else if (fieldId == 2) {
                intentSender = SafeParcelReader.createParcelable(parcel, readHeader, IntentSender.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field3 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Fails the parse unless the read position landed exactly on the end offset from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new HomeAccountResult(account, intentSender, field3);
    }
}
