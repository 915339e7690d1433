/*
 * Builds a fixed table of random unit vectors from a seeded generator, so the same seed gives the
 * same table. It blends one vector per grid cell with two weights.
 */
package illumination;

import com.sysazo.components.map3.render.ndk.NTNvPseudoRandom;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class RandomWaveTable {

    public final int columns;
    public final int rows;
    @NotNull
    public final ArrayList<Pair<Float, Float>> samples;

    public RandomWaveTable(int columns, int rows, int randomSeed) {
        this.columns = columns;
        this.rows = rows;
        NTNvPseudoRandom random = new NTNvPseudoRandom(randomSeed);
        ArrayList<Pair<Float, Float>> list = new ArrayList<Pair<Float, Float>>();
        int i = 0;
        // Makes columns*rows*2 entries. Each entry is (sin, cos) of angle next()*2π, so every pair
        // lies on the unit circle.
        for (int max = ((columns * rows) * 2); i < max; i++) {
            double angle = random.next() * Math.PI * 2;
            list.add(new Pair<Float, Float>((float) Math.sin(angle), (float) Math.cos(angle)));
        }
        samples = list;
    }

    /**
     * The cell index is row*columns+column taken modulo the table size. With 4 columns, row 2 and
     * column 1 give 9. The result is wa*sin+wb*cos, the dot product of (wa, wb) with that cell's
     * vector. An empty table makes the modulo throw ArithmeticException.
     */
    public final float sampleWave(float wa, float wb, int column, int row) {
        ArrayList<Pair<Float, Float>> list = samples;
        Pair<Float, Float> e = list.get((row * this.columns + column) % list.size());
        float f = e.component1().floatValue();
        return (wb * e.component2()) + (wa * f);
    }
}
