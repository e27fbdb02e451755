package com.google.android.gms.ads;

/** Stand-in for the ads SDK's request configuration (an ad service, not served); what was set stays readable. */
public final class s {
    /** The child-directed tag, -1 while unset. */
    public final int childDirectedTag;
    /** The maximum ad content rating, null while unset. */
    public final String maxAdContentRating;

    s(int childDirectedTag, String maxAdContentRating) {
        this.childDirectedTag = childDirectedTag;
        this.maxAdContentRating = maxAdContentRating;
    }

    public a_2 c() {
        return new a_2(childDirectedTag, maxAdContentRating);
    }

    public static final class a_2 {
        private int childDirectedTag;
        private String maxAdContentRating;

        a_2(int childDirectedTag, String maxAdContentRating) {
            this.childDirectedTag = childDirectedTag;
            this.maxAdContentRating = maxAdContentRating;
        }

        public a_2 a(int tag) {
            childDirectedTag = tag;
            return this;
        }

        public a_2 a(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public s a() {
            return new s(childDirectedTag, maxAdContentRating);
        }
    }
}
