/*
 * Form where a user enters a consignee, a phone number, a province/city/area choice and a detailed
 * address. initEvents builds nested lists from the asset address_new.json for a three-level
 * picker. It then fills the form from the AddressBean in the intent, or fetches the stored address
 * when there is none. It reads data, which only initData sets, so the intent address is used only
 * when initData has run first. The picker callback and fillAddress both write selectedProvince,
 * selectedCity and selectedArea. saveAddress needs all three, and either hands the address back to
 * ConfirmOrderActivity or sends it through updateDelivery.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.jalrolia.gamepower.utils.GsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.CountryBean;
import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAddressActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    /**
     * The three bean lists are index-aligned: cityList.get(i) holds the cities of province i and
     * areaList.get(i).get(j) holds the areas of city j. The picker needs this alignment to link
     * its columns.
     */
    private List<CountryBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<CountryBean>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountryBean>>> areaList = new ArrayList<>();
    /**
     * Label-only lists with the same nesting as the bean lists above, filled in the same loop.
     */
    private List<String> provinceVal = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityVal = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaVal = new ArrayList<>();
    /**
     * Each selection is a two-element list with the code at index 0 and the label at index 1;
     * fillAddress reads the label with get(1).
     */
    private List<String> selectedProvince;
    private List<String> selectedCity;
    private List<String> selectedArea;
    /**
     * Read from the "id" extra, default 0. When it is 0 and ConfirmOrderActivity sits below this
     * screen, the address is handed back instead of saved; otherwise it is sent as the first
     * argument of updateDelivery.
     */
    private int id;
    private AddressBean data;
    /**
     * Stays 0 unless fillAddress loaded an address with a nonzero address_id; only then is
     * address_id included when saving.
     */
    private int addressId;

    @Override
    protected void initEvents() {
        mTitle.setText("填写收货信息");
        //列表初始化
        List<CountryBean> provinceBeans = GsonUtils.parseList(FormatUtils.readAssetFile(this, "address_new.json"), CountryBean.class);
        provinceList = provinceBeans;
        for (int i = 0; i < provinceBeans.size(); i++) { //遍历省份
            provinceVal.add(provinceBeans.get(i).getLabel());
            ArrayList<CountryBean> cityItem = new ArrayList<>();
            ArrayList<ArrayList<CountryBean>> areaItem = new ArrayList<>();

            ArrayList<String> cityItemValue = new ArrayList<>();
            ArrayList<ArrayList<String>> areaItemValue = new ArrayList<>();

            for (int j = 0; j < provinceBeans.get(i).getChildren().size(); j++){ // 遍历该省份的所有城市
                String cityName = provinceBeans.get(i).getChildren().get(j).getLabel();
                CountryBean cityEntity = provinceBeans.get(i).getChildren().get(j);
                cityItem.add(cityEntity);
                cityItemValue.add(cityName);
                ArrayList<CountryBean> areaArrayList = new ArrayList<>();      //该城市对应地区所有数据
                ArrayList<String> areaArrayListValue = new ArrayList<>();
                // 城市为空时补一个空元素，保证区与市一一对应
                if (provinceList.get(i).getChildren().get(j).getChildren() == null) {
                    areaArrayList.add(new CountryBean());
                    areaArrayListValue.add("");
                } else {
                    for (int k = 0; k < provinceList.get(i).getChildren().get(j).getChildren().size(); k++) {
                        areaArrayList.add(provinceList.get(i).getChildren().get(j).getChildren().get(k));      //添加该城市所有地区数据
                        areaArrayListValue.add(provinceList.get(i).getChildren().get(j).getChildren().get(k).getLabel());
                    }
                }
                areaItem.add(areaArrayList);     //添加该省所有地区数据
                areaItemValue.add(areaArrayListValue);
            }
            cityVal.add(cityItemValue);
            cityList.add(cityItem);
            areaVal.add(areaItemValue);
            areaList.add(areaItem);
        }
        // With no intent address the stored one is fetched; its result lands in fillAddress
        // asynchronously.
        if (data != null) {
            fillAddress(data);
        } else {
            loadAddress();
        }
    }

    private void fillAddress(AddressBean data) {
        // An address_id of 0 counts as no stored address: the form stays empty and addressId stays
        // 0.
        if (data.getAddress_id() == 0) {
            return;
        }
        addressId = data.getAddress_id();
        edtName.setText(data.getConsignee());
        edtPhone.setText(data.getPhone());
        StringBuffer stringBuffer = new StringBuffer();
        if (data.getProvinces() != null) {//省市区赋值
            selectedProvince = data.getProvinces();
            // Index 1 is the label; a provinces list with fewer than two elements would throw
            // here.
            stringBuffer.append(selectedProvince.get(1));
        }
        if (data.getCity() != null) {
            selectedCity = data.getCity();
            stringBuffer.append(" " + selectedCity.get(1));
        }
        if (data.getArea() != null) {
            selectedArea = data.getArea();
            stringBuffer.append(" " + selectedArea.get(1));
        }
        // Assigns the same value as the guarded branch above, so a null provinces list leaves
        // selectedProvince null.
        selectedProvince = data.getProvinces();
        edtCountry.setText(stringBuffer.toString());
        edtAddress.setText(data.getDetailed_address());
    }

    private void returnToConfirmOrder(Map map) {
        Intent intent = new Intent(activityInstance, ConfirmOrderActivity.class);
        // The map is turned into JSON and back into an AddressBean, so its keys must match the
        // bean's fields for values to carry over; the caller has to read result code 11 and the
        // "data" extra.
        intent.putExtra("data", GsonUtils.parseObject(GsonUtils.toJson(map), AddressBean.class));
        setResult(11, intent);
        finish();
    }

    private void loadAddress() {
        showLoading();
        // AutoDispose disposes the subscription at ON_DESTROY, so a response after the screen is
        // destroyed never reaches fillAddress.
        GameApi.getInstance().getAddress()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<AddressBean>() {
                    @Override
                    public void onSuccess(AddressBean data) {
                        fillAddress(data);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initData() {
        // 0 is the default when the caller passes no id.
        id = getIntent().getIntExtra("id", 0);
        data = (AddressBean) getIntent().getSerializableExtra("data");
    }

    @OnClick({R.id.edt_country, R.id.tv_cancel, R.id.tv_affirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_country:
                // The soft keyboard opened by the text fields is closed before the picker appears.
                KeyboardUtils.hideKeyboard(this);
                showAreaPicker();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_affirm:
                saveAddress();
                break;
        }
    }

    /**
     * id 为 0 且上一页是确认订单页时，直接把地址返回给确认订单页
     */
    private boolean tryReturnToOrder(Map map) {
        // Both conditions must hold; with a nonzero id the address is always sent to the server
        // even when coming from the order screen.
        if (id == 0 && ActivityStackManager.getInstance().getPreviousActivity() instanceof ConfirmOrderActivity) {
            returnToConfirmOrder(map);
            return true;
        }
        return false;
    }

    private void saveAddress() {
        String name = edtName.getText().toString();
        String phone = edtPhone.getText().toString();
        String address = edtAddress.getText().toString();
        // The phone check comes before the completeness check, so an invalid phone always gets its
        // own message.
        if (!FormatUtils.isPhoneNumber(phone)) {
            ToastUtil.showShort("请填写正确的电话号码");
            return;
        }
        // Every text field must be non-empty and all three levels selected; a picker choice with
        // an empty city or area nulls that level and lands in the else branch.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)
                && selectedProvince != null && selectedCity != null && selectedArea != null) {
            Map<String, Object> map = new HashMap<>();
            if (addressId != 0) {
                // Sent as a string, while the level selections below are sent as their [code,
                // label] lists.
                map.put("address_id", "" + addressId);
            }
            map.put("consignee", name);
            map.put("phone", phone);
            map.put("provinces", selectedProvince);
            map.put("city", selectedCity);
            map.put("area", selectedArea);
            map.put("detailed_address", address);
            // Every save sends this same fixed zip_code whatever the chosen address.
            map.put("zip_code", "100000");
            // On the hand-back path nothing is sent to the server and no loading dialog is shown.
            if (tryReturnToOrder(map)) {
                return;
            }
            showLoading();
            GameApi.getInstance().updateDelivery("" + id, map)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            // On success the screen below this one is finished as well, and the
                            // dispatch list opens fresh; on error only the dialog closes and the
                            // form stays filled for another try.
                            dismissLoading();
                            ActivityStackManager.getInstance().getPreviousActivity().finish();    //关闭上一个界面
                            finish();       //关闭本界面
                            startActivity(new Intent(activityInstance, DispatchListActivity.class));    //回到发货记录
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        } else {
            ToastUtil.showShort("请填写完整信息");
        }
    }

    private void showAreaPicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // An empty list leaves the label blank; an empty city or area level clears
                        // the earlier selection for that level.
                        String provinceStr = "";
                        // Example: options 2, 0, 1 read provinceList.get(2),
                        // cityList.get(2).get(0) and areaList.get(2).get(0).get(1), and each
                        // non-empty label stores its [code, label] pair. An empty province label
                        // leaves selectedProvince as it was, whereas city and area are nulled.
                        if (provinceList.size() > 0) {
                            provinceStr = provinceList.get(options1).getLabel();
                        }
                        if (!TextUtils.isEmpty(provinceStr)) {
                            List<String> item = new ArrayList<>();
                            item.add("" + provinceList.get(options1).getCode());
                            item.add(provinceList.get(options1).getLabel());
                            selectedProvince = item;
                        }
                        String cityStr = "";
                        if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                            cityStr = cityList.get(options1).get(options2).getLabel();
                        }
                        if (!TextUtils.isEmpty(cityStr)) {
                            List<String> item = new ArrayList<>();
                            item.add("" + cityList.get(options1).get(options2).getCode());
                            item.add(cityList.get(options1).get(options2).getLabel());
                            selectedCity = item;
                        } else {
                            selectedCity = null;
                        }
                        String areaStr = "";
                        // Checking cityList's size before indexing areaList works because both
                        // lists get one entry per province in the same loop.
                        if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                            areaStr = areaList.get(options1).get(options2).get(options3).getLabel();
                        }
                        if (!TextUtils.isEmpty(areaStr)) {
                            List<String> item = new ArrayList<>();
                            item.add("" + areaList.get(options1).get(options2).get(options3).getCode());
                            item.add(areaList.get(options1).get(options2).get(options3).getLabel());
                            selectedArea = item;
                        } else {
                            selectedArea = null;
                        }
                        // Levels are joined with single spaces, so an empty city and area give the
                        // province label followed by two spaces.
                        String s = provinceStr + " " + cityStr + " " + areaStr;
                        edtCountry.setText(s);
                    }
                })
                .setTitleText("城市选择")
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setContentTextSize(20);
        OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
        // A new picker is built on each tap and no starting selection is passed, so the wheels do
        // not reflect the current choice.
        optionsPickerView.setPicker(provinceList, cityList, areaList);
        optionsPickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
