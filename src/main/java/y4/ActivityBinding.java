package y4;

import androidx.viewbinding.ViewBinding;

/**
 * The binding a BaseBindingActivity inflates and shows; the Tasker config screens' bindings
 * implement it.
 */
public interface ActivityBinding extends ViewBinding {
}
