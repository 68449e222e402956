/*
 * Maps each InterpolatorType to an Android Interpolator. getInterpolator first checks the cache,
 * which holds each interpolator behind a SoftReference, so the garbage collector may reclaim it
 * and a later call rebuilds it. On a miss it builds one in the switch: cubic Bezier
 * PathInterpolators from four control-point values, preset static fields, the framework overshoot
 * and linear interpolators, or a reflectively constructed instance with a fallback. Any exception
 * thrown along the way, including checked reflection exceptions, leaves through rethrow unchanged.
 */
package app.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

import errors.CoroutineThrowable;
import app.tasks.MiraFenLimitTask;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class Interpolators {
   /**
    * Keys are InterpolatorType values and values are SoftReferences to built interpolators;
    * ConcurrentHashMap rejects null keys, so a null type throws NullPointerException from get
    * before the switch is reached.
    */
   public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

   public static Interpolator getInterpolator(InterpolatorType type) {
      try {
         SoftReference reference = (SoftReference) cache.get(type);
         if (reference != null) {
            Interpolator cached = (Interpolator) reference.get();
            // If the referent was cleared, control falls through, and the interpolator is rebuilt
            // and cached again.
            if (cached != null) {
               return cached;
            }
         }

         Interpolator interpolator;
         switch (type) {
            case SINE_IN_OUT_33:
               // PathInterpolator takes the x1, y1, x2, y2 control points of a cubic Bezier curve
               // that runs from (0,0) to (1,1).
               interpolator = new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F);
               break;
            case SINE_IN_OUT_60:
               interpolator = new PathInterpolator(0.33F, 0.0F, 0.4F, 1.0F);
               break;
            case SINE_IN_OUT_70:
               interpolator = androidx.appcompat.animation.a_2.SINE_IN_OUT_70;
               // Throws NullPointerException naming the field if the preset is null, so a null
               // value is never cached.
               Intrinsics.checkNotNullExpressionValue(interpolator, "SINE_IN_OUT_70");
               break;
            case SINE_IN_OUT_80:
               interpolator = androidx.appcompat.animation.a_2.SINE_IN_OUT_80;
               Intrinsics.checkNotNullExpressionValue(interpolator, "SINE_IN_OUT_80");
               break;
            case SINE_IN_OUT_90:
               interpolator = androidx.appcompat.animation.a_2.SINE_IN_OUT_90;
               Intrinsics.checkNotNullExpressionValue(interpolator, "SINE_IN_OUT_90");
               break;
            case STORY_END_ANIMATION:
               interpolator = new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F);
               break;
            case RELATED_NUMBER_FADE_IN:
               // A control-point y of 2.0 lets the output rise above 1 before it ends at 1: at
               // curve parameter 0.7, x is about 0.40 and y about 1.39.
               interpolator = new PathInterpolator(0.0F, 0.85F, 0.13F, 2.0F);
               break;
            case ELASTIC_50:
               interpolator = androidx.appcompat.animation.a_2.ELASTIC_50;
               Intrinsics.checkNotNullExpressionValue(interpolator, "ELASTIC_50");
               break;
            case ELASTIC_CUSTOM:
               // Looks up a two-float constructor by class name; when the lookup yields null, or
               // the new object is not an Interpolator, the fallback field below is used.
               Constructor constructor = MiraFenLimitTask.getConstructor("androidx.appcompat.animation.SeslElasticInterpolator", new Class[]{Float.TYPE, Float.TYPE});
               interpolator = null;
               if (constructor != null) {
                  // Allows the call even when the constructor is not public; newInstance can throw
                  // checked reflection exceptions, which the catch passes on.
                  constructor.setAccessible(true);
                  Object obj = constructor.newInstance(1.0F, 1.3F);
                  if (obj instanceof Interpolator) {
                     interpolator = (Interpolator) obj;
                  }
               }

               if (interpolator == null) {
                  interpolator = androidx.appcompat.animation.a_2.e;
               }

               Intrinsics.checkNotNull(interpolator);
               break;
            case OVERSHOOT:
               interpolator = new OvershootInterpolator();
               break;
            case LINEAR_INTERPOLATOR:
               interpolator = new LinearInterpolator();
               break;
            case PATH_0_22_0_25_0_0_1_0:
               interpolator = new PathInterpolator(0.22F, 0.25F, 0.0F, 1.0F);
               break;
            default:
               // Reached only for a constant with no case here, so any new InterpolatorType needs
               // its own case.
               throw new CoroutineThrowable(0);
         }

         // Concurrent first calls may each build an instance; the later put replaces the earlier
         // entry, and each caller still gets a working interpolator.
         cache.put(type, new SoftReference<>(interpolator));
         return interpolator;
      } catch (Throwable thrown) {
         // Callers see the original exception type, not a wrapper.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked reflection exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
