package b.c.b;

/**
 * Stand-in for Android-PickerView's IPickerViewData (the library is not available here; the app
 * calls it `b.c.b.a_2`): an item that gives the text the picker shows for it.
 */
public interface a_2 {
    String getPickerViewText();
}
