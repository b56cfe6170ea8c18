/*
 * Supplies detected-objects structs through one shared, stateless instance; each invoke returns a
 * newly built struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ObjectsFactory implements Function0 {
    static final ObjectsFactory INSTANCE = new ObjectsFactory();

    private ObjectsFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default.
        return new ObjectDetectionTrait.Objects();
    }
}
