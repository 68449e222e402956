/*
 * Turns a refresh-rate value into a display label for a TaskerActionSession, loading string
 * resources through the session's context; kind decides whether the folded marker is appended.
 */
package app.listeners;

import com.brabetra.gmh.R;

public final class HzLabelFormatter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * The session that supplies the context; getContext() is called again on each invoke rather
     * than cached.
     */
    public final TaskerActionSession owner;

    public HzLabelFormatter(TaskerActionSession owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Formats a refresh rate as a label; odd kinds below 6 add the folded marker. */
    @Override
    public final Object invoke(Object value) {
        TaskerActionSession self = owner;
        Object formattedLabel;
        switch(kind) {
            case 0:
                // value becomes the single format argument of val_hz_s, so a value that doesn't
                // fit that placeholder's conversion makes getString throw.
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
                break;
            case 1:
                // For kind 1 and value 120, the result is the val_hz_s text formatted with 120,
                // then a space, then the folded string in square brackets.
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value) + " [" + self.getContext().getString(R.string.folded) + "]";
                break;
            case 2:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
                break;
            case 3:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value) + " [" + self.getContext().getString(R.string.folded) + "]";
                break;
            case 4:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
                break;
            case 5:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value) + " [" + self.getContext().getString(R.string.folded) + "]";
                break;
            case 6:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
                break;
            case 7:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
                break;
            default:
                formattedLabel = self.getContext().getString(R.string.val_hz_s, value);
        }
        return formattedLabel;
    }
}
