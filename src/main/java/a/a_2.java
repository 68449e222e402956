package a;

// Shrunk name the decompiled code uses for kotlin-metadata's JvmMemberSignature (a method or field
// signature: name and descriptor).
public abstract class a_2 {
    public final String w;
    public final String x;

    protected a_2(String name, String desc) {
        this.w = name;
        this.x = desc;
    }
}
