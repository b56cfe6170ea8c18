/*
 * Supplies default ExtendedModeSelectTrait.ModeSetting values through INSTANCE. invoke returns a
 * newly constructed ModeSetting, with every field at its declared default, on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ModeSettingAttrFactory implements Function0<ExtendedModeSelectTrait.ModeSetting> {
    static final ModeSettingAttrFactory INSTANCE = new ModeSettingAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.ModeSetting invoke() {
        return new ExtendedModeSelectTrait.ModeSetting();
    }

    private ModeSettingAttrFactory() {
    }
}
