package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class VideoResolutionStructFactory implements Function0 {
    static final VideoResolutionStructFactory INSTANCE = new VideoResolutionStructFactory();

    private VideoResolutionStructFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = CameraAvStreamManagementTrait.Attributes.Adapter.initMarker;
        // Under Kotlin's default-argument convention, mask 3 (binary 11) gives both fields their
        // declared defaults.
        return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
    }
}
