/*
 * Rebuilds a Wi-Fi fencing request from a SafeParcel whose field 1 holds a typed list of fences,
 * each decoded by WifiFence.CREATOR.
 */
package com.google.android.gms.home.wifipresence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class WifiFencingRequestCreator implements Parcelable.Creator<WifiFencingRequest> {
    @Override
    public WifiFencingRequest[] newArray(int size) {
        return new WifiFencingRequest[size];
    }

    @Override
    public WifiFencingRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Starts as an empty list, so a parcel without field 1 gives a request with no fences
        // rather than null.
        ArrayList<WifiFence> wifiFences = new ArrayList<>();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                wifiFences = SafeParcelReader.createTypedList(parcel, header, WifiFence.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WifiFencingRequest(wifiFences);
    }
}
