package com.sysazo.components.map3.options;

import android.graphics.PointF;
import android.graphics.Typeface;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.NTMapAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sysazo.components.common.location.NTGeoRect;
import app.util4.DatumSettings;
import map.traffic.AnchorPosition;
import map.traffic.CoverThickness;
import map.traffic.DayNightMode;
import map.traffic.DoubleTapCenter;
import map.traffic.MapDisplayMode;
import map.traffic.MapDrawPriority;
import map.traffic.MapViewType;
import map.traffic.MultiTouchCenter;
import map.traffic.PaletteRefreshStyle;
import map.traffic.RenderMode;
import map.traffic.TrackingMode;
import app.map.view2.MapTouchInterceptor;
import app.map.sky.SkyCondition;

/**
 * 地図表示に関する設定を持つクラス
 */
public class NTMapOptions {

    /** フレームレートのデフォルト値 */
    public static final int DEFAULT_FRAME_RATE = 60;

    /** 未定義を表すID */
    public static final int UNDEFINE_ID = -1;

    private static final float DEFAULT_ZOOM_INDEX = 15;
    private static final float DEFAULT_DIRECTION = 0;
    private static final float DEFAULT_TILT = 0;
    private static final float DEFAULT_MAX_TILT = 45;

    /** デフォルトの中心位置（WGS84） */
    private static final NTGeoLocation TOKYO_DATUM_WGS84 = new NTGeoLocation(35.681283, 139.766092);

    /**
     * Corners of the default range that getLocationRangeList returns when none is set: latitude
     * 20.0 to 46.0, longitude 122.0 to 154.0.
     */
    private static final NTGeoLocation MIN_LOCATION_RANGE = new NTGeoLocation(20.0, 122.0);
    private static final NTGeoLocation MAX_LOCATION_RANGE = new NTGeoLocation(46.0, 154.0);

    /**
     * Given at construction and never replaced; its default datum seeds mDatumSettings.
     */
    private NTMapAccess mAccess;
    /** 破線の間隔 */
    private float[] mAdjustableDashIntervals;
    /** 地図センター値 */
    private NTGeoLocation mCenterLocation;
    /** 測地系設定 */
    private DatumSettings mDatumSettings;
    /**
     * Starts at DEFAULT_FRAME_RATE (60).
     */
    private int mFrameRate;
    /**
     * Null until setZoomTable is called; nothing gives it a default table.
     */
    private float[] mZoomTable;
    /**
     * Not set in the constructor, so false until setDrawZeroWidthLine is called.
     */
    private boolean mIsDrawZeroWidthLine;

    private MapViewType mMapViewType;
    /** 地図のレイアウトID */
    private int mMapLayoutId;
    /** 位置範囲のリスト */
    private List<NTGeoRect> mLocationRangeList;
    /** オーバーレイ指定か */
    private boolean mIsMediaOverlay;
    /** 空白タイル画像のリソースID */
    private int mBlankTileResId;
    /** 地図の描画方式 */
    private RenderMode mMapRenderMode;
    private MapDrawPriority mMapDrawPriority;
    private boolean mIsMapLocalMode;
    private boolean mIsAnnotationLocalMode;

    private String mPaletteName;
    private float mPaletteResolutionScale;
    private MapDisplayMode mPaletteType;
    private DayNightMode mDayNightMode;
    private PaletteRefreshStyle mPaletteRefreshStyle;

    private boolean mEnableWorldwideMap;
    /** 中心ズレの入力値X軸 */
    private int mCenterOffsetRatioX;
    /** 中心ズレの入力値Y軸 */
    private int mCenterOffsetRatioY;
    /** スケール表示可否. */
    private boolean mIsScaleVisible;
    /** スケール表示基準. */
    private AnchorPosition mScaleGravity;
    /** スケール表示座標調整. */
    private PointF mScaleOffset;

