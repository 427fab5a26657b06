// Stands in for the host view of the copied picker code that TaskCompletion kind 13 works for.
package picker

interface PickerHost
