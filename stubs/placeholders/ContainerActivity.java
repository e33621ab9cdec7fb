// Placeholder, in branch splash only, for issue 5's ContainerActivity (src/main/java, excluded
// until it compiles; kept out of that path so the exclude misses it): delete it when issue 5 merges.
package com.fennonix.qr.scanner.activities;

public class ContainerActivity extends androidx.appcompat.app.AppCompatActivity {
}
