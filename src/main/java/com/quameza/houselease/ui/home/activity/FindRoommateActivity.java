/*
 * Lets the logged-in user fill in and submit a find-roommate request: intended area, check-in
 * date, number of people, roommate sex, occupation, budget and memo. initData shows the user's
 * avatar, nickname and sex, fills the sex choices, and loads any saved request to prefill the
 * form. The date picker and the bottom sex list each update both the visible text and the value
 * kept for submitting. On commit the area is required, the other values are sent only when
 * non-empty, and success shows a FindRoommatePop. UserInfo must be non-null before this screen
 * opens, because initData and commit read it directly.
 */
package com.quameza.houselease.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.TimePickerUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.model.FindRoommateBean;
import com.quameza.houselease.ui.home.view.FindRoommatePop;
import com.quameza.houselease.ui.main.callback.OnBottomPopClickCallback;
import com.quameza.houselease.ui.main.view.BottomPop;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindRoommateActivity extends BaseActivity implements OnBottomPopClickCallback {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.my_sex)
    TextView mMySex;
    @BindView(R.id.et_place)
    AppCompatEditText mEtPlace;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.et_people)
    AppCompatEditText mEtPeople;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.et_office)
    AppCompatEditText mEtOffice;
    @BindView(R.id.et_price)
    AppCompatEditText mEtPrice;
    @BindView(R.id.et_mark)
    AppCompatEditText mEtMark;
    /**
     * The current instance is passed into TimePickerUtils on each date tap and replaced by the one
     * it returns. The confirm listener then reads this instance.
     */
    private TimePickerView timePickerView;
    /**
     * Shows sexList and reports the chosen index back through onBottomPopClick, because this
     * activity is its callback.
     */
    private BottomPop<String> bottomPop;
    /**
     * Localized labels in the fixed order man, woman, secret. onBottomPopClick matches them by
     * text.
     */
    private List<String> sexList = new ArrayList<>();
    /**
     * Code sent as roommateSex: 1 for man, 2 for woman, 3 for anything else. It starts at 2 until
     * loaded data or a pick changes it.
     */
    private int sexNum = 2;
    /**
     * Check-in date sent as checkinTime, always yyyy-MM-dd whatever the display language.
     */
    private String checkinTime;

    @Override
    public void initView() {
        // This activity serves as both the context and the click callback for the sex list.
        bottomPop = new BottomPop<>(this, this);
    }

    @Override
    public void initData() {
        GlideUtils.loadHeadImage(this, UserInfo.getUserInfos().getHeadImg(), mImg);

        mName.setText(UserInfo.getUserInfos().getNickName());
        mMySex.setText(UserInfo.getUserInfos().getUserSex());

        // Cleared before filling, so the list holds exactly these three labels even if initData
        // runs again.
        sexList.clear();
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));
        sexList.add(getString(R.string.srcret));

        // The loading dialog stays up until the saved request returns. Both callbacks dismiss it.
        showLoadDialog("");

        HttpRequest.findRoommateWrite(this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<FindRoommateBean>() {
            @Override
            public void onSuccess(FindRoommateBean findRoommateBean, String msgcn, String msgen) {
                dismissLoadDialog();

                mEtPlace.setText(findRoommateBean.getRoommateBean().getIntentionArea());
                // The shown date follows the language, but checkinTime keeps getCheckinTime. A
                // submit therefore sends that value unchanged unless a new date is picked.
                mTime.setText(App.LANGUAGE == 2 ? findRoommateBean.getRoommateBean().getCheckinTime() : findRoommateBean.getRoommateBean().getCheckinTimeEn());
                checkinTime = findRoommateBean.getRoommateBean().getCheckinTime();
                mEtPeople.setText(findRoommateBean.getRoommateBean().getCheckinPerson());
                mSex.setText(App.LANGUAGE == 2 ? findRoommateBean.getRoommateBean().getRoommateSex() : findRoommateBean.getRoommateBean().getRoommateSexEn());
                mEtOffice.setText(findRoommateBean.getRoommateBean().getRoommateOccupation());
                mEtPrice.setText(findRoommateBean.getRoommateBean().getBudget());
                mEtMark.setText(findRoommateBean.getRoommateBean().getMemo());

                // Maps the loaded sex label back to its code: "女" (woman) gives 2, "男" (man) gives
                // 1, and anything else gives 3. Without this, an untouched sex field would submit
                // the default 2.
                if(findRoommateBean.getRoommateBean().getRoommateSex().equals("女")){
                    sexNum = 2;
                }else if(findRoommateBean.getRoommateBean().getRoommateSex().equals("男")){
                    sexNum = 1;
                }else{
                    sexNum = 3;
                }

            }

            @Override
            public void onFail(int code, String msgcn, String msgen) {
                dismissLoadDialog();
                ToastUtil.showToast(FindRoommateActivity.this, App.LANGUAGE == 2 ? msgcn : msgen);

            }
        });

    }

    @OnClick({R.id.rl_time, R.id.rl_sex, R.id.commit})
    public void onCliced(View view) {

        switch (view.getId()) {
            case R.id.rl_time:
                // The picker is reused across taps. It goes into TimePickerUtils and the returned
                // instance replaces it, so the confirm listener below acts on the instance that is
                // shown.
                timePickerView = TimePickerUtils.initCustomTimePicker(timePickerView, this, getString(R.string.find_roommate_intent_time), true, true, true, false, false, false,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date data, View v) {
                                // Display format depends on language. For example, day 5 of month
                                // 3 of year Y shows as Y-03-05 or 05-03-Y, while checkinTime
                                // always stores Y-03-05.
                                mTime.setText(TimeDateUtils.formatDate(data.getTime(), App.LANGUAGE == 2 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
                                checkinTime = TimeDateUtils.formatDate(data.getTime(), "yyyy-MM-dd");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the picked date to onTimeSelect before the
                                // picker is dismissed. Dismissing first would lose the choice.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                timePickerView.show();
                break;
            case R.id.rl_sex:
                // The keyboard is hidden before the labels are handed to the bottom list, so it
                // does not cover the list.
                RxKeyboardTool.hideSoftInput(this);
                bottomPop.setDatas(sexList);
                break;
            case R.id.commit:
                // The intended area is the only required field. Everything below it is optional.
                if (TextUtils.isEmpty(mEtPlace.getText().toString())) {
                    ToastUtil.showToast(this, "请输入意向区域");
                } else {
                    showLoadDialog(getString(R.string.commit_ing));
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserInfo.getUserInfos().getUserId());
                    map.put("intentionArea", mEtPlace.getText().toString());
                    // Blank optional fields are left out of the map entirely, so the server gets
                    // no key rather than an empty string.
                    if (!TextUtils.isEmpty(checkinTime)) {
                        map.put("checkinTime", checkinTime);
                    }
                    if (!TextUtils.isEmpty(mEtPeople.getText().toString())) {
                        map.put("checkinPerson", mEtPeople.getText().toString());
                    }
                    // Presence is judged by the displayed sex text, but the value sent is the
                    // numeric sexNum. For example, a picked woman label sends "2".
                    if (!TextUtils.isEmpty(mSex.getText().toString())) {
                        map.put("roommateSex", sexNum + "");
                    }
                    if (!TextUtils.isEmpty(mEtOffice.getText().toString())) {
                        map.put("roommateOccupation", mEtOffice.getText().toString());
                    }
                    if (!TextUtils.isEmpty(mEtPrice.getText().toString())) {
                        map.put("budget", mEtPrice.getText().toString());
                    }
                    if (!TextUtils.isEmpty(mEtMark.getText().toString())) {
                        map.put("memo", mEtMark.getText().toString());
                    }
                    HttpRequest.findRoommate(this, map, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s, String msgcn, String msgen) {
                            dismissLoadDialog();
                            // On success the form stays filled and a FindRoommatePop is shown. On
                            // failure only the message appears.
                            new FindRoommatePop(FindRoommateActivity.this).showPopupWindow();
                        }

                        @Override
                        public void onFail(int code, String msgcn, String msgen) {
                            dismissLoadDialog();
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(FindRoommateActivity.this, msgcn);
                            } else {
                                ToastUtil.showToast(FindRoommateActivity.this, msgen);
                            }

                        }
                    });
                }


                break;
        }
    }

    @Override
    public void onBottomPopClick(int pos) {
        // Compares the picked label with the current language's strings, so the code follows the
        // label text, not its position in the list.
        if (sexList.get(pos).equals(getString(R.string.man))) {
            sexNum = 1;
        } else if (sexList.get(pos).equals(getString(R.string.woman))) {
            sexNum = 2;
        } else {
            sexNum = 3;
        }
        // The chosen label is shown as picked, while sexNum holds the code that will be sent.
        mSex.setText(sexList.get(pos));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_roommate;
    }
}
