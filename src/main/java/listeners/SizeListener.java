package listeners;

/** Told the new item count whenever a list's items are replaced. */
public interface SizeListener {
    void onSizeChanged(int size);
}
