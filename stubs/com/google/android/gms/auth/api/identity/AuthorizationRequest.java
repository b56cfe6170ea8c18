// Stands in for the Play-services client class com.google.android.gms.auth.api.identity.AuthorizationRequest.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The OAuth scopes an app asks to be authorized for. */
public final class AuthorizationRequest {
    private final List<Scope> requestedScopes;

    private AuthorizationRequest(List<Scope> requestedScopes) {
        this.requestedScopes = requestedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();

        public Builder setRequestedScopes(List<Scope> scopes) {
            this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
            return this;
        }

        public AuthorizationRequest build() {
            if (scopes.isEmpty()) throw new IllegalArgumentException("requested scopes must not be empty");
            return new AuthorizationRequest(scopes);
        }
    }
}
