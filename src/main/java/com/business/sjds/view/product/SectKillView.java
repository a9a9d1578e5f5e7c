/*
 * Builds the flash-sale row for one SKU and fills its text from the dates in the SKU's extInfo.
 * setSku picks one of three texts by checking those dates through DateUtils. It can be called
 * again with another SKU. The text changes only when setSku is called.
 */
package com.business.sjds.view.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.product.ExtInfo;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.uitl.ui.DateUtils;

/**
 * The flash-sale bar over the product page: the time left until the sale starts or ends, or that
 * it has ended.
 */
public class SectKillView extends LinearLayout {
    private final TextView tvSectKillTime;

    public SectKillView(Activity activity, PropertySkus sku) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.color.view_sect_kill_background);
        LayoutInflater.from(activity).inflate(R.layout.view_sect_kill, this, true);
        tvSectKillTime = findViewById(R.id.tvSectKillTime);
        setSku(sku);
    }

    /**
     * Shows the sale times of the SKU's activity (extInfo), as of now.
     */
    public void setSku(PropertySkus sku) {
        ExtInfo extInfo = sku.extInfo;
        // With no activity data the text is cleared, but the row itself stays visible.
        if (extInfo == null) {
            tvSectKillTime.setText("");
            return;
        }
        long now = DateUtils.getNowTimeMills();
        // The start check comes first, so a sale that has not begun shows the time until its
        // start, not until its end. If neither check holds, the sale counts as ended.
        if (DateUtils.getTimeCompareStart(extInfo.startDate)) {
            tvSectKillTime.setText(getContext().getString(R.string.view_sect_kill_before, DateUtils.getFitTimeSpan(extInfo.startDate, now, 3)));
        } else if (DateUtils.getTimeCompareSize(extInfo.endDate)) {
            tvSectKillTime.setText(getContext().getString(R.string.view_sect_kill_running, DateUtils.getFitTimeSpan(extInfo.endDate, now, 3)));
        } else {
            tvSectKillTime.setText(R.string.view_sect_kill_end);
        }
    }
}
