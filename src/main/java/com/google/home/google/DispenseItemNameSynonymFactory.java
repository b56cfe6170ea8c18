/*
 * Singleton no-argument function; each invoke returns a new DispenseTrait.ItemNameSynonym, so
 * every caller holds a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseItemNameSynonymFactory implements Function0 {
    static final DispenseItemNameSynonymFactory INSTANCE = new DispenseItemNameSynonymFactory();

    private DispenseItemNameSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DispenseTrait.ItemNameSynonym();
    }
}
