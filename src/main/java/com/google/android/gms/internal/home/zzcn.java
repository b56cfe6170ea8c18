package com.google.android.gms.internal.home;

import android.os.Parcel;

import com.google.android.gms.home.matter.commissioning.CommissioningRequestMetadata;

// Reads the metadata of a commissioning the platform requests from its call.
public final class zzcn {
    private static final zzcn zza = new zzcn();

    private zzcn() {
    }

    public static zzcn zzh() {
        return zza;
    }

    public CommissioningRequestMetadata zza(Parcel parcel) {
        return (CommissioningRequestMetadata) zzc.zza(parcel, CommissioningRequestMetadata.CREATOR);
    }
}
