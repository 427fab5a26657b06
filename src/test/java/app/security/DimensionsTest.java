package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import text.TextLine;

@RunWith(RobolectricTestRunner.class)
public class DimensionsTest {
    private static Component<?> provides(Class<?> api, Class<?> needs) {
        @SuppressWarnings("unchecked")
        Component.Builder<Object> builder = Component.builder((Class<Object>) api);
        if (needs != null) {
            builder.add(Dependency.required(needs));
        }
        return builder.factory(c -> new Object()).build();
    }

    @Test
    public void componentGraphRejectsCyclesAndDoubleProviders() {
        Dimensions.validateDependencyGraph(new ArrayList<>(Arrays.asList(
                provides(Runnable.class, Callable.class), provides(Callable.class, null))));

        DependencyCycleException cycle = assertThrows(DependencyCycleException.class, () ->
                Dimensions.validateDependencyGraph(new ArrayList<>(Arrays.asList(
                        provides(Runnable.class, Callable.class), provides(Callable.class, Runnable.class)))));
        assertEquals(2, cycle.getComponentsInCycle().size());

        assertThrows(IllegalArgumentException.class, () ->
                Dimensions.validateDependencyGraph(new ArrayList<>(Arrays.asList(
                        provides(Runnable.class, null), provides(Runnable.class, null)))));
    }

    @Test
    public void lineSearchPutsBoundariesOnTheLaterLine() {
        ArrayList<TextLine> lines = new ArrayList<>(Arrays.asList(
                new TextLine(0, 5, 0f, 10f), new TextLine(5, 10, 10f, 20f)));
        assertEquals(1, Dimensions.findLineIndexForOffset(lines, 5));
        assertEquals(-3, Dimensions.findLineIndexForOffset(lines, 10));
        assertThrows(IllegalArgumentException.class, () -> Dimensions.findLineIndexForOffset(lines, 11));
        assertEquals(1, Dimensions.findLineIndexByPosition(10f, lines));
        assertEquals(1, Dimensions.findLineIndexByPosition(25f, lines));
    }
}
