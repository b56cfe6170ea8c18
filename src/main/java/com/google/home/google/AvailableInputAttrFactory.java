/*
 * Supplies default ExtendedMediaInputTrait.AvailableInput objects through the INSTANCE singleton.
 * Each invoke constructs a new
 * AvailableInput from null arguments, so no instance is reused.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableInputAttrFactory implements Function0<ExtendedMediaInputTrait.AvailableInput> {
    static final AvailableInputAttrFactory INSTANCE = new AvailableInputAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedMediaInputTrait.AvailableInput invoke() {
        return new ExtendedMediaInputTrait.AvailableInput();
    }

    private AvailableInputAttrFactory() {
    }
}
