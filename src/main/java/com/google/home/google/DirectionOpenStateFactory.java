package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DirectionOpenStateFactory implements Function0 {
    static final DirectionOpenStateFactory INSTANCE = new DirectionOpenStateFactory();

    private DirectionOpenStateFactory() {}

    @Override
    public final Object invoke() {
        return new OpenCloseTrait.DirectionOpenState();
    }
}
