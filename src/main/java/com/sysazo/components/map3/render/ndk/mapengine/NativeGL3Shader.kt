/*
 * Compiles GLSL ES 3.0 source through native loaders and keeps the resulting handle; the factory's
 * shader type picks the vertex or fragment loader once, during construction. The WithCommonHeader
 * factories prepend shared text that declares the matrix uniforms and a fog term: the vertex part
 * computes _vFogFactor from view-space depth, and the fragment part blends toward _FogColor by
 * that factor.
 */
package com.sysazo.components.map3.render.ndk.mapengine

internal class NativeGL3Shader private constructor(
    type: ShaderType,
    val source: String
) {

    val instance: Long = when (type) {
        ShaderType.VERTEX -> ndkLoadVertexShader(source)
        ShaderType.FRAGMENT -> ndkLoadFragmentShader(source)
    }

    private external fun ndkLoadVertexShader(source: String): Long

    private external fun ndkLoadFragmentShader(source: String): Long

    enum class ShaderType {
        VERTEX,
        FRAGMENT
    }

    companion object {
        fun createVertexShader(source: String): NativeGL3Shader {
            return NativeGL3Shader(ShaderType.VERTEX, source)
        }

        fun createFragmentShader(source: String): NativeGL3Shader {
            return NativeGL3Shader(ShaderType.FRAGMENT, source)
        }

        fun createVertexShaderWithCommonHeader(source: String): NativeGL3Shader {
            // The header already begins with the #version directive, which GLSL ES requires first,
            // so source passed here must not carry its own.
            return createVertexShader(COMMON_VERTEX_SHADER_HEADER + source)
        }

        fun createFragmentShaderWithCommonHeader(source: String): NativeGL3Shader {
            return createFragmentShader(COMMON_FRAGMENT_SHADER_HEADER_MEDIUMP + source)
        }
    }
}

/**
 * For view depth d, fog = 1 - clamp((end - d) / (end - start), 0, 1). With start 10, end 110 and d
 * 60 this gives 0.5; at or before start it is 0, at or past end it is 1. A vertex shader must call
 * _ApplyFogFactor for _vFogFactor to be written.
 */
private const val COMMON_VERTEX_SHADER_HEADER =
    """#version 300 es
uniform mat4 _Model;
uniform mat4 _View;
uniform mat4 _Projection;

uniform mat4 _ModelView;
uniform mat4 _ModelViewProjection;

/* フォグ有効フラグ */
uniform bool _FogEnableFlag;
/* フォグの有効距離(start, end) */
uniform vec2 _FogDistance;

smooth out float _vFogFactor;

float _GetFogFactor(vec4 viewSpacePos) {
    float fogCoord = abs(viewSpacePos.z / viewSpacePos.w);
    float start = _FogDistance.x;
    float end = _FogDistance.y;
    float factor = (end - fogCoord) / (end - start);
    factor = 1.0 - clamp(factor, 0.0, 1.0);
    return factor;
}

void _ApplyFogFactor(vec4 viewSpacePos) {
    _vFogFactor = _FogEnableFlag ? _GetFogFactor(viewSpacePos) : 0.0;
}
"""

private const val COMMON_FRAGMENT_SHADER_HEADER_MEDIUMP =
    """#version 300 es
precision mediump float;

in float _vFogFactor;

/* フォグの色 */
uniform vec4 _FogColor;

vec4 _GetFragColorWithFog(vec4 baseColor) {
    return mix(baseColor, _FogColor, _vFogFactor);
}
"""

private const val COMMON_FRAGMENT_SHADER_HEADER_HIGHP =
    """#version 300 es
precision highp float;

in float _vFogFactor;

/* フォグの色 */
uniform vec4 _FogColor;

vec4 _GetFragColorWithFog(vec4 baseColor) {
    return mix(baseColor, _FogColor, _vFogFactor);
}
"""
