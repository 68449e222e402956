/*
 * Shared comparator for the language list: method b accepts any pair of tags, while d matches them
 * by string equality.
 */
package app.language;

public final class StringDiffCallback extends q3.b_2 {

    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public final boolean b(Object o1, Object o2) {
        String item1 = (String) o1;
        String item2 = (String) o2;
        return true;
    }

    @Override
    public final boolean d(Object o1, Object o2) {
        return ((String)o1).equals((String)o2);
    }
}
