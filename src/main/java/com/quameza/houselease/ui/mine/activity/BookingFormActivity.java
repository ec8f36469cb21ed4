/*
 * Shows one booking form, fetched by the booking id passed in the intent, and lets the tenant add
 * a signature and submit it. initView reads the intent extras and sets up two non-scrolling
 * furniture lists and two popups. initData calls loadBookData, which starts the form, ID-document
 * and deposit requests side by side; once the form arrives, it asks for the company's
 * important-items text using the company id the form carried. Signature state is held in four
 * flags plus userSignImg and saleSignImg, and the form response, onActivityResult and onClicked
 * all read or change them. Submitting sends userSignImg and, on success, sets result code 777 and
 * closes the screen.
 */
package com.quameza.houselease.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.adapter.LiftingLevelAdapter;
import com.quameza.houselease.ui.mine.model.BookFormBean;
import com.quameza.houselease.ui.mine.model.CardInfoBean;
import com.quameza.houselease.ui.mine.model.FormImportBean;
import com.quameza.houselease.ui.mine.model.ReceiptBean;
import com.quameza.houselease.ui.mine.view.BookDepositPop;
import com.quameza.houselease.ui.mine.view.FormImportPop;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定单
 */

public class BookingFormActivity extends BaseActivity {

    @BindView(R.id.shou_time)
    TextView mShouTime;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.card_no)
    TextView mCardNo;
    @BindView(R.id.card_type)
    TextView mCardType;
    @BindView(R.id.et_phone)
    TextView mEtPhone;
    @BindView(R.id.et_place)
    TextView mEtPlace;
    @BindView(R.id.live_time)
    TextView mLiveTime;
    @BindView(R.id.et_xian)
    TextView mEtXian;
    @BindView(R.id.et_people)
    TextView mEtPeople;
    @BindView(R.id.et_price)
    TextView mEtPrice;
    @BindView(R.id.et_deposit)
    TextView mEtDeposit;
    @BindView(R.id.et_men_deposit)
    TextView mEtMenDeposit;
    @BindView(R.id.et_dian_deposit)
    TextView mEtDianDeposit;
    @BindView(R.id.chu_deposit)
    TextView mChuDeposit;
    @BindView(R.id.show_water)
    TextView mShowWater;
    @BindView(R.id.img_fur)
    ImageView mImgFur;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.recycle_fur_no)
    RecyclerView mRecycleFurNo;
    @BindView(R.id.recycle_fur_add)
    RecyclerView mRecycleFurAdd;
    /**
     * Adapters for the original furniture list (No) and the added furniture list (Add); each is
     * built over the matching list field below.
     */
    private LiftingLevelAdapter liftingLevelAdapterNo;
    private LiftingLevelAdapter liftingLevelAdapterAdd;
    private LinearLayoutManager linearLayoutManagerNo;
    private LinearLayoutManager linearLayoutManagerAdd;
    @BindView(R.id.img_zu)
    ImageView mImgZu;
    @BindView(R.id.img_xiao)
    ImageView mImgXiao;
    @BindView(R.id.tx_zu)
    TextView mTxZu;
    @BindView(R.id.tx_xiao)
    TextView mTxXiao;

    /**
     * Backing lists of the two adapters. loadBookData clears and refills them in place and then
     * notifies the adapter, so they must stay the same list objects.
     */
    private List<BookFormBean.BookingDetailsBeanBean.ListFurnitureBean> liftingLevelBeanListNo = new ArrayList<>();
    private List<BookFormBean.BookingDetailsBeanBean.ListFurnitureNewBean> liftingLevelBeanListAdd = new ArrayList<>();
    private FormImportPop formImportPop;
    /**
     * Important-items text from loadFormImport; it is null until that request succeeds and is
     * handed as-is to formImportPop on tap.
     */
    private String strImport;
    /**
     * isSign comes from the intent and is only compared with "2" in initView.
     */
    private String bookingId,isSign;
    private BookDepositPop bookDepositPop;

    /**
     * Expanded state of the two furniture rows. Both start collapsed, and onClicked flips each one
     * together with its arrow icon.
     */
    private boolean isFurShow = false;
    private boolean isAddShow = false;
    /**
     * isZuSign chooses what a tap on the tenant signature row does: true previews, false opens
     * SignActivity. canZuSign says a tenant signature image exists to preview. isXiaoSign and
     * canXiaoSign mirror this for the sales signature, though only canXiaoSign is read on tap.
     */
    private boolean isZuSign = false;
    private boolean isXiaoSign = false;
    private boolean canZuSign = false;
    private boolean canXiaoSign = false;

    /**
     * Signature image values, where empty means not signed. userSignImg is what the submit button
     * sends, and it can come from the form response or from SignActivity.
     */
    private String userSignImg = "";
    /**
     * Set as text from the form response. loadFormImport needs it, which is why that request waits
     * for the form.
     */
    private String companyId;
    private String saleSignImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_form;
    }

    @Override
    public void initView() {
        bookingId = getIntent().getStringExtra("bookingId");
        isSign = getIntent().getStringExtra("isSign");

        // Only "2" leaves isZuSign false, so the tenant row opens the signing screen; any other
        // value makes taps preview the stored signature instead. Example: isSign "1" with an empty
        // userSignImg gives a tap that does nothing, since canZuSign is then false.
        if(isSign.equals("2")) {
            isZuSign = false;
        }else {
            isZuSign = true;
        }

        // Vertical scrolling is turned off for both managers so each list does not scroll on its
        // own inside the page.
        linearLayoutManagerNo = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManagerAdd = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        liftingLevelAdapterNo = new LiftingLevelAdapter(liftingLevelBeanListNo);
        liftingLevelAdapterAdd = new LiftingLevelAdapter(liftingLevelBeanListAdd);
        mRecycleFurNo.setLayoutManager(linearLayoutManagerNo);
        mRecycleFurNo.setAdapter(liftingLevelAdapterNo);
        // setFocusable(false) keeps the list from taking focus.
        mRecycleFurNo.setFocusable(false);

        mRecycleFurAdd.setLayoutManager(linearLayoutManagerAdd);
        mRecycleFurAdd.setAdapter(liftingLevelAdapterAdd);
        mRecycleFurAdd.setFocusable(false);
        formImportPop = new FormImportPop(this);
        bookDepositPop = new BookDepositPop(this);
    }

    @Override
    public void initData() {
        loadBookData();
    }

    /**
     * Clears the lists before requesting so a repeat load does not append to old rows. The form,
     * ID-card and deposit requests are all started here and can finish in any order.
     */
    private void loadBookData() {
        showLoadDialog("");
        liftingLevelBeanListNo.clear();
        liftingLevelBeanListAdd.clear();
        HttpRequest.getBookForm(this, bookingId, new HttpCallBack<BookFormBean>() {
            @Override
            public void onSuccess(BookFormBean data, String msgCn, String msgEn) {
                dismissLoadDialog();
                // Every text field comes from getBookingDetailsBean(). String values are trimmed,
                // and numbers are turned into text by appending "".
                mShouTime.setText(data.getBookingDetailsBean().getProceedsTime().trim());
                mEtName.setText(data.getBookingDetailsBean().getName().trim());
                mEtPhone.setText(data.getBookingDetailsBean().getTelPhone().trim());
                mEtPlace.setText(data.getBookingDetailsBean().getAddress().trim());
                mLiveTime.setText(data.getBookingDetailsBean().getHousingTime().trim());
                mEtXian.setText(data.getBookingDetailsBean().getStayTerm() + "");
                mEtPeople.setText(data.getBookingDetailsBean().getPersonCount() + "");
                mEtPrice.setText(data.getBookingDetailsBean().getMonthPay() + "");
                mEtDeposit.setText(data.getBookingDetailsBean().getRentDeposit() + "");
                mEtMenDeposit.setText(data.getBookingDetailsBean().getModcaDeposit() + "");
                mEtDianDeposit.setText(data.getBookingDetailsBean().getElevatorCardDeposit() + "");

                // loadBookDeposit also writes mChuDeposit, so whichever response arrives last sets
                // the shown value.
                mChuDeposit.setText(data.getBookingDetailsBean().getBookAmount() + "");

                userSignImg = data.getBookingDetailsBean().getUserSignImg();
                saleSignImg = data.getBookingDetailsBean().getSaleSignImg();

                // With no tenant signature, the placeholder image shows, the text hides and
                // canZuSign is false, so a preview tap does nothing. A stored signature shows the
                // text instead and enables preview.
                if(TextUtils.isEmpty(userSignImg)) {
                    mTxZu.setVisibility(View.GONE);
                    mImgZu.setVisibility(View.VISIBLE);
                    canZuSign = false;
                }else {
                    canZuSign = true;
                    mTxZu.setVisibility(View.VISIBLE);
                    mImgZu.setVisibility(View.GONE);
                }

                // The sales signature follows the same rule and also sets isXiaoSign.
                if(TextUtils.isEmpty(saleSignImg)) {
                    canXiaoSign = false;
                    isXiaoSign = false;
                    mTxXiao.setVisibility(View.GONE);
                    mImgXiao.setVisibility(View.VISIBLE);
                }else {
                    isXiaoSign = true;
                    canXiaoSign = true;
                    mTxXiao.setVisibility(View.VISIBLE);
                    mImgXiao.setVisibility(View.GONE);
                }

                // A null furniture list leaves that list empty and skips the notify; otherwise
                // every item is copied into the backing list.
                if(data.getBookingDetailsBean().getListFurniture() != null) {
                    for (BookFormBean.BookingDetailsBeanBean.ListFurnitureBean listFurnitureBean : data.getBookingDetailsBean().getListFurniture()) {
                        liftingLevelBeanListNo.add(listFurnitureBean);
                    }
                    liftingLevelAdapterNo.notifyDataSetChanged();
                }

                if(data.getBookingDetailsBean().getListFurnitureNew() != null) {
                    for (BookFormBean.BookingDetailsBeanBean.ListFurnitureNewBean listFurnitureBean : data.getBookingDetailsBean().getListFurnitureNew()) {
                        liftingLevelBeanListAdd.add(listFurnitureBean);
                    }
                    liftingLevelAdapterAdd.notifyDataSetChanged();
                }

                // A getWhiteFuel() value of 1 shows YES; any other value shows NO.
                mShowWater.setText(data.getBookingDetailsBean().getWhiteFuel() == 1 ? "YES" : "NO");
                companyId = data.getBookingDetailsBean().getCompanyId()+"";

                // Chained here because companyId is only known after this response.
                loadFormImport();
            }
            @Override
            public void onFail(int errorCode, String msgCn, String msgEn) {
                dismissLoadDialog();
                ToastUtil.showToast(BookingFormActivity.this, msgCn);
                finishActivity();
            }
        });
        loadBookCardInfo();
        loadBookDeposit();
    }

    /**
     * Only the first entry of getBookingPapersBean() is shown, and an empty list blanks both
     * fields. A failure shows msgCn but leaves the screen open.
     */
    private void loadBookCardInfo() {
        HttpRequest.getBookCard(this, bookingId, new HttpCallBack<CardInfoBean>() {
            @Override
            public void onSuccess(CardInfoBean data, String msgCn, String msgEn) {
                if(data.getBookingPapersBean().size() > 0) {
                    mCardNo.setText(data.getBookingPapersBean().get(0).getPapersNumber());
                    mCardType.setText(data.getBookingPapersBean().get(0).getPermitTypeName());
                }else {
                    mCardNo.setText("");
                    mCardType.setText("");
                }

            }
            @Override
            public void onFail(int errorCode, String msgCn, String msgEn) {
                ToastUtil.showToast(BookingFormActivity.this, msgCn);
            }
        });
    }

    /**
     * A failure is ignored, leaving the amount that the form response set.
     */
    private void loadBookDeposit() {
        HttpRequest.getBookDeposit(this, bookingId, new HttpCallBack<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean data, String msgCn, String msgEn) {
                mChuDeposit.setText(data.getBookingBillBean().getBookAmount()+"");
            }
            @Override
            public void onFail(int errorCode, String msgCn, String msgEn) {
            }
        });
    }

    private void loadFormImport() {
        HttpRequest.getFormImport(this, companyId, new HttpCallBack<FormImportBean>() {
            @Override
            public void onSuccess(FormImportBean data, String msgCn, String msgEn) {
                strImport = data.getImportantTtems();
            }
            @Override
            public void onFail(int errorCode, String msgCn, String msgEn) {
            }
        });
    }

    /**
     * ClickUtil.isFastClick adds a second guard on top of the binding's debouncing listeners.
     */
    @OnClick({R.id.rl_fur, R.id.importent, R.id.fur_add, R.id.sure, R.id.rl_zu_sign, R.id.rl_sale_sign})
    public void onClicked(View view) {
        if(ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_fur:
                // A tap toggles between collapsed (next arrow, list GONE) and expanded (down
                // arrow, list VISIBLE); the fur_add branch below works the same way for the added
                // list.
                if(isFurShow) {
                    mImgFur.setImageResource(R.mipmap.icon_housing_detail_next);
                    isFurShow = false;
                    mRecycleFurNo.setVisibility(View.GONE);
                }else {
                    mImgFur.setImageResource(R.mipmap.icon_next_down);
                    isFurShow = true;
                    mRecycleFurNo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fur_add:
                if(isAddShow) {
                    mImgAdd.setImageResource(R.mipmap.icon_housing_detail_next);
                    isAddShow = false;
                    mRecycleFurAdd.setVisibility(View.GONE);
                }else {
                    mImgAdd.setImageResource(R.mipmap.icon_next_down);
                    isAddShow = true;
                    mRecycleFurAdd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.importent:
                // strImport may still be null if loadFormImport has not succeeded yet.
                formImportPop.setDatas(strImport);
                break;
            case R.id.rl_zu_sign:
                // There are three outcomes. If isZuSign and canZuSign are both true, userSignImg
                // is previewed. If isZuSign is true but canZuSign is false, nothing happens. If
                // isZuSign is false, SignActivity opens with request code 777, and
                // onActivityResult handles its reply.
                if(isZuSign) {
                    if(canZuSign) {
                        bookDepositPop.initSign(userSignImg);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", getString(R.string.user_sign));
                    startActivityForResult(SignActivity.class, bundle, 777);
                }
                break;
            case R.id.rl_sale_sign:
                // Shows the sales signature as a one-item list in bookDepositPop; without a
                // signature the tap does nothing.
                if(canXiaoSign) {
                    List<String> datas = new ArrayList<>();
                    datas.add(saleSignImg);
                    bookDepositPop.setDatas(datas, false);
                }
                break;
            case R.id.sure:
                // Submission needs a tenant signature; without one, only a hint is shown.
                if(TextUtils.isEmpty(userSignImg)) {
                    ToastUtil.showToast(this, getString(R.string.hint_no_sign));
                }else {
                    showLoadDialog("");
                    HttpRequest.bookWrite(this, userSignImg, bookingId, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgCn, String msgEn) {
                            dismissLoadDialog();
                            // Picks msgCn only when App.LANGUAGE is 2 and msgEn otherwise; the
                            // failure branch makes the same choice.
                            ToastUtil.showToast(BookingFormActivity.this, App.LANGUAGE != 2 ? msgEn : msgCn);
                            // Result code 777 is set only on success, just before closing; on
                            // failure the screen stays open.
                            setResult(777);
                            finishActivity();
                        }
                        @Override
                        public void onFail(int errorCode, String msgCn, String msgEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(BookingFormActivity.this, App.LANGUAGE != 2 ? msgEn : msgCn);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 777; the signature image comes back in
        // the "img" extra.
        if(requestCode == 777 && resultCode == 777) {
            userSignImg = data.getStringExtra("img");
            if(TextUtils.isEmpty(userSignImg)) {
                // An empty result puts the row back into signing mode. A non-empty one switches
                // later taps to the preview branch, which previews the returned signature.
                isZuSign = false;
                mTxZu.setVisibility(View.GONE);
                mImgZu.setVisibility(View.VISIBLE);
            }else {
                isZuSign = true;
                canZuSign = true;
                mTxZu.setVisibility(View.VISIBLE);
                mImgZu.setVisibility(View.GONE);
            }
        }
    }
}
