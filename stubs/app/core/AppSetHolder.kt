// Stands in for Play services' app set ID client holder (play-services-appset is not served).
package app.core

import app.appset.AppSetIdClient

class AppSetHolder(@JvmField val client: AppSetIdClient)
