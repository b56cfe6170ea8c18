/*
 * Each invoke creates a new NetworkCommissioningTrait.NetworkInfoStruct with its no-argument
 * constructor, and callers share the instance held in zba.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Factory for network info struct. */
final class zbalr implements Function0 {
    static final zbalr zba = new zbalr();

    private zbalr() {}

    @Override
    public final Object invoke() {
        return new NetworkCommissioningTrait.NetworkInfoStruct();
    }
}
