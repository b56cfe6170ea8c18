/*
 * Builds an AutomationExecutionProto from its default instance. zza writes the running flag and
 * zzb the execution count, each after zzB, and both return this for chaining.
 */
package com.google.android.gms.internal.home;

public final class AutomationExecutionProtoBuilder extends zzbrk<AutomationExecutionProto, AutomationExecutionProtoBuilder> implements zzbsw {
    AutomationExecutionProtoBuilder() {
        super(AutomationExecutionProto.zzf());
    }

    public final AutomationExecutionProtoBuilder zza(boolean running) {
        zzB();
        zza.zzg(running);
        return this;
    }

    public final AutomationExecutionProtoBuilder zzb(int executionCount) {
        zzB();
        zza.zzh(executionCount);
        return this;
    }
}
