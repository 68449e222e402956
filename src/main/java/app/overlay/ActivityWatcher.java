/*
 * Callback contract for beginning to observe an AppCompatActivity.
 */
package app.overlay;

public interface ActivityWatcher {

    void watchActivity(androidx.appcompat.app.AppCompatActivity activity);
}
