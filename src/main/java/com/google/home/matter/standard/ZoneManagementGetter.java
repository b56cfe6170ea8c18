/*
 * Supplies the ZoneManagement trait looked up from the stored provider on every invoke, without
 * caching it.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ZoneManagementGetter implements Function0<ZoneManagement> {
    private final TraitProvider traitProvider;

    public ZoneManagementGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ZoneManagement invoke() {
        // Null passes the cast unchanged.
        return (ZoneManagement) traitProvider.trait(ZoneManagement.Companion);
    }
}
