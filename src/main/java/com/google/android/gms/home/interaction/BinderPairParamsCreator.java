/*
 * Rebuilds an OnRequestParams from a Parcel in safe-parcel format. It reads the object header to
 * learn where the object ends, then walks tagged fields by id: a byte array from field 1 and
 * binders from fields 2 and 3. All three are passed to the OnRequestParams constructor.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderPairParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new OnRequestParams[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            // The returned value is the parcel position where this object's fields end; both the
            // loop and ensureAtEnd use it as the bound.
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            byte[] bytes = null;
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            // Fields are matched by id, not by position, and an id that never appears leaves its
            // local null.
            while (parcel.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(readHeader);
                if (fieldId == 1) {
                    bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                } else if (fieldId == 2) {
                    firstBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                } else if (fieldId != 3) {
                    // Any id other than 1, 2 or 3 is skipped using the size in its header, so the
                    // position stays aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    secondBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            return new OnRequestParams(bytes, firstBinder, secondBinder);
        } catch (Throwable th) {
            // Every failure, checked or not, propagates as thrown, because createFromParcel
            // declares no checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
