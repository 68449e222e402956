/*
 * Base for named members, holding the raw name, a method flag, an ordinal and flags, and deriving
 * a normalized form for display. normalizedName passes the raw name through chained s_2.a0 calls,
 * strips bracketed numeric indices and lowercases the result. displayName hands methods' names to
 * a0.b_2.j with "()" and returns field names unchanged. resolved starts false and is the only
 * non-final field.
 */
package model.naming;

import kotlin.text.l_2;
import kotlin.text.s_2;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class MemberName {
    public final boolean isMethod;
    public final int ordinal;
    public boolean resolved;
    public final String name;
    public final int flags;
    public MemberName( String nameNoSuffix, boolean isMethod, int ordinal, int flags)
    {
        // name must not be null; every derived name is recomputed from it on each call and nothing
        // is cached.
        Intrinsics.checkNotNullParameter( nameNoSuffix, "nameNoSuffix");
        this.name=nameNoSuffix;
        this.isMethod = isMethod;
        this.ordinal = ordinal;
        this.flags = flags;
        this.resolved = false;
    }

    public final String displayName() {
        String normalizedName = normalizedName();
        if ( !isMethod) {
            return normalizedName;
        }
        return a0.b_2.j( normalizedName, "()" );
    }


    public final String normalizedName() {
        String normalized = s_2.a0( s_2.a0(
            s_2.a0( s_2.a0(
                s_2.a0( s_2.a0(
                    l_2.A0( name ).toString(), " ", "" ),
                    "%", "" ), " ", "_" ), "[]", "" ),
                "-", "" ), "'", "_" );
        // Removes bracketed numbers such as "[12]" anywhere in the string; an empty pair "[]" does
        // not match this pattern.
        Pattern compile = Pattern.compile( "\\[[0-9]+\\]" );
        Intrinsics.checkNotNullExpressionValue( compile, "compile(...)" );
        String matcher = compile.matcher( normalized ).replaceAll( "" );
        Intrinsics.checkNotNullExpressionValue( matcher, "replaceAll(...)" );
        // toLowerCase() without arguments uses the default locale.
        String lowerCase = matcher.toLowerCase();
        Intrinsics.checkNotNullExpressionValue( lowerCase, "this as java.lang.String).toLowerCase()" );
        // Names shorter than three characters are left-padded with 'a'
        return lowerCase.length() >= 3 ? lowerCase : s_2.a0(
            String.format( a0.b_2.i( 3 - lowerCase.length(), "%0", "d" ), Arrays.copyOf( new Object[]{0}, 1 ) ), "0", "a") + lowerCase;
    }

}
