package com.google.android.gms.internal.home;

import java.util.List;

public final class RegisterEventSubscriberRequest extends zzbrq<RegisterEventSubscriberRequest, RegisterEventSubscriberRequestBuilder> implements zzbsw {
    public static final int LOAD_MARKER = 0;
    private static final RegisterEventSubscriberRequest zza;
    private zzbxj filter_;
    private zzbsc eventIds_ = zzbrq.zzaz();
    private String handle_ = "";

    private RegisterEventSubscriberRequest() {
    }

    static {
        RegisterEventSubscriberRequest instance = new RegisterEventSubscriberRequest();
        zza = instance;
        zzbrq.zzas(RegisterEventSubscriberRequest.class, instance);
    }

    public static RegisterEventSubscriberRequest getDefaultInstance() {
        return zza;
    }

    public static RegisterEventSubscriberRequestBuilder newBuilder() {
        return (RegisterEventSubscriberRequestBuilder) zza.zzam();
    }

    public final zzbxj getFilter() {
        return filter_ == null ? zzbxj.zzc() : filter_;
    }

    final void setFilter(zzbxj value) {
        value.getClass();
        filter_ = value;
    }

    public final List getEventIdsList() {
        return eventIds_;
    }

    final void addAllEventIds(Iterable values) {
        if (!eventIds_.zza()) {
            eventIds_ = zzbrq.zzaA(eventIds_);
        }
        zzbps.zzae(values, eventIds_);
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
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u021a\u0003\u0208", new Object[]{"filter_", "eventIds_", "handle_"});
            case 3:
                return new RegisterEventSubscriberRequest();
            case 4:
                return new RegisterEventSubscriberRequestBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
