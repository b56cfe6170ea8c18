package com.google.android.gms.internal.home;

public final class TraitElementPayloadProto extends zzbrq implements zzbsw {
    private static final TraitElementPayloadProto zzi;
    private int zzb;
    private long zzf;
    private long zzg;
    private zzbpy zzh;
    private String zzd = "";
    private String zze = "";

    private TraitElementPayloadProto() {
    }

    public static TraitElementPayloadProtoBuilder zzj() {
        return (TraitElementPayloadProtoBuilder) zzi.zzam();
    }

    public static TraitElementPayloadProto zzp() {
        return zzi;
    }

    public final String zza() {
        return this.zzd;
    }

    @Deprecated
    public final String zzb() {
        return this.zze;
    }

    public final boolean zzc() {
        return (this.zzb & 1) != 0;
    }

    public final long zzd() {
        return this.zzf;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                return zzbrq.zzat(zzi, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1003\u0000\u0004\u1003\u0001\u0005\u1009\u0002", new Object[]{"zzb", "zzd", "zze", "zzf", "zzg", "zzh"});
            case 3:
                return new TraitElementPayloadProto();
            case 4:
                return new TraitElementPayloadProtoBuilder(null);
            case 5:
                return zzi;
            default:
                return null;
        }
    }

    public final boolean zzf() {
        return (this.zzb & 2) != 0;
    }

    public final long zzg() {
        return this.zzg;
    }

    public final boolean zzh() {
        return (this.zzb & 4) != 0;
    }

    public final zzbpy zzi() {
        zzbpy value = this.zzh;
        return value == null ? zzbpy.zzh() : value;
    }

    public final void zzk(String str) {
        str.getClass();
        this.zzd = str;
    }

    public final void zzl(String str) {
        str.getClass();
        this.zze = str;
    }

    public final void zzm(long value) {
        this.zzb |= 1;
        this.zzf = value;
    }

    public final void zzn(long value) {
        this.zzb |= 2;
        this.zzg = value;
    }

    public final void zzo(zzbpy value) {
        value.getClass();
        this.zzh = value;
        this.zzb |= 4;
    }

    static {
        TraitElementPayloadProto instance = new TraitElementPayloadProto();
        zzi = instance;
        zzbrq.zzas(TraitElementPayloadProto.class, instance);
    }
}
