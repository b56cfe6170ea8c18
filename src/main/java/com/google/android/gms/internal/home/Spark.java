package com.google.android.gms.internal.home;

/**
 * The messages of the internal traits that the trait parsers of this package read (Matter node and
 * endpoint, parent device and entity, OAuth session, supported types). Their schemas are not published; the field
 * numbers are set in this file, and SupportedTypesTrait keeps SupportedTypesTraitMessage's 1 and 2.
 */
public final class Spark {
    private Spark() {
    }

    /** 1 endpoint id, 2 object id of the Matter node. */
    public static final class MatterEndpointTrait extends zzbrq<MatterEndpointTrait, MatterEndpointTrait.Builder> implements zzbsw {
        private static final MatterEndpointTrait zza;
        private int zzf1 = 0;
        private String zzf2 = "";

        static {
            MatterEndpointTrait instance = new MatterEndpointTrait();
            zza = instance;
            zzbrq.zzas(MatterEndpointTrait.class, instance);
        }

        private MatterEndpointTrait() {
        }

        public static MatterEndpointTrait parseFrom(byte[] bytes) throws zzbsi {
            return (MatterEndpointTrait) zzbrq.zzaD(zza, bytes);
        }

        public int getEndpointId() {
            return zzf1;
        }

        public String getMatterNodeObjectId() {
            return zzf2;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208",
                            new Object[]{"zzf1", "zzf2"});
                case 3:
                    return new MatterEndpointTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<MatterEndpointTrait, Builder> implements zzbsw {
            Builder() {
                super(MatterEndpointTrait.zza);
            }
        }
    }

    /** 1 vendor id, 2 product id, 3 node label, 4 product label, 5 software version, 6 software version text. */
    public static final class MatterNodeTrait extends zzbrq<MatterNodeTrait, MatterNodeTrait.Builder> implements zzbsw {
        private static final MatterNodeTrait zza;
        private int zzf1 = 0;
        private int zzf2 = 0;
        private String zzf3 = "";
        private String zzf4 = "";
        private int zzf5 = 0;
        private String zzf6 = "";

        static {
            MatterNodeTrait instance = new MatterNodeTrait();
            zza = instance;
            zzbrq.zzas(MatterNodeTrait.class, instance);
        }

        private MatterNodeTrait() {
        }

        public static MatterNodeTrait parseFrom(byte[] bytes) throws zzbsi {
            return (MatterNodeTrait) zzbrq.zzaD(zza, bytes);
        }

        public int getVendorId() {
            return zzf1;
        }

        public int getProductId() {
            return zzf2;
        }

        public String getNodeLabel() {
            return zzf3;
        }

        public String getProductLabel() {
            return zzf4;
        }

        public int getSoftwareVersion() {
            return zzf5;
        }

        public String getSoftwareVersionString() {
            return zzf6;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208",
                            new Object[]{"zzf1", "zzf2", "zzf3", "zzf4", "zzf5", "zzf6"});
                case 3:
                    return new MatterNodeTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<MatterNodeTrait, Builder> implements zzbsw {
            Builder() {
                super(MatterNodeTrait.zza);
            }
        }
    }

    /** 1 object id of the parent device. */
    public static final class ParentDeviceTrait extends zzbrq<ParentDeviceTrait, ParentDeviceTrait.Builder> implements zzbsw {
        private static final ParentDeviceTrait zza;
        private String zzf1 = "";

        static {
            ParentDeviceTrait instance = new ParentDeviceTrait();
            zza = instance;
            zzbrq.zzas(ParentDeviceTrait.class, instance);
        }

        private ParentDeviceTrait() {
        }

        public static ParentDeviceTrait parseFrom(byte[] bytes) throws zzbsi {
            return (ParentDeviceTrait) zzbrq.zzaD(zza, bytes);
        }

        public String getDeviceObjectId() {
            return zzf1;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                            new Object[]{"zzf1"});
                case 3:
                    return new ParentDeviceTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<ParentDeviceTrait, Builder> implements zzbsw {
            Builder() {
                super(ParentDeviceTrait.zza);
            }
        }
    }

    /** 1 whether the OAuth session holds a permissions grant (with presence: unset is not false). */
    public static final class OAuthSessionTrait extends zzbrq<OAuthSessionTrait, OAuthSessionTrait.Builder> implements zzbsw {
        private static final OAuthSessionTrait zza;
        private int zzb;
        private boolean zzf1 = false;

        static {
            OAuthSessionTrait instance = new OAuthSessionTrait();
            zza = instance;
            zzbrq.zzas(OAuthSessionTrait.class, instance);
        }

        private OAuthSessionTrait() {
        }

        public static OAuthSessionTrait parseFrom(byte[] bytes) throws zzbsi {
            return (OAuthSessionTrait) zzbrq.zzaD(zza, bytes);
        }

        public boolean hasHasPermissionsGrant() {
            return (zzb & 1) != 0;
        }

