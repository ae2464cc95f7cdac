/*
 * Shows the options in an AlertDialog with three NumberPicker wheels. Changing the first wheel
 * refills the second and third from the matching sublists, changing the second refills the third,
 * and a wheel with no items is hidden. OK reports the three chosen indexes to the listener. The
 * content text size is applied only on API 29 and above and is ignored on older versions.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (the library is not available here): show()
 * shows the linked lists (the second list follows the first choice, the third the first two) in
 * a dialog with three wheels; confirming reports the chosen indexes to the listener.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int submitColor;
    private final int cancelColor;
    private final int textSize;
    private List<T> options1 = new ArrayList<>();
    private List<? extends List<T>> options2;
    private List<? extends List<? extends List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int submitColor, int cancelColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /** Shows the picker. */
    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker p1 = addWheel(wheels);
        NumberPicker p2 = addWheel(wheels);
        NumberPicker p3 = addWheel(wheels);
        fill(p1, options1);
        fill(p2, at(options2, 0));
        fill(p3, at(at(options3, 0), 0));
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(p2, at(options2, newVal));
            fill(p3, at(at(options3, newVal), p2.getValue()));
        });
        p2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(p3, at(at(options3, p1.getValue()), newVal)));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), wheels);
                })
                .create();
        dialog.show();
        if (submitColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (textSize > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, count - 1));
        picker.setValue(0);
        if (count == 0) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof com.contrarywind.interfaces.IPickerViewData ? ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(labels);
        picker.setVisibility(View.VISIBLE);
    }
}
