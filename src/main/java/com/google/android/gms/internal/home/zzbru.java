/*
 * The enums of these messages, which the runtime handles through their numbers.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.Internal;

public interface zzbru extends Internal.EnumLite {
}
