/*
 * Describes how one lettering label is drawn: the source of its image (an icon resource id, an
 * Android View, or none), its anchor, offset, scale, an optional origin-point color and extra
 * per-type styles. Instances come only from the static factories, and most fields are set there.
 * Scale, origin-point color and addition styles can be changed afterwards through their methods.
 * overwrite merges two styles into a new instance, taking every scalar field from the argument and
 * appending the addition lists.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import android.view.View;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import java.util.ArrayList;
import java.util.List;

import map.traffic.AnchorPosition;

public class NTElnoRixLetteringLabelStyle {

    /**
     * Marks that no icon resource is set; view and empty styles keep this value.
     */
    private static final int UNDEFINED_RESOURCE_ID = -1;
    /**
     * Opaque black in Android's ARGB int form.
     */
    private static final int DEFAULT_POINT_COLOR = 0xFF000000;
    private static final AnchorPosition DEFAULT_GRAVITY = AnchorPosition.CENTER;

    /**
     * The same instance is shared by every style built without an explicit offset, and getOffset
     * returns it for any null offset.
     */
    private static final NTVector2 DEFAULT_OFFSET = new NTVector2(0.0f, 0.0f);

    private static final float DEFAULT_SCALE = 1.0f;

    /**
     * Kept private so instances come only from the factories, the copy constructor and overwrite.
     */
    private NTElnoRixLetteringLabelStyle() {}

    /**
     * Copies field by field and shares the View and offset objects. The addition list gets a new
     * ArrayList, so appending to the copy doesn't alter the source's list, but its elements are
     * shared.
     */
    private NTElnoRixLetteringLabelStyle(NTElnoRixLetteringLabelStyle source) {
        this.mLabelSource = source.mLabelSource;
        this.mIconResource = source.mIconResource;
        this.mIconView = source.mIconView;
        this.mGravity = source.mGravity;
        this.mOffset = source.mOffset;
        this.mScale = source.mScale;
        this.mOriginPointEnable = source.mOriginPointEnable;
        this.mOriginPointColor = source.mOriginPointColor;

        if (source.mAdditionStyleList != null) {
            this.mAdditionStyleList = new ArrayList<>(source.mAdditionStyleList);
        }
    }

    /**
     * ラベルスタイルの取得元を表すタイプ.
     */
    public enum LabelSource {
        /**
         * Nothing is drawn from an icon or View; this is what empty produces.
         */
        NONE,
        /**
         * The image comes from mIconResource.
         */
        ICON_RESOURCE,
        /**
         * The image comes from mIconView.
         */
        VIEW;
    }

    private LabelSource mLabelSource = LabelSource.NONE;

    /** アイコンのresId. */
    private int mIconResource = UNDEFINED_RESOURCE_ID;

    /** アイコンのView */
    private View mIconView;

    /** 表示位置の指定. */
    private AnchorPosition mGravity = DEFAULT_GRAVITY;

    /** picturemarkerを配置するピクセル指定.（デフォルトは０）. */
    private NTVector2 mOffset = DEFAULT_OFFSET;

    /** Iconの表示倍率. */
    private float mScale = DEFAULT_SCALE;

    /** 座標点描画有無. */
    private boolean mOriginPointEnable = false;

    /** 座標点色. */
    private int mOriginPointColor = DEFAULT_POINT_COLOR;

    /** 追加表示用のスタイルリスト. */
    private List<NTElnoRixLetteringAdditionStyle> mAdditionStyleList;

    /**
     * このスタイルを利用して表示.
     *
     * @param iconResource  アイコンのresId.
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle icon(int iconResource) {
        return icon(iconResource, DEFAULT_GRAVITY);
    }

    /**
     * このスタイルを利用して表示.
     *
     * @param iconView  アイコンのView.
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle view(View iconView) {
        return view(iconView, DEFAULT_GRAVITY);
    }

    /**
     * このスタイルを利用して表示.
     *
     * @param iconResource  アイコンのresId.
     * @param gravity   picturemarkerの配置してあるポイントからの方向を指し示す定数を指定(デフォルトはCENTER).
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle icon(int iconResource, AnchorPosition gravity) {
        return icon(iconResource, gravity, DEFAULT_OFFSET);
    }

    /**
     * このスタイルを利用して表示.
     *
     * @param iconView  アイコンのView.
     * @param gravity   picturemarkerの配置してあるポイントからの方向を指し示す定数を指定(デフォルトはCENTER).
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle view(View iconView, AnchorPosition gravity) {
        return view(iconView, gravity, DEFAULT_OFFSET);
    }

    /**
     * このスタイルを利用して表示.
     *
     * @param iconResource  アイコンのresId.
     * @param gravity   picturemarkerの配置してあるポイントからの方向を指し示す定数を指定.
     * @param offset    位置のオフセット.
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle icon(int iconResource, AnchorPosition gravity, NTVector2 offset) {
        // gravity and offset may be null, because getGravity and getOffset substitute the
        // defaults.
        NTElnoRixLetteringLabelStyle style = new NTElnoRixLetteringLabelStyle();
        style.mLabelSource = LabelSource.ICON_RESOURCE;
        style.mIconResource = iconResource;
        style.mGravity = gravity;
        style.mOffset = offset;
        return style;
    }

    /**
     * ラベルとして利用するViewを設定.
     * 
     * @param iconView  アイコンのView.
     * @param gravity   picturemarkerの配置してあるポイントからの方向を指し示す定数を指定.
     * @param offset    位置のオフセット.
     * @return 描画スタイルのポインタ.
     */
    public static NTElnoRixLetteringLabelStyle view(View iconView, AnchorPosition gravity, NTVector2 offset) {
        NTElnoRixLetteringLabelStyle style = new NTElnoRixLetteringLabelStyle();
        style.mLabelSource = LabelSource.VIEW;
        style.mIconView = iconView;
        style.mGravity = gravity;
        style.mOffset = offset;
        return style;
    }

    /**
     * 空のラベルスタイルを作成.
     *
     * @return NTElnoRixLetteringLabelStyleインスタンス
     */
    public static NTElnoRixLetteringLabelStyle empty() {
        // Every field keeps its default: no resource, no View, CENTER, zero offset, scale 1.
        NTElnoRixLetteringLabelStyle style = new NTElnoRixLetteringLabelStyle();
        style.mLabelSource = LabelSource.NONE;
        return style;
    }

    /**
     * このスタイルにポイント種別固有のオプションを設定する.
     *
     * @param addStyle ポイント種別固有のオプション
     */
    public void addAdditionStyle(NTElnoRixLetteringAdditionStyle addStyle) {
        // Created lazily, so getAdditionStyleList returns null until the first add.
        if (mAdditionStyleList == null) {
            mAdditionStyleList = new ArrayList<>();
        }
        mAdditionStyleList.add(addStyle);
    }

    /**
     * このスタイルに付加されているポイント種別固有のオプションを一覧で取得する.
     *
     * @return ポイント種別固有のオプション一覧
     */
    public List<NTElnoRixLetteringAdditionStyle> getAdditionStyleList() {
        // Returns the internal list itself, not a copy, or null when nothing was added.
        return mAdditionStyleList;
    }

    /**
     * アイコンの表示位置を取得.
     *
     * @return picturemarkerの配置してあるポイントからの方向を指し示す定数.
     */
    public AnchorPosition getGravity() {
        return mGravity == null ? DEFAULT_GRAVITY : mGravity;
    }

    /**
     * アイコンのリソースIDを取得.
     *
     * @return アイコンリソースID.
     */
    public int getIconResource() {
        return mIconResource;
    }

    /**
     * アイコンのViewを取得.
     *
     * @return アイコンのView.
     */
    public View getIconView() {
        return mIconView;
    }

    /**
     * アイコンの表示倍率を取得.
     *
     * @return 表示倍率.
     */
    public float getLabelScale() {
        return mScale;
    }

    /**
     * ラベル取得元を取得.
     *
     * @return ラベル取得元.
     */
    public LabelSource getLabelSource() {
        return mLabelSource == null ? LabelSource.NONE : mLabelSource;
    }

    /**
     * アイコンの配置オフセットを取得.
     *
     * @return アイコンの配置オフセット.
     */
    public NTVector2 getOffset() {
        return mOffset == null ? DEFAULT_OFFSET : mOffset;
    }

    /**
     * 座標点色を取得.
     *
     * @return 座標点色.
     */
    public int getOriginPointColor() {
        return mOriginPointColor;
    }

    /**
     * 座標点描画有無を取得.
     *
     * @return 座標点描画有無.
     */
    public boolean getOriginPointEnable() {
        return mOriginPointEnable;
    }

    /**
     * スタイルオーバーライド. 作成したインスタンスが返るのみで渡したインスタンスは変更しない.
     *
     * このインスタンスの設定がベースとなり、引数で渡した設定で上書きされる.
     *
     * @param style NTElnoRixLetteringLabelStyleインスタンス
     * @return このインスタンスの設定が渡したNTElnoRixLetteringLabelStyleインスタンスの設定で上書きされた
     *         インスタンス.
     */
    public NTElnoRixLetteringLabelStyle overwrite(NTElnoRixLetteringLabelStyle style) {
        // Starts from a copy of this style, so neither input is modified.
        NTElnoRixLetteringLabelStyle newStyle = new NTElnoRixLetteringLabelStyle(this);

        if (style != null) {
            // Every scalar field is taken from the argument even when it holds defaults. For
            // example, icon(5) overwritten by empty() gives source NONE and resource -1.
            newStyle.mLabelSource = style.mLabelSource;
            newStyle.mIconResource = style.mIconResource;
            newStyle.mIconView = style.mIconView;
            newStyle.mGravity = style.mGravity;
            newStyle.mOffset = style.mOffset;
            newStyle.mScale = style.mScale;
            newStyle.mOriginPointEnable = style.mOriginPointEnable;
            newStyle.mOriginPointColor = style.mOriginPointColor;

            // Only the addition lists merge: base [a] overwritten by [b] gives [a, b]. newStyle's
            // list is already the copy made by the copy constructor, so addAll leaves this style's
            // list untouched.
            if (style.mAdditionStyleList != null) {
                if (newStyle.mAdditionStyleList == null) {
                    newStyle.mAdditionStyleList = new ArrayList<>(style.mAdditionStyleList);
                } else {
                    newStyle.mAdditionStyleList.addAll(style.mAdditionStyleList);
                }
            }
        }
        return newStyle;
    }

    /**
     * 表示倍率を設定する.
     *
     * @param scale 表示倍率.
     */
    public void setLabelScale(float scale) {
        // The value is stored without any range check.
        mScale = scale;
    }

    /**
     * 座標点色を設定する.
     *
     * @param color 座標点色.
     */
    public void setOriginPointColor(int color) {
        // Setting a color also switches origin-point drawing on, and no method here switches it
        // off.
        mOriginPointEnable = true;
        mOriginPointColor = color;
    }
}
