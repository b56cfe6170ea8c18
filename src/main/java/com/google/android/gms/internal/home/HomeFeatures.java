package com.google.android.gms.internal.home;

import com.google.android.gms.common.Feature;

// Features by the name the public clients use; each is the zzg entry of the same service.
public final class HomeFeatures {
    public static final Feature CAPABILITIES = zzg.zzg;

    private HomeFeatures() {
    }
}
