/*
 * Packs a request to register a trait subscriber for binder transfer: a result callback, a trait
 * callback, a protobuf request and an optional InteractionContext. An instance built empty by the
 * byte[] constructor is filled through the builder. writeToParcel then writes the result
 * callback's binder as field 1, the trait callback's binder as field 2, the request's proto bytes
 * as field 3 and the context as field 4. Unparceling goes through CREATOR and ends in the
 * annotated constructor, which converts both binders back to interfaces and parses the request.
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
import com.google.android.gms.internal.home.RegisterSubscriberCallback;
import com.google.android.gms.internal.home.RegisterSubscriberCallbackStub;
import com.google.android.gms.internal.home.RegisterTraitSubscriberRequest;
import com.google.android.gms.internal.home.TraitCallback;
import com.google.android.gms.internal.home.TraitCallbackStub;

import java.util.Objects;

@SafeParcelable.Class(creator = "RegisterTraitSubscriberParamsCreator")
public final class RegisterTraitSubscriberParams2 extends AbstractSafeParcelable {
    /**
     * Parcel uses CREATOR to rebuild this type; its class is the creator named in the class
     * annotation.
     */
    public static final Parcelable.Creator<RegisterTraitSubscriberParams2> CREATOR = new RegisterTraitSubscriberParamsCreator();
    @Nullable
    @SafeParcelable.Field(getter = "getContext", id = 4)
    private InteractionContext context;
    @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 3, type = "byte[]")
    private RegisterTraitSubscriberRequest request;
    @SafeParcelable.Field(getter = "getResultCallbackAsBinder", id = 1, type = "android.os.IBinder")
    private RegisterSubscriberCallback resultCallback;
    /**
     * Field 2 holds the trait callback, which is distinct from the result callback in field 1.
     */
    @SafeParcelable.Field(getter = "getTraitCallbackAsBinder", id = 2, type = "android.os.IBinder")
    private TraitCallback traitCallback;

    // Unused; always throws.
    private RegisterTraitSubscriberParams2() {
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterTraitSubscriberParams2)) {
            return false;
        }
        RegisterTraitSubscriberParams2 registerTraitSubscriberParams2 = (RegisterTraitSubscriberParams2) obj;
        // Instances are equal only when all four fields match under Objects.equals, with null
        // matching null.
        if (!Objects.equals(this.resultCallback, registerTraitSubscriberParams2.resultCallback) || !Objects.equals(this.traitCallback, registerTraitSubscriberParams2.traitCallback) || !Objects.equals(this.request, registerTraitSubscriberParams2.request) || !Objects.equals(this.context, registerTraitSubscriberParams2.context)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the varargs form of Objects.hash over the same four fields that equals compares.
        return Objects.hash(this.resultCallback, this.traitCallback, this.request, this.context);
    }

    @Override // android.os.Parcelable, com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // resultCallback, traitCallback and request are dereferenced without checks, so each must
        // be set before parceling; context may stay null.
        SafeParcelWriter.writeIBinder(parcel, 1, this.resultCallback.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, this.traitCallback.asBinder(), false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.request.toByteArray(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.context, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Nullable
    public final InteractionContext getContext() {
        return this.context;
    }

    public final void setResultCallback(RegisterSubscriberCallback registerSubscriberCallback) {
        this.resultCallback = registerSubscriberCallback;
    }

    public final void setTraitCallback(TraitCallback traitCallback) {
        this.traitCallback = traitCallback;
    }

    public final void setRequest(RegisterTraitSubscriberRequest request) {
        this.request = request;
    }

    public final void setContext(InteractionContext interactionContext) {
        this.context = interactionContext;
    }

    @SafeParcelable.Constructor
    public RegisterTraitSubscriberParams2(@SafeParcelable.Param(id = 1) IBinder resultBinder, @SafeParcelable.Param(id = 2) IBinder traitBinder, @SafeParcelable.Param(id = 3) byte[] requestBytes, @Nullable @SafeParcelable.Param(id = 4) InteractionContext interactionContext) throws ParseException2 {
        RegisterTraitSubscriberRequest parsedRequest;
        // Field 1's binder becomes a RegisterSubscriberCallback and field 2's becomes a
        // TraitCallback, so the ids must keep this order on both sides.
        RegisterSubscriberCallback parsedResultCallback = RegisterSubscriberCallbackStub.asInterface(resultBinder);
        TraitCallback parsedTraitCallback = TraitCallbackStub.asInterface(traitBinder);
        try {
            // Reading the static field loads the message class before parsing.
            int i = RegisterTraitSubscriberRequest.LOAD_MARKER;
            // Parses the field 3 bytes with the generated RegisterTraitSubscriberRequest parser.
            parsedRequest = (RegisterTraitSubscriberRequest) GeneratedMessage.parserFor(RegisterTraitSubscriberRequest.class).parseFrom(requestBytes);
        } catch (ParseException2 e) {
            // On a malformed request, construction stops here with an unchecked exception and no
            // field is assigned.
            throw new RuntimeException(e);
        }
        this.resultCallback = parsedResultCallback;
        this.traitCallback = parsedTraitCallback;
        this.request = parsedRequest;
        this.context = interactionContext;
    }

    // Creates empty params for the builder; the argument is ignored.
    public RegisterTraitSubscriberParams2(byte[] ignored) {
    }

    public final byte[] getRequestAsProtoBytes() {
        // Requires request to be set; each call produces a new serialised array.
        return this.request.toByteArray();
    }

    public final android.os.IBinder getResultCallbackAsBinder() {
        // Returns null until a result callback is set; otherwise it returns the binder sent as
        // field 1.
        return this.resultCallback == null ? null : this.resultCallback.asBinder();
    }

    public final android.os.IBinder getTraitCallbackAsBinder() {
        // Returns null until a trait callback is set; otherwise it returns the binder sent as
        // field 2.
        return this.traitCallback == null ? null : this.traitCallback.asBinder();
    }
}
