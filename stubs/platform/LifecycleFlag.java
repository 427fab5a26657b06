// Stands in for the library object (not named in the first commit) whose started flag the default
// kind of activity.LifecycleObserverAdapter keeps: true between ON_START and ON_STOP.
package platform;

public final class LifecycleFlag {
    public boolean started;
}
