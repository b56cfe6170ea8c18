/*
 * Singleton supplier producing a fresh GroupInfoMapStruct per invoke, its short and byte arguments
 * zero and its two reference arguments null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class GroupInfoMapStructFactory implements Function0<GroupKeyManagementTrait.GroupInfoMapStruct> {
    /**
     * Stateless, so one shared instance is enough.
     */
    static final GroupInfoMapStructFactory INSTANCE = new GroupInfoMapStructFactory();

    private GroupInfoMapStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupKeyManagementTrait.GroupInfoMapStruct invoke() {
        // touched for class initialization
        int initMarker = GroupKeyManagementTrait.Attributes.Adapter.initMarker;
        // Nothing is cached; every call allocates.
        return new GroupKeyManagementTrait.GroupInfoMapStruct((short) 0, null, null, (byte) 0, 15, null);
    }
}
