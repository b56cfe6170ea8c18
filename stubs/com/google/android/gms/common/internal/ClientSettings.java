// Stands in for the Play-services client class com.google.android.gms.common.internal.ClientSettings.
package com.google.android.gms.common.internal;

/** Settings handed from GoogleApi to the client it builds; the clients here pass them through. */
public final class ClientSettings {
    public ClientSettings() {}
}
