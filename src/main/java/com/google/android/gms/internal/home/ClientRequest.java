package com.google.android.gms.internal.home;

import java.util.List;

/**
 * An automation candidate as discovery answers it: 1 the entity it belongs to, 2 its kind
 * (KindCase's ordinal), 3 the trait id, 4 the event id, 5 the command id, 6 the details of its
 * parameters, 7 why the entity does not support it, and 8 the command's metadata. The schema is
 * not published; the field numbers are set in this file.
 */
public final class ClientRequest extends zzbrq<ClientRequest, ClientRequest.Builder> implements zzbsw {
    private static final ClientRequest zza;
    private EntityDetails zzd;
    private int zze;
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private zzbsc zzi = zzbrq.zzaz();
    private zzbsc zzj = zzbrq.zzaz();
    private CommandMetadata zzk;

    /** What a candidate offers: a trait's attributes, an event, a command or a behavior. */
    public enum KindCase {
        TRAIT,
        EVENT,
        COMMAND,
        BEHAVIOR,
    }

    private ClientRequest() {
    }

    static {
        ClientRequest instance = new ClientRequest();
        zza = instance;
        zzbrq.zzas(ClientRequest.class, instance);
    }

    public static ClientRequest parseFrom(byte[] bytes) throws zzbsi {
        return (ClientRequest) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public EntityDetails getEntityDetails() {
        return zzd == null ? EntityDetails.zza : zzd;
    }

    public KindCase getKindCase() {
        return zze >= 0 && zze < KindCase.values().length ? KindCase.values()[zze] : KindCase.BEHAVIOR;
    }

    public String getTraitId() {
        return zzf;
    }

    public String getEventId() {
        return zzg;
    }

    public String getCommandId() {
        return zzh;
    }

    @SuppressWarnings("unchecked")
    public List<ParameterDetails> getParameterDetailsList() {
        return (List<ParameterDetails>) zzi;
    }

    @SuppressWarnings("unchecked")
    public List<String> getUnsupportedReasonsList() {
        return (List<String>) zzj;
    }

    public CommandMetadata getCommandMetadata() {
        return zzk == null ? CommandMetadata.zza : zzk;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0002\u0000\u0001\u0009\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u021a\u0008\u0009",
                    new Object[]{"zzd", "zze", "zzf", "zzg", "zzh", "zzi", ParameterDetails.class, "zzj", "zzk"});
            case 3:
                return new ClientRequest();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ClientRequest, Builder> implements zzbsw {
        Builder() {
            super(ClientRequest.zza);
        }

        public Builder setEntityDetails(EntityDetails value) {
            zzB();
            zza.zzd = java.util.Objects.requireNonNull(value);
            return this;
        }

        public Builder setKind(KindCase value) {
            zzB();
            zza.zze = value.ordinal();
            return this;
        }

        public Builder setTraitId(String value) {
            zzB();
            zza.zzf = java.util.Objects.requireNonNull(value);
            return this;
        }

        public Builder addAllParameterDetails(Iterable<ParameterDetails> values) {
            zzB();
            if (!zza.zzi.zza()) {
                zza.zzi = zzbrq.zzaA(zza.zzi);
            }
            zzbps.zzae(values, zza.zzi);
            return this;
        }
    }

    /** The entity of a candidate: 1 its object id, 2 its device type ids. */
    public static final class EntityDetails extends zzbrq<EntityDetails, EntityDetails.Builder> implements zzbsw {
        static final EntityDetails zza;
        private String zzd = "";
        private zzbsc zze = zzbrq.zzaz();

        private EntityDetails() {
        }

        static {
            EntityDetails instance = new EntityDetails();
            zza = instance;
            zzbrq.zzas(EntityDetails.class, instance);
        }

        public static Builder newBuilder() {
            return (Builder) zza.zzam();
        }

        public String getEntityObjectId() {
            return zzd;
        }

        @SuppressWarnings("unchecked")
        public List<String> getTypesList() {
            return (List<String>) zze;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a",
                        new Object[]{"zzd", "zze"});
                case 3:
                    return new EntityDetails();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<EntityDetails, Builder> implements zzbsw {
            Builder() {
                super(EntityDetails.zza);
            }

            public Builder setEntityObjectId(String value) {
                zzB();
                zza.zzd = java.util.Objects.requireNonNull(value);
                return this;
            }

            public Builder addAllTypes(Iterable<String> values) {
                zzB();
                if (!zza.zze.zza()) {
                    zza.zze = zzbrq.zzaA(zza.zze);
                }
                zzbps.zzae(values, zza.zze);
                return this;
            }
        }
    }

    /**
     * A parameter of a candidate: 1 its field tag, 2 whether it may be null, 3 the constraint on its
     * values, 4 whether it can be subscribed to and 5 whether it can be written.
     */
    public static final class ParameterDetails extends zzbrq<ParameterDetails, ParameterDetails.Builder> implements zzbsw {
        static final ParameterDetails zza;
        private int zzd;
        private boolean zze;
        private ValueConstraintMessage zzf;
        private boolean zzg;
        private boolean zzh;

        private ParameterDetails() {
        }

        static {
            ParameterDetails instance = new ParameterDetails();
            zza = instance;
            zzbrq.zzas(ParameterDetails.class, instance);
        }

        public static Builder newBuilder() {
            return (Builder) zza.zzam();
        }

        public int getId() {
            return zzd;
        }

        public boolean isNullable() {
            return zze;
        }

        public ValueConstraintMessage getConstraint() {
            return zzf == null ? ValueConstraintMessage.zzdi() : zzf;
        }

        public boolean isSubscribable() {
            return zzg;
        }

        public boolean isWritable() {
            return zzh;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u0009\u0004\u0007\u0005\u0007",
                        new Object[]{"zzd", "zze", "zzf", "zzg", "zzh"});
                case 3:
                    return new ParameterDetails();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<ParameterDetails, Builder> implements zzbsw {
            Builder() {
                super(ParameterDetails.zza);
            }

            public Builder setId(int value) {
                zzB();
                zza.zzd = value;
                return this;
            }

            public Builder setNullable(boolean value) {
                zzB();
                zza.zze = value;
                return this;
            }

            public Builder setSubscribable(boolean value) {
                zzB();
                zza.zzg = value;
                return this;
            }

            public Builder setWritable(boolean value) {
                zzB();
                zza.zzh = value;
                return this;
            }
        }
    }

    /** A command candidate's metadata: 1 its sensitivity level (SensitivityLevel's number, 0 unspecified). */
    public static final class CommandMetadata extends zzbrq<CommandMetadata, CommandMetadata.Builder> implements zzbsw {
        static final CommandMetadata zza;
        private int zzd;

        private CommandMetadata() {
        }

        static {
            CommandMetadata instance = new CommandMetadata();
            zza = instance;
            zzbrq.zzas(CommandMetadata.class, instance);
        }

        public int getSensitivityLevel() {
            return zzd;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"zzd"});
                case 3:
                    return new CommandMetadata();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<CommandMetadata, Builder> implements zzbsw {
            Builder() {
                super(CommandMetadata.zza);
            }
        }
    }
}
