/*
 * Web container that loads the page given in the "url" extra and, for one particular page, sets
 * its title and plays a matching close animation.
 */
package com.zenlanix.myfinance.widget.activity;

import android.os.Bundle;

import com.zenlanix.myfinance.base.BaseWebContainerActivity;

/**
 * Web容器页
 */
public class WebActivity extends BaseWebContainerActivity {

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish, where Android applies it to this exit.
        // It pairs with the one MainActivity.closeActivity uses to open the page.
        if (currentUrl.equals("https://finance.example/res/more.html")) {
            overridePendingTransition(2130968588, 2130968589);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "url" extra must be present, since currentUrl is dereferenced in the comparison
        // below and again in finish.
        currentUrl = getIntent().getStringExtra("url");
        loadUrl(currentUrl);
        if (currentUrl.equals("https://finance.example/res/more.html")) {
            setTitle("我的");
        }
    }
}
