/*
 * Drawer entry that shows the user's registered bike record, with nickname, model, mileage and
 * image, or else a not-registered panel. The constructor starts a background load of a readable
 * database. When it arrives, refresh re-reads the cached garage row, asks the server for the
 * current garage, and downloads the image if none is cached. Server responses rewrite the database
 * and redraw the views. Pausing the item cancels requests still in flight, and destroying it also
 * closes the database. Clicks go to an OnBiographyItemClickListener set by the owner.
 */
package com.sysazo.ui.widget.drawer;

import account.AccountState;

import analytics.AnalyticsTracker;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sysazo.local.bike.R;
import com.sysazo.net.request.BaseRequest;
import com.sysazo.net.request.ContentsError;
import com.sysazo.net.request.HttpError;
import com.sysazo.net.request.ImageRequest;
import com.sysazo.net.request.JsonRequest;
import com.sysazo.value.BiographyGarageValue;

import database.DatabaseHelper;
import database.GarageDao;

import garage.GarageRequest;

import network.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 履歴部分
 */
public class DrawerBiographyItem extends DrawerItem {

    /**
     * All three callbacks are skipped when no listener has been set.
     */
    public interface OnBiographyItemClickListener {

        public void onEditRequested();

        public void onRegisterIdRequested();

        public void onItemClicked();

    }

    /**
     * Null means no registered garage is known. updateViews uses this to choose which panel to
     * show.
     */
    private BiographyGarageValue garageValue;

    /**
     * Null until the background load delivers it, and again after onItemDestroy. While it is null,
     * refresh does nothing.
     */
    private SQLiteDatabase database;
    private ImageRequest imageRequest;
    private GarageRequest garageRequest;
    /**
     * Null makes updateViews show the placeholder mask drawable instead of the bike image.
     */
    private byte[] imageBytes = null;

    private View registeredLayout;
    private TextView nickName;
    private TextView modelName;
    private TextView notRegisterMessage;
    private View notRegisteredLayout;
    private Button registerIdButton;
    private ImageView registerImage;

    private TextView distance;

    private View itemView;

    private Context context;

    private OnBiographyItemClickListener listener;

