// Stands in for the Play-services client class com.google.android.gms.auth.api.identity.AuthorizationResult.
package com.google.android.gms.auth.api.identity;

/** An access token. */
public final class AuthorizationResult {
    private final String accessToken;

    public AuthorizationResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
