/*
 * Drives a sliding filter panel whose list, through FilterMenuAdapter, lets the user pick platform
 * headers and typed filter items. The live selection sits in the adapter, and a confirmed snapshot
 * sits in this class. Each adapter change recomputes the selected count, then restyles the outside
 * label, icon and count text supplied by bindFilterViews, and updates the confirm text. Confirming
 * copies the adapter's selection into the snapshot, serializes the item ids to JSON and hands the
 * JSON to the listener. Every dismissal first restores the adapter to the last snapshot, so
 * choices that were not confirmed are dropped.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.FilterMenuAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidingMenuPop extends BasePop {

    @BindView(R.id.rv_pop_sliding_menu)
    RecyclerView rv_pop_sliding_menu;
    @BindView(R.id.fl_pop_sliding_menu)
    ConstraintLayout fl_pop_sliding_menu;
    @BindView(R.id.fl_pop_sliding_menu_dismiss)
    FrameLayout fl_pop_sliding_menu_dismiss;

    @BindView(R.id.tv_pop_sliding_menu_clear)
    TextView tv_pop_sliding_menu_clear;

    /** 确定按钮 */
    @BindView(R.id.tv_pop_sliding_menu_confirm)
    TextView tv_pop_sliding_menu_confirm;

    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;

    private FilterMenuAdapter filterAdapter;
    /**
     * Views outside the panel, set by bindFilterViews and restyled by refreshFilterViews; they
     * must be set before any selection change, or any dismissal once an adapter exists.
     */
    private TextView filterLabel;
    private ImageView filterIcon;
    private TextView selectedCountText;
    /**
     * JSON array of the current item selection, rebuilt by serializeTypes on each item click and
     * on confirm.
     */
    private String selectedJson;
    private int selectedCount;
    /**
     * Comma-separated platform codes built by updatePlatforms or given to setPlatforms, e.g.
     * "3,6".
     */
    private String platforms;

    //上次选中记录
    private HashMap<Integer, HashSet<Integer>> selectedTypes = new HashMap<>();
    private FilterConfirmListener confirmListener;
    /**
     * Confirmed header names. Together with selectedTypes, this forms the snapshot that dismiss
     * restores and that confirm replaces.
     */
    private HashSet<String> selectedPlatforms = new HashSet<>();

    public SlidingMenuPop(@NonNull Context context) {
        super(context);
    }

    public SlidingMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindFilterViews(LinearLayout filterContainer,
                                TextView filterLabel, ImageView filterIcon, TextView selectedCountText) {
        this.filterLabel = filterLabel;
        this.filterIcon = filterIcon;
        this.selectedCountText = selectedCountText;
    }

    /**
     * Creates the adapter, layout manager and change listener only on the first call; later calls
     * keep the same adapter and only replace its list through setList. The PopListener set here
     * has empty callbacks.
     */
    public void bindData(List<GameFilterBean> itemDataList,FilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        setListener(new PopListener() {
            @Override
            public void onShow() {
            }
            @Override
            public void onDismiss() {
            }
        });
        if (filterAdapter == null) {
            filterAdapter = new FilterMenuAdapter(itemDataList);
            rv_pop_sliding_menu.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_pop_sliding_menu.setAdapter(filterAdapter);
            // The listener is wired only here and after the clear button swaps adapters, so it is
            // never attached twice to one adapter.
            setAdapterListener();
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_sliding_menu.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        filterAdapter.setList(itemDataList);
    }
    
    /**
     * Header clicks also rebuild the platform code string, while item clicks rebuild the JSON
     * instead. Both then refresh the count, the outside views and the confirm text: e.g. 2
     * selected shows "(已选2)", and 0 empties the text.
     */
    private void setAdapterListener(){
        filterAdapter.setOnFilterChangeListener(new FilterMenuAdapter.OnFilterChangeListener() {
            @Override
            public void onHeaderClick(GameFilterBean gameFilterBean) {
                selectedCount = filterAdapter.getSelectedCount();
                updatePlatforms();
                refreshFilterViews();
                tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" +selectedCount +")" : "");
            }

            @Override
            public void onItemClick(GameFilterBean gameFilterBean) {
                serializeTypes();
                selectedCount = filterAdapter.getSelectedCount();
                refreshFilterViews();
                tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" +selectedCount +")" : "");
            }

        });
    }

    /**
     * Joins the codes of the selected header names with a comma after every element but the last.
     * E.g. {"PC","PS5"} yields "3,6" or "6,3" depending on HashSet order, an empty set yields ""
     * and an unrecognized name contributes -1.
     */
    private void updatePlatforms(){
        HashSet<String> strings = filterAdapter.getSelectedHeaderNames();
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        for (String string : strings) {
            index ++;
            stringBuffer.append(platformCode(string));
            if(index != strings.size()){
                stringBuffer.append(",");
            }
        }
        this.platforms = stringBuffer.toString();

    }

    /**
     * With a selection, colors the label, shows the count text with the number and hides the icon;
     * with none, restores the other label color, hides the count and shows the icon.
     */
    private void refreshFilterViews() {
        if (selectedCount > 0) {
            filterLabel.setTextColor(Color.parseColor("#ff2222"));
            selectedCountText.setVisibility(View.VISIBLE);
            filterIcon.setVisibility(View.GONE);
            selectedCountText.setText(selectedCount + "");
        } else {
            filterLabel.setTextColor(Color.parseColor("#717171"));
            selectedCountText.setVisibility(View.GONE);
            filterIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a new set for every key, so the snapshot and the adapter do not share set instances,
     * and later edits on one side do not reach the other.
     */
    private HashMap<Integer, HashSet<Integer>> copyTypeMap(HashMap<Integer, HashSet<Integer>> src) {
        HashMap<Integer, HashSet<Integer>> copy = new HashMap<>();
        for (Map.Entry<Integer, HashSet<Integer>> entry : src.entrySet()) {
            HashSet<Integer> originSet = entry.getValue();
            HashSet<Integer> copySet = new HashSet<>();
            for (Integer value : originSet) {
                copySet.add(value);
            }
            copy.put(entry.getKey(), copySet);
        }
        return copy;
    }

    private HashSet<String> copyPlatformSet(HashSet<String> src) {
        HashSet<String> copy = new HashSet<>();
        for (String value : src) {
            copy.add(value);
        }
        return copy;
    }

    /**
     * Emits one object per type key that has at least one id, shaped {"type":key,"data":[ids]}.
     * E.g. {2:{5,7}, 4:{}} yields [{"type":2,"data":[5,7]}], because l stays 0 for key 4. Null
     * sets are skipped, and an empty map gives "[]".
     */
    private void serializeTypes() {
        HashMap<Integer, HashSet<Integer>> selectedIds = filterAdapter.getSelectedIdsByType();
        int l = 0;
        JSONObject jsonObject1;
        JSONArray jsonArray1;
        JSONArray jsonArray2 = new JSONArray();
        for (Map.Entry<Integer, HashSet<Integer>> entry : selectedIds.entrySet()) {
            HashSet<Integer> children = entry.getValue();
            if (children == null) continue;
            l = 0;
            jsonObject1 = new JSONObject();
            jsonArray1 = new JSONArray();
            for (Integer child : children) {
                ++l;
                try {
                    // The same keys are put on each pass over the same growing array, so the
                    // object ends with the type and every id of that set.
                    jsonObject1.put("type", entry.getKey());
                    jsonArray1.put(child);
                    jsonObject1.put("data", jsonArray1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (l > 0) {
                jsonArray2.put(jsonObject1);
            }
        }
        selectedJson = jsonArray2.toString();
    }

    /**
     * Matches the header name case-insensitively, e.g. "pc" gives 3, and any other name gives -1;
     * setPlatforms applies the reverse mapping.
     */
    private int platformCode(String platform){
        if(platform.equalsIgnoreCase("Switch")){
            return  1;
        }else  if(platform.equalsIgnoreCase("PC")){
            return  3;
        }else if(platform.equalsIgnoreCase("PS5")){
            return  6;
        }else if(platform.equalsIgnoreCase("PS4")){
            return  2;
        }else if(platform.equalsIgnoreCase("Xbox")){
            return  4;
        }else{
            return  -1;
        }
    }

    /**
     * Every dismissal, including the one triggered by confirm, resets the adapter to copies of the
     * confirmed snapshot, so the adapter cannot edit the snapshot sets. It then recomputes
     * platforms, the count and all texts before the panel closes.
     */
    @Override
    public void dismiss() {
        if (filterAdapter != null) {
            filterAdapter.restoreSelectedIds(copyTypeMap(selectedTypes));
            filterAdapter.restoreSelectedHeaders(copyPlatformSet(selectedPlatforms));
            updatePlatforms();
            selectedCount = filterAdapter.getSelectedCount();
            refreshFilterViews();
            tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" +selectedCount +")" : "");
        }

        super.dismiss();
    }

    @Override
    protected int getDirection() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sliding_menu;
    }

    @Override
    protected View createContentView() {
        return fl_pop_sliding_menu;
    }

    @Override
    protected View createMaskView() {
        return fl_pop_sliding_menu_dismiss;
    }

    @Override
    protected void initView() {
        // Clear swaps in a new FilterMenuAdapter over the same data and carries over only the
        // header names captured in last. The new adapter needs setAdapterListener again. The
        // confirmed snapshot is not touched, so dismissing without confirming restores it.
        tv_pop_sliding_menu_clear.setOnClickListener(v -> {
            if (filterAdapter != null) {
                HashSet<String> last = copyPlatformSet(filterAdapter.getSelectedHeaderNames());
                filterAdapter.restoreSelectedHeaders(selectedPlatforms);
                List<GameFilterBean> data = filterAdapter.getData();
                filterAdapter = new FilterMenuAdapter(data);
                rv_pop_sliding_menu.setAdapter(filterAdapter);
                filterAdapter.restoreSelectedHeaders(last);
                setAdapterListener();

                selectedCount = filterAdapter.getSelectedCount();
                refreshFilterViews();
                tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" +selectedCount +")" : "");
            }
        });

        // Does nothing without a listener. The snapshot is replaced before dismiss runs, so
        // dismiss restores the just-confirmed choices. The listener then gets the JSON from
        // serializeTypes, which is "[]" when nothing is selected.
        ll_confirm.setOnClickListener(v -> {
            if(confirmListener != null){
                if (filterAdapter!=null){
                    selectedPlatforms.clear();
                    selectedTypes.clear();
                    selectedPlatforms = copyPlatformSet(filterAdapter.getSelectedHeaderNames());
                    selectedTypes = copyTypeMap(filterAdapter.getSelectedIdsByType());
                }
                serializeTypes();
                dismiss();
                confirmListener.onFilterConfirmed(selectedJson);
            }


        });
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Null until a header click, a dismissal with an adapter, or setPlatforms has set it.
     */
    public String getPlatforms() {
        return platforms;
    }

    /**
     * After the base class binds the views, the panel's touch listener consumes every touch, so
     * touches on it are not passed on to views behind it. Nested scrolling and change animations
     * are then turned off.
     */
    @Override
    protected void bindViews() {
        super.bindViews();
        findViewById(R.id.fl_pop_sliding_menu).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        rv_pop_sliding_menu.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) Objects.requireNonNull(rv_pop_sliding_menu.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * Replaces any listener given to bindData.
     */
    public void setClickListener(FilterConfirmListener clickListener) {
        this.confirmListener = clickListener;
    }

    /**
     * Does nothing before bindData creates the adapter. Maps the tokens 1, 2, 3, 4 and 6 back to
     * header names and ignores any other token, e.g. "3,6" selects PC and PS5. The result becomes
     * both the confirmed platform snapshot and the adapter's header selection, so a later dismiss
     * keeps it; the confirm text is not refreshed here.
     */
    public void setPlatforms(String platforms) {
        if(filterAdapter == null){
            return;
        }
        this.platforms = platforms;
        String[] strings = platforms.split(",");
        HashSet<String> hashSets = new HashSet<>();
        for (int i = 0; i < strings.length; i++) {
            if(strings[i].equals("1")){
                hashSets.add("Switch");
            }
            if(strings[i].equals("2")){
                hashSets.add("PS4");
            }
            if(strings[i].equals("3")){
                hashSets.add("PC");
            }
            if(strings[i].equals("4")){
                hashSets.add("Xbox");
            }
            if(strings[i].equals("6")){
                hashSets.add("PS5");
            }
        }

        selectedPlatforms = copyPlatformSet(hashSets);
        filterAdapter.restoreSelectedHeaders(hashSets);

        selectedCount = filterAdapter.getSelectedCount();
        refreshFilterViews();
    }

    /**
     * Receives the JSON built by serializeTypes when the user confirms.
     */
    public interface FilterConfirmListener {

        void onFilterConfirmed(String filterJson);
    }
}
