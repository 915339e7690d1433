/*
 * Places and draws a label's main and sub names on the screen, either as one whole-text sprite at
 * a vertex or one glyph at a time following a polyline. place is the entry point: it refreshes the
 * palette paints, then tries the candidate vertices in targetIndices for the sub name and then the
 * main name. Each name's chosen position is kept in a LabelState, so the next call first retries
 * it. Glyph and text images are rendered to bitmaps, turned into SpriteTextures and kept in the
 * caller's cache. Every drawn name's box is added to placedReductor.
 */
package map.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import app.mapicon.BitmapUtils;
import app.mapicon.SpriteTexture;
import app.mapicon.Texture;

import app.geometry.Matrix4;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotationalongline.NTAnnotationAlongLineData;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint;

import java.util.ArrayList;
import java.util.List;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

public final class AlongLineLabel
{
    /**
     * Character table matched by isBracket; a matching glyph keeps its width as spacing in turned
     * text and is drawn at a different angle there.
     */
    public static final char[] punctuationChars = {40, 41, 12540, 65374};
    public final String mainName;
    public final String subName;
    public final NTAnnotationAlongLineData line;
    public final long mainNtjCode;
    public final long subNtjCode;
    public final LabelState mainState;
    public final LabelState subState;
    public final NTNvPolygonReductor mainReductor;
    public final NTNvPolygonReductor subReductor;
    /**
     * Polylines in world coordinates; each index must line up with targetIndices, lineRects and
     * lineLengths.
     */
    public final List<List<NTGeoLocation>> lines;
    /**
     * For each polyline, the vertex indices tried as anchors, in the order they are tried.
     */
    public final List<List<Integer>> targetIndices;
    public final List<Integer> roadIds;
    /**
     * Stays null when lines is empty; place returns false before it is read in that case.
     */
    public NTGeoRect bounds;
    /**
     * Summed segment lengths per polyline, in the same order as lines, computed from the integer
     * coordinates.
     */
    public ArrayList lineLengths;
    /**
     * One NTGeoRect per polyline; placeAlongPath tests it against the camera before doing any
     * glyph work.
     */
    public ArrayList lineRects;
    public NTNvPaletteAnnotationPaint mainPaint;
    public NTNvPaletteAnnotationPaint subPaint;
    public INTNvPalette palette;
    /**
     * Starts at -1 and is set from the palette by updatePaints; it is part of every GlyphKey, so a
     * layer change makes the cache build new glyph textures.
     */
    public int layer;
    public int paletteMode;
    public float paletteScale;
    public float paletteRotation;
    /**
     * When set, a newly placed name starts at alpha 0.5 and gains 0.05 for each call that places
     * it again, instead of drawing at 1.0 at once.
     */
    public boolean fadeIn;
    /**
     * When set, place returns false before doing any work.
     */
    public boolean stopped;

    /**
     * Builds the per-polyline rects and lengths in one pass. Each polyline must hold at least one
     * point, because get(0) is read first.
     */
    public AlongLineLabel(List<List<NTGeoLocation>> lines, NTAnnotationAlongLineData line)
    {
        this.lines = lines;
        this.line = line;
        this.mainState = new LabelState();
        this.subState = new LabelState();
        this.mainName = line.getMainName();
        this.subName = line.getSubName();
        this.mainNtjCode = line.getMainNameNtjCode();
        this.subNtjCode = line.getSubNameNtjCode();
        this.mainReductor = new NTNvPolygonReductor();
        this.subReductor = new NTNvPolygonReductor();
        this.layer = -1;
        this.targetIndices = line.getTargetIndex();
        this.roadIds = line.getRoadIDs();

        if (!lines.isEmpty())
        {
            this.bounds = new NTGeoRect();
            this.lineRects = new ArrayList();
            this.lineLengths = new ArrayList();

            for (List<NTGeoLocation> points : lines)
            {
                NTGeoRect rect = new NTGeoRect();
                NTGeoLocation previous = points.get(0);
                float length = 0.0F;

                for (NTGeoLocation location : points)
                {
                    // Every point goes into both the overall bounds and this polyline's own rect.
                    this.bounds.intersect(location);
                    rect.intersect(location);
                    int dx = location.x - previous.x;
                    int dy = location.y - previous.y;
                    // The first point is measured against itself and adds 0. For example, the
                    // points (0,0), (3,4), (3,10) give 0 + 5 + 6 = 11.
                    length = (float)(Math.sqrt(dy * dy + dx * dx) + length);
                    previous = location;
                }

                this.lineRects.add(rect);
                this.lineLengths.add(Float.valueOf(length));
            }
        }
    }

