/*
 * Helpers that drive Compose screens under Robolectric. They walk each window's view tree down to
 * every Compose root, search that root's unmerged semantics tree for a node whose text or content
 * description equals a label, and invoke that node's click or long-click action, or the action of
 * its nearest ancestor that has one. waitUntil advances the paused main looper in 50 ms steps so
 * frames, recompositions and background loads can finish before a condition is checked.
 * stopInfiniteAnimations replaces the factory on the global WindowRecomposerPolicy, so it only
 * affects windows created after the call and stays in force across tests.
 */
package org.priroto.commons.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.compose.ui.platform.InfiniteAnimationPolicy;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.platform.WindowRecomposerPolicy;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Finds Compose nodes of all windows by text or content description and runs their click actions. */
final class ComposeNodes {
    private ComposeNodes() {
    }

    /**
     * Keeps infinite animations (such as a popup's polling of its position on every frame) from
     * running, as Compose's test rules do: windows get recomposers whose policy never runs them.
     */
    static void stopInfiniteAnimations() {
        // Each window recomposer built from now on gets NoInfiniteAnimations in its coroutine
        // context, which is where Compose looks for an infinite animation policy.
        WindowRecomposerPolicy.INSTANCE.setFactory(view ->
                WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, new NoInfiniteAnimations(), null));
    }

    /**
     * A coroutine context element that suspends infinite operations instead of running them; the
     * four context methods delegate to Kotlin's DefaultImpls because a Java class does not inherit
     * Kotlin interface default bodies.
     */
    private static final class NoInfiniteAnimations implements InfiniteAnimationPolicy {
        @Override
        public <R> Object onInfiniteOperation(Function1<? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
            // The block is never invoked: awaitCancellation suspends until the coroutine is
            // cancelled, so the animation simply never advances and nothing fails.
            return DelayKt.awaitCancellation((Continuation) continuation);
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(this, key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }

    /** Lets the main looper (frames, recompositions) and background loads run until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms virtual time plus a 10 ms real sleep, so roughly 10 virtual
        // seconds and 2 real seconds pass before the AssertionError.
        for (int i = 0; i < 200; i++) {
            // idleFor moves the paused main looper's clock forward and runs whatever becomes due,
            // such as frame callbacks and posted results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // The real sleep lets work on other threads finish and post its results before the
            // next round.
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The node showing this text or content description, or null. */
    static SemanticsNode find(String label) {
        // Windows are searched in the order WindowManagerGlobal lists them and the first match
        // wins, so a label shown in two windows resolves to the window listed first.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            SemanticsNode node = find(window, label);
            if (node != null) return node;
        }
        return null;
    }

    static void click(String label) {
        run(label, SemanticsActions.INSTANCE.getOnClick());
    }

    static void longClick(String label) {
        run(label, SemanticsActions.INSTANCE.getOnLongClick());
    }

    /** Runs the action on the node with the label or on its nearest ancestor that has it. */
    @SuppressWarnings("unchecked")
    private static void run(String label, SemanticsPropertyKey<AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> key) {
        SemanticsNode node = find(label);
        if (node == null) throw new AssertionError("no node " + label);
        while (node != null && !node.getConfig().contains(key)) node = node.getParent();
        if (node == null) throw new AssertionError("no action on " + label);
        // The Boolean that the action returns is ignored.
        node.getConfig().get(key).getAction().invoke();
        // 300 ms of virtual time lets the recomposition and any short transition triggered by the
        // action settle before the caller looks at the screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Depth-first over the view tree; a Compose root is searched through its semantics owner
     * instead of being descended into as a ViewGroup.
     */
    private static SemanticsNode find(View view, String label) {
        if (view instanceof ViewRootForTest) {
            // The unmerged tree keeps each text as its own node, so a label inside a merged
            // clickable row can still be found on its own.
            return find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode node = find(group.getChildAt(i), label);
                if (node != null) return node;
            }
        }
        return null;
    }

    /**
     * Pre-order search: a node is checked before its children, so an ancestor whose own text
     * matches wins over any descendant.
     */
    private static SemanticsNode find(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        if (has(config, SemanticsProperties.INSTANCE.getText(), label)
                || has(config, SemanticsProperties.INSTANCE.getContentDescription(), label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Text and content description are both lists, so any entry may match, and the match is exact
     * on toString: label "222" matches the text "222" but not "2222" or " 222".
     */
    private static boolean has(SemanticsConfiguration config, SemanticsPropertyKey<? extends List<?>> key, String label) {
        if (!config.contains(key)) return false;
        for (Object value : config.get(key)) {
            if (label.equals(value.toString())) return true;
        }
        return false;
    }
}
