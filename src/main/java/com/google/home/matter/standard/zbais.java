package com.google.home.matter.standard;

/**
 * Formatter for four values
 */
public class zbais {
    /**
     * Formats four values, each preceded by its text, and closes with ",)".
     *
     * @param f0       Value appended last
     * @param sb       StringBuilder to append the formatted output
     * @param f1       Value appended third
     * @param f2       Value appended second
     * @param f3       Value appended first
     * @param start    Text appended before f3
     * @param beforeF2 Text appended before f2
     * @param beforeF1 Text appended before f1
     * @param beforeF0 Text appended before f0
     * @return the builder's content.
     */
    public static String zba(
            Object f0,
            StringBuilder sb,
            Object f1,
            Object f2,
            Object f3,
            String start,
            String beforeF2,
            String beforeF1,
            String beforeF0) {
        // Start of statement
        sb.append(start);

        // Format first value
        sb.append(f3);
        // f3 has just been written. The rest follow as f2, f1, f0, so output order runs opposite
        // to the parameter names. A null value prints "null".
        sb.append(beforeF2);

        // Format second value
        sb.append(f2);
        sb.append(beforeF1);

        // Format third value
        sb.append(f1);
        sb.append(beforeF0);

        // Format fourth value
        sb.append(f0);
        // The closing text is always a comma followed by ')'. It is added even when beforeF0 or f0
        // already ends with a comma.
        sb.append(",)");

        return sb.toString();
    }
}
