/*
 * Supplies a new ElectricalGridConditionsTrait.ElectricalGridConditionsStruct on each invoke, with
 * zero and null field values, through one shared stateless singleton, so callers never share the
 * returned struct.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultElectricalGridConditionsStructFactory implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultElectricalGridConditionsStructFactory INSTANCE = new DefaultElectricalGridConditionsStructFactory();

    private DefaultElectricalGridConditionsStructFactory() {
    }

    @Override
    public final Object invoke() {
        int i = ElectricalGridConditionsTrait.Attributes.Adapter.zbb;
        return new ElectricalGridConditionsTrait.ElectricalGridConditionsStruct(0, null, (short) 0, null, (short) 0, null, 63, null);
    }
}
