/*
 * Handles login by phone number and SMS code, with third-party sign-in through
 * UserManager.authorizePlatform, and every login action first checks the agreement checkbox. The
 * watcher on the phone field enables the get-code button only for a valid 11-character number
 * while no countdown is running. The watcher on the code field enables login only at codeLength
 * characters. Getting a code first opens CaptchaWebActivity; its result arrives in
 * onActivityResult, which sends the code through the presenter and starts a countdown. The
 * LoginView callback onLoginSuccess sends new users on to EditNicknameActivity and finishes the
 * login directly for returning users.
 */
package com.jalrolia.gamepower.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.module.account.CaptchaWebActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.CountdownTimer;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.statusbar.StatusBarManager;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.iv_login_close)
    ImageView iv_login_close;
    @BindView(R.id.tv_login_tip)
    TextView tv_login_tip;
    @BindView(R.id.et_login_phone_num)
    EditText et_login_phone_num;
    @BindView(R.id.iv_login_phone_clear)
    ImageView iv_login_phone_clear;
    @BindView(R.id.et_login_code)
    EditText et_login_code;
    @BindView(R.id.iv_login_code_clear)
    ImageView iv_login_code_clear;
    @BindView(R.id.tv_login_get_code)
    TextView tv_login_get_code;
    @BindView(R.id.tv_login_btn)
    TextView tv_login_btn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.iv_login_wechat)
    ImageView iv_login_wechat;
    @BindView(R.id.iv_login_weibo)
    ImageView iv_login_weibo;
    @BindView(R.id.iv_login_qq)
    ImageView iv_login_qq;

    /**
     * The two bracketed titles in this text are found with indexOf to place the clickable spans.
     * Any change to the wording must keep both substrings exactly as they are, or the span offsets
     * break.
     */
    private String aggreementText = "我已阅读并同意《用户协议》和《隐私政策》，未注册的手机号验证后自动创建主掌中宝账户";
    //倒计时工具类
    private CountdownTimer countdownTimer;
    //验证码长度
    private int codeLength = 4;

    //重置获取验证码按钮的状态
    private void setGetCodeEnabled(boolean isEnabled) {
        // The color and the background change together with the enabled flag, so the button's look
        // always matches whether it accepts clicks.
        if (isEnabled) {
            tv_login_get_code.setTextColor(MyApplication.colorFromRes(R.color.font_gray));
            tv_login_get_code.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_line));
            tv_login_get_code.setEnabled(true);
        } else {
            tv_login_get_code.setTextColor(MyApplication.colorFromRes(R.color.font_hint));
            tv_login_get_code.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_hint_line));
            tv_login_get_code.setEnabled(false);
        }
    }

    //重置登录按钮的状态
    private void setLoginButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            tv_login_btn.setTextColor(MyApplication.colorFromRes(R.color.font_white));
            tv_login_btn.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_black));
            tv_login_btn.setEnabled(true);
        } else {
            tv_login_btn.setTextColor(MyApplication.colorFromRes(R.color.font_hint));
            tv_login_btn.setBackground(MyApplication.drawableFromRes(R.drawable.bg_btn_gray));
            tv_login_btn.setEnabled(false);
        }

    }

    /**
     * 检测用户协议框 是否勾选了
     *
     * @return true为勾选了，false为没有勾选
     */
    private boolean checkAgreementChecked() {
        // The selected state of ivAgree serves as the checkbox value, and both ivAgree and tvAgree
        // toggle it. When it is unchecked, the keyboard is also hidden.
        if (ivAgree.isSelected()) {
            return true;
        } else {
            ToastUtil.showShort("请阅读下方协议并勾选");
            KeyboardUtils.hideKeyboard(LoginActivity.this);
            return false;
        }

    }

    @Override
    protected void initEvents() {

        // This timer is not started in this class; onActivityResult replaces it with the one that
        // runs. Without it, the isRunning check in the phone watcher and the cancel in onDestroy
        // would meet a null timer.
        countdownTimer = new CountdownTimer(60, 1000, new CountdownTimer.TimerListener() {

            @Override
            public void onStart() {
                setGetCodeEnabled(false);
            }

            @Override
            public void onFinish() {
                // The label switches to a retry text once the countdown ends.
                tv_login_get_code.setText("重新获取");
                setGetCodeEnabled(true);

            }

            @Override
            public void run() {
                // Each tick writes the remaining count into the countdown format string.
                tv_login_get_code.setText(String.format(MyApplication.stringFromRes(R.string.format_verify_code_countdown), countdownTimer.getRemainingCount()));
            }
        });

    }

    @Override
    protected void initData() {

        // This registration is matched by the unregister in onDestroy.
        RxBus.get().register(this);

        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAgree.setSelected(!ivAgree.isSelected());
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAgree.setSelected(!ivAgree.isSelected());
            }
        });

        //关闭页面
        iv_login_close.setOnClickListener(view -> finish());

        //给手机号输入框加一个监听
        et_login_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {

                    // The visibility check makes the fade run only when the state actually
                    // changes, not on every keystroke.
                    if (iv_login_phone_clear.getVisibility() != View.VISIBLE) {
                        iv_login_phone_clear.setVisibility(View.VISIBLE);
                        iv_login_phone_clear.startAnimation(FadeAnimations.getFadeIn());
                    }

                    // Only an input of exactly 11 characters is checked with isPhoneNumber. Ten
                    // digits keep the button disabled without a message, while 11 invalid
                    // characters also show a toast.
                    if (s.toString().length() == 11) {
                        // While a countdown runs, the button stays disabled even for a valid
                        // number, so editing the number cannot skip the wait.
                        if (countdownTimer.isRunning()) {
                            setGetCodeEnabled(false);
                        } else {
                            if (FormatUtils.isPhoneNumber(s.toString())) {
                                setGetCodeEnabled(true);
                            } else {
                                setGetCodeEnabled(false);
                                ToastUtil.showShort("请输入正确的手机号");
                            }
                        }
                    } else {
                        setGetCodeEnabled(false);
                    }

                } else {

                    if (iv_login_phone_clear.getVisibility() == View.VISIBLE) {
                        iv_login_phone_clear.setVisibility(View.GONE);
                        iv_login_phone_clear.startAnimation(FadeAnimations.getFadeOut());
                    }

                    // An empty field always disables the get-code button.
                    setGetCodeEnabled(false);

                }


            }
        });

        //清空手机号输入框
        iv_login_phone_clear.setOnClickListener(view -> et_login_phone_num.setText(""));

        //给验证码输入框加一个监听
        et_login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当验证码输入框没有内容 则清空按钮隐藏，同时登录按钮置灰 各种文字颜色置灰
                if (s.toString().length() > 0) {
                    if (iv_login_code_clear.getVisibility() != View.VISIBLE) {
                        iv_login_code_clear.setVisibility(View.VISIBLE);
                        iv_login_code_clear.startAnimation(FadeAnimations.getFadeIn());
                    }

                    // With codeLength at 4, login is enabled at exactly four characters; typing a
                    // fifth disables it again.
                    if (s.toString().length() == codeLength) {
                        setLoginButtonEnabled(true);
                    } else {
                        setLoginButtonEnabled(false);
                    }
                } else {
                    if (iv_login_code_clear.getVisibility() == View.VISIBLE) {
                        iv_login_code_clear.setVisibility(View.GONE);
                        iv_login_code_clear.startAnimation(FadeAnimations.getFadeOut());
                    }
                    setLoginButtonEnabled(false);
                }


            }
        });

        //清空验证码输入框
        iv_login_code_clear.setOnClickListener(view -> et_login_code.setText(""));

        //获取验证码
        tv_login_get_code.setOnClickListener(view -> {
            //进行验证码验证
            startActivityForResult(new Intent(this, CaptchaWebActivity.class), 0);
        });

        //登录
        tv_login_btn.setOnClickListener(view -> {
            //检测协议框是否勾选
            if (!checkAgreementChecked()) {
                // The checks run in this order: agreement, then phone format, then code length.
                // The first failure shows its message and stops, so the presenter only ever
                // receives a well-formed pair.
                return;
            }
            if (!FormatUtils.isPhoneNumber(et_login_phone_num.getText().toString())) {
                ToastUtil.showShort("请输入正确的手机号");
                return;
            }
            //判断下验证码长度
            if (et_login_code.getText().toString().length() != codeLength) {
                ToastUtil.showShort("请输入正确的验证码");
                return;
            }

            //调用登录接口
            presenter.loginByPhone(et_login_phone_num.getText().toString(), et_login_code.getText().toString());
        });

        //QQ登录
        iv_login_qq.setOnClickListener(view -> {
            if (!checkAgreementChecked()) {
                return;
            }
            // The QQ path passes a TokenLoginListener, while WeChat below passes an
            // OpenIdLoginListener; both are given this activity.
            UserManager.authorizePlatform(QQ.NAME, new TokenLoginListener(LoginActivity.this));
        });

        //WX登录
        iv_login_wechat.setOnClickListener(view -> {
            if (!checkAgreementChecked()) {
                return;
            }

            UserManager.authorizePlatform(Wechat.NAME, new OpenIdLoginListener(LoginActivity.this));
        });

        //这一块是给协议设置可点击，并设置里面的文字 对应的颜色
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // removes the colored background on tap.
        tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder ssbuilder1 = new SpannableStringBuilder(aggreementText);
        ssbuilder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("web_title", "主掌中宝用户协议");
                //这里本地是通过android_asset文件夹中获取的
                intent.putExtra("web_url", "file:////android_asset/protocol.html");
                LoginActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The color is set without calling super, so the default underline of
                // ClickableSpan is not applied.
                ds.setColor(Color.parseColor("#F83737"));
            }

        }, aggreementText.indexOf("《用户协议》"), aggreementText.indexOf("《用户协议》") + ("《用户协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssbuilder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Unlike the user agreement, which loads a local asset, the privacy policy opens a
                // remote page through ActivityRouter.
                ActivityRouter.openWebPage(view.getContext(), "隐私政策", "https://api.app.example/switch_privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#F83737"));
            }

        }, aggreementText.indexOf("《隐私政策》"), aggreementText.indexOf("《隐私政策》") + ("《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans only take effect once the builder is set as the text.
        tvAgree.setText(ssbuilder1);


    }

    @Override
    protected void initViews() {
        super.initViews();

        //状态栏占位View的高度设为状态栏高度
        ConstraintLayout.LayoutParams statusParams = new ConstraintLayout.LayoutParams(0, StatusBarManager.getStatusBarHeight(this));
        // The placeholder view gets the status bar's height, so the content below it starts under
        // the status bar.
        v_status_bar.setLayoutParams(statusParams);

        //设置对应textView的中文加粗
        tv_login_tip.getPaint().setFakeBoldText(true);
        tv_login_btn.getPaint().setFakeBoldText(true);

        // Both buttons start disabled until the watchers enable them.
        setGetCodeEnabled(false);
        setLoginButtonEnabled(false);
    }

    //人机验证返回后发送验证码并开始倒计时
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sending happens only for result code 17 with both ticket and randstr non-empty. Any
        // other return leaves the button state as it was.
        if (resultCode == 17) {
            String ticket = data.getStringExtra("ticket");
            String randstr = data.getStringExtra("randstr");
            if (!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                // The code goes to whatever number the phone field holds when the captcha returns.
                presenter.sendVerifyCode(et_login_phone_num.getText().toString(), ticket, randstr);
                // This replaces the placeholder timer. Unlike the one in initEvents, its onFinish
                // re-enables the button only if the current field holds a valid number.
                countdownTimer = new CountdownTimer(60, 1000, new CountdownTimer.TimerListener() {

                    @Override
                    public void onStart() {
                        setGetCodeEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        tv_login_get_code.setText("重新获取");
                        setGetCodeEnabled(FormatUtils.isPhoneNumber(et_login_phone_num.getText().toString()));

                    }

                    @Override
                    public void run() {
                        tv_login_get_code.setText(String.format(MyApplication.stringFromRes(R.string.format_verify_code_countdown), countdownTimer.getRemainingCount()));
                    }
                });
                // Starting the timer calls onStart, which disables the button at once.
                countdownTimer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so run does not update the view after the activity is
        // gone.
        countdownTimer.cancel();
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

        KeyboardUtils.hideKeyboard(LoginActivity.this);

        // A value of 1 marks a new account. Only the token is saved, and the whole bean goes to
        // EditNicknameActivity, which saves the full login state later. Any other value saves the
        // state now and posts the two RxBus events.
        if (loginBean.getNew_user() == 1) {
            UserManager.saveLoginToken(loginBean.getToken());
            Intent intent = new Intent(this, EditNicknameActivity.class);
            intent.putExtra("data", loginBean);
            startActivity(intent);
        } else {
            UserManager.updateLoginState(loginBean);
            RxBus.get().post("reloading_login_status", this);
            RxBus.get().post("reward_point", this);

        }
        // The screen finishes in both branches. If a new user abandons the nickname step,
        // EditNicknameActivity starts a fresh LoginActivity.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
