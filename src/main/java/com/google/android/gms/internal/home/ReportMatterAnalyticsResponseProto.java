/*
 * Only one shared default instance exists up front: the static block builds it, zza() hands back
 * that same object rather than a new one, and the empty Builder starts from it. In zze the
 * selector is lowered by one, so i = 3 returns zzbrq.zzat's result, i = 4 a new instance, i = 5 a
 * new Builder and i = 6 the default; any other i gives null.
 */
package com.google.android.gms.internal.home;

// The answer to a Matter analytics report; it has no fields.
public final class ReportMatterAnalyticsResponseProto extends zzbrq<ReportMatterAnalyticsResponseProto, ReportMatterAnalyticsResponseProto.Builder> implements zzbsw {
    static final ReportMatterAnalyticsResponseProto zzd;

    static {
        ReportMatterAnalyticsResponseProto instance = new ReportMatterAnalyticsResponseProto();
        zzd = instance;
        zzbrq.zzas(ReportMatterAnalyticsResponseProto.class, instance);
    }

    private ReportMatterAnalyticsResponseProto() {
    }

    public static ReportMatterAnalyticsResponseProto zza() {
        return zzd;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ReportMatterAnalyticsResponseProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ReportMatterAnalyticsResponseProto, Builder> implements zzbsw {
        Builder() {
            super(ReportMatterAnalyticsResponseProto.zzd);
        }

    }
}
