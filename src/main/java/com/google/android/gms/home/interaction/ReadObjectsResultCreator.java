/*
 * Decodes a ReadObjectsResult from a safe-parcel Parcel by taking the byte array in field 1 and
 * passing it to the ReadObjectsResult constructor, which parses it.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ReadObjectsResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ReadObjectsResult[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            byte[] protoBytes = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                // Every id other than 1 is skipped; if field 1 never appears, protoBytes stays
                // null and the result holds no response.
                if (SafeParcelReader.getFieldId(readHeader) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    protoBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            return new ReadObjectsResult(protoBytes);
        } catch (Throwable th) {
            // Passes any exception through unchanged, including the RuntimeException the
            // constructor raises for unparsable bytes.
            throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
