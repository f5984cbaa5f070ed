// Stand-in for the Branch deep-link SDK (not served here). No Branch server is asked: the link
// the app was opened with (withData, else the activity's intent data) is read on the device. Its
// query parameters make the link data: "$title" and "$canonical_identifier" name the content,
// "~channel" the channel, other "$"/"~" parameters are control parameters, and every other
// parameter goes into the content metadata. E.g. https://any.host/x?puLat=1.5&puLon=2&~channel=sms
// gives metadata {"puLat":"1.5","puLon":"2"}. A link with no metadata counts as no link (null
// object). Callbacks come on the main thread; a session before getAutoInstance gets a BranchError.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import org.json.JSONObject;

public class Branch {

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties,
                BranchError error);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;
    private static boolean logging;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context, String branchKey) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static void enableLogging() {
        logging = true;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchUniversalReferralInitListener universalListener;
        private BranchReferralInitListener listener;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            universalListener = listener;
            return this;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            Uri link = data != null ? data : activity.getIntent().getData();
            BranchError error = instance == null ? new BranchError("Branch is not initialised (getAutoInstance)") : null;
            BranchUniversalObject object = null;
            LinkProperties properties = null;
            JSONObject params = new JSONObject();
            String query = link != null && link.isHierarchical() ? link.getEncodedQuery() : null;
            if (error == null && query != null) {
                object = new BranchUniversalObject();
                properties = new LinkProperties();
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1));
                    if (name.isEmpty()) continue;
                    try {
                        params.put(name, value);
                    } catch (org.json.JSONException ignored) {
                        // names are never null here
                    }
                    if (name.equals("$title")) object.title = value;
                    else if (name.equals("$canonical_identifier")) object.canonicalIdentifier = value;
                    else if (name.equals("~channel")) properties.channel = value;
                    else if (name.startsWith("$") || name.startsWith("~")) properties.controlParams.put(name, value);
                    else object.contentMetadata.customMetadata.put(name, value);
                }
                if (object.contentMetadata.customMetadata.isEmpty()) {
                    object = null;
                    properties = null;
                }
            }
            if (logging) Log.d("Branch", "session for " + link + (error != null ? ": " + error.getMessage() : ""));
            BranchUniversalObject o = object;
            LinkProperties p = properties;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (universalListener != null) universalListener.onInitFinished(o, p, error);
                if (listener != null) listener.onInitFinished(error == null ? params : null, error);
            });
        }

        /** A new session on the activity's current intent (the one that re-opened it). */
        public void reInit() {
            data = null;
            init();
        }
    }
}
