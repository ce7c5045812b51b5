/*
 * Form screen that adds a phone number with a name to the block list kept by BlacklistStore. Touch
 * and focus listeners on the two input fields swap the backgrounds and icons of two row layouts,
 * highlighting whichever field is active. Insert requires both fields to be non-empty, then calls
 * addNumber, shows a toast, sets RESULT_OK only when a new entry was stored, and finishes. The
 * store is created in onCreate, opened in every onResume and has its database closed in every
 * onPause. Inserts therefore happen only while it is open.
 */
package eldevex.free.mobilenumbertracker.AppContent.callblocker;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import ads.NativeBannerAdListener;
import e7.BlacklistStore;

import androidx.appcompat.app.AppCompatActivity;

public class BlacklistAdd extends AppCompatActivity {
    /**
     * Lifecycle-bound: opened in onResume, closed in onPause, so its database is available only
     * while this screen is resumed.
     */
    public BlacklistStore blacklistStore;
    public ImageView bannerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blacklist_add);

        bannerImage = findViewById(R.id.bannerImg);

        // facebook native ad
        final CardView cardView = findViewById(R.id.cv_native_ad);
        // Single-slot array the listener can fill with the inflated ad view.
        final LinearLayout[] adViews = new LinearLayout[1];
        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        NativeAdListener nativeAdListener = new NativeBannerAdListener(BlacklistAdd.this, cardView, nativeBannerAd, BlacklistAdd.this, adViews, nativeAdLayout);
        // Same banner setup as other screens: all media cached before the loaded callback, and
        // NativeBannerAdListener gets the card, ad layout and view slot.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());

        // Created here because onResume runs after onCreate and calls open on it.
        this.blacklistStore = new BlacklistStore(this);

        ImageView img = findViewById(R.id.ic_back);
        img.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Back via onBackPressed finishes without setResult, so the caller receives
                // RESULT_CANCELED.
                onBackPressed();
            }
        });
        
        ((EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumber)).setOnTouchListener(new OnTouchListener()
        {
            // Number field touched: the name row gets aaaaa with the unselected name icon, and the
            // number row gets bbbbb with the selected mobile icon.
            public boolean onTouch(View view, MotionEvent arg1){

            	((RelativeLayout) BlacklistAdd.this.findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.aaaaa);
            	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
            	((RelativeLayout)BlacklistAdd.this.findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.bbbbb);
            	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);
            	             	
            	// Returning false leaves the event unconsumed, so the EditText still gains focus
            	// and places its cursor.
            	return false;
            	
            }
        });
        
        ((EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumberName)).setOnTouchListener(new OnTouchListener()
        {
            // Mirror of the number-field listener: the name row is highlighted and the number row
            // dimmed.
            public boolean onTouch(View view, MotionEvent arg1) {
            	
            	((RelativeLayout) BlacklistAdd.this.findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.bbbbb);
            	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
            	((RelativeLayout)BlacklistAdd.this.findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.aaaaa);
            	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);
            
            	return false;
            	
            }
        });

        ((EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumber)).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() 
	    {
	        // hasFocus is not read, so this number highlight is applied both when the field gains
	        // focus and when it loses it.
	        public void onFocusChange(View view, boolean hasFocus) 
	        {
	        	((RelativeLayout) BlacklistAdd.this.findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.aaaaa);
	        	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
	        	((RelativeLayout)BlacklistAdd.this.findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.bbbbb);
	        	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);
	        }
	    });
        
        ((EditText) BlacklistAdd.this.findViewById(R.id.blacklistInputNumberName)).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() 
	    {
	        // Same pattern for the name field, also applied on both gain and loss of focus.
	        public void onFocusChange(View view, boolean hasFocus) 
	        {
	        	((RelativeLayout) BlacklistAdd.this.findViewById(R.id.relativeLayout2)).setBackgroundResource(R.drawable.bbbbb);
	        	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
	        	((RelativeLayout)BlacklistAdd.this.findViewById(R.id.relativeLayout3)).setBackgroundResource(R.drawable.aaaaa);
	        	((ImageView)BlacklistAdd.this.findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);
	        }
	    });
       

        ((Button) findViewById(R.id.btnBlacklistInputCancel)).setOnClickListener(new OnClickListener() {
            public void onClick(View aView) {
                // Finishes without setResult, so the caller sees RESULT_CANCELED.
                BlacklistAdd.this.finish();
            }
        });

        ((Button) findViewById(R.id.btnBlacklistInputInsert))
                .setOnClickListener(new OnClickListener() {
                    public void onClick(View aView) {
                        EditText inputNumber = BlacklistAdd.this
                                .findViewById(R.id.blacklistInputNumber);
                        EditText inputNumberName = BlacklistAdd.this
                                .findViewById(R.id.blacklistInputNumberName);
                        
                        // Only emptiness is checked. A single space has length 1 and passes.
                        if (inputNumber.length() < 1) {
                            // The number is checked first. If both fields are empty, only the
                            // number field shakes and shows an error, and the return keeps the
                            // form open.
                            inputNumber.startAnimation(AnimationUtils
                                    .loadAnimation(getApplicationContext(), R.anim.ad_shake));
                            inputNumber.setError("Please Enter Number");
                            return;
                        }
                        // Reached only when a number is present. An empty name stops the insert
                        // the same way.
                        if (inputNumberName.length() < 1) {
                            inputNumberName.startAnimation(AnimationUtils
                                    .loadAnimation(getApplicationContext(), R.anim.ad_shake));
                            inputNumberName.setError("Please Enter Name");
                            return;
                        }

                        // A positive result from addNumber means a new row was stored. Zero or less
                        // is reported as already blocked.
                        if (BlacklistAdd.this.blacklistStore.addNumber(
                                String.valueOf(inputNumber.getText()),
                                String.valueOf(inputNumberName.getText())) > 0) {
                            // The toast shows the raw input, a space and the blocked string. The
                            // number is passed to addNumber exactly as typed, with no trimming or
                            // formatting.
                            Toast.makeText(
                                    BlacklistAdd.this,
                                    String.valueOf(inputNumber.getText()) + " "
                                            + BlacklistAdd.this.getString(R.string.blocked),
                                    Toast.LENGTH_LONG).show();

                            // The already-blocked path below finishes with the
                            // default RESULT_CANCELED instead.
                            BlacklistAdd.this.setResult(RESULT_OK);
                            BlacklistAdd.this.finish();
                        } else {
                            Toast.makeText(
                                    BlacklistAdd.this,
                                    String.valueOf(inputNumber.getText()) + " "
                                            + BlacklistAdd.this.getString(R.string.is_already_blocked),
                                    Toast.LENGTH_LONG).show();

                            // The form closes even when nothing new was stored.
                            BlacklistAdd.this.finish();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the store's database field directly. The next onResume must call open again
        // before any insert can run.
        this.blacklistStore.database.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, pairing with the close in onPause, so returning to this screen
        // reopens the database.
        this.blacklistStore.open();
    }
}
