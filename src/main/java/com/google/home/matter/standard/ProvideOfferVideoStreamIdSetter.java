/*
 * Puts a video stream ID into the ProvideOffer request field map stored by reference, so the
 * caller sees the update and later calls replace earlier values.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProvideOfferVideoStreamIdSetter implements Function1<UShort, Unit> {
    private final Map map;

    public ProvideOfferVideoStreamIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Unit invoke(UShort value) {
        Map fields = this.map;
        fields.put(WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.videoStreamId, value);
        return Unit.INSTANCE;
    }
}
