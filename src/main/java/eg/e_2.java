package eg;

// Shrunk name the decompiled code uses for kotlin-metadata's JvmMemberSignature.Method.
public final class e_2 extends a.a_2 {
    public e_2(String name, String desc) {
        super(name, desc);
    }
}
