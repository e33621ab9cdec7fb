// Stand-in for Firebase transport's uploader (not served): its event store.
package upload;

import persistence.SqlEventStore;

public final class EventUploader {

    public final SqlEventStore store;

    public EventUploader(SqlEventStore store) {
        this.store = store;
    }
}
