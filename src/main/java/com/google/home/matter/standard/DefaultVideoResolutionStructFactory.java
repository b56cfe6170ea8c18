/*
 * Shared stateless factory; each invoke returns a new VideoResolutionStruct from two short zeros,
 * 3 and a null, so callers never share an instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultVideoResolutionStructFactory implements Function0<CameraAvStreamManagementTrait.VideoResolutionStruct> {
    /**
     * Created at class load.
     */
    static final DefaultVideoResolutionStructFactory instance = new DefaultVideoResolutionStructFactory();

    private DefaultVideoResolutionStructFactory() {}

    @Override
    public final CameraAvStreamManagementTrait.VideoResolutionStruct invoke() {
        return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
    }
}
