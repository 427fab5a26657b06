/*
 * Rate screen: initView checks that the layout's required views exist before building its binding,
 * and sendFeedback opens an email chooser for feedback and then closes the screen.
 */
package com.rendanex.ui.rate;

import app.base2.BaseActivity;

import app.tags.TaggedHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.ad.view.NativeBanner;
import com.rendanex.ad.view.OtherView;
import com.rendanex.myphotodialer.dialcolor.R;

import rate.RateCallback;

public final class RateActivity extends BaseActivity implements RateCallback {
   public final void sendFeedback() {
      SharedPreferences preferences = (SharedPreferences)TaggedHolder.getInstance().value;
      // Writes -1 under has.ask.rate.at before leaving; apply saves it in the background.
      preferences.edit().putLong("has.ask.rate.at", -1L).apply();
      String urlAddress = "mailto:" + this.getString(R.string.email_address) + "?body=" + Uri.encode(this.getString(R.string.write_problems_suggestions));
      String title = "[" + this.getPackageName() + "] - Feedback";
      if (!TextUtils.isEmpty(title)) {
         // The URI already has a query started by ?body=, so the subject joins with &; the title
         // always holds literal text, so it is always added.
         urlAddress = urlAddress + "&subject=" + Uri.encode(title);
      }

      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(Uri.parse(urlAddress));
      this.startActivity(Intent.createChooser(intent, this.getString(R.string.send_email)));
      // Finishes right after launching the chooser, so this screen is removed rather than returned
      // to.
      this.finish();
   }

   @Override
   public final void initView() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_rate, null, false);
      // missingId follows each check, so if, say, the native banner is absent, the exception names
      // R.id.nativeBanner.
      int missingId = R.id.frmRate;
      if ((FragmentContainerView)U1_2.i(R.id.frmRate, view) != null) {
         missingId = R.id.nativeBanner;
         if ((NativeBanner)U1_2.i(R.id.nativeBanner, view) != null) {
            missingId = R.id.otherView;
            if ((OtherView)U1_2.i(R.id.otherView, view) != null) {
               missingId = R.id.tvTitle;
               if ((TextView)U1_2.i(R.id.tvTitle, view) != null) {
                  // Only the root layout is kept in the binding; the other views are just checked
                  // for presence.
                  this.binding = new TaggedHolder(20, (RelativeLayout)view);
                  return;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initData() {
   }
}
