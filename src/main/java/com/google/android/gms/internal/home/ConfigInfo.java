/*
 * Holds a kind code, a title, a description and an item list, read through getters. A single
 * default instance is created and registered with GeneratedMessage when the class loads.
 * GeneratedMessage calls dispatch to get message info, a new empty instance, a ConfigInfoBuilder
 * or that default. The builder takes the default as its starting message.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class ConfigInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final ConfigInfo DEFAULT_INSTANCE;
    private int kind;
    private String title = "";
    private ModifiableList items = GeneratedMessage.emptyProtobufList();
    private String description = "";

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // The switch works on method minus one: 3 yields message info, 4 a new empty instance, 5 a
        // new builder and 6 the shared default. Every other value yields null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigInfo();
            case 4:
                return new ConfigInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final String getDescription() {
        return this.description;
    }

    // Maps the stored kind (0..6) to 2..8; anything else maps to 1.
    public final int getKindNumber() {
        int storedKind = this.kind;
        int result = storedKind == 0 ? 2 : storedKind == 1 ? 3 : storedKind == 2 ? 4 : storedKind == 3 ? 5 : storedKind == 4 ? 6 : storedKind == 5 ? 7 : storedKind == 6 ? 8 : 0;
        // The chain's fallback of 0 is never returned. A stored 7 reaches 0 and is reported as 1,
        // while a stored 3 becomes 5.
        return result == 0 ? 1 : result;
    }

    static {
        // The object is stored before it is registered, so getDefaultInstance, getInstance and the
        // registry all see the same instance.
        ConfigInfo configInfo = new ConfigInfo();
        DEFAULT_INSTANCE = configInfo;
        GeneratedMessage.registerDefaultInstance(ConfigInfo.class, configInfo);
    }

    private ConfigInfo() {
    }
}
