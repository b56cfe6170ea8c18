/*
 * Builds an AutomationExecutionEventProto starting from the instance
 * AutomationExecutionEventProto.zzg returns. Each of the three setters calls zzB, writes one value
 * into the message held in zza, and returns this so calls can be chained.
 */
package com.google.android.gms.internal.home;

public final class AutomationExecutionEventProtoBuilder extends zzbrk<AutomationExecutionEventProto, AutomationExecutionEventProtoBuilder> implements zzbsw {
    AutomationExecutionEventProtoBuilder() {
        super(AutomationExecutionEventProto.zzg());
    }

    public final AutomationExecutionEventProtoBuilder zza(String automationId) {
        zzB();
        zza.zzh(automationId);
        return this;
    }

    public final AutomationExecutionEventProtoBuilder zzb(String automationName) {
        zzB();
        zza.zzi(automationName);
        return this;
    }

    public final AutomationExecutionEventProtoBuilder zzc(Iterable displayNames) {
        zzB();
        zza.zzj(displayNames);
        return this;
    }
}
