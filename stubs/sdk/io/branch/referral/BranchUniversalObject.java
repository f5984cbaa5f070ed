// Stand-in for the Branch deep-link SDK (not served here): the content a link points at.
package io.branch.referral;

public class BranchUniversalObject {
    String title;
    String canonicalIdentifier;
    final ContentMetadata contentMetadata = new ContentMetadata();

    public String getTitle() {
        return title;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public ContentMetadata getContentMetadata() {
        return contentMetadata;
    }
}
