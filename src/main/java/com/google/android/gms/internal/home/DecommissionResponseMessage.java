package com.google.android.gms.internal.home;

import java.util.List;

/**
 * The response of DeviceDecommissionTrait's commands: 1 result and 2 eligibility (the ordinals of
 * DeviceDecommissionTrait's enums), 3 decommissioned device ids, 4 bridged device ids, 5 ids of
 * the other devices affected, 6 the explanation of an other ineligibility (null when unset). The
 * schema is not published; the field numbers are set in this file.
 */
public final class DecommissionResponseMessage extends zzbrq<DecommissionResponseMessage, DecommissionResponseMessage.Builder> implements zzbsw {
    private static final DecommissionResponseMessage zza;
    private int zzc;
    private int zzd;
    private int zze;
    private zzbsc zzf = zzbrq.zzaz();
    private zzbsc zzg = zzbrq.zzaz();
    private zzbsc zzh = zzbrq.zzaz();
    private String zzi = "";

    private DecommissionResponseMessage() {
    }

    static {
        DecommissionResponseMessage instance = new DecommissionResponseMessage();
        zza = instance;
        zzbrq.zzas(DecommissionResponseMessage.class, instance);
    }

    public static DecommissionResponseMessage parseFrom(byte[] bytes) throws zzbsi {
        return (DecommissionResponseMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public int getResult() {
        return zzd;
    }

    public int getEligibility() {
        return zze;
    }

    public List<String> getDecommissionedDeviceIdsList() {
        return zzf;
    }

    public List<String> getBridgedDeviceIdsList() {
        return zzg;
    }

    public List<String> getMultipleAffectedDeviceIdsList() {
        return zzh;
    }

    public String getOtherIneligibilityReasonExplanation() {
        return (zzc & 1) != 0 ? zzi : null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0003\u0000\u0001\u0004\u0002\u0004\u0003\u021a\u0004\u021a\u0005\u021a\u0006\u1208\u0000",
                    new Object[]{"zzc", "zzd", "zze", "zzf", "zzg", "zzh", "zzi"});
            case 3:
                return new DecommissionResponseMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<DecommissionResponseMessage, Builder> implements zzbsw {
        Builder() {
            super(DecommissionResponseMessage.zza);
        }

        public Builder setResult(int value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setEligibility(int value) {
            zzB();
            zza.zze = value;
            return this;
        }

        public Builder addAllDecommissionedDeviceIds(Iterable<String> values) {
            zzB();
            if (!zza.zzf.zza()) {
                zza.zzf = zzbrq.zzaA(zza.zzf);
            }
            zzbps.zzae(values, zza.zzf);
            return this;
        }

        public Builder addAllBridgedDeviceIds(Iterable<String> values) {
            zzB();
            if (!zza.zzg.zza()) {
                zza.zzg = zzbrq.zzaA(zza.zzg);
            }
            zzbps.zzae(values, zza.zzg);
            return this;
        }

        public Builder addAllMultipleAffectedDeviceIds(Iterable<String> values) {
            zzB();
            if (!zza.zzh.zza()) {
                zza.zzh = zzbrq.zzaA(zza.zzh);
            }
            zzbps.zzae(values, zza.zzh);
            return this;
        }

        public Builder setOtherIneligibilityReasonExplanation(String value) {
            zzB();
            zza.zzc |= 1;
            zza.zzi = value;
            return this;
        }
    }
}
