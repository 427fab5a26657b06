/*
 * Inflates layout activity_call_speaker and fills the binding from findViewById, keeping the
 * ScrollView as the view getRoot returns. The sections, two text inputs, a seek bar, a switch and
 * seven labels are all handed to the constructor in one call.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import base.LayoutBinding;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.view.StateLinearLayout;

public final class EditorScreenBinding implements LayoutBinding {

    public final ScrollView scroll;
    /**
     * sectionA and sectionC are StateLinearLayout while sectionB is a RelativeLayout, so the three
     * section fields are not interchangeable.
     */
    public final StateLinearLayout sectionA;
    public final RelativeLayout sectionB;
    public final StateLinearLayout sectionC;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText valueInput;
    public final AppCompatSeekBar seekBar;
    public final SwitchCompat toggle;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;
    public final AppCompatTextView label7;

    /**
     * nameInput and valueInput share AppCompatEditText, and label1 to label7 share
     * AppCompatTextView, so their roles come only from argument position.
     */
    public EditorScreenBinding(ScrollView scroll, StateLinearLayout sectionA,
            RelativeLayout sectionB, StateLinearLayout sectionC,
            AppCompatEditText nameInput, AppCompatEditText valueInput,
            AppCompatSeekBar seekBar, SwitchCompat toggle, AppCompatTextView label1,
            AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4,
            AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7) {
        this.scroll = scroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.seekBar = seekBar;
        this.toggle = toggle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    @Override
    public View getRoot() {
        return scroll;
    }

    /** Inflates the caller name speaker screen, activity_call_speaker. */
    public static EditorScreenBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the view unattached for the caller to
        // place. The root's own layout_ attributes are not turned into LayoutParams here.
        View view = inflater.inflate(R.layout.activity_call_speaker, null, false);
        // findViewById is generic, so each result is cast to the matching parameter type. Ids map
        // by position: containerApplyFor to sectionA, edtSuffix to nameInput, edtPrefix to
        // valueInput, and so on through tvUnknownNumber to label7. No result is null-checked, so
        // an absent view leaves its field null.
        return new EditorScreenBinding((ScrollView) view, view.findViewById(R.id.containerApplyFor),
                view.findViewById(R.id.containerCondition), view.findViewById(R.id.containerSpeakerOption),
                view.findViewById(R.id.edtSuffix), view.findViewById(R.id.edtPrefix),
                view.findViewById(R.id.seekBarSpeed), view.findViewById(R.id.switchEnable),
                view.findViewById(R.id.tvCondition), view.findViewById(R.id.tvAllCall),
                view.findViewById(R.id.tvContacts), view.findViewById(R.id.tvContactTest),
                view.findViewById(R.id.tvCurrentSpeakLang), view.findViewById(R.id.tvNumberTest),
                view.findViewById(R.id.tvUnknownNumber));
    }
}
