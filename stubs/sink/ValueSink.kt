// Stands in for the receiver of the copied library code that TaskCompletion kind 8 holds (its
// constructor keeps it; no member of it is called there).
package sink

interface ValueSink
