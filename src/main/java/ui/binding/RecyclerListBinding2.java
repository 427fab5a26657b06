/*
 * Pairs a LinearLayout root with its RecyclerView. The static bind method finds the RecyclerView
 * by id and fails at once when it is absent, and f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import C2.a_2;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

public final class RecyclerListBinding2 implements a_2 {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerListBinding2(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View f() {
    return rootView;
  }

  /** Binds a layout whose root is a LinearLayout holding the RecyclerView recyclerView. */
  public static RecyclerListBinding2 bind(View view) {
    // The lookup result is cast straight to RecyclerView, so a view with that id but of another
    // type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) U1_2.i(R.id.recyclerView, view);
    if (recyclerView == null) {
      // A missing child becomes a NullPointerException that names the resource, raised before any
      // binding is built.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
    }
    // The given view itself becomes the root, so passing a view that is not a LinearLayout throws
    // ClassCastException.
    return new RecyclerListBinding2((LinearLayout) view, recyclerView);
  }
}
