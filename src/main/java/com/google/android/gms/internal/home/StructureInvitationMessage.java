package com.google.android.gms.internal.home;

/**
 * The request and the response of the StructureUserManagementTrait's CreateInvitation: 1 the
 * invitee's role (ordinal of the trait's UserRole), 2 the invitation's token.
 */
public final class StructureInvitationMessage extends zzbrq<StructureInvitationMessage, StructureInvitationMessage.Builder> implements zzbsw {
    private static final StructureInvitationMessage zza;
    private int zzd;
    private String zze = "";

    private StructureInvitationMessage() {
    }

    static {
        StructureInvitationMessage instance = new StructureInvitationMessage();
        zza = instance;
        zzbrq.zzas(StructureInvitationMessage.class, instance);
    }

    public static StructureInvitationMessage parseFrom(byte[] bytes) throws zzbsi {
        return (StructureInvitationMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public int getRole() {
        return zzd;
    }

    public String getToken() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[]{"zzd", "zze"});
            case 3:
                return new StructureInvitationMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<StructureInvitationMessage, Builder> implements zzbsw {
        Builder() {
            super(StructureInvitationMessage.zza);
        }

        public Builder setRole(int value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setToken(String value) {
            zzB();
            zza.zze = value;
            return this;
        }
    }
}
