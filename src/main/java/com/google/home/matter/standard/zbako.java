package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the ReorderNetworkCommand request. */
final class zbako implements Function1 {
    // 🔒 Immutable reference to the fields map of the ReorderNetworkCommand request.
    private final Map zba;

    public zbako(Map fields) {
        // Writes go straight into the caller's map, held by reference.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // put replaces any breadcrumb already present. A value that is not a ULong stops at the
        // cast with ClassCastException.
        zba.put(NetworkCommissioningTrait.ReorderNetworkCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
