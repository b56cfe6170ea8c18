package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DirectionOpenStateFactory implements Function0 {
    static final DirectionOpenStateFactory INSTANCE = new DirectionOpenStateFactory();

    private DirectionOpenStateFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = OpenCloseTrait.Attributes.Adapter.initMarker;
        // Mask 7 covers the three arguments, so every field, including the doubles, takes its
        // declared default.
        return new OpenCloseTrait.DirectionOpenState(0.0d, null, 0.0d, 7, null);
    }
}
