// Stands in for the Play-services client class com.google.android.gms.common.api.Scope.
package com.google.android.gms.common.api;

/** An OAuth scope. */
public final class Scope {
    private final String scopeUri;

    /**
     * No empty-URI check here, unlike the library's Scope.
     */
    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).scopeUri.equals(scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
