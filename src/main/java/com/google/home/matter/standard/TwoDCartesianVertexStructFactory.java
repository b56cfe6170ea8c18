/*
 * Supplies a new TwoDCartesianVertexStruct with both coordinates at their declared defaults on
 * each invoke, through one stateless shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TwoDCartesianVertexStructFactory implements Function0<ZoneManagementTrait.TwoDCartesianVertexStruct> {
    static final TwoDCartesianVertexStructFactory INSTANCE = new TwoDCartesianVertexStructFactory();

    private TwoDCartesianVertexStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.TwoDCartesianVertexStruct invoke() {
        int adapterId = ZoneManagementTrait.Attributes.Adapter.id;
        // Mask 3 (binary 11) marks both leading short arguments, so each takes its declared
        // default rather than the zero passed.
        return new ZoneManagementTrait.TwoDCartesianVertexStruct((short) 0, (short) 0, 3, null);
    }
}
