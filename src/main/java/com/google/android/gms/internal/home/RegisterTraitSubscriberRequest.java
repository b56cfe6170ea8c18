package com.google.android.gms.internal.home;

import java.util.List;

public final class RegisterTraitSubscriberRequest extends zzbrq<RegisterTraitSubscriberRequest, RegisterTraitSubscriberRequestBuilder> implements zzbsw {
    public static final int LOAD_MARKER = 0;
    private static final RegisterTraitSubscriberRequest zza;
    private zzbxj filter_;
    private zzbsc traitIds_ = zzbrq.zzaz();
    private String handle_ = "";

    private RegisterTraitSubscriberRequest() {
    }

    static {
        RegisterTraitSubscriberRequest instance = new RegisterTraitSubscriberRequest();
        zza = instance;
        zzbrq.zzas(RegisterTraitSubscriberRequest.class, instance);
    }

    public static RegisterTraitSubscriberRequest getDefaultInstance() {
        return zza;
    }

    public static RegisterTraitSubscriberRequestBuilder newBuilder() {
        return (RegisterTraitSubscriberRequestBuilder) zza.zzam();
    }

    public final zzbxj getFilter() {
        return filter_ == null ? zzbxj.zzc() : filter_;
    }

    final void setFilter(zzbxj value) {
        value.getClass();
        filter_ = value;
    }

    public final List getTraitIdsList() {
        return traitIds_;
    }

    final void addAllTraitIds(Iterable values) {
        if (!traitIds_.zza()) {
            traitIds_ = zzbrq.zzaA(traitIds_);
        }
        zzbps.zzae(values, traitIds_);
    }

    public final String getHandle() {
        return handle_;
    }

    final void setHandle(String value) {
        value.getClass();
        handle_ = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u021a\u0003\u0208", new Object[]{"filter_", "traitIds_", "handle_"});
            case 3:
                return new RegisterTraitSubscriberRequest();
            case 4:
                return new RegisterTraitSubscriberRequestBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
