package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the RemoveNetworkCommand request. */
final class zbala implements Function1 {
    // 🔒 Immutable reference to the fields map of the RemoveNetworkCommand request.
    private final Map zba;

    public zbala(Map fields) {
        // The map is shared with the caller; nothing is copied.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // The last call's breadcrumb wins. A value that is not a ULong is rejected by the cast
        // before this put.
        zba.put(NetworkCommissioningTrait.RemoveNetworkCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
