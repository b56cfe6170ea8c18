/*
 * Supplies one fixed object: whatever reference the constructor received, including null, is
 * handed back unchanged by every call to invoke.
 */
package com.google.home.matter.serialization;

import kotlin.jvm.functions.Function0;

final class ConstantValueSupplier implements Function0<Object> {
    private final Object value;

    public ConstantValueSupplier(Object obj) {
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.value;
    }
}
