package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.DimensionStruct on every invoke through one shared stateless
 * instance, with every field at its declared default.
 */
final class DimensionStructFactory
implements Function0 {
    static final DimensionStructFactory INSTANCE = new DimensionStructFactory();

    private DimensionStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.DimensionStruct();
    }
}
