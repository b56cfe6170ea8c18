/*
 * Shared stateless no-argument function. Each invoke returns a new
 * TransportMotionTriggerTimeControlStruct whose four leading numeric arguments are all zero.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TransportMotionTriggerTimeControlFactory implements Function0 {

    static final TransportMotionTriggerTimeControlFactory INSTANCE = new TransportMotionTriggerTimeControlFactory();

    private TransportMotionTriggerTimeControlFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct((short)0, (short)0, 0, (short)0, 15, null);
    }
}
