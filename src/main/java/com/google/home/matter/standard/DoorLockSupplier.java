/*
 * Defers the lookup of the DoorLock trait: each invoke call asks the held TraitProvider for it and
 * casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class DoorLockSupplier implements Function0 {

    public DoorLockSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final DoorLock invoke() {
        return (DoorLock) provider.trait(DoorLock.Companion);
    }

    private final TraitProvider provider;
}