    public DrawerBiographyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The load finishes some time after construction. Everything that needs the database waits
        // for onDatabaseLoaded.
        openDatabase();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        registeredLayout = findViewById(R.id.drawer_biography_registered_layout);
        nickName = (TextView) findViewById(R.id.drawer_biography_nick_name);
        modelName = (TextView) findViewById(R.id.drawer_biography_model_name);
        // The image and the edit icon both send onEditRequested.
        registerImage = (ImageView) findViewById(R.id.register_image);
        registerImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onEditRequested();
                }
            }
        });

        notRegisteredLayout = findViewById(R.id.drawer_biography_not_registered_layout);
        notRegisterMessage = (TextView) findViewById(R.id.drawer_biography_not_register_message);

        distance = (TextView) findViewById(R.id.drawer_biography_distance);

        ImageView edit = (ImageView) findViewById(R.id.drawer_biography_edit);
        edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onEditRequested();
                }
            }
        });

        registerIdButton = (Button) findViewById(R.id.drawer_biography_register_id_button);
        registerIdButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRegisterIdRequested();
                }
            }
        });
        itemView = findViewById(R.id.drawer_biography_item);
        itemView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClicked();
                }
            }
        });

        // Sets up the panels from the current state before any database or server result has come
        // in.
        updateViews();
    }

    private void openDatabase() {
        // forceLoad runs loadInBackground without a LoaderManager. deliverResult is overridden so
        // the result goes straight to onDatabaseLoaded.
        new AsyncTaskLoader(context) {

            public void onDatabaseLoaded(SQLiteDatabase database) {
                DrawerBiographyItem.this.database = database;
                refresh();
            }

            @Override
            public SQLiteDatabase loadInBackground() {
                return new DatabaseHelper(context).getReadableDatabase();
            }

            @Override
            public void deliverResult(Object object) {
                onDatabaseLoaded((SQLiteDatabase) object);
            }

        }.forceLoad();
    }

    /**
     * The order is: re-read the known garage from the cache, start the server fetch, use the
     * cached image or download it, then redraw. The fetch runs asynchronously, so this redraw
     * shows cached data only.
     */
    private void refresh() {
        if (null == database) {
            return;
        }
        if (null != garageValue) {
            // Only a garage already held is re-read by its id. When garageValue is null, only the
            // server response can fill it.
            garageValue = GarageDao.findGarage(database, garageValue.garageId);
        }

        fetchGarage();
        if (null != garageValue) {
            imageBytes = GarageDao.findImage(database, garageValue.garageId);
            if (null == imageBytes) {
                loadImage();
            }
        }

        updateViews();
    }

    @Override
    public void onItemCreate() {

    }

    @Override
    public void onItemPause() {
        // Only requests that are still loading are cancelled. Finished ones are left alone.
        if (null != garageRequest && garageRequest.isLoading()) {
            garageRequest.cancel();
        }
        if (null != imageRequest && imageRequest.isLoading()) {
            imageRequest.cancel();
        }
    }

    @Override
    public void onItemResume() {
        // Does nothing until the database has been delivered.
        refresh();
    }

    @Override
    public void onItemDestroy() {
        // Pending requests would write to the database, so they are cancelled before it closes.
        onItemPause();
        if (null != database) {
            database.close();
            database = null;
        }
    }

    @Override
    public void onDrawerOpen() {

    }

    @Override
    public void onDrawerClose() {

    }

    public boolean hasGarageValue() {
        return garageValue != null;
    }

    public void setOnBiographyItemClickListener(OnBiographyItemClickListener listener) {
        this.listener = listener;
    }

    private void fetchGarage() {
        // A fetch already in flight is reused, so repeated resumes don't queue duplicate requests.
        if (null != garageRequest && garageRequest.isLoading()) {
            return;
        }
        // HTTP failures, content failures and cancels are ignored, so garageValue and the views
        // stay as they were.
        garageRequest = new GarageRequest(context, GarageRequest.buildUrl(), new JsonRequest.Listener() {

            @Override
            public void onBeforeConnect(BaseRequest request) {

            }

            @Override
            public void onCancel(BaseRequest request) {

            }

            @Override
            public void onHttpFail(BaseRequest request, HttpError error) {

            }

            @Override
            public void onContentsFail(BaseRequest request, ContentsError contents) {

            }

            @Override
            public void onComplete(BaseRequest request, Object value) {
                handleGarageResponse(request, (JSONObject) value);
            }

        });
        RequestQueue.getInstance(context).add(garageRequest);
    }

    /**
     * A null "items.garage" clears the stored garage and marks the user as unregistered. Otherwise
     * the first array entry becomes the new garage, unless its bikeId matches the current one.
     */
    private void handleGarageResponse(BaseRequest request, JSONObject jsonObject) {
        try {
            JSONObject items = jsonObject.getJSONObject("items");
            if (items.isNull("garage")) {
                if (null != garageValue) {
                    garageValue = null;
                    GarageDao.deleteAll(database);
                    updateViews();
                }
                AnalyticsTracker.setUserProperty("has_registered_biography", "no");
                return;
            }
            JSONArray array = items.getJSONArray("garage");
            // Only the first element of the garage array is used.
            JSONObject garageObject = array.getJSONObject(0);
            BiographyGarageValue value = new Gson().fromJson(garageObject.toString(), BiographyGarageValue.class);
            // With the same bikeId, the method returns before touching the database, views or
            // analytics, even if other fields differ.
            if (null != garageValue && garageValue.bikeId == value.bikeId) {
                return;
            }
            garageValue = value;
            // The image is looked up by the new garage id before deleteAll runs, so cached bytes
            // survive the rewrite. deleteAll followed by insert leaves the table holding only this
            // garage.
            imageBytes = GarageDao.findImage(database, garageValue.garageId);
            if (null == imageBytes) {
                loadImage();
            }
            GarageDao.deleteAll(database);
            GarageDao.insert(database, garageValue, imageBytes);
            updateViews();
            AnalyticsTracker.setUserProperty("has_registered_biography", "yes");
            try {
				// For example, "12.5" sets "yes", and "0" or null sets "no". "abc" throws during
				// parsing, and the property is left unchanged.
				if (garageValue.mileage != null && Float.parseFloat(garageValue.mileage) > 0) {
					AnalyticsTracker.setUserProperty("has_registered_dorveren", "yes");
				} else {
					AnalyticsTracker.setUserProperty("has_registered_dorveren", "no");
				}
			} catch (NumberFormatException e) {
				// 数値でない走行距離は無視する
			}
        } catch (JSONException e) {
            // 不正なレスポンスは無視する
        }
    }

    private void loadImage() {
        // An image download already in flight is not started again.
        if (null != imageRequest && imageRequest.isLoading()) {
            return;
        }
        // Needs garageValue to be non-null. Both callers check this before calling.
        imageRequest = new ImageRequest(context, 0, garageValue.imagePath, new ImageRequest.Listener() {

            @Override
            public void onBeforeConnect(BaseRequest request) {

            }

            @Override
            public void onCancel(BaseRequest request) {

            }

            @Override
            public void onHttpFail(BaseRequest request, HttpError error) {

            }

            @Override
            public void onContentsFail(BaseRequest request, ContentsError contents) {

            }

            @Override
            public void onComplete(BaseRequest request, Object value) {
                handleImageResponse(request, (byte[]) value);
            }

        });
        RequestQueue.getInstance(context).add(imageRequest);
    }

    /**
     * Null data is ignored. Otherwise the bytes are stored with the current garage and the view is
     * redrawn.
     */
    private void handleImageResponse(BaseRequest request, byte[] data) {
        if (null != data) {
            this.imageBytes = data;
            GarageDao.insert(database, garageValue, this.imageBytes);
            updateViews();
        }
    }

    /**
     * With a garage, the registered panel and the clickable item are shown. Without one, the
     * not-registered panel is shown, and the rest depends on whether the account still needs ID
     * registration.
     */
    private void updateViews() {
        if (null != garageValue) {
            registeredLayout.setVisibility(View.VISIBLE);
            notRegisteredLayout.setVisibility(View.GONE);
            registerIdButton.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
        } else {
            registeredLayout.setVisibility(View.GONE);
            notRegisteredLayout.setVisibility(View.VISIBLE);
            // While ID registration is pending, the register button replaces the clickable item
            // and the message asks for an ID instead of a bike.
            if (AccountState.getInstance().needsIdRegistration()) {
                registerIdButton.setVisibility(View.VISIBLE);
                itemView.setVisibility(View.GONE);
                notRegisterMessage.setText(R.string.navdrawer_biography_no_id_message);
            } else {
                registerIdButton.setVisibility(View.GONE);
                itemView.setVisibility(View.VISIBLE);
                notRegisterMessage.setText(R.string.navdrawer_biography_register_bike_message);
            }
        }

        // Cached bytes are loaded with extra request options, otherwise the mask drawable is
        // shown. An IllegalArgumentException from the load is swallowed, and the previous image
        // stays.
        if (null != getContext()) {
            try {
                if (null != imageBytes) {
                    com.bumptech.glide.Glide.with(getContext()).load(imageBytes).apply(o6.h_2.s0()).into(registerImage);
                } else {
                    com.bumptech.glide.Glide.with(getContext()).load(R.drawable.navdrawer_biography_image_mask).into(registerImage);
                }
            } catch (IllegalArgumentException e) {
                // 画像を読み込めない場合は何もしない
            }
        }
        if (null != garageValue && null != garageValue.registeredName) {
            nickName.setText(garageValue.registeredName);
        } else {
            nickName.setText(R.string.navdrawer_biography_no_name);
        }
        if (null != garageValue && null != garageValue.displayModelName) {
            modelName.setText(garageValue.displayModelName);
        } else {
            modelName.setText(R.string.navdrawer_biography_no_model);
        }
        if (null != garageValue && null != garageValue.mileage) {
            // Mileage is shown as its raw string with "km" appended, for example "1200" becomes
            // "1200km".
            distance.setText(garageValue.mileage + "km");
        } else {
            distance.setText(R.string.biography_mileage_blank);
        }
    }
}
