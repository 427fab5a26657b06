/*
 * Bridges shared-preference changes into a coroutine channel: on every change, whatever the key,
 * the runner's payload function is invoked and its result is offered to the producer scope's
 * channel.
 */
package app.tabs;

import android.content.SharedPreferences;

import app.dialer.actions.ActionRunner;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final ProducerScope channel;
   public final ActionRunner runner;

   public PreferenceChangeListener(ProducerScope channel, ActionRunner runner) {
      this.channel = channel;
      this.runner = runner;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // offer never suspends, and its result is ignored, so a value that doesn't fit in the
      // channel is dropped.
      Object value = ((Function0)this.runner.payload).invoke();
      ((SendChannel)this.channel).offer(value);
   }
}
