package org.vellera.core.io;

/**
 * Standard Base64 encoding, as used by HTTP Basic authentication.
 */
public abstract class Base64
{
    /**
     * Throws IllegalArgumentException for invalid input, including embedded line breaks.
     */
    public static byte[] decode(String s)
    {
        return java.util.Base64.getDecoder().decode(s);
    }

    public static String encodeBytes(byte[] bytes)
    {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
