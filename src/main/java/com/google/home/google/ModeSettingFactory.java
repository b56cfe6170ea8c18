/*
 * Singleton Function0 returning a new ExtendedModeSelectTrait.ModeSetting built from null
 * arguments on each invoke; unlike ModeSettingAttrFactory, it reads no adapter field first.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ModeSettingFactory implements Function0<ExtendedModeSelectTrait.ModeSetting> {
    static final ModeSettingFactory INSTANCE = new ModeSettingFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.ModeSetting invoke() {
        return new ExtendedModeSelectTrait.ModeSetting(null, null, 3, null);
    }

    private ModeSettingFactory() {
    }
}
