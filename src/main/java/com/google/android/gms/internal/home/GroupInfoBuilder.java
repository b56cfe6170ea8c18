/*
 * Builder for GroupInfo whose public constructor passes the shared GroupInfo default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class GroupInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private GroupInfoBuilder() {
        super(null);
        throw null;
    }

    public GroupInfoBuilder(byte[] unused) {
        super(GroupInfo.getInstance());
    }
}
