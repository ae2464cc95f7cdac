/*
 * Screen that links a phone number to the current user. The phone field's watcher unlocks the
 * get-code button only at exactly 11 characters that pass FormatUtils.isPhoneNumber. Tapping that
 * button opens CaptchaWebActivity; when it returns result code 17, its two extras are sent with
 * the phone to request an SMS code while the countdown locks the button. The code field's watcher
 * unlocks the bind button at codeLength characters. bindPhone then posts phone and code, updates
 * the stored user, broadcasts on RxBus and closes the screen.
 */
package com.jalrolia.gamepower.module.bind_phone;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;


import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.module.account.CaptchaWebActivity;
import com.jalrolia.gamepower.utils.CountdownTimer;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：绑定手机页面
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_bind_phone_num)
    EditText et_bind_phone_num;
    @BindView(R.id.iv_bind_phone_clear)
    ImageView iv_bind_phone_clear;
    @BindView(R.id.et_bind_code)
    EditText et_bind_code;
    @BindView(R.id.iv_bind_code_clear)
    ImageView iv_bind_code_clear;
    @BindView(R.id.tv_bind_get_code)
    TextView tv_bind_get_code;
    @BindView(R.id.tv_bind_btn)
    TextView tv_bind_btn;

    /**
     * Required code length. The code watcher enables binding, and the bind click accepts the
     * input, only at exactly this many characters: 4 enables, while 3 or 5 disables.
     */
    private int codeLength = 4;
    /**
     * Null until initEvents runs, so onActivityResult relies on initEvents having run before any
     * captcha result arrives.
     */
    private CountdownTimer countDownHelper;

    @Override
    protected Presenter createPresenter() {
        // No presenter: both network calls are made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initEvents() {
        // Built with 60 and 1000. The listener locks the get-code button on start and rewrites its
        // label from getRemainingCount on each run. On finish it sets a fixed label and unlocks
        // the button.
        countDownHelper = new CountdownTimer(60, 1000, new CountdownTimer.TimerListener() {
            @Override
            public void onStart() {
                setGetCodeEnabled(false);
            }

            @Override
            public void onFinish() {
                tv_bind_get_code.setText("重新获取");
                setGetCodeEnabled(true);
            }

            @Override
            public void run() {
                tv_bind_get_code.setText(String.format(MyApplication.stringFromRes(R.string.format_verify_code_countdown), countDownHelper.getRemainingCount()));
            }
        });
    }

    @Override
    protected void initData() {
        tv_title.setText("绑定手机号");

        // Hides the keyboard before finishing so it is not left open over the previous screen.
        iv_return.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(BindPhoneActivity.this);
            finish();
        });

        et_bind_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon fades in only when it changes from hidden, so typing more
                // characters does not replay the animation.
                if (s.toString().length() > 0) {
                    if (iv_bind_phone_clear.getVisibility() != View.VISIBLE) {
                        iv_bind_phone_clear.setVisibility(View.VISIBLE);
                        iv_bind_phone_clear.startAnimation(FadeAnimations.getFadeIn());
                    }
                    // Get-code is enabled only at exactly 11 characters that also pass
                    // isPhoneNumber. An invalid 11-character entry disables it and shows a toast.
                    // Any other length disables it silently; for example, 10 digits just locks the
                    // button.
                    if (s.toString().length() == 11) {
                        if (FormatUtils.isPhoneNumber(s.toString())) {
                            setGetCodeEnabled(true);
                        } else {
                            setGetCodeEnabled(false);
                            ToastUtil.showShort("请输入正确的手机号");
                        }
                    } else {
                        setGetCodeEnabled(false);
                    }
                } else {
                    // Emptied field: the icon fades out only if it was visible, and get-code is
                    // locked.
                    if (iv_bind_phone_clear.getVisibility() == View.VISIBLE) {
                        iv_bind_phone_clear.setVisibility(View.GONE);
                        iv_bind_phone_clear.startAnimation(FadeAnimations.getFadeOut());
                    }
                    setGetCodeEnabled(false);
                }
            }
        });
        // Setting empty text re-enters afterTextChanged with an empty string, which hides the icon
        // and locks get-code.
        iv_bind_phone_clear.setOnClickListener(v -> et_bind_phone_num.setText(""));
        et_bind_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (iv_bind_code_clear.getVisibility() != View.VISIBLE) {
                        iv_bind_code_clear.setVisibility(View.VISIBLE);
                        iv_bind_code_clear.startAnimation(FadeAnimations.getFadeIn());
                    }
                    // The bind button follows the code length alone; the phone is checked again
                    // only at click time.
                    if (s.toString().length() == codeLength) {
                        setBindButtonEnabled(true);
                    } else {
                        setBindButtonEnabled(false);
                    }
                } else {
                    if (iv_bind_code_clear.getVisibility() == View.VISIBLE) {
                        iv_bind_code_clear.setVisibility(View.GONE);
                        iv_bind_code_clear.startAnimation(FadeAnimations.getFadeOut());
                    }
                    setBindButtonEnabled(false);
                }
            }
        });
        // Clearing re-runs the code watcher with empty text, which hides this icon and locks the
        // bind button.
        iv_bind_code_clear.setOnClickListener(v -> et_bind_code.setText(""));
        // Opens the captcha first; the SMS request itself is sent from onActivityResult. Request
        // code 0 is not checked on return.
        tv_bind_get_code.setOnClickListener(v -> {
            Intent intent = new Intent(this, CaptchaWebActivity.class);
            startActivityForResult(intent, 0);
        });
        tv_bind_btn.setOnClickListener(v -> {
            // Both fields are rechecked at click time even though the watchers already gate the
            // buttons.
            if (!FormatUtils.isPhoneNumber(et_bind_phone_num.getText().toString())) {
                ToastUtil.showShort("请输入正确的手机号");
                return;
            }
            if (et_bind_code.getText().toString().length() != codeLength) {
                ToastUtil.showShort("请输入正确的验证码");
                return;
            }
            bindPhone(et_bind_phone_num.getText().toString(), et_bind_code.getText().toString());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 triggers the SMS request. Any other result code leaves the button
        // and countdown untouched.
        if (resultCode == 17) {
            String ticket = data.getStringExtra("ticket");
            String randstr = data.getStringExtra("randstr");
            // Reads the phone field's current text. The countdown starts at once without waiting
            // for the request's outcome, so after a failed request only a toast appears while the
            // countdown still runs.
            requestVerifyCode(et_bind_phone_num.getText().toString(), ticket, randstr);
            countDownHelper.start();
        }
    }

    /**
     * Colour, background and enabled state change together so the bind button looks inactive while
     * disabled.
     */
    private void setBindButtonEnabled(boolean enabled) {
        if (enabled) {
            tv_bind_btn.setTextColor(MyApplication.colorFromRes(R.color.font_white));
            tv_bind_btn.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_black));
            tv_bind_btn.setEnabled(true);
        } else {
            tv_bind_btn.setTextColor(MyApplication.colorFromRes(R.color.font_hint));
            tv_bind_btn.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_gray));
            tv_bind_btn.setEnabled(false);
        }
    }

    /**
     * Changes only text colour and enabled state; the background is left as it is.
     */
    private void setGetCodeEnabled(boolean enabled) {
        if (enabled) {
            tv_bind_get_code.setTextColor(MyApplication.colorFromRes(R.color.font_gray));
            tv_bind_get_code.setEnabled(true);
        } else {
            tv_bind_get_code.setTextColor(MyApplication.colorFromRes(R.color.font_hint));
            tv_bind_get_code.setEnabled(false);
        }
    }

    //绑定手机号
    public void bindPhone(final String phone, String code) {
        // Body keys are phone and code. The request runs on an io thread and delivers on the main
        // thread, and AutoDispose ends the subscription at ON_DESTROY so callbacks do not run on a
        // destroyed activity.
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().fetchProfileMap(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Map>() {
                    @Override
                    public void onSuccess(Map bean) {
                        if (bean != null) {
                            // The code entry is read through its string form, so it must print as
                            // a plain integer such as 200. Only 200 stores the phone on the user
                            // and posts both bus events; any other value toasts the server's msg
                            // and posts an empty phone.
                            if (Integer.parseInt(String.valueOf(bean.get("code"))) == 200) {
                                UserManager.getUser().setMember_phone(phone);
                                ToastUtil.showShort("绑定手机号成功");
                                RxBus.get().post("web_login_success", this);
                                RxBus.get().post("update_bind_phone", phone);
                            } else {
                                ToastUtil.showShort((String) bean.get("msg"));
                                RxBus.get().post("update_bind_phone", "");
                            }
                        }
                        // Runs for both outcomes and for a null body, so the screen closes after
                        // any successful reply.
                        KeyboardUtils.hideKeyboard(BindPhoneActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures also close the screen, after the generic failure toast.
                        super.onError(t);
                        ToastUtil.showShort("绑定手机号失败");
                        finish();
                    }
                });
    }

    //发送短信验证码
    public void requestVerifyCode(String phone, String ticket, String random) {
        // Sends the phone plus the captcha's two values under keys phone, ticket and randstr, with
        // the same threading and disposal as bindPhone.
        HashMap map = new HashMap<>();
        map.put("phone", phone);
        map.put("ticket", ticket);
        map.put("randstr", random);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().postSuccessF(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        // Only a false reply shows the failure toast; true or null shows nothing.
                        if (bean != null) {
                            if (!bean) {
                                ToastUtil.showShort("获取验证码失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.showShort("获取验证码失败");
                    }
                });
    }
}
