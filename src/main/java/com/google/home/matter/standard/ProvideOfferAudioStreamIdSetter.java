/*
 * Writes an audio stream ID into a ProvideOffer request field map: the map given at construction
 * is kept by reference, so each invoke updates the caller's map, replacing any earlier
 * audioStreamId.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProvideOfferAudioStreamIdSetter implements Function1<UShort, Unit> {
    private final Map map;

    public ProvideOfferAudioStreamIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(UShort value) {
        Map fields = this.map;
        fields.put(WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.audioStreamId, value);
        return Unit.INSTANCE;
    }
}
