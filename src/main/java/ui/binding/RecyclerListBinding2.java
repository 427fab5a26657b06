package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import C2.a_2;

public final class RecyclerListBinding2 implements a_2 {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * f() returns the LinearLayout root, not the RecyclerView; both are fixed at construction.
   */
  public RecyclerListBinding2(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
