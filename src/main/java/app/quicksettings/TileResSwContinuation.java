/*
 * Continuation for QSTileResSw.refreshTile. On resume it stores the result, sets the high bit of
 * label and calls refreshTile again with itself. The set bit tells refreshTile that this
 * continuation is resuming a suspended call rather than starting a new one.
 */
package app.quicksettings;

import com.brabetra.gmh.ui.qstiles.QSTileResSw;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TileResSwContinuation extends ContinuationImpl {
    public int label;
    public final QSTileResSw tile;
    public Boolean result;
    public Object value;

    public TileResSwContinuation(QSTileResSw tile, ContinuationImpl base) {
        super(base);
        this.tile = tile;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        HashMap cache = QSTileResSw.iconCache;
        QSTileResSw tile = this.tile;
        return tile.refreshTile(null, this);
    }
}
