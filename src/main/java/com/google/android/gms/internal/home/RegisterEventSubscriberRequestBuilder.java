/*
 * Each method calls zzB() and then the request's package-private mutator of the same name.
 * setFilter and setHandle reject null through value.getClass(). Until setFilter runs, getFilter()
 * returns zzbxj.zzc() rather than null.
 */
package com.google.android.gms.internal.home;

public final class RegisterEventSubscriberRequestBuilder extends zzbrk<RegisterEventSubscriberRequest, RegisterEventSubscriberRequestBuilder> implements zzbsw {
    RegisterEventSubscriberRequestBuilder() {
        super(RegisterEventSubscriberRequest.getDefaultInstance());
    }

    public final RegisterEventSubscriberRequestBuilder setFilter(zzbxj value) {
        zzB();
        zza.setFilter(value);
        return this;
    }

    public final RegisterEventSubscriberRequestBuilder addAllEventIds(Iterable values) {
        zzB();
        zza.addAllEventIds(values);
        return this;
    }

    public final RegisterEventSubscriberRequestBuilder setHandle(String value) {
        zzB();
        zza.setHandle(value);
        return this;
    }
}
