/*
 * Shared INSTANCE that builds a fresh WaterHeaterBoostInfoStruct per invoke, passing zero first
 * and nulls for the next five arguments; the private constructor prevents other instances.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WaterHeaterBoostInfoSupplier implements Function0<WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct> {
    static final WaterHeaterBoostInfoSupplier INSTANCE = new WaterHeaterBoostInfoSupplier();

    private WaterHeaterBoostInfoSupplier() {}

    @Override
    public final WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct invoke() {
        return new WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct(0, null, null, null, null, null, 63, null);
    }
}
