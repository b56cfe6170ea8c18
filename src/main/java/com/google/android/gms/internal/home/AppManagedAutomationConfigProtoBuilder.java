/*
 * Builds an AppManagedAutomationConfigProto starting from its default instance. zzb sets the
 * boolean flag and zza passes display names to zzs2, each after a call to zzB.
 */
package com.google.android.gms.internal.home;

public final class AppManagedAutomationConfigProtoBuilder extends zzbrk<AppManagedAutomationConfigProto, AppManagedAutomationConfigProtoBuilder> implements zzbsw {
    AppManagedAutomationConfigProtoBuilder() {
        super(AppManagedAutomationConfigProto.zzdi());
    }

    public final AppManagedAutomationConfigProtoBuilder zzb(boolean value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final AppManagedAutomationConfigProtoBuilder zza(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
