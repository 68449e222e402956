/*
 * What the quick-settings shortcut does: switch at once or offer choices.
 */
package app.prefs;

public enum QuickSettingsShortcutAction {

    SWITCH_IMMEDIATE,
    SHOW_CHOICES;

}
