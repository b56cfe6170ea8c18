/*
 * Reads a safe-parcel Parcel into a RegisterTraitSubscriberParams2. Fields 1 and 2 are read as
 * binders, field 3 as a byte array and field 4 as an InteractionContext parcelable; any other id
 * is skipped. Each value starts null and stays null if its field is absent, and a later copy of a
 * field overwrites an earlier one. Any failure, checked or not, is rethrown unchanged.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RegisterTraitSubscriberParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
            IBinder iBinder = null;
            IBinder iBinder2 = null;
            byte[] byteArray = null;
            InteractionContext interactionContext = null;
            // Reads until the end offset from validateObjectHeader, and the nested ifs dispatch on
            // each header's field id.
            while (in.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(in);
                int fieldId = SafeParcelReader.getFieldId(readHeader);
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                SafeParcelReader.skipUnknownField(in, readHeader);
                            } else {
                                // InteractionContext.CREATOR unparcels the nested object within
                                // this field's bounds.
                                interactionContext = SafeParcelReader.createParcelable(in, readHeader, InteractionContext.CREATOR);
                            }
                        } else {
                            byteArray = SafeParcelReader.createByteArray(in, readHeader);
                        }
                    } else {
                        iBinder2 = SafeParcelReader.readIBinder(in, readHeader);
                    }
                } else {
                    iBinder = SafeParcelReader.readIBinder(in, readHeader);
                }
            }
            // Fails if reading overran or fell short of the object's declared end.
            SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
            // Arguments are passed in field-id order, 1 through 4.
            return new RegisterTraitSubscriberParams2(iBinder, iBinder2, byteArray, interactionContext);
        } catch (Throwable e) {
            // The generic cast lets a checked exception from the constructor escape
            // createFromParcel, which cannot declare one.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new RegisterTraitSubscriberParams2[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
