/*
 * Supplies a new DoorLockTrait.CredentialStruct with null and zero field values on each invoke,
 * through one shared stateless instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCredentialStructFactory5 implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultCredentialStructFactory5 INSTANCE = new DefaultCredentialStructFactory5();

    private DefaultCredentialStructFactory5() {
    }

    @Override
    public final Object invoke() {
        return new DoorLockTrait.CredentialStruct(null, (short) 0, 3, null);
    }
}
