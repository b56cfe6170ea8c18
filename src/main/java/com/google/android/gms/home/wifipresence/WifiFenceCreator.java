/*
 * Rebuilds a WifiFence from a SafeParcel by reading the fence id at field 1 and the SSID at field
 * 2, skipping any other id.
 */
package com.google.android.gms.home.wifipresence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WifiFenceCreator implements Parcelable.Creator<WifiFence> {
    @Override
    public WifiFence[] newArray(int size) {
        return new WifiFence[size];
    }

    @Override
    public WifiFence createFromParcel(Parcel parcel) {
        // end marks where this fence's bytes stop, which matters when the fence is nested inside a
        // fencing request's list or a fencing state.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String fenceId = null;
        String ssid = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                fenceId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                ssid = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field reaches WifiFence's non-null Kotlin parameters as null, which Kotlin
        // rejects with an exception at construction.
        return new WifiFence(fenceId, ssid);
    }
}
