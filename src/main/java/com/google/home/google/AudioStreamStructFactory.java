/*
 * Supplies audio stream structs through one shared, stateless instance; each invoke touches the
 * adapter class first, then builds a separate struct from fixed placeholder arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AudioStreamStructFactory implements Function0 {
    static final AudioStreamStructFactory INSTANCE = new AudioStreamStructFactory();

    private AudioStreamStructFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = CameraAvStreamManagementTrait.Attributes.Adapter.initMarker;
        return new CameraAvStreamManagementTrait.AudioStreamStruct((short) 0, null, null, (byte) 0, 0, 0, (byte) 0,
                (byte) 0, 255, null);
    }
}
