package widget;

import androidx.appcompat.widget.SeslSeekBar;

/** The app's name for the SESL seek bar listener. */
public interface SeekBarChangeListener extends SeslSeekBar.OnSeekBarChangeListener {
}
