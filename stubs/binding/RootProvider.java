// Stands in for the renamed view-binding interface of androidx.viewbinding (served).
package binding;

import androidx.viewbinding.ViewBinding;

public interface RootProvider extends ViewBinding {
}
