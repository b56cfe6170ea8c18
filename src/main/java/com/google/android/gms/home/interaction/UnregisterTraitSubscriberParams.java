/*
 * Carries an unregister request proto, a status callback, a trait callback and an optional context
 * across a Parcel in safe-parcel form. writeToParcel stores the two callbacks as binders in fields
 * 1 and 2, the request as bytes in field 3 and the context as a nested parcelable in field 4.
 * UnregisterTraitSubscriberParamsCreator reads these back into the annotated constructor, which
 * turns the binders into interfaces and parses the bytes. UnregisterTraitSubscriberParamsBuilder
 * sets the same fields through setters instead. equals and hashCode span all four fields.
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
import com.google.android.gms.internal.home.zzbxt;

import java.util.Objects;

@SafeParcelable.Class(creator = "UnregisterTraitSubscriberParamsCreator")
public final class UnregisterTraitSubscriberParams extends AbstractSafeParcelable {
    /**
     * Parcel reads go through this creator, which calls the four-argument constructor.
     */
    public static final Parcelable.Creator<UnregisterTraitSubscriberParams> CREATOR = new UnregisterTraitSubscriberParamsCreator();
    /**
     * Field id 4 is written as a nested parcelable and may be null.
     */
    @SafeParcelable.Field(getter = "getContext", id = 4)
    @Nullable
    private zzaa context;
    /**
     * Kept in parsed form; it crosses the Parcel as bytes in field 3.
     */
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 3, type = "byte[]")
    private zzbxt request;
    @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 1, type = "android.os.IBinder")
    @Nullable
    private IStatusCallback statusCallback;
    /**
     * Field 2 is written without a null check, so it must be set before parcelling.
     */
    @SafeParcelable.Field(getter = "getTraitCallbackAsBinder", id = 2, type = "android.os.IBinder")
    private com.google.android.gms.internal.home.zzai traitCallback;

    // Never meant to be called; always throws.
    private UnregisterTraitSubscriberParams() {
        throw null;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnregisterTraitSubscriberParams)) {
            return false;
        }
        UnregisterTraitSubscriberParams unregisterTraitSubscriberParams = (UnregisterTraitSubscriberParams) obj;
        // Objects.equals treats matching nulls as equal, so objects without a status callback or
        // context can still compare equal.
        if (Objects.equals(this.statusCallback, unregisterTraitSubscriberParams.statusCallback) && Objects.equals(this.traitCallback, unregisterTraitSubscriberParams.traitCallback) && Objects.equals(this.request, unregisterTraitSubscriberParams.request) && Objects.equals(this.context, unregisterTraitSubscriberParams.context)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same four fields as equals, so equal objects hash alike.
        return Objects.hash(this.statusCallback, this.traitCallback, this.request, this.context);
    }

    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        IInterface iInterface = this.statusCallback;
        // writeNull is false, so a null status callback leaves field 1 out, and the creator then
        // passes a null binder.
        SafeParcelWriter.writeIBinder(out, 1, iInterface == null ? null : iInterface.asBinder(), false);
        // traitCallback and request are dereferenced directly, so either being null throws
        // NullPointerException here.
        SafeParcelWriter.writeIBinder(out, 2, this.traitCallback.asBinder(), false);
        SafeParcelWriter.writeByteArray(out, 3, this.request.zzac(), false);
        // A null context leaves field 4 out, and flags are passed on to the nested write.
        SafeParcelWriter.writeParcelable(out, 4, this.context, flags, false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    @Nullable
    public final zzaa getContext() {
        return this.context;
    }

    public final void setStatusCallback(IStatusCallback callback) {
        this.statusCallback = callback;
    }

    public final void setTraitCallback(com.google.android.gms.internal.home.zzai callback) {
        this.traitCallback = callback;
    }

    public final void setRequest(zzbxt request2) {
        this.request = request2;
    }

    public final void setContext(zzaa context2) {
        this.context = context2;
    }

    // Used by the builder; the argument is ignored.
    public UnregisterTraitSubscriberParams(byte[] bArr) {
    }

    @SafeParcelable.Constructor
    public UnregisterTraitSubscriberParams(@SafeParcelable.Param(id = 1) @Nullable IBinder iBinder, @SafeParcelable.Param(id = 2) IBinder iBinder2, @SafeParcelable.Param(id = 3) byte[] bArr, @SafeParcelable.Param(id = 4) @Nullable zzaa context2) throws zzbsi {
        zzbxt parsedRequest;
        // AIDL asInterface yields null for a null binder, so a missing field 1 gives a null status
        // callback.
        IStatusCallback asInterface = IStatusCallback.Stub.asInterface(iBinder);
        com.google.android.gms.internal.home.zzai traitCallback2 = com.google.android.gms.internal.home.zzah.zza(iBinder2);
        try {
            java.lang.Class cls = zzbxt.class;
            int i = zzbxt.zzb;
            // Parsing runs before any field is assigned. A zzbsi is rethrown as a
            // RuntimeException, so construction fails instead of leaving request null.
            parsedRequest = (zzbxt) zzbrq.zzaq(cls).zzb(bArr);
        } catch (zzbsi e) {
            throw new RuntimeException(e);
        }
        this.statusCallback = asInterface;
        this.traitCallback = traitCallback2;
        this.request = parsedRequest;
        this.context = context2;
    }

    public final byte[] getRequestAsProtoBytes() {
        return this.request.toByteArray();
    }

    public final android.os.IBinder getStatusCallbackAsBinder() {
        return this.statusCallback == null ? null : this.statusCallback.asBinder();
    }

    public final android.os.IBinder getTraitCallbackAsBinder() {
        // This getter checks for null, whereas writeToParcel calls asBinder on traitCallback
        // directly.
        return this.traitCallback == null ? null : this.traitCallback.asBinder();
    }
}
