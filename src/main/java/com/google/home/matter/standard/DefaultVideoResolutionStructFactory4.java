/*
 * Shared instance returning a new VideoResolutionStruct per invoke, built from two short zeros, 3
 * and a null, as DefaultVideoResolutionStructFactory does.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultVideoResolutionStructFactory4 implements Function0<CameraAvStreamManagementTrait.VideoResolutionStruct> {
    /**
     * Eagerly created.
     */
    static final DefaultVideoResolutionStructFactory4 instance = new DefaultVideoResolutionStructFactory4();

    private DefaultVideoResolutionStructFactory4() {}

    @Override
    public final CameraAvStreamManagementTrait.VideoResolutionStruct invoke() {
        return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
    }
}
