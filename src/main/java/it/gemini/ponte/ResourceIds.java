/*
 * Holds four resource identifiers as static ints. They are public and not final, so any code can
 * reassign them at run time.
 */
package it.gemini.ponte;

/**
 * ID di risorsa.
 *
 */
public abstract class ResourceIds
{
    public static int firstResId      = 0x7f06001b;
    public static int secondResId     = 0x7f06001c;
    public static int thirdResId      = 0x7f06001d;
    public static int fourthResId     = 0x7f06001e;
}
