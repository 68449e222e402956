package z9;

/** An entry of a list that AutoPsmFlowCollector's mode 2 keeps when a selected key equals its key. */
public class ListEntry {
    public final String key;

    public ListEntry(String key) {
        this.key = key;
    }
}
