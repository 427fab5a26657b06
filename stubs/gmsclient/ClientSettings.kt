// Stands in for Google Play services' common.internal.ClientSettings (the account and scopes an API
// client is built with; not served). No member is called.
package gmsclient

class ClientSettings
