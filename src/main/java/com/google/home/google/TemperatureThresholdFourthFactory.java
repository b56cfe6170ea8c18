/*
 * Fourth singleton Function0 for ExtendedThermostatTrait.TemperatureThreshold; each invoke
 * constructs a new instance from a zero short and false, exactly as TemperatureThresholdFactory
 * does.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdFourthFactory implements Function0<ExtendedThermostatTrait.TemperatureThreshold> {
    static final TemperatureThresholdFourthFactory INSTANCE = new TemperatureThresholdFourthFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.TemperatureThreshold invoke() {
        return new ExtendedThermostatTrait.TemperatureThreshold((short) 0, false, 3, null);
    }

    private TemperatureThresholdFourthFactory() {
    }
}
