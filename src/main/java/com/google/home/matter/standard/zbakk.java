package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the ScanNetworksCommand request. */
final class zbakk implements Function1 {
    // 🔒 Immutable reference to the fields map of the ScanNetworksCommand request.
    private final Map zba;

    public zbakk(Map fields) {
        // The map is held by reference, so writes reach the caller's request fields.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // put replaces any earlier breadcrumb. A value that is not a ULong throws
        // ClassCastException above, leaving the map unchanged.
        zba.put(NetworkCommissioningTrait.ScanNetworksCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
