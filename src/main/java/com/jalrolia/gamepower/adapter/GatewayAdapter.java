/*
 * Lists entries by their titles from the list given at construction. Tapping an entry hands its
 * data, with the current context, to the router's JSON action handler.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GatewayBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import java.util.List;

public class GatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {
    public GatewayAdapter(List<GatewayBean>  data) {
        super(R.layout.item_gateway,data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is looked up by the clicked position in the adapter's current data.
                GatewayBean gatewayBean = (GatewayBean) adapter.getItem(position);
                ActivityRouter.handleJsonAction(getContext(), gatewayBean.getData());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GatewayBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
