/*
 * Keeps a visible flag that follows both the lifecycle and hide/show: onResume, onPause and
 * onHiddenChanged all funnel into dispatchVisible, which stores the state and runs the matching
 * hooks. The host is held as a BaseActivity from onAttach, and the loading dialog and screen
 * starts go through it.
 */
package com.zhowin.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragments' base: inflates getLayoutId(), binds it with ButterKnife, then calls initView(),
 * initData() and initListener(). onSupportVisible() and onSupportInvisible() run when the
 * fragment's tab shows and hides.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    private Unbinder unbinder;
    /**
     * True between a visible and an invisible dispatch; read by isSupportVisible.
     */
    private boolean supportVisible;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    public void onSupportVisible() {
    }

    /**
     * Sets the status bar for this fragment; called each time it shows.
     */
    public void initTitleBar() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    private void dispatchVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            // The title bar is set first, so onSupportVisible runs after it each time the fragment
            // shows.
            initTitleBar();
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    public void onSupportInvisible() {
    }

    public void showLoadDialog(String message) {
        // Uses the host's single dialog, so fragments of one activity share it and one dismiss
        // closes it for all.
        mActivity.showLoadDialog(message);
    }

    public void dismissLoadDialog() {
        mActivity.dismissLoadDialog();
    }

    public void startActivity(Class<?> cls) {
        mActivity.startActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        mActivity.startActivity(cls, bundle);
    }

    /**
     * Opens cls for a result that comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity, so such hosts cannot use
        // this base.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden by a tab switch gets no visible call on resume; with tab A shown and
        // tab B hidden, only A's onSupportVisible runs.
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While not resumed, a hide or show is ignored; onResume later dispatches using the hidden
        // state at that time.
        if (!isResumed()) {
            return;
        }
        dispatchVisible(!hidden);
    }

    /** Unbinds the views only now: screens use them in their own onDestroy (e.g. the map's). */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if no view was ever created, for example when the fragment is destroyed before
        // onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
