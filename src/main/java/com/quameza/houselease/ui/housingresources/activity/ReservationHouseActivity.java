/*
 * Shows a room summary and a booking form, then submits a viewing reservation. initView reads the
 * intent, taking either a serialized room bean when type is 1 or separate string extras, and
 * prefills name and phone from the stored user. initData then fills the summary from whichever
 * source was chosen, so it must run after initView. Picking a date stores it both for display and
 * for the request; the reserve button validates the form before calling HttpRequest.reservation. A
 * successful request opens SomethingPop, whose right-hand callback closes this activity.
 */
package com.quameza.houselease.ui.housingresources.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quameza.houselease.common.utils.EditFilterUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.TimePickerUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.housingresources.callback.OnSomethingPopCallback;
import com.quameza.houselease.ui.housingresources.model.HouseDetailBean;
import com.quameza.houselease.ui.housingresources.view.SomethingPop;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 房子详情的预约看房
 */
public class ReservationHouseActivity extends BaseActivity implements OnSomethingPopCallback {

    @BindView(R.id.img)
    RoundedImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.place)
    TextView mPlace;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.et_name)
    AppCompatEditText mEtName;
    @BindView(R.id.et_phone)
    AppCompatEditText mEtPhone;
    @BindView(R.id.tx_look_time)
    TextView mTxLookTime;
    @BindView(R.id.et_memo)
    AppCompatEditText mEtMemo;

    /**
     * Passed into TimePickerUtils on each tap and replaced by its return value; the confirm
     * listener reads this field, so it must hold the picker currently shown.
     */
    private TimePickerView timePickerView;
    private String lookTime;//提交的看房时间，始终为 yyyy-MM-dd

    private int type;

    /**
     * Set only when type is 1; otherwise it stays null and the room string fields below supply the
     * same data.
     */
    private HouseDetailBean.RoomDetailsBeanBean roomDetailsBeanBean;

    /**
     * Filled from extras only when type is not 1; each stays null if its extra is absent.
     */
    private String roomName;
    private String roomNameEn;
    private String roomDescrip;
    private String roomDescripEn;
    private String roomPrice;
    private String roomImg;
    private String roomLable;
    private String roomLableEn;
    private String roomArea;
    private String roomType;

    private String roomId;
    private String houseId;

    private SomethingPop somethingPop;


    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);//1 传入房间bean 其他 逐项传入房间信息
        roomId = getIntent().getStringExtra("roomId");//房间id
        houseId = getIntent().getStringExtra("houseId");//房子id

        //默认昵称 leader user 时不填入姓名
        if (UserInfo.getUserInfos().getNickName().equals("leader user")) {
            mEtName.setText("");
        } else {
            mEtName.setText(UserInfo.getUserInfos().getNickName());
        }
        // The phone is prefilled in every case, even when the name is left blank.
        mEtPhone.setText(UserInfo.getUserInfos().getUserPhone());

        if (type == 1) {
            roomDetailsBeanBean = (HouseDetailBean.RoomDetailsBeanBean) getIntent().getSerializableExtra("houseBean");
        } else {
            roomImg = getIntent().getStringExtra("roomImg");
            roomName = getIntent().getStringExtra("roomName");
            roomNameEn = getIntent().getStringExtra("roomNameEn");
            roomArea = getIntent().getStringExtra("roomArea");
            roomType = getIntent().getStringExtra("roomType");
            roomDescrip = getIntent().getStringExtra("roomDescrip");
            roomDescripEn = getIntent().getStringExtra("roomDescripEn");
            roomPrice = getIntent().getStringExtra("roomPrice");
            roomLable = getIntent().getStringExtra("roomLable");
            roomLableEn = getIntent().getStringExtra("roomLableEn");
        }
        // This activity is the popup's callback, so its onSomethingRight is what ends the screen
        // after a booking.
        somethingPop = new SomethingPop(this, this);
    }

    @Override
    public void initData() {
        if (type == 1) {
            // Image strings may hold several semicolon-separated paths and only the first is
            // loaded, e.g. "a.jpg;b.jpg" loads "a.jpg". An empty or null string skips loading and
            // leaves the view's default.
            if (!TextUtils.isEmpty(roomDetailsBeanBean.getRoomImg()))
                GlideUtils.loadImage(this, roomDetailsBeanBean.getRoomImg().split(";")[0], mImg);
        } else {
            if (!TextUtils.isEmpty(roomImg))
                GlideUtils.loadImage(this, roomImg.split(";")[0], mImg);
        }

        // LANGUAGE 2 selects the non-En name and any other value the En name; the inner test picks
        // the bean or the extras by type.
        mName.setText(App.LANGUAGE == 2 ?
                (type == 1 ? roomDetailsBeanBean.getRoomName() : roomName) :
                (type == 1 ? roomDetailsBeanBean.getRoomNameEn() : roomNameEn));

        // Area and price have no language variants, so only type decides their source.
        mArea.setText((type == 1 ? roomDetailsBeanBean.getRoomArea() : roomArea));
        mPlace.setText((App.LANGUAGE == 2 ?
                (type == 1 ? roomDetailsBeanBean.getDescription() : roomDescrip) :
                (type == 1 ? roomDetailsBeanBean.getDescriptionEn() : roomDescripEn)));

        mPrice.setText((type == 1 ? roomDetailsBeanBean.getLeasePrice() : roomPrice));
        // The list always ends with exactly three entries: real labels first, with fixed defaults
        // filling any gap.
        List<String> list = new ArrayList<>();
        String[] labels;
        if (App.LANGUAGE == 2) {
            // A value of only semicolons such as ";;" splits to an empty array, so it is treated
            // as empty and gets all three defaults instead of reaching labels[0] with nothing in
            // it.
            if (TextUtils.isEmpty((type == 1 ? roomDetailsBeanBean.getRoomLable() : roomLable)) || (type == 1 ? roomDetailsBeanBean.getRoomLable() : roomLable).matches(";+")) {
                list.add("游泳池");
                list.add("供暖");
                list.add("临近地铁站");
            } else {
                // Example: "Pool" gives [Pool, 供暖, 临近地铁站] and "Pool;Gym" gives [Pool, Gym, 临近地铁站];
                // four or more labels keep only the first three. Split drops trailing empty parts,
                // so "Pool;" counts as one label.
                labels = (type == 1 ? roomDetailsBeanBean.getRoomLable() : roomLable).split(";");
                if (labels.length == 1) {
                    list.add(labels[0]);
                    list.add("供暖");
                    list.add("临近地铁站");
                } else if (labels.length == 2) {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add("临近地铁站");
                } else {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add(labels[2]);
                }
            }
        } else {
            // The same rules as above, applied to the En labels with English defaults.
            if (TextUtils.isEmpty((type == 1 ? roomDetailsBeanBean.getRoomLableEn() : roomLableEn)) || (type == 1 ? roomDetailsBeanBean.getRoomLableEn() : roomLableEn).matches(";+")) {
                list.add("Swimming Pool");
                list.add("Heating");
                list.add("Subway");
            } else {
                labels = (type == 1 ? roomDetailsBeanBean.getRoomLableEn() : roomLableEn).split(";");
                if (labels.length == 1) {
                    list.add(labels[0]);
                    list.add("Heating");
                    list.add("Subway");
                } else if (labels.length == 2) {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add("Subway");
                } else {
                    list.add(labels[0]);
                    list.add(labels[1]);
                    list.add(labels[2]);
                }
            }
        }


        // Colors follow position: the first tag one color, the second another, every later
        // position the third, so with three tags each looks different. The pressed color equals
        // the normal color, so tapping shows no change.
        TagAdapter tagAdapter = new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RadiusTextView view = (RadiusTextView) LayoutInflater.from(ReservationHouseActivity.this).inflate(R.layout.item_home_tag, parent, false);
                view.setText(s);
                if (position == 0) {
                    view.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_b7df4e));
                    view.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.color_b7df4e));
                } else if (position == 1) {
                    view.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_fe9d7e));
                    view.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.color_fe9d7e));
                } else {
                    view.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_f5c86e));
                    view.getDelegate().setBackgroundPressedColor(getResources().getColor(R.color.color_f5c86e));
                }
                return view;
            }
        };
        mFlow.setClickabled(false);
        mFlow.setCheckabled(false);
        mFlow.setAdapter(tagAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_house;
    }

    /**
     * Both the time row and the reserve button land here; the view id decides the branch.
     */
    @OnClick({R.id.rl_look_time, R.id.reservation_now})
    public void onclicked(View v) {
        switch (v.getId()) {
            case R.id.rl_look_time://选择看房时间
                // The returned picker replaces the field, so the confirm listener below, which
                // reads timePickerView, acts on the picker just shown.
                timePickerView = TimePickerUtils.initCustomTimePicker(timePickerView
                        , ReservationHouseActivity.this
                        , getString(R.string.toast_look_time)
                        , true, true, true,
                        false, false, false
                        , new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The shown date follows the language; the request always sends
                                // yyyy-MM-dd.
                                mTxLookTime.setText(TimeDateUtils.formatDate(date.getTime()
                                        , App.LANGUAGE == 2 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
                                lookTime = TimeDateUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the selected date to the onTimeSelect listener
                                // above, which sets both the label and lookTime, before the picker
                                // closes.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                timePickerView.show();
                break;

            case R.id.reservation_now://立即预约
                // Checks run in order and stop at the first failure with its own toast: empty
                // name, empty phone, no date, then phone format, so an empty phone gets the empty
                // message rather than the format one.
                RxKeyboardTool.hideSoftInput(this);
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_name));
                    return;
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_phone));
                    return;
                }
                // The label is set in the same listener as lookTime, so a non-empty label means
                // lookTime is filled.
                if (TextUtils.isEmpty(mTxLookTime.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_look_time));
                    return;
                }
                if (!EditFilterUtil.stringFilter(3, mEtPhone.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_phone_geshi));
                    return;
                }
                // Both callbacks dismiss the loading dialog, so it does not stay up after either
                // outcome.
                showLoadDialog("");
                HttpRequest.reservation(this, UserInfo.getUserInfos().getUserId(), mEtName.getText().toString()
                        , mEtPhone.getText().toString(), roomId, houseId
                        , lookTime, mEtMemo.getText().toString(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String result, String msg, String msgEn) {
                                dismissLoadDialog();
                                // The popup stays open until its right action calls
                                // onSomethingRight.
                                somethingPop.initContract(4);
                            }

                            @Override
                            public void onFail(int errCode, String message, String messageEn) {
                                dismissLoadDialog();
                                // LANGUAGE 2 shows message, otherwise messageEn, matching the
                                // field choice in initData.
                                ToastUtil.showToast(ReservationHouseActivity.this, App.LANGUAGE == 2 ? message : messageEn);
                            }
                        });
                break;

        }
    }

    @Override
    public void onSomethingRight() {
        // Reached from the success popup; it finishes the activity once a reservation has gone
        // through.
        finishActivity();
    }
}
