package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ObjectsFactory implements Function0 {
    static final ObjectsFactory INSTANCE = new ObjectsFactory();

    private ObjectsFactory() {}

    @Override
    public final Object invoke() {
        // Mask 31 (binary 11111) gives all five arguments their declared defaults.
        return new ObjectDetectionTrait.Objects();
    }
}
