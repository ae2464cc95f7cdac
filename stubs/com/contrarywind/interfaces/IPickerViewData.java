package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (the library is not available here): an item
 * that gives the text the picker shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
