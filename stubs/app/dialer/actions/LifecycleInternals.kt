// Hands two internal members of the served androidx lifecycle/savedstate libraries on through
// reflection (Kotlin-internal there, so not callable by name): the saved-state-handles view model
// of an owner (SavedStateHandleSupport) and savedstate's Recreator observer. Dialer ActionRunner
// kinds 7 and 16 read them.
package app.dialer.actions

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

private val handlesVmMethod = Class.forName("androidx.lifecycle.SavedStateHandleSupport")
    .getMethod("getSavedStateHandlesVM", ViewModelStoreOwner::class.java)

val ViewModelStoreOwner.savedStateHandlesVM: Any
    get() = handlesVmMethod.invoke(null, this)!!

fun Recreator(owner: SavedStateRegistryOwner): LifecycleEventObserver =
    Class.forName("androidx.savedstate.Recreator").getConstructor(SavedStateRegistryOwner::class.java)
        .newInstance(owner) as LifecycleEventObserver