    /**
     * This flag and the building and indoor flags are not set in the constructor and start false.
     */
    private boolean mIsRoadVisible;
    /** 建物表示可否 */
    private boolean mIsBuildingVisible;
    /** 屋内地図表示可否 */
    private boolean mIsIndoorVisible;
    /** ラインに沿ったアノテーションの表示を優先するかどうか */
    private boolean mIsAnnotationAlongLinePrioritize;
    /**
     * Null unless setExternalCharTypeface is called.
     */
    private Typeface mExternalCharTypeface;

    private boolean mIsClearScrollOffset;

    /** バックグラウンド描画を行うか */
    private boolean mIsBackGroundDraw;
    /** キャッシュをクリアするか */
    private boolean mIsClearCache;
    /** PreserveEGLContextOnPauseの設定値 */
    private boolean mIsPreserveEGLContextOnPause;

    /** TrackingMode設定値 */
    private TrackingMode mTrackingMode;
    /** 降雨表示が詳細かどうか */
    private boolean mRainfallIsDetail;

    /**
     * Null until setSnowCoverResources is called; the getter returns it as stored.
     */
    private Map<CoverThickness, Integer> mSnowCoverResources;
    private boolean mIsCustomizedRouteVisible;

    /**
     * Can be set alone or together with mZoomTable; nothing checks it against the table.
     */
    private float mZoomIndex;
    private float mDirection;
    private float mTilt;
    private float mMaxTilt;

    private MapTouchInterceptor mMapTouchInterceptor;
    /** タッチ操作の有効可否 */
    private boolean mTouchEnable;
    /** 方向回転操作を有効に */
    private boolean mTouchDirectionEnabled;
    /** チルト操作の有効可否 */
    private boolean mTouchTiltEnable;
    private boolean mMultiTouchScrollEnabled;
    private boolean mMultiTouchFlingEnabled;
    private boolean mLongPressScrollEnabled;
    private DoubleTapCenter mDoubleTaCenterPoint;
    private MultiTouchCenter mMultiTouchCenterPoint;
    private SkyCondition mSkyCondition;

    /**
     * コンストラクタ
     */
    public NTMapOptions(NTMapAccess access) {
        // access must be non-null, since its default datum is read to build mDatumSettings.
        mAccess = access;
        // One-element default; setAdjustableDashIntervals ignores null, so this field never
        // becomes null.
        mAdjustableDashIntervals = new float[] {1.f};
        mFrameRate = DEFAULT_FRAME_RATE;
        mMapViewType = MapViewType.SURFACE;
        mDatumSettings = new DatumSettings(access.getDefaultDatum());
        mMapLayoutId = UNDEFINE_ID;
        // Starts as an empty list; while it is empty,
        // getLocationRangeList returns the default range.
        mLocationRangeList = new ArrayList<>();
        mIsMediaOverlay = false;
        mBlankTileResId = UNDEFINE_ID;
        mMapRenderMode = RenderMode.RASTER;
        mMapDrawPriority = MapDrawPriority.DEFAULT;
        mIsMapLocalMode = false;
        mIsAnnotationLocalMode = false;
        mTrackingMode = TrackingMode.NONE;
        mPaletteResolutionScale = 1.f;
        mPaletteType = MapDisplayMode.NORMAL;
        mDayNightMode = DayNightMode.DAY;
        mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR;
        mEnableWorldwideMap = false;
        mIsClearScrollOffset = false;
        mIsBackGroundDraw = false;
        mIsClearCache = false;
        mIsPreserveEGLContextOnPause = false;
        mCenterOffsetRatioX = 0;
        mCenterOffsetRatioY = 0;
        mIsScaleVisible = true;
        mScaleGravity = AnchorPosition.BOTTOM_RIGHT;
        mScaleOffset = new PointF();
        mZoomIndex = DEFAULT_ZOOM_INDEX;
        mDirection = DEFAULT_DIRECTION;
        mTilt = DEFAULT_TILT;
        mMaxTilt = DEFAULT_MAX_TILT;
        mMapTouchInterceptor = null;
        mTouchEnable = true;
        mTouchDirectionEnabled = true;
        mTouchTiltEnable = true;
        mMultiTouchScrollEnabled = true;
        mMultiTouchFlingEnabled = true;
        // Long-press scrolling is the only touch switch that starts off.
        mLongPressScrollEnabled = false;
        mDoubleTaCenterPoint = DoubleTapCenter.TOUCH_FOCUS;
        mMultiTouchCenterPoint = MultiTouchCenter.TOUCH_FOCUS;
        mSkyCondition = new SkyCondition();
        mIsAnnotationAlongLinePrioritize = false;
    }

