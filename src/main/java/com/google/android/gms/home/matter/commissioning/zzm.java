/*
 * Rebuilds a MatterCommissioningErrorDetails from a parcel with up to three integer fields, using
 * the same header loop as the other creators here.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzm implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Integer integerField2 = null;
        Integer integerField3 = null;
        // Field 1 is a primitive int, so when it is absent it reads as 0. Fields 2 and 3 are boxed
        // and stay null when absent, so only for them can a written 0 be told apart from a missing
        // value.
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    integerField3 = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                }
                case 2: {
                    integerField2 = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                }
                case 1: {
                    intField1 = SafeParcelReader.readInt(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order 1, 2, 3.
        return new MatterCommissioningErrorDetails(intField1, integerField2, integerField3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MatterCommissioningErrorDetails[size];
    }
}
