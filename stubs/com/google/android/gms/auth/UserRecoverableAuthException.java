// Stands in for the Play-services client class com.google.android.gms.auth.UserRecoverableAuthException.
package com.google.android.gms.auth;

import android.content.Intent;

/** A token request the user can fix (here: by signing in); intent is what would let them. */
public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
