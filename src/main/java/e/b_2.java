package e;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Shrunk name the decompiled code uses for an activity-result callback whose callback is d(), handed the result as e.a_2. */
public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void d(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        d(new a_2(result.getResultCode(), result.getData()));
    }
}
