// Hands on to Compose UI's node constructor and setters (ComposeUiNode's companion, published for
// inlining only, so Kotlin callers cannot name it).
package G0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public final class NodeOps {
    private NodeOps() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function0<Object> factory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Object setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Object setModifier = ComposeUiNode.Companion.getSetModifier();
}
