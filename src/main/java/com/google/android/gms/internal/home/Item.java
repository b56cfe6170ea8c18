/*
 * Holds a name, a description, a count and a list of tags, starting from empty strings, zero and
 * GeneratedMessage's empty list. A shared default instance is created and registered when the
 * class loads. dispatch supplies it, new Item objects and ItemBuilder objects seeded from it.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class Item extends GeneratedMessage implements MessageOrBuilder {
    private static final Item DEFAULT_INSTANCE;
    private int count_;
    private String description_ = "";
    private String name_ = "";
    /**
     * Initialised from GeneratedMessage.emptyList(); getTagsList returns this field directly
     * without wrapping it.
     */
    private ModifiableList tags_ = GeneratedMessage.emptyList();

    private Item() {
    }

    static {
        Item item = new Item();
        DEFAULT_INSTANCE = item;
        GeneratedMessage.registerDefaultInstance(Item.class, item);
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Item getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final List getTagsList() {
        return this.tags_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Item();
            case 4:
                return new ItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
