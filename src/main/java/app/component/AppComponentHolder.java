package app.component;

/** One response header: its name and one of its values. */
public final class AppComponentHolder {
    public final String name;
    public final String value;

    public AppComponentHolder(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppComponentHolder)) {
            return false;
        }
        AppComponentHolder other = (AppComponentHolder) obj;
        return name.equals(other.name) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
