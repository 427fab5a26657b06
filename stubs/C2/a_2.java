// Stands in for the renamed view-binding interface of androidx.viewbinding (served), whose root
// getter the shrinker renamed to f().
package C2;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View f();

    @Override
    default View getRoot() {
        return f();
    }
}