    /**
     * Linear search of punctuationChars.
     */
    public static boolean isBracket(char ch)
    {
        for (char c : punctuationChars)
            if (c == ch)
                return true;

        return false;
    }

    /**
     * Renders text with the paint onto a new bitmap that is sized to the paint's measured width
     * and height.
     */
    public static Bitmap renderText(NTNvPaletteAnnotationPaint paint, String text)
    {
        Canvas canvas = new Canvas();
        float width = paint.getDrawWidth(text);
        float height = paint.getDrawHeight(text);

        // A zero measured width falls back to the height, so a glyph that measures no width still
        // gets a square bitmap rather than a zero-width one.
        Bitmap bitmap = Bitmap.createBitmap(Math.round(width == 0.0F ? height : width), Math.round(height), BitmapUtils.DEFAULT_CONFIG);
        canvas.setBitmap(bitmap);
        paint.drawText(canvas, text, 0.0F, 0.0F);
        return bitmap;
    }

    /**
     * Returns the texture for one character, keyed by the character, the current layer and the
     * code truncated to int. On a miss it renders the character, crops it to its visible pixels,
     * uploads it as a SpriteTexture and caches it.
     */
    public final SpriteTexture getGlyph(CapacityLruCache<GlyphKey, SpriteTexture> cache, char ch, long code, GraphicContext context, NTNvPaletteAnnotationPaint paint)
    {
        GlyphKey key = new GlyphKey(String.valueOf(ch), this.layer, (int)code);

        if (cache.containsKey(key))
            return cache.get(key);

        Bitmap bitmap = renderText(paint, String.valueOf(ch));
        int width = bitmap.getWidth();
        int[] pixels = new int[bitmap.getHeight() * width];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Crop the rendered glyph to the area that holds non-transparent pixels.
        int left = 0;
        // Scans column by column from the left for the first non-transparent pixel. A fully
        // transparent bitmap leaves left and top at 0, right at the width and bottom at the
        // height, so nothing is cropped.
        findLeft:
        for (int x = 0; x < bitmap.getWidth(); x++)
        {
            for (int y = 0; y < bitmap.getHeight(); y++)
            {
                if (pixels[bitmap.getWidth() * y + x] != 0)
                {
                    left = x;
                    break findLeft;
                }
            }
        }

        int top = 0;
        findTop:
        for (int y = 0; y < bitmap.getHeight(); y++)
        {
            for (int x = left; x < bitmap.getWidth(); x++)
            {
                if (pixels[bitmap.getWidth() * y + x] != 0)
                {
                    top = y;
                    break findTop;
                }
            }
        }

        int right = bitmap.getWidth();
        findRight:
        for (int x = bitmap.getWidth() - 1; x >= left; x--)
        {
            for (int y = bitmap.getHeight() - 1; y >= top; y--)
            {
                if (pixels[bitmap.getWidth() * y + x] != 0)
                {
                    right = x + 1;
                    break findRight;
                }
            }
        }

        int bottom = bitmap.getHeight();
        findBottom:
        for (int y = bitmap.getHeight() - 1; y >= top; y--)
        {
            for (int x = bitmap.getWidth() - 1; x >= left; x--)
            {
                if (pixels[bitmap.getWidth() * y + x] != 0)
                {
                    bottom = y + 1;
                    break findBottom;
                }
            }
        }

        // Bitmap.createBitmap may hand back the source bitmap itself when the rect covers all of
        // it, so the source is recycled only when a new bitmap came back.
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        if (cropped != bitmap)
            bitmap.recycle();

        SpriteTexture texture = new SpriteTexture(context, cropped);
        // The cropped bitmap is recycled right after the texture is built; only the texture is
        // kept in the cache.
        cropped.recycle();
        cache.put(key, texture);
        return cache.get(key);
    }

