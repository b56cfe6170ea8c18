/*
 * Shared stateless factory: each invoke returns a new AccessRestrictionEntryStruct built from
 * fixed arguments: two zeros, a null, a zero byte and 15.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAccessRestrictionEntryStructFactory implements Function0<AccessControlTrait.AccessRestrictionEntryStruct> {
    /**
     * Created when the class loads; the private constructor stops any other instance.
     */
    static final DefaultAccessRestrictionEntryStructFactory instance = new DefaultAccessRestrictionEntryStructFactory();

    private DefaultAccessRestrictionEntryStructFactory() {}

    @Override
    public final AccessControlTrait.AccessRestrictionEntryStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = AccessControlTrait.Attributes.Adapter.zbb;
        return new AccessControlTrait.AccessRestrictionEntryStruct((short) 0, 0, null, (byte) 0, 15, null);
    }
}
