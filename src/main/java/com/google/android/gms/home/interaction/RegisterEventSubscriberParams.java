/*
 * Packs a request to register an event subscriber for transfer over binder: a result callback, an
 * event callback, a protobuf request and an optional InteractionContext. A sender fills an
 * instance made by the byte[] constructor through the builder's setters. writeToParcel writes the
 * result callback's binder as field 1, the event callback's binder as field 2, the request's proto
 * bytes as field 3 and the context as field 4. RegisterEventSubscriberParamsCreator reads those
 * fields back and calls the annotated constructor, which converts each binder to its interface and
 * parses the request bytes. equals and hashCode cover all four fields.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.EventCallback;
import com.google.android.gms.internal.home.EventCallbackStub;
import com.google.android.gms.internal.home.GeneratedMessage;
import com.google.android.gms.internal.home.ParseException2;
import com.google.android.gms.internal.home.RegisterEventSubscriberRequest;
import com.google.android.gms.internal.home.RegisterSubscriberCallback;
import com.google.android.gms.internal.home.RegisterSubscriberCallbackStub;

import java.util.Objects;

@SafeParcelable.Class(creator = "RegisterEventSubscriberParamsCreator")
public final class RegisterEventSubscriberParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterEventSubscriberParams> CREATOR = new RegisterEventSubscriberParamsCreator();
    /**
     * Sent as field 2, separately from resultCallback in field 1; the two binders are converted
     * through different stubs when they are received.
     */
    @SafeParcelable.Field(getter = "getEventCallbackAsBinder", id = 2, type = "android.os.IBinder")
    private EventCallback eventCallback;
    @Nullable
    @SafeParcelable.Field(getter = "getContext", id = 4)
    private InteractionContext context;
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 3, type = "byte[]")
    private RegisterEventSubscriberRequest request;
    @SafeParcelable.Field(getter = "getResultCallbackAsBinder", id = 1, type = "android.os.IBinder")
    private RegisterSubscriberCallback resultCallback;

    // Unused; always throws.
    private RegisterEventSubscriberParams() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterEventSubscriberParams)) {
            return false;
        }
        RegisterEventSubscriberParams registerEventSubscriberParams = (RegisterEventSubscriberParams) obj;
        // Compares the four fields with Objects.equals; any single mismatch makes the instances
        // unequal.
        if (!Objects.equals(this.resultCallback, registerEventSubscriberParams.resultCallback) || !Objects.equals(this.eventCallback, registerEventSubscriberParams.eventCallback) || !Objects.equals(this.request, registerEventSubscriberParams.request) || !Objects.equals(this.context, registerEventSubscriberParams.context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares.
        return Objects.hash(new Object[]{this.resultCallback, this.eventCallback, this.request, this.context});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // resultCallback, eventCallback and request must all be set before parceling, because each
        // is dereferenced without a null check; only context may be null.
        SafeParcelWriter.writeIBinder(parcel, 1, this.resultCallback.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, this.eventCallback.asBinder(), false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.request.toByteArray(), false);
        // Passes the caller's flags on to the nested context's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 4, this.context, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public final void setResultCallback(RegisterSubscriberCallback registerSubscriberCallback) {
        this.resultCallback = registerSubscriberCallback;
    }

    public final void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public final void setRequest(RegisterEventSubscriberRequest request) {
        this.request = request;
    }

    public final void setContext(InteractionContext interactionContext) {
        this.context = interactionContext;
    }

    @SafeParcelable.Constructor
    public RegisterEventSubscriberParams(@SafeParcelable.Param(id = 1) IBinder resultBinder, @SafeParcelable.Param(id = 2) IBinder eventBinder, @SafeParcelable.Param(id = 3) byte[] requestBytes, @Nullable @SafeParcelable.Param(id = 4) InteractionContext interactionContext) throws ParseException2 {
        RegisterEventSubscriberRequest parsedRequest;
        // Each binder gets its own stub: field 1 becomes a RegisterSubscriberCallback and field 2
        // becomes an EventCallback. Swapping the two ids would wrap each binder as the wrong
        // interface.
        RegisterSubscriberCallback parsedResultCallback = RegisterSubscriberCallbackStub.asInterface(resultBinder);
        EventCallback parsedEventCallback = EventCallbackStub.asInterface(eventBinder);
        try {
            // Reading the static field loads the message class before parsing.
            int i = RegisterEventSubscriberRequest.LOAD_MARKER;
            // Parses the field 3 bytes with the generated parser for
            // RegisterEventSubscriberRequest.
            parsedRequest = (RegisterEventSubscriberRequest) GeneratedMessage.parserFor(RegisterEventSubscriberRequest.class).parseFrom(requestBytes);
        } catch (ParseException2 e) {
            // A malformed request is rethrown unchecked, so construction fails before any field is
            // assigned.
            throw new RuntimeException(e);
        }
        this.resultCallback = parsedResultCallback;
        this.eventCallback = parsedEventCallback;
        this.request = parsedRequest;
        this.context = interactionContext;
    }

    // Creates empty params for the builder; the argument is ignored.
    public RegisterEventSubscriberParams(byte[] ignored) {
    }

    public final android.os.IBinder getEventCallbackAsBinder() {
        // Returns null until an event callback is set; otherwise it returns the binder written as
        // field 2.
        return this.eventCallback == null ? null : this.eventCallback.asBinder();
    }

    public final InteractionContext getContext() {
        return this.context;
    }

    public final byte[] getRequestAsProtoBytes() {
        // Throws if request was never set, and builds a new byte array on each call.
        return this.request.toByteArray();
    }

    public final android.os.IBinder getResultCallbackAsBinder() {
        // Returns null until a result callback is set; otherwise it returns the binder written as
        // field 1.
        return this.resultCallback == null ? null : this.resultCallback.asBinder();
    }
}