    /**
     * アクセスインスタンスを返却します。
     * @return アクセスインスタンス
     */
    public NTMapAccess getAccess() {
        return mAccess;
    }

    /**
     * 破線の間隔を取得します。
     * @return 破線の間隔
     */
    public float[] getAdjustableDashIntervals() {
        // Returns the stored array itself; changing its elements changes these options.
        return mAdjustableDashIntervals;
    }

    /**
     * 注記のローカルモード設定値を取得します。
     * @return ローカルモードならtrue
     */
    public boolean getAnnotationLocalMode() {
        return mIsAnnotationLocalMode;
    }

    /**
     * 現在設定されている地図の基準測地系を取得します。
     *
     * @return 設定されている地図の基準測地系
     * @deprecated 基準測地系を取得する際はgetDatumSettingsメソッドの使用を推奨します。
     */
    @Deprecated
    public NTDatum getBaseDatum() {
        return mDatumSettings.datum;
    }

    /**
     * 空白タイル画像のリソースIDを取得します。
     * @return リソースID
     */
    public int getBlankTileResId() {
        return mBlankTileResId;
    }

    /**
     * 地図の中心位置を取得します。
     * 未設定の場合はデフォルトの中心位置を基準測地系に合わせて返します。
     *
     * @return 中心位置
     */
    public NTGeoLocation getCenterLocation() {
        // A set center is returned unchanged, whatever datum is configured.
        if (mCenterLocation != null) {
            return mCenterLocation;
        }
        // The built-in default is in WGS84, so under the Tokyo datum it is converted first; each
        // call converts it again.
        if (mDatumSettings.datum == NTDatum.TOKYO) {
            return NTLocationUtil.changedLocationTokyo(TOKYO_DATUM_WGS84);
        }
        return TOKYO_DATUM_WGS84;
    }

    /**
     * カスタムパレット名を取得します。
     * @return パレット名
     */
    public String getCustomPaletteName() {
        return mPaletteName;
    }

    /**
     * 測地系設定を取得します。
     * @return 測地系設定
     */
    public DatumSettings getDatumSettings() {
        return mDatumSettings;
    }

    /**
     * 昼夜モードを取得します。
     * @return 昼夜モード
     */
    public DayNightMode getDayNightMode() {
        return mDayNightMode;
    }

    /**
     * 地図の方位を取得します。
     *
     * @return 地図の方位
     */
    public float getDirection() {
        return mDirection;
    }

    /**
     * ダブルタップ時のズーム計算時地図中心位置を取得します。
     *
     * @return ダブルタップ時地図中心位置
     */
    public DoubleTapCenter getDoubleTapCenterPoint() {
        return mDoubleTaCenterPoint;
    }

    /**
     * 外部指定文字フォント取得
     * @return フォントのインスタンス
     */
    public Typeface getExternalCharTypeface() {
        return mExternalCharTypeface;
    }

    /**
     * フレームレートを取得します。
     * @return フレームレート
     */
    public int getFrameRate() {
        return mFrameRate;
    }

    /**
     * 位置範囲を取得します。
     * 未設定の場合はデフォルトの範囲を返します。
     * @return 位置範囲
     */
    public List<NTGeoRect> getLocationRangeList() {
        // Both null and empty fall back to the default; null occurs only after
        // setLocationRangeList(null).
        if (mLocationRangeList != null && mLocationRangeList.size() != 0) {
            return mLocationRangeList;
        }

        // A new list is built on every call, so changes made to it are not kept in these options.
        List<NTGeoRect> result = new ArrayList<>();
        result.add(new NTGeoRect(MIN_LOCATION_RANGE, MAX_LOCATION_RANGE));
        return result;
    }

