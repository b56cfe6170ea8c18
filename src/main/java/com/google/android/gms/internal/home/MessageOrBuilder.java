/*
 * Marker interface that extends zzbsw and adds no members.
 */
package com.google.android.gms.internal.home;

public interface MessageOrBuilder extends zzbsw {
}
