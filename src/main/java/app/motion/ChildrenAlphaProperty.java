/*
 * An animatable property that fades all direct children of a ViewGroup together, keeping the last
 * alpha in a view tag because the group has no field for it.
 */
package app.motion;

import android.util.Property;
import android.view.ViewGroup;

import com.rendanex.myphotodialer.dialcolor.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public Object get(Object obj) {
        // A group that was never animated has no tag, so it reads as fully opaque, 1.0.
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        return Float.valueOf(f != null ? f.floatValue() : 1.0f);
    }

    @Override
    public void set(Object obj, Object value) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) value;
        float floatValue = f.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        // Only direct children change; the group's own alpha and deeper descendants keep theirs,
        // and children added later do not get the stored value.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
