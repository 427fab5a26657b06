package app.base2;

import android.view.View;

/**
 * Listener of a DialogBuilder button: told which button was clicked, before the dialog closes.
 */
public interface ClickListener {
    void onClick(View view);
}
