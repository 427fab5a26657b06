package app.holder

/** The owner of a dialog whose built dialog TextInputCallback kind 23 receives. */
class StateHolder
