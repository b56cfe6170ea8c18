/*
 * Carries a device model as seven int fields and eleven String fields, zzf0 through zzf17, with a
 * getter and a Builder setter for each. The static block makes one default instance, stores it in
 * zzd and registers it through zzbrq.zzas, and zzt starts a Builder from it. Getters and setters
 * are lettered in field order, but the getters skip zze, the dispatch method, while the setters do
 * not.
 */
package com.google.android.gms.internal.home;

// A device model of the Matter distributed compliance ledger.
public final class MatterDclDeviceModelProto extends zzbrq<MatterDclDeviceModelProto, MatterDclDeviceModelProto.Builder> implements zzbsw {
    /**
     * The shared default instance, passed to every new Builder. Its fields hold the initializers'
     * zeros and empty strings.
     */
    static final MatterDclDeviceModelProto zzd;
    /**
     * Fields are numbered by position, 0 to 17; the ints sit at 0, 1, 2, 6, 8, 10 and 16, and
     * strings fill the rest.
     */
    private int zzf0 = 0;
    private int zzf1 = 0;
    private int zzf2 = 0;
    private String zzf3 = "";
    private String zzf4 = "";
    private String zzf5 = "";
    private int zzf6 = 0;
    private String zzf7 = "";
    private int zzf8 = 0;
    private String zzf9 = "";
    private int zzf10 = 0;
    private String zzf11 = "";
    private String zzf12 = "";
    private String zzf13 = "";
    private String zzf14 = "";
    private String zzf15 = "";
    private int zzf16 = 0;
    private String zzf17 = "";

    static {
        MatterDclDeviceModelProto instance = new MatterDclDeviceModelProto();
        zzd = instance;
        zzbrq.zzas(MatterDclDeviceModelProto.class, instance);
    }

    private MatterDclDeviceModelProto() {
    }

    /**
     * The cast expects zzam to give this class's nested Builder, the type zze creates when i is 5.
     */
    public static Builder zzt() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzf0;
    }

    public final int zzb() {
        return zzf1;
    }

    public final int zzc() {
        return zzf2;
    }

    public final String zzd() {
        return zzf3;
    }

    /**
     * Getters skip the letter e, so zzf reads zzf4, which Builder.zze sets. Each later getter is
     * one letter ahead of its setter, ending with zzs reading zzf17.
     */
    public final String zzf() {
        return zzf4;
    }

    public final String zzg() {
        return zzf5;
    }

    public final int zzh() {
        return zzf6;
    }

    public final String zzi() {
        return zzf7;
    }

    public final int zzj() {
        return zzf8;
    }

    public final String zzk() {
        return zzf9;
    }

    public final int zzl() {
        return zzf10;
    }

    public final String zzm() {
        return zzf11;
    }

    public final String zzn() {
        return zzf12;
    }

    public final String zzo() {
        return zzf13;
    }

    public final String zzp() {
        return zzf14;
    }

    public final String zzq() {
        return zzf15;
    }

    public final int zzr() {
        return zzf16;
    }

    public final String zzs() {
        return zzf17;
    }

    /**
     * Index 3 makes a fresh instance, 4 a new Builder and 5 returns the shared zzd; any index
     * outside 2 to 5 gives null.
     */
    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new MatterDclDeviceModelProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    /**
     * Edits the instance held in zza. Every setter calls zzB() before writing and returns this, so
     * calls chain, as in zzt().zza(1).zzd("x").
     */
    public static final class Builder extends zzbrk<MatterDclDeviceModelProto, Builder> implements zzbsw {
        Builder() {
            super(MatterDclDeviceModelProto.zzd);
        }

        /**
         * Setters follow field order without a gap: zza to zzc set ints 0 to 2, and zzd to zzf set
         * strings 3 to 5.
         */
        public final Builder zza(int value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(String value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final Builder zze(String value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final Builder zzf(String value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }

        public final Builder zzg(int value) {
            zzB();
            zza.zzf6 = value;
            return this;
        }

        public final Builder zzh(String value) {
            zzB();
            zza.zzf7 = value;
            return this;
        }

        public final Builder zzi(int value) {
            zzB();
            zza.zzf8 = value;
            return this;
        }

        public final Builder zzj(String value) {
            zzB();
            zza.zzf9 = value;
            return this;
        }

        public final Builder zzk(int value) {
            zzB();
            zza.zzf10 = value;
            return this;
        }

        public final Builder zzl(String value) {
            zzB();
            zza.zzf11 = value;
            return this;
        }

        public final Builder zzm(String value) {
            zzB();
            zza.zzf12 = value;
            return this;
        }

        public final Builder zzn(String value) {
            zzB();
            zza.zzf13 = value;
            return this;
        }

        public final Builder zzo(String value) {
            zzB();
            zza.zzf14 = value;
            return this;
        }

        public final Builder zzp(String value) {
            zzB();
            zza.zzf15 = value;
            return this;
        }

        /**
         * zzq sets int field 16, which the message reads through zzr, while zzr here sets field
         * 17, read by zzs.
         */
        public final Builder zzq(int value) {
            zzB();
            zza.zzf16 = value;
            return this;
        }

        public final Builder zzr(String value) {
            zzB();
            zza.zzf17 = value;
            return this;
        }
    }
}
