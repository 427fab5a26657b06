/*
 * Shows one of several status panels, or a TaggedAdapter, for a stored string value, chosen by a
 * mode number, but only while the activity is neither destroyed nor finishing. Each branch builds
 * its object and keeps no reference to it.
 */
package app.tabs;

import app.core.TaggedAdapter;

import app.dialer.actions.DispatchCallback;

import app.tags.StatusPanel;

import base.AppContext;

import com.google.android.gms.internal.measurement.U1_2;

import panels.AlternateStatus;
import panels.FallbackStatus;
import panels.MessageStatus;
import panels.PlainStatus;

public final class LifecycleSafeTask implements Runnable {
   public final int mode;
   public final AppContext activity;
   public final String value;

   public LifecycleSafeTask(AppContext activity, String value, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.value = value;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppContext activity = this.activity;
      switch(mode) {
      case 0:
         // The guard is repeated in each branch so nothing is built for an activity that is
         // closing or already gone.
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            new StatusPanel(activity, PlainStatus.INSTANCE, new DialogCallback(activity, this.value, 0));
         }
         break;
      case 1:
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            new TaggedAdapter(activity, new DispatchCallback(activity, 18, this.value));
         }
         break;
      case 2:
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            String value = this.value;
            // The code from PathLookup.resolve and the value are passed to U1_2.o to build the
            // text for MessageStatus.
            int code = PathLookup.resolve(activity, value);
            new StatusPanel(activity, new MessageStatus(U1_2.o(code, activity, value)), new DialogCallback(activity, value, 1));
         }
         break;
      case 3:
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            // DialogCallback modes don't follow the task modes: task mode 3 uses callback mode 3,
            // but task mode 2 uses 1 and the default uses 2.
            new StatusPanel(activity, AlternateStatus.INSTANCE, new DialogCallback(activity, this.value, 3));
         }
         break;
      default:
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            new StatusPanel(activity, FallbackStatus.INSTANCE, new DialogCallback(activity, this.value, 2));
         }
      }

   }
}
