// Stands in for a transport backend registry (not served) that a service client is made from.
package backend

class BackendStore
