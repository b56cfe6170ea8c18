/*
 * Carries one send-commands request across the binder, together with the two callbacks that answer
 * it. The public constructor takes live objects. The package constructor is used when a parcel is
 * read: it turns the two binders back into callback interfaces and the request bytes back into the
 * proto, then chains to the public one. writeToParcel does the reverse, so the ids and parcel
 * types written must match the ones read.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.SendCommandsRequestProto;
import com.google.android.gms.internal.home.zzm;
import com.google.android.gms.internal.home.zzn;

/**
 * Send-commands params whose failure goes to a status callback and whose result goes, as a
 * DataHolder, to a completion callback. Parcel layout: 1 IStatusCallback, 2 ICompletionCallback,
 * 3 the SendCommandsRequestProto request proto bytes, 4 the optional context.
 */
@SafeParcelable.Class(creator = "SendCommandsExtendedParamsCreator")
public final class SendCommandsExtendedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SendCommandsExtendedParams> CREATOR = new SendCommandsExtendedParamsCreator();
    /**
     * The field holds the interface, but the parcel holds its binder; the type attribute names
     * that parcel form, not the Java type.
     */
    @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 1, type = "android.os.IBinder")
    private final IStatusCallback statusCallback;
    @SafeParcelable.Field(getter = "getCompletionCallbackAsBinder", id = 2, type = "android.os.IBinder")
    private final zzn completionCallback;
    /**
     * Kept parsed here; in the parcel it travels as the bytes from zzac().
     */
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 3, type = "byte[]")
    private final SendCommandsRequestProto request;
    @Nullable
    @SafeParcelable.Field(getter = "getContext", id = 4)
    private final InteractionContext context;

    public SendCommandsExtendedParams(IStatusCallback statusCallback, zzn completionCallback, SendCommandsRequestProto request, @Nullable InteractionContext context) {
        this.statusCallback = statusCallback;
        this.completionCallback = completionCallback;
        this.request = request;
        this.context = context;
    }

    /**
     * A zzbsi from rebuilding the request is not caught here, so it reaches whatever is reading
     * the parcel instead of leaving a null request.
     */
    @SafeParcelable.Constructor
    SendCommandsExtendedParams(@SafeParcelable.Param(id = 1) IBinder statusBinder, @SafeParcelable.Param(id = 2) IBinder completionBinder, @SafeParcelable.Param(id = 3) byte[] requestBytes, @Nullable @SafeParcelable.Param(id = 4) InteractionContext context) throws zzbsi {
        // IStatusCallback.Stub.asInterface returns the local object when the binder lives in this
        // process and a proxy otherwise.
        this(IStatusCallback.Stub.asInterface(statusBinder), zzm.zza(completionBinder), (SendCommandsRequestProto) zzbrq.zzaq(SendCommandsRequestProto.class).zzb(requestBytes), context);
    }

    public final IStatusCallback getStatusCallback() {
        return statusCallback;
    }

    public final zzn getCompletionCallback() {
        return completionCallback;
    }

    public final SendCommandsRequestProto getRequest() {
        return request;
    }

    @Nullable
    public final InteractionContext getContext() {
        return context;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the length slot that finishObjectHeader fills in, so every
        // field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeIBinder(out, 1, statusCallback.asBinder(), false);
        SafeParcelWriter.writeIBinder(out, 2, completionCallback.asBinder(), false);
        SafeParcelWriter.writeByteArray(out, 3, request.zzac(), false);
        // With writeNull false, a null context leaves field 4 out, and only fields 1 to 3 are
        // written.
        SafeParcelWriter.writeParcelable(out, 4, context, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
