/*
 * Singleton Function0 that produces a new ExtendedMediaInputTrait.InputNames from null arguments
 * on each invoke; the private constructor leaves INSTANCE as the only instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class InputNamesFactory implements Function0<ExtendedMediaInputTrait.InputNames> {
    static final InputNamesFactory INSTANCE = new InputNamesFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedMediaInputTrait.InputNames invoke() {
        return new ExtendedMediaInputTrait.InputNames();
    }

    private InputNamesFactory() {
    }
}
