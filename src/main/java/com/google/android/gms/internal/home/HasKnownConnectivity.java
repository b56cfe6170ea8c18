/*
 * Zero-argument check over a captured set of devices that answers as a boxed Boolean. An empty set
 * yields false without iterating. Otherwise each element is cast to HomeDevice and its source
 * connectivity state is compared with UNKNOWN.
 */
package com.google.android.gms.internal.home;

import com.google.home.ConnectivityState;
import com.google.home.HomeDevice;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;

final class HasKnownConnectivity implements Function0 {
    private final Set devices;

    public HasKnownConnectivity(Set set) {
        this.devices = set;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set set = this.devices;
        boolean hasKnown = false;
        // True when at least one device reports a connectivity state other than UNKNOWN
        if (set == null || !set.isEmpty()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // The state is read at invoke time, so the answer tracks the devices' current
                // connectivity rather than their state when the check was built.
                if (((HomeDevice) iterator.next()).getSourceConnectivity().getConnectivityState() != ConnectivityState.UNKNOWN) {
                    hasKnown = true;
                    // Stops at the first device with a known state, so the remaining devices are
                    // not inspected.
                    break;
                }
            }
        }
        return Boolean.valueOf(hasKnown);
    }
}
