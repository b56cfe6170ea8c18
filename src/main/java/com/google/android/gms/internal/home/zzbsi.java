package com.google.android.gms.internal.home;

import com.google.protobuf.InvalidProtocolBufferException;

// Bytes that do not parse as the message.
public class zzbsi extends InvalidProtocolBufferException {
    public zzbsi(InvalidProtocolBufferException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
