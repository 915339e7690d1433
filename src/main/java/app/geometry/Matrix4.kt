/*
 * Holds a 4x4 matrix in the 16-float array layout that android.opengl.Matrix uses, and changes
 * that array in place. Each transform goes through the platform call, so transforms stack in the
 * order they are called. reset and newIdentity start again from a copy of IDENTITY. Equality and
 * hash code come from the array contents, not from object identity.
 */
package app.geometry

import android.opengl.Matrix
import java.util.Arrays

class Matrix4(val values: FloatArray) {
    fun translate(x: Float, y: Float) {
        Matrix.translateM(values, 0, x, y, 0f)
    }

    fun scale(x: Float, y: Float, z: Float) {
        Matrix.scaleM(values, 0, x, y, z)
    }

    fun rotate(degree: Float, x: Float, z: Float) {
        Matrix.rotateM(values, 0, degree, x, 0f, z)
    }

    fun reset() {
        // Copies into the existing array, so anyone else holding this array also sees the reset.
        // The array needs at least 16 slots.
        IDENTITY.values.copyInto(values)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Matrix4) return false
        return Arrays.equals(values, other.values)
    }

    /**
     * The hash code changes whenever the matrix is transformed. A matrix stored in a hashed set or
     * map must therefore not be changed while it is there.
     */
    override fun hashCode(): Int = Arrays.hashCode(values)

    companion object {
        fun newIdentity() = Matrix4(FloatArray(16)).apply {
            IDENTITY.values.copyInto(values)
        }

        val IDENTITY = Matrix4(
            floatArrayOf(
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
            ),
        )

        val ZERO = Matrix4(
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f,
            ),
        )
    }
}
