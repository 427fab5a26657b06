package app.tabs;

import android.content.SharedPreferences;

import app.dialer.actions.ActionRunner;

import flow.ChannelProducer;
import flow.ValueChannel;

import state.ValueSource;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final ValueChannel channel;
   public final ActionRunner runner;

   public PreferenceChangeListener(ValueChannel channel, ActionRunner runner) {
      this.channel = channel;
      this.runner = runner;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      Object value = ((ValueSource)this.runner.source).get();
      ((ChannelProducer)this.channel).offer(value);
   }
}
