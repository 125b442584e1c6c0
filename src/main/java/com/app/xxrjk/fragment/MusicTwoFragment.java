package com.app.xxrjk.fragment;

/**
 * The second music source of the search hub. Only its request URL, which the code hides, tells it
 * from {@link MusicOneFragment}, so it is that fragment as it stands.
 */
public class MusicTwoFragment extends MusicOneFragment {

    public MusicTwoFragment() {
    }

    public MusicTwoFragment(String string) {
        super(string);
    }
}
