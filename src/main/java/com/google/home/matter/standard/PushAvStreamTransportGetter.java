/*
 * Supplies the PushAvStreamTransport trait by querying the held provider with that trait's
 * companion each time invoke is called.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PushAvStreamTransportGetter implements Function0<PushAvStreamTransport> {
    private final TraitProvider traitProvider;

    public PushAvStreamTransportGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final PushAvStreamTransport invoke() {
        // Null passes the cast; another type throws ClassCastException.
        return (PushAvStreamTransport) traitProvider.trait(PushAvStreamTransport.Companion);
    }
}
