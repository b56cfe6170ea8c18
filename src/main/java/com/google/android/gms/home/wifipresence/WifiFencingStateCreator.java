/*
 * Rebuilds a WifiFencingState from a parcel by reading field headers until the position reaches
 * the object's end. Field 1 becomes the WifiFence, field 2 the int state, and any other field is
 * skipped so the reader does not stall. A field that never appears keeps its default, which is a
 * null fence or a state of 0.
 */
package com.google.android.gms.home.wifipresence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WifiFencingStateCreator implements Parcelable.Creator<WifiFencingState> {
    @Override
    public WifiFencingState[] newArray(int size) {
        return new WifiFencingState[size];
    }

    @Override
    public WifiFencingState createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        WifiFence wifiFence = null;
        int state = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                wifiFence = SafeParcelReader.createParcelable(parcel, header, WifiFence.CREATOR);
            } else if (fieldId == 2) {
                state = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The loop can stop with the position past end if a field overran it, and this check
        // catches that before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WifiFencingState(wifiFence, state);
    }
}
