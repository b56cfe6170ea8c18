package com.google.android.gms.internal.home;

import android.os.IInterface;

// The named form of zzq, as the event-subscriber params hold it.
public interface EventCallback extends IInterface {
}
