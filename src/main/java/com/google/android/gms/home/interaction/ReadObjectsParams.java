/*
 * Carries a read-objects call across a binder: a callback interface, a protobuf request and an
 * optional InteractionContext. A sender fills an instance made by the byte[] constructor through
 * the builder's setters. writeToParcel then stores the callback as its binder (field 1), the
 * request as proto bytes (field 2) and the context as a nested parcelable (field 3). On the
 * receiving side ReadObjectsParamsCreator reads those fields and calls the annotated constructor,
 * which turns the binder back into a callback and parses the bytes back into a request.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.GeneratedMessage;
import com.google.android.gms.internal.home.ParseException2;
import com.google.android.gms.internal.home.ReadObjectsCallback;
import com.google.android.gms.internal.home.ReadObjectsCallbackStub;
import com.google.android.gms.internal.home.ReadObjectsRequest;

import java.util.Objects;

@SafeParcelable.Class(creator = "ReadObjectsParamsCreator")
public final class ReadObjectsParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ReadObjectsParams> CREATOR = new ReadObjectsParamsCreator();
    @SafeParcelable.Field(getter = "getCallbackAsBinder", id = 1, type = "android.os.IBinder")
    private ReadObjectsCallback callback;
    @Nullable
    @SafeParcelable.Field(getter = "getContext", id = 3)
    private InteractionContext context;
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 2, type = "byte[]")
    private ReadObjectsRequest request;

    // Unused; always throws.
    private ReadObjectsParams() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadObjectsParams)) {
            return false;
        }
        ReadObjectsParams readObjectsParams = (ReadObjectsParams) obj;
        // All three fields are compared with Objects.equals, so two instances with null in the
        // same fields are equal.
        if (!Objects.equals(this.callback, readObjectsParams.callback) || !Objects.equals(this.request, readObjectsParams.request) || !Objects.equals(this.context, readObjectsParams.context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the three fields that equals compares, which keeps the two consistent.
        return Objects.hash(new Object[]{this.callback, this.request, this.context});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // callback and request must be set before parceling, because asBinder and toByteArray are
        // called on them without a null check; only context may be null.
        SafeParcelWriter.writeIBinder(parcel, 1, this.callback.asBinder(), false);
        SafeParcelWriter.writeByteArray(parcel, 2, this.request.toByteArray(), false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.context, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public final void setCallback(ReadObjectsCallback callback) {
        this.callback = callback;
    }

    public final void setRequest(ReadObjectsRequest request) {
        this.request = request;
    }

    public final void setContext(InteractionContext interactionContext) {
        this.context = interactionContext;
    }

    @SafeParcelable.Constructor
    public ReadObjectsParams(@SafeParcelable.Param(id = 1) IBinder callbackBinder, @SafeParcelable.Param(id = 2) byte[] requestBytes, @Nullable @SafeParcelable.Param(id = 3) InteractionContext interactionContext) throws ParseException2 {
        ReadObjectsRequest parsedRequest;
        // Converts the raw binder from field 1 into the callback interface before the request
        // bytes are parsed.
        ReadObjectsCallback parsedCallback = ReadObjectsCallbackStub.asInterface(callbackBinder);
        try {
            // Reading the static field loads the message class before parsing.
            int i = ReadObjectsRequest.LOAD_MARKER;
            // Parses the field 2 bytes with the generated parser for ReadObjectsRequest; a
            // malformed payload raises ParseException2.
            parsedRequest = (ReadObjectsRequest) GeneratedMessage.parserFor(ReadObjectsRequest.class).parseFrom(requestBytes);
        } catch (ParseException2 e) {
            // A parse failure leaves the constructor as an unchecked RuntimeException, before any
            // field is assigned.
            throw new RuntimeException(e);
        }
        this.callback = parsedCallback;
        this.request = parsedRequest;
        this.context = interactionContext;
    }

    // Creates empty params for the builder; the argument is ignored.
    public ReadObjectsParams(byte[] ignored) {
    }

    public final android.os.IBinder getCallbackAsBinder() {
        // Returns null while no callback is set; otherwise it returns the callback's binder, which
        // is what field 1 carries.
        return this.callback == null ? null : this.callback.asBinder();
    }

    public final InteractionContext getContext() {
        return this.context;
    }

    public final byte[] getRequestAsProtoBytes() {
        // Requires request to be set, and serialises it into a new array on each call.
        return this.request.toByteArray();
    }
}
