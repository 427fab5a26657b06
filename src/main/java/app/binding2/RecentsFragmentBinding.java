/*
 * Builds a binding for a recents screen whose root view is itself a RecentsFragment, collecting a
 * progress bar, a list and two placeholder texts by resource id. bind() resolves each child in
 * turn and fails fast with a NullPointerException naming the first id that came back null, while
 * the constructor only stores references. The root is stored twice, in rootLayout and layout, and
 * f() returns it.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

import C2.a_2;

import org.priroto.commons.views.MyRecyclerView;
import org.priroto.phone.fragments.RecentsFragment;

public final class RecentsFragmentBinding implements a_2 {
    @NonNull
    public final RecentsFragment rootLayout;
    @NonNull
    public final RecentsFragment layout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MyRecyclerView recentsList;
    @NonNull
    public final TextView recentsPlaceholder;
    @NonNull
    public final TextView recentsPlaceholder2;

    public RecentsFragmentBinding(@NonNull RecentsFragment rootLayout,
           @NonNull ProgressBar progress,
           @NonNull RecentsFragment layout,
           @NonNull MyRecyclerView recentsList,
           @NonNull TextView recentsPlaceholder,
           @NonNull TextView recentsPlaceholder2) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.progress = progress;
        this.recentsList = recentsList;
        this.recentsPlaceholder = recentsPlaceholder;
        this.recentsPlaceholder2 = recentsPlaceholder2;
    }

    @Override
    @NonNull
    public View f() {
        return rootLayout;
    }

    /**
     * rootView must be a RecentsFragment, or the cast throws ClassCastException, though only after
     * the progress lookup succeeds.
     */
    @NonNull
    public static RecentsFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break out of the labelled block leaves exactly that
        // id for the error message.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) U1_2.i(R.id.progress, rootView);
            if (progress == null) break missingId;

            RecentsFragment recentsFragment = (RecentsFragment) rootView;
            id = R.id.recents_list;
            MyRecyclerView recentsList = (MyRecyclerView) U1_2.i(R.id.recents_list, rootView);
            if (recentsList == null) break missingId;

            id = R.id.recents_placeholder;
            TextView recentsPlaceholder = (TextView) U1_2.i(R.id.recents_placeholder, rootView);
            if (recentsPlaceholder == null) break missingId;

            id = R.id.recents_placeholder_2;
            TextView recentsPlaceholder2 = (TextView) U1_2.i(R.id.recents_placeholder_2, rootView);
            if (recentsPlaceholder2 == null) break missingId;

            // The same recentsFragment fills both the rootLayout and layout parameters.
            return new RecentsFragmentBinding(recentsFragment, progress, recentsFragment, recentsList,
                    recentsPlaceholder, recentsPlaceholder2);
        }
        // Reached only through a break: if the recents_list lookup yields null, id still equals
        // R.id.recents_list and its resource name goes into the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

}
