/*
 * Singleton supplier that builds a new GroupKeyMapStruct on each invoke, with its two short
 * arguments and its byte argument all zero.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class GroupKeyMapStructFactory implements Function0<GroupKeyManagementTrait.GroupKeyMapStruct> {
    /**
     * Private constructor keeps this the only instance.
     */
    static final GroupKeyMapStructFactory INSTANCE = new GroupKeyMapStructFactory();

    private GroupKeyMapStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupKeyManagementTrait.GroupKeyMapStruct invoke() {
        // touched for class initialization
        int initMarker = GroupKeyManagementTrait.Attributes.Adapter.initMarker;
        // A fresh struct per call; none is reused.
        return new GroupKeyManagementTrait.GroupKeyMapStruct((short) 0, (short) 0, (byte) 0, 7, null);
    }
}
