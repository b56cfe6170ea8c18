/*
 * Rebuilds a HubDiscoveryRequest from a SafeParcel stream. It reads the timeout from field id 1
 * and skips any other id until it reaches the object's end offset.
 */
package com.google.android.gms.home.matter.hubdiscovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zze implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new HubDiscoveryRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent, so such a parcel yields a request with a zero timeout
        // rather than an error.
        long timeoutMs = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                timeoutMs = SafeParcelReader.readLong(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new HubDiscoveryRequest(timeoutMs);
    }
}
