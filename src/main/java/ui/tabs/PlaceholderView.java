package ui.tabs;

import android.content.Context;
import android.view.View;

/**
 * Empty view with no behaviour of its own.
 */
public class PlaceholderView extends View {

    /**
     * There is only a Context constructor, so layout XML cannot inflate this view.
     */
    public PlaceholderView(Context context) {
        super(context);
    }
}
