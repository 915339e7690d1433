/*
 * Couples a palette with the icon and mark textures built from its images, plus a flag marking the
 * palette as possibly outdated. Textures are created lazily by createTextureIfNeeded with a
 * graphics context and dropped by clearTexture, after which a later call can build them again.
 * destroy releases only the palette, not the textures.
 */
package com.sysazo.components.map3.render.manager.palette.type;

import app.mapicon.ConcatTexture2D;

import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvConcatImage;

import map.render.gl.GraphicContext;

/**
 * パレットの構造体.
 */
public class NTPaletteInfo {
    private INTNvPalette mPalette;
    private ConcatTexture2D mIcon;
    private ConcatTexture2D mMark;
    
    /**
     * Set only by the constructors; the one-argument constructor makes it false.
     */
    private Boolean mIsPossiblyOutdated;

    public NTPaletteInfo(final INTNvPalette palette) {
        mPalette = palette;
        mIcon = null;
        mMark = null;
        mIsPossiblyOutdated = false;
    }

    public NTPaletteInfo(final INTNvPalette palette, Boolean possiblyOutdated) {
        mPalette = palette;
        mIcon = null;
        mMark = null;
        mIsPossiblyOutdated = possiblyOutdated;
    }
    
    public void destroy() {
        if (mPalette != null) {
            mPalette.destroy();
            mPalette = null;
        }
    }

    /**
     * テクスチャの準備.
     *
     * @param graphicContext グラフィックコンテキスト
     * @return テクスチャを作成したか
     */
    public boolean createTextureIfNeeded(GraphicContext graphicContext) {
        // Each texture is built only while its field is null and the palette supplies the matching
        // image, so repeated calls build nothing new; the result is true if either texture was
        // built in this call.
        boolean created = false;

        if (mIcon == null) {
            NTNvConcatImage cImage = mPalette.getSymbolImage();
            if (cImage != null) {
                mIcon = new ConcatTexture2D(graphicContext,
                        cImage.getBitmap(),
                        cImage.getXNum(),
                        cImage.getYNum(),
                        cImage.getOneWidth(),
                        cImage.getOneHeight());
                created = true;
            }
        }

        if (mMark == null) {
            NTNvConcatImage cImage = mPalette.getMarkImage();
            if (cImage != null) {
                mMark = new ConcatTexture2D(graphicContext,
                        cImage.getBitmap(),
                        cImage.getXNum(),
                        cImage.getYNum(),
                        cImage.getOneWidth(),
                        cImage.getOneHeight());
                created = true;
            }
        }
        return created;
    }

    /**
     * テクスチャのクリア.
     */
    public void clearTexture() {
        // Only the references are dropped, so the next createTextureIfNeeded call builds both
        // textures again.
        mIcon = null;
        mMark = null;
    }

    public INTNvPalette getPalette() {
        return mPalette;
    }

    public ConcatTexture2D getIcon() {
        return mIcon;
    }

    public ConcatTexture2D getMark() {
        return mMark;
    }
    
    public Boolean getIsPossiblyOutdated() {
        return mIsPossiblyOutdated;
    }
}
