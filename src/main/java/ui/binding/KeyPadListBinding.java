/*
 * Holds a LinearLayout root, an RGBKeyPadView and a RecyclerView. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ui.rgb.RGBKeyPadView;

import C2.a_2;

public final class KeyPadListBinding implements a_2 {
  public final LinearLayout rootView;

  public final RGBKeyPadView keyPadView;

  public final RecyclerView recyclerView;

  /**
   * Takes the RecyclerView before the keypad view, the reverse of the field order. The two types
   * differ, so passing them the wrong way round fails to compile.
   */
  public KeyPadListBinding(LinearLayout rootView, RecyclerView recyclerView,
      RGBKeyPadView keyPadView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.keyPadView = keyPadView;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
