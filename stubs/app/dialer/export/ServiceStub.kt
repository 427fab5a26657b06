// Stands in for the analytics SDK's measurement service binder stub (Firebase Analytics is not
// served): the service that its calls are handed to.
package app.dialer.export

class ServiceStub(@JvmField val owner: Logger2)
