/*
 * Supplies a default ExtendedKeypadInputTrait.Key through the INSTANCE singleton; invoke returns a
 * new Key with every field at its declared default.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class KeypadKeyAttrFactory implements Function0<ExtendedKeypadInputTrait.Key> {
    static final KeypadKeyAttrFactory INSTANCE = new KeypadKeyAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedKeypadInputTrait.Key invoke() {
        return new ExtendedKeypadInputTrait.Key();
    }

    private KeypadKeyAttrFactory() {
    }
}
