/*
 * Units for showing network speed: bytes or bits per second.
 */
package app.prefs;

public enum NetworkSpeedUnit {

    BYTE_PER_SEC,
    BIT_PER_SEC;

}
