/*
 * When invoked, looks up the SmartHomeDevice trait on the object returned by the owner's zza(). It
 * returns the trait's agent id boxed as an Id, or null when either the trait or its agent id is
 * missing.
 */
package com.google.android.gms.internal.home;

import com.google.home.Id;
import com.google.home.google.SmartHomeDevice;

import kotlin.jvm.functions.Function0;

final class zzzj implements Function0 {
    final zzaab zza;

    public zzzj(zzaab owner) {
        this.zza = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String agentId;
        SmartHomeDevice smartHomeDevice = this.zza.zza().trait(SmartHomeDevice.Companion_3);
        if (smartHomeDevice == null || (agentId = smartHomeDevice.getAgentId()) == null) {
            agentId = null;
        } else {
            // The result of constructor_impl is discarded; box_impl below wraps the raw agentId
            // string.
            Id.constructor_impl(agentId);
        }
        return agentId != null ? Id.box_impl(agentId) : null;
    }
}
