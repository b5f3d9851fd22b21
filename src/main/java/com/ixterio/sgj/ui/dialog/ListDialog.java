/*
 * Bottom-anchored single-choice dialog driven by the nested Build, which holds the settings, the
 * row list and the one dialog it creates. The adapter reads the Build's list on each call, so
 * setData and replaceData redraw a dialog that already exists. Tapping a row marks only that row
 * selected, closes the dialog and then reports the position; tapping the bottom text closes the
 * dialog and then calls the bottom listener.
 */
package com.ixterio.sgj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixterio.sgj.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的单选列表对话框, 列表下方有一个操作按钮(如"添加银行卡")
 * 通过 {@link Build} 设置并显示
 */
public class ListDialog extends Dialog {
    /**
     * Shared with the Build, which also holds this dialog, so the adapter always sees whichever
     * list the Build currently holds.
     */
    private final Build build;
    private final ListAdapter adapter = new ListAdapter();

    private ListDialog(final Build build) {
        super(build.activity, R.style.Dialog);
        this.build = build;
        setContentView(R.layout.dialog_list);
        // The window may be null, so it is checked; when present it is pinned to the bottom, full
        // width and as tall as its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView bottomView = (TextView) findViewById(R.id.tv_bottom);
        ListView listView = (ListView) findViewById(R.id.list_view);
        titleView.setText(build.title);
        // With no bottom text given, the view keeps the text from its layout.
        if (!TextUtils.isEmpty(build.bottomText)) {
            bottomView.setText(build.bottomText);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is single: e.g. tapping position 2 of 4 rows sets rows 0, 1 and 3 to
                // false and row 2 to true, so the data records the choice for the next show.
                for (int i = 0; i < build.data.size(); i++) {
                    build.data.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                // The dialog is dismissed before the listener runs, so the listener is called with
                // the dialog already closing and the new selection stored.
                dismiss();
                if (build.onListSelectListener != null) {
                    build.onListSelectListener.onItemSelect(position);
                }
            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (build.onBottomListener != null) {
                    build.onBottomListener.onBottomClick();
                }
            }
        });
    }

    /**
     * Adapter over build.data itself rather than a copy, so its count and rows follow the Build's
     * list at each call.
     */
    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return build.data.size();
        }

        @Override
        public ListBean getItem(int position) {
            return build.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id; rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view may still show the state of another row, so the title, the check
            // mark and the icon are all set again on every call.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_dialog, parent, false);
            ListBean bean = getItem(position);
            ImageView leftView = (ImageView) view.findViewById(R.id.iv_left);
            ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
            view.findViewById(R.id.iv_select).setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
            // An icon id of 0 means no icon: the left view is hidden rather than given a
            // background.
            if (bean.getIconRes() != 0) {
                leftView.setBackgroundResource(bean.getIconRes());
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Builder that also owns the dialog: the first show builds it and later shows reuse it, so
     * title and bottom text set after that first show never reach the screen, while data changes
     * do.
     */
    public static class Build {
        private final Activity activity;
        /**
         * Never null: both setData and replaceData turn a null argument into an empty list.
         */
        private List<ListBean> data = new ArrayList<>();
        private String title;
        private String bottomText;
        private OnBottomListener onBottomListener;
        private OnListSelectListener onListSelectListener;
        private ListDialog dialog;

        public Build(Activity activity) {
            this.activity = activity;
        }

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setBottomText(String bottomText) {
            this.bottomText = bottomText;
            return this;
        }

        public Build setOnBottomListener(OnBottomListener listener) {
            this.onBottomListener = listener;
            return this;
        }

        public Build setOnListSelectListener(OnListSelectListener listener) {
            this.onListSelectListener = listener;
            return this;
        }

        /**
         * 设置列表数据, 直接使用传入的list
         */
        public void setData(List<ListBean> list) {
            // The caller's list object is kept as is, so later changes the caller makes to it
            // appear on the next redraw.
            data = list != null ? list : new ArrayList<ListBean>();
            notifyChanged();
        }

        /**
         * 清空当前列表并放入新数据, 列表对象不变
         */
        public void replaceData(List<ListBean> list) {
            // The copy is made before clearing so that passing the list already held still works;
            // clearing first would empty the source before addAll.
            List<ListBean> copy = list != null ? new ArrayList<>(list) : new ArrayList<ListBean>();
            data.clear();
            data.addAll(copy);
            notifyChanged();
        }

        /**
         * Redraws only when a dialog exists; before the first show, the dialog reads the current
         * data when it is built.
         */
        private void notifyChanged() {
            if (dialog != null) {
                dialog.adapter.notifyDataSetChanged();
            }
        }

        /**
         * 创建(首次)并显示对话框
         */
        public void show() {
            // A call that comes while the activity is finishing does nothing, and no dialog is
            // created.
            if (activity.isFinishing()) {
                return;
            }
            if (dialog == null) {
                dialog = new ListDialog(this);
            }
            dialog.show();
        }
    }

    public interface OnBottomListener {
        void onBottomClick();
    }

    public interface OnListSelectListener {
        void onItemSelect(int position);
    }
}
