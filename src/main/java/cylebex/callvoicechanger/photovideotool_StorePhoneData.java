/*
 * Reads the "Id" string extra when extras exist, compares it with three request names, and
 * finishes at once in onCreate; none of the matches leads to further work, so the activity shows
 * nothing and ends.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.os.Bundle;

public class photovideotool_StorePhoneData extends Activity {
    private String requestId = null;
    String label = null;
    AppSession dataStore = AppSession.getInstance();

    public void readIntentId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.requestId = extras.getString("Id");
            if (this.requestId.equalsIgnoreCase("storedata")) {
                return;
            }
            if (this.requestId.equalsIgnoreCase("savedvoicelist")) {
                return;
            }
            if (this.requestId.equalsIgnoreCase("deleting_file")) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentId();
        finish();
    }
}
