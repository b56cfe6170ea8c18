package com.google.android.gms.internal.home;

import java.util.List;

public final class TraitSubscriberNotificationProto extends zzbrq implements zzbsw {
    private static final TraitSubscriberNotificationProto zzn;
    private int zzb;
    private int zzj;
    private boolean zzi;
    private int zzd;
    private TraitCleanupNotificationProto zzm;
    private ObjectDataProto zzf;
    private ObjectCleanupNotificationProto zzl;
    private String zze = "";
    private zzbsc zzh = zzbrq.zzaz();
    private zzbsc zzg = zzbrq.zzaz();
    private String zzk = "";

    private TraitSubscriberNotificationProto() {
    }

    public static TraitSubscriberNotificationProto zzA() {
        return zzn;
    }

    public static TraitSubscriberNotificationProtoBuilder zzp() {
        return (TraitSubscriberNotificationProtoBuilder) zzn.zzam();
    }

    public final TraitNotificationTypeProto zza() {
        TraitNotificationTypeProto forNumber;
        int i = this.zzd;
        switch (i) {
            case 0:
                forNumber = TraitNotificationTypeProto.UNSPECIFIED;
                break;
            case 1:
                forNumber = TraitNotificationTypeProto.DATA_CHANGED;
                break;
            case 2:
                forNumber = TraitNotificationTypeProto.TRAITS_DELETED;
                break;
            case 3:
                forNumber = TraitNotificationTypeProto.OBJECTS_DELETED;
                break;
            case 4:
                forNumber = TraitNotificationTypeProto.PRIMING_COMPLETE;
                break;
            case 5:
                forNumber = TraitNotificationTypeProto.SUBSCRIPTION_STATE_CHANGED;
                break;
            case 6:
                forNumber = TraitNotificationTypeProto.OBJECTS_CLEANUP;
                break;
            case 7:
                forNumber = TraitNotificationTypeProto.TRAITS_CLEANUP;
                break;
            default:
                forNumber = null;
                break;
        }
        if (forNumber == null) {
            return TraitNotificationTypeProto.UNRECOGNIZED;
        }
        return forNumber;
    }

    public final String zzb() {
        return this.zze;
    }

    public final boolean zzc() {
        return (this.zzb & 1) != 0;
    }

    public final ObjectDataProto zzd() {
        ObjectDataProto value = this.zzf;
        return value == null ? ObjectDataProto.zzg() : value;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                // 1 type, 2 handle, 3 payload, 4 deleted trait ids, 5 deleted object ids, 6 omit storage,
                // 7 subscription state change, 8 backend path discriminator, 9 object cleanup, 10 trait
                // cleanup; field numbers chosen here.
                return zzbrq.zzat(zzn, "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0002\u0000\u0001\u000c\u0002\u0208\u0003\u1009\u0000\u0004\u021a\u0005\u021a\u0006\u0007\u0007\u000c\u0008\u1208\u0001\t\u1009\u0002\n\u1009\u0003",
                        new Object[]{"zzb", "zzd", "zze", "zzf", "zzg", "zzh", "zzi", "zzj", "zzk", "zzl", "zzm"});
            case 3:
                return new TraitSubscriberNotificationProto();
            case 4:
                return new TraitSubscriberNotificationProtoBuilder(null);
            case 5:
                return zzn;
            default:
                return null;
        }
    }

    public final List zzf() {
        return this.zzg;
    }

    public final List zzg() {
        return this.zzh;
    }

    public final boolean zzh() {
        return this.zzi;
    }

    public final SubscriptionStateChangeTypeProto zzi() {
        SubscriptionStateChangeTypeProto changeType;
        int i = this.zzj;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                changeType = null;
                            } else {
                                changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_UNAUTHENTICATED;
                            }
                        } else {
                            changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_CONNECTIVITY_UPDATED;
                        }
                    } else {
                        changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED;
                    }
                } else {
                    changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_PERMISSIONS_UPDATED;
                }
            } else {
                changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_TRANSPORT_DISCONNECTED;
            }
        } else {
            changeType = SubscriptionStateChangeTypeProto.CHANGE_TYPE_UNSPECIFIED;
        }
        if (changeType == null) {
            return SubscriptionStateChangeTypeProto.UNRECOGNIZED;
        }
        return changeType;
    }

    public final boolean zzj() {
        return (this.zzb & 2) != 0;
    }

    public final String zzk() {
        return this.zzk;
    }

    public final boolean zzl() {
        return (this.zzb & 4) != 0;
    }

    public final ObjectCleanupNotificationProto zzm() {
        ObjectCleanupNotificationProto value = this.zzl;
        return value == null ? ObjectCleanupNotificationProto.zzd() : value;
    }

    public final boolean zzn() {
        return (this.zzb & 8) != 0;
    }

    public final TraitCleanupNotificationProto zzo() {
        TraitCleanupNotificationProto value = this.zzm;
        return value == null ? TraitCleanupNotificationProto.zzd() : value;
    }

    public final void zzq(TraitNotificationTypeProto eventType) {
        this.zzd = eventType.getNumber();
    }

    public final void zzr(String str) {
        str.getClass();
        this.zze = str;
    }

    public final void zzs(ObjectDataProto value) {
        value.getClass();
        this.zzf = value;
        this.zzb |= 1;
    }

    public final void zzt(Iterable iterable) {
        zzbsc list = this.zzg;
        if (!list.zza()) {
            this.zzg = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzg);
    }

    public final void zzu(Iterable iterable) {
        zzbsc list = this.zzh;
        if (!list.zza()) {
            this.zzh = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzh);
    }

    public final void zzv(boolean value) {
        this.zzi = value;
    }

    public final void zzw(SubscriptionStateChangeTypeProto changeType) {
        this.zzj = changeType.getNumber();
    }

    public final void zzx(String str) {
        str.getClass();
        this.zzb |= 2;
        this.zzk = str;
    }

    public final void zzy(ObjectCleanupNotificationProto value) {
        value.getClass();
        this.zzl = value;
        this.zzb |= 4;
    }

    public final void zzz(TraitCleanupNotificationProto value) {
        value.getClass();
        this.zzm = value;
        this.zzb |= 8;
    }

    static {
        TraitSubscriberNotificationProto instance = new TraitSubscriberNotificationProto();
        zzn = instance;
        zzbrq.zzas(TraitSubscriberNotificationProto.class, instance);
    }
}