    /**
     * 描画優先順の取得。MapDrawPriorityを参照
     * @return 描画優先順
     */
    public MapDrawPriority getMapDrawPriority() {
        return mMapDrawPriority;
    }

    /**
     * Layout IDの取得
     * @return レイアウトID
     */
    public int getMapLayoutId() {
        return mMapLayoutId;
    }

    /**
     * ローカル指定ならtrue
     * @return ローカル指定フラグ
     */
    public boolean getMapLocalMode() {
        return mIsMapLocalMode;
    }

    /**
     * 地図の描画方式取得
     * @return RenderMode RenderMode設定
     */
    public RenderMode getMapRenderMode() {
        return mMapRenderMode;
    }

    /**
     * タッチイベントに対するインターセプターを取得します。
     *
     * @return インターセプター.
     */
    public MapTouchInterceptor getMapTouchInterceptor() {
        return mMapTouchInterceptor;
    }

    /**
     * 地図のビュー種別を取得します。
     * @return ビュー種別
     */
    public MapViewType getMapViewType() {
        return mMapViewType;
    }

    /**
     * 最大チルト角を取得します。
     * @return 最大チルト角
     */
    public float getMaxTilt() {
        return mMaxTilt;
    }

    /**
     * マルチタッチの中心指定タイプを取得します。
     *
     * @return 中心指定タイプ
     */
    public MultiTouchCenter getMultiTouchCenterPoint() {
        return mMultiTouchCenterPoint;
    }

    /**
     * 中心ズレの入力値X軸を取得します。
     * @return  入力値X軸
     */
    public int getOffsetRatioX() {
        return mCenterOffsetRatioX;
    }

    /**
     * 中心ズレの入力値Y軸を取得します。
     * @return  入力値Y軸
     */
    public int getOffsetRatioY() {
        return mCenterOffsetRatioY;
    }

    /**
     * PaletteRefreshStyleの設定値を取得します。
     * @return PaletteRefreshStyle
     */
    public PaletteRefreshStyle getPaletteRefreshStyle() {
        return mPaletteRefreshStyle;
    }

    /**
     * パレットの解像度倍率を取得します。
     * @return 解像度倍率
     */
    public float getPaletteResolutionScale() {
        return mPaletteResolutionScale;
    }

    /**
     * パレット種別を取得します。
     * @return パレット種別
     */
    public MapDisplayMode getPaletteType() {
        return mPaletteType;
    }

    /**
     * 現在のスケール表示基準を取得します。
     * @return スケール表示基準
     */
    public AnchorPosition getScaleGravity() {
        return mScaleGravity;
    }

    /**
     * 現在のスケール表示座標調整値を取得します。
     *
     * @return スケールの座標調整値
     */
    public PointF getScaleOffset() {
        // Returned by reference, so editing the returned point changes the stored offset.
        return mScaleOffset;
    }

    /**
     * 空の状態を取得します。
     * @return 空の状態
     */
    public SkyCondition getSkyCondition() {
        return mSkyCondition;
    }

    /**
     * 積雪表示用のリソースIDを取得します。
     * @return 積雪種別とリソースIDの対応
     */
    public Map<CoverThickness, Integer> getSnowCoverResources() {
        return mSnowCoverResources;
    }

    /**
     * 地図のtilt取得
     * @return 地図のチルト
     */
    public float getTilt() {
        return mTilt;
    }

    /**
     * TrackingMode取得
     * @return TrackingMode
     */
    public TrackingMode getTrackingMode() {
        return mTrackingMode;
    }

    /**
     * 地図のzoom indexを取得します。
     *
     * @return 地図のzoom index
     */
    public float getZoomIndex() {
        return mZoomIndex;
    }

