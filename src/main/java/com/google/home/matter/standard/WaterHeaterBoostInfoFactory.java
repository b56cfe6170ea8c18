/*
 * Singleton supplier of default WaterHeaterBoostInfoStruct values: each invoke allocates a new
 * struct with a zero int and five null arguments, so no caller shares one.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WaterHeaterBoostInfoFactory implements Function0<WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct> {
    static final WaterHeaterBoostInfoFactory INSTANCE = new WaterHeaterBoostInfoFactory();

    private WaterHeaterBoostInfoFactory() {}

    @Override
    public final WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct invoke() {
        return new WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct(0, null, null, null, null, null, 63, null);
    }
}
