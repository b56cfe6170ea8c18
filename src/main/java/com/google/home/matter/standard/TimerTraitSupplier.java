/*
 * Defers the lookup of the Timer trait: each invoke call asks the stored TraitProvider for it and
 * casts the result to Timer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.Timer;

import kotlin.jvm.functions.Function0;

final class TimerTraitSupplier implements Function0 {

    public TimerTraitSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final Timer invoke() {
        return (Timer) provider.trait(Timer.Companion);
    }

    private final TraitProvider provider;
}
