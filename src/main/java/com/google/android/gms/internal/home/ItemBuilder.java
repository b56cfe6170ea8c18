/*
 * Builder for Item; its public constructor starts from Item's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class ItemBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ItemBuilder() {
        super(null);
    }

    public ItemBuilder(byte[] e) {
        super(Item.getInstance());
    }
}
