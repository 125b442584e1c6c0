/*
 * Styles the system bars for a details screen, wires the back button and rounds the corners of two
 * cards before running its data setup; the only exit it wires is the back press.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAaaBinding;
import com.app.xxrjk.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {


    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.blue);
        immersionBar.transparentNavigationBar();
        // Keeps light status-bar text, so it stays readable over the blue bar colour set above.
        immersionBar.statusBarDarkFont(false);
        // 33 = UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().
                uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(view -> onBackPressed());

        // Both cards use the same helper: cardOne gets 18 for its first two values and 0 for the
        // last two, while cardTwo gets 24 for all four.
        Utils.CardViewShape(context , binding.cardOne ,18 ,18  , 0 ,0 );
        Utils.CardViewShape(context , binding.cardTwo ,24 , 24 ,24 ,24 );

        initData();


    }


    private  void initData(){

    }

    

    /**
     * Calls the same back handling that the lambda above sends the back button to.
     */
    static void invokeBackClick(AaaActivity activity, View view) {
        activity.onBackPressed();
    }
}
