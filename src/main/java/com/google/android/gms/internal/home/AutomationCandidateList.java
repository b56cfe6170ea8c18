package com.google.android.gms.internal.home;

import java.util.List;

/**
 * The automation candidates of a discovery's response: 1 the candidates. The schema is not
 * published; the field number is set in this file.
 */
public final class AutomationCandidateList extends zzbrq<AutomationCandidateList, AutomationCandidateList.Builder> implements zzbsw {
    private static final AutomationCandidateList zza;
    private zzbsc zzd = zzbrq.zzaz();

    private AutomationCandidateList() {
    }

    static {
        AutomationCandidateList instance = new AutomationCandidateList();
        zza = instance;
        zzbrq.zzas(AutomationCandidateList.class, instance);
    }

    public static AutomationCandidateList parseFrom(byte[] bytes) throws zzbsi {
        return (AutomationCandidateList) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public List<ClientRequest> getAutomationCandidateNodesList() {
        return (List<ClientRequest>) zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                    new Object[]{"zzd", ClientRequest.class});
            case 3:
                return new AutomationCandidateList();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<AutomationCandidateList, Builder> implements zzbsw {
        Builder() {
            super(AutomationCandidateList.zza);
        }

        public Builder addAllAutomationCandidateNodes(Iterable<ClientRequest> values) {
            zzB();
            if (!zza.zzd.zza()) {
                zza.zzd = zzbrq.zzaA(zza.zzd);
            }
            zzbps.zzae(values, zza.zzd);
            return this;
        }
    }
}
