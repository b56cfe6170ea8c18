/*
 * Supplies a new ElectricalGridConditionsTrait.ElectricalGridConditionsStruct with zero and null
 * field values on each invoke, through one shared stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultElectricalGridConditionsStructFactory3 implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultElectricalGridConditionsStructFactory3 INSTANCE = new DefaultElectricalGridConditionsStructFactory3();

    private DefaultElectricalGridConditionsStructFactory3() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalGridConditionsTrait.ElectricalGridConditionsStruct(0, null, (short) 0, null, (short) 0, null, 63, null);
    }
}
