/*
 * Singleton no-argument function that hands out a new ExtendedChannelTrait.ExtendedMediaChannel on
 * every invoke, so each caller receives its own object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ExtendedMediaChannelFactory implements Function0 {
    static final ExtendedMediaChannelFactory INSTANCE = new ExtendedMediaChannelFactory();

    private ExtendedMediaChannelFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new ExtendedChannelTrait.ExtendedMediaChannel();
    }
}
