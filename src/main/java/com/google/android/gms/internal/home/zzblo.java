/*
 * A single-string, single-list message: zzf writes zzd and sets bit 0x1 in zzb, while zzg appends
 * to zze. The only shared state is the default instance built in the static block. zzc parses
 * bytes against it, zzd asks it for a zzbln builder and zzh returns it unchanged. zze answers
 * request 4 with a new empty message and request 5 with a new builder.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzblo extends zzbrq implements zzbsw {
    private int zzb;
    private String zzd;
    private zzbsc zze;
    private static final zzblo zzf;

    public final String zza() {
        return this.zzd;
    }

    /**
     * A null value throws before either field changes.
     */
    public final void zzf(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    public final List zzb() {
        return this.zze;
    }

    public final void zzg(Iterable values) {
        zzbsc list = this.zze;
        if (!list.zza()) {
            this.zze = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zze);
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", "", ""
                    };
                return zzbrq.zzat(zzf, "", newMessageInfo);
            case 4:
                return new zzblo();
            case 5: 
                return new zzbln(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzblo zzc(byte[] data) throws zzbsi {
        return (zzblo)zzbrq.zzaD(zzf, data);
    }

    public static zzbln zzd() {
        return (zzbln)zzf.zzam();
    }

    public static zzblo zzh() {
        return zzf;
    }

    /**
     * The empty string and the zzbrq.zzaz list keep both getters non-null on a fresh message.
     */
    private zzblo() {
        this.zzd = "";
        this.zze = zzbrq.zzaz();
    }

    static {
        zzblo instance = new zzblo();
        zzf = instance;
        zzbrq.zzas(zzblo.class, instance);
    }
}
