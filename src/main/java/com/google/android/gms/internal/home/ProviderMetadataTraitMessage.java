package com.google.android.gms.internal.home;

import java.util.List;

/**
 * The ProviderMetadataTrait message: 1 the metadata of each agent (provider) of the home. An agent's
 * metadata: 1 agent id, 2 agent name, 3 icon URL, 4 its device types' reliabilities; a reliability:
 * 1 device type, 2 reliability score, 3 primary failure reason (ordinals of the trait's enums).
 */
public final class ProviderMetadataTraitMessage extends zzbrq<ProviderMetadataTraitMessage, ProviderMetadataTraitMessage.Builder> implements zzbsw {
    private static final ProviderMetadataTraitMessage zza;
    private zzbsc zzd = zzbrq.zzaz();

    private ProviderMetadataTraitMessage() {
    }

    static {
        ProviderMetadataTraitMessage instance = new ProviderMetadataTraitMessage();
        zza = instance;
        zzbrq.zzas(ProviderMetadataTraitMessage.class, instance);
    }

    public static ProviderMetadataTraitMessage parseFrom(byte[] bytes) throws zzbsi {
        return (ProviderMetadataTraitMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public List<AgentMetadata> getAgentMetadataList() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", AgentMetadata.class});
            case 3:
                return new ProviderMetadataTraitMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ProviderMetadataTraitMessage, Builder> implements zzbsw {
        Builder() {
            super(ProviderMetadataTraitMessage.zza);
        }

        public Builder addAgentMetadata(AgentMetadata value) {
            zzB();
            if (!zza.zzd.zza()) {
                zza.zzd = zzbrq.zzaA(zza.zzd);
            }
            zza.zzd.add(value);
            return this;
        }
    }

    public static final class AgentMetadata extends zzbrq<AgentMetadata, AgentMetadata.Builder> implements zzbsw {
        private static final AgentMetadata zza;
        private String zzd = "";
        private String zze = "";
        private String zzf = "";
        private zzbsc zzg = zzbrq.zzaz();

        private AgentMetadata() {
        }

        static {
            AgentMetadata instance = new AgentMetadata();
            zza = instance;
            zzbrq.zzas(AgentMetadata.class, instance);
        }

        public static Builder newBuilder() {
            return (Builder) zza.zzam();
        }

        public String getAgentId() {
            return zzd;
        }

        public String getAgentName() {
            return zze;
        }

        public String getIconUrl() {
            return zzf;
        }

        public List<DeviceTypeReliability> getDeviceTypeReliabilitiesList() {
            return zzg;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u001b", new Object[]{"zzd", "zze", "zzf", "zzg", DeviceTypeReliability.class});
                case 3:
                    return new AgentMetadata();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<AgentMetadata, Builder> implements zzbsw {
            Builder() {
                super(AgentMetadata.zza);
            }

            public Builder setAgentId(String value) {
                zzB();
                zza.zzd = value;
                return this;
            }

            public Builder setAgentName(String value) {
                zzB();
                zza.zze = value;
                return this;
            }

            public Builder setIconUrl(String value) {
                zzB();
                zza.zzf = value;
                return this;
            }

            public Builder addDeviceTypeReliabilities(DeviceTypeReliability value) {
                zzB();
                if (!zza.zzg.zza()) {
                    zza.zzg = zzbrq.zzaA(zza.zzg);
                }
                zza.zzg.add(value);
                return this;
            }
        }
    }

    public static final class DeviceTypeReliability extends zzbrq<DeviceTypeReliability, DeviceTypeReliability.Builder> implements zzbsw {
        private static final DeviceTypeReliability zza;
        private String zzd = "";
        private int zze;
        private int zzf;

        private DeviceTypeReliability() {
        }

        static {
            DeviceTypeReliability instance = new DeviceTypeReliability();
            zza = instance;
            zzbrq.zzas(DeviceTypeReliability.class, instance);
        }

        public static Builder newBuilder() {
            return (Builder) zza.zzam();
        }

        public String getDeviceType() {
            return zzd;
        }

        public int getReliabilityScore() {
            return zze;
        }

        public int getPrimaryFailureReason() {
            return zzf;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u000c", new Object[]{"zzd", "zze", "zzf"});
                case 3:
                    return new DeviceTypeReliability();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<DeviceTypeReliability, Builder> implements zzbsw {
            Builder() {
                super(DeviceTypeReliability.zza);
            }

            public Builder setDeviceType(String value) {
                zzB();
                zza.zzd = value;
                return this;
            }

            public Builder setReliabilityScore(int value) {
                zzB();
                zza.zze = value;
                return this;
            }

            public Builder setPrimaryFailureReason(int value) {
                zzB();
                zza.zzf = value;
                return this;
            }
        }
    }
}
