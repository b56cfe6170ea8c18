/*
 * Generic device type that also carries a component id. The id is read once from
 * componentData.zza().zza() at construction and returned by getComponentId_sJHuco4. equals also
 * checks the id, on top of the parent class's equality.
 */
package com.google.android.gms.internal.home;

import com.google.home.DeviceType;
import com.google.home.DeviceTypeFactory;
import com.google.home.GenericDeviceType;
import com.google.home.GenericEventProvider;
import com.google.home.HasComponentId;
import com.google.home.Id;

import java.util.Set;

public final class zzty extends GenericDeviceType implements HasComponentId {
    private final String zza;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The other object must be both a GenericDeviceType and a HasComponentId. A plain
        // GenericDeviceType with identical content is therefore unequal.
        if (!(other instanceof GenericDeviceType) || !(other instanceof HasComponentId)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        // Ids are compared with Id.equals_impl0, the equality of the Id value type, rather than by
        // reference.
        if (!Id.equals_impl0(((HasComponentId) other).getComponentId_sJHuco4(), this.zza)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getComponentId_sJHuco4() {
        return this.zza;
    }

    public zzty(zzum componentData, Set set, DeviceTypeFactory deviceTypeFactory, DeviceType.Metadata metadata, GenericEventProvider genericEventProvider) {
        // The mask 40 (8 + 32) makes the fourth and sixth arguments, both passed as null, take
        // their defaults. The super call runs before zza is assigned, so the id is unset while the
        // parent constructor runs.
        super(set, deviceTypeFactory, metadata, null, genericEventProvider, null, 40, null);
        this.zza = componentData.zza().zza();
    }
}
