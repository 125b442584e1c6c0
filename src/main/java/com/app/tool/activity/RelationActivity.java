/*
 * Builds a chain of family steps from button taps and looks that chain up in a static table of
 * kinship terms. Each tap appends a key such as "f" to steps and the button's label to names.
 * Back, clear and tap all change both lists together, so index i in one matches index i in the
 * other. After each change show() rebuilds the visible chain from names and looks up the
 * comma-joined steps. Chains missing from the table, which include every chain longer than three
 * steps, show the unknown text.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityRelationBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Relation calculator: each relation button adds a step to the chain ("my father's elder
 * sister"), and the screen shows what that person is called, from its own table of chains.
 */
public class RelationActivity extends BaseActivity<ActivityRelationBinding> {

    /** The term for each chain of steps, the steps being f, m, h, w, s, d, ob, lb, os and ls. */
    private static final HashMap<String, String> TERMS = new HashMap<>();

    static {
        // Each row is {key, term}: the key is the steps joined by commas without spaces, the same
        // form show() builds. Different keys can share a term; "f,w" gives "Mother", just as "m"
        // does.
        String[][] table = {
                {"f", "Father"}, {"m", "Mother"}, {"h", "Husband"}, {"w", "Wife"},
                {"s", "Son"}, {"d", "Daughter"}, {"ob", "Elder brother"}, {"lb", "Younger brother"},
                {"os", "Elder sister"}, {"ls", "Younger sister"},
                {"f,f", "Paternal grandfather"}, {"f,m", "Paternal grandmother"},
                {"m,f", "Maternal grandfather"}, {"m,m", "Maternal grandmother"},
                {"f,w", "Mother"}, {"m,h", "Father"},
                {"f,ob", "Uncle (father's elder brother)"}, {"f,lb", "Uncle (father's younger brother)"},
                {"f,os", "Aunt (father's sister)"}, {"f,ls", "Aunt (father's sister)"},
                {"m,ob", "Uncle (mother's brother)"}, {"m,lb", "Uncle (mother's brother)"},
                {"m,os", "Aunt (mother's sister)"}, {"m,ls", "Aunt (mother's sister)"},
                {"f,s", "Brother or yourself"}, {"f,d", "Sister or yourself"},
                {"m,s", "Brother or yourself"}, {"m,d", "Sister or yourself"},
                {"h,f", "Father-in-law"}, {"h,m", "Mother-in-law"},
                {"w,f", "Father-in-law"}, {"w,m", "Mother-in-law"},
                {"h,ob", "Brother-in-law"}, {"h,lb", "Brother-in-law"}, {"h,os", "Sister-in-law"}, {"h,ls", "Sister-in-law"},
                {"w,ob", "Brother-in-law"}, {"w,lb", "Brother-in-law"}, {"w,os", "Sister-in-law"}, {"w,ls", "Sister-in-law"},
                {"ob,w", "Sister-in-law"}, {"lb,w", "Sister-in-law"}, {"os,h", "Brother-in-law"}, {"ls,h", "Brother-in-law"},
                {"s,w", "Daughter-in-law"}, {"d,h", "Son-in-law"},
                {"s,s", "Grandson"}, {"s,d", "Granddaughter"}, {"d,s", "Grandson (daughter's son)"}, {"d,d", "Granddaughter (daughter's daughter)"},
                {"ob,s", "Nephew"}, {"lb,s", "Nephew"}, {"ob,d", "Niece"}, {"lb,d", "Niece"},
                {"os,s", "Nephew (sister's son)"}, {"ls,s", "Nephew (sister's son)"}, {"os,d", "Niece (sister's daughter)"}, {"ls,d", "Niece (sister's daughter)"},
                {"f,ob,s", "Cousin"}, {"f,lb,s", "Cousin"}, {"f,ob,d", "Cousin"}, {"f,lb,d", "Cousin"},
                {"f,os,s", "Cousin"}, {"f,ls,s", "Cousin"}, {"f,os,d", "Cousin"}, {"f,ls,d", "Cousin"},
                {"m,ob,s", "Cousin"}, {"m,lb,s", "Cousin"}, {"m,ob,d", "Cousin"}, {"m,lb,d", "Cousin"},
                {"m,os,s", "Cousin"}, {"m,ls,s", "Cousin"}, {"m,os,d", "Cousin"}, {"m,ls,d", "Cousin"},
                {"f,ob,w", "Aunt (uncle's wife)"}, {"f,lb,w", "Aunt (uncle's wife)"}, {"m,ob,w", "Aunt (uncle's wife)"}, {"m,lb,w", "Aunt (uncle's wife)"},
                {"f,os,h", "Uncle (aunt's husband)"}, {"f,ls,h", "Uncle (aunt's husband)"}, {"m,os,h", "Uncle (aunt's husband)"}, {"m,ls,h", "Uncle (aunt's husband)"},
                {"f,f,f", "Great-grandfather"}, {"f,f,m", "Great-grandmother"}, {"s,s,s", "Great-grandson"}, {"s,s,d", "Great-granddaughter"},
                {"h,f,f", "Husband's grandfather"}, {"w,f,f", "Wife's grandfather"},
        };
        // HashMap.put replaces an existing key, so if a key appeared twice the later row would
        // win.
        for (String[] row : table) {
            TERMS.put(row[0], row[1]);
        }
    }

