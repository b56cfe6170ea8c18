/*
 * Marker interface that extends zzbsc and adds no members.
 */
package com.google.android.gms.internal.home;

public interface ModifiableList<E> extends zzbsc<E> {
}
