/*
 * Supplies a new ActionStruct with every field at its declared default each time invoke runs; the
 * one shared INSTANCE holds no state.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ActionStructFactory implements Function0<ActionsTrait.ActionStruct> {
    static final ActionStructFactory INSTANCE = new ActionStructFactory();

    private ActionStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActionsTrait.ActionStruct invoke() {
        int adapterId = ActionsTrait.Attributes.Adapter.id;
        // Mask 63 (binary 111111) has one bit for each of the six leading arguments, so all six
        // take their declared defaults rather than the zeros and nulls passed.
        return new ActionsTrait.ActionStruct((short) 0, null, null, (short) 0, null, null, 63, null);
    }
}
