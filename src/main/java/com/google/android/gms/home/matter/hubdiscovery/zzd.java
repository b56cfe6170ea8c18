/*
 * Rebuilds a Hub from a SafeParcel stream. The object header gives the end offset, and the loop
 * reads tagged fields until that offset, so fields may arrive in any order. Ids 1 to 4 map to
 * service instance name, service type, port and IP addresses. Unknown ids are skipped rather than
 * rejected.
 */
package com.google.android.gms.home.matter.hubdiscovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzd implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Hub[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults. A parcel holding only id 3 = 8080
        // yields Hub(null, null, 8080, null), without the null checks the builder applies.
        int port = 0;
        String serviceInstanceName = null;
        ArrayList<String> ipAddresses = null;
        String serviceType = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                serviceInstanceName = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId == 2) {
                serviceType = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 3) {
                if (fieldId != 4) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    ipAddresses = SafeParcelReader.createStringList(parcel, readHeader);
                }
            } else {
                port = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Hub(serviceInstanceName, serviceType, port, ipAddresses);
    }
}
