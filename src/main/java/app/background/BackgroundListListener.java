/*
 * A marker interface that adds nothing to BaseListener.
 */
package app.background;

import app.base2.BaseListener;

public interface BackgroundListListener extends BaseListener {
}
