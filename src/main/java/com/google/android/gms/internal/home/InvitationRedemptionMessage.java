package com.google.android.gms.internal.home;

/**
 * The request and the response of the FederatedInviteeAcceptanceTrait's RedeemStructureInvitation:
 * 1 the invitation's token, 2 the redeem status (ordinal of the trait's RedeemStatus).
 */
public final class InvitationRedemptionMessage extends zzbrq<InvitationRedemptionMessage, InvitationRedemptionMessage.Builder> implements zzbsw {
    private static final InvitationRedemptionMessage zza;
    private String zzd = "";
    private int zze;

    private InvitationRedemptionMessage() {
    }

    static {
        InvitationRedemptionMessage instance = new InvitationRedemptionMessage();
        zza = instance;
        zzbrq.zzas(InvitationRedemptionMessage.class, instance);
    }

    public static InvitationRedemptionMessage parseFrom(byte[] bytes) throws zzbsi {
        return (InvitationRedemptionMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getToken() {
        return zzd;
    }

    public int getStatus() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"zzd", "zze"});
            case 3:
                return new InvitationRedemptionMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<InvitationRedemptionMessage, Builder> implements zzbsw {
        Builder() {
            super(InvitationRedemptionMessage.zza);
        }

        public Builder setToken(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setStatus(int value) {
            zzB();
            zza.zze = value;
            return this;
        }
    }
}
