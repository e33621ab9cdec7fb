/*
 * Declares insert, list and delete operations on stored scans. getAll returns observable LiveData.
 */
package app.scan.storage;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ScanDao
{

    void insert(app.scan.storage.ScanEntity scan);

    LiveData<List<ScanEntity>> getAll();

    void delete(app.scan.storage.ScanEntity scan);
}
