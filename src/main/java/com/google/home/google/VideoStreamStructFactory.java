/*
 * Supplies video stream structs through one shared, stateless instance; each invoke touches the
 * adapter class, then builds a new struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class VideoStreamStructFactory implements Function0 {
    static final VideoStreamStructFactory INSTANCE = new VideoStreamStructFactory();

    private VideoStreamStructFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = CameraAvStreamManagementTrait.Attributes.Adapter.initMarker;
        // All arguments are fixed, zero, false, null or the constant 8191, so calls differ only in
        // object identity.
        return new CameraAvStreamManagementTrait.VideoStreamStruct((short) 0, null, null, (short) 0, (short) 0, null,
                null, 0, 0, (short) 0, false, false, (byte) 0, 8191, null);
    }
}
