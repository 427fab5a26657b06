/*
 * Holds typed references to the views of the activity_call layout. inflate inflates that layout
 * and can add it to a parent, and bind looks up each of the 23 child views by id. The first id
 * that is not found ends binding with a NullPointerException naming that id. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of activity_call: the caller's live background, who is calling and the call's state, the
 * held-call bar, the in-call controls, the answer method and the keypad.
 */
public final class CallActivityBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout contentHolder;
    /**
     * A fragment container, so the live background is a hosted fragment rather than a plain view.
     */
    @NonNull
    public final FragmentContainerView frmLive;
    @NonNull
    public final LinearLayout onHoldStatusHolder;
    /**
     * ListViewModel kind 4 writes the held caller's name, or the number when the name is empty,
     * into this label on the UI thread.
     */
    @NonNull
    public final TextView onHoldLabel;
    @NonNull
    public final LinearLayout singleCallHolder;
    @NonNull
    public final ImageView callerAvatar;
    @NonNull
    public final TextView callerNameLabel;
    @NonNull
    public final TextView callerNumber;
    @NonNull
    public final TextView callStatusLabel;
    /**
     * Holds the swap and merge buttons used when a second call is on hold.
     */
    @NonNull
    public final LinearLayout heldCallHolder;
    @NonNull
    public final ImageView callSwap;
    @NonNull
    public final ImageView callMerge;
    @NonNull
    public final LinearLayout callControlsHolder;
    @NonNull
    public final ImageView callToggleMicrophone;
    @NonNull
    public final ImageView callToggleSpeaker;
    @NonNull
    public final ImageView callDialpad;
    @NonNull
    public final ImageView callToggleHold;
    @NonNull
    public final ImageView callAdd;
    @NonNull
    public final ImageView callManage;
    @NonNull
    public final ImageView callEnd;
    @NonNull
    public final FrameLayout incomingCallHolder;
    /**
     * The container inside incomingCallHolder where the answer method is placed.
     */
    @NonNull
    public final FrameLayout frmAnswerMethod;
    @NonNull
    public final FrameLayout dialpadWrapper;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded; this makes every
     * field non-null.
     */
    private CallActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentHolder,
            @NonNull FragmentContainerView frmLive,
            @NonNull LinearLayout onHoldStatusHolder,
            @NonNull TextView onHoldLabel,
            @NonNull LinearLayout singleCallHolder,
            @NonNull ImageView callerAvatar,
            @NonNull TextView callerNameLabel,
            @NonNull TextView callerNumber,
            @NonNull TextView callStatusLabel,
            @NonNull LinearLayout heldCallHolder,
            @NonNull ImageView callSwap,
            @NonNull ImageView callMerge,
            @NonNull LinearLayout callControlsHolder,
            @NonNull ImageView callToggleMicrophone,
            @NonNull ImageView callToggleSpeaker,
            @NonNull ImageView callDialpad,
            @NonNull ImageView callToggleHold,
            @NonNull ImageView callAdd,
            @NonNull ImageView callManage,
            @NonNull ImageView callEnd,
            @NonNull FrameLayout incomingCallHolder,
            @NonNull FrameLayout frmAnswerMethod,
            @NonNull FrameLayout dialpadWrapper) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
        this.frmLive = frmLive;
        this.onHoldStatusHolder = onHoldStatusHolder;
        this.onHoldLabel = onHoldLabel;
        this.singleCallHolder = singleCallHolder;
        this.callerAvatar = callerAvatar;
        this.callerNameLabel = callerNameLabel;
        this.callerNumber = callerNumber;
        this.callStatusLabel = callStatusLabel;
        this.heldCallHolder = heldCallHolder;
        this.callSwap = callSwap;
        this.callMerge = callMerge;
        this.callControlsHolder = callControlsHolder;
        this.callToggleMicrophone = callToggleMicrophone;
        this.callToggleSpeaker = callToggleSpeaker;
        this.callDialpad = callDialpad;
        this.callToggleHold = callToggleHold;
        this.callAdd = callAdd;
        this.callManage = callManage;
        this.callEnd = callEnd;
        this.incomingCallHolder = incomingCallHolder;
        this.frmAnswerMethod = frmAnswerMethod;
        this.dialpadWrapper = dialpadWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the root itself, not the parent, is returned to
        // bind. Any attaching is done afterwards by addView. If attachToParent is true while
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallActivityBinding bind(@NonNull View rootView) {
        // Each lookup throws on the first missing id, so the lookups that follow it never run.
        LinearLayout contentHolder = find(rootView, R.id.contentHolder);
        FragmentContainerView frmLive = find(rootView, R.id.frmLive);
        LinearLayout onHoldStatusHolder = find(rootView, R.id.onHoldStatusHolder);
        TextView onHoldLabel = find(rootView, R.id.onHoldLabel);
        LinearLayout singleCallHolder = find(rootView, R.id.singleCallHolder);
        ImageView callerAvatar = find(rootView, R.id.callerAvatar);
        TextView callerNameLabel = find(rootView, R.id.callerNameLabel);
        TextView callerNumber = find(rootView, R.id.callerNumber);
        TextView callStatusLabel = find(rootView, R.id.callStatusLabel);
        LinearLayout heldCallHolder = find(rootView, R.id.heldCallHolder);
        ImageView callSwap = find(rootView, R.id.callSwap);
        ImageView callMerge = find(rootView, R.id.callMerge);
        LinearLayout callControlsHolder = find(rootView, R.id.callControlsHolder);
        ImageView callToggleMicrophone = find(rootView, R.id.callToggleMicrophone);
        ImageView callToggleSpeaker = find(rootView, R.id.callToggleSpeaker);
        ImageView callDialpad = find(rootView, R.id.callDialpad);
        ImageView callToggleHold = find(rootView, R.id.callToggleHold);
        ImageView callAdd = find(rootView, R.id.callAdd);
        ImageView callManage = find(rootView, R.id.callManage);
        ImageView callEnd = find(rootView, R.id.callEnd);
        FrameLayout incomingCallHolder = find(rootView, R.id.incomingCallHolder);
        FrameLayout frmAnswerMethod = find(rootView, R.id.frmAnswerMethod);
        FrameLayout dialpadWrapper = find(rootView, R.id.dialpadWrapper);
        // Throws ClassCastException when the root of the given view is not a RelativeLayout.
        return new CallActivityBinding((RelativeLayout) rootView, contentHolder, frmLive, onHoldStatusHolder, onHoldLabel, singleCallHolder, callerAvatar, callerNameLabel, callerNumber, callStatusLabel, heldCallHolder, callSwap, callMerge, callControlsHolder, callToggleMicrophone, callToggleSpeaker, callDialpad, callToggleHold, callAdd, callManage, callEnd, incomingCallHolder, frmAnswerMethod, dialpadWrapper);
    }

    private static <T extends View> T find(View rootView, int id) {
        // ViewBindings.findChildViewById searches the root's children and their descendants, never
        // the root itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives a package:type/entry name, such as one ending in
            // ":id/callEnd", so the message says which view is missing.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
