/*
 * Sets metadataEnabled in a SolicitOffer request field map held by reference, so the caller's map
 * changes and repeated calls overwrite.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SolicitOfferMetadataEnabledSetter implements Function1<Boolean, Unit> {
    private final Map map;

    public SolicitOfferMetadataEnabledSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(Boolean value) {
        Map fields = this.map;
        // A null argument fails here on unboxing, leaving the map untouched.
        boolean it = value.booleanValue();
        fields.put(WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields.metadataEnabled, Boolean.valueOf(it));
        return Unit.INSTANCE;
    }
}
