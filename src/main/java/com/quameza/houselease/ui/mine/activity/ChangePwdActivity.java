/*
 * Screen where a signed-in user changes their password: three text fields collect the old password
 * and the new one twice, and onClicked either validates and submits them or toggles whether one of
 * the two new-password fields shows its text. Validation runs in a fixed order: empty fields
 * first, then the stringFilter mode 2 check on the old, new and repeat entries, then equality of
 * the two new entries. It stops at the first failure with a toast. Only when every check passes
 * does it show a loading dialog and call HttpRequest.changePwd. The server message, picked by
 * App.LANGUAGE, is shown on either outcome, and success closes the screen.
 */
package com.quameza.houselease.ui.mine.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.EditFilterUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

public class ChangePwdActivity extends BaseActivity {

    /**
     * Old password entry; unlike the two new-password fields it has no show/hide toggle.
     */
    @BindView(R.id.et_old)
    AppCompatEditText mEtOld;
    @BindView(R.id.et_new)
    AppCompatEditText mEtNew;
    @BindView(R.id.et_new_again)
    AppCompatEditText mEtNewAgain;
    /**
     * Eye icons beside the new-password fields; each image is swapped to match whether its paired
     * field's text is visible.
     */
    @BindView(R.id.img_new)
    ImageView mImgNew;
    @BindView(R.id.img_new_again)
    ImageView mImgNewAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.commit, R.id.img_new, R.id.img_new_again})
    public void onClicked(View v) {
        switch (v.getId()) {
            // All three emptiness checks show the same toast_pwd message, so the user is not told
            // which field is blank.
            case R.id.commit:
                if (TextUtils.isEmpty(mEtOld.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_pwd));
                } else {
                    if(TextUtils.isEmpty(mEtNew.getText().toString())){
                        ToastUtil.showToast(this, getString(R.string.toast_pwd));
                    }else{
                        if(TextUtils.isEmpty(mEtNewAgain.getText().toString())){
                            ToastUtil.showToast(this, getString(R.string.toast_pwd));
                        }else{

                            // The old password must pass the same stringFilter rule (mode 2)
                            // as the new ones. A stored password that fails this rule cannot be
                            // changed from this screen.
                            if(EditFilterUtil.stringFilter(2,mEtOld.getText().toString())){
                                if(EditFilterUtil.stringFilter(2,mEtNew.getText().toString())){
                                    if(EditFilterUtil.stringFilter(2,mEtNewAgain.getText().toString())){
                                        // Exact, case-sensitive comparison of the two new entries;
                                        // for example "abc123" against "abc124" can pass the
                                        // filter and still end here with toast_twice_pwd.
                                        if(mEtNew.getText().toString().equals(mEtNewAgain.getText().toString())){
                                            // The dialog is dismissed in both callbacks, so every
                                            // outcome of the request clears it.
                                            showLoadDialog("");
                                            // Argument order is user id, then the new password,
                                            // then the old one; the user id comes from
                                            // UserInfo.getUserInfos().
                                            HttpRequest.changePwd(this,UserInfo.getUserInfos().getUserId(),mEtNew.getText().toString(),mEtOld.getText().toString()
                                                    , new HttpCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String data, String msgZh, String msgEn) {
                                                            dismissLoadDialog();
                                                            // App.LANGUAGE == 2 picks the Chinese server message
                                                            // and any other value the English one; the screen
                                                            // closes only on success.
                                                            ToastUtil.showToast(ChangePwdActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                                                            finishActivity();
                                                        }

                                                        @Override
                                                        public void onFail(int errCode, String msgZh, String msgEn) {
                                                            dismissLoadDialog();
                                                            // On failure the screen stays open with the entered
                                                            // text, so the user can correct it and submit again.
                                                            ToastUtil.showToast(ChangePwdActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                                                        }
                                                    });
                                        }else{
                                            ToastUtil.showToast(this, getString(R.string.toast_twice_pwd));
                                        }
                                    }else{
                                        ToastUtil.showToast(this, getString(R.string.toast_pwd_geshi));
                                    }
                                }else{
                                    ToastUtil.showToast(this, getString(R.string.toast_pwd_geshi));
                                }
                            }else{
                                ToastUtil.showToast(this, getString(R.string.toast_pwd_geshi));
                            }

                        }
                    }
                }
                break;
            case R.id.img_new:
                // Only the exact combination TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts
                // as hidden; any other input type, including the visible variant, falls to the
                // else branch and is masked again, so taps alternate between the two states.
                if (mEtNew.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    mImgNew.setImageResource(R.mipmap.icon_change_pwd_show);
                    mEtNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mImgNew.setImageResource(R.mipmap.icon_change_pwd_hide);
                    mEtNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character; an empty field is skipped because there is nothing to place it after.
                if (!TextUtils.isEmpty(mEtNew.getText().toString()))
                    mEtNew.setSelection(mEtNew.getText().toString().length());
                break;
            case R.id.img_new_again:
                // Same toggle as above, applied to the repeat field and its own icon.
                if (mEtNewAgain.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    mImgNewAgain.setImageResource(R.mipmap.icon_change_pwd_show);
                    mEtNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mImgNewAgain.setImageResource(R.mipmap.icon_change_pwd_hide);
                    mEtNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                if (!TextUtils.isEmpty(mEtNewAgain.getText().toString()))
                    mEtNewAgain.setSelection(mEtNewAgain.getText().toString().length());
                break;
        }
    }
}
