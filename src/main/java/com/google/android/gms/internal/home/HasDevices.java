/*
 * Zero-argument check that returns true while the captured set holds at least one element. The
 * size is read at each invoke, so later changes to a mutable set are seen.
 */
package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.jvm.functions.Function0;

final class HasDevices implements Function0 {
    private final Set devices;

    public HasDevices(Set set) {
        this.devices = set;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.devices.size() > 0);
    }
}
