package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * The LocalInteractionDiscoveryTrait message of a structure's discovery object: 1 the structure's
 * object id, 2 its automation candidates (each an encoded ClientRequest), 3 the response holding
 * the candidates in one payload (an encoded ResponseProto, empty until the discovery is initialized)
 * and 4 when the candidates were last updated (seconds since the epoch). The schema is not
 * published; the field numbers are set in this file.
 */
public final class LocalInteractionDiscoveryMessage extends zzbrq<LocalInteractionDiscoveryMessage, LocalInteractionDiscoveryMessage.Builder> implements zzbsw {
    private static final LocalInteractionDiscoveryMessage zza;
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();
    private ByteString zzf = ByteString.EMPTY;
    private long zzg;

    private LocalInteractionDiscoveryMessage() {
    }

    static {
        LocalInteractionDiscoveryMessage instance = new LocalInteractionDiscoveryMessage();
        zza = instance;
        zzbrq.zzas(LocalInteractionDiscoveryMessage.class, instance);
    }

    public static LocalInteractionDiscoveryMessage parseFrom(byte[] bytes) throws zzbsi {
        return (LocalInteractionDiscoveryMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getStructureObjectId() {
        return zzd;
    }

    @SuppressWarnings("unchecked")
    public List<ByteString> getAutomationCandidateNodesList() {
        return (List<ByteString>) zze;
    }

    public ByteString getCompressedResponse() {
        return zzf;
    }

    public long getLastUpdatedTimestampSeconds() {
        return zzg;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u001c\u0003\n\u0004\u0002",
                    new Object[]{"zzd", "zze", "zzf", "zzg"});
            case 3:
                return new LocalInteractionDiscoveryMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<LocalInteractionDiscoveryMessage, Builder> implements zzbsw {
        Builder() {
            super(LocalInteractionDiscoveryMessage.zza);
        }

        public Builder setStructureObjectId(String value) {
            zzB();
            zza.zzd = java.util.Objects.requireNonNull(value);
            return this;
        }

        public Builder addAllAutomationCandidateNodes(Iterable<ByteString> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }

        public Builder setCompressedResponse(ByteString value) {
            zzB();
            zza.zzf = java.util.Objects.requireNonNull(value);
            return this;
        }

        public Builder setLastUpdatedTimestampSeconds(long value) {
            zzB();
            zza.zzg = value;
            return this;
        }
    }
}
