package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the AccountLogin trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by AccountLogin.Companion and returns the result unchanged.
 */
final class AccountLoginLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public AccountLoginLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        AccountLogin.Companion c = AccountLogin.Companion;
        return traitProvider.trait(c);
    }
}
