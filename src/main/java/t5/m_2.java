package t5;

import kotlin.jvm.functions.Function0;

/** The block PickerTaskAdapter kind 1 runs on the work executor ("setForegroundAsync"). */
public interface m_2 extends Function0<Object> {
}
