// Stands in for the Play-services client class com.google.android.gms.auth.api.identity.AuthorizationResult.
package com.google.android.gms.auth.api.identity;

import java.util.List;

/** An access token and the scopes it was granted for. */
public final class AuthorizationResult {
    private final String accessToken;
    private final List<String> grantedScopes;

    public AuthorizationResult(String accessToken, List<String> grantedScopes) {
        this.accessToken = accessToken;
        this.grantedScopes = grantedScopes;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getGrantedScopes() {
        return grantedScopes;
    }
}
