/*
 * Reads a safe-parcel Parcel into WriteObjectsParams. It takes a binder from field 1, request
 * bytes from field 2 and a zzaa parcelable from field 3, and skips other ids. Absent fields reach
 * the constructor as null, and checked exceptions from the constructor are rethrown unchanged.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WriteObjectsParamsCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
            IBinder iBinder = null;
            byte[] bArr = null;
            zzaa interactionContext = null;
            // Loops until the end offset from validateObjectHeader, and a repeated field id keeps
            // the last value read.
            while (in.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(in);
                int fieldId = SafeParcelReader.getFieldId(readHeader);
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            SafeParcelReader.skipUnknownField(in, readHeader);
                        } else {
                            interactionContext = SafeParcelReader.createParcelable(in, readHeader, zzaa.CREATOR);
                        }
                    } else {
                        bArr = SafeParcelReader.createByteArray(in, readHeader);
                    }
                } else {
                    iBinder = SafeParcelReader.readIBinder(in, readHeader);
                }
            }
            // Throws if reading did not stop exactly at the object's end.
            SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
            // Arguments follow field-id order, 1 through 3.
            return new WriteObjectsParams(iBinder, bArr, interactionContext);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Object[] newArray(int size) {
        return new WriteObjectsParams[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
