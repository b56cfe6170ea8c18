package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ObjectFactory implements Function0 {
    static final ObjectFactory INSTANCE = new ObjectFactory();

    private ObjectFactory() {}

    @Override
    public final Object invoke() {
        // Mask 31 covers all five arguments, so each takes its declared default.
        return new ObjectDetectionTrait.Object();
    }
}
