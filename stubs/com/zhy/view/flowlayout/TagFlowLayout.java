// Stand-in for zhy flowlayout's com.zhy.view.flowlayout.TagFlowLayout: tags from a TagAdapter; a tap toggles the tag's
// selection (shown as View.setSelected / Checkable.setChecked) and calls the listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private boolean clickable = true;
    private boolean checkable = true;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** false: tags take no taps, so they reach the views around. */
    public void setClickabled(boolean clickable) {
        this.clickable = clickable;
        changeAdapter();
    }

    /** false: taps only report the tag, selection stays as it is. */
    public void setCheckabled(boolean checkable) {
        this.checkable = checkable;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<Integer>() : new HashSet<Integer>(adapter.selected());
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Set<Integer> selected = adapter.selected();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The library wraps each tag in a TagView and marks that wrapper as checked; in this
            // stub the adapter's own view is added and marked.
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() != null) {
                addView(tag, tag.getLayoutParams());
            } else {
                addView(tag);
            }
            setChecked(tag, selected.contains(i));
            if (clickable) {
                final int position = i;
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTag(v, position);
                    }
                });
            }
        }
    }

    private void onTag(View tag, int position) {
        // Any number of tags can be selected in this stub; the library's max_select limit is not
        // applied.
        if (checkable) {
            Set<Integer> selected = adapter.selected();
            boolean now = !selected.contains(position);
            if (now) {
                selected.add(position);
            } else {
                selected.remove(position);
            }
            setChecked(tag, now);
            if (onSelectListener != null) {
                onSelectListener.onSelected(new HashSet<Integer>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    private static void setChecked(View tag, boolean checked) {
        tag.setSelected(checked);
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(checked);
        }
    }
}