    /**
     * Finds a vertex where placePoint succeeds for one name. A name that was placed before first
     * retries its old vertex. If that fails, every target vertex is tried except the old one and
     * the one taken by the other name. If nothing fits, the state is reset to unplaced.
     */
    public final void searchPointPlacement(GraphicContext context, GlTileCamera camera, boolean isMain, CapacityLruCache<GlyphKey, SpriteTexture> cache, NTNvPolygonReductor reductor, NTNvPolygonReductor placedReductor)
    {
        LabelState other = this.subState;
        LabelState main = this.mainState;
        LabelState state = isMain ? main : other;

        // The short-circuit matters: placePoint reads lines.get(lineIndex), so it is only called
        // here when the state holds real indices.
        if ((!state.isPlaced()) || (!placePoint(context, camera, isMain, cache, reductor, placedReductor)))
        {
            state.scale = 0.0F;
            // After this, other always refers to the state of the other name. This keeps the two
            // names off the same vertex.
            if (!isMain)
                other = main;

            // Saved before the loop overwrites lineIndex and pointIndex, so the position that just
            // failed is skipped instead of being tried twice.
            int lastLine = state.lineIndex;
            int lastPoint = state.pointIndex;

            for (int lineIndex = 0; lineIndex < this.lines.size(); lineIndex++)
            {
                state.lineIndex = lineIndex;

                for (Integer pointIndex : this.targetIndices.get(lineIndex))
                {
                    // Skip the previous position and the position taken by the other name.
                    if ((lineIndex == lastLine && pointIndex.intValue() == lastPoint) || (other.lineIndex == lineIndex && other.pointIndex == pointIndex.intValue()))
                        continue;

                    state.pointIndex = pointIndex;

                    if (placePoint(context, camera, isMain, cache, reductor, placedReductor))
                        return;
                }
            }

            // No candidate fitted: the name is marked unplaced and its fade restarts the next time
            // it is placed.
            state.scale = 0.0F;
            state.lineIndex = -1;
            state.pointIndex = -1;
        }
    }

    /**
     * Works like searchPointPlacement but with placeAlongPath, and the only vertex skipped is this
     * name's previous one. mainReductor is cleared after each failed try, so trial boxes from one
     * try don't block the next.
     */
    public final void searchPathPlacement(GraphicContext context, GlTileCamera camera, boolean isMain, CapacityLruCache cache, NTNvPolygonReductor reductor, NTNvPolygonReductor placedReductor)
    {
        LabelState state = isMain ? this.mainState : this.subState;

        if ((!state.isPlaced()) || (!placeAlongPath(context, camera, isMain, cache, reductor, placedReductor)))
        {
            state.scale = 0.0F;
            int lastLine = state.lineIndex;
            int lastPoint = state.pointIndex;

            for (int lineIndex = 0; lineIndex < this.lines.size(); lineIndex++)
            {
                state.lineIndex = lineIndex;

                for (Integer pointIndex : this.targetIndices.get(lineIndex))
                {
                    if (lineIndex == lastLine && pointIndex.intValue() == lastPoint)
                        continue;

                    state.pointIndex = pointIndex;

                    if (placeAlongPath(context, camera, isMain, cache, reductor, placedReductor))
                        return;

                    this.mainReductor.clear();
                }
            }

            state.scale = 0.0F;
            state.lineIndex = -1;
            state.pointIndex = -1;
        }
    }

