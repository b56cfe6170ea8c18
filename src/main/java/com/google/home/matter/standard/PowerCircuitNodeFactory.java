/*
 * Shared stateless no-argument function. Each invoke reads the PowerTopologyTrait adapter's marker
 * field and then returns a new CircuitNodeStruct built from zero and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class PowerCircuitNodeFactory implements Function0 {

    static final PowerCircuitNodeFactory INSTANCE = new PowerCircuitNodeFactory();

    private PowerCircuitNodeFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = PowerTopologyTrait.Attributes.Adapter.loadMarker;
        return new PowerTopologyTrait.CircuitNodeStruct(0L, null, null, (byte)0, 15, null);
    }
}
