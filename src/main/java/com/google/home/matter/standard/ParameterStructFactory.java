/*
 * Builds a fresh ContentLauncherTrait.ParameterStruct on every invoke through one shared stateless
 * instance, with every field at its declared default.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ParameterStructFactory
implements Function0 {
    static final ParameterStructFactory INSTANCE = new ParameterStructFactory();

    private ParameterStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.ParameterStruct();
    }
}
