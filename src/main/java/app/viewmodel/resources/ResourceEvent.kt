package app.viewmodel.resources

import com.dordato.kawaiicraft.modelstand.Resource

/**
 * Select must come before Navigate, because Navigate carries no resource of its own.
 */
sealed class ResourceEvent {
    /** A row was tapped: the resource that a later Navigate opens. */
    class Select(val resource: Resource) : ResourceEvent()

    /** Open the selected resource's detail screen. */
    object Navigate : ResourceEvent()
}
