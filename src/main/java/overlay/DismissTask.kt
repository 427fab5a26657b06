package overlay

/** What runs once the floating caller card is hidden (TaskRunner kind 19). */
typealias DismissTask = Runnable
