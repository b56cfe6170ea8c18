package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the OperationalState trait.
 *
 * <p>The trait is looked up from the given `TraitProvider`.
 */
final class zbajn implements Function0 {
    // 🔒 Immutable reference to the traitProvider
    private final TraitProvider zba;

    /**
     * Constructs the supplier with the trait provider to query.
     */
    public zbajn(TraitProvider traitProvider) {
        // Only the provider is kept. Each invoke asks it again for OperationalState, and no result
        // is cached here.
        this.zba = traitProvider;
    }

    // 🧠 Looks up the trait from the traitProvider
    @Override
    public final Object invoke() {

        // Return the Trait defined for the OperationalState trait type
        return zba.trait(OperationalState.Companion);
    }
}
