/*
 * Asks the platform media scanner to index one file with the given MIME type, with no completion
 * callback and without waiting.
 */
package fakeid.generatorid;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class media {
    static void scanMedia(Context context, File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
    }
}
