/*
 * Builds an AutomationGraphProto: zza calls zzB, stores the root sequential flow (a null value
 * throws NullPointerException) and returns this.
 */
package com.google.android.gms.internal.home;

public final class AutomationGraphProtoBuilder extends zzbrk<AutomationGraphProto, AutomationGraphProtoBuilder> implements zzbsw {
    AutomationGraphProtoBuilder() {
        super(AutomationGraphProto.zzdi());
    }

    public final AutomationGraphProtoBuilder zza(SequentialFlowProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
