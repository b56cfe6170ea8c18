/*
 * Supplies a default ExtendedModeSelectTrait.Mode through the INSTANCE singleton; invoke reads the
 * mode-select Attributes.Adapter field and then builds a new Mode from null and false arguments on
 * every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ModeAttrFactory implements Function0<ExtendedModeSelectTrait.Mode> {
    static final ModeAttrFactory INSTANCE = new ModeAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.Mode invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedModeSelectTrait.Attributes.Adapter.initMarker;
        return new ExtendedModeSelectTrait.Mode(null, null, false, null, 15, null);
    }

    private ModeAttrFactory() {
    }
}
