// Stands in for the Play-services client class com.google.android.gms.common.GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

import com.google.android.gms.common.internal.ServiceRegistry;

/** Tells whether the platform's services are present (any registered in ServiceRegistry). */
public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    GoogleApiAvailabilityLight() {}

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }
}
