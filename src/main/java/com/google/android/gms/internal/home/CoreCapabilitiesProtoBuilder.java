package com.google.android.gms.internal.home;

// The builder of CoreCapabilitiesProto, raw as its message is.
public final class CoreCapabilitiesProtoBuilder extends zzbrk implements zzbsw {
    CoreCapabilitiesProtoBuilder(Object unused) {
        super(CoreCapabilitiesProto.zzg());
    }
}
