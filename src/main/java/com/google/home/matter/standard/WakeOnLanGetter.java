/*
 * Returns the WakeOnLan trait by asking the held provider for it each time invoke runs.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WakeOnLanGetter implements Function0<WakeOnLan> {
    private final TraitProvider traitProvider;

    public WakeOnLanGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final WakeOnLan invoke() {
        // Another type throws ClassCastException.
        return (WakeOnLan) traitProvider.trait(WakeOnLan.Companion);
    }
}
