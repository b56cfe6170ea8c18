/*
 * Carries a write-objects request proto, a callback and an optional context through a Parcel in
 * safe-parcel form. writeToParcel stores the callback's binder in field 1, the request bytes in
 * field 2 and the context as a nested parcelable in field 3. WriteObjectsParamsCreator reads these
 * back into the annotated constructor, which turns the binder into an interface and parses the
 * bytes. WriteObjectsParamsBuilder fills the same fields through setters instead.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.WriteObjectsRequestProto;

import java.util.Objects;

@SafeParcelable.Class(creator = "WriteObjectsParamsCreator")
public final class WriteObjectsParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WriteObjectsParams> CREATOR = new WriteObjectsParamsCreator();
    /**
     * Field 3; when it is null, the field is left out of the Parcel.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getContext", id = 3)
    private zzaa context;
    /**
     * Kept in parsed form; it crosses the Parcel as bytes in field 2.
     */
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 2, type = "byte[]")
    private WriteObjectsRequestProto request;
    /**
     * Field 1 must be set for writing, because writeToParcel calls asBinder on it directly.
     */
    @SafeParcelable.Field(getter = "getCallbackAsBinder", id = 1, type = "android.os.IBinder")
    private com.google.android.gms.internal.home.zzal callback;

    // Never meant to be called; always throws.
    private WriteObjectsParams() {
        throw null;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteObjectsParams)) {
            return false;
        }
        WriteObjectsParams writeObjectsParams = (WriteObjectsParams) obj;
        // Compares all three fields with Objects.equals, which tolerates nulls.
        if (Objects.equals(this.callback, writeObjectsParams.callback) && Objects.equals(this.request, writeObjectsParams.request) && Objects.equals(this.context, writeObjectsParams.context)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(this.callback, this.request, this.context);
    }

    public final void writeToParcel(Parcel out, int flags) {
        // The header position is kept so that finishObjectHeader can record the total length after
        // all fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // callback, and request on the next line, must be non-null here, or a NullPointerException
        // is thrown.
        SafeParcelWriter.writeIBinder(out, 1, this.callback.asBinder(), false);
        SafeParcelWriter.writeByteArray(out, 2, this.request.zzac(), false);
        // flags are passed on to the context's own write, and a null context writes nothing for
        // field 3.
        SafeParcelWriter.writeParcelable(out, 3, this.context, flags, false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    public final void setCallback(com.google.android.gms.internal.home.zzal callback) {
        this.callback = callback;
    }

    public final void setRequest(WriteObjectsRequestProto request2) {
        this.request = request2;
    }

    public final void setContext(zzaa context2) {
        this.context = context2;
    }

    // Used by the builder; the argument is ignored.
    public WriteObjectsParams(byte[] bArr) {
    }

    @SafeParcelable.Constructor
    public WriteObjectsParams(@SafeParcelable.Param(id = 1) IBinder iBinder, @SafeParcelable.Param(id = 2) byte[] bArr, @Nullable @SafeParcelable.Param(id = 3) zzaa context2) throws zzbsi {
        WriteObjectsRequestProto parsedRequest;
        // The binder is turned into an interface before parsing, but no field is assigned until
        // the parse succeeds.
        com.google.android.gms.internal.home.zzal callback2 = com.google.android.gms.internal.home.zzak.zza(iBinder);
        try {
            java.lang.Class cls = WriteObjectsRequestProto.class;
            int i = WriteObjectsRequestProto.zzb;
            // A zzbsi from parsing is rethrown as a RuntimeException, so the object is never built
            // with a null request.
            parsedRequest = (WriteObjectsRequestProto) zzbrq.zzaq(cls).zzb(bArr);
        } catch (zzbsi e) {
            throw new RuntimeException(e);
        }
        this.callback = callback2;
        this.request = parsedRequest;
        this.context = context2;
    }

    /**
     * Returns null when no context was provided or none came through the Parcel.
     */
    public final zzaa getContext() {
        return this.context;
    }

    public final byte[] getRequestAsProtoBytes() {
        return this.request.toByteArray();
    }

    public final android.os.IBinder getCallbackAsBinder() {
        return this.callback == null ? null : this.callback.asBinder();
    }
}
