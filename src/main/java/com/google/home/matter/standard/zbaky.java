package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for breadcrumb field of the AddOrUpdateThreadNetworkCommand request. */
final class zbaky implements Function1 {
    // 🔒 Immutable reference to the fields map of the AddOrUpdateThreadNetworkCommand request.
    private final Map zba;

    public zbaky(Map fields) {
        // Only the reference is kept, so writes land in the caller's field map.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        ULong breadcrumb = (ULong) value;
        // put overwrites any earlier breadcrumb. A value that is not a ULong throws
        // ClassCastException above and leaves the map unchanged.
        zba.put(NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.CommandFields.breadcrumb, breadcrumb);
        return Unit.INSTANCE;
    }
}