    /**
     * Returns true when at least one name ended up placed this call. The sub name is searched
     * first; with stopAfterSub set, a placed sub name returns true without searching the main
     * name. Synchronized so that two callers can't change the shared states and reductors at the
     * same time.
     */
    public final synchronized boolean place(GraphicContext context, MapContext2 mapContext, INTNvPalette palette, boolean pointMode, boolean fadeIn, float scale, float rotation, boolean stopAfterSub, CapacityLruCache cache, NTNvPolygonReductor reductor, NTNvPolygonReductor placedReductor)
    {
        if (this.stopped)
            return false;

        if ((this.lines != null) && (!this.lines.isEmpty()))
        {
            // lines and targetIndices must have the same size, because the search loops index both
            // with the same lineIndex.
            if ((this.targetIndices != null) && (!this.targetIndices.isEmpty()) && (this.lines.size() == this.targetIndices.size()))
            {
                if ((this.mainName.isEmpty()) && (this.subName.isEmpty()))
                    return false;

                // subReductor collects the boxes of glyphs drawn during this call only, so it is
                // emptied first.
                this.subReductor.clear();

                GlTileCamera camera = mapContext.tileCamera;

                // Cheap rejection: a label whose whole bounds are off-camera is not searched at
                // all.
                if (!camera.getBoundingRect().intersects(this.bounds))
                    return false;

                updatePaints(palette, scale, rotation);

                // updatePaints must run first; it fills mainPaint and subPaint, which the isValid
                // checks and all rendering read.
                if ((!this.mainPaint.isValid()) && (!this.subPaint.isValid()))
                    return false;

                this.fadeIn = fadeIn;

                if ((!this.subName.isEmpty()) && (this.subPaint.isValid()))
                {
                    if (pointMode)
                    {
                        searchPointPlacement(context, camera, false, cache, reductor, placedReductor);
                    }
                    else
                    {
                        searchPathPlacement(context, camera, false, cache, reductor, placedReductor);
                        // Clears the trial boxes left by the path search, so the main name's
                        // search doesn't collide with the sub name's trial boxes.
                        this.mainReductor.clear();
                    }
                }

                if ((stopAfterSub) && (this.subState.isPlaced()))
                    return true;

                if ((!this.mainName.isEmpty()) && (this.mainPaint.isValid()))
                {
                    if (pointMode)
                    {
                        searchPointPlacement(context, camera, true, cache, reductor, placedReductor);
                    }
                    else
                    {
                        searchPathPlacement(context, camera, true, cache, reductor, placedReductor);
                        this.mainReductor.clear();
                    }
                }

                return (this.mainState.isPlaced()) || (this.subState.isPlaced());
            }
        }

        return false;
    }

    /**
     * Two labels are equal only when they hold the very same line data object, not merely equal
     * data.
     */
    @Override
    public final boolean equals(Object other)
    {
        if (!(other instanceof AlongLineLabel))
            return false;

        return ((AlongLineLabel)other).line == this.line;
    }

    @Override
    public final int hashCode()
    {
        // Agrees with equals: labels that share one line object give the same hash.
        return this.line.hashCode();
    }

