package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the ConnectNetworkCommand request. */
final class zbakm implements Function1 {
    // 🔒 Immutable reference to the fields map of the ConnectNetworkCommand request.
    private final Map zba;

    public zbakm(Map fields) {
        // The map is shared with the caller, not copied.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // A second call overwrites the earlier breadcrumb. A value that is not a ULong fails the
        // cast before this put.
        zba.put(NetworkCommissioningTrait.ConnectNetworkCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
