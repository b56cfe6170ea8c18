/*
 * Singleton Function0 that returns a fresh ExtendedKeypadInputTrait.Key built from null and false
 * on each invoke, without reading any adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class KeypadKeyFactory implements Function0<ExtendedKeypadInputTrait.Key> {
    static final KeypadKeyFactory INSTANCE = new KeypadKeyFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedKeypadInputTrait.Key invoke() {
        return new ExtendedKeypadInputTrait.Key(null, false, 3, null);
    }

    private KeypadKeyFactory() {
    }
}
