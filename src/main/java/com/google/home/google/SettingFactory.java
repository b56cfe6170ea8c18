/*
 * Singleton Function0 that creates a fresh ExtendedModeSelectTrait.Setting from null arguments
 * each time invoke is called, so no Setting is shared.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SettingFactory implements Function0<ExtendedModeSelectTrait.Setting> {
    static final SettingFactory INSTANCE = new SettingFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.Setting invoke() {
        return new ExtendedModeSelectTrait.Setting();
    }

    private SettingFactory() {
    }
}
