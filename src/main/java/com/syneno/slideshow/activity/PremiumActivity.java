/*
 * Shows the premium purchase screen. It fills a banner slider, closes itself on "not now", and
 * shows a toast from the buy button when there is no network connection. It displays new and old
 * prices read from Hawk storage, falling back to fixed strings.
 */
package com.syneno.slideshow.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.syneno.slideshow.R;
import com.syneno.slideshow.adapter.SliderIAPAdapter;
import com.syneno.slideshow.java.PhotorTool;
import com.smarteist.autoimageslider.SliderView;

public class PremiumActivity extends MainActivityEx {

    private boolean isFromEdit = false;
    private boolean isShowAdInNotNow = false;
    private String version = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_premium);
        ButterKnife.bind(this);

        SliderView imgBanner2 = findViewById(R.id.img_banner_2);
        TextView txtNotNow = findViewById(R.id.txt_not_now);
        TextView txtBuyNow = findViewById(R.id.txt_buy_now);
        TextView txtNewPrice = findViewById(R.id.txt_new_price);
        TextView txtOldPrince = findViewById(R.id.txt_old_price);

        // The slider needs its adapter set here, after the layout is inflated and the view is
        // found.
        imgBanner2.setSliderAdapter(new SliderIAPAdapter(this));

        txtNotNow.setOnClickListener(view -> {
            finish();
        });

        // If the package lookup fails, the stack trace is printed and version keeps its
        // empty-string default.
        try {
            if (getPackageManager() != null) {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The listener runs with both the view and the motion event; offline it only shows the
        // need_connect toast.
        PhotorTool.clickScaleView(txtBuyNow, (view, motionEvent) -> {
            if (!PhotorTool.haveNetworkConnection(this)) {
                Toast.makeText(this, R.string.need_connect,
                        Toast.LENGTH_SHORT).show();
            }
        });

        // These fallbacks stay on screen when Hawk is not initialized or has no stored price keys.
        String priceString = "1$";
        String priceStringOld = "1$";

        // Hawk is read only after it has been built; otherwise both TextViews show the defaults.
        if (Hawk.isBuilt()) {
            priceString = Hawk.get("price1", priceString);
            priceStringOld = Hawk.get("priceOld1", priceStringOld);
        }

        txtNewPrice.setText(priceString);
        txtOldPrince.setText(priceStringOld);
    }

    /**
     * Clearing the task and starting a new one makes MainActivity the only activity on the back
     * stack, then this screen finishes.
     */
    private void restart() {
        Intent intent = new Intent(PremiumActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
