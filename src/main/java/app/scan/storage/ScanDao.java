package app.scan.storage;

import k1.u_2;

/**
 * Implemented by ScanDaoImpl. delete matches rows by id alone.
 */
public interface ScanDao
{

    void insert(app.scan.storage.ScanEntity scan);

    u_2 getAll();

    void delete(app.scan.storage.ScanEntity scan);
}