    /**
     * Lays a name out along one polyline with its middle character at the state's vertex. The
     * characters after the middle walk forwards, the ones before it walk backwards, and each is
     * tested against mainReductor. When every character fits and the label's box is free in
     * reductor, all glyphs are drawn and the box is added to placedReductor. Any failure returns
     * false and draws nothing.
     */
    public final boolean placeAlongPath(GraphicContext context, GlTileCamera camera, boolean isMain, CapacityLruCache cache, NTNvPolygonReductor reductor, NTNvPolygonReductor placedReductor)
    {
        LabelState state = isMain ? this.mainState : this.subState;

        if (!camera.getBoundingRect().intersects((NTGeoRect)this.lineRects.get(state.lineIndex)))
            return false;

        String text = isMain ? this.mainName : this.subName;
        long code = isMain ? this.mainNtjCode : this.subNtjCode;
        NTNvPaletteAnnotationPaint paint = isMain ? this.mainPaint : this.subPaint;

        float maxWidth = 0.0F;
        float maxHeight = 0.0F;

        // Fetching every glyph here also fills the cache before the layout loops below.
        for (char ch : text.toCharArray())
        {
            Texture glyph = getGlyph(cache, ch, code, context, paint);

            if (maxWidth < glyph.imageWidth)
                maxWidth = glyph.imageWidth;

            if (maxHeight < glyph.imageHeight)
                maxHeight = glyph.imageHeight;
        }

        List<NTGeoLocation> points = this.lines.get(state.lineIndex);
        PointF anchor = camera.worldToClient(points.get(state.pointIndex));
        float maxSize = Math.max(maxHeight, maxWidth);
        float extent = text.length() * maxSize;
        RectF clientRect = camera.getDrawArea();
        // A negative inset grows the rect. For example, 4 characters with a largest glyph side of
        // 20 give an extent of 80, so the anchor may lie up to 40 outside each edge.
        float clientInset = -extent / 2.0F;
        clientRect.inset(clientInset, clientInset);

        if (!clientRect.contains(anchor.x, anchor.y))
            return false;

        // Moves backwards along the line while the leading characters are placed.
        int pointIndex = state.pointIndex;
        int size = points.size();
        int nextIndex = pointIndex + 1;

        // The first segment's direction sets the text angle, so the anchor needs a following
        // vertex.
        if (nextIndex >= size)
            return false;

        int centerIndex = text.length() / 2;
        int length = text.length();
        CharPlacement[] placements = new CharPlacement[length];
        char[] chars = text.toCharArray();

        PointF start = camera.worldToClient(points.get(pointIndex));
        PointF next = camera.worldToClient(points.get(nextIndex));
        NTVector2 vector = new NTVector2(next.x - start.x, next.y - start.y);
        float angle = -vector.getAngle();

        // Keep the text readable: reverse it when the line runs backwards and
        // turn the characters when the line runs mostly vertical.
        boolean rotated;
        // Each test uses the absolute angle. Text turned by the first rule is reversed. The second
        // rule reverses text freshly, not a second time. For example, |angle| 180 reverses the
        // text and adds 180, so the glyphs don't render upside down.
        if ((225.0F <= Math.abs(angle)) && (315.0F > Math.abs(angle)))
        {
            angle -= 90.0F;
            chars = new StringBuilder(text).reverse().toString().toCharArray();
            rotated = true;
        }
        else
        {
            rotated = false;
        }

        boolean reversed = rotated;

        if ((135.0F <= Math.abs(angle)) && (225.0F > Math.abs(angle)))
        {
            chars = new StringBuilder(text).reverse().toString().toCharArray();
            angle += 180.0F;
            reversed = true;
        }

        if ((45.0F <= Math.abs(angle)) && (135.0F > Math.abs(angle)))
        {
            angle += 90.0F;
            rotated = true;
        }

        Texture glyph = getGlyph(cache, chars[centerIndex], code, context, paint);

        RectF charRect = new RectF(start.x, start.y, start.x, start.y);
        // Insetting by minus a quarter of the glyph size gives a collision box half the glyph's
        // size, centred on the anchor.
        charRect.inset(-glyph.imageWidth / 4, -glyph.imageHeight / 4);

        float centerX = charRect.centerX();
        float centerY = charRect.centerY();
        NTNvPolygonReductor trialReductor = this.mainReductor;

        if (!trialReductor.isSpace(charRect, centerX, centerY, angle))
            return false;

        placements[centerIndex] = new CharPlacement(String.valueOf(chars[centerIndex]), start.x, start.y, angle);

        RectF labelRect = new RectF(start.x, start.y, start.x, start.y);
        boolean centerIsBracket = isBracket(chars[centerIndex]);
        // Spacing uses half a glyph's size along the line. In turned text that is its height,
        // except for a bracket, which keeps its width.
        float backHalf = ((rotated) && (!centerIsBracket) ? glyph.imageHeight : glyph.imageWidth) / 2.0F;

        // Characters after the center, walking forwards along the line.
        float previousHalf = backHalf;
        int segment = pointIndex;

        for (int forward = centerIndex + 1; forward < chars.length; forward++)
        {
            int segmentEnd = segment + 1;

            if (segmentEnd >= size)
                return false;

            glyph = getGlyph(cache, chars[forward], code, context, paint);
            boolean bracket = isBracket(chars[forward]);
            float half = ((rotated) && (!bracket) ? glyph.imageHeight : glyph.imageWidth) / 2.0F;
            // Centre-to-centre gap. For example, a previous half of 10 and a current glyph 16 wide
            // give 10 + 8 = 18 pixels along the line.
            float distance = half + previousHalf;

            CharPlacement previous = placements[forward - 1];
            PointF from = new PointF(previous.x, previous.y);
            PointF to = camera.worldToClient(points.get(segmentEnd));
            vector.set(to.x - from.x, to.y - from.y);

            // The gap reaches past the next vertex, so the walk continues onto later segments.
            if (!(distance < vector.getLength()))
            {
                float remaining = distance - vector.getLength();

                // Subtracts whole segment lengths until the gap is used up. For example, a gap of
                // 18 with 10 left to the vertex leaves 8. A next segment 30 long brings remaining
                // to -22, so the glyph lands 30 - 22 = 8 along that segment.
                while (remaining > 0.0F)
                {
                    int following = segmentEnd + 1;

                    if (following >= size)
                        return false;

                    from = camera.worldToClient(points.get(segmentEnd));
                    PointF end = camera.worldToClient(points.get(following));
                    vector.set(end.x - from.x, end.y - from.y);
                    remaining -= vector.getLength();
                    segmentEnd = following;
                }

                // Measured from the start vertex of the last segment walked, because from was
                // moved to that vertex in the loop.
                float along = vector.getLength() + remaining;
                vector.normalize();
                vector.scale(along);

                float charAngle = -vector.getAngle();
                // Each glyph follows its own segment's direction, corrected the same way the
                // anchor angle was.
                if (reversed)
                    charAngle += 180.0F;
                if (rotated)
                    charAngle += 90.0F;

                float charX = from.x + vector.x;
                float charY = from.y + vector.y;

                charRect.set(charX, charY, charX, charY);
                charRect.inset(-glyph.imageWidth / 4, -glyph.imageHeight / 4);

                if (!trialReductor.isSpace(charRect, charRect.centerX(), charRect.centerY(), charAngle))
                    return false;

                placements[forward] = new CharPlacement(String.valueOf(chars[forward]), charX, charY, charAngle);
                labelRect.union(charX, charY);
                // Later glyphs continue from this segment; the else branch leaves segment
                // unchanged because the glyph stays on the current segment.
                segment = segmentEnd;
            }
            else
            {
                // The glyph fits before the next vertex, so it is placed along the line from the
                // previous glyph towards that vertex.
                vector.normalize();
                vector.scale(distance);

                float charAngle = -vector.getAngle();
                if (reversed)
                    charAngle += 180.0F;
                if (rotated)
                    charAngle += 90.0F;

                float charX = from.x + vector.x;
                float charY = from.y + vector.y;

                charRect.set(charX, charY, charX, charY);
                charRect.inset(-glyph.imageWidth / 4, -glyph.imageHeight / 4);

                if (!trialReductor.isSpace(charRect, charRect.centerX(), charRect.centerY(), charAngle))
                    return false;

                placements[forward] = new CharPlacement(String.valueOf(chars[forward]), charX, charY, charAngle);
                labelRect.union(charX, charY);
            }

            previousHalf = half;
        }

        // Characters before the center, walking backwards along the line.
        for (int backward = centerIndex - 1; backward >= 0; backward--)
        {
            // Walks towards earlier vertices, so a preceding vertex must exist.
            int segmentStart = pointIndex - 1;

            if (segmentStart < 0)
                return false;

            glyph = getGlyph(cache, chars[backward], code, context, paint);
            boolean bracket = isBracket(chars[backward]);
            float half = ((rotated) && (!bracket) ? glyph.imageHeight : glyph.imageWidth) / 2.0F;
            float distance = half + backHalf;
            // Stored now, so the next earlier character is spaced from this one.
            backHalf = half;

            CharPlacement previous = placements[backward + 1];
            PointF from = new PointF(previous.x, previous.y);
            PointF to = camera.worldToClient(points.get(segmentStart));
            vector.set(to.x - from.x, to.y - from.y);

            if (!(distance < vector.getLength()))
            {
                float remaining = distance - vector.getLength();
                // pointIndex is decremented here and in the loop, which moves the walk one vertex
                // further back for each segment it crosses.
                pointIndex--;

                while (remaining > 0.0F)
                {
                    int preceding = pointIndex - 1;

                    if (preceding < 0)
                        return false;

                    from = camera.worldToClient(points.get(pointIndex));
                    PointF end = camera.worldToClient(points.get(preceding));
                    vector.set(end.x - from.x, end.y - from.y);
                    remaining -= vector.getLength();
                    pointIndex--;
                }

                float along = vector.getLength() + remaining;
                vector.normalize();
                vector.scale(along);

                float charAngle = -vector.getAngle();
                // Walking backwards points the direction vector against the text, so 180 is added
                // when the text is not reversed.
                if (!reversed)
                    charAngle += 180.0F;
                if (rotated)
                    charAngle += 90.0F;

                float charX = from.x + vector.x;
                float charY = from.y + vector.y;

                charRect.set(charX, charY, charX, charY);
                charRect.inset(-glyph.imageWidth / 4, -glyph.imageHeight / 4);

                if (!trialReductor.isSpace(charRect, charRect.centerX(), charRect.centerY(), charAngle))
                    return false;

                placements[backward] = new CharPlacement(String.valueOf(chars[backward]), charX, charY, charAngle);
                labelRect.union(charX, charY);
            }
            else
            {
                vector.normalize();
                vector.scale(distance);

                float charAngle = -vector.getAngle();
                if (!reversed)
                    charAngle += 180.0F;
                if (rotated)
                    charAngle += 90.0F;

                float charX = from.x + vector.x;
                float charY = from.y + vector.y;

                charRect.set(charX, charY, charX, charY);
                charRect.inset(-glyph.imageWidth / 4, -glyph.imageHeight / 4);

                if (!trialReductor.isSpace(charRect, charRect.centerX(), charRect.centerY(), charAngle))
                    return false;

                placements[backward] = new CharPlacement(String.valueOf(chars[backward]), charX, charY, charAngle);
                labelRect.union(charX, charY);
            }
        }

        // labelRect joins only the glyph centres, so it is grown by half the largest glyph side to
        // cover the glyphs themselves.
        float labelInset = -maxSize / 2.0F;
        labelRect.inset(labelInset, labelInset);

        // RectF.intersect also clips labelRect to the draw area, so the box tested and recorded
        // covers only the part on screen.
        if ((!labelRect.intersect(camera.getDrawArea())) || (!reductor.isSpace(labelRect)))
            return false;

        // The fade starts at 0.5 for a newly placed name and gains 0.05 per call while fading in.
        // Once above 1.0, or when fadeIn is off, it is set to 1.0.
        if (state.scale == 0.0F)
            state.scale = 0.5F;
        if ((this.fadeIn) && (state.scale <= 1.0F))
            state.scale += 0.05F;
        else
            state.scale = 1.0F;

        for (int index = 0; index < length; index++)
        {
            CharPlacement placement = placements[index];
            String charText = placement.text;
            float charAngle = placement.angle;
            float charY = placement.y;
            float charX = placement.x;

            SpriteTexture charTexture = getGlyph(cache, charText.charAt(0), code, context, paint);
            charTexture.alpha = state.scale;

            charRect.set(charX, charY, charX, charY);
            // The drawn glyph's full-size box is recorded, unlike the half-size trial box used
            // above.
            charRect.inset(-charTexture.imageWidth / 2.0F, -charTexture.imageHeight / 2.0F);

            NTNvPolygonReductor placedChars = this.subReductor;

            // Brackets in turned text are drawn 90 degrees back from the other glyphs.
            if ((rotated) && (isBracket(placement.text.charAt(0))))
            {
                float bracketAngle = charAngle - 90.0F;
                charTexture.drawOrtho(context, camera, placement.x, placement.y, bracketAngle);
                placedChars.addSpace(charRect, charX, charY, bracketAngle);
            }
            else
            {
                charTexture.drawOrtho(context, camera, placement.x, placement.y, placement.angle);
                placedChars.addSpace(charRect, charX, charY, charAngle);
            }
        }

        placedReductor.addSpace(labelRect);
        return true;
    }

