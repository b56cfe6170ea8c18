/*
 * Shared stateless factory: each invoke builds a new AccessControlExtensionStruct from the same
 * fixed arguments, so callers never share an instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAccessControlExtensionStructFactory implements Function0<AccessControlTrait.AccessControlExtensionStruct> {
    /**
     * Created eagerly when this class loads; the private constructor prevents other instances.
     */
    static final DefaultAccessControlExtensionStructFactory instance = new DefaultAccessControlExtensionStructFactory();

    private DefaultAccessControlExtensionStructFactory() {}

    @Override
    public final AccessControlTrait.AccessControlExtensionStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = AccessControlTrait.Attributes.Adapter.zbb;
        return new AccessControlTrait.AccessControlExtensionStruct(null, (byte) 0, 3, null);
    }
}
