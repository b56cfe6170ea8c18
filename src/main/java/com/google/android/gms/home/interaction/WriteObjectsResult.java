/*
 * Holds an optional write-objects response proto that crosses a Parcel as bytes in field 1. The
 * annotated constructor, called from WriteObjectsResultCreator, parses the bytes or keeps null
 * when there are none. writeToParcel reverses this and leaves the field out for a null proto.
 * Unlike the request params classes, the proto may be null at every step.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbps;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.WriteObjectsResponseProto;

import java.util.Objects;

@SafeParcelable.Class(creator = "WriteObjectsResultCreator")
public final class WriteObjectsResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WriteObjectsResult> CREATOR = new WriteObjectsResultCreator();
    @Nullable
    @SafeParcelable.Field(getter = "getProtoAsProtoBytes", id = 1, type = "byte[]")
    private WriteObjectsResponseProto proto;

    /**
     * Leaves proto null.
     */
    private WriteObjectsResult() {
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteObjectsResult)) {
            return false;
        }
        // Two results that both have null protos are equal.
        return Objects.equals(this.proto, ((WriteObjectsResult) obj).proto);
    }

    public final int hashCode() {
        return Objects.hash(this.proto);
    }

    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        zzbps message = this.proto;
        // A null proto leaves field 1 out because writeNull is false. Reading it back then gives
        // bArr null and therefore a null proto again, so the null survives the round trip.
        SafeParcelWriter.writeByteArray(out, 1, message == null ? null : message.zzac(), false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    @Nullable
    public final WriteObjectsResponseProto getProto() {
        return this.proto;
    }

    /**
     * A null bArr (an empty result) leaves the proto null. A parse failure becomes a
     * RuntimeException wrapping zzbsi.
     */
    @SafeParcelable.Constructor
    public WriteObjectsResult(@Nullable @SafeParcelable.Param(id = 1) byte[] bArr) throws zzbsi {
        WriteObjectsResponseProto parsedProto;
        try {
            java.lang.Class cls = WriteObjectsResponseProto.class;
            int i = WriteObjectsResponseProto.zzb;
            parsedProto = bArr == null ? null : (WriteObjectsResponseProto) zzbrq.zzaq(cls).zzb(bArr);
        } catch (zzbsi e) {
            throw new RuntimeException(e);
        }
        this.proto = parsedProto;
    }
}
