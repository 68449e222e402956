/*
 * An ActionResult for a failure, carrying an optional message. Two Failed values are equal when
 * their messages are equal, and a null message hashes to 0.
 */
package app.toolbar.select;

import java.util.Objects;

public final class Failed implements ActionResult {
    public final CharSequence message;

    public Failed(CharSequence message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) other;
        // This uses the message's own equals, so a String and a StringBuilder with the same text
        // are not equal.
        if (!Objects.equals(this.message, failed.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CharSequence message = this.message;
        if (message == null) {
            return 0;
        }
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + ((Object) this.message) + ")";
    }
}
