/*
 * Member naming record that adds a mapping and a signature to the name data held by MemberName.
 */
package model.naming;

import kotlin.jvm.internal.Intrinsics;

public final class MemberEntry extends MemberName {
    public final String mapping;
    public final String signature;

    public MemberEntry(int ordinal, int flags, String nameNoSuffix, String mapping, String signature, boolean isMethod)
    {
        super( nameNoSuffix,isMethod,ordinal,flags);
        Intrinsics.checkNotNullParameter( nameNoSuffix, "nameNoSuffix");
        this.mapping = mapping;
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Three lines: "%" plus displayName(), then mapping, then signature; a null mapping or
        // signature prints as "null".
        return "" + "%" + displayName() + "\n" + mapping + "\n" + signature;
    }
}
