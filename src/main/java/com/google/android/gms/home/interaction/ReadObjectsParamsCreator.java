/*
 * Decodes a ReadObjectsParams from a Parcel in safe-parcel format. Field 1 is read as a binder,
 * field 2 as the request's proto bytes and field 3 as a nested InteractionContext. The three
 * values go to the annotated ReadObjectsParams constructor, which does the conversion and parsing.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ReadObjectsParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ReadObjectsParams[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            IBinder callbackBinder = null;
            byte[] requestBytes = null;
            InteractionContext interactionContext = null;
            // Fields are matched by id in whatever order they appear. Unknown ids are skipped, an
            // absent field leaves its local null, and a repeated id overwrites the earlier value.
            while (parcel.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(readHeader);
                if (fieldId == 1) {
                    callbackBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                } else if (fieldId == 2) {
                    requestBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                } else if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    // The nested context is built through InteractionContext.CREATOR.
                    interactionContext = SafeParcelReader.createParcelable(parcel, readHeader, InteractionContext.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            return new ReadObjectsParams(callbackBinder, requestBytes, interactionContext);
        } catch (Throwable th) {
            // Rethrown unchanged, so the RuntimeException from a failed request parse reaches the
            // caller as is.
            throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
