/*
 * One type that extends HasId, HasTraits, HasDeviceTypes and HasConnectivityState, adding no
 * members.
 */
package com.google.android.gms.internal.home;

import com.google.home.HasConnectivityState;
import com.google.home.HasDeviceTypes;
import com.google.home.HasId;
import com.google.home.HasTraits;

public interface HomeComponent extends HasId, HasTraits, HasDeviceTypes, HasConnectivityState {
}
