/*
 * Builder for GroupMembershipProto, started from its default instance.
 */
package com.google.android.gms.internal.home;

// Builder of GroupMembershipProto.
public final class GroupMembershipProtoBuilder extends zzbrk<GroupMembershipProto, GroupMembershipProtoBuilder> implements zzbsw {
    GroupMembershipProtoBuilder() {
        super(GroupMembershipProto.zzd());
    }

    public final GroupMembershipProtoBuilder zza(Iterable<String> values) {
        zzB();
        // GroupMembershipProto.zzf swaps in a copy from zzaA when zzd.zza() is false, then hands
        // the values to zzbps.zzae.
        zza.zzf(values);
        return this;
    }
}
