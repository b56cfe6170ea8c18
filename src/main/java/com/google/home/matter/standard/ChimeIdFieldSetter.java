/*
 * Writes a chime id into a map passed in at construction, under the PlayChimeSound request's
 * chimeId key, so whoever holds that map sees it.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ChimeIdFieldSetter implements Function1<UByte, Unit> {
    private final Map fields;

    public ChimeIdFieldSetter(Map fields) {
        this.fields = fields;
    }

    @Override
    public final Unit invoke(UByte chimeId) {
        // Replaces any earlier id.
        fields.put(ChimeTrait.PlayChimeSoundCommand.Request.CommandFields.chimeId, chimeId);
        return Unit.INSTANCE;
    }
}
