/*
 * A marker interface that adds nothing to zzbru's numbered-value contract.
 */
package com.google.android.gms.internal.home;

public interface EnumLite extends zzbru {
}
