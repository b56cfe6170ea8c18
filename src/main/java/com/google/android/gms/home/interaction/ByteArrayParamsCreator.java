/*
 * Rebuilds a zza from a safe-parcel Parcel. It reads field 1 as a byte array, skips any other
 * field id, and sizes zza arrays for newArray.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayParamsCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
            byte[] bArr = null;
            // validateObjectHeader returned the end offset of this object, so the loop reads field
            // headers until the position reaches it. A repeated field 1 overwrites the earlier
            // bytes, and a missing one leaves bArr null.
            while (in.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(readHeader) != 1) {
                    SafeParcelReader.skipUnknownField(in, readHeader);
                } else {
                    bArr = SafeParcelReader.createByteArray(in, readHeader);
                }
            }
            // Throws if reading finished at any position other than the object's recorded end.
            SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
            return new zza(bArr);
        } catch (Throwable e) {
            // Rethrows the failure unchanged, which lets checked exceptions out of a method that
            // cannot declare them.
            throw sneakyThrow(e);
        }
    }

    public final Object[] newArray(int size) {
        return new zza[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
