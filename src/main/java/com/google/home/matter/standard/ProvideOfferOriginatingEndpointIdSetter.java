/*
 * Stores the originating endpoint ID into a ProvideOffer request field map shared with the caller
 * by reference; each invoke puts the UShort under originatingEndpointId and overwrites any earlier
 * value.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProvideOfferOriginatingEndpointIdSetter implements Function1<UShort, Unit> {
    private final Map map;

    public ProvideOfferOriginatingEndpointIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(UShort value) {
        Map fields = this.map;
        fields.put(WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.originatingEndpointId, value);
        return Unit.INSTANCE;
    }
}
