package yf;

// Shrunk name the decompiled code uses for kotlin-reflect's MemberSignature (a "name+descriptor" key).
public final class q_2 {
    public final String signature;

    public q_2(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).signature.equals(this.signature);
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "MemberSignature(signature=" + this.signature + ")";
    }
}
