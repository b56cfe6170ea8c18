package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance producing a cast struct with every field at its declared default.
 */
final class DefaultProgramCastStructFactory implements Function0<ChannelTrait.ProgramCastStruct> {
    static final DefaultProgramCastStructFactory instance = new DefaultProgramCastStructFactory();

    private DefaultProgramCastStructFactory() {}

    @Override
    public final ChannelTrait.ProgramCastStruct invoke() {
        // Returns a new object on every call.
        return new ChannelTrait.ProgramCastStruct();
    }
}
