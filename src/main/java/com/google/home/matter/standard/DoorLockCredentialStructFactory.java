/*
 * Singleton supplier, created once in the static initializer, that returns a new CredentialStruct
 * with default fields on each call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DoorLockCredentialStructFactory implements Function0 {

    static {
        INSTANCE = new DoorLockCredentialStructFactory();
    }

    public final DoorLockTrait.CredentialStruct invoke() {
        // Mask 3 (binary 11) marks both arguments as defaulted, so the null and zero passed in are
        // placeholders.
        return (DoorLockTrait.CredentialStruct) new DoorLockTrait.CredentialStruct(null, (short) 0, 3, (DefaultConstructorMarker) null);
    }

    static final DoorLockCredentialStructFactory INSTANCE;

    private DoorLockCredentialStructFactory() {
    }
}
