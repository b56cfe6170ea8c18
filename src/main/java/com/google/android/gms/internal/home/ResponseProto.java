package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;

/**
 * A discovery's response: 1 its payload, an AutomationCandidateList, gzip-compressed when the
 * discovery was initialized with compression. The schema is not published; the field number is set
 * in this file.
 */
public final class ResponseProto extends zzbrq<ResponseProto, ResponseProto.Builder> implements zzbsw {
    private static final ResponseProto zza;
    private ByteString zzd = ByteString.EMPTY;

    private ResponseProto() {
    }

    static {
        ResponseProto instance = new ResponseProto();
        zza = instance;
        zzbrq.zzas(ResponseProto.class, instance);
    }

    public static ResponseProto parseFrom(byte[] bytes) throws zzbsi {
        return (ResponseProto) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public ByteString getPayload() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"zzd"});
            case 3:
                return new ResponseProto();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ResponseProto, Builder> implements zzbsw {
        Builder() {
            super(ResponseProto.zza);
        }

        public Builder setPayload(ByteString value) {
            zzB();
            zza.zzd = java.util.Objects.requireNonNull(value);
            return this;
        }
    }
}
