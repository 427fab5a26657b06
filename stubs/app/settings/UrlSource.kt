// Stands in for the User Messaging Platform's consent form source (SDK internals, not served).
package app.settings

interface UrlSource
