package com.app.xxrjk.fragment;

/**
 * The second app source of the search hub. Only its request URL, which the code hides, tells it
 * from {@link HlxSqAppFragment}, so it is that fragment as it stands.
 */
public class HlxAppFragment extends HlxSqAppFragment {

    public HlxAppFragment() {
    }

    public HlxAppFragment(String string) {
        super(string);
    }
}
