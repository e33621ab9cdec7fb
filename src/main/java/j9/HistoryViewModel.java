/*
 * Gives each history view model its own repository and exposes that repository's allScans
 * LiveData, so the screen observes the stored scans through the view model.
 */
package j9;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.scan.storage.ScanEntity;
import app.scan.storage.ScanRepository;

/** The history screen's view model: the repository and its stored scans. */
public final class HistoryViewModel extends AndroidViewModel {
    public final ScanRepository repository;
    public final LiveData<List<ScanEntity>> scans;

    public HistoryViewModel(Application application) {
        super(application);
        repository = new ScanRepository(application);
        // This is the repository's own LiveData object, so observers added here watch the
        // repository's query.
        scans = repository.allScans;
    }
}
