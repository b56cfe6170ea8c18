/*
 * Rebuilds a ConsentScreenOptions from a SafeParcel stream by reading tagged fields until the end
 * offset given by the object header, so the writer may emit them in any order. Ids 1 to 6 each
 * fill one local: id 2 is a string list, id 3 a boolean, and the rest strings. Unknown ids are
 * skipped. The locals are then passed to the constructor in id order.
 */
package com.google.android.gms.home.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zza implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConsentScreenOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        ArrayList<String> field2 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        // Absent ids leave the strings and the list null and the flag false. A parcel carrying
        // only id 3 = true yields options built from (null, null, true, null, null, null).
        boolean field3 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    field2 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ConsentScreenOptions(field1, field2, field3, field4, field5, field6);
    }
}
