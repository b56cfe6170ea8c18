/*
 * Holds a title and a subtitle, both starting as empty strings, plus bitField0_, which
 * getStateCode turns into a small code. The shared default instance is built and registered at
 * class load. dispatch hands it out with new ImageInfo objects and ImageInfoBuilder objects seeded
 * from it.
 */
package com.google.android.gms.internal.home;

public final class ImageInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final ImageInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String subtitle_ = "";
    private String title_ = "";

    private ImageInfo() {
    }

    static {
        ImageInfo imageInfo = new ImageInfo();
        DEFAULT_INSTANCE = imageInfo;
        GeneratedMessage.registerDefaultInstance(ImageInfo.class, imageInfo);
    }

    public static ImageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ImageInfo();
            case 4:
                return new ImageInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public final int getStateCode() {
        int state;
        // Maps bitField0_ values 0, 1 and 2 to 2, 3 and 4; any other value falls through to 0.
        switch (this.bitField0_) {
            case 0:
                state = 2;
                break;
            case 1:
                state = 3;
                break;
            case 2:
                state = 4;
                break;
            default:
                state = 0;
                break;
        }
        // A 0 result is replaced by 1, so the method only returns values from 1 to 4. For example,
        // bitField0_ 7 gives state 0 and then returns 1.
        return state == 0 ? 1 : state;
    }
}
