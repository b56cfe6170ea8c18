/*
 * Rebuilds a CommissioningRequest from a SafeParcelable-style Parcel that holds up to fifteen
 * numbered fields. validateObjectHeader gives the offset where the object ends, the loop reads one
 * field header at a time and dispatches on its id, and ensureAtEnd confirms that reading stopped
 * exactly at that offset. Fields absent from the parcel keep the defaults set before the loop. The
 * collected values go to the constructor in field-id order, 1 through 15, and newArray supplies
 * typed arrays for Parcel's array reading.
 */
package com.google.android.gms.home.matter.commissioning;

import android.accounts.Account;
import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends,
        // which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        String stringField2 = null;
        DeviceInfo deviceInfo = null;
        String stringField4 = null;
        String stringField5 = null;
        ComponentName componentName = null;
        // The field is boxed, so an absent field 8 stays null, which is different from a written
        // 0.
        Long longField8 = null;
        String stringField10 = null;
        String stringField12 = null;
        String stringField13 = null;
        String stringField15 = null;
        // Booleans 7, 9 and 14 read as false whenever their field is absent.
        boolean booleanField7 = false;
        boolean booleanField9 = false;
        boolean booleanField14 = false;
        // Field 11 defaults to true when it is absent from the parcel.
        boolean booleanField11 = true;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id together with the size of that field's data.
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatch is by id, not position, so fields may arrive in any order. If an id appears
            // twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // An id with no case is skipped using the size in its header, so the fields
                    // after it still read from the right position.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 15: {
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 14: {
                    booleanField14 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 13: {
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 12: {
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 11: {
                    booleanField11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 10: {
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    booleanField9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 8: {
                    longField8 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                }
                case 7: {
                    booleanField7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    componentName = SafeParcelReader.createParcelable(parcel, header, ComponentName.CREATOR);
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
                    deviceInfo = SafeParcelReader.createParcelable(parcel, header, DeviceInfo.CREATOR);
                    break;
                }
                case 2: {
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 1: {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                }
            }
        }
        // Throws if the position is anywhere other than exactly at end, for example when a field's
        // declared size disagreed with what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningRequest(account, stringField2, deviceInfo, stringField4, stringField5, componentName, booleanField7, longField8, booleanField9, stringField10, booleanField11, stringField12, stringField13, booleanField14, stringField15);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element starts out null, and Parcel fills them in when it reads a typed array of
        // this type.
        return new CommissioningRequest[size];
    }
}
