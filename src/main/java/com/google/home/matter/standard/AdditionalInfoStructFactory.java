package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.AdditionalInfoStruct on every invoke through one shared
 * stateless instance, with every field at its declared default.
 */
final class AdditionalInfoStructFactory
implements Function0 {
    static final AdditionalInfoStructFactory INSTANCE = new AdditionalInfoStructFactory();

    private AdditionalInfoStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.AdditionalInfoStruct();
    }
}
