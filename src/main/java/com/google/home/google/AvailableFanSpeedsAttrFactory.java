/*
 * Supplies default ExtendedFanControlTrait.AvailableFanSpeeds values through the INSTANCE
 * singleton. Each invoke builds a new
 * instance from false and null, so callers never share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableFanSpeedsAttrFactory implements Function0<ExtendedFanControlTrait.AvailableFanSpeeds> {
    static final AvailableFanSpeedsAttrFactory INSTANCE = new AvailableFanSpeedsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControlTrait.AvailableFanSpeeds invoke() {
        return new ExtendedFanControlTrait.AvailableFanSpeeds();
    }

    private AvailableFanSpeedsAttrFactory() {
    }
}
