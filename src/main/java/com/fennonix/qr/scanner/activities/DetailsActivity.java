// Placeholder, in branch splash only, for another issue's DetailsActivity: that branch's file replaces it.
package com.fennonix.qr.scanner.activities;

public class DetailsActivity extends androidx.appcompat.app.AppCompatActivity {
}
