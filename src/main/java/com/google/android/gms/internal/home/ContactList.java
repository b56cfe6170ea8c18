/*
 * Holds a list of contacts and an optional ProtoData header, with a shared default instance
 * created and registered at class load. dispatch supplies that instance, new ContactList objects
 * and ContactListBuilder objects seeded from it.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class ContactList extends GeneratedMessage implements MessageOrBuilder {
    private static final ContactList DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Initialised from GeneratedMessage.emptyList(); getContacts returns this field directly.
     */
    private ModifiableList contacts_ = GeneratedMessage.emptyList();
    private ProtoData header_;

    private ContactList() {
    }

    static {
        ContactList contactList = new ContactList();
        DEFAULT_INSTANCE = contactList;
        GeneratedMessage.registerDefaultInstance(ContactList.class, contactList);
    }

    public static ContactList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContactList getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getContacts() {
        // Returns the field itself with no unmodifiable wrapper around it, unlike the view that
        // ResultListBuilder returns.
        return this.contacts_;
    }

    public final ProtoData getHeader() {
        ProtoData protoData = this.header_;
        // An unset header reads as ProtoData's default instance instead of null, so callers need
        // no null check.
        if (protoData == null) {
            protoData = ProtoData.getDefaultInstance();
        }
        return protoData;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ProtoData.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ContactList();
            case 4:
                return new ContactListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
