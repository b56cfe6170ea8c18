/*
 * Shared singleton, created once in the static initializer, that returns a new DeviceTypeStruct
 * with default field values on each invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DescriptorDeviceTypeStructFactory implements Function0 {

    static {
        INSTANCE = new DescriptorDeviceTypeStructFactory();
    }

    public final DescriptorTrait.DeviceTypeStruct invoke() {
        // Mask 3 (binary 11) marks both arguments as defaulted, so the zeros passed in are
        // replaced by the declared defaults.
        return (DescriptorTrait.DeviceTypeStruct) new DescriptorTrait.DeviceTypeStruct(0, (short) 0, 3, (DefaultConstructorMarker) null);
    }

    static final DescriptorDeviceTypeStructFactory INSTANCE;

    private DescriptorDeviceTypeStructFactory() {
    }
}
