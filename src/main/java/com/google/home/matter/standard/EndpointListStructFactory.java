/*
 * Supplies a new EndpointListStruct with all fields at their declared defaults on each invoke,
 * through one stateless shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class EndpointListStructFactory implements Function0<ActionsTrait.EndpointListStruct> {
    static final EndpointListStructFactory INSTANCE = new EndpointListStructFactory();

    private EndpointListStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActionsTrait.EndpointListStruct invoke() {
        int adapterId = ActionsTrait.Attributes.Adapter.id;
        // Mask 15 (binary 1111) covers the four leading arguments, so each takes its declared
        // default instead of the value passed.
        return new ActionsTrait.EndpointListStruct((short) 0, null, null, null, 15, null);
    }
}
