/*
 * Singleton factory; every invoke returns a new ProgramCastStruct built from two nulls, 3 and a
 * null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultProgramCastStructFactory2 implements Function0<ChannelTrait.ProgramCastStruct> {
    /**
     * Sole instance, created at class load.
     */
    static final DefaultProgramCastStructFactory2 instance = new DefaultProgramCastStructFactory2();

    private DefaultProgramCastStructFactory2() {}

    @Override
    public final ChannelTrait.ProgramCastStruct invoke() {
        return new ChannelTrait.ProgramCastStruct(null, null, 3, null);
    }
}
