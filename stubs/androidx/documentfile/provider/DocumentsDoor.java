// A door into androidx.documentfile's package-private document checks, for documents.DocumentFile.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

public final class DocumentsDoor {
    private DocumentsDoor() {
    }

    public static boolean canWrite(Context context, Uri uri) {
        return DocumentsContractApi19.canWrite(context, uri);
    }
}
