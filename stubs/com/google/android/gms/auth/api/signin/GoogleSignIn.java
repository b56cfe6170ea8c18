// Stands in for the Play-services client class com.google.android.gms.auth.api.signin.GoogleSignIn (a plain sign-in service).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Who is signed in: the account the start configures (system property gms.signin.account, or
 * setSignedInAccount), or nobody (signed out) when none is.
 */
public final class GoogleSignIn {
    private static volatile GoogleSignInAccount signedIn = fromProperty(System.getProperty("gms.signin.account"));

    private GoogleSignIn() {}

    private static GoogleSignInAccount fromProperty(String email) {
        return email == null || email.isEmpty() ? null : new GoogleSignInAccount(email);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** Signs the account in, or everybody out with null. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedIn = account;
    }
}
