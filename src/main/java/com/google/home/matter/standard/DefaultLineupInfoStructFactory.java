package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless factory; each invoke returns a new lineup struct with its four leading fields
 * null.
 */
final class DefaultLineupInfoStructFactory implements Function0<ChannelTrait.LineupInfoStruct> {
    static final DefaultLineupInfoStructFactory instance = new DefaultLineupInfoStructFactory();

    private DefaultLineupInfoStructFactory() {}

    @Override
    public final ChannelTrait.LineupInfoStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = ChannelTrait.Attributes.Adapter.zbb;
        // Not cached, so no two callers hold the same instance.
        return new ChannelTrait.LineupInfoStruct(null, null, null, null, 15, null);
    }
}
