package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the AddOrUpdateWiFiNetworkCommand request. */
final class zbakt implements Function1 {
    // 🔒 Immutable reference to the fields map of the AddOrUpdateWiFiNetworkCommand request.
    private final Map zba;

    public zbakt(Map fields) {
        // The map is held by reference, so each write reaches the caller's request fields.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // The last call wins for breadcrumb. A value that is not a ULong fails the cast above
        // before the map is touched.
        zba.put(NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
