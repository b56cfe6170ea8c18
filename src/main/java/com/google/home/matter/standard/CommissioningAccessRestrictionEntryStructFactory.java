/*
 * Builds a fresh AccessControlTrait.CommissioningAccessRestrictionEntryStruct on every invoke
 * through one shared stateless instance, with a zero short, a zero int and a null third argument.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class CommissioningAccessRestrictionEntryStructFactory
implements Function0 {
    static final CommissioningAccessRestrictionEntryStructFactory INSTANCE = new CommissioningAccessRestrictionEntryStructFactory();

    private CommissioningAccessRestrictionEntryStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new AccessControlTrait.CommissioningAccessRestrictionEntryStruct((short)0, 0, null, 7, null);
    }
}