    /**
     * ズームテーブルを取得します。
     *
     * @return ズームテーブル
     */
    public float[] getZoomTable() {
        // Null unless setZoomTable was called.
        return mZoomTable;
    }

    /**
     * ラインに沿ったアノテーションの表示を優先するかどうかを取得します。
     * @return trueの場合、ラインに沿ったアノテーションを優先します。
     */
    public boolean isAnnotationAlongLinePrioritize() {
        return mIsAnnotationAlongLinePrioritize;
    }

    /**
     * バックグラウンド描画を行うかどうかを取得します。
     * @return バックグラウンド描画を行うならtrue
     */
    public boolean isBackGroundDraw() {
        return mIsBackGroundDraw;
    }

    /**
     * 建物表示可否を取得します。
     * @return 建物表示可否
     */
    public boolean isBuildingVisible() {
        return mIsBuildingVisible;
    }

    /**
     * キャッシュのクリアを行うかどうか
     * @return キャッシュクリア
     */
    public boolean isClearCache() {
        return mIsClearCache;
    }

    /**
     * スクロールオフセットをクリアするかどうかを取得します。
     * @return クリアするならtrue
     */
    public boolean isClearScrollOffset() {
        return mIsClearScrollOffset;
    }

    /**
     * 幅0の線を描画するかどうかを取得します。
     * @return 描画するならtrue
     */
    public boolean isDrawZeroWidthLine() {
        return mIsDrawZeroWidthLine;
    }

    /**
     * Worldwideが有効かどうか
     * @return 世界地図が有効ならtrue
     */
    public boolean isEnableWorldwideMap() {
        return mEnableWorldwideMap;
    }

    /**
     * 屋内地図表示可否を取得します。
     * @return 屋内地図表示可否
     */
    public boolean isIndoorVisible() {
        return mIsIndoorVisible;
    }

    /**
     * ロングタップ中の操作可否を取得します。
     * @return ロングタップ中の操作可否
     */
    public boolean isLongPressScrollEnabled() {
        return mLongPressScrollEnabled;
    }

    /**
     * オーバーレイ指定ならtrue
     * @return オーバーレイ可否
     */
    public boolean isMediaOverlay() {
        return mIsMediaOverlay;
    }

    /**
     * マルチタッチ操作時のフリング可否を取得します。
     * @return マルチタッチ操作時のフリング可否。
     */
    public boolean isMultiTouchFlingEnabled() {
        return mMultiTouchFlingEnabled;
    }

    /**
     * マルチタッチ操作中の移動可否を取得します。
     * @return マルチタッチ操作中の移動可否。
     */
    public boolean isMultiTouchScrollEnabled() {
        return mMultiTouchScrollEnabled;
    }

    /**
     * Use of PreserveEGLContextOnPause
     * @return trueなら有効
     */
    public boolean isPreserveEGLContextOnPause() {
        return mIsPreserveEGLContextOnPause;
    }

    /**
     * 道路表示可否を取得します。
     * @return 道路表示可否
     */
    public boolean isRoadVisible() {
        return mIsRoadVisible;
    }

    /**
     * スケール表示可否を取得します。
     * @return スケール表示可否
     */
    public boolean isScaleVisible() {
        return mIsScaleVisible;
    }

    /**
     * 方向回転操作を許可するかどうか
     * @return 方向回転操作を有効
     */
    public boolean isTouchDirectionEnabled() {
        return mTouchDirectionEnabled;
    }

    /**
     * タッチ操作の可否を取得します。
     * @return タッチ操作を有効
     */
    public boolean isTouchEnabled() {
        return mTouchEnable;
    }

    /**
     * チルト操作の可否を取得します。
     * @return チルト操作を有効
     */
    public boolean isTouchTiltEnabled() {
        return mTouchTiltEnable;
    }

    /**
     * 降雨表示が詳細かどうかを取得します。
     * @return 詳細ならtrue
     */
    public boolean rainfallIsDetail() {
        return mRainfallIsDetail;
    }

