/*
 * Lazily computes a component's parent Id. It asks zzud.zzi for the ComponentRelationship of the
 * captured component data. When a relationship with a non-null parent object id comes back, that
 * id is returned as a boxed Id.
 */
package com.google.android.gms.internal.home;

import com.google.home.Id;
import com.google.home.google.ComponentRelationship;

import kotlin.jvm.functions.Function0;

final class zzug implements Function0 {
    final zzum zza;

    public zzug(zzum componentData) {
        this.zza = componentData;
    }

    @Override
    public final Object invoke() {
        zzud deviceTypeResolver = zzum.zza;
        ComponentRelationship.Companion companion = ComponentRelationship.Companion_3;
        zzum componentData = this.zza;
        ComponentRelationship componentRelationship = (ComponentRelationship) zzud.zzi(componentData, companion, componentData.zzd());
        Id id = null;
        // A missing relationship and a relationship without a parent id both give null.
        if (componentRelationship != null) {
            String parentObjectId = componentRelationship.getParentObjectId();
            if (parentObjectId != null) {
                // constructor_impl runs on the raw string before it is boxed, so any check in Id's
                // constructor applies first.
                Id.constructor_impl(parentObjectId);
                id = Id.box_impl(parentObjectId);
            }
        }
        return id;
    }
}
