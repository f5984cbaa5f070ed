// Stand-in for Google Play services' open-source licences screen (not served here): a plain
// activity titled with the "title" extra that lists the names in the app's raw resource
// third_party_license_metadata (lines "<offset>:<length> <name>"), or nothing when it is absent.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        StringBuilder names = new StringBuilder();
        int id = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (id != 0) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    getResources().openRawResource(id), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    int space = line.indexOf(' ');
                    if (space > 0) names.append(line.substring(space + 1)).append('\n');
                }
            } catch (java.io.IOException e) {
                names.append(e.getMessage());
            }
        }
        TextView list = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        list.setText(names.toString().trim());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
