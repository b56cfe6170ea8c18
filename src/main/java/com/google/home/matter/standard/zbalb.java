package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for ssid field of the ScanNetworksCommand request. */
final class zbalb implements Function1 {
    // 🔒 Immutable reference to the fields map of the ScanNetworksCommand request.
    private final Map zba;

    public zbalb(Map fields) {
        // The field map is held by reference and shared with the caller.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        byte[] ssid = (byte[]) value;
        // The array itself is stored, not a copy, so later changes the caller makes to it show up
        // in the request.
        zba.put(NetworkCommissioningTrait.ScanNetworksCommand.Request.CommandFields.ssid, ssid);
        return Unit.INSTANCE;
    }
}
