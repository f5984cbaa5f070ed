// Stand-in for the Branch deep-link SDK (not served here): the data pairs a link carries.
package io.branch.referral;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public class ContentMetadata {
    final Map<String, String> customMetadata = new LinkedHashMap<>();

    public JSONObject convertToJson() {
        return new JSONObject(customMetadata);
    }
}
