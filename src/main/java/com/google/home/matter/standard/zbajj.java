package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.Timer;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the Timer trait.
 *
 * <p>The trait is looked up from the given `TraitProvider`.
 */
final class zbajj implements Function0 {
    // 🔒 Immutable reference to the traitProvider
    private final TraitProvider zba;

    /**
     * Constructs the supplier with the trait provider to query.
     */
    public zbajj(TraitProvider traitProvider) {
        // Only the provider is held. Each invoke repeats the Timer lookup, and no result is cached
        // here.
        this.zba = traitProvider;
    }

    // 🧠 Looks up the trait from the traitProvider
    @Override
    public final Object invoke() {

        // Return the Trait defined for the Timer trait type
        return zba.trait(Timer.Companion);
    }
}
