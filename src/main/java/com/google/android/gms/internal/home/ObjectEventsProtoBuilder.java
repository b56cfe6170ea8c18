/*
 * Fills an ObjectEventsProto with a string and LogEntryProto values, calling zzB before each
 * change.
 */
package com.google.android.gms.internal.home;

public final class ObjectEventsProtoBuilder extends zzbrk<ObjectEventsProto, ObjectEventsProtoBuilder> implements zzbsw {
    ObjectEventsProtoBuilder() {
        super(ObjectEventsProto.zzg());
    }

    public final ObjectEventsProtoBuilder zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    /**
     * Wraps the one entry in a one-element list, so it takes the same zzj path as zzc.
     */
    public final ObjectEventsProtoBuilder zzb(LogEntryProto value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final ObjectEventsProtoBuilder zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}
