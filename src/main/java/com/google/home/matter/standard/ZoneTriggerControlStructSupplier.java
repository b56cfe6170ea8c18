/*
 * Builds the same all-defaults ZoneTriggerControlStruct as the factory above, creating a new one
 * on each invoke through a stateless INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ZoneTriggerControlStructSupplier implements Function0<ZoneManagementTrait.ZoneTriggerControlStruct> {
    static final ZoneTriggerControlStructSupplier INSTANCE = new ZoneTriggerControlStructSupplier();

    private ZoneTriggerControlStructSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.ZoneTriggerControlStruct invoke() {
        // Mask 63 sets the low six bits, one per leading argument, so every field falls back to
        // its declared default.
        return new ZoneManagementTrait.ZoneTriggerControlStruct((short) 0, 0, 0, 0, 0, null, 63, null);
    }
}
