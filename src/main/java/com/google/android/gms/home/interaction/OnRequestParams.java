/*
 * Carries an interaction request proto and two optional callbacks across a Parcel in safe-parcel
 * form. writeToParcel stores the request as bytes in field 1 and each callback as its binder in
 * fields 2 and 3. The annotated constructor does the reverse: it parses the bytes back into the
 * proto and turns the binders into interfaces. OnRequestParamsBuilder starts instead from the
 * byte[] constructor and fills the fields through the setters. equals and hashCode cover all three
 * fields.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.InteractionRequestProto;

import java.util.Objects;

@SafeParcelable.Class(creator = "OnRequestParamsCreator")
public final class OnRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnRequestParams> CREATOR = new BinderPairParamsCreator();
    /**
     * Field id 3; its getter turns the callback into its binder, or null when none is set.
     */
    @SafeParcelable.Field(getter = "getCompletionCallbackAsBinder", id = 3, type = "android.os.IBinder")
    @Nullable
    private com.google.android.gms.internal.home.zzn completionCallback;
    /**
     * Held in parsed form, but it crosses the Parcel as proto bytes under field id 1.
     */
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 1, type = "byte[]")
    private InteractionRequestProto request;
    @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 2, type = "android.os.IBinder")
    @Nullable
    private IStatusCallback statusCallback;

    // Never meant to be called; always throws.
    private OnRequestParams() {
        throw null;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRequestParams)) {
            return false;
        }
        OnRequestParams onRequestParams = (OnRequestParams) obj;
        // Objects.equals counts two nulls as equal, so two params with no callbacks are equal when
        // their requests match.
        if (Objects.equals(this.request, onRequestParams.request) && Objects.equals(this.statusCallback, onRequestParams.statusCallback) && Objects.equals(this.completionCallback, onRequestParams.completionCallback)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(this.request, this.statusCallback, this.completionCallback);
    }

    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // later records the length, so every field write must come between the two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // request must be set before writing; a null request throws NullPointerException here.
        SafeParcelWriter.writeByteArray(out, 1, this.request.zzac(), false);
        IInterface iInterface = this.statusCallback;
        // writeNull is false, so a null status callback leaves field 2 out entirely, and reading
        // it back gives a null binder.
        SafeParcelWriter.writeIBinder(out, 2, iInterface == null ? null : iInterface.asBinder(), false);
        IInterface iInterface2 = this.completionCallback;
        // The same omission applies to field 3 when no completion callback is set.
        SafeParcelWriter.writeIBinder(out, 3, iInterface2 != null ? iInterface2.asBinder() : null, false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    public final void setRequest(InteractionRequestProto request2) {
        this.request = request2;
    }

    public final void setStatusCallback(IStatusCallback callback) {
        this.statusCallback = callback;
    }

    public final void setCompletionCallback(com.google.android.gms.internal.home.zzn callback) {
        this.completionCallback = callback;
    }

    // Used by the builder; the argument is ignored.
    public OnRequestParams(byte[] bArr) {
    }

    @SafeParcelable.Constructor
    public OnRequestParams(@SafeParcelable.Param(id = 1) byte[] bArr, @Nullable @SafeParcelable.Param(id = 2) IBinder iBinder, @Nullable @SafeParcelable.Param(id = 3) IBinder iBinder2) throws zzbsi {
        InteractionRequestProto parsedRequest;
        try {
            java.lang.Class cls = InteractionRequestProto.class;
            int i = InteractionRequestProto.zzb;
            // The bytes are parsed into the proto before any field is assigned. A zzbsi from
            // parsing is rethrown as a RuntimeException, so construction fails instead of leaving
            // request null.
            parsedRequest = (InteractionRequestProto) zzbrq.zzaq(cls).zzb(bArr);
        } catch (zzbsi e) {
            throw new RuntimeException(e);
        }
        // AIDL asInterface returns null for a null binder, so an omitted field 2 gives a null
        // status callback.
        IStatusCallback asInterface = IStatusCallback.Stub.asInterface(iBinder);
        com.google.android.gms.internal.home.zzn asInterface2 = com.google.android.gms.internal.home.zzm.zza(iBinder2);
        this.request = parsedRequest;
        this.statusCallback = asInterface;
        this.completionCallback = asInterface2;
    }

    public final android.os.IBinder getCompletionCallbackAsBinder() {
        // Returns null when unset, which matches how writeToParcel treats a missing completion
        // callback.
        return this.completionCallback == null ? null : this.completionCallback.asBinder();
    }

    public final byte[] getRequestAsProtoBytes() {
        // Throws NullPointerException if no request was ever set.
        return this.request.toByteArray();
    }

    public final android.os.IBinder getStatusCallbackAsBinder() {
        return this.statusCallback == null ? null : this.statusCallback.asBinder();
    }
}
