// Stand-in for Samsung's framework SemDeviceStatusListener (android.hardware.display); DisplayManager here has no semRegisterDeviceStatusListener, so it is never called
package android.hardware.display;

public interface SemDeviceStatusListener {
    default void onConnectionStatusChanged(int type, int status) {
    }

    default void onDlnaConnectionStatusChanged(boolean connected) {
    }

    default void onQosLevelChanged(int level) {
    }

    default void onScreenSharingStatusChanged(int status) {
    }
}
