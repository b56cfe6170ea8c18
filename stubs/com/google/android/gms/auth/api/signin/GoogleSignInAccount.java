// Stands in for the Play-services client class com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A signed-in account, known by its email. */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    static final String ACCOUNT_TYPE = "com.google";

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel p) {
            int end = SafeParcelReader.validateObjectHeader(p);
            String email = null;
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                if (SafeParcelReader.getFieldId(header) == 1) email = SafeParcelReader.createString(p, header);
                else SafeParcelReader.skipUnknownField(p, header);
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new GoogleSignInAccount(email);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String email;

    public GoogleSignInAccount(String email) {
        // Unlike Play services, where an account may lack an email and getAccount then gives null,
        // a missing email throws here.
        if (email == null || email.isEmpty()) throw new IllegalArgumentException("email is required");
        this.email = email;
    }

    public Account getAccount() {
        return new Account(email, ACCOUNT_TYPE);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GoogleSignInAccount && ((GoogleSignInAccount) o).email.equals(email);
    }

    @Override
    public int hashCode() {
        return email.hashCode();
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 1, email, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
