package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; invoke yields a category struct with every field at its declared default.
 */
final class DefaultProgramCategoryStructFactory implements Function0<ChannelTrait.ProgramCategoryStruct> {
    static final DefaultProgramCategoryStructFactory instance = new DefaultProgramCategoryStructFactory();

    private DefaultProgramCategoryStructFactory() {}

    @Override
    public final ChannelTrait.ProgramCategoryStruct invoke() {
        // Each call allocates a separate struct.
        return new ChannelTrait.ProgramCategoryStruct();
    }
}
