/*
 * Records metadataEnabled in a ProvideOffer request field map held by reference; repeated calls
 * overwrite the same key.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProvideOfferMetadataEnabledSetter implements Function1<Boolean, Unit> {
    private final Map map;

    public ProvideOfferMetadataEnabledSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(Boolean value) {
        Map fields = this.map;
        // Unboxing means a null argument throws NullPointerException before the map changes.
        boolean it = value.booleanValue();
        fields.put(WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.metadataEnabled, Boolean.valueOf(it));
        return Unit.INSTANCE;
    }
}