    /**
     * 破線の間隔を設定します。
     * nullの場合は設定されません。
     *
     * @param value 破線の間隔
     */
    public void setAdjustableDashIntervals(float[] value) {
        // Null leaves the current intervals in place; any non-null array, even an empty one, is
        // stored as given.
        if (value == null) {
            return;
        }
        mAdjustableDashIntervals = value;
    }

    /**
     * ラインに沿ったアノテーションの表示を優先するかどうかを設定します。
     * @param enable 優先するならtrue
     **/
    public void setAnnotationAlongLinePrioritize(boolean enable) {
        mIsAnnotationAlongLinePrioritize = enable;
    }

    /**
     * 注記のローカルモードを設定します。
     * @param value ローカルモードならtrue
     */
    public void setAnnotationLocalMode(boolean value) {
        mIsAnnotationLocalMode = value;
    }

    /**
     * 地図の基準測地系を設定します。
     *
     * @param datum 地図の基準測地系
     * @deprecated 基準測地系を設定する際はsetDatumSettingsメソッドの使用を推奨します。
     */
    @Deprecated
    public void setBaseDatum(NTDatum datum) {
        // Replaces the whole DatumSettings with one built from datum alone, not just its datum
        // field.
        mDatumSettings = new DatumSettings(datum);
    }

    /**
     * 空白タイル画像のリソースIDを設定します。
     * @param resId Bitmap resource ID
     */
    public void setBlankTileResId(int resId) {
        mBlankTileResId = resId;
    }

    /**
     * 建物表示可否を設定します。
     * @param value true->表示
     */
    public void setBuildingVisible(boolean value) {
        mIsBuildingVisible = value;
    }

    /**
     * 地図の中心位置を設定します。
     *
     * @param value 地図の中心位置。
     */
    public void setCenterLocation(NTGeoLocation value) {
        // Null clears the center, so getCenterLocation returns the default again.
        mCenterLocation = value;
    }

    /**
     * 中心ズレの入力値を設定します。
     * @param offsetRatioX 中心ズレの入力値X軸
     * @param offsetRatioY 中心ズレの入力値Y軸
     */
    public void setCenterOffsetRatio(int offsetRatioX, int offsetRatioY) {
        mCenterOffsetRatioX = offsetRatioX;
        mCenterOffsetRatioY = offsetRatioY;
    }

    /**
     * カスタムパレットを設定します。
     *
     * @param value パレット名
     */
    public void setCustomPalette(String value) {
        mPaletteName = value;
    }

    /**
     * 測地系設定を設定します。
     * @param value 測地系設定
     */
    public void setDatumSettings(DatumSettings value) {
        // Replaces the datum settings; getCenterLocation reads their datum to decide whether the
        // default center is converted.
        mDatumSettings = value;
    }

    /**
     * 地図の方位を設定します。
     *
     * @param value 地図の方位
     */
    public void setDirection(float value) {
        mDirection = value;
    }

    /**
     * ダブルタップ時のズーム計算時地図中心位置を設定します。
     *
     * @param value ダブルタップ時の地図中心位置。
     */
    public void setDoubleTapCenterPoint(DoubleTapCenter value) {
        mDoubleTaCenterPoint = value;
    }

    /**
     * 幅0の線を描画するかどうかを設定します。
     * @param value 描画するならtrue
     */
    public void setDrawZeroWidthLine(boolean value) {
        mIsDrawZeroWidthLine = value;
    }

    /**
     * 世界地図を有効にするかどうかを設定します。
     * @param value 有効にするならtrue
     */
    public void setEnableWorldwideMap(boolean value) {
        mEnableWorldwideMap = value;
    }

    /**
     * 外部指定文字フォントを設定する
     * @param value フォントのインスタンス
     */
    public void setExternalCharTypeface(Typeface value) {
        mExternalCharTypeface = value;
    }

    /**
     * フレームレートを設定します。
     *
     * @param value フレームレート
     */
    public void setFrameRate(int value) {
        // Stored without a range check.
        mFrameRate = value;
    }

