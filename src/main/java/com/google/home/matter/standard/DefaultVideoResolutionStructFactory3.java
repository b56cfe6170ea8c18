/*
 * Stateless factory: each invoke yields a new VideoResolutionStruct whose two leading shorts are
 * zero, followed by 3 and a null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultVideoResolutionStructFactory3 implements Function0<CameraAvStreamManagementTrait.VideoResolutionStruct> {
    /**
     * Sole instance, made when the class loads.
     */
    static final DefaultVideoResolutionStructFactory3 instance = new DefaultVideoResolutionStructFactory3();

    private DefaultVideoResolutionStructFactory3() {}

    @Override
    public final CameraAvStreamManagementTrait.VideoResolutionStruct invoke() {
        return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
    }
}
