/*
 * Singleton supplier that builds a fresh GroupcastTrait.MembershipStruct per invoke, its two
 * shorts and one byte zero and its three references null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class GroupcastMembershipStructFactory implements Function0<GroupcastTrait.MembershipStruct> {
    /**
     * Stateless, so a single shared instance is used.
     */
    static final GroupcastMembershipStructFactory INSTANCE = new GroupcastMembershipStructFactory();

    private GroupcastMembershipStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupcastTrait.MembershipStruct invoke() {
        // touched for class initialization
        int initMarker = GroupcastTrait.Attributes.Adapter.initMarker;
        // Each call allocates a new struct.
        return new GroupcastTrait.MembershipStruct((short) 0, null, (short) 0, null, null, (byte) 0, 63, null);
    }
}
