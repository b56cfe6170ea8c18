/*
 * Wraps one zzbwg event for the parcel. Writing stores its zzac() bytes as field 1, and the
 * byte-array constructor rebuilds the event from such bytes.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.zzbwg;

/**
 * One event for an event subscriber. Parcel layout: 1 the zzbwg proto bytes.
 */
@SafeParcelable.Class(creator = "ByteArrayParamsCreator")
public final class zza extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zza> CREATOR = new ByteArrayParamsCreator();
    @SafeParcelable.Field(getter = "zza", id = 1, type = "byte[]")
    private final zzbwg event;

    public zza(zzbwg event) {
        this.event = event;
    }

    @SafeParcelable.Constructor
    public zza(@SafeParcelable.Param(id = 1) byte[] bytes) throws zzbsi {
        // A missing field arrives as null and is replaced by an empty array, so the rebuild still
        // runs. Bad bytes raise zzbsi to the caller.
        this((zzbwg) zzbrq.zzaq(zzbwg.class).zzb(bytes == null ? new byte[0] : bytes));
    }

    public final zzbwg zza() {
        return event;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Field 1 is written unconditionally, so a round trip always hands the byte-array
        // constructor real bytes.
        SafeParcelWriter.writeByteArray(out, 1, event.zzac(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
