/*
 * Holds the constant ZERO, assigned 0 in the static initializer.
 */
package stream.buffer;

public abstract class Defaults
{
    public static final int ZERO;

    static
    {
        final int decimalLimit = 6;
        final int decimalBase = 10;
        ZERO = 0;


        Math.pow( decimalBase, decimalLimit );
    }
}
