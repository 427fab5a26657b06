// Stands in, under its shrunk name, for material3's internal ColorResourceHelper: a(context, id) is the
// colour resource as a packed Compose colour.
package U;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

public final class U_2 {
    public static final U_2 a = new U_2();

    private U_2() {
    }

    public long a(Context context, int id) {
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }
}
