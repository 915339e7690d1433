package map.render.gl

// GL error checking is switched off; tag and label are not used.
fun checkGLError(tag: String = "NTGLDebugUtil", label: String = "checkGLError") {
}
