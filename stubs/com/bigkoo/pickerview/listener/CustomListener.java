// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written for this project:
// receives the custom layout given to Builder.setLayoutRes once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
