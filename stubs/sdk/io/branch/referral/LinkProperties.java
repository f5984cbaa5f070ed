// Stand-in for the Branch deep-link SDK (not served here): how a link was shared.
package io.branch.referral;

import java.util.HashMap;

public class LinkProperties {
    String channel;
    final HashMap<String, String> controlParams = new HashMap<>();

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }
}
