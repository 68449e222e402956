/*
 * Static helpers around the quick-settings tile list kept in the secure setting sysui_qs_tiles, a
 * comma-separated list of tile specs. addQsTiles and removeQsTiles rewrite that list and need
 * WRITE_SECURE_SETTINGS, returning false without touching it when the permission is missing;
 * setTileEnabled pairs them with enabling or disabling the tile's component, and isTileAdded
 * checks the list for a tile class. The other helpers stand alone: reading a desktop-mode flag by
 * reflection, toggling enum choices, building a signature key and opening the battery saver
 * screen.
 */
package app.battery2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.tasks.CoroutineUtils;
import app.work2.ActivityTransitionHelper;

import kotlin.Pair;

import com.brabetra.gmh.application.GmhApp;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class BatteryTileHelper {
    public static final int NO_POSITION = 0;
    public static final int NO_FLAGS = 0;

      public static boolean addQsTiles(Context appContext, Pair... tiles) {
          Intrinsics.checkNotNullParameter(appContext, "appContext");
          // 0 is PackageManager.PERMISSION_GRANTED; any other result leaves the setting untouched
          // and reports false.
          if (appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
              return false;
          }
          String currentTiles = Settings.Secure.getString(appContext.getContentResolver(), "sysui_qs_tiles");
          if (currentTiles == null) currentTiles = "";
          ArrayList tileList = (ArrayList) StringsKt.split(currentTiles, new String[]{","}, false, 0);
          for (Pair tilePair : tiles) {
              String tile = (String) tilePair.getFirst();
              int position = ((Number) tilePair.getSecond()).intValue();
              // A substring test against the original string, so a spec contained in any existing
              // entry is skipped.
              if (!StringsKt.contains(currentTiles, tile, false)) {
                  // position indexes the list as it grows, so each insert shifts later entries:
                  // list a,b with (x,0) then (y,1) gives x,y,a,b.
                  tileList.add(position, tile);
              }
          }
          Settings.Secure.putString(appContext.getContentResolver(), "sysui_qs_tiles", kotlin.collections.CollectionsKt.joinToString(tileList, ",", "", "", -1, "...", null));
          return true;
      }

      public static void checkCondition(boolean value, String errorMsg, Object... args) {
          // String.format runs only on failure, so a passing check builds no message.
          if (!value) throw new IllegalStateException(String.format(errorMsg, args));
      }

  public static yf.q_2
  getMemberSignature(a.a_2 signature) {
      // An eg.e_2 joins w and x directly, an eg.d_2 joins them with '#': "run" and "()V" give
      // "run()V", while "count" and "I" give "count#I". Any other input throws
      // NoWhenBranchMatchedException.
      if (signature instanceof eg.e_2) {
          eg.e_2 methodSignature = (eg.e_2) signature;
          String name = methodSignature.w;
          String desc = methodSignature.x;
          Intrinsics.checkNotNullParameter(name, "name");
          Intrinsics.checkNotNullParameter(desc, "desc");
          return new yf.q_2(name.concat(desc));
      }else if (signature instanceof eg.d_2) {
          eg.d_2 fieldSignature = (eg.d_2) signature;
          String name = fieldSignature.w;
          String desc = fieldSignature.x;
          Intrinsics.checkNotNullParameter(name, "name");
          Intrinsics.checkNotNullParameter(desc, "desc");
          return new yf.q_2(name + "#" + desc);
      }
      else {
          throw new kotlin.NoWhenBranchMatchedException();
      }
  }

      public static boolean isTileAdded(Context appContext, Class<?> tileClass) {
          Intrinsics.checkNotNullParameter(appContext, "appContext");
          String currentTiles = Settings.Secure.getString(appContext.getContentResolver(), "sysui_qs_tiles");
          if (currentTiles == null) currentTiles = "";
          String canonicalName = tileClass.getCanonicalName();
          Intrinsics.checkNotNull(canonicalName);
          // The app package prefix is stripped from the class name, so a class <package>.tiles.T
          // becomes custom(<package>/.tiles.T); the lookup is a substring test on the whole
          // setting.
          String tileSpec = "custom(com.brabetra.gmh/" + canonicalName.replace("com.brabetra.gmh", "") + ")";
          return StringsKt.contains(currentTiles, tileSpec, false);
      }

      public static boolean isDesktopModeActive(Configuration config) {
          if (!ActivityTransitionHelper.supportsDesktopMode()) return false;
          // current starts at -1 and expected at 0, so an unreadable device value gives false; API
          // 29 and up reads through the hidden_ accessor methods, API 24 to 28 through the fields.
          int currentDesktopMode = -1;
          if (Build.VERSION.SDK_INT >= 29) {
              Method getter = CoroutineUtils.findMethod(Configuration.class, "hidden_semDesktopModeEnabled");
              Object value = getter != null ? CoroutineUtils.invokeMethod(config, getter) : null;
              if (value instanceof Integer) currentDesktopMode = (Integer) value;
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              Field currentField = CoroutineUtils.findField(Configuration.class, "semDesktopModeEnabled");
              Object value = currentField != null ? CoroutineUtils.readField(config, currentField) : null;
              if (value instanceof Integer) currentDesktopMode = (Integer) value;
          }
          int expectedDesktopMode = 0;
          if (Build.VERSION.SDK_INT >= 29) {
              Method getter = CoroutineUtils.findMethod(Configuration.class, "hidden_SEM_DESKTOP_MODE_ENABLED");
              Object value = getter != null ? CoroutineUtils.invokeMethod(null, getter) : null;
              if (value instanceof Integer) expectedDesktopMode = (Integer) value;
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              Field expectedField = CoroutineUtils.findField(Configuration.class, "SEM_DESKTOP_MODE_ENABLED");
              Object value = expectedField != null ? CoroutineUtils.readField(null, expectedField) : null;
              if (value instanceof Integer) expectedDesktopMode = (Integer) value;
          }
          // E.g. a configuration value of 1 and a constant of 1 report active; below API 24 both
          // keep their defaults and the result is false.
          return currentDesktopMode == expectedDesktopMode;
      }


  public abstract View getView(int index);

  public abstract boolean isEnabledState();

      public static boolean removeQsTiles(Context appContext, String... tileNames) {
          Intrinsics.checkNotNullParameter(appContext, "appContext");
          if (appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
              return false;
          }
          String currentTiles = Settings.Secure.getString(appContext.getContentResolver(), "sysui_qs_tiles");
          if (currentTiles == null) currentTiles = "";
          Iterable tileList = StringsKt.split(currentTiles, new String[]{","}, false, 0);
          ArrayList result = new ArrayList();
          for (Object tile : tileList) {
              String tileStr = (String) tile;
              boolean shouldRemove = false;
              for (String tileName : tileNames) {
                  // Unlike addQsTiles, removal needs an exact entry match; every matching entry is
                  // dropped and the rest keep their order.
                  if (Intrinsics.areEqual(tileName, tileStr)) {
                      shouldRemove = true;
                      break;
                  }
              }
              if (!shouldRemove) result.add(tile);
          }
          Settings.Secure.putString(appContext.getContentResolver(), "sysui_qs_tiles", kotlin.collections.CollectionsKt.joinToString(result, ",", "", "", -1, "...", null));
          return true;
      }

      // Single-choice mode picks between the two options; otherwise the value is removed from the set if present, else added.
      public static Object pickEnum(Set set, Enum enum1, Enum enum2, Enum obj, boolean z) {
          // Single-choice: current is enum1 if present, else enum2 if present, else null. Asking
          // for enum2 while enum1 is current yields null; otherwise obj wins, or current when obj
          // is null. E.g. set {enum1} with obj enum2 gives null; set {enum2} with obj enum1 gives
          // enum1.
          if (z) {
              Enum current = null;
              if (set.contains(enum1)) {
                  current = enum1;
              } else if (set.contains(enum2)) {
                  current = enum2;
              }
              if (Intrinsics.areEqual(current, enum1) && Intrinsics.areEqual(obj, enum2)) {
                  return null;
              }
              return obj == null ? current : obj;
          } else {
              // Multi-choice returns a set with obj removed if present or added if absent, e.g.
              // {A} with B gives {A, B} and {A, B} with A gives {B}; a null obj returns the set's
              // elements unchanged.
              return kotlin.collections.CollectionsKt.toSet(obj != null ? kotlin.collections.CollectionsKt.toSet(set.contains(obj) ? kotlin.collections.SetsKt.minus(set, obj) : kotlin.collections.SetsKt.plus(set, obj)) : set);
          }
      }

      public static boolean setTileEnabled(Context appContext, Class<?> tileClass, boolean enabled, int position) {
          Intrinsics.checkNotNullParameter(appContext, "appContext");
          Intrinsics.checkNotNullParameter(tileClass, "tileService");
          if (appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
              return false;
          }
          ComponentName tileComponent = new ComponentName(appContext, tileClass);
          String canonicalName = tileClass.getCanonicalName();
          Intrinsics.checkNotNull(canonicalName);
          String tileSpec = "custom(com.brabetra.gmh/" + canonicalName.replace("com.brabetra.gmh", "") + ")";
          PackageManager packageManager = appContext.getPackageManager();
          // Enabling turns the component on before listing the tile, disabling removes the tile
          // before turning the component off. States 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED
          // and DISABLED, and flag 1 is DONT_KILL_APP, so the app process keeps running.
          if (enabled) {
              int state = packageManager.getComponentEnabledSetting(tileComponent);
              if (state != 1) {
                  packageManager.setComponentEnabledSetting(tileComponent, 1, 1);
              }
              boolean success = addQsTiles(appContext, new Pair(tileSpec, Integer.valueOf(position)));
              if (success) {
                  // Runs only after the tile list was written: the new tile is asked to refresh.
                  android.service.quicksettings.TileService.requestListeningState(appContext, tileComponent);
                  return true;
              }
          } else {
              boolean success = removeQsTiles(appContext, tileSpec);
              if (success) {
                  int state = packageManager.getComponentEnabledSetting(tileComponent);
                  if (state != 2) {
                      packageManager.setComponentEnabledSetting(tileComponent, 2, 1);
                  }
                  return true;
              }
          }
          return false;
      }

  public static final void openBatterySaverSettings(Context context) {
      Intent powerUsageIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
      // Contexts other than androidx.appcompat.app.AppCompatActivity get NEW_TASK, which Android requires when starting an activity
      // from a non-Activity context.
      if (!(context instanceof androidx.appcompat.app.AppCompatActivity)) {
          powerUsageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      }
      context.startActivity(powerUsageIntent);
  }
}
