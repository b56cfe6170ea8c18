/*
 * Builder for ContactList; its public constructor seeds it with ContactList's shared default
 * instance.
 */
package com.google.android.gms.internal.home;

public final class ContactListBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ContactListBuilder() {
        super(null);
    }

    public ContactListBuilder(byte[] e) {
        super(ContactList.getInstance());
    }
}
