/*
 * Marker type shared by messages and builders, joining them to the runtime's MessageLiteOrBuilder.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.MessageLiteOrBuilder;

public interface zzbsw extends MessageLiteOrBuilder {
}
