/*
 * Builds a fresh ContentLauncherTrait.StyleInformationStruct on every invoke through one shared
 * stateless instance, with all three leading arguments null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class StyleInformationStructFactory3
implements Function0 {
    static final StyleInformationStructFactory3 INSTANCE = new StyleInformationStructFactory3();

    private StyleInformationStructFactory3() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.StyleInformationStruct(null, null, null, 7, null);
    }
}
