package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbnc extends zzbrq implements zzbsw {
    private static final zzbnc zzn;
    private int zzb;
    private int zzj;
    private boolean zzi;
    private int zzd;
    private zzbmu zzm;
    private zzbms zzf;
    private zzbmq zzl;
    private String zze = "";
    private zzbsc zzh = zzbrq.zzaz();
    private zzbsc zzg = zzbrq.zzaz();
    private String zzk = "";

    private zzbnc() {
    }

    public static zzbnc zzA() {
        return zzn;
    }

    public static zzbmz zzp() {
        return (zzbmz) zzn.zzam();
    }

    public final zzbnb zza() {
        zzbnb forNumber;
        int i = this.zzd;
        switch (i) {
            case 0:
                forNumber = zzbnb.UNSPECIFIED;
                break;
            case 1:
                forNumber = zzbnb.DATA_CHANGED;
                break;
            case 2:
                forNumber = zzbnb.TRAITS_DELETED;
                break;
            case 3:
                forNumber = zzbnb.OBJECTS_DELETED;
                break;
            case 4:
                forNumber = zzbnb.PRIMING_COMPLETE;
                break;
            case 5:
                forNumber = zzbnb.SUBSCRIPTION_STATE_CHANGED;
                break;
            case 6:
                forNumber = zzbnb.OBJECTS_CLEANUP;
                break;
            case 7:
                forNumber = zzbnb.TRAITS_CLEANUP;
                break;
            default:
                forNumber = null;
                break;
        }
        if (forNumber == null) {
            return zzbnb.UNRECOGNIZED;
        }
        return forNumber;
    }

    public final String zzb() {
        return this.zze;
    }

    public final boolean zzc() {
        return (this.zzb & 1) != 0;
    }

    public final zzbms zzd() {
        zzbms value = this.zzf;
        return value == null ? zzbms.zzg() : value;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                return zzbrq.zzat(zzn, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new zzbnc();
            case 4:
                return new zzbmz(null);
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

    public final zzbna zzi() {
        zzbna changeType;
        int i = this.zzj;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                changeType = null;
                            } else {
                                changeType = zzbna.CHANGE_TYPE_UNAUTHENTICATED;
                            }
                        } else {
                            changeType = zzbna.CHANGE_TYPE_CONNECTIVITY_UPDATED;
                        }
                    } else {
                        changeType = zzbna.CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED;
                    }
                } else {
                    changeType = zzbna.CHANGE_TYPE_PERMISSIONS_UPDATED;
                }
            } else {
                changeType = zzbna.CHANGE_TYPE_TRANSPORT_DISCONNECTED;
            }
        } else {
            changeType = zzbna.CHANGE_TYPE_UNSPECIFIED;
        }
        if (changeType == null) {
            return zzbna.UNRECOGNIZED;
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

    public final zzbmq zzm() {
        zzbmq value = this.zzl;
        return value == null ? zzbmq.zzd() : value;
    }

    public final boolean zzn() {
        return (this.zzb & 8) != 0;
    }

    public final zzbmu zzo() {
        zzbmu value = this.zzm;
        return value == null ? zzbmu.zzd() : value;
    }

    public final void zzq(zzbnb eventType) {
        this.zzd = eventType.getNumber();
    }

    public final void zzr(String str) {
        str.getClass();
        this.zze = str;
    }

    public final void zzs(zzbms value) {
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

    public final void zzw(zzbna changeType) {
        this.zzj = changeType.getNumber();
    }

    public final void zzx(String str) {
        str.getClass();
        this.zzb |= 2;
        this.zzk = str;
    }

    public final void zzy(zzbmq value) {
        value.getClass();
        this.zzl = value;
        this.zzb |= 4;
    }

    public final void zzz(zzbmu value) {
        value.getClass();
        this.zzm = value;
        this.zzb |= 8;
    }

    static {
        zzbnc instance = new zzbnc();
        zzn = instance;
        zzbrq.zzas(zzbnc.class, instance);
    }
}
