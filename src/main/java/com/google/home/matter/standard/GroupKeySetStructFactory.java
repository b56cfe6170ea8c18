/*
 * Stateless singleton that returns a newly built GroupKeySetStruct each invoke, with a zero short
 * followed by seven null references.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class GroupKeySetStructFactory implements Function0<GroupKeyManagementTrait.GroupKeySetStruct> {
    /**
     * The only instance, kept so by the private constructor.
     */
    static final GroupKeySetStructFactory INSTANCE = new GroupKeySetStructFactory();

    private GroupKeySetStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupKeyManagementTrait.GroupKeySetStruct invoke() {
        // No caching: each call builds its own struct.
        return new GroupKeyManagementTrait.GroupKeySetStruct((short) 0, null, null, null, null, null, null, null, 255,
                null);
    }
}
