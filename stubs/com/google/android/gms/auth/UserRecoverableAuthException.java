// Stands in for the Play-services client class com.google.android.gms.auth.UserRecoverableAuthException.
package com.google.android.gms.auth;

/** A token request the user can fix (here: by signing in). */
public class UserRecoverableAuthException extends GoogleAuthException {
    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
