/*
 * Draws wind speed, wind arrows and optional particles with three native renderers, each scaled by
 * the display density. updateTexture records a resource id per speed level and retires that
 * level's old texture. The next onDraw disposes retired textures, creates and binds a texture for
 * each level that has an id but no live texture, and clears the arrow texture where the id is
 * unset. A redraw is requested whenever a renderer returns true.
 */
package map.wind;

import android.content.Context;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import app.mapicon.Texture;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.windblow.NTNvWindArrowRenderer;
import com.sysazo.components.map3.render.ndk.gl.windblow.NTNvWindParticleRenderer;
import com.sysazo.components.map3.render.ndk.gl.windblow.NTNvWindSpeedRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import map.render.gl.GraphicContext;

import map.traffic.WindSpeedLevel;

public final class WindLayer extends InputHandler {

    public final Context context;

    public final NTNvWindSpeedRenderer speedRenderer;
    public final NTNvWindArrowRenderer arrowRenderer;
    public final NTNvWindParticleRenderer particleRenderer;

    /**
     * Resource id per level; Integer.MIN_VALUE means no texture and is every level's starting
     * value.
     */
    public final HashMap<WindSpeedLevel, Integer> textures = new HashMap<>();
    /**
     * Live texture per level; a missing key and a null value both make onDraw create a new one.
     */
    public final HashMap<WindSpeedLevel, Texture> pendingTextures = new HashMap<>();
    /**
     * Textures replaced by updateTexture, disposed at the start of the next onDraw.
     */
    public final ArrayList<Texture> readyTextures = new ArrayList<>();

    public boolean particlesEnabled = false;


    public WindLayer(final Context context, final MapContext2 mc) {
        super(mc);

        this.context = context;

        speedRenderer = new NTNvWindSpeedRenderer();
        speedRenderer.setDensity(context.getResources().getDisplayMetrics().density);

        arrowRenderer = new NTNvWindArrowRenderer();
        arrowRenderer.setDensity(context.getResources().getDisplayMetrics().density);

        particleRenderer = new NTNvWindParticleRenderer();
        particleRenderer.setDensity(context.getResources().getDisplayMetrics().density);

        for (final WindSpeedLevel level : WindSpeedLevel.values()) {
            textures.put(level, Integer.MIN_VALUE);
        }
    }

    @Override
    public void onAttach(final GraphicContext gc) {
        // nothing here
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        speedRenderer.destroy(); // レンダラ削除
        arrowRenderer.destroy();
        particleRenderer.destroy();
    }

    @Override
    public synchronized void onDraw(final GraphicContext gc, final MapContext2 mc) {
        for (final Texture texture : readyTextures) {
            texture.disposeLegacy();
        }
        readyTextures.clear();
        for (final Map.Entry<WindSpeedLevel, Integer> entry : textures.entrySet()) {
            final WindSpeedLevel level = entry.getKey();
            final Integer windResourceId = entry.getValue();

            final Texture pendingLegacyTexture = pendingTextures.get(level);
            if (pendingLegacyTexture == null) {
                // An unset level stores no texture here, so its arrow texture is cleared again on
                // every frame.
                if (windResourceId == Integer.MIN_VALUE) {
                    arrowRenderer.setTexture(level.textureId,
                        null); // テクスチャの設定
                } else {
                    // Example: after updateTexture(level, id), the old texture already sits in
                    // readyTextures and the entry is null, so a new texture is made from id and
                    // bound to the level's arrow slot.
                    final Texture texture = new Texture(
                        context, gc, windResourceId, mc.textureCache);
                    // テクスチャの生成処理
                    pendingTextures.put(level, texture);
                    arrowRenderer.setTexture(level.textureId,
                        texture.texture); // テクスチャの設定
                    arrowRenderer.setTextureScale(texture.uScale, texture.vScale); // テクスチャのスケール
                }
            }
        }

        // 風速レンダラの描画
        boolean result = false;
        final NTNvProjectionCamera camera = mc.tileCamera;
        camera.setProjectionPerspective();
        // All three renderers draw with the same perspective camera; result is true if any of them
        // returns true.
        if (speedRenderer.draw(gc, camera, false)) {
            result = true;
        }
        // 風向レンダラの描画
        if (arrowRenderer.draw(gc, camera, false)) {
            result = true;
        }
        // パーティクルレンダラの描画
        if (particlesEnabled && particleRenderer.draw(gc, camera, false)) {
            result = true;
        }
        if (result) {
            requestRefresh();
        }
    }

    @Override
    public boolean dispatchEvent(final TouchEvent it) {
        return false;
    }

    @Override
    public void onUnload() {
        arrowRenderer.onUnload();
        // Emptying the map makes the next onDraw rebuild textures for every level that has an id.
        pendingTextures.clear();
    }

    public synchronized void setParticlesEnabled(final boolean enabled) {
        if (particlesEnabled == enabled) {
            return;
        }

        particlesEnabled = enabled;
        // Turning particles off resets them, so enabling them again starts a fresh set.
        if (!particlesEnabled) {
            particleRenderer.resetParticles();
        }
    }

    public synchronized void updateTexture(final WindSpeedLevel level, final Integer id) {
        // A null id stores the sentinel, so the next onDraw clears that level's arrow texture.
        if (id == null) {
            textures.put(level, Integer.MIN_VALUE);
        } else {
            textures.put(level, id);
        }

        final Texture texture = pendingTextures.get(level);
        if (texture != null) {
            readyTextures.add(texture);
        }
        // A null value has the same effect in onDraw as removal: the level gets a new texture on
        // the next frame.
        pendingTextures.put(level, null);
    }

}
