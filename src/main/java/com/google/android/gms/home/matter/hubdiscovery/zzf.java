/*
 * Rebuilds a HubDiscoveryResult from a SafeParcel stream. Field id 1 holds the hub list, with each
 * element decoded through Hub.CREATOR, and any other id is skipped.
 */
package com.google.android.gms.home.matter.hubdiscovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzf implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new HubDiscoveryResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Remains null if field 1 never appears, and that null is passed to the result unchecked,
        // unlike on the builder path.
        ArrayList discoveredHubs = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                discoveredHubs = SafeParcelReader.createTypedList(parcel, readHeader, Hub.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new HubDiscoveryResult(discoveredHubs);
    }
}
