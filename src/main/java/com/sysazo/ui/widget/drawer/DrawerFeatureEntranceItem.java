/*
 * Shows a drawer entry for a feature announcement, using either a remote image or a text message
 * from the feature's entrance data. setFeatureValue stores the value and, while the inflated flag
 * is false, runs updateView, which first decides visibility from the start-up time and content and
 * then chooses which child to show. onFinishInflate sets that flag and renders if a value was
 * already supplied. The attach, detach and lifecycle callbacks do nothing here.
 */
package com.sysazo.ui.widget.drawer;

import util.TimeFormatter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.value.AnnounceInfoValue;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

public class DrawerFeatureEntranceItem extends BaseDrawerItem {
    /**
     * Set only in onFinishInflate, and only when a value was present at that moment; while it is
     * true, setFeatureValue stores new values without rendering them.
     */
    private boolean inflated = false;
    private AnnounceInfoValue.FeatureValue featureValue;

    public DrawerFeatureEntranceItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateView() {
        // A null value or entrance returns without touching visibility, so the row keeps whatever
        // state it already had.
        if (featureValue == null || featureValue.entrance == null) {
            return;
        }

        final Date time = TimeFormatter.parseDate(featureValue.startUpTime, TimeFormatter.TimeFormat.DATETIME_UNIT_MINUTE);
        if (time != null) {
            final Calendar now = Calendar.getInstance();
            // The row shows only when the current time is strictly after the start time; a start
            // time equal to now still hides it, and a time that fails to parse hides it too.
            if (!now.getTime().after(time)) {
                setVisibility(GONE);
                return;
            }
        } else {
            setVisibility(GONE);
            return;
        }

        // A row with neither a message nor an image URL is hidden.
        if (TextUtils.isEmpty(featureValue.entrance.message)
            && TextUtils.isEmpty(featureValue.entrance.imgUrl)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        final View messageContainer = findViewById(R.id.drawer_feature_entrance_item_message_container);
        final ImageView imageView = findViewById(R.id.drawer_feature_entrance_item_image);
        // When both an image URL and a message exist, the image wins and the message container is
        // hidden.
        if (!TextUtils.isEmpty(featureValue.entrance.imgUrl)) {
            imageView.setVisibility(VISIBLE);
            Picasso.get().load(featureValue.entrance.imgUrl).d().a().into(imageView);
            messageContainer.setVisibility(GONE);

        } else if (!TextUtils.isEmpty(featureValue.entrance.message)) {
            final TextView messageText = findViewById(R.id.drawer_feature_entrance_item_message);
            messageText.setText(featureValue.entrance.message);
            messageContainer.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (featureValue != null) {
            inflated = true;
            updateView();
        }
    }

    public void setFeatureValue(final AnnounceInfoValue.FeatureValue feature) {
        featureValue = feature;
        if (!inflated) {
            updateView();
        }
    }

    @Override
    public void onAttachStart() {
    }

    @Override
    public void onDetachStart() {
    }

    @Override
    public void onAttachEnd() {
    }

    @Override
    public void onDetachEnd() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
