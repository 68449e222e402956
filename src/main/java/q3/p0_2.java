package q3;

import androidx.recyclerview.widget.RecyclerView;

/** Posted after a programmatic scroll; kind 4 turns the list's nested scrolling back on. */
public final class p0_2 implements Runnable {
    public final RecyclerView recyclerView;
    public final int kind;

    public p0_2(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            recyclerView.setNestedScrollingEnabled(true);
        }
    }
}
