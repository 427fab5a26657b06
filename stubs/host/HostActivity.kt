// The renamed androidx ComponentActivity (the activity that billing is started from).
package host

typealias HostActivity = androidx.activity.ComponentActivity
