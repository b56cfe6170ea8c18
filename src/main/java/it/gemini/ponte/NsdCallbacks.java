package it.gemini.ponte;

import android.net.nsd.NsdManager;

/**
 * Cast di un oggetto a NsdManager.ServiceInfoCallback.
 */
public abstract class NsdCallbacks
{
	public static NsdManager.ServiceInfoCallback castServiceInfoCallback(Object item)
	{
		// Throws ClassCastException when item is not a ServiceInfoCallback.
		return (NsdManager.ServiceInfoCallback) item;
	}
}
