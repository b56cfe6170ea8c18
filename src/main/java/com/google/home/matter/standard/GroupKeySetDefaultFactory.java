/*
 * Singleton supplier giving a new GroupKeySetStruct per invoke, its short argument zero and the
 * seven reference arguments after it null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class GroupKeySetDefaultFactory implements Function0<GroupKeyManagementTrait.GroupKeySetStruct> {
    /**
     * Holds no state, so sharing it is harmless.
     */
    static final GroupKeySetDefaultFactory INSTANCE = new GroupKeySetDefaultFactory();

    private GroupKeySetDefaultFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupKeyManagementTrait.GroupKeySetStruct invoke() {
        // Allocates anew on every call.
        return new GroupKeyManagementTrait.GroupKeySetStruct((short) 0, null, null, null, null, null, null, null, 255,
                null);
    }
}
