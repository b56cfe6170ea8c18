/*
 * Supplies the AccountLogin trait on demand, looking it up from the held provider at each invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class AccountLoginGetter implements Function0<AccountLogin> {
    private final TraitProvider traitProvider;

    public AccountLoginGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final AccountLogin invoke() {
        // A null result passes through the cast unchanged.
        return (AccountLogin) traitProvider.trait(AccountLogin.Companion);
    }
}
