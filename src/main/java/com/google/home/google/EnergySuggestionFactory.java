/*
 * Singleton Function0 that returns a new ExtendedThermostatTrait.EnergySuggestion on every invoke,
 * built from null arguments and zero longs, without reading any adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergySuggestionFactory implements Function0<ExtendedThermostatTrait.EnergySuggestion> {
    static final EnergySuggestionFactory INSTANCE = new EnergySuggestionFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EnergySuggestion invoke() {
        return new ExtendedThermostatTrait.EnergySuggestion();
    }

    private EnergySuggestionFactory() {
    }
}
