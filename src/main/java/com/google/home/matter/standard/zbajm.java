package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the MicrowaveOvenControl trait.
 *
 * <p>The trait is looked up from the given `TraitProvider`.
 */
final class zbajm implements Function0 {
    // 🔒 Immutable reference to the traitProvider
    private final TraitProvider zba;

    /**
     * Constructs the supplier with the trait provider to query.
     */
    public zbajm(TraitProvider traitProvider) {
        // The provider is held, not a trait, so nothing is cached.
        this.zba = traitProvider;
    }

    // 🧠 Looks up the trait from the traitProvider
    @Override
    public final Object invoke() {

        // Each invoke repeats the MicrowaveOvenControl lookup.
        return zba.trait(MicrowaveOvenControl.Companion);
    }
}
