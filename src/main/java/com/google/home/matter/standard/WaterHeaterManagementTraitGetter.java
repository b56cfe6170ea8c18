/*
 * Returns the WaterHeaterManagement trait each time it is invoked by asking the TraitProvider kept
 * from construction for WaterHeaterManagement.Companion and casting the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WaterHeaterManagementTraitGetter implements Function0<WaterHeaterManagement> {
    private final TraitProvider traitProvider;

    public WaterHeaterManagementTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final WaterHeaterManagement invoke() {
        return (WaterHeaterManagement) this.traitProvider.trait(WaterHeaterManagement.Companion);
    }
}
