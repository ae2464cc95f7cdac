/*
 * Bottom menu for one item in the user's own publish list, offering publish, delete and cancel.
 * The caller passes an OperationListener through setListener and the item through setPublishData.
 * initView then wires the publish and delete buttons to the listener using the item's id. The
 * delete callback also receives the list position the caller supplied.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.MinePublishListBean;

public class MinePublishMenuPop extends BasePop {
    @BindView(R.id.fl_mine_publish_menu_dismiss)
    FrameLayout fl_mine_publish_menu_dismiss;
    @BindView(R.id.ll_mine_publish_menu)
    LinearLayout ll_mine_publish_menu;
    @BindView(R.id.tv_mine_menu_publish)
    TextView tv_mine_menu_publish;
    @BindView(R.id.tv_mine_menu_delete)
    TextView tv_mine_menu_delete;
    @BindView(R.id.tv_mine_menu_cancel)
    TextView tv_mine_menu_cancel;
    /**
     * Set only when the listener given to setListener also implements OperationListener; any other
     * PopListener leaves it null.
     */
    private OperationListener listener3;
    private MinePublishListBean publishListBean;
    private int position;

    public MinePublishMenuPop(@NonNull Context context) {
        super(context);
    }

    public MinePublishListBean getPublishListBean() {
        return publishListBean;
    }

    @Override
    protected View createMaskView() {
        return fl_mine_publish_menu_dismiss;
    }

    @Override
    protected void initView() {
        // When listener3 is still null at this point, none of the three buttons gets a handler,
        // not even cancel. publishListBean is read at tap time rather than here, so setPublishData
        // only has to run before the first tap.
        if (listener3 != null) {
            tv_mine_menu_publish.setOnClickListener(view -> listener3.onPublish(publishListBean.getId()));
            tv_mine_menu_delete.setOnClickListener(view -> listener3.onDelete(publishListBean.getId(), position));
            tv_mine_menu_cancel.setOnClickListener(view -> dismiss());
        }
    }


    @Override
    protected View createContentView() {
        return ll_mine_publish_menu;
    }

    @Override
    public void setListener(@NonNull PopListener listener) {
        if (listener instanceof OperationListener) {
            this.listener3 = (OperationListener) listener;
        }
        super.setListener(listener);
    }

    @Override
    protected int getDirection() {
        return 1;
    }

    /**
     * position is not interpreted here; it is handed back unchanged to onDelete so the caller can
     * update its own list.
     */
    public void setPublishData(MinePublishListBean publishListBean, int position) {
        this.position = position;
        this.publishListBean = publishListBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_mine_publish_menu;
    }

    @Override
    protected void initEvents() {

    }

    public MinePublishMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MinePublishMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplied through setListener. The ids passed to its methods are publishListBean.getId() at
     * the moment of the tap.
     */
    public interface OperationListener extends PopListener {
        void onPublish(int id);

        void onDelete(int id, int position);
    }
}
