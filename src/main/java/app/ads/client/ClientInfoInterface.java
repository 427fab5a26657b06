/*
 * Binder interface with two string getters, implemented by ClientInfoProxy.
 */
package app.ads.client;

import android.os.IInterface;

public interface ClientInfoInterface extends IInterface { String getClientId(); String getClientName(); }
