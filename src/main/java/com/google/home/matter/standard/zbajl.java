package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.Cook;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the Cook trait.
 *
 * <p>The trait is looked up from the given `TraitProvider`.
 */
final class zbajl implements Function0 {
    // 🔒 Immutable reference to the traitProvider
    private final TraitProvider zba;

    /**
     * Constructs the supplier with the trait provider to query.
     */
    public zbajl(TraitProvider traitProvider) {
        // Only the provider is stored, and no result is cached here.
        this.zba = traitProvider;
    }

    // 🧠 Looks up the trait from the traitProvider
    @Override
    public final Object invoke() {
        // The Cook lookup runs anew on every invoke.
        return zba.trait(Cook.Companion);
    }
}
