/*
 * Builds a fresh ContentLauncherTrait.StyleInformationStruct on every invoke through one shared
 * stateless instance, with every field at its declared default.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class StyleInformationStructFactory1
implements Function0 {
    static final StyleInformationStructFactory1 INSTANCE = new StyleInformationStructFactory1();

    private StyleInformationStructFactory1() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.StyleInformationStruct();
    }
}
