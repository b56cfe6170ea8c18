/*
 * Adds no calls of its own; it only carries the binder under the capabilities descriptor.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;

// Proxy of ICapabilitiesService.
public final class zzi extends zza implements zzk {
    zzi(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.home.capabilities.internal.ICapabilitiesService");
    }
}
