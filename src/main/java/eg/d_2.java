package eg;

// Shrunk name the decompiled code uses for kotlin-metadata's JvmMemberSignature.Field.
public final class d_2 extends a.a_2 {
    public d_2(String name, String desc) {
        super(name, desc);
    }
}
