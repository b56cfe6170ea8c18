/*
 * Supplies the ContentAppObserver trait by asking the held provider for it with the trait's
 * companion each time invoke is called.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ContentAppObserverGetter implements Function0<ContentAppObserver> {
    private final TraitProvider traitProvider;

    public ContentAppObserverGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ContentAppObserver invoke() {
        // Another returned type throws ClassCastException.
        return (ContentAppObserver) traitProvider.trait(ContentAppObserver.Companion);
    }
}
