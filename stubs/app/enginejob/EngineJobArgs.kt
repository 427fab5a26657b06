// Glide's engine job factory (Engine.EngineJobFactory, package-private in the served library), as
// the tree merges it: app.dialer.FragmentBinding mode 3 holds the executors, listeners and pool a
// new job is made with; app.background's accessors read them.
package app.enginejob

typealias EngineJobArgs = app.dialer.FragmentBinding
