/*
 * Writers and readers must pair up: the flag zzb writes is the one zza reads, and zze runs after
 * all reads to reject leftover bytes.
 */
package com.google.android.gms.internal.home;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Parcel helpers shared by the proxies and stubs: a nullable parcelable is an int flag, then its body.
public final class zzc {
    /**
     * This class's loader resolves the element classes that zzd reads.
     */
    private static final ClassLoader zza = zzc.class.getClassLoader();

    private zzc() {
    }

    public static Parcelable zza(Parcel parcel, Parcelable.Creator creator) {
        // A flag of 0, as zzb writes for null, returns null without calling the creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void zzb(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags of 0 write the parcelable with no return-value flag.
        parcelable.writeToParcel(parcel, 0);
    }

    public static void zzc(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static ArrayList zzd(Parcel parcel) {
        return parcel.readArrayList(zza);
    }

    public static void zze(Parcel parcel) {
        int unread = parcel.dataAvail();
        // For example, a 44-byte payload from which a 40-byte event was read leaves 4 bytes unread
        // and throws.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
