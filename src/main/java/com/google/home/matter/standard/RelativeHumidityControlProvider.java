/*
 * Fetches the RelativeHumidityControl trait lazily, passing its companion to the stored
 * TraitProvider on every invoke instead of once at construction.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.RelativeHumidityControl;

import kotlin.jvm.functions.Function0;

final class RelativeHumidityControlProvider implements Function0<RelativeHumidityControl> {
    /**
     * Given by the caller and held unchanged.
     */
    private final TraitProvider provider;

    public RelativeHumidityControlProvider(TraitProvider traitProvider) {
        this.provider = traitProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RelativeHumidityControl invoke() {
        RelativeHumidityControl.Companion companion = RelativeHumidityControl.Companion;
        TraitProvider traitProvider = this.provider;
        // The cast is unchecked: null passes through and any other type throws ClassCastException.
        return (RelativeHumidityControl) traitProvider.trait(companion);
    }
}
