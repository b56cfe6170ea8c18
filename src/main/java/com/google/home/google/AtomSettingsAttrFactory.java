/*
 * Supplies default ExtendedThermostatTrait.AtomSettings through the INSTANCE singleton; each
 * invoke returns a new AtomSettings whose five
 * arguments are all null.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomSettingsAttrFactory implements Function0<ExtendedThermostatTrait.AtomSettings> {
    static final AtomSettingsAttrFactory INSTANCE = new AtomSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.AtomSettings invoke() {
        return new ExtendedThermostatTrait.AtomSettings();
    }

    private AtomSettingsAttrFactory() {
    }
}