    /**
     * Draws a whole name as one sprite at the state's vertex. The paint's origin and offset set
     * how the sprite sits against that point. It draws only when the sprite's rect is in view and
     * free in reductor, then records the rect in placedReductor. The state must hold valid
     * indices.
     */
    public final boolean placePoint(GraphicContext context, GlTileCamera camera, boolean isMain, CapacityLruCache<GlyphKey, SpriteTexture> cache, NTNvPolygonReductor reductor, NTNvPolygonReductor placedReductor)
    {
        String text = isMain ? this.mainName : this.subName;
        long code = isMain ? this.mainNtjCode : this.subNtjCode;
        NTNvPaletteAnnotationPaint paint = isMain ? this.mainPaint : this.subPaint;
        LabelState state = isMain ? this.mainState : this.subState;

        // Keyed by the whole text rather than one character, so whole-name textures share the
        // cache with the single glyphs.
        GlyphKey key = new GlyphKey(String.valueOf(text), this.layer, (int)code);
        SpriteTexture texture;

        if (cache.containsKey(key))
        {
            texture = cache.get(key);
        }
        else
        {
            Bitmap bitmap = renderText(paint, text);
            SpriteTexture created = new SpriteTexture(context, bitmap);
            bitmap.recycle();
            cache.put(key, created);
            texture = cache.get(key);
        }

        PointF point = camera.worldToClient(this.lines.get(state.lineIndex).get(state.pointIndex));
        PointF offset = paint.getOffset();
        int origin = paint.getOrigin();
        float width = texture.imageWidth;
        float height = texture.imageHeight;
        PointF topLeft = new PointF(point.x, point.y);

        // Origins form a 3 by 3 grid: 4 to 6 centre the sprite vertically and 7 to 9 put the point
        // at its bottom; the second switch does the same horizontally with 2, 5, 8 and 3, 6, 9.
        // For example, origin 5 with a 40 by 20 sprite at (100, 50) gives a top-left of (80, 40)
        // before the offset.
        switch (origin)
        {
        case 4:
        case 5:
        case 6:
            topLeft.y -= height / 2.0F;
            break;
        case 7:
        case 8:
        case 9:
            topLeft.y -= height;
            break;
        default:
            break;
        }

        switch (origin)
        {
        case 2:
        case 5:
        case 8:
            topLeft.x -= width / 2.0F;
            break;
        case 3:
        case 6:
        case 9:
            topLeft.x -= width;
            break;
        default:
            break;
        }

        topLeft.offset(offset.x, offset.y);
        float left = topLeft.x;
        float top = topLeft.y;
        RectF rect = new RectF(left, top, texture.imageWidth + left, texture.imageHeight + top);

        if ((!camera.isRectInView(rect)) || (!reductor.isSpace(rect)))
            return false;

        // Unlike placeAlongPath, this never sets the scale back to 1.0 while fading, so the alpha
        // can reach 1.05.
        if (this.fadeIn)
        {
            if (state.scale == 0.0F)
                state.scale = 0.5F;
            if (state.scale <= 1.0F)
                state.scale += 0.05F;
        }
        else
        {
            state.scale = 1.0F;
        }

        texture.alpha = state.scale;
        float drawX = point.x + offset.x;
        float drawY = point.y + offset.y;

        camera.setProjectionOrtho2D();
        Matrix4 matrix = context.getMatrix();

        matrix.reset();
        matrix.translate(drawX, drawY);
        matrix.rotate(0.0F, 0.0F, -1.0F);

        float drawWidth = texture.imageWidth;
        float drawHeight = texture.imageHeight;
        float shiftX = 0.0F;
        float shiftY;

        // Repeats the origin shift of the rect as a matrix translation, so the drawn sprite lines
        // up with the rect that was tested. Origins 4 to 6 halve the height and then fall through
        // to shift up by that half.
        switch (origin)
        {
        case 4:
        case 5:
        case 6:
            drawHeight /= 2.0F;
            // falls through
        case 7:
        case 8:
        case 9:
            shiftY = 0.0F - drawHeight;
            break;
        default:
            shiftY = 0.0F;
            break;
        }

        switch (origin)
        {
        case 2:
        case 5:
        case 8:
            shiftX = 0.0F - drawWidth / 2.0F;
            break;
        case 3:
        case 6:
        case 9:
            shiftX = 0.0F - drawWidth;
            break;
        default:
            break;
        }

        matrix.translate(shiftX, shiftY);
        texture.draw(context, camera, matrix);
        placedReductor.addSpace(rect);

        return true;
    }

