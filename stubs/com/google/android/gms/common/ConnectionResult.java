// Stands in for the Play-services client class com.google.android.gms.common.ConnectionResult.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Outcome of connecting a client to its service. */
public final class ConnectionResult implements Parcelable {
    public static final int SERVICE_MISSING = 1;
    public static final int DEVELOPER_ERROR = 10;

    public static final Creator<ConnectionResult> CREATOR = new Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult(in.readInt(), in.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectionResult && ((ConnectionResult) o).errorCode == errorCode
                && Objects.equals(((ConnectionResult) o).errorMessage, errorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a plain int and string, not the safe-parcel layout Play services uses, so their
     * parcels do not read in each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }
}
