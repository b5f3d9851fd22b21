/*
 * Base class for account-editing fragments. It adds an OK menu item whose selection calls
 * onSaveRequested, and wires the tv_delete view to a confirmation dialog that calls
 * onDeleteConfirmed. Subclasses supply both hooks, and their layout must contain tv_delete because
 * its listener is set without a null check.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.mvp.IPresenter;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;

public abstract class BaseUpdateFragment<P extends IPresenter> extends BaseFragment<P> {

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The save hook runs first, and the superclass still decides the return value for every
        // item, including menu_ok.
        if (id == R.id.menu_ok) {
            onSaveRequested();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so that the subclass view tree is in place before
        // tv_delete is looked up.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });
    }

    protected void showDeleteConfirm() {
        final TipsDialog dialog = new TipsDialog(getContext());
        dialog.setContent("删除账户后无法恢复，是否确定删除？");
        dialog.setConfirmText("删除");
        dialog.setCancelText("取消");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete hook runs before the dialog is dismissed. Only the confirm button is
                // given a listener here.
                onDeleteConfirmed();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected abstract void onSaveRequested();
    protected abstract void onDeleteConfirmed();
}
