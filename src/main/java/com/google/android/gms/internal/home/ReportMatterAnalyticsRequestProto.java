/*
 * Holds ten plain fields of a report (six ints, three strings and one boolean), all starting at 0,
 * empty or false. Callers get a Builder from zzl(), chain its setters and read the values back
 * through the getters. Each setter calls zzB() and then writes straight into the message that the
 * builder holds. The single default instance, made in the static block, seeds every Builder
 * through its constructor.
 */
package com.google.android.gms.internal.home;

// A Matter commissioning analytics report.
public final class ReportMatterAnalyticsRequestProto extends zzbrq<ReportMatterAnalyticsRequestProto, ReportMatterAnalyticsRequestProto.Builder> implements zzbsw {
    /**
     * Set once, in the static block, before zzl() or any Builder can read it; zzl() calls zzam()
     * on it, which would throw if it were still null.
     */
    static final ReportMatterAnalyticsRequestProto zzd;
    private int zzf0 = 0;
    private String zzf1 = "";
    private int zzf2 = 0;
    private int zzf3 = 0;
    private int zzf4 = 0;
    private int zzf5 = 0;
    private String zzf6 = "";
    private String zzf7 = "";
    private int zzf8 = 0;
    private boolean zzf9 = false;

    static {
        ReportMatterAnalyticsRequestProto instance = new ReportMatterAnalyticsRequestProto();
        zzd = instance;
        zzbrq.zzas(ReportMatterAnalyticsRequestProto.class, instance);
    }

    private ReportMatterAnalyticsRequestProto() {
    }

    public static Builder zzl() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    public final int zzc() {
        return zzf2;
    }

    public final int zzd() {
        return zzf3;
    }

    /**
     * The getter names skip zze, which the dispatch method below uses, but the Builder's setters
     * do not, so from here on the letters differ by one: zzf() reads what Builder.zze(int) writes,
     * and zzk() reads what Builder.zzj(boolean) writes.
     */
    public final int zzf() {
        return zzf4;
    }

    public final int zzg() {
        return zzf5;
    }

    public final String zzh() {
        return zzf6;
    }

    public final String zzi() {
        return zzf7;
    }

    public final int zzj() {
        return zzf8;
    }

    public final boolean zzk() {
        return zzf9;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The selector is lowered by one first, so i = 3 returns what zzbrq.zzat builds from the
        // default instance, i = 4 a fresh empty message, i = 5 a new Builder and i = 6 the shared
        // default; any other i gives null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ReportMatterAnalyticsRequestProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ReportMatterAnalyticsRequestProto, Builder> implements zzbsw {
        Builder() {
            super(ReportMatterAnalyticsRequestProto.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        /**
         * Nothing checks the string, so a null passed here is stored and comes back unchanged from
         * zzb().
         */
        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(int value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final Builder zze(int value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final Builder zzf(int value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }

        public final Builder zzg(String value) {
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

        public final Builder zzj(boolean value) {
            zzB();
            zza.zzf9 = value;
            return this;
        }
    }
}
