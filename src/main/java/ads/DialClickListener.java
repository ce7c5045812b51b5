/*
 * Opens the phone dialer prefilled with the adapter's number at a fixed row position when that
 * row's call button is tapped.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialClickListener implements View.OnClickListener {
    public final PhoneNumberAdapter adapter;
    public final int position;

    public DialClickListener(PhoneNumberAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // Uri.encode escapes reserved characters, so "*123#" becomes "tel:*123%23"; ACTION_DIAL
        // only fills the dialer and places no call.
        intent.setData(Uri.parse(new StringBuilder("tel:").append(Uri.encode(this.adapter.numbers[this.position])).toString()));
        adapter.activity.startActivity(intent);
    }
}
