/*
 * Supplies a default ExtendedModeSelectTrait.Mode through the INSTANCE singleton; invoke builds a new Mode from null and false arguments on
 * every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ModeAttrFactory implements Function0<ExtendedModeSelectTrait.Mode> {
    static final ModeAttrFactory INSTANCE = new ModeAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.Mode invoke() {
        return new ExtendedModeSelectTrait.Mode();
    }

    private ModeAttrFactory() {
    }
}
