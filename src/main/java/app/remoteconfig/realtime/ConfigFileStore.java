/*
 * Keeps a context and a file name so the named file can later be deleted from the app's private
 * file storage.
 */
package app.remoteconfig.realtime;

import android.content.Context;

import java.util.HashMap;

public final class ConfigFileStore
{
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String fileName;

    /**
     * Synchronized, so overlapping deletes through one instance run one at a time.
     */
    public final synchronized void deleteStoredFile()
    {
        context.deleteFile(fileName);
    }

    public ConfigFileStore(Context context, String fileName)
    {
        this.context = context;
        this.fileName = fileName;
    }
}
