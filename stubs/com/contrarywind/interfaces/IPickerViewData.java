// Stand-in for the Android-PickerView library: an item that gives its own row text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
