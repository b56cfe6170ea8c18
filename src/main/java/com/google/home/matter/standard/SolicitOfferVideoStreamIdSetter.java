/*
 * Stores a video stream ID into the SolicitOffer request field map passed to the constructor; the
 * map is shared, not copied, and each invoke overwrites videoStreamId.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SolicitOfferVideoStreamIdSetter implements Function1<UShort, Unit> {
    private final Map map;

    public SolicitOfferVideoStreamIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(UShort value) {
        Map fields = this.map;
        fields.put(WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields.videoStreamId, value);
        return Unit.INSTANCE;
    }
}
