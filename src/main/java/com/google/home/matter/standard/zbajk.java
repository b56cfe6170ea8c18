package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedModeSelect;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ExtendedModeSelect trait.
 *
 * <p>The trait is looked up from the given `TraitProvider`.
 */
final class zbajk implements Function0 {
    // 🔒 Immutable reference to the traitProvider
    private final TraitProvider zba;

    /**
     * Constructs the supplier with the trait provider to query.
     */
    public zbajk(TraitProvider traitProvider) {
        // The provider is kept, not the trait. Every invoke asks it again for ExtendedModeSelect,
        // so nothing is cached here.
        this.zba = traitProvider;
    }

    // 🧠 Looks up the trait from the traitProvider
    @Override
    public final Object invoke() {

        // Return the Trait defined for the ExtendedModeSelect trait type
        return zba.trait(ExtendedModeSelect.Companion);
    }
}
