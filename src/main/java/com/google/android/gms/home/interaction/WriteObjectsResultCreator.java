/*
 * Rebuilds a WriteObjectsResult by reading field 1 as bytes and skipping other ids. If field 1 is
 * missing, the result has a null proto.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WriteObjectsResultCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
            byte[] bArr = null;
            // Reads until the end offset from validateObjectHeader, and a repeated field 1 keeps
            // the last bytes read.
            while (in.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(readHeader) != 1) {
                    SafeParcelReader.skipUnknownField(in, readHeader);
                } else {
                    bArr = SafeParcelReader.createByteArray(in, readHeader);
                }
            }
            // Throws if the read position did not finish exactly at the object's end.
            SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
            return new WriteObjectsResult(bArr);
        } catch (Throwable e) {
            // Rethrows unchanged the RuntimeException from a failed parse, or any other throwable.
            throw sneakyThrow(e);
        }
    }

    public final Object[] newArray(int size) {
        return new WriteObjectsResult[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
