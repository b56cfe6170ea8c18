package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ContainerOptionsFactory implements Function0 {

    static final ContainerOptionsFactory INSTANCE = new ContainerOptionsFactory();

    private ContainerOptionsFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new PushAvStreamTransportTrait.ContainerOptionsStruct();
    }
}