    /**
     * Fetches new paints only when the palette object, its layer or mode, or the scale or rotation
     * differ from the last call, or when a paint is still missing. It stores the new values for
     * the next comparison.
     */
    public final void updatePaints(INTNvPalette palette, float scale, float rotation)
    {
        int layer = palette.getLayer();
        int mode = palette.getMode();

        if ((this.mainPaint != null) && (this.subPaint != null) && (this.palette == palette) && (this.layer == layer) && (this.paletteMode == mode) && (this.paletteScale == scale) && (this.paletteRotation == rotation))
            return;

        this.mainPaint = palette.getAnnotationPaint(this.mainNtjCode, scale, null, rotation);
        this.subPaint = palette.getAnnotationPaint(this.subNtjCode, scale, null, rotation);
        this.palette = palette;
        this.layer = layer;
        this.paletteMode = mode;
        this.paletteScale = scale;
        this.paletteRotation = rotation;
    }

    /**
     * One glyph's client-space centre, angle and character, held until every glyph of the name has
     * found room.
     */
    public final class CharPlacement
    {
        public final float x;
        public final float y;
        public final float angle;
        public final String text;

        public CharPlacement(String text, float x, float y, float angle)
        {
            this.x = x;
            this.y = y;
            this.angle = angle;
            this.text = text;
        }
    }

    /**
     * Placement of one name: -1 indices mean unplaced. scale serves as both the drawing alpha and
     * the fade progress, and 0 marks a name that is not yet shown.
     */
    public final class LabelState
    {
        public float scale = 0.0F;
        public int lineIndex = -1;
        public int pointIndex = -1;

        public final boolean isPlaced()
        {
            return (this.lineIndex != -1) && (this.pointIndex != -1);
        }
    }
}
