/*
 * Builds a ComponentRelationshipProto from its default instance; zza sets the parent id through
 * the message's zzf, which throws on null and marks the field present.
 */
package com.google.android.gms.internal.home;

public final class ComponentRelationshipProtoBuilder extends zzbrk<ComponentRelationshipProto, ComponentRelationshipProtoBuilder> implements zzbsw {
    ComponentRelationshipProtoBuilder() {
        super(ComponentRelationshipProto.zzd());
    }

    public final ComponentRelationshipProtoBuilder zza(String value) {
        zzB();
        zza.zzf(value);
        return this;
    }
}
