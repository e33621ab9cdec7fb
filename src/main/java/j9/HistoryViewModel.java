package j9;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.scan.storage.ScanEntity;
import app.scan.storage.ScanRepository;

/** Holds the history screen's repository and its live list of stored scans. */
public final class HistoryViewModel extends AndroidViewModel {
    public final ScanRepository repository;
    public final LiveData<List<ScanEntity>> scans;

    public HistoryViewModel(Application application) {
        super(application);
        repository = new ScanRepository(application);
        scans = repository.allScans;
    }
}
