/*
 * Lets the user pick a red, blue or dark theme and marks the current choice with a checkmark
 * image. initData reads the stored theme type and shows the matching mark. A click on one of the
 * three options hides every mark, shows the clicked one and stores its type through ThemeUtils.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;

/**
 * 皮肤切换
 */
public class ChangeSkinActivity extends BaseActivity {
    @BindView(R2.id.red_select)
    ImageView redSelect;
    @BindView(R2.id.blue_select)
    ImageView blueSelect;
    @BindView(R2.id.dark_select)
    ImageView darkSelect;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_change_skin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Type 1 maps to dark, 3 to blue and 4 to red, the same values onViewClicked stores; any
        // other value leaves every mark as the layout set it.
        switch (ThemeUtils.getThemeType(this)) {
            case 1:
                darkSelect.setVisibility(View.VISIBLE);
                break;
            case 3:
                blueSelect.setVisibility(View.VISIBLE);
                break;
            case 4:
                redSelect.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R2.id.red, R2.id.blue, R2.id.dark})
    public void onViewClicked(View view) {
        // Hiding all three first keeps exactly one mark visible after a click.
        redSelect.setVisibility(View.GONE);
        blueSelect.setVisibility(View.GONE);
        darkSelect.setVisibility(View.GONE);
        if (view.getId() == R.id.red) {
            redSelect.setVisibility(View.VISIBLE);
            ThemeUtils.setThemeType(this, 4);
        } else if (view.getId() == R.id.blue) {
            blueSelect.setVisibility(View.VISIBLE);
            ThemeUtils.setThemeType(this, 3);
        } else if (view.getId() == R.id.dark) {
            darkSelect.setVisibility(View.VISIBLE);
            ThemeUtils.setThemeType(this, 1);
        }
    }
}
