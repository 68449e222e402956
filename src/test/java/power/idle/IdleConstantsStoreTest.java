package power.idle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdleConstantsStoreTest {
  @Test
  public void storeKeepsTheCurrentConstantsThatTheRequestLeavesUnset() {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    Settings.Global.putString(resolver, "device_idle_constants", "idle_to=1000,sensing_to=5");
    IdleConstantsStore store = new IdleConstantsStore(resolver);
    DeviceIdleConstants requested = new DeviceIdleConstants(null, null, null, null, null, null, null, -1);
    requested.applyConstants(DeviceIdleConstants.parseConstants("idle_to=600000"));

    store.store(requested);

    assertEquals("idle_to=600000,sensing_to=5,",
        Settings.Global.getString(resolver, "device_idle_constants"));
  }

  @Test
  public void storeKeepsTheIdleFactorApartFromTheIdlePendingFactor() {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    Settings.Global.putString(resolver, "device_idle_constants", "idle_factor=2,idle_pending_factor=3");
    DeviceIdleConstants requested = new DeviceIdleConstants(null, null, null, null, null, null, null, -1);
    requested.applyConstants(DeviceIdleConstants.parseConstants("idle_to=600000"));

    new IdleConstantsStore(resolver).store(requested);

    java.util.Map stored = DeviceIdleConstants.parseConstants(Settings.Global.getString(resolver, "device_idle_constants"));
    assertEquals("2", stored.get("idle_factor"));
    assertEquals("3", stored.get("idle_pending_factor"));
  }
}
