/*
 * Each method calls zzB() and then the request's package-private mutator of the same name.
 * setFilter and setHandle reject null through value.getClass(). Until setFilter runs, getFilter()
 * returns zzbxj.zzc() rather than null.
 */
package com.google.android.gms.internal.home;

public final class RegisterTraitSubscriberRequestBuilder extends zzbrk<RegisterTraitSubscriberRequest, RegisterTraitSubscriberRequestBuilder> implements zzbsw {
    RegisterTraitSubscriberRequestBuilder() {
        super(RegisterTraitSubscriberRequest.getDefaultInstance());
    }

    public final RegisterTraitSubscriberRequestBuilder setFilter(zzbxj value) {
        zzB();
        zza.setFilter(value);
        return this;
    }

    public final RegisterTraitSubscriberRequestBuilder addAllTraitIds(Iterable values) {
        zzB();
        zza.addAllTraitIds(values);
        return this;
    }

    public final RegisterTraitSubscriberRequestBuilder setHandle(String value) {
        zzB();
        zza.setHandle(value);
        return this;
    }
}
