// Stands in for Google Play services' internal connection callbacks (api.internal.ConnectionCallbacks
// and OnConnectionFailedListener under one name; not served). No member is called.
package common

interface ConnectionListener
