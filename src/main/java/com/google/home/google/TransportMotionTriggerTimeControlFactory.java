/*
 * Supplies motion-trigger time-control structs from the no-argument constructor through one
 * shared, stateless instance; every invoke returns a new struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportMotionTriggerTimeControlFactory implements Function0 {
    static final TransportMotionTriggerTimeControlFactory INSTANCE = new TransportMotionTriggerTimeControlFactory();

    private TransportMotionTriggerTimeControlFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct();
    }
}
