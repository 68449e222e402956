package e;

import android.content.Intent;

/** Shrunk name the decompiled code uses for androidx's ActivityResult: i the result code, j the data. */
public final class a_2 {
    public final int i;
    public final Intent j;

    public a_2(int resultCode, Intent data) {
        this.i = resultCode;
        this.j = data;
    }
}
