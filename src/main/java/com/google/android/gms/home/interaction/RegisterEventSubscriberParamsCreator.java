/*
 * Rebuilds a RegisterEventSubscriberParams from a safe-parcel Parcel. It reads the object header
 * for the end position, then loops over tagged fields, collecting two binders (ids 1 and 2), the
 * request bytes (id 3) and an InteractionContext (id 4). It then checks that the parcel ends where
 * the header said and passes the values to the annotated constructor, which does the interface
 * conversion and parsing.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RegisterEventSubscriberParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RegisterEventSubscriberParams[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            IBinder resultBinder = null;
            IBinder eventBinder = null;
            byte[] requestBytes = null;
            InteractionContext interactionContext = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                // Each known id stores its value and continues the loop; a repeated id overwrites
                // the earlier value, so the last occurrence wins.
                switch (SafeParcelReader.getFieldId(readHeader)) {
                    case 1:
                        resultBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                        continue;
                    case 2:
                        eventBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                        continue;
                    case 3:
                        requestBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                        continue;
                    case 4:
                        interactionContext = SafeParcelReader.createParcelable(parcel, readHeader, InteractionContext.CREATOR);
                        continue;
                    // Unknown ids are skipped by the size in their header, which keeps the
                    // position aligned for the next field.
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            // Any field absent from the parcel arrives here as null.
            return new RegisterEventSubscriberParams(resultBinder, eventBinder, requestBytes, interactionContext);
        } catch (Throwable th) {
            // The exception is rethrown unchanged, whether it is a parcel error or the
            // constructor's RuntimeException.
            throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
