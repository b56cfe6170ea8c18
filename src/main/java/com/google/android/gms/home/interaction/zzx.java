/*
 * Carries a SendCommandsResponseProto result across a parcel as the bytes from its zzac(). A null
 * proto is not written, and the creator rebuilds a proto only when it finds field 1, so absence
 * round-trips as null. Its single final field keeps each instance unchanged after construction.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.SendCommandsResponseProto;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;

/**
 * The send-commands result. Parcel layout: 1 the SendCommandsResponseProto proto bytes, left out when null.
 */
@SafeParcelable.Class(creator = "zzxCreator")
public final class zzx extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzx> CREATOR = new Parcelable.Creator<zzx>() {
        @Override
        public zzx createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // Left null when the parcel holds no field 1; other ids are skipped by size.
            byte[] bytes = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    bytes = SafeParcelReader.createByteArray(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // Throws if the reads stopped anywhere other than the object's end.
            SafeParcelReader.ensureAtEnd(in, end);
            try {
                // An empty parcel body gives a zzx wrapping null, not an empty response. A rebuild
                // failure is wrapped in a RuntimeException.
                return new zzx(bytes == null ? null : (SendCommandsResponseProto) zzbrq.zzaq(SendCommandsResponseProto.class).zzb(bytes));
            } catch (zzbsi e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public zzx[] newArray(int size) {
            return new zzx[size];
        }
    };
    @Nullable
    @SafeParcelable.Field(getter = "zza", id = 1, type = "byte[]")
    private final SendCommandsResponseProto proto;

    /**
     * Null is accepted when there is no response proto to carry.
     */
    public zzx(@Nullable SendCommandsResponseProto proto) {
        this.proto = proto;
    }

    @Nullable
    public final SendCommandsResponseProto zza() {
        return proto;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false and a null proto, field 1 is omitted, and the creator turns that
        // absence back into null.
        SafeParcelWriter.writeByteArray(out, 1, proto == null ? null : proto.zzac(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
