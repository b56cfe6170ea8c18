/*
 * Holds a name, an item list and a nested MessageList. The default is created and registered at
 * class load. dispatch gives out message info, which references MessageList.class, along with new
 * instances, builders or the default.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class GroupInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final GroupInfo DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private ModifiableList items = GeneratedMessage.emptyProtobufList();
    private MessageList messageList;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Method values 3 to 6 map to message info, a new instance, a new builder and the default;
        // other values return null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", MessageList.class});
            case 3:
                return new GroupInfo();
            case 4:
                return new GroupInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static GroupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GroupInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    public final MessageList getMessageList() {
        // When no MessageList is stored, MessageList's default instance is returned instead of
        // null.
        MessageList messageList = this.messageList;
        return messageList == null ? MessageList.getDefaultInstance() : messageList;
    }

    /**
     * Returns the backing list itself rather than a copy or a read-only view.
     */
    public final List getItemsList() {
        return this.items;
    }

    static {
        GroupInfo groupInfo = new GroupInfo();
        DEFAULT_INSTANCE = groupInfo;
        GeneratedMessage.registerDefaultInstance(GroupInfo.class, groupInfo);
    }

    private GroupInfo() {
    }
}
