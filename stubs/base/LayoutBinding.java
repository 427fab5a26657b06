// Stands in for the renamed view-binding interface of androidx.viewbinding (served): a binding
// hands out its root view through getRoot().
package base;

import androidx.viewbinding.ViewBinding;

public interface LayoutBinding extends ViewBinding {
}
