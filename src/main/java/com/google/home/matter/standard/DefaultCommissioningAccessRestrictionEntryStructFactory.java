/*
 * Shared stateless factory; each invoke reads the adapter field and then returns a new
 * CommissioningAccessRestrictionEntryStruct from a short zero, a zero, a null, 7 and a null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommissioningAccessRestrictionEntryStructFactory implements Function0<AccessControlTrait.CommissioningAccessRestrictionEntryStruct> {
    /**
     * Created once at class load; the private constructor rules out other instances.
     */
    static final DefaultCommissioningAccessRestrictionEntryStructFactory instance = new DefaultCommissioningAccessRestrictionEntryStructFactory();

    private DefaultCommissioningAccessRestrictionEntryStructFactory() {}

    @Override
    public final AccessControlTrait.CommissioningAccessRestrictionEntryStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = AccessControlTrait.Attributes.Adapter.zbb;
        return new AccessControlTrait.CommissioningAccessRestrictionEntryStruct((short) 0, 0, null, 7, null);
    }
}
