package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ExtendedMediaChannelFactory implements Function0 {
    static final ExtendedMediaChannelFactory INSTANCE = new ExtendedMediaChannelFactory();

    private ExtendedMediaChannelFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 (1+2+4) defaults all three fields, so the nulls passed here never reach the new
        // channel.
        return new ExtendedChannelTrait.ExtendedMediaChannel();
    }
}
