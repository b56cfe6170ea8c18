/*
 * Rebuilds a CommissioningResult from a parcel with the same header-and-field-id loop as zzf,
 * reading ids 1 and 3 through 8. Id 2 has no case, so if it is present it goes to the default
 * branch and is skipped. Absent fields stay null, or false for the boolean at id 7. Values reach
 * the constructor as descriptor, room, strings 4 and 5, the string list, boolean 7 and string 8.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.home.matter.common.DeviceDescriptor;

import java.util.ArrayList;

public final class zzh implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceDescriptor deviceDescriptor = null;
        Room room = null;
        String stringField4 = null;
        String stringField5 = null;
        ArrayList<String> stringList = null;
        String stringField8 = null;
        boolean booleanField7 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 8: {
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    booleanField7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    // Field 6 is read as a whole list of strings in one call. If the field is
                    // absent, the value stays null rather than becoming an empty list.
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 5: {
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    room = SafeParcelReader.createParcelable(parcel, header, Room.CREATOR);
                    break;
                }
                case 1: {
                    deviceDescriptor = SafeParcelReader.createParcelable(parcel, header, DeviceDescriptor.CREATOR);
                }
            }
        }
        // Fails when the loop ended anywhere other than the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningResult(deviceDescriptor, room, stringField4, stringField5, stringList, booleanField7, stringField8);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has size elements, all of them null until Parcel fills them.
        return new CommissioningResult[size];
    }
}
