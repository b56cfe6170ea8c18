package com.google.android.gms.internal.home;

import com.google.android.gms.common.Feature;

// Features by the name the public clients use (CAPABILITIES is the zzg entry of the same service).
public final class HomeFeatures {
    public static final Feature CAPABILITIES = zzg.zzg;
    // The Matter service: commissioning, discovery and settings.
    public static final Feature MATTER = new Feature("home_matter", 1L);

    private HomeFeatures() {
    }
}
