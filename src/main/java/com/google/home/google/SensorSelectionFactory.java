/*
 * Singleton Function0 that returns a fresh ExtendedThermostatTrait.SensorSelection built from null
 * and false on each invoke, with no adapter field read.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SensorSelectionFactory implements Function0<ExtendedThermostatTrait.SensorSelection> {
    static final SensorSelectionFactory INSTANCE = new SensorSelectionFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.SensorSelection invoke() {
        return new ExtendedThermostatTrait.SensorSelection(null, false, 3, null);
    }

    private SensorSelectionFactory() {
    }
}
