/*
 * Fetches the TargetNavigator trait from the stored provider on each invoke; the lookup is
 * repeated every call.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TargetNavigatorGetter implements Function0<TargetNavigator> {
    private final TraitProvider traitProvider;

    public TargetNavigatorGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final TargetNavigator invoke() {
        // Null passes the cast unchanged.
        return (TargetNavigator) traitProvider.trait(TargetNavigator.Companion);
    }
}
