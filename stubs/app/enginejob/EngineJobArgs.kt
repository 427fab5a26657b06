// Glide's engine job factory (Engine.EngineJobFactory, package-private in the served library): the
// executors, listeners and pool a new job is made with; app.background's accessors read them.
package app.enginejob

typealias EngineJobArgs = Any
