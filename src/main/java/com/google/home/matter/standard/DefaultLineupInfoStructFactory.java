package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless factory; each invoke returns a new lineup struct with every field at its
 * declared default.
 */
final class DefaultLineupInfoStructFactory implements Function0<ChannelTrait.LineupInfoStruct> {
    static final DefaultLineupInfoStructFactory instance = new DefaultLineupInfoStructFactory();

    private DefaultLineupInfoStructFactory() {}

    @Override
    public final ChannelTrait.LineupInfoStruct invoke() {
        // Not cached, so no two callers hold the same instance.
        return new ChannelTrait.LineupInfoStruct();
    }
}
