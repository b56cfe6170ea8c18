/*
 * Builds an EntityProto. Each setter calls zzB before writing through to the message's setters,
 * which reject null strings, and then returns the builder for chaining.
 */
package com.google.android.gms.internal.home;

public final class EntityProtoBuilder extends zzbrk<EntityProto, EntityProtoBuilder> implements zzbsw {
    EntityProtoBuilder() {
        super(EntityProto.zzdi());
    }

    public final EntityProtoBuilder zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final EntityProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
