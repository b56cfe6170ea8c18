/*
 * Holds the reply to a read-objects call, an optional ReadObjectsResponse protobuf, and moves it
 * through a Parcel as a single byte-array field with id 1. writeToParcel serialises the response.
 * ReadObjectsResultCreator reads the bytes back and calls the annotated constructor, which parses
 * them. A null response travels as null bytes and comes back as null.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.GeneratedMessage;
import com.google.android.gms.internal.home.ParseException2;
import com.google.android.gms.internal.home.ReadObjectsResponse;

import java.util.Objects;

@SafeParcelable.Class(creator = "ReadObjectsResultCreator")
public final class ReadObjectsResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ReadObjectsResult> CREATOR = new ReadObjectsResultCreator();
    @SafeParcelable.Field(getter = "getProtoAsProtoBytes", id = 1, type = "byte[]")
    @Nullable
    private ReadObjectsResponse proto;

    /**
     * Leaves proto null.
     */
    private ReadObjectsResult() {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReadObjectsResult) {
            // Equality depends only on the wrapped response, so two results that both have a null
            // response are equal.
            return Objects.equals(this.proto, ((ReadObjectsResult) obj).proto);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.proto});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        ReadObjectsResponse response = this.proto;
        // A null response passes a null array to the writer instead of calling toByteArray, so a
        // result with no response can still be parceled.
        SafeParcelWriter.writeByteArray(parcel, 1, response == null ? null : response.toByteArray(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Nullable
    public final ReadObjectsResponse getProto() {
        return this.proto;
    }

    @SafeParcelable.Constructor
    public ReadObjectsResult(@Nullable @SafeParcelable.Param(id = 1) byte[] protoBytes) throws ParseException2 {
        ReadObjectsResponse parsedProto;
        try {
            // Reading the static field loads the message class before parsing.
            int i = ReadObjectsResponse.LOAD_MARKER;
            // Null bytes, as when field 1 is missing from the parcel, give a null proto with no
            // parse attempt.
            parsedProto = protoBytes == null ? null : (ReadObjectsResponse) GeneratedMessage.parserFor(ReadObjectsResponse.class).parseFrom(protoBytes);
        } catch (ParseException2 e) {
            // Unparsable bytes surface as an unchecked RuntimeException wrapping the
            // ParseException2.
            throw new RuntimeException(e);
        }
        this.proto = parsedProto;
    }
}
