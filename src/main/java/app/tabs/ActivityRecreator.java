/*
 * Runs one of two actions on an activity, picked by a mode fixed at construction: mode 0 hands the
 * activity to ContextUtils.applyTo, and any other mode recreates it. On SDK 28 and up recreation
 * is a plain recreate call. Below that, when the reflected token and thread fields give values and
 * a hook is present, a RecreateCallbacks object is registered on the application, with deferred
 * calls posted to the shared reflection handler before and after the recreate. Any failure on that
 * route ends in a plain recreate.
 */
package app.tabs;

import app.dialer.export.DeferredCall;
import app.tags.ContextUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

import compat.ActivityRecreateReflection;
import compat.RecreateCallbacks;

public final class ActivityRecreator implements Runnable {
   public final int mode;
   public final Activity activity;

   public ActivityRecreator(Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      Activity activity = this.activity;
      switch(this.mode) {
      case 0:
         ContextUtils.applyTo(activity);
         return;
      default:
         // A finishing activity is left alone, so no recreate runs during its teardown.
         if (!activity.isFinishing()) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
               // reading the field makes sure the reflection holder is initialized
               Class<?> targetClass = ActivityRecreateReflection.targetClass;
               activity.recreate();
            } else {
               Class<?> targetClass = ActivityRecreateReflection.targetClass;
               boolean isApi26or27 = sdk == 26 || sdk == 27;
               Method recreateMethod = ActivityRecreateReflection.recreateMethod;
               // SDK 26 and 27 also need the reflected recreate method, and every version below 28
               // needs at least one hook; otherwise control drops to the plain recreate at the
               // end.
               if ((!isApi26or27 || recreateMethod != null) && (ActivityRecreateReflection.secondaryHook != null || ActivityRecreateReflection.primaryHook != null)) {
                  try {
                     Object token = ActivityRecreateReflection.tokenField.get(activity);
                     // A null token or thread skips the callback route and also ends in the plain
                     // recreate.
                     if (token != null) {
                        Object thread = ActivityRecreateReflection.threadField.get(activity);
                        if (thread != null) {
                           Application application = activity.getApplication();
                           RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                           application.registerActivityLifecycleCallbacks(callbacks);
                           Handler handler = ActivityRecreateReflection.handler;
                           handler.post(new DeferredCall(callbacks, 25, token));
                           try {
                              if (isApi26or27) {
                                 Integer zero = 0;
                                 Boolean no = Boolean.FALSE;
                                 // The argument count and order must match the reflected method's
                                 // parameter list exactly, or invoke throws and the catch below
                                 // takes over.
                                 recreateMethod.invoke(thread, token, null, null, zero, no, null, null, no, no);
                              } else {
                                 activity.recreate();
                              }
                           } catch (Throwable failure) {
                              // The same follow-up call is posted on failure as on success, so it
                              // is queued either way; the rethrow then reaches the outer catch,
                              // which falls back to the plain recreate.
                              handler.post(new DeferredCall(application, 26, callbacks));
                              throw failure;
                           }

                           handler.post(new DeferredCall(application, 26, callbacks));
                           return;
                        }
                     }
                  } catch (Throwable ignored) {
                     // any failure falls back to a plain recreate below
                  }
               }

               activity.recreate();
            }
         }
         return;
      }
   }
}
