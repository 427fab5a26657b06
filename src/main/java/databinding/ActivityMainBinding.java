/*
 * Binds the main screen's root to its four required views, either after inflating activity_main or
 * from an existing root. bind looks the views up one after another with
 * ViewBindings.findChildViewById and builds the binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the first missing view, so every field of an instance is
 * non-null, as the NonNull annotations state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.rendanex.myphotodialer.dialcolor.R;
import io.ak1.BubbleTabBar;
import org.priroto.commons.views.MyFloatingActionButton;
import org.priroto.commons.views.MySearchMenu;

/** Views of activity_main: the search bar, the tab pages, the tab bar and the dialpad button. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MySearchMenu mainMenu;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final BubbleTabBar pageIndicator;
    @NonNull
    public final MyFloatingActionButton mainDialpadButton;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MySearchMenu mainMenu,
            @NonNull ViewPager2 viewPager, @NonNull BubbleTabBar pageIndicator,
            @NonNull MyFloatingActionButton mainDialpadButton) {
        this.rootView = rootView;
        this.mainMenu = mainMenu;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.mainDialpadButton = mainDialpadButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's own root even when a parent
        // is given, and the parent only supplies layout parameters. addView attaches it when
        // asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it holds the id that was not found. For
        // example, mainMenu and viewPager found but page_indicator missing leaves id at
        // R.id.page_indicator.
        int id = R.id.main_menu;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
        MySearchMenu mainMenu = ViewBindings.findChildViewById(rootView, id);
        if (mainMenu != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.page_indicator;
                BubbleTabBar pageIndicator = ViewBindings.findChildViewById(rootView, id);
                if (pageIndicator != null) {
                    id = R.id.main_dialpad_button;
                    MyFloatingActionButton mainDialpadButton = ViewBindings.findChildViewById(rootView, id);
                    if (mainDialpadButton != null) {
                        // The root cast assumes activity_main's top element is a RelativeLayout;
                        // any other root throws ClassCastException.
                        return new ActivityMainBinding((RelativeLayout) rootView, mainMenu, viewPager, pageIndicator,
                                mainDialpadButton);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
