/*
 * Message with three strings, two list fields and a chat mode kept as an int. The static block
 * registers the one default instance, which zzi and zzp return and from which zzh makes a zzbjj
 * builder. Both list adders follow one pattern: if zza on the current list reports false, the
 * field is reassigned to zzbrq.zzaA's result before zzbps.zzae receives the iterable.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbjk extends zzbrq implements zzbsw {
    private static final zzbjk zzi;
    private int zzh;
    private String zzb = "";
    private String zzd = "";
    private String zze = "";
    private zzbsc zzf = zzbrq.zzaz();
    private zzbsc zzg = zzbrq.zzaz();

    static {
        zzbjk instance = new zzbjk();
        zzi = instance;
        zzbrq.zzas(zzbjk.class, instance);
    }

    private zzbjk() {
    }

    public static zzbjj zzh() {
        return (zzbjj) zzi.zzam();
    }

    public static zzbjk zzi() {
        return zzi;
    }

    public static zzbjk zzp() {
        return zzi;
    }

    public final String zza() {
        return this.zzb;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final String zzc() {
        return this.zze;
    }

    public final List zzd() {
        return this.zzf;
    }

    public final List zzf() {
        return this.zzg;
    }

    public final zzbir zzg() {
        zzbir chatMode;
        // Only 0, 1 and 2 map to named modes. For example, a stored 3 gives null in the chain and
        // UNRECOGNIZED on return.
        int number = this.zzh;
        if (number == 0) {
            chatMode = zzbir.CHAT_MODE_UNSPECIFIED;
        } else if (number == 1) {
            chatMode = zzbir.CHAT_MODE_ONE_ON_ONE_WITH_AGENT;
        } else if (number != 2) {
            chatMode = null;
        } else {
            chatMode = zzbir.CHAT_MODE_GROUP;
        }
        return chatMode == null ? zzbir.UNRECOGNIZED : chatMode;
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
                    return zzi;
                }
                // The null argument resolves to zzbjj's byte-array constructor, the only one that
                // does not throw.
                return new zzbjj(null);
            }
            return new zzbjk();
        }
        return zzbrq.zzat(zzi, "", new Object[]{"", "", "", "", zzbit.class, "", zzbjf.class, ""});
    }

    public final void zzj(String value) {
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    public final void zzk(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzl(String value) {
        Objects.requireNonNull(value);
        this.zze = value;
    }

    public final void zzm(Iterable iterable) {
        zzbsc list = this.zzf;
        // Reassigning the field, not just the local, means later reads through zzd see the same
        // list that zzbps.zzae received.
        if (!list.zza()) {
            this.zzf = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzf);
    }

    public final void zzn(Iterable iterable) {
        zzbsc list = this.zzg;
        if (!list.zza()) {
            this.zzg = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzg);
    }

    public final void zzo(zzbir chatMode) {
        // For UNRECOGNIZED this stores whatever zzbsd.zza returns, not -1.
        this.zzh = chatMode.getNumber();
    }
}
