/*
 * Singleton Function0 that hands out a newly constructed ExtendedModeSelectTrait.SettingSynonyms,
 * built from null arguments, every time invoke runs, with no adapter field read.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SettingSynonymsFactory implements Function0<ExtendedModeSelectTrait.SettingSynonyms> {
    static final SettingSynonymsFactory INSTANCE = new SettingSynonymsFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.SettingSynonyms invoke() {
        return new ExtendedModeSelectTrait.SettingSynonyms();
    }

    private SettingSynonymsFactory() {
    }
}