    /** The steps chosen so far, as table keys. */
    private final ArrayList<String> steps = new ArrayList<>();
    /** Their names as the buttons show them. */
    private final ArrayList<String> names = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation icons unless uiMode is exactly 33.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.relation_title));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(9, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        // Each button's key must match the step names used in the table keys, or no chain
        // containing it can be found.
        addStepButton(binding.father, "f");
        addStepButton(binding.mother, "m");
        addStepButton(binding.husband, "h");
        addStepButton(binding.wife, "w");
        addStepButton(binding.son, "s");
        addStepButton(binding.daughter, "d");
        addStepButton(binding.elderBrother, "ob");
        addStepButton(binding.youngerBrother, "lb");
        addStepButton(binding.elderSister, "os");
        addStepButton(binding.youngerSister, "ls");
        // Removes the last step from both lists together; on an empty chain nothing is removed and
        // show() simply redraws the starting state.
        binding.back.setOnClickListener(v -> {
            if (!steps.isEmpty()) {
                steps.remove(steps.size() - 1);
                names.remove(names.size() - 1);
            }
            show();
        });
        binding.clear.setOnClickListener(v -> {
            steps.clear();
            names.clear();
            show();
        });
        // Draws the empty-chain state before the first tap.
        show();
    }

    private void addStepButton(com.google.android.material.button.MaterialButton button, String step) {
        // The lambda captures both the key and the button, so one helper serves all ten buttons.
        button.setOnClickListener(v -> {
            steps.add(step);
            // The label is read at tap time, so the chain shows whatever text the button carries
            // then.
            names.add(String.valueOf(button.getText()));
            show();
        });
    }

    /** Shows the chain and the term the table gives for it. */
    private void show() {
        TransitionManager.beginDelayedTransition(binding.getRoot());
        // With no steps, both the chain line and the result show the relation_me text.
        if (steps.isEmpty()) {
            binding.chain.setText(R.string.relation_me);
            binding.result.setText(R.string.relation_me);
            return;
        }
        // The chain reads as the relation_me text followed by each label, with an arrow between
        // each pair, e.g. relation_me → Father → Elder brother.
        binding.chain.setText(getString(R.string.relation_me) + " \u2192 " + TextUtils.join(" \u2192 ", names));
        // Steps [f, ob] join to "f,ob", which the table maps to "Uncle (father's elder brother)";
        // a missing key returns null.
        String term = TERMS.get(TextUtils.join(",", steps));
        binding.result.setText(term != null ? term : getString(R.string.relation_unknown));
    }

    /** The toolbar's back arrow. */
    public static void onBackClick(RelationActivity activity, View view) {
        activity.onBackPressed();
    }
}