        public boolean getHasPermissionsGrant() {
            return zzf1;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000",
                            new Object[]{"zzb", "zzf1"});
                case 3:
                    return new OAuthSessionTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<OAuthSessionTrait, Builder> implements zzbsw {
            Builder() {
                super(OAuthSessionTrait.zza);
            }
        }
    }

    /** 1 id of the parent entity. */
    public static final class ParentEntityTrait extends zzbrq<ParentEntityTrait, ParentEntityTrait.Builder> implements zzbsw {
        private static final ParentEntityTrait zza;
        private String zzf1 = "";

        static {
            ParentEntityTrait instance = new ParentEntityTrait();
            zza = instance;
            zzbrq.zzas(ParentEntityTrait.class, instance);
        }

        private ParentEntityTrait() {
        }

        public static ParentEntityTrait parseFrom(byte[] bytes) throws zzbsi {
            return (ParentEntityTrait) zzbrq.zzaD(zza, bytes);
        }

        public String getParentEntityId() {
            return zzf1;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                            new Object[]{"zzf1"});
                case 3:
                    return new ParentEntityTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<ParentEntityTrait, Builder> implements zzbsw {
            Builder() {
                super(ParentEntityTrait.zza);
            }
        }
    }

    /** How a supported trait is reached: 1 connection state code, 2 locality number, 3 id of the device that owns it. */
    public static final class SupportedTraitInfo extends zzbrq<SupportedTraitInfo, SupportedTraitInfo.Builder> implements zzbsw {
        private static final SupportedTraitInfo zza;
        private int zzf1 = 0;
        private int zzf2 = 0;
        private String zzf3 = "";

        static {
            SupportedTraitInfo instance = new SupportedTraitInfo();
            zza = instance;
            zzbrq.zzas(SupportedTraitInfo.class, instance);
        }

        private SupportedTraitInfo() {
        }

        public static SupportedTraitInfo parseFrom(byte[] bytes) throws zzbsi {
            return (SupportedTraitInfo) zzbrq.zzaD(zza, bytes);
        }

        public int getPageNumber() {
            return zzf1;
        }

        public int getPageCount() {
            return zzf2;
        }

        public String getOwningDeviceId() {
            return zzf3;
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208",
                            new Object[]{"zzf1", "zzf2", "zzf3"});
                case 3:
                    return new SupportedTraitInfo();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<SupportedTraitInfo, Builder> implements zzbsw {
            Builder() {
                super(SupportedTraitInfo.zza);
            }
        }
    }

    /** 1 supported object type ids, 2 supported trait ids, 5 trait id to how the trait is reached. */
    public static final class SupportedTypesTrait extends zzbrq<SupportedTypesTrait, SupportedTypesTrait.Builder> implements zzbsw {
        private static final SupportedTypesTrait zza;
        private zzbsc zzf1 = zzbrq.zzaz();
        private zzbsc zzf2 = zzbrq.zzaz();
        private com.google.protobuf.MapFieldLite<String, SupportedTraitInfo> zzf5 = com.google.protobuf.MapFieldLite.emptyMapField();
        private static final com.google.protobuf.MapEntryLite<String, SupportedTraitInfo> zzm5 = com.google.protobuf.MapEntryLite.newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING, "", com.google.protobuf.WireFormat.FieldType.MESSAGE, SupportedTraitInfo.zza);

        static {
            SupportedTypesTrait instance = new SupportedTypesTrait();
            zza = instance;
            zzbrq.zzas(SupportedTypesTrait.class, instance);
        }

        private SupportedTypesTrait() {
        }

        public static SupportedTypesTrait parseFrom(byte[] bytes) throws zzbsi {
            return (SupportedTypesTrait) zzbrq.zzaD(zza, bytes);
        }

        @SuppressWarnings("unchecked")
        public java.util.List<String> getSupportedObjectTypesList() {
            return (java.util.List<String>) zzf1;
        }

        @SuppressWarnings("unchecked")
        public java.util.List<String> getSupportedTraitsList() {
            return (java.util.List<String>) zzf2;
        }

        public java.util.Map<String, SupportedTraitInfo> getSupportedTraitInfosMap() {
            return java.util.Collections.unmodifiableMap(zzf5);
        }

        @Override
        public final Object zze(int i, Object arg, Object extra) {
            switch (i - 1) {
                case 2:
                    return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0001\u0002\u0000\u0001\u021a\u0002\u021a\u0005\u0032",
                            new Object[]{"zzf1", "zzf2", "zzf5", zzm5});
                case 3:
                    return new SupportedTypesTrait();
                case 4:
                    return new Builder();
                case 5:
                    return zza;
                default:
                    return null;
            }
        }

        public static final class Builder extends zzbrk<SupportedTypesTrait, Builder> implements zzbsw {
            Builder() {
                super(SupportedTypesTrait.zza);
            }
        }
    }
}
