// Stands in for Google Play services' API client types (Api.Client, GoogleApiClient.ConnectionCallbacks
// and OnConnectionFailedListener; play-services-base is not served). No member of them is called.
package api

import common.ConnectionListener

interface ApiClient

interface ConnectionCallbacks : ConnectionListener

interface ConnectionFailedListener : ConnectionListener
