/*
 * Singleton Function0 that builds a new SemanticTagStruct, with every field at its default, on
 * each invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DescriptorSemanticTagStructFactory implements Function0 {

    static {
        INSTANCE = new DescriptorSemanticTagStructFactory();
    }

    public final DescriptorTrait.SemanticTagStruct invoke() {
        // Mask 15 (binary 1111) covers all four arguments, so the nulls and zeros are only
        // placeholders and each field takes its declared default.
        return (DescriptorTrait.SemanticTagStruct) new DescriptorTrait.SemanticTagStruct(null, (byte) 0, (byte) 0, null, 15, (DefaultConstructorMarker) null);
    }

    static final DescriptorSemanticTagStructFactory INSTANCE;

    private DescriptorSemanticTagStructFactory() {
    }
}
