/*
 * Builds a fresh ContentLauncherTrait.StyleInformationStruct on every invoke through one shared
 * stateless instance, with all three leading arguments null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class StyleInformationStructFactory4
implements Function0 {
    static final StyleInformationStructFactory4 INSTANCE = new StyleInformationStructFactory4();

    private StyleInformationStructFactory4() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.StyleInformationStruct(null, null, null, 7, null);
    }
}
