/*
 * Wraps a protobuf InvalidProtocolBufferException, as its cause, in a zzbsi exception.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.InvalidProtocolBufferException;

public class ParseException2 extends zzbsi {
    public ParseException2(InvalidProtocolBufferException cause) {
        super(cause);
    }
}
