/*
 * Fetches the Messages trait from the held provider on each invoke, repeating the lookup since
 * nothing is cached.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MessagesGetter implements Function0<Messages> {
    /**
     * Final, so calls share one provider.
     */
    private final TraitProvider traitProvider;

    public MessagesGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Messages invoke() {
        return (Messages) traitProvider.trait(Messages.Companion);
    }
}
