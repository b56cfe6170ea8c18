package com.google.android.gms.internal.home;

// Where an automation came from; this client keeps it as it came.
public final class AutomationSourceMetadata extends zzbrq<AutomationSourceMetadata, AutomationSourceMetadataBuilder> implements zzbsw {
    private static final AutomationSourceMetadata zza;

    static {
        AutomationSourceMetadata instance = new AutomationSourceMetadata();
        zza = instance;
        zzbrq.zzas(AutomationSourceMetadata.class, instance);
    }

    private AutomationSourceMetadata() {
    }

    static AutomationSourceMetadata zzdi() {
        return zza;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new AutomationSourceMetadata();
            case 4:
                return new AutomationSourceMetadataBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