    /**
     * 屋内地図表示可否を設定します。
     * @param value true->表示
     */
    public void setIndoorVisible(boolean value) {
        mIsIndoorVisible = value;
    }

    /**
     * バックグラウンド描画を行うかどうかを設定します。
     * @param value 行うならtrue
     */
    public void setIsBackGroundDraw(boolean value) {
        mIsBackGroundDraw = value;
    }

    /**
     * キャッシュクリアを行うか
     * @param value クリアするならtrue
     */
    public void setIsClearCache(boolean value) {
        mIsClearCache = value;
    }

    /**
     * スクロールオフセットのクリアを行うか
     * @param value クリアするならtrue
     */
    public void setIsClearScrollOffset(boolean value) {
        mIsClearScrollOffset = value;
    }

    /**
     * 位置範囲を設定します。
     * 既存の範囲は置き換えられます。
     *
     * @param value 位置範囲
     */
    public void setLocationRange(NTGeoRect value) {
        // Replaces the current list with a new one holding only value; a list passed to
        // setLocationRangeList earlier is left untouched.
        mLocationRangeList = new ArrayList<>();
        mLocationRangeList.add(value);
    }

    /**
     * 位置範囲のリストを設定します。
     * @param value 位置範囲のリスト
     */
    public void setLocationRangeList(List<NTGeoRect> value) {
        // Stored by reference, not copied; null or empty makes getLocationRangeList return the
        // default range.
        mLocationRangeList = value;
    }

    /**
     * ロングタップ中の操作可否を設定します。
     * @param value ロングタップ中の操作可否。
     */
    public void setLongPressScrollEnabled(boolean value) {
        mLongPressScrollEnabled = value;
    }

    /**
     * 地図のレイアウトIDを設定します。
     * @param value レイアウトID
     */
    public void setMapLayoutId(int value) {
        mMapLayoutId = value;
    }

    /**
     * ローカル指定切り替え
     * @param value ローカル指定ならtrue
     */
    public void setMapLocalMode(boolean value) {
        mIsMapLocalMode = value;
    }

    /**
     * 地図の描画方式設定
     * @param value RenderMode設定
     */
    public void setMapRenderMode(RenderMode value) {
        mMapRenderMode = value;
    }

    /**
     * タッチイベントに対するインターセプターを設定します。
     * @param value インターセプター。
     */
    public void setMapTouchInterceptor(MapTouchInterceptor value) {
        mMapTouchInterceptor = value;
    }

    /**
     * 地図のビュー種別を設定します。
     * @param mapViewType ビュー種別
     */
    public void setMapViewType(MapViewType mapViewType) {
        mMapViewType = mapViewType;
    }

    /**
     * 最大チルト角を設定します。
     * @param maxTilt 最大チルト角
     */
    public void setMaxTilt(float maxTilt) {
        // The current tilt is not clamped to the new maximum.
        mMaxTilt = maxTilt;
    }

    /**
     * オーバーレイ指定を設定します。
     * @param value オーバーレイならtrue
     */
    public void setMediaOverlay(boolean value) {
        mIsMediaOverlay = value;
    }

    /**
     * マルチタッチの中心指定を設定します。
     * @param value マルチタッチの中心指定。
     */
    public void setMultiTouchCenterPoint(MultiTouchCenter value) {
        mMultiTouchCenterPoint = value;
    }

    /**
     * マルチタッチ操作時のフリング可否を設定します。
     * @param value マルチタッチ操作時のフリング可否。
     */
    public void setMultiTouchFlingEnabled(boolean value) {
        mMultiTouchFlingEnabled = value;
    }

    /**
     * マルチタッチ操作中の移動可否を設定します。
     * @param value マルチタッチ操作中の移動可否。
     */
    public void setMultiTouchScrollEnabled(boolean value) {
        mMultiTouchScrollEnabled = value;
    }

    /**
     * paletteRefreshStyleの設定をする
     * @param value paletteRefreshStyle
     */
    public void setPaletteRefreshStyle(PaletteRefreshStyle value) {
        mPaletteRefreshStyle = value;
    }

