/*
 * Hands out container option structs built with the no-argument constructor via one shared
 * stateless instance; each invoke returns a new object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ContainerOptionsFactory implements Function0 {
    static final ContainerOptionsFactory INSTANCE = new ContainerOptionsFactory();

    private ContainerOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.ContainerOptionsStruct();
    }
}
