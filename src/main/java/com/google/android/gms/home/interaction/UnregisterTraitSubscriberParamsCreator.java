/*
 * Rebuilds UnregisterTraitSubscriberParams from a safe-parcel Parcel. It reads binders from fields
 * 1 and 2, request bytes from field 3 and a zzaa parcelable from field 4, and skips unknown ids.
 * Any value left unset stays null and is passed that way to the four-argument constructor, which
 * does the proto parsing. Exceptions escape unchanged through sneakyThrow.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UnregisterTraitSubscriberParamsCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
            IBinder iBinder = null;
            IBinder iBinder2 = null;
            byte[] bArr = null;
            zzaa interactionContext = null;
            // Reads headers until the end offset from validateObjectHeader, and a repeated id
            // overwrites the earlier value.
            while (in.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(in);
                int fieldId = SafeParcelReader.getFieldId(readHeader);
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                SafeParcelReader.skipUnknownField(in, readHeader);
                            } else {
                                // zzaa.CREATOR parses the nested object within this field's
                                // length.
                                interactionContext = SafeParcelReader.createParcelable(in, readHeader, zzaa.CREATOR);
                            }
                        } else {
                            bArr = SafeParcelReader.createByteArray(in, readHeader);
                        }
                    } else {
                        iBinder2 = SafeParcelReader.readIBinder(in, readHeader);
                    }
                } else {
                    iBinder = SafeParcelReader.readIBinder(in, readHeader);
                }
            }
            // Throws if the read position did not land exactly on the object's end.
            SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
            return new UnregisterTraitSubscriberParams(iBinder, iBinder2, bArr, interactionContext);
        } catch (Throwable e) {
            // Keeps the original type of any checked exception the constructor raises.
            throw sneakyThrow(e);
        }
    }

    public final Object[] newArray(int size) {
        return new UnregisterTraitSubscriberParams[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
