// Stands in for a transport service client (not served): made from a backend registry.
package client

import backend.BackendStore

class ServiceClient(@JvmField val store: BackendStore)
