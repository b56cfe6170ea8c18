/*
 * Writes an audio stream ID into a SolicitOffer request field map kept by reference from
 * construction; each invoke puts the UShort under audioStreamId, replacing any earlier entry.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SolicitOfferAudioStreamIdSetter implements Function1<UShort, Unit> {
    private final Map map;

    public SolicitOfferAudioStreamIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(UShort value) {
        Map fields = this.map;
        fields.put(WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields.audioStreamId, value);
        return Unit.INSTANCE;
    }
}
