/*
 * Hands out detected-object structs from the no-argument constructor through one shared stateless
 * instance, a new one per call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ObjectFactory implements Function0 {
    static final ObjectFactory INSTANCE = new ObjectFactory();

    private ObjectFactory() {}

    @Override
    public final Object invoke() {
        return new ObjectDetectionTrait.Object();
    }
}
