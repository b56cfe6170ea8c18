/*
 * Singleton whose invoke builds a fresh VideoResolutionStruct with the same fixed arguments as
 * DefaultVideoResolutionStructFactory; no state is kept between calls.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultVideoResolutionStructFactory2 implements Function0<CameraAvStreamManagementTrait.VideoResolutionStruct> {
    /**
     * Private constructor makes this the sole instance.
     */
    static final DefaultVideoResolutionStructFactory2 instance = new DefaultVideoResolutionStructFactory2();

    private DefaultVideoResolutionStructFactory2() {}

    @Override
    public final CameraAvStreamManagementTrait.VideoResolutionStruct invoke() {
        return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
    }
}
