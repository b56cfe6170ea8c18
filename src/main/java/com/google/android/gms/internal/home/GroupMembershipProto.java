package com.google.android.gms.internal.home;

import java.util.List;

// GroupMembershipTrait's attributes: 1 the group object ids (the schema is not published;
// the field number is set in this file).
public final class GroupMembershipProto extends zzbrq<GroupMembershipProto, GroupMembershipProtoBuilder> implements zzbsw {
    private static final GroupMembershipProto zzb;
    private zzbsc zzd = zzbrq.zzaz();

    private GroupMembershipProto() {
    }

    static {
        GroupMembershipProto instance = new GroupMembershipProto();
        zzb = instance;
        zzbrq.zzas(GroupMembershipProto.class, instance);
    }

    static GroupMembershipProto zzd() {
        return zzb;
    }

    public static GroupMembershipProtoBuilder zzc() {
        return (GroupMembershipProtoBuilder) zzb.zzam();
    }

    public static GroupMembershipProto zzb(byte[] bytes) throws zzbsi {
        return (GroupMembershipProto) zzbrq.zzaD(zzb, bytes);
    }

    public final List<String> zza() {
        return zzd;
    }

    final void zzf(Iterable<String> values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"zzd"});
            case 3:
                return new GroupMembershipProto();
            case 4:
                return new GroupMembershipProtoBuilder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
