/*
 * Stateless singleton supplier that builds a fresh BasicCommissioningInfo, its two short arguments
 * set to zero, each time invoke runs.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BasicCommissioningInfoFactory implements Function0<GeneralCommissioningTrait.BasicCommissioningInfo> {
    /**
     * The private constructor leaves this as the only instance, and it holds no state.
     */
    static final BasicCommissioningInfoFactory INSTANCE = new BasicCommissioningInfoFactory();

    private BasicCommissioningInfoFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeneralCommissioningTrait.BasicCommissioningInfo invoke() {
        // touched for class initialization
        int initMarker = GeneralCommissioningTrait.Attributes.Adapter.initMarker;
        // A new object is allocated on every call rather than one being cached and shared.
        return new GeneralCommissioningTrait.BasicCommissioningInfo((short) 0, (short) 0, 3, null);
    }
}
