/*
 * Message with three strings, a long, and a trigger type stored as its int number. It also has two
 * lists from zzbrq.zzaz and a third, of type zzbry, from zzbrq.zzaw. zzj parses a byte array
 * against the shared default through zzbrq.zzaD, zzk hands out a zzbjl builder, and zzt returns
 * the default registered in the static block. Each list has its own adder, which reassigns the
 * field when zza reports false and then passes the iterable to zzbps.zzae.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbjm extends zzbrq implements zzbsw {
    private static final zzbjm zzk;
    private long zze;
    private int zzg;
    private String zzb = "";
    private String zzd = "";
    private zzbsc zzf = zzbrq.zzaz();
    private zzbsc zzh = zzbrq.zzaz();
    private String zzi = "";
    /**
     * A different list type from zzf and zzh, so zzs uses its own growth call.
     */
    private zzbry zzj = zzbrq.zzaw();

    static {
        zzbjm instance = new zzbjm();
        zzk = instance;
        zzbrq.zzas(zzbjm.class, instance);
    }

    private zzbjm() {
    }

    public static zzbjm zzj(byte[] bytes) throws zzbsi {
        // Any zzbsi raised by zzbrq.zzaD propagates to the caller.
        return (zzbjm) zzbrq.zzaD(zzk, bytes);
    }

    public static zzbjl zzk() {
        return (zzbjl) zzk.zzam();
    }

    public static zzbjm zzt() {
        return zzk;
    }

    public final String zza() {
        return this.zzb;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final long zzc() {
        return this.zze;
    }

    public final List zzd() {
        return this.zzf;
    }

    public final zzbjr zzf() {
        zzbjr triggerType;
        // Numbers 0 through 6 match constants. Anything else, such as -3 or 7, lands in default
        // and is returned as UNRECOGNIZED.
        switch (this.zzg) {
            case 0:
                triggerType = zzbjr.TRIGGER_TYPE_UNSPECIFIED;
                break;
            case 1:
                triggerType = zzbjr.REACTIVE;
                break;
            case 2:
                triggerType = zzbjr.HEARTBEAT;
                break;
            case 3:
                triggerType = zzbjr.USER_SPECIFIED_CRON;
                break;
            case 4:
                triggerType = zzbjr.OFFLINE_PLANNER;
                break;
            case 5:
                triggerType = zzbjr.EVOLUTION;
                break;
            case 6:
                triggerType = zzbjr.EVENT_TRIGGER;
                break;
            default:
                triggerType = null;
                break;
        }
        return triggerType == null ? zzbjr.UNRECOGNIZED : triggerType;
    }

    public final List zzg() {
        return this.zzh;
    }

    public final String zzh() {
        return this.zzi;
    }

    public final List zzi() {
        return this.zzj;
    }

    // Returns the schema, a new instance, a new builder or the default instance, by method code.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        int code = method - 1;
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return null;
                    }
                    return zzk;
                }
                // Null resolves to zzbjl's byte-array constructor, the one that does not throw.
                return new zzbjl(null);
            }
            return new zzbjm();
        }
        return zzbrq.zzat(zzk, "", new Object[]{"", "", "", "", zzbix.class, "", "", zzbiv.class, "", ""});
    }

    public final void zzl(String value) {
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    public final void zzm(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzn(long value) {
        this.zze = value;
    }

    public final void zzo(Iterable iterable) {
        zzbsc list = this.zzf;
        // The field is reassigned before zzbps.zzae runs, so the stored list is the one that call
        // receives.
        if (!list.zza()) {
            this.zzf = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzf);
    }

    public final void zzp(zzbjr triggerType) {
        // Because getNumber is stored, UNRECOGNIZED writes zzbsd.zza's result rather than -1.
        this.zzg = triggerType.getNumber();
    }

    public final void zzq(Iterable iterable) {
        zzbsc list = this.zzh;
        if (!list.zza()) {
            this.zzh = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzh);
    }

    public final void zzr(String value) {
        Objects.requireNonNull(value);
        this.zzi = value;
    }

    public final void zzs(Iterable iterable) {
        zzbry list = this.zzj;
        // This list goes through zzbrq.zzax rather than zzaA, while the other two lists use zzaA.
        if (!list.zza()) {
            this.zzj = zzbrq.zzax(list);
        }
        zzbps.zzae(iterable, this.zzj);
    }
}
