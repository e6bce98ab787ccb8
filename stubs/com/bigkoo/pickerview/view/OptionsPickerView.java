// Stand-in for the Android-PickerView library: one wheel over the list given to setPicker;
// submit reports the chosen row index as options1.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel;
    private List<?> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(0, 0);
    }

    /**
     * Shows the items (row text: IPickerViewData.getPickerViewText(), else toString()) with
     * the first one selected.
     */
    public void setPicker(List<?> items) {
        this.items = items;
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        setRange(wheel, 0, texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        // Nothing to report from an empty list.
        if (items != null && !items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
