/*
 * Shows a user's want list as a paged RecyclerView and lets the viewer add, remove or change the
 * price notice setting of each game. PageLoader drives paging: refresh and load-more both call
 * loadWantList, which sends the loader's current page and hands the result back through setData to
 * replace or append rows. Row taps dispatch on the tapped child view's id; the notice switch
 * records selectedPosition and opens the host activity's bottom menu, whose confirm callback reads
 * that position back. Every request is bound to ON_DESTROY through AutoDispose, and the add,
 * remove and notice requests show a loading dialog that both success and error paths dismiss.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.uber.autodispose.AutoDispose;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameWanttoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    /**
     * Created in initView; onVisible and loadWantList both use it, so they rely on initView having
     * run first.
     */
    private PageLoader refreshHelper;

    private DepreciateManagerAdapter adapter;

    /**
     * Whose list is shown; compared with the signed-in user to hide the controls, and sent as
     * user_id only when non-zero.
     */
    private int userId;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_wantto;
    }

    @Override
    protected void onVisible() {
        // Starts a loader refresh each time the fragment becomes visible; loadData does nothing,
        // so this is where loading begins.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        Bundle args = getArguments();
        // getArguments must be non-null here; a missing "id" key gives 0, which loadWantList
        // treats as no user filter.
        userId = args.getInt("id");
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the bus holds this fragment only
        // between the two.
        RxBus.get().register(this);
        adapter = new DepreciateManagerAdapter();
        // Another user's list: the management controls are hidden
        if (userId != UserManager.getUserId()) {
            adapter.hideControls();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        // Position i indexes the adapter's current data, and the clicked child's id picks the
        // action.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            DiscountGameBean item = (DiscountGameBean) baseQuickAdapter.getItem(i);
            switch (view.getId()) {
                case R.id.ll_add:
                    // A row already at have_status 1 is ignored, so tapping add again sends no
                    // second request.
                    if (item.getHave_status() == 1) return;
                    addToWantList(item.getSpu_id(), i);
                    break;
                case R.id.ll_remove:
                    removeFromWantList(item.getSpu_id(), i);
                    break;
                case R.id.ll_depreciate_switch:
                    // Kept in a field because the menu's confirm callback runs later and needs to
                    // know which row to update.
                    selectedPosition = i;
                    if (getActivity() instanceof PersonalActivity) {
                        ((PersonalActivity) getActivity()).getBottomMenuPop().setSelect(item.getNotice_type());
                        // Preselects the row's notice_type, then toggles: a switch tap while the
                        // menu is open closes it instead of reopening it.
                        if (!((PersonalActivity) getActivity()).getBottomMenuPop().isShown()) {
                            ((PersonalActivity) getActivity()).getBottomMenuPop().show();
                        } else {
                            ((PersonalActivity) getActivity()).getBottomMenuPop().dismiss();
                        }
                    }
                    break;
                case R.id.cl_discount_game:
                    ActivityRouter.openGameProductById(getContext(), item.getSpu_id());
                    break;
            }
        });
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {

            @Override
            public void onLoadMore() {
                loadWantList();
            }

            @Override
            public void onRefresh() {
                // A refresh also reloads the host's personal data when the host is
                // PersonalActivity; load-more only fetches the next page.
                if (getActivity() instanceof PersonalActivity) {
                    ((PersonalActivity) getActivity()).loadPersonalData();
                }
                loadWantList();
            }
        });
        // The notice menu exists only inside PersonalActivity; in any other host the switch tap
        // does nothing and no menu data is set.
        if (getActivity() instanceof PersonalActivity) {
            List<DropDownMenuBean> menuBeans = new ArrayList<>();
            // Menu ids 0 to 3 are parsed back into the row's notice_type when a choice is
            // confirmed.
            menuBeans.add(new DropDownMenuBean("0", "\u5173\u95ed"));
            menuBeans.add(new DropDownMenuBean("1", "\u5f53\u4efb\u610f\u4ef7\u683c"));
            menuBeans.add(new DropDownMenuBean("2", "\u5f53\u6301\u5e73\u53f2\u4f4e"));
            menuBeans.add(new DropDownMenuBean("3", "\u5f53\u65b0\u53f2\u4f4e"));
            ((PersonalActivity) getActivity()).getBottomMenuPop().setMenuData(menuBeans, () -> {
                // The row is updated and redrawn before the request is sent, so it keeps the new
                // notice type even if the request fails.
                DiscountGameBean item3 = adapter.getData().get(selectedPosition);
                // The chosen menu id string is parsed as the new type, e.g. id "2" sets
                // notice_type 2.
                item3.setNotice_type(Integer.parseInt(((PersonalActivity) getActivity()).getBottomMenuPop().getCurSelectItem().getMenuId()));
                adapter.notifyItemChanged(selectedPosition, "");
                ((PersonalActivity) getActivity()).getBottomMenuPop().dismiss();
                // Builds a one-element array such as [{"product_id":12,"notice_type":2}] and posts
                // its string form as notice_list.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("product_id", item3.getSpu_id());
                    jsonObject.put("notice_type", item3.getNotice_type());
                } catch (JSONException e) {
                    // On a JSONException the trace is printed and the object, possibly missing a
                    // key, is still sent.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
                updateNoticeSettings(jsonArray.toString());
            });
        }
    }

    /**
     * Posts the notice list; success shows a toast and dismisses the dialog, and an error runs
     * BaseObserver's handling before dismissing.
     */
    private void updateNoticeSettings(String json) {
        showLoadingWithOptions(true, false);
        Map<String, Object> params = new HashMap<>();
        params.put("notice_list", json);
        GameApi.getInstance().listDiscounts(params)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean model) {
                        ToastUtil.showShort("\u8bbe\u7f6e\u6210\u529f");
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends product_id; only a true result removes row i, so a false reply leaves the list as it
     * was.
     */
    private void removeFromWantList(int spuId, int i) {
        showLoadingWithOptions(true, false);
        Map<String, Object> param = new HashMap<>();
        param.put("product_id", spuId);
        GameApi.getInstance().confirmReceipt(param)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean model) {
                        if (model) {
                            // i is the position captured at tap time; removing it shifts every
                            // later row up by one.
                            adapter.removeAt(i);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Row whose notice switch was last tapped; 0 until the first tap.
     */
    private int selectedPosition;

    /**
     * Sends product_id; on a true result the row is marked have_status 1, which hides nothing but
     * blocks further add taps through the check in the click listener.
     */
    private void addToWantList(int spuId, int position) {
        showLoadingWithOptions(true, false);
        Map<String, Object> param = new HashMap<>();
        param.put("product_id", spuId);
        GameApi.getInstance().markAsRead(param)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean model) {
                        if (model) {
                            adapter.getItem(position).setHave_status(1);
                            // A non-null payload lets the adapter rebind the row in place instead
                            // of a full change.
                            adapter.notifyItemChanged(position, "");
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Left empty; the list is loaded through onVisible's refresh.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests 20 items of the loader's current page; setData then calls onReplace, which swaps in
     * the list and installs the empty view, or onAppend, which adds the page at the end, and
     * PageLoader decides which. On error the loader is told the load failed after BaseObserver's
     * own handling.
     */
    private void loadWantList() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", refreshHelper.getPage());
        param.put("page_size", 20);
        // A zero id sends no user_id parameter at all.
        if (userId != 0) {
            param.put("user_id", userId);
        }
        GameApi.getInstance().listWishes(param)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> model) {
                        refreshHelper.setData(model, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(model);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(model);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }
}
