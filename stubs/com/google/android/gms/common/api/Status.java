// Stands in for the Play-services client class com.google.android.gms.common.api.Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

/** The outcome of a call: a status code (0 and below succeed), a message and how to resolve it. */
public final class Status extends AbstractSafeParcelable {
    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);
    public static final Status RESULT_INTERNAL_ERROR = new Status(CommonStatusCodes.INTERNAL_ERROR);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel p) {
            int end = SafeParcelReader.validateObjectHeader(p);
            int code = 0;
            String message = null;
            PendingIntent resolution = null;
            ConnectionResult connectionResult = null;
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: code = SafeParcelReader.readInt(p, header); break;
                    case 2: message = SafeParcelReader.createString(p, header); break;
                    case 3: resolution = SafeParcelReader.createParcelable(p, header, PendingIntent.CREATOR); break;
                    case 4: connectionResult = SafeParcelReader.createParcelable(p, header, ConnectionResult.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(p, header);
                }
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new Status(code, message, resolution, connectionResult);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;
    private final ConnectionResult connectionResult;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    /** A failed connection: API_NOT_CONNECTED, carrying the connection's result. */
    public Status(ConnectionResult connectionResult, String statusMessage) {
        // The resolution stays null here, whereas the library's Status takes it from the
        // ConnectionResult, so hasResolution is false for every such Status.
        this(CommonStatusCodes.API_NOT_CONNECTED, statusMessage, null, connectionResult);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Status)) return false;
        Status s = (Status) o;
        return statusCode == s.statusCode && Objects.equals(statusMessage, s.statusMessage)
                && Objects.equals(resolution, s.resolution) && Objects.equals(connectionResult, s.connectionResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, statusMessage, resolution, connectionResult);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + ", resolution=" + resolution + "}";
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, statusCode);
        SafeParcelWriter.writeString(p, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(p, 3, resolution, flags, false);
        SafeParcelWriter.writeParcelable(p, 4, connectionResult, flags, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
