/*
 * Supplies default ExtendedThermostatTrait.ThermostatScheduleCapabilities through INSTANCE. Each
 * invoke constructs a new capabilities object
 * from three zero ints; the private constructor keeps INSTANCE as the only factory.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ThermostatScheduleCapabilitiesAttrFactory implements Function0<ExtendedThermostatTrait.ThermostatScheduleCapabilities> {
    static final ThermostatScheduleCapabilitiesAttrFactory INSTANCE = new ThermostatScheduleCapabilitiesAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.ThermostatScheduleCapabilities invoke() {
        return new ExtendedThermostatTrait.ThermostatScheduleCapabilities();
    }

    private ThermostatScheduleCapabilitiesAttrFactory() {
    }
}
