/*
 * Drives the account screen: each profile or binding action sends one request through ApiClient2
 * on the io scheduler, delivers the result on the main thread, and ends the subscription with the
 * view's lifecycle. Successful nickname and avatar edits also patch the user record cached by
 * UserManager and post the "reloading_login_status" RxBus tag so other subscribers can refresh.
 * attachView must run before any action, because every request calls view.bindToLifecycle() and
 * logout calls the view directly.
 */
package com.jalrolia.gamepower.module.account;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenterImpl implements AccountPresenter {

  private AccountView view;
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void attachView(@NonNull AccountView view) {
    this.view = view;
    // Registers this presenter with RxBus; detachView unregisters it, so attach and detach must be
    // called in pairs.
    RxBus.get().register(this);
  }

  @Override
  public void detachView() {
    disposables.dispose();
    RxBus.get().unregister(this);
  }

  @Override
  public void updateNickname(final String string) {
    HashMap<String, String> map = new HashMap<>();
    map.put("name", string);
    // The single "name" entry is the whole update request; network work runs on the io scheduler
    // and onSuccess runs on the main thread.
    ApiClient2.getInstance().updateUserInfo(map)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .as(view.bindToLifecycle())
      .subscribe(new BaseObserver<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
          if (view != null) {
            // Only a non-null true result counts as success; false or null leaves the screen and
            // the cache unchanged and shows no toast.
            if (aBoolean != null && aBoolean != null && aBoolean) {
              ToastUtil.showShort("更改昵称成功");
              view.onNicknameUpdated(string);
              // The cached record is patched and saved before the bus post, so subscribers
              // reacting to the tag read the new nickname.
              UserInfoBean userInfo = UserManager.getUserInfo();
              userInfo.setMember_nickname(string);
              UserManager.saveUserInfo(userInfo);
              // The posted event object is this anonymous observer, not the presenter.
              RxBus.get().post("reloading_login_status", this);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // Failures get only BaseObserver's default handling, with no extra toast as in
          // updateAvatar.
          super.onError(e);
        }
      });
  }

  @Override
  public void updateAvatar(final String path) {
    // The upload yields the new avatar address as a string; an empty or null string is treated as
    // a failure.
    ApiClient2.getInstance().uploadAvatar(path)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .as(view.bindToLifecycle())
      .subscribe(new BaseObserver<String>() {
        @Override
        public void onSuccess(String s) {
          if (view != null) {
            if (!TextUtils.isEmpty(s)) {
              ToastUtil.showShort("更改头像成功");
              view.onAvatarUpdated(s);
              // As with the nickname, the cache is saved before the bus post so listeners see the
              // new image.
              UserInfoBean userInfo = UserManager.getUserInfo();
              userInfo.setMember_img(s);
              UserManager.saveUserInfo(userInfo);
              RxBus.get().post("reloading_login_status", this);
            } else {
              ToastUtil.showShort("更改头像失败");
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Shows the exception message as a toast on top of BaseObserver's handling.
          ToastUtil.showShort(e.getMessage());
        }
      });
  }

  @Override
  public void bindWechat(String token, String id) {
    HashMap<String, String> map = new HashMap<>();
    // The WeChat token and open id go to the server under the keys "token" and "open_id".
    map.put("token", token);
    map.put("open_id", id);
    ApiClient2.getInstance().fetchDetailMap(map)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .as(view.bindToLifecycle())
      .subscribe(new BaseObserver<Map>() {
        @Override
        public void onSuccess(Map map) {
          if (view != null && map != null) {
            // The code field is compared through its string form, so a code of 200 means bound;
            // any other code toasts the server's msg and reports false.
            if (Integer.parseInt(String.valueOf(map.get("code"))) == 200) {
              ToastUtil.showShort("绑定微信成功");
              view.onWechatBindResult(true);
            } else {
              ToastUtil.showShort((String) map.get("msg"));
              view.onWechatBindResult(false);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Transport errors also report false so the screen gets an outcome; unlike onSuccess,
          // this path does not check view for null.
          view.onWechatBindResult(false);
        }
      });
  }

  @Override
  public void logout() {
    // Logout is local only: login state and the cached user JSON are cleared before the bus post
    // so subscribers see the signed-out state, then the view is told.
    UserManager.updateLoginState(null);
    UserManager.saveUserInfoJson("");
    RxBus.get().post("reloading_login_status", this);
    view.onLogoutSuccess();
  }

  @Override
  public void bindQq(String token) {
    HashMap<String, String> map = new HashMap<>();
    // The QQ access token is sent under the key "code", not "token".
    map.put("code", token);
    ApiClient2.getInstance().fetchSummaryMap(map)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .as(view.bindToLifecycle())
      .subscribe(new BaseObserver<Map>() {
        @Override
        public void onSuccess(Map map) {
          if (view != null && map != null) {
            // Same success rule as bindWechat: only code 200 counts as bound.
            if (Integer.parseInt(String.valueOf(map.get("code"))) == 200) {
              ToastUtil.showShort("绑定QQ成功");
              view.onQqBindResult(true);
            } else {
              ToastUtil.showShort((String) map.get("msg"));
              view.onQqBindResult(false);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Transport errors report false to the screen.
          view.onQqBindResult(false);
        }
      });
  }
}