    /**
     * パレットの解像度倍率を設定します。
     * @param scale 解像度倍率
     */
    public void setPaletteResolutionScale(float scale) {
        mPaletteResolutionScale = scale;
    }

    /**
     * パレット種別と昼夜モードを設定します。
     * @param value パレット種別
     * @param daynight 昼夜モード
     */
    public void setPaletteTypeMode(MapDisplayMode value, DayNightMode daynight) {
        // Palette type and day/night mode are only ever set together.
        mPaletteType = value;
        mDayNightMode = daynight;
    }

    /**
     * PreserveEGLContextOnPauseの設定値を設定します。
     * @param value 有効にするならtrue
     */
    public void setPreserveEGLContextOnPause(boolean value) {
        mIsPreserveEGLContextOnPause = value;
    }

    /**
     * 降雨表示を詳細にするかどうかを設定します。
     * @param value 詳細ならtrue
     */
    public void setRainfallIsDetail(boolean value) {
        mRainfallIsDetail = value;
    }

    /**
     * 道路表示可否を設定します。
     * @param value trueなら表示
     */
    public void setRoadVisible(boolean value) {
        mIsRoadVisible = value;
    }

    /**
     * スケール表示基準を設定します。
     * @param value スケール表示基準を指定します
     */
    public void setScaleGravity(AnchorPosition value) {
        mScaleGravity = value;
    }

    /**
     * スケール表示座標調整値を設定します。
     *
     * @param value スケールの座標調整値
     */
    public void setScaleOffset(PointF value) {
        // Stored by reference; null is accepted.
        mScaleOffset = value;
    }

    /**
     * スケール表示可否を設定します。
     * @param value スケール表示可否を指定します
     */
    public void setScaleVisible(boolean value) {
        mIsScaleVisible = value;
    }

    /**
     * 空の状態を設定します。
     * @param value 空の状態
     */
    public void setSkyCondition(SkyCondition value) {
        mSkyCondition = value;
    }

    /**
     * 積雪表示用のリソースIDを設定します。
     * @param mapXML 積雪種別とリソースIDの対応
     */
    public void setSnowCoverResources(Map<CoverThickness, Integer> mapXML) {
        mSnowCoverResources = mapXML;
    }

    /**
     * 地図のtilt設定
     * @param value tiltを設定
     */
    public void setTilt(float value) {
        // Not clamped to mMaxTilt.
        mTilt = value;
    }

    /**
     * 方向回転操作の可否を設定します。
     * @param value 方向回転操作を有効にするならtrue
     */
    public void setTouchDirectionEnabled(boolean value) {
        mTouchDirectionEnabled = value;
    }

    /**
     * タッチ操作の可否を設定します。
     * @param value タッチ操作を有効にするならtrue
     */
    public void setTouchEnabled(boolean value) {
        mTouchEnable = value;
    }

    /**
     * チルト操作の可否を設定します。
     * @param value チルト操作を有効にするならtrue
     */
    public void setTouchTiltEnabled(boolean value) {
        mTouchTiltEnable = value;
    }

    /**
     * TrackingMode設定
     * @param value TrackingMode
     */
    public void setTrackingMode(TrackingMode value) {
        mTrackingMode = value;
    }

    /**
     * 地図のzoom indexを設定します。
     *
     * @param value 地図のzoom index
     */
    public void setZoomIndex(float value) {
        // Leaves mZoomTable unchanged.
        mZoomIndex = value;
    }

    /**
     * ズームテーブルと地図のzoom indexを設定します。
     *
     * @param scaleTable 設定するズームテーブル。
     * @param zoomIndex 地図のzoom index
     */
    public void setZoomTable(float[] scaleTable, float zoomIndex) {
        // Table and index are stored together with no check against each other; the table array is
        // kept by reference.
        mZoomTable = scaleTable;
        mZoomIndex = zoomIndex;
    }
}
