package H4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Shrunk name the decompiled code reads for kotlinx.coroutines.Dispatchers (b = Dispatchers.IO).
public final class G_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private G_2() {
    }
}
