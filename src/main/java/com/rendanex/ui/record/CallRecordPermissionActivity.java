/*
 * Permission screen driven by the allow.accessibility preference. initView checks seven required
 * views in order and builds a ButtonBarBinding from five of them plus the root, throwing with the
 * first missing view's name. initData either opens the system accessibility settings and
 * relaunches itself once, or shows the matching row and wires the three buttons.
 */
package com.rendanex.ui.record;

import app.base2.BaseActivity;

import app.tags.TaggedHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

import permission.PermissionClickListener;

import ui.binding.ButtonBarBinding;

public final class CallRecordPermissionActivity extends BaseActivity {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final void initView() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_call_record_permission, null, false);
      // missingId is advanced before each lookup, so the thrown message names the first view not
      // found.
      int missingId = R.id.btnAllow;
      Button allowButton = (Button)U1_2.i(R.id.btnAllow, view);
      if (allowButton != null) {
         missingId = R.id.btnClose;
         Button closeButton = (Button)U1_2.i(R.id.btnClose, view);
         if (closeButton != null) {
            missingId = R.id.btnOk;
            Button okButton = (Button)U1_2.i(R.id.btnOk, view);
            if (okButton != null) {
               missingId = R.id.cont;
               LinearLayout content = (LinearLayout)U1_2.i(R.id.cont, view);
               if (content != null) {
                  missingId = R.id.contAskPermission;
                  LinearLayout askPermission = (LinearLayout)U1_2.i(R.id.contAskPermission, view);
                  if (askPermission != null) {
                     // The inflated root is passed twice to the binding; the switch and text view
                     // checked below are not kept.
                     RelativeLayout root = (RelativeLayout)view;
                     missingId = R.id.switchEnable;
                     if ((SwitchCompat)U1_2.i(R.id.switchEnable, view) != null) {
                        missingId = R.id.tvItem1;
                        if ((AppCompatTextView)U1_2.i(R.id.tvItem1, view) != null) {
                           this.binding = new ButtonBarBinding(root, allowButton, closeButton, okButton, content, askPermission, root);
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initData() {
      SharedPreferences preferences = (SharedPreferences)TaggedHolder.getInstance().value;
      // With the preference true and not a first start, firstRow shows and secondRow hides; with
      // it false, the reverse; footer shows in both cases.
      if (preferences.getBoolean("allow.accessibility", false)) {
         // The extra defaults to true, so a launch without it counts as a first start.
         if (this.getIntent().getBooleanExtra("arg_first_start", true)) {
            this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            Intent intent = new Intent(this, CallRecordPermissionActivity.class);
            // The relaunched copy reads false and shows the rows instead of opening settings
            // again.
            intent.putExtra("arg_first_start", false);
            this.startActivity(intent);
            this.finish();
            // Returning skips the button wiring, since this instance is finishing.
            return;
         }

         ((ButtonBarBinding)this.getBinding()).secondRow.setVisibility(View.GONE);
         ((ButtonBarBinding)this.getBinding()).firstRow.setVisibility(View.VISIBLE);
         ((ButtonBarBinding)this.getBinding()).footer.setVisibility(View.VISIBLE);
      } else {
         ((ButtonBarBinding)this.getBinding()).secondRow.setVisibility(View.VISIBLE);
         ((ButtonBarBinding)this.getBinding()).firstRow.setVisibility(View.GONE);
         ((ButtonBarBinding)this.getBinding()).footer.setVisibility(View.VISIBLE);
      }

      ButtonBarBinding binding = (ButtonBarBinding)this.getBinding();
      // Each listener gets this activity and a different index, 0, 1 or 2.
      binding.thirdButton.setOnClickListener(new PermissionClickListener(this, 0));
      binding = (ButtonBarBinding)this.getBinding();
      binding.secondButton.setOnClickListener(new PermissionClickListener(this, 1));
      binding = (ButtonBarBinding)this.getBinding();
      binding.firstButton.setOnClickListener(new PermissionClickListener(this, 2));
   }
}
