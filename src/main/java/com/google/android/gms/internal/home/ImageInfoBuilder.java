/*
 * Builder for ImageInfo whose public constructor passes ImageInfo's instance to GeneratedBuilder
 * as its starting message.
 */
package com.google.android.gms.internal.home;

public final class ImageInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ImageInfoBuilder() {
        super(null);
        throw null;
    }

    public ImageInfoBuilder(byte[] unused) {
        super(ImageInfo.getInstance());
    }
}
