/*
 * Builds the same all-defaults TwoDCartesianVertexStruct as the class above, creating a new one on
 * every invoke through a stateless INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianVertexStructSupplier implements Function0<ZoneManagementTrait.TwoDCartesianVertexStruct> {
    static final TwoDCartesianVertexStructSupplier INSTANCE = new TwoDCartesianVertexStructSupplier();

    private TwoDCartesianVertexStructSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianVertexStruct invoke() {
        // Mask 3 sets one bit for each of the two leading arguments, so both fall back to their
        // declared defaults.
        return new ZoneManagementTrait.TwoDCartesianVertexStruct((short) 0, (short) 0, 3, null);
    }
}
