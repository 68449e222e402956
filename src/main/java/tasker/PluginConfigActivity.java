package tasker;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig;

import kotlin.Unit;

/** An activity as the plug-in library's config: intent, setResult and finish are the activity's own. */
public abstract class PluginConfigActivity extends AppCompatActivity implements TaskerPluginConfig<Unit> {
    @Override
    public Context getContext() {
        return getApplicationContext();
    }
}
